package com.calsanor.rota.Game.Board.GameLogic;

/**
 * Rules of the board: which moves are allowed and who has three in a row.
 */
public class GameLogic {
    /**
     * The eight circle cells in order around it, so three consecutive entries (wrapping) are
     * neighbours, and entries four apart are opposite each other through the centre.
     */
    private static final int[][] circle = {{1,0},{2,0},{2,1},{2,2},{1,2},{0,2},{0,1},{0,0}};

    /**
     * The target must be empty. During the first 6 accepted moves only a piece still on its start
     * hole (x == -1) may be dropped, anywhere; after that a piece on the board moves to a
     * neighbouring cell.
     */
    public static boolean isValidMove(Coord from, Coord to, int[][] board, int validMovesCount) {
        if (board[to.x][to.y] != 0)
            return false;
        if (validMovesCount < 6)
            return from.x == -1;
        return from.x != -1 && from.isNeighbour(to);
    }

    /**
     * 1 when blue has three in a row, -1 when red has, else 0. A row is three neighbouring circle
     * cells or a line through the centre.
     */
    public static int whoWins(int[][] board) {
        for (int i = 0; i < 8; i++) {
            int[] a = circle[i], b = circle[(i + 1) % 8], c = circle[(i + 2) % 8], o = circle[(i + 4) % 8];
            int side = board[a[0]][a[1]];
            if (side == 0)
                continue;
            if (side == board[b[0]][b[1]] && side == board[c[0]][c[1]])
                return side;
            if (side == board[1][1] && side == board[o[0]][o[1]])
                return side;
        }
        return 0;
    }
}
