/*
 * Builds the shop dialog: a title row with a close button and heading, then a scrolling list with
 * one row per purchasable item. Items come from four parallel arrays read at the same index. Each
 * row's buy button gets a BuyButtonListener that carries the item's label, price and preference
 * key. The overlay image is created here but is added and removed only by the buy-dialog
 * listeners. coinsLabel is the menu's own label, so purchases update the menu's coin display.
 */
package app.minotor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import app.screen.LoadingScreen;
import app.tournament.MainMenuScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.graphics.g2d.NinePatch;

import java.util.ArrayList;

public final class ShopWindow extends Dialog {
    public Label coinsLabel;
    public Image overlay;

    public ShopWindow(
            MainMenuScreen menu, ArrayList actors, Image background,
            WindowStyle windowStyle) {
        super("", windowStyle);
        // The running application listener must be a LoadingScreen, or this cast throws
        // ClassCastException.
        LoadingScreen game = (LoadingScreen) Gdx.app.listener;
        this.coinsLabel = menu.coinsLabel;
        this.overlay = new Image(game.atlas.findRegion("Black-Rectangle"));

        //Closing Button
        Table titleTable = new Table(null);
        ImageButton closeButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("closeButton")));
        closeButton.addListener(new DialogCloseListener(this, game, actors, background));
        Cell closeCell = titleTable.add(closeButton);
        closeCell.padRight(130);
        closeCell.padLeft(-10);
        titleTable.add(new Label("Shopping", new Label.LabelStyle(game.mediumFont, new Color(0.05490196f, 0.13725491f, 0.21176471f, 1f))));
        this.row();
        // A negative top pad lifts the title row 52 units upward.
        this.add(titleTable).padTop(-52f);

        Table itemsTable = new Table(null);
        ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle();
        style.vScrollKnob = new NinePatchDrawable(new NinePatch(game.atlas.findRegion("scrollBarre")));

        ScrollPane scrollPane = new ScrollPane(itemsTable, style);
        scrollPane.d0();
        scrollPane.c0();

        // imageNames, labels, prices and keys are parallel, with index i describing one item; the
        // loop is bounded by imageNames.length alone, so the other arrays need at least as many
        // entries.
        String[] imageNames = {
                "insaneImage", "ball1Image", "BlackImage", "OrangeImage", "WC_B2002Image",
                "JabulaniImage", "net2Image", "net3Image", "net4Image"
        };
        String[] labels = new String[]{
                "Insane\nLevel", "Soccer\nBall 1", "Black\nBall", "Orange\nBall", "WC Ball\n2002",
                "Jabulani", "Soccer\nNet 2", "Soccer\nNet 3", "Soccer\nNet 4"
        };
        // Index 0, the Insane level, costs 500 coins, and every other item costs 100.
        int[] prices = {500, 100, 100, 100, 100, 100, 100, 100, 100};
        String[] keys = new String[]{
                "unlockInsane", "unlockBall1", "unlockBlackBall", "unlockOrangeBall",
                "unlockWcBall2002", "unlockJabulani",
                "unlockNet2", "unlockNet3", "unlockNet4"
        };
        for (int i = 0; i < imageNames.length; i++) {
            String imageName = imageNames[i];
            String label = labels[i];
            int price = prices[i];
            String key = keys[i];
            Table itemTable = new Table(null);
            itemTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("itemTable")));

            Cell imageCell = itemTable.add(new Image(game.atlas.findRegion(imageName)));
            imageCell.padRight(20);
            imageCell.padLeft(14);
            imageCell.padBottom(3);
            Cell labelCell = itemTable.add(new Label(label, new Label.LabelStyle(
                    game.glowFont, Color.WHITE)));
            labelCell.padBottom(40);
            labelCell.padRight(52);
            labelCell.width(60);

            Table buyTable = new Table(null);
            ImageButton imageButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("buyButton")));
            // itemTable is the table the dialog listeners make visible again on close, and
            // imageButton is passed so that a purchase can hide it.
            imageButton.addListener(new BuyButtonListener(this, game, itemTable, label, price, key, imageButton, menu));
            // Items already bought show no buy button
            if (game.host.getPrefBoolean(key, false)) {
                // UnlockItemListener sets this same key to true, so a bought item keeps its button
                // hidden whenever the shop is rebuilt.
                imageButton.setVisible(false);
            }
            Cell buyCell = buyTable.add(imageButton);
            // The buy button spans both columns of the coin-and-price row below it.
            buyCell.colspan(2);
            buyCell.padRight(-10);
            buyTable.row();
            Cell coinCell = buyTable.add(new Image(game.atlas.findRegion("coin")));
            coinCell.padLeft(-8);
            coinCell.padRight(3);
            Cell priceCell = buyTable.add(new Label(String.valueOf(price), new Label.LabelStyle(
                    game.outlinedFont, Color.WHITE)));
            priceCell.padRight(5);
            priceCell.width(50);
            itemTable.add(buyTable);
            itemsTable.add(itemTable).padBottom(5);
            itemsTable.row();
        }
        this.row();
        // The scroll pane's cell is fixed at 320 by 229, so rows beyond that height scroll.
        Cell scrollCell = this.add(scrollPane);
        scrollCell.height(229);
        scrollCell.width(320);
        scrollCell.padBottom(9);
    }
}
