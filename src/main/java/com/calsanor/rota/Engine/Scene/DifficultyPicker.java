/*
 * Lets the player choose one of three difficulty levels with left and right arrows and start a
 * single player game with the play button. The chosen level, 1 to 3, is kept in dif and drawn
 * between the arrows as an easy, medium or hard label. Play passes dif to the manager, which hands
 * it to the single player scene and switches to that scene. Back returns to the main menu.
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
import com.calsanor.rota.Singleton.Resources;

public class DifficultyPicker extends Scene
{
    int w,h;
    Button btn_left;
    Button btn_right;
    Button btn_play;
    /**
     * Starts at 2, medium. It is not reset on leaving, so a return visit shows the last choice.
     */
    int dif = 2;

    public DifficultyPicker(GameManager manager)
    {
        super(manager);
        this.name = "DifficultyPicker";
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();

        // Arrow height is 1.14 times the arrow width of 0.15 of the screen width. The left arrow
        // spans 0.1 to 0.25 of the width and the right one 0.75 to 0.9, leaving 0.3 to 0.7 for the
        // label.
        Rect r = new Rect(w*0.1f, h*0.3f, w*0.15f, w*0.15f*1.14f);
        btn_left = new Button(r, new Button.TextureLoader() {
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
                println("L btn pressed.");
                downDif();
            }
        });

        Rect r2 = new Rect(w*0.75f, h*0.3f, w*0.15f, w*0.15f*1.14f);
        btn_right = new Button(r2, new Button.TextureLoader() {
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
                println("R btn pressed.");
                upDif();
            }
        });

        // Play button: 0.8 of the width wide, with a height of 0.2 of the width, placed below the
        // arrows at 0.65 of the height.
        Rect r3 = new Rect(w*0.1f, h*0.65f, w*0.8f, w*0.2f);
        btn_play = new Button(r3, new Button.TextureLoader() {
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
                return Resources.getInstance().text_play;
            }
        }, new EventListener() {
            @Override
            public void call() {
                println("Play btn pressed.");
                manager.startSingle(dif);
            }
        });
    }

    @Override
    public void render(SpriteBatch batch)
    {
        super.render(batch);
        //Draw title
        batch.setColor(Colors.hole);
        // This copy, in the hole color, sits 0.003 of the height below the orange copy drawn next,
        // so it shows as a shadow.
        batch.draw(Resources.getInstance().text_difficulty, 0.1f * w, 0.183f * h, w * 0.8f, w * 0.8f * 0.13f);
        batch.setColor(Colors.orange);
        batch.draw(Resources.getInstance().text_difficulty, 0.1f * w, 0.18f * h, w * 0.8f, w * 0.8f * 0.13f);

        //Draw buttons
        btn_left.render(batch);
        btn_right.render(batch);

        btn_play.render(batch);

        // Each label is centered vertically on the arrows. Their middle is 0.3h + (0.15w*1.14)/2 =
        // 0.3h + 0.0855w, and half the label's height is subtracted from that. Each label has its
        // own height ratio, 0.37, 0.19 or 0.28 of its 0.4w width. A dif outside 1..3 draws no
        // label.
        switch (dif)
        {
            case 1:
                batch.setColor(Colors.hole);
                batch.draw(Resources.getInstance().text_easy, 0.3f * w, w * 0.0855f + (0.303f * h) - (w * 0.4f * 0.37f)/2 , 0.4f * w, 0.37f * (w * 0.4f));
                batch.setColor(Color.WHITE);
                batch.draw(Resources.getInstance().text_easy, 0.3f * w, w * 0.0855f + (0.30f * h) - (w * 0.4f * 0.37f)/2 , 0.4f * w, 0.37f * (w * 0.4f));
                break;
            case 2:
                batch.setColor(Colors.hole);
                batch.draw(Resources.getInstance().text_medium, 0.3f * w, w * 0.0855f + (0.303f * h) - (w * 0.4f * 0.19f)/2 , 0.4f * w, w * 0.4f * 0.19f);
                batch.setColor(Color.WHITE);
                batch.draw(Resources.getInstance().text_medium, 0.3f * w, w * 0.0855f + (0.30f * h) - (w * 0.4f * 0.19f)/2 , 0.4f * w, w * 0.4f * 0.19f);
                break;
            case 3:
                batch.setColor(Colors.hole);
                batch.draw(Resources.getInstance().text_hard, 0.3f * w, w * 0.0855f + (0.303f * h) - (w * 0.4f * 0.28f)/2 , 0.4f * w, 0.28f * (w * 0.4f));
                batch.setColor(Color.WHITE);
                batch.draw(Resources.getInstance().text_hard, 0.3f * w, w * 0.0855f + (0.30f * h) - (w * 0.4f * 0.28f)/2 , 0.4f * w, 0.28f * (w * 0.4f));
                break;
        }
    }

    @Override
    public void dispose()
    {
        super.dispose();
        btn_left.dispose();
        btn_right.dispose();
        btn_play.dispose();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        btn_left.checkIfClicked(screenX, screenY);
        btn_right.checkIfClicked(screenX, screenY);
        btn_play.checkIfClicked(screenX, screenY);
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        return super.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
        return super.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public void backPressed() {
        manager.setActiveScene(0);
        super.backPressed();
    }

    /**
     * upDif and downDif step dif by one and clamp it to 1..3, so pressing right at hard or left at
     * easy changes nothing.
     */
    private void upDif()
    {
        dif++;
        if(dif>3) dif = 3;
    }

    private void downDif()
    {
        dif--;
        if(dif<1) dif = 1;
    }
}
