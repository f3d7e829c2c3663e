/*
 * Draws one board hole as a tinted circle at a fixed screen position; i and j stay -1 until
 * setCoords gives the hole its grid cell.
 */
package com.calsanor.rota.Game.Board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Singleton.Colors;
import com.calsanor.rota.Singleton.Resources;

public class Hole {
    public int i = -1;
    public int j = -1;
    float x,y;
    float r;
    public Hole(float x, float y){
        this.x = x;
        this.y = y;
        // The radius is a twentieth of the screen width, e.g. 54 pixels on a 1080-pixel-wide
        // screen, so the drawn circle is 108 pixels across.
        r = Gdx.graphics.getWidth()/20f;
    }
    public void render(SpriteBatch b){
        b.setColor(Colors.hole);
        // The texture fills the square of side 2r centred on (x, y); the colour set on the batch
        // above stays in effect for later draws on that batch.
        b.draw(Resources.getInstance().texture_circle_smooth,x-r,y-r,2*r,2*r);
    }

    public void setCoords(int i, int j){
        this.i = i;
        this.j = j;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
