/*
 * Builds and shows a confirmation dialog when a shop item's buy button is pressed. touchDown
 * styles a Dialog and picks its message and buttons by comparing the stored coin count with the
 * item's price. It wires the yes, no and ok buttons to UnlockItemListener, CloseDialogListener and
 * DismissDialogListener, which share this shop, dialog and item table. It then shows the dialog on
 * the menu stage and adds the shop's overlay, which those listeners remove.
 */
package app.minotor;

import app.screen.LoadingScreen;
import app.tournament.MainMenuScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public final class BuyButtonListener extends ClickListener {
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The click sound plays only when the soundEnabled preference is on, with true used as the
        // lookup default.
        if (this.game.host.getPrefBoolean("soundEnabled", true)) {
            this.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        Window.WindowStyle style = new Window.WindowStyle();
        style.background = new TextureRegionDrawable(this.game.atlas.findRegion("Dialog"));
        style.titleFont = this.game.mediumFont;
        style.titleFontColor = new Color(0.05490196f, 0.13725491f, 0.21176471f, 1f);
        // Newlines in the item label become spaces for the one-line title, so "Soccer\nBall 1"
        // gives "Buy Soccer Ball 1".
        Dialog dialog = new Dialog("Buy " + this.itemName.replace('\n', ' '), style);
        dialog.titleLabel.setAlignment(1);
        dialog.buttonTable.space(50f);
        dialog.row();
        String text = "";
        // The purchase is offered when coins are at least the price: for a price of 500, 500 coins
        // gives the confirm text and 499 gives the not-enough text.
        if (this.game.host.getPrefInt("numberOfCoins") >= this.price) {
            text = "Are you sure you\nwant to unlock this\nitem ?";
        } else {
            text = "You haven't enough\ncoins to unlock this\nitem.";
        }
        dialog.row();
        Label textLabel = new Label(text, new Label.LabelStyle(this.game.smallFont, new Color(0.6431373f, 0.972549f, 0.98039216f, 1f)));
        textLabel.setAlignment(1);
        Cell textCell = dialog.add(textLabel);
        textCell.padTop(5);
        textCell.padBottom(5);
        // Spanning two columns keeps the message above both the yes and no buttons of the next
        // row.
        textCell.colspan(2);
        ImageButton yesBtn = new ImageButton(new TextureRegionDrawable(this.game.atlas.findRegion("yesBtn")));
        ImageButton noBtn = new ImageButton(new TextureRegionDrawable(this.game.atlas.findRegion("noBtn")));
        ImageButton okBtn = new ImageButton(new TextureRegionDrawable(this.game.atlas.findRegion("okBtn")));
        dialog.row();
        // The same comparison picks the buttons, so they match the text: yes and no when
        // affordable, otherwise a lone ok.
        if (this.game.host.getPrefInt("numberOfCoins") >= this.price) {
            Cell yesCell = dialog.add(yesBtn);
            yesCell.expand();
            yesCell.padLeft(50);
            dialog.add(noBtn).padRight(50);
        } else {
            dialog.add(okBtn).padBottom(2);
        }
        noBtn.addListener(new CloseDialogListener(this.shop, this.game, dialog, this.table));
        yesBtn.addListener(new UnlockItemListener(this.shop, this.game, dialog, this.table, this.price, this.unlockKey, this.buyButton));
        okBtn.addListener(new DismissDialogListener(this.shop, this.game, dialog, this.table));
        dialog.show(this.menu.stage);
        // The overlay is added after the dialog is shown, and each button listener removes it when
        // the dialog closes.
        this.shop.addActor(this.shop.overlay);
        // Returning false leaves the press unhandled, so this listener takes no touch focus and
        // gets no touchUp for it.
        return false;
    }

    public final ShopWindow shop;
    public final LoadingScreen game;
    public final Table table;
    public final String itemName;
    public final int price;
    public final String unlockKey;
    public final ImageButton buyButton;
    public final MainMenuScreen menu;

    public BuyButtonListener(
            ShopWindow shop, LoadingScreen game, Table table, String itemName,
            int price, String unlockKey, ImageButton buyButton, MainMenuScreen menu) {
        super();
        this.shop = shop;
        this.game = game;
        this.table = table;
        this.itemName = itemName;
        this.price = price;
        this.unlockKey = unlockKey;
        this.buyButton = buyButton;
        this.menu = menu;
    }
}
