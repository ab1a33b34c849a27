/*
 * Builds the settings dialog: a title row with a close button, followed by three checkboxes for
 * music, sound and vibration. Each box starts from its stored preference and gets a listener that
 * writes later changes back. The close button hides the dialog and strips the shared highlight
 * from the given tables through SettingsCloseListener.
 */
package app.minotor;

import app.screen.LoadingScreen;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public final class SettingsDialog extends Dialog {

    public SettingsDialog(ArrayList tables, Image highlight, Window.WindowStyle windowStyle) {
        super("", windowStyle);
        // The game is taken from the running application's listener, so this dialog can only be
        // built while that listener is the LoadingScreen; otherwise the cast throws.
        final LoadingScreen game = (LoadingScreen)Gdx.app.listener;
        Table titlePane = new Table();

        final ImageButton closeBtn = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("closeButton")));
        closeBtn.addListener(new SettingsCloseListener(this, game, tables, highlight));
        titlePane.add(closeBtn).padLeft(130).padTop(-10);
        titlePane.add(new Label("Settings", new Label.LabelStyle(game.mediumFont, new Color(14.0F / 255.0F, 35.0F / 255.0F, 54.0F / 255.0F, 1.0F))));
        this.row();
        // padBottom(-73) lets the option pane rise into the title row's space. The first two boxes
        // also use negative padTop, so these offsets work together.
        this.add(titlePane).padBottom(-73F);

        Table optionPane = new Table();

        // A new style object is made for each box because CheckBox keeps a reference to its style.
        // Editing one shared instance would change the icons of boxes already built.
        CheckBox.CheckBoxStyle checkBoxStyle = new CheckBox.CheckBoxStyle();
        checkBoxStyle.checkboxOff = new TextureRegionDrawable(game.atlas.findRegion("musicOff"));
        checkBoxStyle.checkboxOn = new TextureRegionDrawable(game.atlas.findRegion("musicOn"));
        checkBoxStyle.font = game.mediumFont;
        checkBoxStyle.fontColor = new Color(60.0F / 255.0F, 198.0F / 255.0F, 211.0F / 255.0F, 1.0F);

        CheckBox musicBox = new CheckBox("   MUSIC", checkBoxStyle);
        // The stored state is applied before the listener is attached, so setting it here does not
        // trigger a write back.
        musicBox.setChecked(((AndroidLauncher)game.host).getPrefBoolean("musicEnabled", true));
        musicBox.addListener(new MusicToggleListener(game, musicBox));
        optionPane.add(musicBox).pad(10).padTop(-63);

        optionPane.row();
        checkBoxStyle = new CheckBox.CheckBoxStyle();
        checkBoxStyle.checkboxOff = new TextureRegionDrawable(game.atlas.findRegion("soundOff"));
        checkBoxStyle.checkboxOn = new TextureRegionDrawable(game.atlas.findRegion("soundOn"));
        checkBoxStyle.font = game.mediumFont;
        checkBoxStyle.fontColor = new Color(60.0F / 255.0F, 198.0F / 255.0F, 211.0F / 255.0F, 1.0F);

        CheckBox soundBox = new CheckBox("   SOUND", checkBoxStyle);
        soundBox.setChecked(((AndroidLauncher)game.host).getPrefBoolean("soundEnabled", true));
        soundBox.addListener(new SoundToggleListener(game, soundBox));
        optionPane.add(soundBox).pad(10).padTop(-55);

        optionPane.row();
        checkBoxStyle = new CheckBox.CheckBoxStyle();
        checkBoxStyle.checkboxOff = new TextureRegionDrawable(game.atlas.findRegion("vibrationOff"));
        checkBoxStyle.checkboxOn = new TextureRegionDrawable(game.atlas.findRegion("vibrationOn"));
        checkBoxStyle.font = game.mediumFont;
        checkBoxStyle.fontColor = new Color(60.0F / 255.0F, 198.0F / 255.0F, 211.0F / 255.0F, 1.0F);

        CheckBox vibrationBox = new CheckBox("   VIBRATION", checkBoxStyle);
        // All three preferences default to true when missing, which is the same default the
        // listeners use when they read soundEnabled and musicEnabled.
        vibrationBox.setChecked(((AndroidLauncher)game.host).getPrefBoolean("vibrationEnabled", true));
        vibrationBox.addListener(new VibrationToggleListener(game, vibrationBox));
        optionPane.add(vibrationBox).pad(12);

        this.row();
        this.add(optionPane);
    }
}
