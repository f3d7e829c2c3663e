/*
 * Runs a single player game on a BoardS. A pause button, the win overlay and the pause overlay are
 * drawn over the board in that order, so the pause overlay is topmost. The difficulty picker's
 * choice reaches the board through setDif before the scene is shown. A touch down while the win
 * overlay shows resets the board and hides the overlay; while paused, it goes only to the pause
 * overlay; otherwise it goes to the board unless it lands on the pause button.
 */
package com.calsanor.rota.Engine.Scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Engine.GameManager;
import com.calsanor.rota.Engine.UI.Button;
import com.calsanor.rota.Engine.UI.EventListener;
import com.calsanor.rota.Engine.UI.Overlay.PauseOverlay;
import com.calsanor.rota.Engine.UI.Overlay.WinsOverlay;
import com.calsanor.rota.Engine.UI.Rect;
import com.calsanor.rota.Game.Board.BoardS;
import com.calsanor.rota.Singleton.Resources;

public class GameS extends Scene implements WinWindow
{

    BoardS board;
    WinsOverlay winsOverlay;
    PauseOverlay pauseOverlay;
    Button btn_pause;

    public GameS(GameManager manager)
    {
        super(manager);
        this.name = "Game S";
        // The board receives this scene, whose showWon raises the win overlay.
        board = new BoardS(this);

        winsOverlay = new WinsOverlay();
        winsOverlay.visible = false;
        pauseOverlay = new PauseOverlay(this);

        // Top right corner, clear of red's start holes; height follows width so the icon stays
        // square.
        int w = Gdx.graphics.getWidth();
        int h = Gdx.graphics.getHeight();
        // The icon spans 0.87 to 0.97 of the screen width.
        btn_pause = new Button(new Rect(w*0.87f, h*0.02f, w*0.1f, w*0.1f), new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().text_pause;
            }

            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().text_pause;
            }

            @Override
            public Texture texture_overlay() {
                return null;
            }
        }, new EventListener() {
            @Override
            public void call() {
                // This only raises the overlay; touchDown then routes later touches to it.
                pauseOverlay.visible = true;
            }
        });
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);
        board.render(batch);
        btn_pause.render(batch);
        winsOverlay.render(batch);
        pauseOverlay.render(batch);
    }

    @Override
    public void dispose() {
        super.dispose();
        board.dispose();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if(winsOverlay.visible)
        {
            // A touch that dismisses the win overlay is not passed on to the board or the pause
            // button.
            board.reset();
            winsOverlay.visible = false;
        }
        // While paused a touch reaches the overlay alone; a touch on the pause button opens it.
        else if(pauseOverlay.visible)
        {
            return pauseOverlay.touchDown(screenX, screenY, pointer, button);
        }
        else if(!btn_pause.checkIfClicked(screenX, screenY))
        {
            board.touchDown(screenX, screenY, pointer, button);
            return super.touchDown(screenX, screenY, pointer, button);
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Up and drag events are dropped while either overlay shows.
        if(winsOverlay.visible || pauseOverlay.visible)
        {
        }
        else
        {
            board.touchUp(screenX, screenY, pointer, button);
            return super.touchUp(screenX, screenY, pointer, button);
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if(winsOverlay.visible || pauseOverlay.visible)
        {
        }
        else
        {
            board.touchDragged(screenX, screenY, pointer);
            return super.touchDragged(screenX, screenY, pointer);
        }
        return false;
    }

    @Override
    public void backPressed() {
        // Back while paused does not just close the overlay: it falls to the else branch and
        // leaves for the main menu.
        if(winsOverlay.visible)
        {
            board.reset();
            winsOverlay.visible = false;
        }
        else
        {
            // Resetting before leaving means the next game starts with a fresh, unpaused board.
            pauseOverlay.visible = false;
            board.reset();
            manager.setActiveScene(0);
        }
    }

    @Override
    public void showWon(boolean blue)
    {
        winsOverlay.blueWins = blue;
        winsOverlay.visible = true;
    }

    public void setDif(int dif)
    {
        println("Set dif : "+dif);
        // Maps picker levels 1, 2 and 3 to board difficulty 3, 5 and 7; any other value gives 4.
        // For example, the picker's default of 2 sets 5.
        switch (dif)
        {
            case 1:
                board.difficulty = 3;
                break;
            case 2:
                board.difficulty = 5;
                break;
            case 3:
                board.difficulty = 7;
                break;
            default:
                board.difficulty = 4;
                break;
        }
    }
}
