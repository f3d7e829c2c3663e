package com.calsanor.rota.Engine.Scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Engine.GameManager;
import com.calsanor.rota.Engine.UI.Overlay.WinsOverlay;
import com.calsanor.rota.Game.Board.BoardS;

/**
 * Single-player game scene; GameManager.startSingle sets the difficulty before switching here.
 */
public class GameS extends Scene implements WinWindow
{

    BoardS board;
    WinsOverlay winsOverlay;

    public GameS(GameManager manager)
    {
        super(manager);
        this.name = "Game S";
        board = new BoardS(this);

        winsOverlay = new WinsOverlay();
        winsOverlay.visible = false;
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);
        board.render(batch);
        winsOverlay.render(batch);
    }

    @Override
    public void dispose() {
        super.dispose();
        board.dispose();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // While the win overlay shows, a touch starts a new game instead of reaching the board.
        if(winsOverlay.visible)
        {
            board.reset();
            winsOverlay.visible = false;
        }
        else
        {
            board.touchDown(screenX, screenY, pointer, button);
            return super.touchDown(screenX, screenY, pointer, button);
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Up and drag events are dropped while the overlay shows.
        if(winsOverlay.visible)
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
        if(winsOverlay.visible)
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
        // Back first dismisses the overlay with a fresh board; a second press leaves for the main
        // menu.
        if(winsOverlay.visible)
        {
            board.reset();
            winsOverlay.visible = false;
        }
        else
        {
            // Resetting before leaving means the next game starts with a fresh board.
            board.reset();
            manager.setActiveScene(0);
        }
    }

    @Override
    public void showWon(boolean blue)
    {
        // Only shows the overlay; the board keeps its final state until a touch or back press
        // resets it.
        winsOverlay.blueWins = blue;
        winsOverlay.visible = true;
    }

    public void setDif(int dif)
    {
        println("Set dif : "+dif);
        // Maps picker levels 1, 2, 3 to board difficulty 3, 5, 7; any other value falls back to 4.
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
