/*
 * Builds a table with the saved-item background and a single 342 by 45 cell holding a white No
 * Data label in the small font.
 */
package soccer.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.screen.LoadingScreen;

public final class NoDataPanel extends Table
{
    public NoDataPanel(LoadingScreen ls)
    {
        super(null);
        setBackground(new TextureRegionDrawable(ls.atlas.findRegion("itemSavedTable")));
        // The leading spaces push the left-aligned text toward the middle of the cell.
        Label nodataLabel = new Label("              No Data", new Label.LabelStyle(ls.smallFont, Color.WHITE));
        Cell c = add(nodataLabel);
        c.width(342f);
        c.height(45f);
    }
}
