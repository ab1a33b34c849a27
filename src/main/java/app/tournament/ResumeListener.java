package app.tournament;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ResumeListener extends ClickListener {

    public final MatchScreen screen;

    public ResumeListener(MatchScreen screen) {
        this.screen = screen;
    }

    /**
     * Example: started at 10000, paused at 25000, resumed at 31000. pausedTime grows by 6000, so
     * elapsed time at resume is still 15000.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // add the length of the pause to the paused time the clock leaves out
        screen.matchSettings.pausedTime = screen.matchSettings.pausedTime +
                (System.currentTimeMillis() - screen.matchSettings.pauseStart);

        if (screen.game.host.getPrefBoolean("soundEnabled", true))
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();

        screen.paused = false;
        screen.menuTable.visible = false;
        screen.pauseBtn.visible = true;

        // The music stops regardless of musicEnabled, undoing what StartGameListener started.
        screen.game.assets.get("audio/Game-Menu.mp3", Music.class).stop();

        return true;
    }
}
