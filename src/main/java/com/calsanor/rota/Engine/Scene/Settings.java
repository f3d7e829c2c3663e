/*
 * Settings scene for two volume levels, sound and music. Each is an integer from 0 to 3 that a
 * pair of arrow buttons moves down or up, and further buttons switch to other scenes or go back.
 * The constructor loads both levels from the manager's preferences and lays every widget out from
 * the screen size read once. Each level change clamps the value, pushes it to SoundPlayer or
 * MusicPlayer, writes it to the preferences and flushes. render draws shadowed labels, the buttons
 * and one icon per level, picked by indexing icon_sound with that level. touchDown offers every
 * touch to all seven buttons before the base scene.
 */
package com.calsanor.rota.Engine.Scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Engine.GameManager;
import com.calsanor.rota.Engine.UI.Button;
import com.calsanor.rota.Engine.UI.EventListener;
import com.calsanor.rota.Engine.UI.Rect;
import com.calsanor.rota.Singleton.Colors;
import com.calsanor.rota.Singleton.MusicPlayer;
import com.calsanor.rota.Singleton.Resources;
import com.calsanor.rota.Singleton.SoundPlayer;

public class Settings extends Scene {

    /**
     * States of the music and sound levels.
     */
    int sound = 2;
    int music = 2;

    /**
     * Label width as a fraction of screen width, shared by the sound and music labels; their
     * height is 0.23 of that width.
     */
    final float text_width = 0.5f;

    /**
     * width and height shorthand for screen dimensions.
     */
    int w, h;

    /**
     * Child widgets of the scene.
     */
    Button btn_sound_left;
    Button btn_sound_right;

    Button btn_music_left;
    Button btn_music_right;

    Button btn_attributions;
    Button btn_htp;
    Button btn_back;

    /**
     * Initializes  variables and interactable objects.
     * @param manager reference to GameManager
     */
    public Settings(GameManager manager) {
        super(manager);
        name = "Settings";

        // Saved levels replace the field defaults. The fallback 2 matches those defaults, so with
        // nothing saved both levels start at 2. The levels must stay within 0–3 because render
        // uses them as indexes into icon_sound.
        sound = manager.getPrefs().getInteger("sound", 2);
        music = manager.getPrefs().getInteger("music", 2);

        // w and h are assigned only here, so every rectangle and every draw in render uses the
        // size at construction time.
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();

        // Initial state of the left sound button
        Rect r = new Rect(0.1f*w, 0.16f*h, 0.13f*w, 0.15f*w*1.14f);
        // Arrow buttons use one texture for both normal and pressed and have no overlay. Their
        // height is 0.15w × 1.14 = 0.171w, tied to width; at w = 1000 that is 171 px, with the
        // sound arrows 130 px wide and the music arrows 150 px.
        btn_sound_left = new Button(r, new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_arrow_left;
            }

            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_arrow_left;
            }

