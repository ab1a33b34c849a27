/*
 * Shows the cup's groups one at a time, advancing the CupTournamentScreen's shared groupIndex on
 * each press. It then fills each table row from that screen's groupTeams. Every label and icon
 * array is indexed by row, so each must hold at least teamsPerGroup entries, and groupTeams must
 * have a row for every entry of groupNames.
 */
package app.tournament;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import util.RegionLookup;


public final class GroupCycleListener extends InputListener {
  public final CupTournamentScreen screen;
  public final Label[] nameLabels;
  public final Image[] icons;
  public final Label groupLabel;
  public final Label[] winLabels;
  public final Label[] drawLabels;
  public final Label[] goalsAgainstLabels;
  public final Label[] goalsForLabels;
  public final Label[] pointLabels;
  public final Label[] lossLabels;

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer,
      int button) {
    if (screen.game.host.getPrefBoolean("soundEnabled",
        true))
      screen.game.assets.get("audio/backButton.wav", Sound.class).play();
    // The index wraps around: with four group names, index 3 goes back to 0 and index 1 becomes 2.
    if (screen.groupIndex < screen.groupNames.length - 1)
      screen.groupIndex++;
    else
      screen.groupIndex = 0;
    groupLabel.setText("GROUP " + screen.groupNames[screen.groupIndex]);
    // Row i always shows groupTeams[groupIndex][i], so the rows follow the order stored for the
    // group rather than being re-sorted here.
    for (int i = 0; i < screen.teamsPerGroup; i++) {
      // A fresh drawable is built from the atlas region that RegionLookup finds for the team name
      // with "Icon".
      icons[i].setDrawable(new TextureRegionDrawable(RegionLookup
          .find(new StringBuilder(),
              screen.groupTeams[screen.groupIndex][i].name, "Icon", screen.game.atlas)));
      // Team names keep underscores in data; for display, "Red_Lions" becomes "Red Lions".
      nameLabels[i].setText(
          screen.groupTeams[screen.groupIndex][i].name.replace('_', ' '));
      winLabels[i]
          .setText(String.valueOf(screen.groupTeams[screen.groupIndex][i].wins));
      drawLabels[i]
          .setText(String.valueOf(screen.groupTeams[screen.groupIndex][i].draws));
      goalsAgainstLabels[i]
          .setText(String.valueOf(screen.groupTeams[screen.groupIndex][i].goalsAgainst));
      goalsForLabels[i]
          .setText(String.valueOf(screen.groupTeams[screen.groupIndex][i].goalsFor));
      pointLabels[i]
          .setText(String.valueOf(screen.groupTeams[screen.groupIndex][i].points));
      lossLabels[i]
          .setText(String.valueOf(screen.groupTeams[screen.groupIndex][i].losses));
    }
    return true;
  }
  /**
   * The parameter order differs from the field order: lossLabels comes before goalsForLabels and
   * goalsAgainstLabels, so callers must pass the arrays in this order.
   */
  public GroupCycleListener(CupTournamentScreen screen, Label groupLabel,
      Image[] icons, Label[] nameLabels, Label[] winLabels,
      Label[] drawLabels, Label[] lossLabels, Label[] goalsForLabels,
      Label[] goalsAgainstLabels, Label[] pointLabels) {
    this.screen = screen;
    this.groupLabel = groupLabel;
    this.icons = icons;
    this.nameLabels = nameLabels;
    this.winLabels = winLabels;
    this.drawLabels = drawLabels;
    this.goalsAgainstLabels = goalsAgainstLabels;
    this.goalsForLabels = goalsForLabels;
    this.pointLabels = pointLabels;
    this.lossLabels = lossLabels;
  }
}
