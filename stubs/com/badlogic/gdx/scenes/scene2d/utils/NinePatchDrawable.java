// Stand-in for the engine's nine-patch drawable (the scroll knob): a drawable over a nine-patch.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;


public class NinePatchDrawable implements Drawable {
    private NinePatch patch;

    public NinePatchDrawable(NinePatch patch) { this.patch = patch; }

    @Override public float getMinWidth() { return patch.getTotalWidth(); }
    @Override public float getMinHeight() { return patch.getTotalHeight(); }

    /**
     * Draws nothing here, unlike libGDX, which draws the nine-patch.
     */
    @Override
    public void draw(SpriteBatch batch, float x, float y, float width, float height) { }
}
