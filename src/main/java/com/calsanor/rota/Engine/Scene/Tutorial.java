package com.calsanor.rota.Engine.Scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Engine.GameManager;
import com.calsanor.rota.Game.Board.BoardT;
import com.calsanor.rota.Singleton.Resources;

/**
 * Tap-driven tutorial. Each touch advances state. States 1, 6 and 7 start animation threads that
 * move pieces on the BoardT instead of showing text.
 */
public class Tutorial extends Scene {

    /**
     * Threads for animations
     */
    Thread t1;
    Thread t2;
    Thread t3;

    /**
     * Current state of the tutorial (controls text).
     * Always should start at -1 to initialize the prompt text.
     */
    int state = -1;

    /**
     * BoardT to draw on.
     */
    BoardT board;

    /**
     * Initializes references, variables and the board.
     * @param manager reference to the manager
     */
    public Tutorial(GameManager manager) {
        super(manager);
        board = new BoardT();
        // With state -1 this hits the default branch and does nothing. The starter text for -1
        // comes from drawText.
        updateState();
    }

    /**
     * Renders the board and text into the SpriteBatch.
     * @param batch Context to draw into
     */
    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);

        // draw board
        board.render(batch);

        // Draw the text
        drawText(batch);
    }

    /**
     * Disposes of the scene.
     */
    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * Increases the state each time the screen is touched and updates the tutorial.
     */
    @Override
    public boolean touchDown (int screenX, int screenY, int pointer, int button) {
        tapped();
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return super.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return super.touchDragged(screenX, screenY, pointer);
    }

    /**
     * Waits for running animations, resets the board and returns to the main menu.
     */
    @Override
    public void backPressed() {
        super.backPressed();

        // Need to make sure to join threads..
        try {
            // Waits for running animations before the reset, so board.reset never runs while moves
            // are still being applied, and for Anim3, so its own switch and reset come before these.
            // This can block up to Anim1's 6 x 450 ms = 2.7 s and Anim3's 100 ms.
            if(t1 != null) t1.join();
            if(t2 != null) t2.join();
            if(t3 != null) t3.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Reset Board
        System.out.println("RESET");
        board.reset();
        // Back to -1 so the next visit starts from the starter text.
        state = -1;

        // Set new scene.
        manager.setActiveScene(0);
    }

    /**
     * Handles screen tapping.
     */
    private void tapped() {
        // state keeps rising past 7. Higher states draw no text and start no thread.
        state++;
        updateState();
    }

    /**
     * Acts on the current state, starting animation threads where needed.
     */
    private void updateState() {
        switch (state) {
            case 0:
                System.out.println("Each turn, players can put one piece on the board in any open spot.");
                break;
            case 1:
                // A fresh thread each time state reaches 1. The state only moves forward until
                // reset, so it runs once per pass.
                t1 = new Thread(new Anim1());
                t1.start();
                break;
            case 2:
                System.out.println("After all three pieces are on the board, a player must move one piece each turn.");
                break;
            case 3:
                System.out.println("A piece may move to any adjacent empty spot.");
                break;
            case 4:
                System.out.println("A piece may not jump other pieces nor move more than one spot.");
                break;
            case 5:
                System.out.println("The first person to get three in a row wins.");
                break;
            case 6:
                t2 = new Thread(new Anim2());
                t2.start();
                break;
            case 7:
                t3 = new Thread(new Anim3());
                t3.start();
                break;
            default:
                break;
        }
    }

    /**
     * Draws the text for the current state.
     * @param batch Context to draw into
     */
    private void drawText(SpriteBatch batch) {

        switch (state) {
            // Text index does not equal state. -1 uses [5], 0 uses [0], and states 2..5 use
            // [state-1]. States 1, 6 and 7 show no text.
            case -1: // Starter Text
                batch.draw(Resources.getInstance().text_tut[5], Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.7f,
                        Gdx.graphics.getWidth()*0.9f, Gdx.graphics.getWidth()*0.9f*(0.29f));
                break;
            case 0:
                batch.draw(Resources.getInstance().text_tut[0], Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.7f,
                        Gdx.graphics.getWidth()*0.9f, Gdx.graphics.getWidth()*0.9f*(0.29f));
                break;
            case 2:
                batch.draw(Resources.getInstance().text_tut[1], Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.7f,
                        Gdx.graphics.getWidth()*0.9f, Gdx.graphics.getWidth()*0.9f*(0.29f));
                break;
            case 3:
                batch.draw(Resources.getInstance().text_tut[2], Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.7f,
                        Gdx.graphics.getWidth()*0.9f, Gdx.graphics.getWidth()*0.9f*(0.29f));
                break;
            case 4:
                batch.draw(Resources.getInstance().text_tut[3], Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.7f,
                        Gdx.graphics.getWidth()*0.9f, Gdx.graphics.getWidth()*0.9f*(0.29f));
                break;
            case 5:
                batch.draw(Resources.getInstance().text_tut[4], Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.7f,
                        Gdx.graphics.getWidth()*0.9f, Gdx.graphics.getWidth()*0.9f*(0.29f));
                break;
            default:
                break;
        }

    }

    /**
     * Six moves, alternating blue and red, each followed by 450 ms, about 2.7 s in total.
     */
    class Anim1 implements Runnable {

        // Delay between animation steps.
        private int del = 450;

        @Override
        public void run() {
            board.moveBlue(0, 1, 1);
            delay();

            board.moveRed(0, 1, 0);
            delay();

            board.moveBlue(1, 2, 2);
            delay();

            board.moveRed(1, 2, 0);
            delay();

            board.moveBlue(2, 2, 1);
            delay();

            board.moveRed(2, 0, 1);
            delay();
        }

        private void delay() {
            try {
                Thread.sleep(del);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    class Anim2 implements Runnable {

        // Delay between animation steps.
        private int del = 300;

        @Override
        public void run() {

            board.moveBlue(0, 1, 2);
            delay();

            // Runs once the single move and its 300 ms pause are done.
            board.turnBlue(true);
        }

        private void delay() {
            try {
                Thread.sleep(del);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on its own thread. It waits for Anim1 and Anim2, switches to scene 0, waits 100 ms, and
     * only then resets the board and state.
     */
    class Anim3 implements Runnable {

        // Delay before resetting the board.
        private int del = 100;

        @Override
        public void run() {
            // Need to make sure to join threads..
            try {
                if(t1 != null) t1.join();
                if(t2 != null) t2.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Set new scene.
            manager.setActiveScene(0);

            delay();

            // Reset Board
            System.out.println("RESET");
            board.reset();
            state = -1;
        }

        private void delay() {
            try {
                Thread.sleep(del);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
