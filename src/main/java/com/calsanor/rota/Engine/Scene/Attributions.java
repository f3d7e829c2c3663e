/*
 * Shows the title and an attribution text image, each drawn twice, with the copy in a second color
 * set slightly lower as a shadow, plus a back button. The button and the device back key both
 * flush preferences and return to the settings scene (index 5). Only touch down is acted on here,
 * and it goes only to the back button.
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

public class Attributions extends Scene
{
    final float text_width = 0.9f;
    int w, h;
    Button btn_back;

    public Attributions(GameManager manager)
    {
        super(manager);
        this.name = "Attributions";
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();

        // Back button: 0.6 of the width wide and starting at 0.2, so it is centered, placed low at
        // 0.86 of the height. Its height is taken from the width.
        Rect r7 = new Rect(w*0.2f, h*0.86f, w*0.6f, w*0.15f);
        btn_back = new Button(r7, new Button.TextureLoader() {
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
                return Resources.getInstance().text_back;
            }
        }, new EventListener() {
            @Override
            public void call() {
                println("Back btn pressed.");
                backPressed();
            }
        });
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);
        btn_back.render(batch);
        // The red copy is drawn first, 0.003 of the screen height lower, so the orange copy covers
        // all of it but a thin edge. The title's height is 0.30 of its width, which is 0.8 of the
        // screen width.
        batch.setColor(Colors.red_figure);
        batch.draw(Resources.getInstance().text_title ,Gdx.graphics.getWidth() * 0.1f , 0.133f * Gdx.graphics.getHeight(), Gdx.graphics.getWidth() * 0.8f , 0.30f * (Gdx.graphics.getWidth() * 0.8f));
        batch.setColor(Colors.orange);
        batch.draw(Resources.getInstance().text_title ,Gdx.graphics.getWidth() * 0.1f , 0.13f * Gdx.graphics.getHeight(), Gdx.graphics.getWidth() * 0.8f , 0.30f * (Gdx.graphics.getWidth() * 0.8f));
        batch.setColor(Colors.hole);
        // The text is 0.9 of the screen width and centered: its left edge is w*(1-0.9)/2, or 0.05
        // of the width.
        batch.draw(Resources.getInstance().text_attribution_name ,w * (1 - text_width)/2 , 0.403f * h, w * text_width , w * text_width * 0.23f);
        batch.setColor(Colors.orange);
        batch.draw(Resources.getInstance().text_attribution_name ,w * (1 - text_width)/2 , 0.4f * h, w * text_width , w * text_width * 0.23f);
    }

    @Override
    public void dispose() {
        super.dispose();
        btn_back.dispose();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        btn_back.checkIfClicked(screenX, screenY);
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

    @Override
    public void backPressed() {
        manager.getPrefs().flush();
        manager.setActiveScene(5);
        super.backPressed();
    }
}
