/*
 * Runs a two-player game on a Board drawn with its helper enabled. The scene hands itself to the
 * board, and showWon raises the win overlay with the winner given by the blue flag. While that
 * overlay shows, a touch down or the back key resets the board and hides the overlay, and other
 * input is ignored. Otherwise input goes to the board, and back resets the board and returns to
 * the main menu.
 */
package com.calsanor.rota.Engine.Scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Engine.GameManager;
import com.calsanor.rota.Engine.UI.Overlay.WinsOverlay;
import com.calsanor.rota.Game.Board.Board;

public class GameM extends Scene implements WinWindow
{
    Board board;
    WinsOverlay winsOverlay;

    public GameM(GameManager manager)
    {
        super(manager);
        this.name = "Game M";
        board = new Board(this);
        board.drawHelper = true;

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
        if(winsOverlay.visible)
        {
            // The dismissing touch is not passed on to the board.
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
        if(winsOverlay.visible)
        {
            board.reset();
            winsOverlay.visible = false;
        }
        else
        {
            // The board is reset before leaving, so the next two-player visit starts fresh.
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
}
