/*
 * Pause screen drawn over the game: when visible it dims the whole screen and draws a pause title
 * and two stacked wide buttons. Resume only hides the overlay, while back hides it and then calls
 * the game's backPressed. Touches go to both buttons before the base overlay handling. The
 * remaining input and lifecycle methods only pass through to the superclass.
 */
package com.calsanor.rota.Engine.UI.Overlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Engine.Scene.GameS;
import com.calsanor.rota.Engine.UI.Button;
import com.calsanor.rota.Engine.UI.EventListener;
import com.calsanor.rota.Engine.UI.Rect;
import com.calsanor.rota.Singleton.Resources;

public class PauseOverlay extends Overlay {

    private GameS game;
    private Color backgroundColor;
    private Button btn_resume, btn_back;

    public PauseOverlay(GameS game) {
        super();
        name = "PauseOverlay";
        this.game = game;

        // Black at 70% opacity, so the game stays faintly visible under the menu.
        backgroundColor = new Color(0f, 0f, 0f, 0.7f);

        // Rects are in screen pixels: 10% in from the left, 80% wide and 10% tall, with the resume
        // button starting at 40% of the height and the back button at 55%.
        Rect r = new Rect(Gdx.graphics.getWidth() * 0.1f, Gdx.graphics.getHeight() * 0.4f, Gdx.graphics.getWidth() * 0.8f, Gdx.graphics.getHeight() * 0.1f);
        // Both loaders return the same plain rect texture for both states and no overlay, so a
        // press shows only as the darker tint.
        btn_resume = new Button(r, new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_rect;
            }
            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_rect;
            }
            @Override
            public Texture texture_overlay() {
                return null;
            }
        }, new EventListener() {
            @Override
            public void call() {
                // visible is inherited from Overlay; clearing it stops this overlay's menu from
                // drawing.
                visible = false;
            }
        });


        Rect r2 = new Rect(Gdx.graphics.getWidth() * 0.1f, Gdx.graphics.getHeight() * 0.55f, Gdx.graphics.getWidth() * 0.8f, Gdx.graphics.getHeight() * 0.1f);
        btn_back = new Button(r2, new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_rect;
            }
            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_rect;
            }
            @Override
            public Texture texture_overlay() {
                return null;
            }
        }, new EventListener() {
            @Override
            public void call() {
                // The overlay is hidden first, so it is already closed when the game handles the
                // back action.
                visible = false;
                game.backPressed();
            }
        });
    }

    public void update() {
        super.update();

    }

    public void render(SpriteBatch batch) {
        // Base rendering runs before the dimming layer, so the dim layer and the menu are drawn
        // over it.
        super.render(batch);


        if (visible) {
            batch.setColor(backgroundColor);
            batch.draw(Resources.getInstance().texture_rect, 0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            // Resets the tint so the title image is drawn in its own colours.
            batch.setColor(Color.WHITE);

            // The title is 80% of the width wide and 0.3 of that tall, so on a 1000 px wide screen
            // it is 800x240.
            batch.draw(Resources.getInstance().text_pause_title, Gdx.graphics.getWidth() * 0.1f, Gdx.graphics.getHeight() * 0.13f,
                        Gdx.graphics.getWidth() * 0.8f, Gdx.graphics.getWidth() * 0.8f * 0.3f);

            btn_resume.render(batch);
            btn_back.render(batch);
        }

    }

    public void dispose() {
        super.dispose();
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {


        // Both buttons are tested with the same point; their rects do not overlap, so at most one
        // of them fires.
        btn_resume.checkIfClicked(screenX, screenY);
        btn_back.checkIfClicked(screenX, screenY);

        return super.touchDown(screenX, screenY, pointer, button);
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return super.touchUp(screenX, screenY, pointer, button);
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return super.touchDragged(screenX, screenY, pointer);
    }

    public void backPressed() {
        super.backPressed();
    }
}
