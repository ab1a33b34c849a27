// Stand-in for the engine's image-and-text button: a button holding an image (from its style) and a label with its text, in the style's font and colour.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageTextButton extends Button {
    /** The button's label (read by callers under this name). */
    public final Label s0;
    private final Image image;

    public ImageTextButton(String text, ImageTextButtonStyle style) {
        super(style);
        image = new Image(style.imageUp);
        s0 = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
        s0.setAlignment(1);
        add(image);
        add(s0);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public Label getLabel() { return s0; }
    public Cell<Label> getLabelCell() { return getCell(s0); }
    public CharSequence getText() { return s0.getText(); }

    @Override
    public String toString() { return s0.getText().toString(); }

    // Shortened names the callers use.
    public Cell<Label> F0() { return getLabelCell(); }
    public void G0(String text) { s0.setText(text); }

    /** Button style plus the image for each state and the text's font and colours. */
    public static class ImageTextButtonStyle extends ButtonStyle {
        public Drawable imageUp;
        public BitmapFont font;
        public Color fontColor;
    }
}
