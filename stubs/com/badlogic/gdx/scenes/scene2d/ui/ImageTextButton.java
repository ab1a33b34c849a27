// Stand-in for the engine's image-and-text button: a button holding an image (from its style) and a label with its text, in the style's font and colour.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;


public class ImageTextButton extends Button {
    /** The button's label (read by callers under this name). */
    public final Label label;
    private final Image image;

    public ImageTextButton(String text, ImageTextButtonStyle style) {
        super(style);
        // The image stays imageUp; libGDX swaps it per state in draw.
        image = new Image(style.imageUp);
        label = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
        label.setAlignment(1);
        // No default spacing between image and label; libGDX calls defaults().space(3) first.
        add(image);
        add(label);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public Label getLabel() { return label; }
    public Cell<Label> getLabelCell() { return getCell(label); }
    public CharSequence getText() { return label.getText(); }

    @Override
    public String toString() { return label.getText().toString(); }

    public void setText(String text) { label.setText(text); }

    /** Button style plus the image for each state and the text's font and colours. */
    public static class ImageTextButtonStyle extends ButtonStyle {
        public Drawable imageUp;
        public BitmapFont font;
        public Color fontColor;
    }
}
