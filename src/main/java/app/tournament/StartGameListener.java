/*
 * Pauses a running match. It records when the pause began, plays the click sound if enabled, sets
 * paused, shows the pause menu and the settings button, hides the pause button, and plays or stops
 * the menu music according to musicEnabled.
 */
package app.tournament;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class StartGameListener extends ClickListener {

    public final MatchScreen screen;

    public StartGameListener(MatchScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // pauseStart is taken first; ResumeListener later adds the time elapsed since then to
        // pausedTime.
        screen.matchSettings.pauseStart = System.currentTimeMillis();
        if(screen.game.host.getPrefBoolean("soundEnabled", true))
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();

        // ResumeListener sets paused back to false, hides menuTable and shows pauseBtn again.
        screen.paused = true;
        screen.menuTable.visible = true;

        screen.pauseBtn.visible = false;
        screen.settingsButton.visible = true;

        // The music follows musicEnabled (default true); ResumeListener stops it on resume.
        if (screen.game.host.getPrefBoolean("musicEnabled", true))
            screen.game.assets.get("audio/Game-Menu.mp3", Music.class).play();
        else screen.game.assets.get("audio/Game-Menu.mp3", Music.class).stop();

        return true;
    }
}
