/*
 * Walks the menu, difficulty picker, settings and attributions screens through InputHandler,
 * tapping each button's rect centre with Headless.tap and using Escape as back. After each step it
 * checks the active scene index: 0 menu, 1 single-player game, 2 two-player game, 3 picker, 5
 * settings, 6 attributions. The settings test puts mocked Music and Sound into Resources to check
 * stored and applied levels, and the last test mocks the batch to see which screen a fade draws.
 */
package com.calsanor.rota.Engine;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Engine.Scene.Scene;
import com.calsanor.rota.Game.Board.BoardS;
import com.calsanor.rota.AdHandler;
import com.calsanor.rota.Headless;
import com.calsanor.rota.Main;
import com.calsanor.rota.Singleton.Resources;
import com.calsanor.rota.Singleton.SoundPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static com.calsanor.rota.Headless.get;
import static com.calsanor.rota.Headless.scene;
import static com.calsanor.rota.Headless.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

class ScreensTest {

    Main main;
    GameManager manager;

    @BeforeEach
    void start() {
        Headless.start();
        // Every test starts on the menu, which only the second launch after cleared preferences
        // opens.
        main = Headless.launchToMenu();
        manager = main.gameManager;
    }

    @Test
    void mainMenuButtonsOpenPickerTwoPlayersAndSettings() {
        Scene menu = scene(manager, 0);
        // (5, 5) is on no menu button, so the scene stays 0.
        main.inputHandler.touchDown(5, 5, 0, 0);
        assertEquals(0, manager.getActiveScene());

        tap(main, get(menu, "btn_single"));
        assertEquals(3, manager.getActiveScene());
        // Escape leaves the picker, so the next tap can reach the menu's two-player button.
        main.inputHandler.keyDown(Input.Keys.ESCAPE);
        tap(main, get(menu, "btn_multi"));
        assertEquals(2, manager.getActiveScene());
        main.inputHandler.keyDown(Input.Keys.ESCAPE);
        tap(main, get(menu, "btn_settings"));
        assertEquals(5, manager.getActiveScene());
    }

    @Test
    void pickerStepsClampedAndPlayStartsSinglePlayerAtItsDepth() {
        // The arrows hold the depth between 3 and 7, and one left step from the picker's starting
        // depth gives 5.
        assertEquals(3, playFromPicker("btn_left", "btn_left", "btn_left"));
        assertEquals(7, playFromPicker("btn_right", "btn_right", "btn_right"));
        assertEquals(5, playFromPicker("btn_left"));

        tap(main, get(scene(manager, 0), "btn_single"));
        // Escape from the picker without Play goes straight back to the menu.
        main.inputHandler.keyDown(Input.Keys.ESCAPE);
        assertEquals(0, manager.getActiveScene());
    }

    /**
     * Opens the picker from the menu, taps the arrows and Play, then goes back to the menu; gives
     * the search depth that the game was started with.
     */
    private int playFromPicker(String... arrows) {
        Scene picker = scene(manager, 3);
        tap(main, get(scene(manager, 0), "btn_single"));
        for (String arrow : arrows)
            tap(main, get(picker, arrow));
        tap(main, get(picker, "btn_play"));
        assertEquals(1, manager.getActiveScene());
        main.inputHandler.keyDown(Input.Keys.ESCAPE);
        // The single-player scene's board is read after Escape and still holds the depth Play set.
        return ((BoardS) get(scene(manager, 1), "board")).difficulty;
    }

    @Test
    void settingsLevelsStepClampAndAreStoredAppliedAndRestored() {
        Music music = mock(Music.class);
        Sound click = mock(Sound.class);
        Resources.getInstance().music = music;
        Resources.getInstance().sound_btn_clicked = click;
        Scene settings = scene(manager, 5);

        tap(main, get(scene(manager, 0), "btn_settings"));
        // Three steps each way end with sound at 3 and music at 0, stored under the keys "sound"
        // and "music" and applied to the SoundPlayer and the music.
        for (int i = 0; i < 3; i++) {
            tap(main, get(settings, "btn_sound_right"));
            tap(main, get(settings, "btn_music_left"));
        }

        assertEquals(3, manager.getPrefs().getInteger("sound"));
        assertEquals(0, manager.getPrefs().getInteger("music"));
        assertEquals(3, SoundPlayer.getInstance().soundLevel);
        // Exactly one setVolume call on the way down is .2f * .6f, and music level 0 gives volume
        // 0.
        verify(music).setVolume(.2f * .6f);
        verify(music, atLeastOnce()).setVolume(0f);
        // Level 3 is the full step volume, and the click plays after the level changed.
        verify(click, atLeastOnce()).play(.7f);

        Music restarted = mock(Music.class);
        Resources.getInstance().music = restarted;
        // A fresh launch reads the stored levels back: the new music is started and set to volume
        // 0, and the sound level is still 3.
        Headless.launch(mock(AdHandler.class));
        assertEquals(3, SoundPlayer.getInstance().soundLevel);
        verify(restarted).setVolume(0f);
        verify(restarted).play();
    }

    @Test
    void attributionsReturnToSettingsAndSettingsToTheMenu() {
        Scene settings = scene(manager, 5);
        Scene attributions = scene(manager, 6);
        tap(main, get(scene(manager, 0), "btn_settings"));

        // Back from attributions, by its button or by Escape, lands on settings (5); only the
        // settings back button reaches the menu.
        tap(main, get(settings, "btn_attributions"));
        assertEquals(6, manager.getActiveScene());
        tap(main, get(attributions, "btn_back"));
        assertEquals(5, manager.getActiveScene());
        tap(main, get(settings, "btn_attributions"));
        main.inputHandler.keyDown(Input.Keys.ESCAPE);
        assertEquals(5, manager.getActiveScene());
        tap(main, get(settings, "btn_back"));
        assertEquals(0, manager.getActiveScene());
    }

    @Test
    void fadeDrawsTheOldScreenUntilHalfwayThenTheNewOne() throws InterruptedException {
        SpriteBatch batch = mock(SpriteBatch.class);
        Texture menuText = Resources.getInstance().text_single;
        Texture settingsText = Resources.getInstance().text_sound;

        // setActiveScene from the menu starts a fade: the first frame still draws the menu's
        // text_single and never the settings' text_sound.
        manager.setActiveScene(5);
        manager.update();
        manager.render(batch);
        verify(batch, atLeastOnce()).draw(eq(menuText), anyFloat(), anyFloat(), anyFloat(), anyFloat());
        verify(batch, never()).draw(eq(settingsText), anyFloat(), anyFloat(), anyFloat(), anyFloat());

        // Clearing the recorded calls makes the checks below see only the frame drawn after 200
        // ms, by which time only the settings screen is drawn.
        clearInvocations(batch);
        Thread.sleep(200);
        manager.update();
        manager.render(batch);
        verify(batch, never()).draw(eq(menuText), anyFloat(), anyFloat(), anyFloat(), anyFloat());
        verify(batch, atLeastOnce()).draw(eq(settingsText), anyFloat(), anyFloat(), anyFloat(), anyFloat());
    }
}
