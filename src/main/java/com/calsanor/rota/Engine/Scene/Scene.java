/*
 * Base of the scenes a GameManager holds: each keeps the manager it was built with, and a subclass
 * overrides only the hooks it needs. The touch hooks answer false, so a touch the scene ignores
 * reports as not consumed.
 */
package com.calsanor.rota.Engine.Scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Engine.GameManager;

/**
 * Base of every screen that GameManager switches between. Every hook does nothing by default.
 */
public abstract class Scene
{
    /**
     * Set once in the constructor; subclasses reach the manager through it.
     */
    protected GameManager manager;
    public String name;

    public Scene(GameManager manager)
    {
        this.manager = manager;
    }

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

    protected void println(String text) {
        System.out.println(text);
    }
}
