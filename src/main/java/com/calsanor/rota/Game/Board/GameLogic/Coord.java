/*
 * Grid cell on the 3×3 board with an adjacency test. Orthogonal steps are always adjacent, and
 * diagonal steps count only when this cell lies on one of the two main diagonals.
 */
package com.calsanor.rota.Game.Board.GameLogic;

public class Coord {

    public Coord(int x, int y){
        this.x = x;
        this.y = y;
    }

    public boolean isNeighbour(Coord to){
        final int xx = x - to.x;
        final int yy = y - to.y;
        final float dist = xx*xx + yy*yy;
        // cells on a diagonal also connect diagonally
        if(x == y || y == 2-x)
            return dist <= 2;
        return dist <= 1;
    }

    private int abs(int value){
        return value <= 0 ? -value : value;
    }

    public int x;
    public int y;
}
