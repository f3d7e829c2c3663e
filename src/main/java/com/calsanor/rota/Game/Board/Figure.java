/*
 * Round playing piece that belongs to one side and sits in a hole, drawn as a tinted circle at its
 * own position. Dragging moves that position freely, and attachTo snaps it onto a hole at once.
 * attachToAnimated and cancel keep the current position as the start of a move toward the hole,
 * and the end callback snaps the position onto the hole. A separate short scale animation grows
 * the circle on pick-up and shrinks it back on attach.
 */
package com.calsanor.rota.Game.Board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calsanor.rota.Animation.Animation;
import com.calsanor.rota.Engine.UI.EventListener;
import com.calsanor.rota.Singleton.Colors;
import com.calsanor.rota.Singleton.Resources;

public class Figure {
        private Hole hole;
        private float x, y;
        private int type = 1;

        private boolean animating_position = false;

        private float r;
        private Animation pos_anim;
        private Animation scale_anim;

        public Figure(Hole _hole, int type) {
            this.type = type;
            // Uses integer division, so a 1080 px wide screen gives a radius of 108.
            r = Gdx.graphics.getWidth() / 10;

            pos_anim = new Animation(250L);
            scale_anim = new Animation(50L);
            // When the move ends, the stored position becomes the hole's, and render reads it
            // directly once animating_position is false.
            pos_anim.onEnded = new EventListener() {
                @Override
                public void call() {
                    animating_position = false;
                    x = hole.x;
                    y = hole.y;
                }
            };

            // Must come after the animations are created, because attachTo starts scale_anim.
            attachTo(_hole);
        }

        public void render(SpriteBatch batch) {
            if (type == 1) {
                private_render(batch, Colors.blue_figure);
            } else {
                private_render(batch, Colors.red_figure);
            }
        }

        public void renderHighLighted(SpriteBatch batch) {
            if (type == 1) {
                private_render(batch, Colors.blue_figure_high);
            } else {
                private_render(batch, Colors.red_figure_high);
            }
        }

        private void private_render(SpriteBatch batch, Color figure_color) {
            float x, y;

            // While animating, the stored x and y hold the start point, and the drawn position
            // lies between that point and the hole.
            if (animating_position) {
                pos_anim.update();
                x = pos_anim.lerpAD(this.x, hole.x);
                y = pos_anim.lerpAD(this.y, hole.y);
            } else {
                x = this.x;
                y = this.y;
            }

            // The radius moves between r and 15% larger; pickUp plays this forward and attaching
            // plays it reversed.
            float final_radius = scale_anim.lerp(r, 1.15f * r);

            batch.setColor(figure_color);
            // x and y are the circle's centre, so the texture is shifted back by the radius.
            batch.draw(Resources.getInstance().texture_circle_smooth, x - final_radius, y - final_radius, 2 * final_radius, 2 * final_radius);

        }

        public Hole getHole() {
            return hole;
        }

        public void attachTo(Hole hole) {
            scale_anim.reversed = true;
            scale_anim.start();
            this.hole = hole;
            this.x = this.hole.x;
            this.y = this.hole.y;
        }

        public void attachToAnimated(Hole hole) {
            scale_anim.reversed = true;
            scale_anim.start();
            this.hole = hole;
            animating_position = true;
            pos_anim.reset();
            pos_anim.start();
        }

        public void pickUp() {
            scale_anim.reversed = false;
            scale_anim.start();
        }

        public void drag(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public void cancel() {
            // Animates from where the figure was dropped back to the hole it held before the drag.
            attachToAnimated(hole);
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getR() {
            return r;
        }

        public int getType() {
            return type;
        }


}
