// Stand-in for the engine's image actor: an actor showing one drawable, sized from it; setDrawable changes it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;


public class Image extends Actor {
    private Drawable drawable;

    public Image(TextureRegion region) { this(region == null ? null : new TextureRegionDrawable(region)); }

    public Image(Drawable drawable) {
        setDrawable(drawable);
        if (drawable != null) setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }

    public Drawable getDrawable() { return drawable; }

    public void setDrawable(Drawable drawable) { this.drawable = drawable; }


    public float getPrefWidth() { return drawable == null ? 0 : drawable.getMinWidth(); }

    public float getPrefHeight() { return drawable == null ? 0 : drawable.getMinHeight(); }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Fills its bounds ignoring parentAlpha and colour; libGDX applies both and places the
        // drawable by scaling and alignment.
        if (drawable != null) drawable.draw(batch, getX(), getY(), getWidth(), getHeight());
    }
}
