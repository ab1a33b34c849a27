/*
 * Plays a World Cup with Brazil through the UI. GameDriver taps widgets by their labels, runs time
 * forward and finds shown text, while the test reads CupTournamentScreen and MatchScreen fields to
 * follow the cup's modes. It checks paging between groups, the saved team screen and a declined
 * quit, then plays every match until mode 4. It ends by checking the winner's coins and a
 * confirmed quit.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.tournament.CupTournamentScreen;
import app.tournament.MatchScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: a World Cup from the standings through every round to the winner's coins. */
@RunWith(RobolectricTestRunner.class)
public class TournamentTest {
    @Test
    public void worldCupIsPlayedFromTheStandingsToTheWinnersCoins() {
        GameDriver d = GameDriver.toMenu();
        for (String tap : new String[] {"cupsButton", "New Cup", "World_CupLogo", "START", "BrazilFlag", "START", "Select"})
            d.tap(tap);
        assertTrue(d.runUntil("WorldCupBracket", 5));
        assertNotNull(d.find("GROUP E"));
        d.tap("arrowWorldCup");
        assertNotNull(d.find("GROUP F"));
        d.tap("backWorldCup");
        assertNotNull(d.find("GROUP E"));
        d.tap("CONFIG");
        assertTrue(d.runUntil("SavedTeamScreen", 3));
        d.tap("forwardBtn");
        d.tap("BACK");
        assertTrue(d.runUntil("WorldCupBracket", 3));
        // After forwardBtn on the saved team screen, the test expects Medium to be stored under
        // levelSelected0.
        assertEquals("Medium", d.launcher.getPrefString("levelSelected0"));
        d.tap("homeButton");
        d.tap("noBtn");
        assertNull(d.find("Quit Tournament"));

        int played = 0;
        CupTournamentScreen cup = (CupTournamentScreen) d.screen();
        // Mode 4 ends the cup and mode 1 shows VS and PLAY, where a match starts only when PLAY
        // moves to mode 3; any other mode advances with NEXT.
        while (cup.mode != 4) {
            if (cup.mode != 1) {
                d.tap("NEXT");
            } else {
                assertNotNull(d.find("VS"));
                d.tap("PLAY");
                if (cup.mode == 3) {
                    assertTrue(d.runUntil("MatchScreen", 10));
                    MatchScreen match = (MatchScreen) d.screen();
                    match.player.teamIndex = 2;
                    match.matchSettings.foulCount = match.matchSettings.durationSeconds + 1;
                    // Runs in half steps, at most 40 of them, until RESULTS appears.
                    for (int i = 0; i < 40 && d.find("RESULTS") == null; i++)
                        d.run(0.5);
                    d.tap("RESULTS");
                    assertTrue(d.runUntil("WorldCupBracket", 5));
                    // Only the first three matches are expected to end 2-0.
                    if (++played <= 3)
                        assertNotNull(d.find("2-0"));
                }
            }
            d.run(1.5);
            cup = (CupTournamentScreen) d.screen();
            // In mode 0 the first team of the current group holds 3 points per match played, for
            // example 9 after three matches.
            if (cup.mode == 0)
                assertEquals(3 * played, cup.groupTeams[cup.groupIndex][0].points);
        }
        assertEquals(7, played);
        assertNotNull(d.find("WINNER"));
        assertNotNull(d.find("Brazil"));
        assertEquals(21, d.launcher.getPrefInt("numberOfCoins"));
        d.tap("GET 90 COINS");
        // 21 coins plus the button's 90 give 111, which is shown padded as 0000111, and the button
        // is gone after one use.
        assertEquals(111, d.launcher.getPrefInt("numberOfCoins"));
        assertNotNull(d.find("0000111"));
        assertNull(d.find("GET 90 COINS"));
        d.tap("homeButton");
        d.tap("yesBtn");
        assertTrue(d.runUntil("MainMenuScreen", 3));
    }
}
