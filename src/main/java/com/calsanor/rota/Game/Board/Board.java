/*
 * Two-player board for a three-figure game on a centre hole plus a ring of eight holes. Each side
 * has three figures that start in its own row of start holes, and the side to move drags one onto
 * a play hole. Touch down picks up the nearest figure of the side to move if the touch is within
 * one figure radius, and drag moves it. Touch up snaps it to the nearest play hole when GameLogic
 * accepts the move, then updates the grid, move count, turn and winner. The int grid records which
 * play holes hold blue (1) or red (-1) figures and is what GameLogic reads.
 */
package com.calsanor.rota.Game.Board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Engine.Scene.WinWindow;
import com.calsanor.rota.Game.Board.GameLogic.Coord;
import com.calsanor.rota.Game.Board.GameLogic.GameLogic;
import com.calsanor.rota.Singleton.Colors;
import com.calsanor.rota.Singleton.Resources;
import com.calsanor.rota.Singleton.SoundPlayer;

public class Board {

    protected Hole[] start_red;
    protected Hole[] start_blue;
    protected Hole[][] play_area;

    protected Figure[] reds;
    protected Figure[] blues;
    /**
     * Indexed [i][j] like play_area; 0 means empty, otherwise it holds the type of the figure in
     * that hole.
     */
    protected int[][] board;

    protected Figure moving = null;
    /**
     * Count of accepted moves by both sides, passed to GameLogic with every move check and cleared
     * by reset.
     */
    protected int validMovesCount = 0;
    protected boolean turnBlue = true;
    /**
     * Winner from GameLogic.whoWins, 0 while play goes on; while it is nonzero every touch handler
     * returns early.
     */
    protected int won = 0;

    protected boolean singleplayer_game = false;



    /**
     * When set, render draws thin bars on both screen edges in the colour of the side to move.
     */
    public boolean drawHelper = false;

    protected WinWindow winWindow;
    public Board(WinWindow _winWindow) {
        winWindow = _winWindow;

        start_red = new Hole[3];
        start_blue = new Hole[3];

        play_area = new Hole[3][3];


        int w = Gdx.graphics.getWidth();
        int h = Gdx.graphics.getHeight();
        float marginTop = 0.1f;
        float marginSides = 0.25f;

        float left = 1f - (2f * marginSides);
        int y = (int) (h * marginTop);
        for(int i = 0; i < 3; i++) {
            // Example with w = 1000: left = 0.5, so the holes sit at x = 250, 500 and 750, with
            // red at 10% of the height and blue mirrored at 90%.
            int x = (int) (w * marginSides + i * left * w / 2f);
            start_red[i] = new Hole(x, y);
            start_blue[i] = new Hole(x, h - y);
        }


        float r = w * 0.35f;
        // Approximates sin 45°, which puts the four diagonal holes on the same circle as the four
        // straight ones.
        float sin = 0.707f;

        // Centre hole plus eight holes on a circle of radius r around it
        play_area[0][0] = new Hole(w / 2 - r * sin, h / 2 - r * sin);
        play_area[0][1] = new Hole(w / 2 - r, h / 2 + 0);
        play_area[0][2] = new Hole(w / 2 - r * sin, h / 2 + r * sin);

        play_area[1][0] = new Hole(w / 2 + 0, h / 2 - r);
        play_area[1][1] = new Hole(w / 2 + 0, h / 2 + 0);
        play_area[1][2] = new Hole(w / 2 + 0, h / 2 + r);

        play_area[2][0] = new Hole(w / 2 + r * sin, h / 2 - r * sin);
        play_area[2][1] = new Hole(w / 2 + r, h / 2 + 0);
        play_area[2][2] = new Hole(w / 2 + r * sin, h / 2 + r * sin);

        // Each play hole stores its own grid indices, so a figure's hole tells touchUp which board
        // cell it leaves.
        for(int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                play_area[i][j].setCoords(i,j);
            }
        }


        reds = new Figure[3];
        blues = new Figure[3];
        for(int i = 0; i < 3; i++) {
            // Type -1 marks red and 1 marks blue; touchUp writes these same values into board.
            reds[i] = new Figure(start_red[i], -1);
            blues[i] = new Figure(start_blue[i],1);
        }

