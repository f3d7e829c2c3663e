/*
 * Owns the seven scenes and routes each frame's update, drawing and input to one of them, with a
 * 250 ms fade to black between scenes. setActiveScene records the outgoing scene and restarts the
 * fade. For the first half of the fade, update and render use the outgoing scene and then the new
 * one, while touch and back events always go to the new one. The constructor also picks the
 * opening scene from stored preferences, applies the saved sound and music levels and starts the
 * music.
 */
package com.calsanor.rota.Engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Animation.Animation;
import com.calsanor.rota.Engine.Scene.Attributions;
import com.calsanor.rota.Engine.Scene.DifficultyPicker;
import com.calsanor.rota.Engine.Scene.GameM;
import com.calsanor.rota.Engine.Scene.GameS;
import com.calsanor.rota.Engine.Scene.MainMenu;
import com.calsanor.rota.Engine.Scene.Scene;
import com.calsanor.rota.Engine.Scene.Settings;
import com.calsanor.rota.Engine.Scene.Tutorial;
import com.calsanor.rota.Main;
import com.calsanor.rota.Singleton.Colors;
import com.calsanor.rota.Singleton.MusicPlayer;
import com.calsanor.rota.Singleton.Resources;
import com.calsanor.rota.Singleton.SoundPlayer;

public class GameManager
{

    /**
     * Both hold indexes into scenes. The constructor sets them to the same opening scene, so the
     * first frames draw it with no fade.
     */
    private int active_scene = -1;
    private int pre_scene = -1;
    private Scene[] scenes;
    private Main main;

    private Animation anim;

    public Preferences prefs;

    private int w,h;

    public GameManager(Main main)
    {

        this.main = main;
        scenes = new Scene[7];

        scenes[0] = new MainMenu(this); //Main menu scene
        scenes[1] = new GameS(this); //Single player game scene
        scenes[2] = new GameM(this); //Multi player game scene
        scenes[3] = new DifficultyPicker(this); //Difficulty picker scene
        scenes[4] = new Tutorial(this); //Tutorial scene
        scenes[5] = new Settings(this); //Settings scene
        scenes[6] = new Attributions(this); //Attributions scene


        // With no "first" key stored yet, the tutorial (index 4) opens; later launches open the
        // main menu (index 0). The flush below makes the key persist.
        if(!getPrefs().contains("first"))
        {
            getPrefs().putBoolean("first", false);
            active_scene = 4;
        }
        else
            active_scene = 0;

        getPrefs().flush();
        pre_scene = active_scene;

        anim = new Animation(250);

        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();

        SoundPlayer.getInstance().soundLevel = getPrefs().getInteger("sound",2);
        MusicPlayer.getInstance().setSoundLevel(getPrefs().getInteger("music", 2));
        MusicPlayer.getInstance().start();
    }

    public boolean setActiveScene(int i)
    {
        // This runs before the range check, so ads are switched even for an index that is then
        // refused.
        ShowAdsCheck(i);
        if(i < 0 || i >= scenes.length)
            return false;
        else
        {
            pre_scene = active_scene;
            active_scene = i;
            System.out.println("Current Active Scene : " + scenes[active_scene].name);
            anim.reset();
            anim.start();
            return true;
        }
    }

    private void ShowAdsCheck(int s)
    {
        // The board screens (single player, two players, tutorial) reach the bottom edge, so ads
        // hide there.
        main.adHandler.showAds(s != 1 && s != 2 && s != 4);
    }

    public int getActiveScene()
    {
        return active_scene;
    }

    public void update()
    {
        float a = anim.getT();

        if(a < 0.5)
            scenes[pre_scene].update();
        else
            scenes[active_scene].update();
    }

    public void render(SpriteBatch batch)
    {
        Gdx.gl.glClearColor(Colors.background.r, Colors.background.g, Colors.background.b, Colors.background.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        float a = anim.getT();
        if(a < 0.5)
            scenes[pre_scene].render(batch);
        else
            scenes[active_scene].render(batch);

        // Overlay alpha follows sin(t*pi): 0 at the start, fully black at t = 0.5 (125 ms), which
        // is exactly when drawing switches to the new scene, and back to 0 at the end.
        a = (float) Math.sin(a*Math.PI);
        batch.setColor(new Color(0,0,0,a));
        batch.draw(Resources.getInstance().texture_rect,0,0,w,h);

        batch.end();
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        // Input is not held back during a fade; the new scene gets it at once, and false is
        // returned whatever the scene does.
        scenes[active_scene].touchDown(screenX,screenY,pointer,button);
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        scenes[active_scene].touchUp(screenX,screenY,pointer,button);
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
        scenes[active_scene].touchDragged(screenX,screenY,pointer);
        return false;
    }

    public void backPressed()
    {
        scenes[active_scene].backPressed();
    }

    public void dispose()
    {
        for(int i = 0 ; i < scenes.length ; i++)
        {
            scenes[i].dispose();
        }
    }

    /**
     * The single player scene maps dif to a board difficulty before it becomes active.
     */
    public void startSingle(int dif)
    {
        ((GameS) scenes[1]).setDif(dif);
        setActiveScene(1);
    }

    public Preferences getPrefs()
    {
        // Preferences are opened lazily, on the first call; the constructor makes that call before
        // anything else reads prefs.
        if(prefs == null)
            prefs = Gdx.app.getPreferences("GAME_PREFS");
        return prefs;
    }
}
