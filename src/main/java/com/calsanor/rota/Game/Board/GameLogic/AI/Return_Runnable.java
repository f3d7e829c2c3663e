package com.calsanor.rota.Game.Board.GameLogic.AI;

// A runnable that yields a result and the board cell it was started for
public interface Return_Runnable<T> extends Runnable  {
    /**
     * Result of run; valid only after the thread running it has finished.
     */
    T getValue();

    /**
     * Board cell this result was started for.
     */
    int getX();

    int getY();
}
