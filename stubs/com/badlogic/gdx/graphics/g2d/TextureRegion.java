// Stand-in for the engine's texture region: a rectangle of a texture (its texture, size and corners u/v/u2/v2) with flipping.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    /** The texture this region lies on. */
    public Texture texture;
    public float u, v, u2, v2;
    /** Region width and height in pixels. */
    public int regionWidth, regionHeight;
    /** The atlas name of the region this one was cut from, or null. */
    public String name;

    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        setRegion(x, y, width, height);
    }

    public TextureRegion(TextureRegion region) {
        this.texture = region.texture;
        this.u = region.u;
        this.v = region.v;
        this.u2 = region.u2;
        this.v2 = region.v2;
        this.regionWidth = region.regionWidth;
        this.regionHeight = region.regionHeight;
        this.name = region.name;
    }

    public void setRegion(int x, int y, int width, int height) {
        float texW = texture.getWidth(), texH = texture.getHeight();
        u = x / texW;
        v = y / texH;
        u2 = (x + width) / texW;
        v2 = (y + height) / texH;
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }

    /** Left edge in texture pixels. */
    public int getRegionX() {
        // Takes the smaller of u and u2, so a flipped region still reports its left edge. libGDX
        // rounds u alone, so there flip(true, false) makes this return the right edge. getRegionY
        // does the same with v and v2.
        return Math.round(Math.min(u, u2) * texture.getWidth());
    }

    /** Top edge in texture pixels. */
    public int getRegionY() {
        return Math.round(Math.min(v, v2) * texture.getHeight());
    }

    /** Flips the region horizontally and/or vertically; flipping twice restores it. */
    public void flip(boolean flipX, boolean flipY) {
        if (flipX) {
            float t = u;
            u = u2;
            u2 = t;
        }
        if (flipY) {
            float t = v;
            v = v2;
            v2 = t;
        }
    }
}
