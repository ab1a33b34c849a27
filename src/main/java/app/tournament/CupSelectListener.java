/*
 * Tracks which cup panel was touched and keeps exactly one panel highlighted. Each cup panel gets
 * its own instance. Every instance shares the same panel array, so a touch on any panel can reset
 * all the others. The chosen index is written back onto the owning screen.
 */
package app.tournament;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class CupSelectListener implements EventListener {

    public final int index;
    public final Table[] cupTables;
    public final CupSelectScreen screen;

    public CupSelectListener(CupSelectScreen screen, Table[] cupTables, int index) {
        this.screen = screen;
        this.cupTables = cupTables;
        this.index = index;
    }

    @Override
    public boolean handle(Event event) {
        // Matches the event's type name "touchDown". The highlighted panel is given the
        // CupSelector background, and every other panel is reset to NoCupSelector.
        if (event.toString().equals("touchDown")) {

            cupTables[index].setBackground(new TextureRegionDrawable(screen.game.atlas.findRegion("CupSelector")));
            screen.selectedIndex = index;
            for (int i = 0; i < cupTables.length; i++) {
                if (i != index) {
                    cupTables[i].setBackground(new TextureRegionDrawable(screen.game.atlas.findRegion("NoCupSelector")));
                }
            }
        }
        // Returning false leaves the event unmarked, so it keeps propagating as usual.
        return false;
    }
}
