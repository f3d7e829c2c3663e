package com.calsanor.rota.Game.Board;

/**
 * The tutorial's board: no win window and no touch input; the tutorial's animations move the
 * pieces.
 */
public class BoardT extends Board {

    public BoardT() {
        super(null);
    }

    public void moveBlue(int i, int x, int y) {
        move(blues[i], x, y);
    }

    public void moveRed(int i, int x, int y) {
        move(reds[i], x, y);
    }

    public void turnBlue(boolean blue) {
        turnBlue = blue;
    }

    /**
     * Glides the figure to the cell and passes the turn, so the highlight follows the side to move.
     */
    private void move(Figure figure, int x, int y) {
        figure.attachToAnimated(play_area[x][y]);
        turnBlue = !turnBlue;
    }
}
