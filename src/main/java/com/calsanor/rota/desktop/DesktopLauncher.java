/*
 * Opens a 480 by 800 portrait window through the LWJGL3 backend, the same screen size the headless
 * tests mock, and runs Main with an ad handler that only prints each request.
 */
package com.calsanor.rota.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.calsanor.rota.Main;

/**
 * Starts the game in a portrait desktop window.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Rota");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new Main(new AdHandlerStub()), config);
    }
}
