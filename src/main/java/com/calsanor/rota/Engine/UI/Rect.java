package com.calsanor.rota.Engine.UI;

/**
 * Screen rectangle in pixels; y grows downwards like touch input.
 */
public class Rect {
    public float x, y, w, h;

    public Rect(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    /**
     * The right and bottom edges are left out, so rectangles that touch never share a point.
     */
    public boolean contains(float x, float y) {
        return x >= this.x && x < this.x + w && y >= this.y && y < this.y + h;
    }
}
