/*
 * Touch listener for a group standings table: a touch moves the owning CupTournamentScreen's
 * groupIndex back by one and refills one row of prebuilt widgets per team from that group's data.
 * It holds only widget references. The standings live in the screen's groupTeams, groupNames and
 * teamsPerGroup, which it reads, and it writes only groupIndex.
 */
package app.tournament;

import com.belmerio.headsoccerball.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import util.RegionLookup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class GroupSwitchListener
extends InputListener {
    /**
     * These are per-row widget arrays: index i shows the i-th team of the current group, so each
     * array needs at least teamsPerGroup entries.
     */
    public final Image[] teamIcons;
    public final Label header;
    public final Label[] teamNameLabels;
    public final Label[] goalsForLabels;
    public final Label[] pointLabels;
    public final Label[] winLabels;
    public final Label[] drawLabels;
    public final Label[] lossLabels;
    public final Label[] goalsAgainstLabels;
    public final CupTournamentScreen screen;

    public GroupSwitchListener(CupTournamentScreen screen, Label header, Image[] teamIcons, Label[] teamNameLabels, Label[] winLabels, Label[] drawLabels, Label[] lossLabels, Label[] goalsForLabels, Label[] goalsAgainstLabels, Label[] pointLabels) {
        this.screen = screen;
        this.header = header;
        this.teamIcons = teamIcons;
        this.teamNameLabels = teamNameLabels;
        this.goalsForLabels = goalsForLabels;
        this.pointLabels = pointLabels;
        this.winLabels = winLabels;
        this.drawLabels = drawLabels;
        this.lossLabels = lossLabels;
        this.goalsAgainstLabels = goalsAgainstLabels;
    }

    // Steps back to the previous group (wrapping around) and refreshes the table.
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The click sound plays only when the soundEnabled preference is true, and true is the
        // default when the preference is unset.
        if (((AndroidLauncher)this.screen.game.host).getPrefBoolean("soundEnabled", true)) {
            this.screen.game.assets.get("audio/backButton.wav", Sound.class).play();
        }
        if (this.screen.groupIndex > 0) {
            this.screen.groupIndex = this.screen.groupIndex - 1;
        } else {
            // Wraps from the first group to the last: with eight group names, index 0 becomes 7.
            this.screen.groupIndex = this.screen.groupNames.length - 1;
        }
        this.header.setText(new StringBuilder("GROUP ").append(this.screen.groupNames[this.screen.groupIndex]).toString());
        // Rows show teams in the order they are stored in groupTeams for the group; no sorting
        // happens here.
        for (int i = 0; i < this.screen.teamsPerGroup; ++i) {
            // The icon is looked up in the shared atlas through RegionLookup with the team name
            // and "Icon". Underscores in the name become spaces only in the displayed label.
            this.teamIcons[i].setDrawable(new TextureRegionDrawable(RegionLookup.find(new StringBuilder(), this.screen.groupTeams[this.screen.groupIndex][i].name, "Icon", this.screen.game.atlas)));
            this.teamNameLabels[i].setText(this.screen.groupTeams[this.screen.groupIndex][i].name.replace('_', ' '));
            this.goalsForLabels[i].setText(String.valueOf(this.screen.groupTeams[this.screen.groupIndex][i].goalsFor));
            this.pointLabels[i].setText(String.valueOf(this.screen.groupTeams[this.screen.groupIndex][i].points));
            this.winLabels[i].setText(String.valueOf(this.screen.groupTeams[this.screen.groupIndex][i].wins));
            this.drawLabels[i].setText(String.valueOf(this.screen.groupTeams[this.screen.groupIndex][i].draws));
            this.lossLabels[i].setText(String.valueOf(this.screen.groupTeams[this.screen.groupIndex][i].losses));
            this.goalsAgainstLabels[i].setText(String.valueOf(this.screen.groupTeams[this.screen.groupIndex][i].goalsAgainst));
        }
        // Returning true marks the touch as handled, so scene2d keeps sending the rest of that
        // touch to this listener.
        return true;
    }
}
