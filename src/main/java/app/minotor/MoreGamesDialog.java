/*
 * Builds a modal list of other games: a header row with a close button and a title, then a
 * fixed-size scroll pane with one row per game. Each row shows an icon, a two-line title and a buy
 * button whose listener receives that game's link id. The item tables list and the icon image play
 * no part in the layout; they are only passed on to the close button's listener. Atlas regions and
 * fonts come from the LoadingScreen reached through Gdx.app.listener.
 */
package app.minotor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import app.screen.LoadingScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.NinePatch;


public final class MoreGamesDialog extends Dialog {
    public MoreGamesDialog(ArrayList itemTables, Image iconImage, final Window.WindowStyle windowStyle) {
        super("", windowStyle);

        // The cast requires Gdx.app.listener to hold a LoadingScreen; any other object throws
        // ClassCastException when the dialog is built.
        LoadingScreen game = (LoadingScreen) Gdx.app.listener;

        Table tableContainer = new Table(null);
        Actor backBtn = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("closeButton")));
        backBtn.addListener(new CloseMoreGamesListener(this, game, itemTables, iconImage));
        Cell titleCell = tableContainer.add(backBtn);
        // Negative left padding shifts the close button past the table edge, and the right padding
        // sets the gap before the title.
        titleCell.padRight(80);
        titleCell.padLeft(-7);
        Cell titleCell2 = tableContainer.add(new Label("More Games", new Label.LabelStyle(game.mediumFont,new Color(0.054901960784313725f, 0.13725490196078433f, 0.21176470588235294f, 1))));

        row();
        Cell titleCell3 = add(tableContainer);
        // Negative top padding lifts the header 52 units above where its row would otherwise
        // start.
        titleCell3.padTop(-52);

        Table itemsTable = new Table(null);

        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();

        NinePatch scrollKnobPatch = new NinePatch(game.atlas.findRegion("scrollBarre"));
        NinePatchDrawable scrollKnob = new NinePatchDrawable(scrollKnobPatch);
        // Only a vertical scroll knob is set in the style; no horizontal knob or background is
        // given.
        scrollPaneStyle.vScrollKnob = scrollKnob;

        ScrollPane scrollPane = new ScrollPane(itemsTable, scrollPaneStyle);

        scrollPane.d0();
        scrollPane.c0();

        // The three arrays are parallel, with index i of each describing one game. The loop is
        // bounded by iconNames.length, so titles and links must be at least as long or the loop
        // throws ArrayIndexOutOfBoundsException.
        String[] iconNames = new String[]{"Air_Soccer_Ball_Icon", "Glow_Soccer_Ball_Icon", "Air_Campeonato_Icon", "Air_Superliga_Icon", "liga_MX_Juego_Icon"};
        // Each title contains its own newline, so it renders on two lines.
        String[] titles = new String[]{"Air Soccer\nBall", "Glow Socc-\n-er Ball", "Air Campe-\n-onato", "Air\nSuperliga", "Liga MX\nJuego"};
        String[] links = new String[]{"airsoccerball","glowsoccerball","aircampeonato","airsuperliga","ligamxjuego"};

        for (int i = 0; i < iconNames.length; i++) {
            String url = links[i];
            String icon = iconNames[i];
            String name = titles[i];

            Table itemTable = new Table(null);
            TextureRegionDrawable itemBackground = new TextureRegionDrawable(game.atlas.findRegion("itemTable"));
            itemTable.setBackground(itemBackground);

            Cell iconCell = itemTable.add(new Image(game.atlas.findRegion(icon)));
            iconCell.padRight(20);
            iconCell.padLeft(14);
            iconCell.padBottom(3);

            Label labelName = new Label(name, new Label.LabelStyle(game.glowFont, Color.WHITE));

            Cell labelNameCell = itemTable.add(labelName);
            labelNameCell.padBottom(40);
            labelNameCell.padRight(52);
            labelNameCell.width(60);

            Table buttonTable = new Table(null);

            Actor btn = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("buyButton")));
            // The link id is read inside each iteration, so each buy button receives its own entry
            // from links.
            btn.addListener(new RateAppListener(game, url));

            Cell btnCell = buttonTable.add(btn);
            btnCell.colspan(2);
            btnCell.padRight(-10);

            buttonTable.row();
            // These two bottom cells hold no actor; they only reserve sized slots under the buy
            // button, one 24 by 25 and one 50 wide.
            Cell priceIconCell = buttonTable.add(null);
            priceIconCell.padLeft(-8);
            priceIconCell.padRight(3);
            priceIconCell.width(24);
            priceIconCell.height(25);

            Cell priceCell = buttonTable.add(null);
            priceCell.padRight(5);
            priceCell.width(50);

            Cell container2Cell = itemTable.add(buttonTable);

            Cell container3Cell = itemsTable.add(itemTable);
            container3Cell.padBottom(5);
            // Ending the row after each item stacks the games vertically inside the scroll pane.
            itemsTable.row();

        }
        row();

        Cell scrollPaneCell = add(scrollPane);
        // The pane's cell has a fixed 320 by 229 size, so content taller than that scrolls instead
        // of growing the dialog.
        scrollPaneCell.height(229);
        scrollPaneCell.width(320);
        scrollPaneCell.padBottom(9);

    }

}
