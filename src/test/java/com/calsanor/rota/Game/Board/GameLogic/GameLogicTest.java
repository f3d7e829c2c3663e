/*
 * Checks GameLogic.whoWins on hand-built boards. It also checks that both the single-threaded and
 * the threaded search, playing red at depth 3, take a winning move or block blue's, while placing
 * and while moving.
 */
package com.calsanor.rota.Game.Board.GameLogic;

import com.calsanor.rota.Game.Board.GameLogic.AI.AI;
import com.calsanor.rota.Game.Board.GameLogic.AI.AI_THREADED;
import com.calsanor.rota.Game.Board.GameLogic.AI.Robj;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GameLogicTest {

    /**
     * A board from rows top to bottom, one character a cell: B blue, R red, . empty.
     */
    static int[][] board(String... rows) {
        int[][] board = new int[3][3];
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++)
                board[x][y] = "R.B".indexOf(rows[y].charAt(x)) - 1;
        return board;
    }

    @Test
    void threeInARowRoundTheCircleOrThroughTheCentreWins() {
        assertEquals(1, GameLogic.whoWins(board("...", "..B", ".BB")));
        assertEquals(-1, GameLogic.whoWins(board("RR.", "R..", "...")));
        assertEquals(-1, GameLogic.whoWins(board("..R", ".R.", "R..")));
        // Blue's corners (0,0), (2,0) and (2,2) are two apart round the circle and the centre is
        // empty, so nobody wins.
        assertEquals(0, GameLogic.whoWins(board("B.B", "...", "..B")));
    }

    /**
     * Asks both searches for red's move, and checks that each gives the expected one.
     */
    static void redPlays(int[][] board, int validMoves, int[] from, int[] to) {
        for (Robj r : new Robj[] {AI.AI_Play(board, -1, validMoves, 3), AI_THREADED.AI_Play(board, -1, validMoves, 3)}) {
            assertEquals(to[0] + "," + to[1], r.m.to.x + "," + r.m.to.y);
            if (from != null)
                assertEquals(from[0] + "," + from[1], r.m.from.x + "," + r.m.from.y);
        }
    }

    @Test
    void computerTakesAWinWhilePlacingAndMoving() {
        redPlays(board("BRR", "...", "B.."), 4, null, new int[] {2, 1});
        // With 6 moves made red may only step: (2,2) to (2,1) joins (1,0) and (2,0) on the circle.
        redPlays(board("BRR", "BB.", "..R"), 6, new int[] {2, 2}, new int[] {2, 1});
    }

    @Test
    void computerBlocksBluesWinWhilePlacingAndMoving() {
        redPlays(board("BR.", ".B.", "..."), 3, null, new int[] {2, 2});
        redPlays(board("BR.", "R..", "B.B"), 5, null, new int[] {1, 1});
        // Blue's (0,0) and (1,0) need (2,0), so red steps its centre piece there.
        redPlays(board("BB.", "RRB", "..R"), 6, new int[] {1, 1}, new int[] {2, 0});
    }
}
