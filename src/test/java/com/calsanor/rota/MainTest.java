/*
 * Checks Main on the headless backend: which scene a first and a later launch open, the ad
 * visibility each scene asks for, Escape on the menu exiting, and dispose releasing assets and
 * resetting the Resources singleton.
 */
package com.calsanor.rota;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.calsanor.rota.Engine.GameManager;
import com.calsanor.rota.Singleton.Resources;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

class MainTest {

    @BeforeEach
    void start() {
        Headless.start();
    }

    @Test
    void firstLaunchOpensTheTutorialAndLaterLaunchesTheMenu() {
        // Headless.start cleared the preferences, so only the first launch opens the tutorial (4);
        // the second opens the menu (0).
        assertEquals(4, Headless.launch(mock(AdHandler.class)).gameManager.getActiveScene());
        assertEquals(0, Headless.launch(mock(AdHandler.class)).gameManager.getActiveScene());
    }

    @Test
    void adsHideOnTheBoardScreensAndShowOnTheOthers() {
        AdHandler ads = mock(AdHandler.class);
        GameManager manager = Headless.launch(ads).gameManager;
        // Visiting each of the seven scenes once gives exactly seven showAds calls, with ads
        // hidden only on scenes 1, 2 and 4.
        for (int scene = 0; scene < 7; scene++)
            manager.setActiveScene(scene);

        ArgumentCaptor<Boolean> shown = ArgumentCaptor.forClass(Boolean.class);
        verify(ads, times(7)).showAds(shown.capture());
        assertEquals(List.of(true, false, false, true, false, true, true), shown.getAllValues());
    }

    @Test
    void escapeOnTheMenuQuits() {
        Main main = Headless.launchToMenu();
        Application app = Gdx.app;
        // A mocked Gdx.app records the exit call, and finally puts the real one back for the other
        // tests.
        Gdx.app = mock(Application.class);
        try {
            main.inputHandler.keyDown(Input.Keys.ESCAPE);
            verify(Gdx.app).exit();
        } finally {
            Gdx.app = app;
        }
    }

    @Test
    void disposeReleasesTheAssetsAndResourcesReloadsAfterIt() {
        Main main = Headless.launchToMenu();
        Resources before = Resources.getInstance();
        Music music = mock(Music.class);
        before.music = music;

        // Disposing must release the shared music and drop the singleton, so getInstance then
        // builds a new Resources.
        main.dispose();

        verify(music).dispose();
        assertNotSame(before, Resources.getInstance());
    }
}
