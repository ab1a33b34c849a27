/*
 * Tests the match rules that the clock, cards and rewards rest on, each test starting a fresh
 * match through GameDriver. The clock is read by parsing the string timeSetting. The card test
 * only waits, with nobody touching the ball. The coin test writes goals[i] into the two teamIndex
 * fields and sets foulCount to durationSeconds so full time comes soon. It chains three matches
 * through RETRY so the coins add up.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.tournament.MatchScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the match rests on: the clock and its pauses, cards, coins at full time. */
@RunWith(RobolectricTestRunner.class)
public class MatchRulesTest {
    private static int clock(MatchScreen m) {
        return Integer.parseInt(m.matchSettings.timeSetting);
    }

    @Test
    public void clockLeavesOutEveryPause() {
        GameDriver d = GameDriver.toMenu();
        MatchScreen m = d.toMatch();
        d.run(3);
        // Three seconds in, the clock string has two digits.
        assertEquals(2, m.matchSettings.timeSetting.length());
        int start = clock(m);
        // Each round pauses, waits 3 s, resumes and plays 1.5 s, so the two rounds run 9 s of
        // frames in all.
        for (int i = 0; i < 2; i++) {
            d.tap("pause");
            d.run(3);
            d.tap("RESUME");
            d.run(1.5);
        }
        // two pauses of about 3.5 s each are left out; about 5 s were played
        assertEquals(start + 5, clock(m), 1);
    }

    @Test
    public void ballKeptInOneHalfEarnsAYellowThenARedCard() {
        GameDriver d = GameDriver.toMenu();
        MatchScreen m = d.toMatch();
        // the kick-off ball rests in the player's half
        d.run(17);
        // After 17 s with the kick-off ball untouched, the yellow flag is set but not the red one.
        assertTrue(m.yellowCardBall);
        assertFalse(m.redCardBall);
        d.run(16);
        // Another 16 s brings the red card: play stops and the away side is given 3-0.
        assertTrue(m.redCardBall);
        assertTrue(m.stopped);
        assertEquals(0, m.matchSettings.score1);
        assertEquals(3, m.matchSettings.score2);
        int stoppedAt = clock(m);
        d.run(10);
        // Ten more seconds leave the clock unchanged, so a stopped match counts no time.
        assertEquals(stoppedAt, clock(m));
        assertNotNull(d.find("Unfortunately! you\ndidn't earn any coin."));
    }

    @Test
    public void fullTimeGivesThreeOneOrNoCoins() {
        GameDriver d = GameDriver.toMenu();
        int[][] goals = {{2, 0}, {1, 1}, {0, 1}};
        // Running coin totals: 2-0 adds 3, 1-1 adds 1 to make 4, and 0-1 adds nothing, leaving 4.
        int[] coins = {3, 4, 4};
        for (int i = 0; i < 3; i++) {
            // After the first round, the MatchScreen built by RETRY is read from the driver.
            MatchScreen m = i == 0 ? d.toMatch() : (MatchScreen) d.screen();
            m.player.teamIndex = goals[i][0];
            m.awayTeam.teamIndex = goals[i][1];
            m.matchSettings.foulCount = m.matchSettings.durationSeconds;
            for (int s = 0; s < 20 && d.find("RETRY") == null; s++)
                d.run(1);
            assertTrue(m.stopped);
            assertEquals(coins[i], d.launcher.getPrefInt("numberOfCoins"));
            // The last round stays on its results so QUIT can be tapped from there.
            if (i < 2) {
                d.tap("RETRY");
                d.tap("yesBtn");
                d.run(3);
            }
        }
        d.tap("QUIT");
        d.runUntil("MainMenuScreen", 3);
        assertEquals("MainMenuScreen", d.screenName());
        // The menu's coin counter shows the total padded to seven digits.
        assertNotNull(d.find("0000004"));
    }
}
