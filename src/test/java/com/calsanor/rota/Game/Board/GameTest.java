/*
 * Plays whole games through GameManager's touch methods: a two-player game on scene 2 with refused
 * drops, a single-player game on scene 1 against a depth-1 search, and a paused game. drag presses
 * on a figure's position, drags to a cell's position and releases there. The tests then read
 * turnBlue, the board values (1 blue, -1 red, 0 empty), each figure's hole and the overlays.
 */
package com.calsanor.rota.Game.Board;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.calsanor.rota.Engine.GameManager;
import com.calsanor.rota.Engine.Scene.GameS;
import com.calsanor.rota.Engine.UI.Overlay.PauseOverlay;
import com.calsanor.rota.Engine.UI.Overlay.WinsOverlay;
import com.calsanor.rota.Headless;
import com.calsanor.rota.Main;
import com.calsanor.rota.Singleton.Resources;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static com.calsanor.rota.Headless.get;
import static com.calsanor.rota.Headless.scene;
import static com.calsanor.rota.Headless.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

class GameTest {

    /**
     * The circle's cells in order around it.
     */
    static final int[][] CIRCLE = {{1, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}, {0, 1}, {0, 0}};

    Main main;
    GameManager manager;

    @BeforeEach
    void start() {
        Headless.start();
        main = Headless.launchToMenu();
        manager = main.gameManager;
    }

    /**
     * Drags a figure to a cell and lets go there, as a finger would.
     */
    void drag(Figure figure, Board board, int x, int y) {
        Hole to = board.play_area[x][y];
        manager.touchDown((int) figure.getX(), (int) figure.getY(), 0, 0);
        manager.touchDragged((int) to.getX(), (int) to.getY(), 0);
        manager.touchUp((int) to.getX(), (int) to.getY(), 0, 0);
    }

    @Test
    void twoPlayersAlternateRefuseIllegalDropsAndTheWinnerStartsNext() {
        Sound placed = mock(Sound.class);
        Resources.getInstance().sound_placed_figure = placed;
        manager.setActiveScene(2);
        Board board = get(scene(manager, 2), "board");
        WinsOverlay overlay = get(scene(manager, 2), "winsOverlay");
        Figure[] blues = board.blues, reds = board.reds;

        drag(blues[0], board, 1, 1);
        // A legal drop on an empty cell passes the turn to red.
        assertFalse(board.turnBlue);
        drag(reds[0], board, 1, 1);     // full
        assertFalse(board.turnBlue);
        // The refused piece is back on its start hole (index -1) and red is still to move.
        assertEquals(-1, reds[0].getHole().i);
        drag(reds[0], board, 1, 0);
        drag(blues[0], board, 0, 0);    // a placed piece while placing
        assertTrue(board.turnBlue);
        assertSame(board.play_area[1][1], blues[0].getHole());
        drag(blues[1], board, 0, 0);
        drag(reds[1], board, 2, 2);
        drag(blues[2], board, 0, 2);
        drag(reds[2], board, 2, 0);

        // Six drops are in, so pieces now step to a neighbour: (0,2) to (2,1) is too far and (1,0)
        // holds red, so both are refused.
        drag(blues[2], board, 2, 1);    // too far
        drag(blues[0], board, 1, 0);    // full
        assertTrue(board.turnBlue);
        assertSame(board.play_area[0][2], blues[2].getHole());
        drag(blues[0], board, 1, 2);
        assertFalse(overlay.visible);
        drag(reds[1], board, 2, 1);     // (1,0) (2,0) (2,1)

        assertTrue(overlay.visible);
        assertFalse(overlay.blueWins);
        // Eight drops were accepted and four refused, and the placing sound played eight times at
        // .7f * .5f, so refused drops play nothing.
        verify(placed, times(8)).play(.7f * .5f);

        // A touch anywhere closes the overlay and resets the game: pieces return to their start
        // holes, the board clears and red, the winner, moves first.
        manager.touchDown(10, 10, 0, 0);
        assertFalse(overlay.visible);
        assertFalse(board.turnBlue);
        assertEquals(-1, blues[0].getHole().i);
        assertEquals(0, board.board[1][2]);
        manager.backPressed();
        assertEquals(0, manager.getActiveScene());
    }

    @Test
    void redAnswersEachDropOnAnEmptyCellAndItsWinShowsTheOverlay() {
        manager.startSingle(1);
        BoardS board = get(scene(manager, 1), "board");
        WinsOverlay overlay = get(scene(manager, 1), "winsOverlay");

        // Blue takes the centre; red's reply may land on any circle cell, so the loop finds its
        // index k in CIRCLE.
        drag(board.blues[0], board, 1, 1);
        int k = 0;
        while (board.board[CIRCLE[k][0]][CIRCLE[k][1]] != -1)
            k++;
        assertEquals(1, board.board[1][1]);
        assertSame(board.play_area[CIRCLE[k][0]][CIRCLE[k][1]], board.reds[0].getHole());

        // Blue threatens the cell beside red's, so red blocks there and has two in a row.
        int[] threat = CIRCLE[(k + 5) % 8], block = CIRCLE[(k + 1) % 8], elsewhere = CIRCLE[(k + 3) % 8];
        drag(board.blues[0], board, block[0], block[1]);    // a placed piece while placing
        assertSame(board.play_area[1][1], board.blues[0].getHole());
        // With blue on the centre, the cell opposite the threat, (k + 5 + 4) % 8 = k + 1, finishes
        // blue's line, so red must take it.
        drag(board.blues[1], board, threat[0], threat[1]);
        assertEquals(-1, board.board[block[0]][block[1]]);
        // Blue's third piece at k + 3 leaves red, on k and k + 1, the free cells k + 2 and k + 7
        // to finish its row at once.
        drag(board.blues[2], board, elsewhere[0], elsewhere[1]);

        assertTrue(overlay.visible);
        assertFalse(overlay.blueWins);
        // The first back only closes the win overlay and clears the board; the second leaves for
        // the menu.
        manager.backPressed();
        assertFalse(overlay.visible);
        assertEquals(0, board.board[1][1]);
        manager.backPressed();
        assertEquals(0, manager.getActiveScene());
    }

    @Test
    void pauseHoldsTheBoardUntilResumeAndBackLeavesUnpaused() {
        manager.startSingle(1);
        GameS game = scene(manager, 1);
        BoardS board = get(game, "board");
        PauseOverlay pause = get(game, "pauseOverlay");

        tap(main, get(game, "btn_pause"));
        // While paused, a drag does not reach the board.
        drag(board.blues[0], board, 1, 1);
        assertEquals(0, board.board[1][1]);
        tap(main, get(pause, "btn_resume"));
        drag(board.blues[0], board, 1, 1);
        assertEquals(1, board.board[1][1]);

        tap(main, get(game, "btn_pause"));
        // Leaving by the pause overlay's back button, and below by Escape, reaches the menu with
        // the overlay hidden.
        tap(main, get(pause, "btn_back"));
        assertEquals(0, manager.getActiveScene());
        assertFalse(pause.visible);
        manager.startSingle(1);
        tap(main, get(game, "btn_pause"));
        main.inputHandler.keyDown(Input.Keys.ESCAPE);
        assertEquals(0, manager.getActiveScene());
        assertFalse(pause.visible);
    }
}
