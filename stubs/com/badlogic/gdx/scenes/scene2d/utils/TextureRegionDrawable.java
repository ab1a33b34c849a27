// Stand-in for the engine's texture-region drawable: a drawable over one atlas/texture region, its minimum size the region's size.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;


public class TextureRegionDrawable implements Drawable {
    private TextureRegion region;
    private float minWidth, minHeight;

    public TextureRegionDrawable(TextureRegion region) {
        this.region = region;
        if (region != null) {
            minWidth = region.getRegionWidth();
            minHeight = region.getRegionHeight();
        }
    }

    public TextureRegion getRegion() { return region; }

    @Override public float getMinWidth() { return minWidth; }
    @Override public float getMinHeight() { return minHeight; }

    @Override
    public void draw(SpriteBatch batch, float x, float y, float width, float height) {
        // A null batch or region draws nothing here, where libGDX would throw.
        if (batch != null && region != null) batch.draw(region, x, y, width, height);
    }
}
