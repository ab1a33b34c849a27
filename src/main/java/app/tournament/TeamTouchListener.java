/*
 * Marks one team as selected on the cup team selection screen when its table is touched. It stores
 * the team at the listener's index in the screen's selectedTeam. It then gives that table the
 * "TeamSelector" background and every other table the "NoTeamSelector" background, so only one
 * highlight ever shows.
 */
package app.tournament;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class TeamTouchListener implements EventListener {
    public final CupTeamSelectScreen screen;

    /**
     * The index is used in both the screen's teams array and the tables array, so it must be valid
     * in both.
     */
    public final int index;
    public final Table[] tables;

    public TeamTouchListener(CupTeamSelectScreen screen, int index, Table[] tables) {
        this.screen = screen;
        this.index = index;
        this.tables = tables;
    }

    @Override
    public final boolean handle(Event event) {
        // An input event's toString gives its type name, so this filter passes touchDown only and
        // skips touchUp, enter and the rest.
        if (!event.toString().equals("touchDown")) {
            return false;
        }
        this.screen.selectedTeam = this.screen.teams[this.index];
        this.tables[this.index].setBackground(new TextureRegionDrawable(this.screen.game.atlas.findRegion("TeamSelector")));
        // For example, with four tables and index 2, tables 0, 1 and 3 are reset while table 2
        // keeps the highlight.
        for (int i = 0; i < this.tables.length; i++) {
            if (i != this.index) {
                this.tables[i].setBackground(new TextureRegionDrawable(this.screen.game.atlas.findRegion("NoTeamSelector")));
            }
        }
        // Returning false leaves the event unhandled, so other listeners still receive it.
        return false;
    }
}
