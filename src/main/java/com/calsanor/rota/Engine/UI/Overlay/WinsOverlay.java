/*
 * End-of-game overlay that dims the screen and shows a blue-wins or red-wins image tinted in that
 * side's colour. The public blueWins flag picks the image on each render.
 */
package com.calsanor.rota.Engine.UI.Overlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Singleton.Resources;

public class WinsOverlay extends Overlay {


    public boolean blueWins = true;
    private Color backgroundColor;
    private Color blueColor;
    private Color redColor;
    private int w, h;

    public WinsOverlay() {
        super();
        name = "WinsOverlay";

        backgroundColor = new Color(0f, 0f, 0f, 0.6f);
        blueColor = new Color(0f, 0f, 1f, 1.0f);
        redColor = new Color(1f, 0f, 0f, 1.0f);

        // Screen size is captured once here for the image layout, while the dim layer reads the
        // current size on each render.
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();
    }

    public void render(SpriteBatch batch) {

        if (visible) {
            batch.setColor(backgroundColor);
            batch.draw(Resources.getInstance().texture_rect, 0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

            if (blueWins) {
                batch.setColor(blueColor);
                // The image is 80% of the width wide and 0.67 of that tall, placed 10% in from the
                // left and at 30% of the height.
                batch.draw(Resources.getInstance().text_blue_wins, w * 0.1f, h * 0.3f, w * 0.8f, w * 0.8f * 0.67f);
            } else {
                batch.setColor(redColor);
                batch.draw(Resources.getInstance().text_red_wins, w * 0.1f, h * 0.3f, w * 0.8f, w * 0.8f * 0.67f);
            }
        }

    }

}
