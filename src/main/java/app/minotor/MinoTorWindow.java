/*
 * Builds the Cups window. A title row holds a close button and the label Cups, and below it New
 * Cup and Load Cup buttons sit in one column. The close button gets a CloseWindowListener with
 * cupActors and the background image, New Cup gets a NewCupListener, and Load Cup gets a
 * LoadCupListener bound to the given menu. Textures and fonts come from the game's atlas and
 * fonts.
 */
package app.minotor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import app.screen.LoadingScreen;
import app.tournament.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;


public final class MinoTorWindow extends Window {
    public MinoTorWindow(BaseScreen menu, ArrayList cupActors, Image background, Window.WindowStyle windowStyle) {
        super("", windowStyle);
        // The game comes from the static Gdx.app.listener and must be a LoadingScreen, or the cast fails.
        LoadingScreen game = (LoadingScreen) Gdx.app.listener;
        Table titleTable = new Table(null);
        Actor imageButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("closeButton")));
        imageButton.addListener(new CloseWindowListener(this, game, cupActors, background));
        // The 190 right pad keeps the close button apart from the label, and the -12 left pad
        // pulls the button slightly outward.
        titleTable.add(imageButton).padRight(190.0F).padLeft(-12.0F);
        titleTable.add(new Label("Cups", new Label.LabelStyle(game.mediumFont, new Color(0.05490196f, 0.13725491f, 0.21176471f, 1.0f))));
        this.row();
        // The negative top pad lifts the title row 52 units above its normal place.
        this.add(titleTable).padTop(-52.0F);
        Table buttonsTable = new Table(null);
        // Both buttons share this style, and the down region replaces the up region while a button
        // is pressed.
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("smallEmptyButton"));
        imageTextButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("smallEmptyButton2"));
        imageTextButtonStyle.font = game.smallFont;
        imageTextButtonStyle.fontColor = new Color(0.6431373f, 0.972549f, 0.98039216f, 1.0f);
        Actor newCupButton = new ImageTextButton("New Cup", imageTextButtonStyle);
        Actor loadCupButton = new ImageTextButton("Load Cup", imageTextButtonStyle);
        buttonsTable.add(newCupButton);
        buttonsTable.row();
        buttonsTable.add(loadCupButton).padTop(5.0f);
        this.row();
        this.add(buttonsTable).padBottom(8.0f).padTop(5.0F);
        newCupButton.addListener(new NewCupListener(game));
        loadCupButton.addListener(new LoadCupListener(game, menu));
    }
}