        board = new int[3][3];
        for(int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                board[i][j] = 0;
            }
        }

    }

    public void render(SpriteBatch batch) {

        for(int i = 0; i < 3; i++) {
            start_red[i].render(batch);
            start_blue[i].render(batch);
        }

        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                play_area[x][y].render(batch);
            }
        }

        // The side to move is drawn in its highlight colour.
        for(int i = 0; i < 3; i++) {
            if (turnBlue) {
                reds[i].render(batch);
                blues[i].renderHighLighted(batch);
            } else {
                reds[i].renderHighLighted(batch);
                blues[i].render(batch);
            }
        }

        if (drawHelper) {
            float helper_width = 0.02f;
            if (turnBlue) {
                batch.setColor(Colors.blue_figure_high);
            } else {
                batch.setColor(Colors.red_figure_high);
            }

            batch.draw(Resources.getInstance().texture_rect, 0f, 0f, Gdx.graphics.getWidth() * helper_width, Gdx.graphics.getHeight());
            batch.draw(Resources.getInstance().texture_rect, Gdx.graphics.getWidth() - Gdx.graphics.getWidth() * helper_width, 0f, Gdx.graphics.getWidth() * helper_width, Gdx.graphics.getHeight());
        }


    }


    /**
     * Prints the grid to the console one row per y, with the columns ordered by x.
     */
    public void print() {
        System.out.println("_____________");
        for(int y = 0; y < 3; y++) {
            System.out.println("| " + board[0][y] + " | " + board[1][y] + " | " + board[2][y] + " |");
        }
        System.out.println("_____________");
    }

    /**
     * Returns the squared distance, so callers compare it with a squared radius and need no square
     * root.
     */
    public int dist(int x1, int y1, int x2, int y2) {
        return (x1 - x2) * (x1 - x2) + (y1 -y2) * (y1 - y2);
    }

    public boolean touchDown (int screenX, int screenY, int pointer, int button) {

        // Only the first pointer is handled, and input stops once someone has won.
        if (pointer != 0 || won != 0) return false;

        int minDist = Integer.MAX_VALUE;


        if (turnBlue) {
            for (int i = 0; i < 3; i++) {
                int dist = dist(screenX, screenY, (int) blues[i].getX(), (int) blues[i].getY());
                if (dist < minDist) {
                    moving = blues[i];
                    minDist = dist;
                }
            }
        } else {
            for (int i = 0; i < 3; i++) {
                int dist = dist(screenX, screenY, (int) reds[i].getX(), (int) reds[i].getY());
                if (dist < minDist) {
                    moving = reds[i];
                    minDist = dist;
                }
            }
        }

        // All figures are built with the same radius, so blue's first figure serves for both
        // sides; a touch farther than one radius from every own figure picks nothing up.
        if (minDist <= blues[0].getR() * blues[0].getR()) {
            moving.pickUp();
        } else {
            moving = null;
        }

        return false;
    }

    public void reset() {
        for(int i = 0; i < 3; i++) {
            reds[i].attachTo(start_red[i]);
            blues[i].attachTo(start_blue[i]);
        }

        for(int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                board[i][j] = 0;
            }
        }

        // A blue win (1) or an unfinished game gives blue the first move of the next game, and any
        // other winner value gives it to red; singleplayer then forces blue anyway.
        if (won == 1 || won == 0) {
            turnBlue = true;
        } else {
            turnBlue = false;
        }


        validMovesCount = 0;
        won = 0;
        moving = null;

        if (singleplayer_game) {
            turnBlue = true;
        }
    }


    public boolean touchUp (int screenX, int screenY, int pointer, int button) {

        if (pointer != 0 || won != 0) return false;

        if (moving != null) {
            int minDist = Integer.MAX_VALUE;
            int xx = -1, yy = -1;

            for(int x = 0; x < 3; x++) {
                for(int y = 0; y < 3; y++) {
                    int dist = dist(screenX, screenY, (int) play_area[x][y].getX(), (int) play_area[x][y].getY());
                    if (dist < minDist) {
                        xx = x;
                        yy = y;
                        minDist = dist;
                    }
                }
            }

            // A figure still on a start hole passes that start hole's indices to GameLogic as the
            // origin.
            Coord from = new Coord(moving.getHole().i, moving.getHole().j);
            Coord to = new Coord(xx,yy);
            boolean valid = GameLogic.isValidMove(from,to,board,validMovesCount);

            // Fails when the figure is released farther than one radius from every play hole or
            // when GameLogic rejects the move; in both cases the figure animates back to its hole.
            if (minDist <= blues[0].getR() * blues[0].getR() && valid) {
                // A hole index of -1 marks a start hole, which has no board cell to clear.
                if (moving.getHole().i == -1) {
                    moving.attachTo(play_area[xx][yy]);
                    board[xx][yy] = moving.getType();
                } else {
                    board[moving.getHole().i][moving.getHole().j] = 0;
                    moving.attachTo(play_area[xx][yy]);
                    board[xx][yy] = moving.getType();
                }

                validMovesCount++;
                SoundPlayer.getInstance().figurePlaced();

                // The turn flips before the win check, so after a winning move turnBlue already
                // names the losing side.
                turnBlue = !turnBlue;

                won = GameLogic.whoWins(board);
                checkWinForOverlay();

            } else {
                moving.cancel();
            }

            moving = null;

        }

        print();

        return false;
    }

    public boolean touchDragged (int screenX, int screenY, int pointer) {

        if (pointer != 0 || won != 0) return false;

        if (moving != null) {
            moving.drag(screenX, screenY);

        }

        return false;
    }

    protected void checkWinForOverlay() {
        // Passes true to showWon when the winner is 1 and false for any other nonzero winner.
        if (winWindow != null && won != 0) {
            if (won == 1) {
                winWindow.showWon(true);
            } else {
                winWindow.showWon(false);
            }
        }
    }

    public void dispose() {

    }
}
