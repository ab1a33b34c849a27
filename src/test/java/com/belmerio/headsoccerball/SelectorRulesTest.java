/*
 * Walks each of the five team-select selectors past its ends, then leaves by Home. Each selector
 * is found as the parent of the label or icon it shows at the start. d.find(name, parent) then
 * searches only inside that selector. The chosen indices survive the trip, while the team and
 * level string prefs stay empty.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Team select's selectors wrap at both ends and keep their index; Home saves no teams or options. */
@RunWith(RobolectricTestRunner.class)
public class SelectorRulesTest {
    @Test
    public void selectorsWrapAndKeepTheirIndexButHomeSavesNoChoice() {
        GameDriver d = GameDriver.toMenu();
        AndroidLauncher l = d.launcher;
        d.tap("friendlyButton");
        d.runUntil("TeamSelectScreen", 5);
        Actor team = d.find("Your Team").getParent();
        Actor time = d.find("90_secondsIcon").getParent();
        Actor level = d.find("EasyIcon").getParent();
        Actor ball = d.find("AsianIcon").getParent();
        Actor net = d.find("Net_1Icon").getParent();

        // Backward from the first team wraps to the last, Zimbabwe, whose index 86 is saved at
        // once.
        d.tap(d.find("backwardBtn", team));
        assertNotNull(d.find("ZimbabweFlag", team));
        assertEquals(86, l.getPrefInt("indexTeam1"));
        // Forward from the last wraps back to Albania; the next backward returns to Zimbabwe for
        // the check after Home.
        d.tap(d.find("forwardBtn", team));
        assertNotNull(d.find("Albania", team));
        d.tap(d.find("backwardBtn", team));

        // Time wraps backward from 90 seconds to 150 seconds at index 2, and forward again to
        // index 0.
        d.tap(d.find("backwardBtn", time));
        assertNotNull(d.find("150 seconds", time));
        assertEquals(2, l.getPrefInt("timeSelectedIndex"));
        d.tap(d.find("forwardBtn", time));
        assertNotNull(d.find("90_secondsIcon", time));
        assertEquals(0, l.getPrefInt("timeSelectedIndex"));

        // Level and ball are left on their wrapped values, Hard and White at index 5, and the net
        // stays on Net 1 after a forward step.
        d.tap(d.find("backwardBtn", level));
        assertNotNull(d.find("Hard", level));
        d.tap(d.find("backwardBtn", ball));
        assertNotNull(d.find("WhiteIcon", ball));
        assertEquals(5, l.getPrefInt("ballSelectedIndex"));
        d.tap(d.find("forwardBtn", net));
        assertNotNull(d.find("Net 1", net));

        d.tap("homeButton");
        d.runUntil("MainMenuScreen", 3);
        // Home saves no team or level strings; both read back empty.
        assertEquals("", l.getPrefString("team1Selected"));
        assertEquals("", l.getPrefString("levelSelected"));

        d.tap("friendlyButton");
        d.runUntil("TeamSelectScreen", 5);
        // Returning shows the kept choices again: Zimbabwe, Hard and White.
        assertNotNull(d.find("Zimbabwe"));
        assertNotNull(d.find("Hard"));
        assertNotNull(d.find("White"));
    }
}
