// Stand-in for the engine's image button: a button showing an image (its style's imageUp/imageDown or plain up/down drawables), sized from it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;


public class ImageButton extends Button {
    public ImageButton(Drawable imageUp) { this(imageUp, null); }

    public ImageButton(Drawable imageUp, Drawable imageDown) {
        this(new ImageButtonStyle(null, null, null, imageUp, imageDown, null));
    }

    public ImageButton(ImageButtonStyle style) { super(style); }

    /** The drawable shown now: the image for the pressed state when there is one, else the up image, else the background. */
    public Drawable getImageDrawable() {
        ImageButtonStyle s = (ImageButtonStyle) style;
        if (s == null) return null;
        if (isPressed() && s.imageDown != null) return s.imageDown;
        if (s.imageUp != null) return s.imageUp;
        return currentBackground();
    }

    @Override
    public float getPrefWidth() {
        ImageButtonStyle s = (ImageButtonStyle) style;
        float w = super.getPrefWidth();
        return s != null && s.imageUp != null ? Math.max(w, s.imageUp.getMinWidth()) : w;
    }

    @Override
    public float getPrefHeight() {
        ImageButtonStyle s = (ImageButtonStyle) style;
        float h = super.getPrefHeight();
        return s != null && s.imageUp != null ? Math.max(h, s.imageUp.getMinHeight()) : h;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Drawable image = getImageDrawable();
        // Stretched over the whole button; libGDX puts it in a cell as an Image scaled to fit.
        if (image != null && image != background) image.draw(batch, getX(), getY(), getWidth(), getHeight());
    }

    /** Button style plus the image for each state. */
    public static class ImageButtonStyle extends ButtonStyle {
        public Drawable imageUp, imageDown;

        public ImageButtonStyle() { }

        public ImageButtonStyle(Drawable up, Drawable down, Drawable checked, Drawable imageUp, Drawable imageDown, Drawable imageChecked) {
            super(up, down, checked);
            this.imageUp = imageUp;
            // imageChecked is ignored; libGDX stores it as the image shown while the button is
            // checked.
            this.imageDown = imageDown;
        }
    }
}
