/*
 * Chooses a computer move for a three-by-three board game by exhaustive minimax search to a fixed
 * depth. The board holds -1 and 1 for the two players' pieces and 0 for an empty cell. AI_Play
 * runs a placement search while fewer than six pieces have been placed and a piece-moving search
 * afterwards, and AI_Place hands over to AI_Move once the sixth placement is made. Both searches
 * put trial pieces straight into the caller's array and undo them before returning, and ties
 * between equal scores are broken with the shared random generator.
 */
package com.calsanor.rota.Game.Board.GameLogic.AI;

import com.calsanor.rota.Game.Board.GameLogic.Coord;
import com.calsanor.rota.Game.Board.GameLogic.GameLogic;

import java.util.Random;

public class AI {
    /**
     * Seeded from the clock, so tie-breaking differs between runs; every search call in this class
     * draws from it.
     */
    static Random random = new Random(System.currentTimeMillis());
    /**
     * validmoves counts the pieces placed so far; the returned Robj carries the best score and the
     * chosen target cell in m.to, plus m.from in the move phase.
     */
    static public Robj AI_Play(int[][] board, int player, int validmoves, int depth){
        Robj robj;
        if(validmoves < 6) {
            System.out.println("Place AI");
            robj = AI_Place(board, player, validmoves,depth);
        }
        else
        {
            System.out.println("Move AI");
            robj = AI_Move(board, player, depth);
        }
        return robj;
    }


    // Minimax: player -1 maximizes the score, player 1 minimizes it
    public static Robj AI_Place(int[][] board, int player, int validMoves, int depth){
        Robj output = new Robj();
        output.score = -999999999;
        // Depth is checked before any win, so a position reached with no depth left scores 0 even
        // if someone has already won.
        if(depth <= 0) {
            output.score = 0;
            return output;
        }
        // A win for -1 scores +depth and a win for 1 scores -depth, so sooner wins count more:
        // searching from depth 5, a -1 win after two plies scores 3 and after four plies scores 1.
        // On a win m keeps its default.
        int win = GameLogic.whoWins(board);
        if (win == -1) {
            output.score =  depth;
        }
        else if (win == 1) {
            output.score =  -depth;
        }
        else if(player == -1) {
            // Starting below any reachable score means the first empty cell tried always replaces
            // it.
            output.score = -999999999;
            for(int x = 0; x<3;++x)
                for(int y = 0; y<3;++y) {
                    if(board[x][y] == 0)
                    {
                        // The trial placement is made in the shared array and cleared after the
                        // child search, so sibling cells and the caller see the board unchanged.
                        board[x][y] = -1;
                        Robj other;
                        // The sixth placement ends the placement phase, so the reply is searched
                        // as a move instead of another placement.
                        if (validMoves + 1 < 6)
                            other = AI_Place(board,1,validMoves+1,depth-1);
                        else
                            other = AI_Move(board,1,depth-1);

                        // A tie replaces the current best only on a coin flip, so later tied cells
                        // are favoured: of three tied cells the last is kept half the time and
                        // each earlier one a quarter of the time.
                        boolean r = random.nextBoolean();
                        if(other.score == output.score  && r){
                            output.score = other.score;
                            output.m.to.set(x,y);
                        }else if (other.score > output.score) {
                            output.score = other.score;
                            output.m.to.set(x,y);
                        }
                        board[x][y] = 0;
                    }
                }
        }else{
            // Player 1 is the minimizer, so this mirrors the branch above with the comparison
            // reversed.
            output.score = 999999999;
            for(int x = 0; x<3;++x)
                for(int y = 0; y<3;++y) {
                    if(board[x][y] == 0)
                    {
                        board[x][y] = 1;
                        Robj other;
                        if (validMoves + 1 < 6)
                            other = AI_Place(board,-1,validMoves+1,depth-1);
                        else
                            other = AI_Move(board,-1,depth-1);

                        boolean r = random.nextBoolean();
                        if(other.score == output.score  && r){
                            output.score = other.score;
                            output.m.to.set(x,y);
                        }else if (other.score < output.score) {
                            output.score = other.score;
                            output.m.to.set(x,y);
                        }
                        board[x][y] = 0;
                    }
                }
        }
        return output;
    }

    /**
     * Searches sliding moves: every own piece to every empty cell that GameLogic.isValidMove
     * accepts for this board and the constant 9. If the side to move has no accepted move, its
     * starting sentinel score is returned and m keeps its default.
     */
    public static Robj AI_Move(int[][] board, int player, int depth){
        Robj output = new Robj();
        if(depth <= 0) {
            output.score = 0;
            return output;
        }
        int win = GameLogic.whoWins(board);
        if (win == -1) {
            output.score =  depth;
        }
        else if (win == 1) {
            output.score =  -depth;
        }
        else if(player == -1) {
            output.score = -999999999;
            for(int x = 0; x<3;++x)
                for(int y = 0; y<3;++y) {
                    if (board[x][y] == -1) {
                        for (int xx = 0; xx < 3; ++xx)
                            for (int yy = 0; yy < 3; ++yy) {
                                if(board[xx][yy] == 0){
                                    Coord from = new Coord(x,y);
                                    Coord to = new Coord(xx,yy);
                                    boolean valid = GameLogic.isValidMove(from, to, board, 9);
                                    if (valid) {
                                        // Apply the slide, search the opponent's reply, then
                                        // restore both cells so the outer loops keep scanning the
                                        // original position.
                                        board[x][y] = 0;
                                        board[xx][yy] = -1;
                                        Robj other = AI_Move(board,1,depth-1);
                                        boolean r = random.nextBoolean();
                                        if(other.score == output.score  && r){
                                            output.score = other.score;
                                            output.m.to.set(xx,yy);
                                            output.m.from.set(x,y);
                                        }else if (other.score > output.score) {
                                            output.score = other.score;
                                            output.m.to.set(xx,yy);
                                            output.m.from.set(x,y);
                                        }


                                        board[x][y] = -1;
                                        board[xx][yy] = 0;

                                    }
                                }
                            }
                    }
                }
        } else {
            output.score = 999999999;
            for(int x = 0; x<3;++x)
                for(int y = 0; y<3;++y) {
                    if (board[x][y] == 1) {
                        for (int xx = 0; xx < 3;++xx)
                            for (int yy = 0; yy < 3; ++yy) {
                                if(board[xx][yy] == 0){
                                    Coord from = new Coord(x,y);
                                    Coord to = new Coord(xx,yy);
                                    boolean valid = GameLogic.isValidMove(from, to, board, 9);
                                    if (valid) {
                                        board[x][y] = 0;
                                        board[xx][yy] = 1;
                                        Robj other = AI_Move(board,-1,depth-1);

                                        boolean r = random.nextBoolean();
                                        if(other.score == output.score  && r){
                                            output.score = other.score;
                                            output.m.to.set(xx,yy);
                                            output.m.from.set(x,y);
                                        }else if (other.score < output.score) {
                                            output.score = other.score;
                                            output.m.to.set(xx,yy);
                                            output.m.from.set(x,y);
                                        }

                                        board[x][y] = 1;
                                        board[xx][yy] = 0;

                                    }
                                }
                            }
                    }
                }
        }


        return output;
    }
}
