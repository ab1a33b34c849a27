/*
 * Walks the friendly-match setup. It opens team select, moves the opponent and the match time one
 * step with their arrows, and checks each choice is stored at once. It then presses Play and
 * checks the stored picks and the MatchScreen's settings. The screen has several forwardBtn
 * arrows, so each is found inside its own panel with find(name, within).
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.tournament.MatchScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: Friendly opens team select; arrows change and save; Play stores the choices and opens the match after the ad. */
@RunWith(RobolectricTestRunner.class)
public class FriendlySetupJobTest {
    @Test
    public void friendlySetupOpensTheMatchWithTheChoices() {
        GameDriver d = GameDriver.toMenu();
        d.tap("friendlyButton");
        d.runUntil("TeamSelectScreen", 5);
        AndroidLauncher l = d.launcher;
        assertEquals(0, l.getPrefInt("playMode"));
        assertNotNull(d.find("Your Team"));
        // The panel is the parent of the "Opponent" label. Searching inside it keeps the player's
        // own flag and arrows from matching.
        Actor opponent = d.find("Opponent").getParent();
        assertNotNull(d.find("AlbaniaFlag", opponent));

        d.tap(d.find("forwardBtn", opponent));
        assertNotNull(d.find("AlgeriaFlag", opponent));
        assertNotNull(d.find("Algeria", opponent));
        // Only green cells inside the opponent panel are counted, and their widths are cut to
        // whole numbers. For example, speed gives 78 * 95 / 99 = 74.8, which becomes 74, and jump
        // gives 86 * 95 / 99 = 82.5, which becomes 82.
        List<Integer> bars = new ArrayList<>();
        for (Actor a : d.actors())
            if ("greenCell".equals(GameDriver.describe(a)) && isIn(a, opponent))
                bars.add((int) a.getWidth());
        // Algeria;ALG;78;83;80;86: speed, power, time, jump, each * 95 / 99
        assertEquals(List.of(82, 76, 79, 74), bars); // jump, time, power, speed
        // One forward step from the default moves the stored opponent index from 0 to 1.
        assertEquals(1, l.getPrefInt("indexTeam2"));

        Actor time = d.find("90_secondsIcon").getParent();
        d.tap(d.find("forwardBtn", time));
        assertNotNull(d.find("120 seconds", time));
        assertEquals(1, l.getPrefInt("timeSelectedIndex"));

        // Play writes the picks to preferences before the match screen exists, so they can be
        // checked before the frames run.
        d.tap("Play");
        assertEquals("Albania", l.getPrefModel("team1Selected").name);
        assertEquals("Algeria", l.getPrefModel("team2Selected").name);
        assertEquals("Asian", l.getPrefString("ballSelected"));
        assertEquals("Net_1", l.getPrefString("netSelected"));
        assertEquals("120_seconds", l.getPrefString("timeSelected"));
        assertEquals("Easy", l.getPrefString("levelSelected"));
        // Ten seconds leave room for the ad shown before the match.
        d.runUntil("MatchScreen", 10);
        MatchScreen match = (MatchScreen) d.screen();
        assertEquals(120, match.matchSettings.durationSeconds);
        assertEquals("Algeria", match.matchSettings.team2Name);
    }

    /**
     * Walks up the parent chain from the actor, so an actor counts as inside itself. It returns
     * false once the root's null parent is reached without meeting the group.
     */
    private static boolean isIn(Actor actor, Actor group) {
        for (Actor a = actor; a != null; a = a.getParent())
            if (a == group)
                return true;
        return false;
    }
}
