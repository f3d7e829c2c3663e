/*
 * Holds the start and end positions of a move chosen by the search.
 */
package com.calsanor.rota.Game.Board.GameLogic.AI;

public class Move {
    public Pos from = new Pos();
    public Pos to = new Pos();
}
