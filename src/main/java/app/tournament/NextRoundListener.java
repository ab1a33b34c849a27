/*
 * Plays the next-button sound when sound is enabled, then fades from the current screen to a new
 * MainMenuScreen.
 */
package app.tournament;

import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public final class NextRoundListener extends InputListener {
  public final LoadingScreen game;

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer,
      int button) {
    if (game.host.getPrefBoolean("soundEnabled", true))
      game.assets.get("audio/nextButton.wav", Sound.class).play();
    game.setScreen(
        new FadeTransitionScreen(game.screen, new MainMenuScreen(game)));
    // Returning false means this listener receives no matching touchUp for the press.
    return false;
  }
  public NextRoundListener(LoadingScreen game) {
    this.game = game;
  }
}
