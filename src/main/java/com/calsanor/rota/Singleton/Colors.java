/*
 * Holds the game's shared palette as public static libGDX Color objects, each built from a packed
 * RGBA8888 int except hole, which is black at 20% alpha.
 */
package com.calsanor.rota.Singleton;

import com.badlogic.gdx.graphics.Color;

public class Colors {
    public static Color background = new Color(0xead8c2ff);
    public static Color red_figure = new Color(0x944343ff);
    public static Color blue_figure = new Color(0x354a75ff);
    public static Color red_figure_high = new Color(0xd91a1aff);
    public static Color blue_figure_high = new Color(0x1756d3ff);
    /**
     * Color objects are mutable, so changing one of these fields' components changes it for every
     * user of the palette.
     */
    public static Color hole = new Color(0,0,0,.2f);
    public static Color orange = new Color(0xeca414ff);
    public static Color orange_shadow = new Color(0xb37c0fff);
    public static Color green = new Color(0x508365ff);

}
