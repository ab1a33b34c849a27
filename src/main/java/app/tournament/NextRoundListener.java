package app.tournament;

import app.screen.LoadingScreen;
import audio.SoundEffect;
import com.belmerio.headsoccerball.AndroidLauncher;
import input.InputEvent;
import input.TouchListener;

public final class NextRoundListener extends TouchListener {
  public final LoadingScreen game;

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer,
      int button) {
    if (((AndroidLauncher) game.host).getPrefBoolean("soundEnabled", true))
      game.assets.i("audio/nextButton.wav", SoundEffect.class).play();
    // Fades from whatever screen is current at touch time to a new main menu.
    game.setScreen(
        new FadeTransitionScreen(game.currentScreen, new MainMenuScreen(game)));
    return false;
  }
  public NextRoundListener(LoadingScreen game) {
    this.game = game;
  }
}
