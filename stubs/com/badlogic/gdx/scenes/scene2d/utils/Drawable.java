// Stand-in for the engine's drawable: something with a minimum size that draws itself into a rectangle.
package com.badlogic.gdx.scenes.scene2d.utils;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;


public interface Drawable {
    float getMinWidth();
    float getMinHeight();
    void draw(SpriteBatch batch, float x, float y, float width, float height);
}
