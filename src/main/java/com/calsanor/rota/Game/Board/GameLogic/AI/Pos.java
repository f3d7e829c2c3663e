package com.calsanor.rota.Game.Board.GameLogic.AI;

import com.calsanor.rota.Game.Board.GameLogic.Coord;

/**
 * A board cell that the search can overwrite in place.
 */
public class Pos extends Coord {
    public Pos() {
        super(0, 0);
    }

    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
