/*
 * Builds a modal rewards list: a header with a close button and a title, then one row per reward
 * with an icon, a description, a button that triggers an ad, and the coin amount. The close
 * button's BackClickListener receives the dialog, the item tables list and the icon image, and
 * hides the dialog. The reward data sit in parallel arrays that hold a single entry.
 */
package app.minotor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import app.screen.LoadingScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class RewardsDialog extends Dialog {
    public RewardsDialog(ArrayList itemTables, Image iconImage, final Window.WindowStyle windowStyle) {
        super("", windowStyle);

        // Requires Gdx.app.listener to be a LoadingScreen, as in MoreGamesDialog.
        LoadingScreen game = (LoadingScreen) Gdx.app.listener;

        Table tableContainer = new Table(null);
        Actor backBtn = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("closeButton")));
        backBtn.addListener(new BackClickListener(this, game, itemTables, iconImage));
        Cell titleCell = tableContainer.add(backBtn);
        titleCell.padRight(75);
        titleCell.padLeft(-7);
        Cell titleCell2 = tableContainer.add(new Label("Get Rewards", new Label.LabelStyle(game.mediumFont, new Color(0.054901960784313725f, 0.13725490196078433f, 0.21176470588235294f, 1))));

        row();
        Cell titleCell3 = add(tableContainer);
        // Lifts the header 52 units up, as MoreGamesDialog does.
        titleCell3.padTop(-52);

        Table itemsTable = new Table(null);

        // The arrays are parallel and the loop runs over iconNames.length, so titles and values
        // must be at least as long.
        String[] iconNames = new String[]{"videoAd"};
        String[] titles = new String[]{"watch a\nvideo ad to\nget 5 coins"};
        int[] values = new int[]{5};
        int[] value = values;

        for (int i = 0; i < iconNames.length; i++) {
            String icon = iconNames[i];
            String name = titles[i];
            int rewardValue = value[i];

            Table itemTable = new Table(null);
            TextureRegionDrawable itemBackground = new TextureRegionDrawable(game.atlas.findRegion("itemTable"));
            itemTable.setBackground(itemBackground);

            // Each reward's icon is looked up by its name in the atlas, for example videoAd.
            Cell iconCell = itemTable.add(new Image(game.atlas.findRegion(icon)));
            iconCell.padRight(12);
            iconCell.padLeft(14);
            iconCell.padBottom(3);

            Label labelName = new Label(name, new Label.LabelStyle(game.glowFont, Color.WHITE));

            Cell labelNameCell = itemTable.add(labelName);
            labelNameCell.padBottom(30);
            labelNameCell.padRight(57);
            labelNameCell.width(60);

            Table buttonTable = new Table(null);

            Actor btn = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("buyButton")));
            // The button only starts an ad through ShowAdClickListener; nothing in this dialog
            // credits coins.
            btn.addListener(new ShowAdClickListener(game));

            Cell btnCell = buttonTable.add(btn);
            btnCell.colspan(2);
            btnCell.padRight(-10);

            buttonTable.row();
            Cell priceIconCell = buttonTable.add(new Image(game.atlas.findRegion("coin")));
            priceIconCell.padLeft(-8);
            priceIconCell.padRight(3);

            // The amount is prefixed with two zeros as text, so 5 is shown as 005.
            Label labelPrice = new Label("00" + String.valueOf(rewardValue), new Label.LabelStyle(game.outlinedFont, Color.WHITE));

            Cell priceCell = buttonTable.add(labelPrice);
            priceCell.padRight(5);
            priceCell.width(50);

            Cell container2Cell = itemTable.add(buttonTable);

            Cell container3Cell = itemsTable.add(itemTable);
            // No row() is called between items, so any further rewards would sit side by side in
            // one row rather than stack.
            container3Cell.padBottom(5);
        }
        row();

        // Unlike MoreGamesDialog there is no scroll pane; the items table is added directly and
        // takes the size of its content.
        Cell subContainerCell = add(itemsTable);
        subContainerCell.padBottom(5);
        subContainerCell.padTop(10);
    }

}
