/*
 * Controls the looping music track owned by Resources through one shared instance, fetching the
 * track anew on each call and mapping a small integer level to a volume.
 */
package com.calsanor.rota.Singleton;

public class MusicPlayer {
    private static MusicPlayer ourInstance = new MusicPlayer();
    /**
     * The starting level is not applied to the track; volume changes only when setSoundLevel is
     * called.
     */
    private int soundLevel = 2;

    public static MusicPlayer getInstance() {
        return ourInstance;
    }

    public void start() {
        Resources.getInstance().music.play();
    }

    public void stop() {
        Resources.getInstance().music.stop();
    }

    public void setSoundLevel(int soundLevel) {
        this.soundLevel = soundLevel;
        Resources.getInstance().music.setVolume(getLevel()*.6f);
    }

    /**
     * Maps 0 to 0, 1 to 0.2 and 2 to 0.5, and any other level stays at 1; level 1 gives a track
     * volume of 0.2 * 0.6 = 0.12.
     */
    private float getLevel(){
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