            @Override
            public Texture texture_overlay() {
                return null;
            }
        }, new EventListener() {
            @Override
            public void call() {
                println("L sound btn pressed.");
                down_sound();
            }
        });

        // Initial state of the right sound button
        Rect r2 = new Rect(0.75f*w, 0.16f*h, 0.13f*w, 0.15f*w*1.14f);
        btn_sound_right = new Button(r2, new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_arrow_right;
            }

            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_arrow_right;
            }

            @Override
            public Texture texture_overlay() {
                return null;
            }
        }, new EventListener() {
            @Override
            public void call() {
                println("R sound btn pressed.");
                up_sound();
            }
        });

        // Initial state of the left music button
        Rect r3 = new Rect(0.1f*w, 0.42f*h, 0.15f*w, 0.15f*w*1.14f);
        btn_music_left = new Button(r3, new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_arrow_left;
            }

            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_arrow_left;
            }

            @Override
            public Texture texture_overlay() {
                return null;
            }
        }, new EventListener() {
            @Override
            public void call() {
                println("L music btn pressed.");
                down_music();
            }
        });

        // Initial state of the right music button
        Rect r4 = new Rect(0.75f*w, 0.42f*h, 0.15f*w, 0.15f*w*1.14f);
        btn_music_right = new Button(r4, new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_arrow_right;
            }

            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_arrow_right;
            }

            @Override
            public Texture texture_overlay() {
                return null;
            }
        }, new EventListener() {
            @Override
            public void call() {
                println("R music btn pressed.");
                up_music();
            }
        });

        // Initial state of the attributions button
        Rect r5 = new Rect(0.2f*w, 0.58f*h, 0.6f*w, 0.2f*w);
        // The scene buttons also take their height from width (0.2w here, 0.15w for back), while
        // their rows sit at 0.58h, 0.7h and 0.86h of the height.
        btn_attributions = new Button(r5, new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_button_blank_normal;
            }

            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_button_blank_pressed;
            }

            @Override
            public Texture texture_overlay() {
                return Resources.getInstance().text_attributions;
            }
        }, new EventListener() {
            @Override
            public void call() {
                println("attributions btn pressed.");
                manager.setActiveScene(6);
            }
        });

        // initial state of the how to play button
        Rect r6 = new Rect(0.2f*w, 0.7f*h, 0.6f*w, 0.2f*w);
        btn_htp = new Button(r6, new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_button_blank_normal;
            }

            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_button_blank_pressed;
            }

            @Override
            public Texture texture_overlay() {
                return Resources.getInstance().text_htp;
            }
        }, new EventListener() {
            @Override
            public void call() {
                println("htp btn pressed.");
                manager.setActiveScene(4);
            }
        });

        // Initial rectangle state of the back button
        Rect r7 = new Rect(0.2f*w, 0.86f*h, 0.6f*w, 0.15f*w);
        btn_back = new Button(r7, new Button.TextureLoader() {
            @Override
            public Texture texture_normal() {
                return Resources.getInstance().texture_button_blank_normal;
            }

            @Override
            public Texture texture_pressed() {
                return Resources.getInstance().texture_button_blank_pressed;
            }

            @Override
            public Texture texture_overlay() {
                return Resources.getInstance().text_back;
            }
        }, new EventListener() {
            @Override
            public void call() {
                println("Back btn pressed.");
                // Routes through backPressed, so tapping Back and the device back key share the
                // same flush and scene switch.
                backPressed();
            }
        });
    }

    /**
     * Renders the buttons and the text into the SpriteBatch.
     * @param batch Context to draw into
     */
    @Override
    public void render(SpriteBatch batch) {
        // Draw order is labels, then buttons, then icons, so the icons are painted over anything
        // beneath them.
        super.render(batch);

        // Draw sound text
        batch.setColor(Colors.hole);
        // x = w*0.5/2 = 0.25w with width 0.5w, so the label spans 0.25w to 0.75w and is centered.
        // The hole-tinted copy sits 0.003h off the orange one to form a shadow.
        batch.draw(Resources.getInstance().text_sound, w*0.5f/2f, h*0.043f,
                w*text_width, w*text_width*0.23f);

        batch.setColor(Colors.orange);
        batch.draw(Resources.getInstance().text_sound, w*0.5f/2f, h*0.04f,
                w*text_width, w*text_width*0.23f);

        // Draw music text
        batch.setColor(Colors.hole);
        // The music label uses the same two-layer pattern, 0.26h further along the y axis.
        batch.draw(Resources.getInstance().text_music, w*0.5f/2f, h*0.303f,
                w*text_width, w*text_width*0.23f);

        batch.setColor(Colors.orange);
        batch.draw(Resources.getInstance().text_music, w*0.5f/2f, h*0.3f,
                w*text_width, w*text_width*0.23f);

        // Draw Buttons
        btn_sound_left.render(batch);
        btn_sound_right.render(batch);
        btn_music_left.render(batch);
        btn_music_right.render(batch);
        btn_back.render(batch);
        btn_htp.render(batch);
        btn_attributions.render(batch);

        // Draw Icons
        batch.setColor(Colors.hole);
        // Centers the 0.2w icon on the sound arrows. The arrow rectangle starts at y 0.16h and is
        // 0.171w high, so its middle is 0.16h + 0.0855w; half the icon (0.1w) is then subtracted.
        // At w = 1000 and h = 2000 this shadow copy lands at 85.5 + 326 - 100 = 311.5, and the
        // front copy at 305.5. x 0.4w with width 0.2w also centers it horizontally.
        batch.draw(Resources.getInstance().icon_sound[sound], 0.4f*w, w*0.0855f+h*0.163f-w*0.2f/2, w*0.2f, w*0.2f);
        // White leaves the front icon untinted; the batch stays white after render returns.
        batch.setColor(Color.WHITE);
        batch.draw(Resources.getInstance().icon_sound[sound], 0.4f*w, w*0.0855f+h*0.160f-w*0.2f/2, w*0.2f, w*0.2f);

        batch.setColor(Colors.hole);
        // The music level also indexes the icon_sound array, centered the same way on the music
        // arrows at 0.42h.
        batch.draw(Resources.getInstance().icon_sound[music], 0.4f*w, w*0.0855f+h*0.423f-w*0.2f/2, w*0.2f, w*0.2f);
        batch.setColor(Color.WHITE);
        batch.draw(Resources.getInstance().icon_sound[music], 0.4f*w, w*0.0855f+h*0.420f-w*0.2f/2, w*0.2f, w*0.2f);
    }

    /**
     * Disposes of the scene and its buttons.
     */
    @Override
    public void dispose() {
        super.dispose();

        btn_sound_left.dispose();
        btn_sound_right.dispose();
        btn_music_left.dispose();
        btn_music_right.dispose();
        btn_back.dispose();
        btn_htp.dispose();
        btn_attributions.dispose();
    }

    /**
     * Checks if any of the interactable components recognize the screen being touched.
     */
    @Override
    public boolean touchDown (int screenX, int screenY, int pointer, int button) {
        // Each of the seven buttons tests the same position in turn; the checks do not stop after
        // one button reports a hit.
        btn_sound_left.checkIfClicked(screenX, screenY);
        btn_sound_right.checkIfClicked(screenX, screenY);

        btn_music_left.checkIfClicked(screenX, screenY);
        btn_music_right.checkIfClicked(screenX, screenY);

        btn_back.checkIfClicked(screenX, screenY);
        btn_htp.checkIfClicked(screenX, screenY);
        btn_attributions.checkIfClicked(screenX, screenY);

        // Delegates to the base scene so its own touch handling still runs after the buttons.
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return super.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return super.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public void backPressed() {
        // Each level change already flushes, so this writes out any other preference puts still
        // pending before the scene is left.
        manager.getPrefs().flush();
        // The switch to scene index 0 happens before the base handler runs.
        manager.setActiveScene(0);
        super.backPressed();
    }

    /**
     * Raises the sound level.
     */
    private void up_sound() {
        // At 3 a press computes 4 and clamps back to 3, then still rewrites and flushes the same
        // value.
        sound++;
        if(sound > 3) sound = 3;

        // Sets the singleton
        SoundPlayer.getInstance().soundLevel = sound;

        // puts it in the prefs & stores it to persistent memory.
        manager.getPrefs().putInteger("sound", sound);
        // Flushing on every press writes the level to storage at once, so it persists even if
        // backPressed is never reached.
        manager.getPrefs().flush();
    }

    /**
     * Lowers the sound level.
     */
    private void down_sound() {
        // At 0 a press gives -1, clamps back to 0, and the 0 is still saved.
        sound--;
        if(sound < 0) sound = 0;

        // Sets the singleton
        SoundPlayer.getInstance().soundLevel = sound;

        // puts it in the prefs & stores it to persistent memory.
        manager.getPrefs().putInteger("sound", sound);
        manager.getPrefs().flush();
    }

    /**
     * Raises the music level.
     */
    private void up_music() {
        music++;
        if(music > 3) music = 3;

        // Music goes through a setter, while the sound level is assigned straight to a SoundPlayer
        // field.
        MusicPlayer.getInstance().setSoundLevel(music);

        // puts it in the prefs & stores it to persistent memory.
        manager.getPrefs().putInteger("music", music);
        manager.getPrefs().flush();
    }

    /**
     * Lowers the music level.
     */
    private void down_music() {
        music--;
        if(music < 0) music = 0;

        // The same clamp-then-persist steps as up_music, bounded at 0 instead of 3.
        MusicPlayer.getInstance().setSoundLevel(music);

        // puts it in the prefs & stores it to persistent memory.
        manager.getPrefs().putInteger("music", music);
        manager.getPrefs().flush();
    }
}
