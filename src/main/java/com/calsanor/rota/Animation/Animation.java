/*
 * Tracks a progress value t that runs from 0 to 1 over the given number of milliseconds after
 * start(), or from 1 to 0 when reversed, and blends two values by it, either linearly or with a
 * cosine ease. Before start() or after reset(), t stays at its starting end. Once the duration has
 * passed, each update() calls onEnded.
 */
package com.calsanor.rota.Animation;

import com.calsanor.rota.Engine.UI.EventListener;

public class Animation
{
    private long startTime;
    private long duration;

    public boolean reversed = false;

    private float t;

    public EventListener onEnded;

    public Animation(long duration)
    {
        this.duration = duration;
        this.startTime = -1;
    }

    public void start()
    {
        startTime = System.currentTimeMillis();
    }

    public void reset()
    {
        startTime = -1;
    }

    public void update()
    {
        if(System.currentTimeMillis()-startTime >= duration && startTime != -1)
        {
            if(onEnded != null)
                onEnded.call();
        }
    }

    public float getT()
    {
        float t;
        if(startTime == -1)
            t = reversed?1:0;
        else
        {
            t = (float)(System.currentTimeMillis()-startTime) / (float)duration;
            if(reversed) t = 1-t;
            t = clamp01(t);
        }
        return t;
    }

    public float lerp(float a, float b)
    {
        float t = getT();
        return (1-t)*a + t*b;
    }

    public float lerpAD(float a, float b)
    {
        // Cosine ease: t of 0, 0.5 and 1 map to 0, 0.5 and 1, changing slowly near both ends.
        float t = (float)(Math.cos(Math.PI * (getT() - 1)) * 0.5 + 0.5);
        return (1-t)*a + t*b;
    }

    private float clamp01(float a)
    {
        if(a < 0) a = 0;
        else if(a > 1) a = 1;
        return a;
    }
}
