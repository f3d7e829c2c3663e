/*
 * Draws a tinted rectangular button with an optional centred overlay icon and its shadow, and runs
 * a callback when a touch lands inside it. The constructor fits the overlay into the button once,
 * keeping the texture's aspect ratio, and stores that box relative to the button's corner. render
 * then adds the button's position to it. A click sets a countdown that makes the next render calls
 * show the pressed texture in the dark colour.
 */
package com.calsanor.rota.Engine.UI;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Singleton.Colors;
import com.calsanor.rota.Singleton.SoundPlayer;

public class Button {

    Rect rect;
    TextureLoader loader;
    EventListener onClicked;
    public Color color;
    public Color colorDark;
    Rect overlay;


    /**
     * Supplies the textures that render reads on each call; a null overlay turns off both icon
     * fitting and icon drawing.
     */
    public static interface TextureLoader {
        public Texture texture_normal();
        public Texture texture_pressed();
        public Texture texture_overlay();
    }

    public Button(Rect _rect, TextureLoader _loader, EventListener _clicked) {
        rect = _rect;
        loader = _loader;
        onClicked = _clicked;
        color = Colors.orange;
        colorDark = Colors.orange_shadow;

        // overlay stays null when there is no overlay texture, and render relies on this by
        // testing the same condition before it touches overlay.
        if (loader.texture_overlay() != null) {
            float r = 0.8f;
            float rectAspect = rect.w / rect.h;
            float textureAspect = (float) loader.texture_overlay().getWidth() / (float) loader.texture_overlay().getHeight();


           // Fits 80% of the limiting side and centres the other side. Example: a 100x50 rect with
           // a square texture gives aspects 2 > 1, so h = 40, w = 40, x = 30 and y = 5.
           if (rectAspect > textureAspect) {
               System.out.println("based on height");
               float h = r * rect.h;
               float w = h * textureAspect;
               float x = (rect.w - w) / 2f;
               float y = rect.h * 0.1f;
               overlay = new Rect(x, y, w, h);
           } else {
               System.out.println("based on width");
               float w = r * rect.w;
               float h = w/textureAspect;
               float x = rect.w * 0.1f;
               float y = (rect.h - h) / 2f;
               overlay = new Rect(x, y, w, h);
           }

        }

    }

    /**
     * Render calls left that show the pressed look; render lowers it by one on each call.
     */
    int pressed = 0;
    public void render(SpriteBatch batch) {
        batch.setColor(pressed > 0 ? colorDark : color);
        if (pressed > 0) {
            batch.draw(loader.texture_pressed(), rect.x, rect.y, rect.w, rect.h);
            pressed--;
        } else {
            batch.draw(loader.texture_normal(), rect.x, rect.y, rect.w, rect.h);
        }

        if (loader.texture_overlay() != null) {

            // The shadow offset scales with screen width, so it keeps the same proportion at any
            // resolution.
            float shadow_offset_y = Gdx.graphics.getWidth() * 0.007f;
            batch.setColor(Colors.hole);
            batch.draw(loader.texture_overlay(), rect.x + overlay.x, rect.y + overlay.y + shadow_offset_y, overlay.w, overlay.h);

            batch.setColor(Color.WHITE);
            batch.draw(loader.texture_overlay(), rect.x + overlay.x, rect.y + overlay.y, overlay.w, overlay.h);
        }
    }

    public boolean checkIfClicked(int x, int y) {
        boolean clicked = rect.contains(x ,y);
        System.out.println("Check " + clicked);
        if (clicked) {
            onClicked.call();
            // Shows the pressed texture for the next ten render calls.
            pressed = 10;
            SoundPlayer.getInstance().buttonClicked();
        }
        return clicked;
    }

    public void dispose() {

    }
}
