/*
 * Drives the tutorial that a first launch opens by tapping the screen centre and waiting on its
 * animation threads t1, t2 and t3. It checks where each piece ends, that blue is to move after the
 * placing, and that the last tap or back returns to the menu with the tutorial's state at -1.
 */
package com.calsanor.rota.Engine.Scene;

import com.calsanor.rota.AdHandler;
import com.calsanor.rota.Engine.GameManager;
import com.calsanor.rota.Game.Board.Figure;
import com.calsanor.rota.Game.Board.Hole;
import com.calsanor.rota.Headless;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static com.calsanor.rota.Headless.get;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

class TutorialTest {

    GameManager manager;
    Tutorial tutorial;

    @BeforeEach
    void start() {
        Headless.start();
        manager = Headless.launch(mock(AdHandler.class)).gameManager;
        // Headless.start cleared the preferences, so this launch is a first one and opens the
        // tutorial as scene 4.
        tutorial = Headless.scene(manager, 4);
    }

    void tap(int times) {
        for (int i = 0; i < times; i++)
            manager.touchDown(240, 400, 0, 0);
    }

    @Test
    void tapsPlayThePlacingAndTheWinThenReturnToTheMenu() throws InterruptedException {
        assertEquals(4, manager.getActiveScene());
        Figure[] blues = get(tutorial.board, "blues"), reds = get(tutorial.board, "reds");
        Hole[][] cells = get(tutorial.board, "play_area");

        tap(2);
        // join waits for the placing animation to finish, so the holes read next are final.
        tutorial.t1.join();
        assertSame(cells[1][1], blues[0].getHole());
        assertSame(cells[2][2], blues[1].getHole());
        assertSame(cells[2][1], blues[2].getHole());
        assertSame(cells[1][0], reds[0].getHole());
        assertSame(cells[2][0], reds[1].getHole());
        assertSame(cells[0][1], reds[2].getHole());
        assertTrue((Boolean) get(tutorial.board, "turnBlue"));

        tap(5);
        tutorial.t2.join();
        assertSame(cells[1][2], blues[0].getHole());
        tap(1);
        tutorial.t3.join();
        assertEquals(0, manager.getActiveScene());
        // Hole index -1 means each piece went back off the board when the tutorial ended.
        assertEquals(-1, blues[0].getHole().i);
        assertEquals(-1, reds[2].getHole().i);
        assertEquals(-1, tutorial.state);
    }

    @Test
    void backLeavesForTheMenu() {
        tap(1);
        manager.backPressed();
        assertEquals(0, manager.getActiveScene());
        assertEquals(-1, tutorial.state);
    }
}
