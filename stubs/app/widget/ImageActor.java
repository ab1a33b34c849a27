// Stand-in for the engine's image actor: an actor showing one drawable, sized from it; setDrawable (shortened N) changes it.
package app.widget;

import app.graphics.ImageRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ImageActor extends Actor {
    private Drawable drawable;

    public ImageActor(ImageRegion region) { this(region == null ? null : new TextureRegionDrawable(region)); }

    public ImageActor(Drawable drawable) {
        setDrawable(drawable);
        if (drawable != null) setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }

    public Drawable getDrawable() { return drawable; }

    public void setDrawable(Drawable drawable) { this.drawable = drawable; }

    /** setDrawable under its shortened name. */
    public void N(Drawable drawable) { setDrawable(drawable); }

    public float getPrefWidth() { return drawable == null ? 0 : drawable.getMinWidth(); }

    public float getPrefHeight() { return drawable == null ? 0 : drawable.getMinHeight(); }

    @Override
    public void draw(render.SpriteBatch batch, float parentAlpha) {
        if (drawable != null) drawable.draw(batch, getX(), getY(), getWidth(), getHeight());
    }
}
