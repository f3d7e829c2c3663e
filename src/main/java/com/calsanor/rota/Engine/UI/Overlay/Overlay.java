package com.calsanor.rota.Engine.UI.Overlay;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base of a layer drawn over a scene; the scene decides when it is visible.
 */
public class Overlay {
    public boolean visible = false;
    public String name;

    public void update() {
    }

    public void render(SpriteBatch batch) {
    }

    public void dispose() {
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    public void backPressed() {
    }
}
