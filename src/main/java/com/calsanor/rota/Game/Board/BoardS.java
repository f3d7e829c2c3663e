/*
 * Single-player board where the player moves blue and red's reply is computed right after each
 * accepted blue move. Touch handling matches Board, except that only blue figures can be picked up
 * and the turn flag never changes, so blue stays highlighted. playAI runs inside touchUp and waits
 * for the search result. It applies the chosen move to the grid and animates the matching red
 * figure, then checks for a winner and counts the move.
 */
package com.calsanor.rota.Game.Board;

import com.calsanor.rota.Engine.Scene.WinWindow;
import com.calsanor.rota.Game.Board.GameLogic.AI.AI_THREADED;
import com.calsanor.rota.Game.Board.GameLogic.AI.Robj;
import com.calsanor.rota.Game.Board.GameLogic.Coord;
import com.calsanor.rota.Game.Board.GameLogic.GameLogic;
import com.calsanor.rota.Singleton.SoundPlayer;

public class BoardS extends Board{

    /**
     * Passed to AI_Play as its last argument on every red move.
     */
    public int difficulty = 5;
    /**
     * Maps each board cell to the index in reds of the red figure standing there, so a sliding
     * move can find which figure to animate.
     */
    int[][] ind; //real red index

    public BoardS(WinWindow _winWindow) {
        super(_winWindow);
        turnBlue = true;
        singleplayer_game = true;

        ind = new int[3][3];
    }

    void playAI() {

        long start_time = System.currentTimeMillis();
        // Passes red's board value -1 as the side to search for.
        Robj r = AI_THREADED.AI_Play(board,-1, validMovesCount, difficulty);
        long dt = System.currentTimeMillis() - start_time;

        System.out.println("AI calculation took " + dt + "ms");


        // The first six moves are placements, and red places on the odd counts, so counts 1, 3 and
        // 5 place reds 0, 1 and 2.
        if (validMovesCount < 6) {
            //new red
            System.out.println("AI plays score" + r.score + " move " + r.m.to.x + ", " + r.m.to.y);
            reds[validMovesCount / 2].attachToAnimated(play_area[r.m.to.x][r.m.to.y]);
            ind[r.m.to.x][r.m.to.y] = validMovesCount / 2;
            board[r.m.to.x][r.m.to.y] = -1;
        } else {
            System.out.println("AI plays score" + r.score + " move " + r.m.from.x + ", " + r.m.from.y + " | " + r.m.to.x + ", " + r.m.to.y);
            // The source cell is cleared before the target cell is set, and ind carries the
            // figure's index over to its new cell.
            board[r.m.from.x][r.m.from.y] = 0;
            board[r.m.to.x][r.m.to.y] = -1;

            int index = ind[r.m.from.x][r.m.from.y];
            reds[index].attachToAnimated(play_area[r.m.to.x][r.m.to.y]);
            ind[r.m.to.x][r.m.to.y] = index;
        }


        // Here the winner check runs before the count goes up, while the blue path in touchUp
        // counts first.
        won = GameLogic.whoWins(board);
        checkWinForOverlay();

        validMovesCount++;
    }

    public boolean touchDown (int screenX, int screenY, int pointer, int button) {

        if (pointer != 0 || won != 0) return false;

        int minDist = Integer.MAX_VALUE;


        // Only blue figures can be picked up, whatever turnBlue holds.
        for(int i = 0; i < 3; i++) {
            int dist = dist(screenX, screenY, (int) blues[i].getX(), (int) blues[i].getY());
            if (dist < minDist) {
                moving = blues[i];
                minDist = dist;
            }
        }

        if (minDist <= blues[0].getR() * blues[0].getR()) {
            moving.pickUp();
        } else {
            moving = null;
        }

        return false;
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

            Coord from = new Coord(moving.getHole().i, moving.getHole().j);
            Coord to = new Coord(xx,yy);
            boolean valid = GameLogic.isValidMove(from,to,board,validMovesCount);

            // Same acceptance test as Board.touchUp, but the turn does not flip, because red
            // answers straight away below.
            if (minDist <= blues[0].getR() * blues[0].getR() && valid) {
                if (moving.getHole().i == -1) {
                    moving.attachTo(play_area[xx][yy]);
                    board[xx][yy] = moving.getType();
                } else {
                    board[moving.getHole().i][moving.getHole().j] = 0;
                    moving.attachTo(play_area[xx][yy]);
                    board[xx][yy] = moving.getType();
                }

                SoundPlayer.getInstance().figurePlaced();
                validMovesCount++;

                won = GameLogic.whoWins(board);
                checkWinForOverlay();

                // Red moves unless blue's move has just won; a red win found by playAI then blocks
                // further input through won.
                if (won != 1) {
                    playAI();
                }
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
}
