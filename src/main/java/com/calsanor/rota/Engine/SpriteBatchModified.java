package com.calsanor.rota.Engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A SpriteBatch in screen pixels with y growing downwards, the same coordinates as touch input.
 */
public class SpriteBatchModified extends SpriteBatch {

    public SpriteBatchModified() {
        super();
        getProjectionMatrix().setToOrtho(0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0, 1);
    }

    /**
     * Flips the texture vertically, so it stays upright under the y-down projection.
     */
    @Override
    public void draw(Texture texture, float x, float y, float width, float height) {
        draw(texture, x, y, width, height, 0, 0, texture.getWidth(), texture.getHeight(), false, true);
    }
}
