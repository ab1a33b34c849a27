/*
 * Completes a purchase from the buy dialog's yes button. It plays the click sound, closes the
 * dialog and deducts the price from the stored coin count. It then refreshes the shared coin
 * label, records the item as unlocked under its key and hides its buy button.
 */
package app.minotor;

import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public final class UnlockItemListener extends ClickListener {
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (this.game.host.getPrefBoolean("soundEnabled", true)) {
            this.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        this.dialog.hide();
        this.table.setVisible(true);
        this.game.host.setPrefInt(
                "numberOfCoins",
                this.game.host.getPrefInt("numberOfCoins") - this.price);
        // The count is read back after the write, so the label shows the stored value.
        String number = String.valueOf(this.game.host.getPrefInt("numberOfCoins"));
        // Pad the coin count with leading zeros to seven digits
        String defaultStr = "";
        // For 1234 the loop runs three times, giving "0001234"; a value of seven or more
        // characters gets no zeros.
        for (int i = 0; i < 7 - number.length(); i++) {
            defaultStr += "0";
        }
        this.shop.coinsLabel.setText(defaultStr + number);
        // ShopWindow checks this key when building rows, so the item's button stays hidden in
        // later shops.
        this.game.host.setPrefBoolean(this.itemKey, true);
        this.buyButton.setVisible(false);
        this.shop.removeActor(this.shop.overlay);
        return false;
    }

    public final ShopWindow shop;
    public final LoadingScreen game;
    public final Dialog dialog;
    public final Table table;
    public final int price;
    public final String itemKey;
    public final ImageButton buyButton;

    public UnlockItemListener(
            ShopWindow shop, LoadingScreen game, Dialog dialog,
            Table table, int price, String itemKey, ImageButton buyButton) {
        super();
        this.shop = shop;
        this.game = game;
        this.dialog = dialog;
        this.table = table;
        this.price = price;
        this.itemKey = itemKey;
        this.buyButton = buyButton;
    }
}
