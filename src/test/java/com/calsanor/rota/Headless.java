package com.calsanor.rota;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.calsanor.rota.Engine.GameManager;
import com.calsanor.rota.Engine.Scene.Scene;
import com.calsanor.rota.Engine.UI.Rect;
import org.mockito.stubbing.Answer;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * libGDX's headless backend with a mocked GL20 and a 480x800 portrait screen, for the tests.
 */
public final class Headless {

    /**
     * Starts the backend once and clears the test preferences, so the next launch is a first one.
     */
    public static void start() {
        if (Gdx.app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.preferencesDirectory = ".prefs/rota-tests/";
            new HeadlessApplication(new ApplicationAdapter() {}, config);

            // Shaders compile and programs link, so a SpriteBatch can be built on the mock.
            GL20 gl = mock(GL20.class);
            Answer<Void> success = call -> {
                call.<IntBuffer>getArgument(2).put(0, 1);
                return null;
            };
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
            doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
            Gdx.gl = Gdx.gl20 = gl;

            Graphics graphics = mock(Graphics.class);
            when(graphics.getWidth()).thenReturn(480);
            when(graphics.getHeight()).thenReturn(800);
            Gdx.graphics = graphics;
        }
        Gdx.app.getPreferences("GAME_PREFS").clear();
        Gdx.app.getPreferences("GAME_PREFS").flush();
    }

    /**
     * Starts the game as the launcher does.
     */
    public static Main launch(AdHandler ads) {
        Main main = new Main(ads);
        main.create();
        return main;
    }

    /**
     * The main menu, as the second launch opens it.
     */
    public static Main launchToMenu() {
        launch(mock(AdHandler.class));
        return launch(mock(AdHandler.class));
    }

    public static <T extends Scene> T scene(GameManager manager, int index) {
        Scene[] scenes = get(manager, "scenes");
        return (T) scenes[index];
    }

    /**
     * Touches the centre of a button, as a finger would.
     */
    public static void tap(Main main, Object button) {
        Rect r = get(button, "rect");
        main.inputHandler.touchDown((int) (r.x + r.w / 2), (int) (r.y + r.h / 2), 0, 0);
        main.inputHandler.touchUp((int) (r.x + r.w / 2), (int) (r.y + r.h / 2), 0, 0);
    }

    /**
     * Reads a field that the game keeps to itself or to its package.
     */
    public static <T> T get(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
