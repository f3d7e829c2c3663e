/*
 * Pairs a source Coord and a target Coord for one move.
 */
package com.calsanor.rota.Game.Board.GameLogic;

public class Move {
    Coord from;
    Coord to;
    public Move(Coord from, Coord to){
        this.from = from;
        this.to = to;
    }

}
