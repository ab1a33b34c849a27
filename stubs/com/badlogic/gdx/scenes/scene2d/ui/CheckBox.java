// Stand-in for the engine's check box: a button with an on/off image and a label; a click toggles it and fires a change event to its listeners.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;


public class CheckBox extends Button {
    private final Label label;

    public CheckBox(String text, CheckBoxStyle style) {
        super(style);
        label = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
        add(label).padLeft(boxDrawableWidth());
        setSize(getPrefWidth(), getPrefHeight());
    }

    private float boxDrawableWidth() {
        CheckBoxStyle s = (CheckBoxStyle) style;
        Drawable box = s.checkboxOff != null ? s.checkboxOff : s.checkboxOn;
        return box == null ? 0 : box.getMinWidth();
    }

    /** The box drawable for the current state. */
    public Drawable getImageDrawable() {
        CheckBoxStyle s = (CheckBoxStyle) style;
        return checked && s.checkboxOn != null ? s.checkboxOn : s.checkboxOff;
    }

    @Override
    public float getPrefHeight() {
        Drawable box = getImageDrawable();
        float h = super.getPrefHeight();
        return box == null ? h : Math.max(h, box.getMinHeight());
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Drawable box = getImageDrawable();
        // The box is drawn at the button's bottom-left corner at its minimum size; in libGDX it is
        // an Image in the first cell, centred in its row.
        if (box != null) box.draw(batch, getX(), getY(), box.getMinWidth(), box.getMinHeight());
    }

    @Override
    public String toString() { return label.getText().toString(); }

    /** The box images for checked and unchecked, and the text's font and colour. */
    public static class CheckBoxStyle extends ButtonStyle {
        public Drawable checkboxOn, checkboxOff;
        public BitmapFont font;
        public Color fontColor;
    }
}
