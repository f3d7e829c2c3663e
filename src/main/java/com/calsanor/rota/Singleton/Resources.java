/*
 * Loads the textures, sounds, music and font the game uses into one shared instance and frees them
 * in dispose. The first instance is built when the class initializes, so libGDX must already be
 * running before anything touches Resources. After dispose, the next getInstance call builds a
 * fresh instance that reloads everything from the asset files, while references taken earlier
 * still point to the freed objects. The player classes in this package call getInstance on each
 * use, so they pick up the reloaded instance.
 */
package com.calsanor.rota.Singleton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Resources {
    /**
     * Built during class initialization, so the first use of the class loads every asset at once.
     */
    private static Resources ourInstance = new Resources();
    /**
     * Set only by dispose and cleared when getInstance replaces the freed instance.
     */
    private static boolean dispose_called = false;

    public static Resources getInstance() {
        // Rebuilding here rather than in dispose defers loading until something asks for assets
        // again.
        if(dispose_called){
            System.out.println("Reloaded Resourses");
            ourInstance = new Resources();
            dispose_called = false;
        }
        return ourInstance;
    }

    // Textures
    public Texture texture_badlogic = new Texture("textures/graphics/badlogic.jpg");
    public Texture texture_rect = new Texture("textures/graphics/rect.png");
    public Texture texture_circle = new Texture("textures/graphics/circle.png");
    public Texture texture_circle_smooth = new Texture("textures/graphics/circle_smooth.png");
    public Texture texture_button_blank = new Texture("textures/ui/button_blank.png");
    public Texture texture_button_blank_normal = new Texture("textures/ui/button_blank_normal.png");
    public Texture texture_button_blank_pressed = new Texture("textures/ui/button_blank_pressed.png");
    public Texture texture_arrow_left = new Texture("textures/ui/arrow_l.png");
    public Texture texture_arrow_right = new Texture("textures/ui/arrow_r.png");

    /**
     * Holds exactly four icons, sound_0 to sound_3; the constructor and dispose loop over its
     * length.
     */
    public Texture[] icon_sound = new Texture[4];

    /**
     * Each of these is loaded in the constructor and freed in dispose, so adding a texture means
     * adding it in both places or it will not be freed.
     */
    public Texture
            text_title,
            text_single,
            text_multi,
            text_pause,
            text_pause_title,
            text_blue_wins,
            text_red_wins,
            text_difficulty,
            text_easy,
            text_medium,
            text_hard,
            text_play,
            text_sound,
            text_back,
            text_htp,
            text_settings,
            text_music,
            text_attributions,
            text_attribution_name;

    /**
     * Sized to six pages in the constructor; both loops run over its length.
     */
    public Texture[] text_tut;

    // Sounds
    public Sound sound_btn_clicked, sound_placed_figure;

    // Music
    public Music music;

    // Fonts
    public BitmapFont font_main;

    /**
     * Field initializers above run before this body, so the texture_ fields are already loaded and
     * icon_sound already has its array when the loop fills it.
     */
    private Resources(){
        for(int i = 0; i < icon_sound.length; i++) icon_sound[i] = new Texture("textures/ui/sound/sound_"+i+".png");

        text_title = new Texture("textures/ui/title.png");
        text_single = new Texture("textures/ui/single.png");
        text_multi = new Texture("textures/ui/multi.png");
        text_pause = new Texture("textures/ui/pause.png");
        text_pause_title = new Texture("textures/ui/paused_white.png");
        text_blue_wins = new Texture("textures/ui/blue_wins.png");
        text_red_wins = new Texture("textures/ui/red_wins.png");
        text_difficulty = new Texture("textures/ui/text_difficulty.png");
        text_easy = new Texture("textures/ui/text_easy.png");
        text_medium = new Texture("textures/ui/text_medium.png");
        text_hard = new Texture("textures/ui/text_hard.png");
        text_play = new Texture("textures/ui/text_play.png");
        text_sound = new Texture("textures/ui/text_sound.png");
        text_back = new Texture("textures/ui/text_back.png");
        text_htp = new Texture("textures/ui/text_htp.png");
        text_settings = new Texture("textures/ui/text_settings.png");
        text_music = new Texture("textures/ui/text_music.png");
        text_attributions = new Texture("textures/ui/text_attributions.png");
        text_attribution_name = new Texture("textures/ui/text_attributions_name.png");
        text_tut = new Texture[6];
        // Loads files tut_0.png through tut_5.png, one per slot.
        for(int i = 0; i < text_tut.length; i++) text_tut[i] = new Texture("textures/ui/tutorial/tut_"+i+".png");

        // Sounds
        sound_btn_clicked = Gdx.audio.newSound(Gdx.files.internal("sounds/button_clicked.wav"));
        sound_placed_figure = Gdx.audio.newSound(Gdx.files.internal("sounds/place.wav"));
        // Music
        music = Gdx.audio.newMusic(Gdx.files.internal("music/Puzzle-Game-2_Looping.mp3"));
        // Looping is set once here, so the track repeats for as long as it plays and callers never
        // need to restart it.
        music.setLooping(true);

        // Fonts
        font_main = new BitmapFont(Gdx.files.internal("font/font_rota.fnt"));
    }
    /**
     * Frees every asset this instance loaded, in the same groups as the constructor, then flags
     * the class so getInstance will replace this instance.
     */
    public void dispose(){
        System.out.println("Resources Disposed!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        texture_badlogic.dispose();
        texture_rect.dispose();
        texture_circle.dispose();
        texture_circle_smooth.dispose();
        texture_button_blank.dispose();
        texture_button_blank_normal.dispose();
        texture_button_blank_pressed.dispose();
        texture_arrow_left.dispose();
        texture_arrow_right.dispose();

        for(int i=0;i<icon_sound.length;i++) icon_sound[i].dispose();

        text_title.dispose();
        text_single.dispose();
        text_multi.dispose();
        text_pause.dispose();
        text_pause_title.dispose();
        text_blue_wins.dispose();
        text_red_wins.dispose();
        text_difficulty.dispose();
        text_easy.dispose();
        text_medium.dispose();
        text_hard.dispose();
        text_play.dispose();
        text_sound.dispose();
        text_back.dispose();
        text_htp.dispose();
        text_settings.dispose();
        text_music.dispose();
        text_attributions.dispose();
        text_attribution_name.dispose();

        for(int i = 0; i < text_tut.length; i++) text_tut[i].dispose();

        sound_btn_clicked.dispose();
        sound_placed_figure.dispose();

        music.dispose();

        font_main.dispose();

        // Set last, after every asset is freed, so the next getInstance call builds a new
        // instance.
        dispose_called = true;
    }
}
