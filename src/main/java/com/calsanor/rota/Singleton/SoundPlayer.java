/*
 * Plays the button-click and figure-placed sounds held by Resources through one shared instance,
 * at 0.7 times a volume taken from the public soundLevel field.
 */
package com.calsanor.rota.Singleton;

public class SoundPlayer {
    /**
     * Public and read on every play, so a change takes effect at the next sound with no setter
     * call.
     */
    public int soundLevel = 2;
    private static SoundPlayer ourInstance = new SoundPlayer();

    public static SoundPlayer getInstance() {
        return ourInstance;
    }

    public void figurePlaced(){
        Resources.getInstance().sound_placed_figure.play(0.7f * getVolume());
    }
    public void buttonClicked(){
        Resources.getInstance().sound_btn_clicked.play(0.7f*getVolume());
    }

    /**
     * Same mapping as MusicPlayer.getLevel: 0 gives 0, 1 gives 0.2, 2 gives 0.5, others 1; level 2
     * plays at 0.7 * 0.5 = 0.35.
     */
    private float getVolume(){
        float level = 1;
        switch(soundLevel){
            case 0:
                level = .0f;
                break;
            case 1:
                level = .2f;
                break;
            case 2:
                level = .5f;
                break;
        }
        return level;
    }
}
