/*
 * Search result: a score plus the move that reached it, created with score 0 and an empty move.
 */
package com.calsanor.rota.Game.Board.GameLogic.AI;

public class Robj {
    public Robj(){
        score = 0;
        m = new Move();
    }

    public int score = 0;
    public Move m;
}
