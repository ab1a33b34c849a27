/*
 * Opens the rewards window over a MatchScreen's pause menu. It plays the click sound if enabled,
 * puts the screen's blackOverlay on menuTable, sets rewardMode to 1 and shows a RewardsDialog on
 * the screen's stage.
 */
package app.tournament;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.minotor.RewardsDialog;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class RewardListener extends ClickListener {

    public final MatchScreen screen;

    public RewardListener(MatchScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        if (screen.game.host.getPrefBoolean("soundEnabled", true))
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();

        // Only menuTable is passed, where the main menu passes two tables.
        ArrayList groups = new ArrayList<>();
        groups.add(screen.menuTable);
        screen.menuTable.addActor(screen.blackOverlay);
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = screen.game.mediumFont;
        style.background = new TextureRegionDrawable(screen.game.atlas.findRegion("rewardTable"));


        // Set before the dialog is shown; the mode-1 branch of ModeListener sets it back to 0.
        screen.rewardMode = 1;


        new RewardsDialog(groups,
                screen.blackOverlay, style).show(screen.stage);


        return true;
    }
}
