/*
 * Handles the no button of a buy dialog. It plays the back sound when sound is enabled, hides the
 * dialog, makes the item table visible again and removes the shop's overlay that BuyButtonListener
 * added.
 */
package app.minotor;

import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public final class CloseDialogListener extends ClickListener {
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (this.game.host.getPrefBoolean("soundEnabled", true)) {
            this.game.assets.get("audio/backButton.wav", Sound.class).play();
        }
        this.dialog.hide();
        this.table.setVisible(true);
        this.shop.removeActor(this.shop.overlay);
        // Returning false leaves the press unhandled, so no touch focus or touchUp follows for
        // this listener.
        return false;
    }

    public final ShopWindow shop;
    public final LoadingScreen game;
    public final Dialog dialog;
    public final Table table;

    public CloseDialogListener(ShopWindow shop, LoadingScreen game, Dialog dialog, Table table) {
        super();
        this.shop = shop;
        this.game = game;
        this.dialog = dialog;
        this.table = table;
    }
}
