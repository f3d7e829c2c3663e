/*
 * Application entry point. On create it builds the sprite batch, the shared resources, the scene
 * manager and the input handler. Each frame it updates and draws the active scene through the
 * manager, and on dispose it frees the batch, the scenes and the resources. The platform's
 * AdHandler is kept so the manager can show or hide ads for each scene.
 */
package com.calsanor.rota;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Engine.GameManager;
import com.calsanor.rota.Engine.InputHandler;
import com.calsanor.rota.Engine.SpriteBatchModified;
import com.calsanor.rota.Singleton.Resources;

public class Main extends ApplicationAdapter {

    SpriteBatch batch;
    public GameManager gameManager;
    public InputHandler inputHandler;

    public AdHandler adHandler;

    public Main(AdHandler adHandler)
    {
        this.adHandler = adHandler;
    }

    @Override
    public void create ()
    {
        batch = new SpriteBatchModified();
        Resources.getInstance();
        gameManager = new GameManager(this);
        inputHandler = new InputHandler(this);
        Gdx.input.setInputProcessor(inputHandler);
        // Catching the back key means it is delivered to the input handler rather than handled by
        // the system.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render ()
    {
        gameManager.update();
        gameManager.render(batch);
    }
	
	@Override
	public void dispose ()
    {
        System.out.println("DISPOSE");
        batch.dispose();
        gameManager.dispose();
        Resources.getInstance().dispose();
	}
}
