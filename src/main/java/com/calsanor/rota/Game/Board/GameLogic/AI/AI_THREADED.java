/*
 * Runs the same minimax search as AI, but spreads the first level of the placement phase over
 * threads. For each empty cell the current player's piece is placed, the board is copied, and a
 * Return_Runnable searches the opponent's reply on that copy with the sequential code from AI; the
 * cell is then cleared again. After every thread is joined, the results are folded in the order
 * the threads were created, with the same max/min and coin-flip tie rule as AI. In the move phase
 * AI_Play requests no threads, so that search runs on the calling thread through AI.AI_Move.
 */
package com.calsanor.rota.Game.Board.GameLogic.AI;

import com.calsanor.rota.Game.Board.GameLogic.Coord;
import com.calsanor.rota.Game.Board.GameLogic.GameLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AI_THREADED {
    /**
     * Worker threads draw from AI's generator rather than this one; java.util.Random tolerates
     * concurrent use.
     */
    static Random random = new Random(System.currentTimeMillis());
    /**
     * Same contract as AI.AI_Play: below six placed pieces the threaded placement search runs,
     * otherwise the sequential move search.
     */
    static public Robj AI_Play(int[][] board, int player, int validmoves, int depth){
        Robj robj;
        if(validmoves < 6) {
            System.out.println("Place AI");
            robj = AI_Place(board, player, validmoves,depth,true);
        }
        else
        {
            System.out.println("Move AI");
            robj = AI_Move(board, player, depth, false);
        }
        return robj;
    }


    // Evaluates each first placement on its own thread, then picks the best result
    private static Robj AI_Place(int[][] board, int player, int validMoves, int depth, boolean start_threads){
        Robj output;
        // With start_threads false this is a plain delegation to the sequential search, which is
        // how the worker threads call it.
        if(!start_threads)
            output = AI.AI_Place(board, player, validMoves, depth);
        else
        {
            AI_THREADED.print_board(board);
            final List<Thread> threadList = new ArrayList<>();
            final List<Return_Runnable<Robj>> runnableList = new ArrayList<>();
            output = new Robj();
            output.score = -999999999;
            // No depth left and an existing win are scored exactly as in AI; in those cases no
            // thread is started and m keeps its default.
            if(depth <= 0) {
                output.score = 0;
            }
            else{
                final int win = GameLogic.whoWins(board);
                if (win == -1) {
                    output.score =  depth;
                }
                else if (win == 1) {
                    output.score =  -depth;
                }
                else{
                    // One worker per empty cell: on an empty board that is nine threads, each
                    // searching depth-1 plies below its own placement.
                    if(player == -1) {
                        output.score = -999999999;
                        for(int x = 0; x<3;++x)
                            for(int y = 0; y<3;++y) {
                                if(board[x][y] == 0)
                                {
                                    System.out.println("loop");
                                    print_board(board);
                                    // The piece is placed before copying so each copy already
                                    // holds this candidate, and the shared board is cleared right
                                    // after, so workers never touch the caller's array.
                                    board[x][y] = -1;
                                    Return_Runnable<Robj> r;
                                    // If this placement is the sixth, the worker searches the
                                    // opponent's reply as a move rather than a placement.
                                    if (validMoves + 1 < 6){
                                        r = create_place_thread( duplicate_board(board), 1, validMoves+1,depth-1, x, y);
                                        runnableList.add(r);
                                        Thread t = new Thread(r);
                                        t.start();
                                        threadList.add(t);
                                    }
                                    else {
                                        r = create_move_thread(duplicate_board( board), 1, depth-1, x, y);
                                        runnableList.add(r);
                                        Thread t = new Thread(r);
                                        t.start();
                                        threadList.add(t);
                                    }
                                    board[x][y] = 0;
                                }
                            }
                    }else{
                        // Player 1 is the minimizer here; threads are launched the same way with
                        // piece value 1 and the opponent -1.
                        output.score = 999999999;
                        for(int x = 0; x<3;++x)
                            for(int y = 0; y<3;++y) {
                                if(board[x][y] == 0)
                                {
                                    print_board(board);
                                    board[x][y] = 1;
                                    Return_Runnable<Robj> r;
                                    if (validMoves + 1 < 6) {
                                        r = create_place_thread( duplicate_board(board), -1, validMoves+1,depth-1, x, y);
                                        runnableList.add(r);
                                        Thread t = new Thread(r);
                                        t.start();
                                        threadList.add(t);
                                    }
                                    else {
                                        r = create_move_thread( duplicate_board(board), -1, depth-1, x, y);
                                        runnableList.add(r);
                                        Thread t = new Thread(r);
                                        t.start();
                                        threadList.add(t);
                                    }
                                    board[x][y] = 0;
                                }
                            }
                    }

                    System.out.println("Thread count " + threadList.size());
                    // Every worker must finish before any result is read; join also makes each
                    // worker's write to its result visible to this thread.
                    for(Thread t : threadList ) {
                        try {
                            t.join();
                        } catch (InterruptedException e) {
                            // An interrupted join is only printed, and the loop goes on to the
                            // next thread.
                            e.printStackTrace();
                        }

                    }
                    // Results are folded in creation order, x outer and y inner, so tie-breaking
                    // scans cells in the same order as the sequential search.
                    for(Return_Runnable<Robj> r : runnableList) {
                        Robj other = r.getValue();
                        // The coin is flipped for every result but only matters when the score
                        // ties the best so far.
                        boolean q = random.nextBoolean();
                        // -1 keeps higher scores and 1 keeps lower ones; the cell recorded is the
                        // one the worker's placement was made on, read back through getX and getY.
                        if(player == -1) {
                            if (other.score == output.score && q) {
                                output.score = other.score;
                                output.m.to.set(r.getX(), r.getY());
                            } else if (other.score > output.score) {
                                output.score = other.score;
                                output.m.to.set(r.getX(), r.getY());
                            }
                        }else{
                            if (other.score == output.score && q) {
                                output.score = other.score;
                                output.m.to.set(r.getX(), r.getY());
                            } else if (other.score < output.score) {
                                output.score = other.score;
                                output.m.to.set(r.getX(), r.getY());
                            }
                        }
                    }


                }
            }

        }
        return output;
    }

    /**
     * With start_threads false this delegates to AI.AI_Move; with true it runs the same search
     * here and recurses with false, so neither path creates a thread.
     */
    private static Robj AI_Move(int[][] board, int player, int depth, boolean start_threads){
        Robj output;
        if(!start_threads)
            output = AI.AI_Move(board, player, depth);
        else{
            output = new Robj();
            if(depth <= 0) {
                output.score = 0;
            }
            else
            {
                final int win = GameLogic.whoWins(board);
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
                                                // Slide, search the reply sequentially, then restore
                                                // both cells before trying the next move.
                                                board[x][y] = 0;
                                                board[xx][yy] = -1;
                                                Robj other = AI_Move(board,1,depth-1, false);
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
                                                Robj other = AI_Move(board,-1,depth-1, false);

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



            }
        }
        return output;
    }


    /**
     * Wraps one placement branch: run searches the opponent's next placement sequentially on the
     * copied board, while x and y record the cell where the tested piece was placed.
     */
    static Return_Runnable<Robj> create_place_thread(final int[][] f_board, final int f_player, final int f_validMoves, final int f_depth, final int f_x, final int f_y){
        Return_Runnable<Robj> r = new Return_Runnable<Robj>() {
            // Stays null until run finishes, so getValue is read only after the thread has been
            // joined.
            Robj out;
            public int x = f_x;
            public int y = f_y;
            @Override
            public void run() {
                out = AI_Place(f_board, f_player, f_validMoves,f_depth,false);
            }

            @Override
            public Robj getValue() {
                return out;
            }

            @Override
            public int getX() {
                return x ;
            }

            @Override
            public int getY() {
                return y ;
            }
        };
        return r;
    }
    /**
     * Same wrapper for the case where the tested placement was the sixth: the worker searches the
     * opponent's first slide with AI_Move and starts no further threads.
     */
    static Return_Runnable<Robj> create_move_thread(final int[][] f_board,final int f_player, final int f_depth, final int f_x, final int f_y){
        Return_Runnable<Robj> r = new Return_Runnable<Robj>() {
            Robj out;
            public int x = f_x;
            public int y = f_y;
            @Override
            public void run() {
                out = AI_Move(f_board, f_player,f_depth,false);
            }

            @Override
            public Robj getValue() {
                return out;
            }

            @Override
            public int getX() {
                return x ;
            }

            @Override
            public int getY() {
                return y ;
            }
        };
        return r;
    }

    /**
     * Prints one line per y with x as the column, so the printed grid is board[x][y] read with x
     * across each row.
     */
    private static void print_board(int[][] board) {
        System.out.println("_____________");
        for(int y = 0; y<3;++y)
            System.out.println("| " + board[0][y] +  " | " + board[1][y] + " | " + board[2][y] + " |");
        System.out.println("_____________");
    }

    /**
     * Copies a 3×3 board so each worker has its own array to mutate during search; only the first
     * three rows and columns are copied.
     */
    private static int[][] duplicate_board(int[][] board) {
        int[][] new_board = new int[3][3];
        for(int x = 0; x<3;++x)
            for(int y = 0; y<3;++y)
                new_board[x][y] = board[x][y];
        return new_board;
    }
}
