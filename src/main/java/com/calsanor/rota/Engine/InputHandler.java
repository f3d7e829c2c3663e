package com.calsanor.rota.Engine;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.calsanor.rota.Main;

/**
 * Hands touches to the GameManager and the back key to its backPressed.
 */
public class InputHandler extends InputAdapter {

    private Main main;

    public InputHandler(Main main) {
        this.main = main;
    }

    @Override
    public boolean keyDown(int keycode) {
        // The desktop has no back key, so Escape stands in for it.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            main.gameManager.backPressed();
            return true;
        }
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return main.gameManager.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return main.gameManager.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return main.gameManager.touchDragged(screenX, screenY, pointer);
    }
}
