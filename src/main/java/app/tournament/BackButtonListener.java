package app.tournament;

import app.screen.LoadingScreen;
import audio.SoundEffect;
import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;
import input.InputEvent;
import input.TouchListener;

public final class BackButtonListener extends TouchListener {
  public final CupTournamentScreen screen;
  public final LoadingScreen game;
  public final b_2 playButton;
  public final c_2 scoreTable;

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer,
      int button) {
    // The sound plays unless soundEnabled is stored as false, so a missing preference counts as
    // on.
    if (((AndroidLauncher) game.host).getPrefBoolean("soundEnabled", true))
      game.assets.i("audio/backButton.wav", SoundEffect.class).play();
    // y0 runs on the play button, then t0 on the score table with the screen's background image.
    playButton.y0();
    scoreTable.t0(screen.backgroundImage);
    return false;
  }
  public BackButtonListener(CupTournamentScreen screen, LoadingScreen game,
      b_2 playButton, c_2 scoreTable) {
    this.screen = screen;
    this.game = game;
    this.playButton = playButton;
    this.scoreTable = scoreTable;
  }
}
