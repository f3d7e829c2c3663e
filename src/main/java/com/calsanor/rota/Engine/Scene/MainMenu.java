/*
 * Builds the main menu scene: three buttons laid out from the screen size, each wired to switch
 * the GameManager to a different scene index. Each frame, render draws the buttons and then a
 * two-layer title over them. touchDown hands every touch position to all three buttons'
 * checkIfClicked, whose listeners do the switching. dispose releases the buttons after the base
 * scene, and the back key closes the application.
 */
package com.calsanor.rota.Engine.Scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Engine.GameManager;
import com.calsanor.rota.Engine.UI.Button;
import com.calsanor.rota.Engine.UI.EventListener;
import com.calsanor.rota.Engine.UI.Rect;
import com.calsanor.rota.Singleton.Colors;
import com.calsanor.rota.Singleton.Resources;

public class MainMenu extends Scene {

    /**
     * Buttons for the UI.
     */
    Button btn_single;
    /**
     * The three buttons share x 0.2w and size 0.6w by 0.1h, and differ only in y (0.4h, 0.55h,
     * 0.7h).
     */
    Button btn_multi;
    Button btn_settings;

    public MainMenu(GameManager manager) {
        // The listeners below capture the constructor parameter manager, which shadows the field
        // inherited from Scene.
        super(manager);
        name = "MainMenu";

        // Screen size is read only here, so the button rectangles keep the size the screen had
        // when the scene was built.
        int w = Gdx.graphics.getWidth();
        int h = Gdx.graphics.getHeight();

        // Initial state of the OnePlayer button
        btn_single = new Button(new Rect(w *0.2f, h*0.4f, w*0.6f, h*0.1f), new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_button_blank_normal;
            }

            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_button_blank_pressed;
            }

            @Override
            public Texture texture_overlay() {
                return Resources.getInstance().text_single;
            }
        }, new EventListener() {
            @Override
            public void call() {
                // Switches the active scene through the captured manager; the index is passed
                // through unchanged.
                manager.setActiveScene(3);
            }
        });

        // Initial state of the TwoPlayer button
        btn_multi = new Button(new Rect(w *0.2f, h*0.55f, w*0.6f, h*0.1f), new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_button_blank_normal;
            }

            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_button_blank_pressed;
            }

            @Override
            public Texture texture_overlay() {
                return Resources.getInstance().text_multi;
            }
        }, new EventListener() {
            @Override
            public void call() {
                manager.setActiveScene(2);
            }
        });

        // Initial state of the Setting button
        btn_settings = new Button(new Rect(w *0.2f, h*0.7f, w*0.6f, h*0.1f), new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_button_blank_normal;
            }

            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_button_blank_pressed;
            }

            @Override
            public Texture texture_overlay() {
                return Resources.getInstance().text_settings;
            }
        }, new EventListener() {
            @Override
            public void call() {
                manager.setActiveScene(5);
            }
        });
    }

    /**
     * Updates game variables.
     */
    @Override
    public void update() {
        super.update();
    }

    /**
     * Renders the Menu in the passed SpriteBatch.
     * @param batch Context to draw into
     */
    @Override
    public void render(SpriteBatch batch) {
        // The base scene renders first, so the buttons and title are painted over whatever it
        // draws.
        super.render(batch);

        // draw buttons
        btn_single.render(batch);
        btn_multi.render(batch);
        btn_settings.render(batch);

        // Draw title
        batch.setColor(Colors.red_figure);
        // Shadow layer, offset 0.003 of the height from the front layer. Its height comes from
        // width (0.8w × 0.3) to keep a fixed 10:3 shape, so at w = 1080 the title is 864 by 259.2.
        batch.draw(Resources.getInstance().text_title, Gdx.graphics.getWidth()*0.1f, 0.133f*Gdx.graphics.getHeight(),
                Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getWidth()*0.8f*(0.3f));

        // The front layer is drawn last so it covers the shadow except for the offset strip. The
        // orange tint stays set on the batch for anything drawn after this.
        batch.setColor(Colors.orange);
        batch.draw(Resources.getInstance().text_title, Gdx.graphics.getWidth()*0.1f, 0.13f*Gdx.graphics.getHeight(),
                Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getWidth()*0.8f*(0.3f));
    }

    /**
     * Disposes of the scene and its buttons.
     */
    @Override
    public void dispose() {
        super.dispose();

        btn_single.dispose();
        btn_multi.dispose();
        btn_settings.dispose();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Check for button clicks
        btn_single.checkIfClicked(screenX, screenY);
        btn_multi.checkIfClicked(screenX, screenY);
        btn_settings.checkIfClicked(screenX, screenY);

        // Returning false reports the touch as unhandled to libGDX, even when a button fired, so
        // an input multiplexer would still pass it on to later processors.
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    /**
     * Exits the application.
     */
    @Override
    public void backPressed() {
        // Gdx.app.exit asks libGDX to close the application rather than stopping execution at this
        // line.
        Gdx.app.exit();
    }
}
