/*
 * Handles a back-button press: it plays a click sound when enabled, then either fades from the
 * game's current screen to a new CupSelectScreen, or, when built with a tournament screen, hides
 * the given window and takes that screen's background image out of the table.
 */
package app.tournament;

import app.screen.LoadingScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public final class BackButtonListener extends InputListener {
  public final CupTournamentScreen screen;
  public final LoadingScreen game;
  public final Window playButton;
  public final Table scoreTable;

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer,
      int button) {
    // The preference defaults to true, so the sound plays until a player turns it off.
    if (game.host.getPrefBoolean("soundEnabled", true))
      game.assets.get("audio/backButton.wav", Sound.class).play();
    // Made with the game alone (the cup team select's BACK): leaves for CupSelectScreen through
    // the fade, storing no team choice.
    if (screen == null) {
      game.setScreen(new FadeTransitionScreen(game.screen, new CupSelectScreen(game)));
      return true;
    }
    // This path needs all four constructor arguments to be non-null. Returning false leaves the
    // press unhandled by this listener.
    playButton.hide();
    scoreTable.removeActor(screen.backgroundImage);
    return false;
  }
  public BackButtonListener(CupTournamentScreen screen, LoadingScreen game,
      Window playButton, Table scoreTable) {
    this.screen = screen;
    this.game = game;
    this.playButton = playButton;
    this.scoreTable = scoreTable;
  }
  public BackButtonListener(LoadingScreen game) {
    this(null, game, null, null);
  }
}
