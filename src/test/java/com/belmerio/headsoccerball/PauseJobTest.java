/*
 * Follows the pause menu inside a friendly match. Pausing swaps the pause button for the menu and
 * freezes the clock and the opponent, and RESUME brings play back. The RETRY and QUIT dialogs each
 * close on no. Yes on QUIT leaves the match only after the app-open ad has been shown.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.tournament.MatchScreen;
import com.google.android.gms.ads.appopen.AppOpenAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: pause stops play and the clock; RESUME goes on; RETRY and QUIT dialogs; yes on quit leaves after the ad. */
@RunWith(RobolectricTestRunner.class)
public class PauseJobTest {
    @Test
    public void pauseMenuResumesAndQuits() {
        GameDriver d = GameDriver.toMenu();
        MatchScreen m = d.toMatch();
        d.run(2);

        d.tap("pause");
        assertTrue(m.paused);
        assertNotNull(d.find("RESUME"));
        // While paused, the pause button is gone.
        assertNull(d.find("pause"));
        String clock = m.matchSettings.timeSetting;
        float opponentX = m.awayTeam.getPosition().x;
        d.run(4);
        assertEquals(clock, m.matchSettings.timeSetting);
        // Four seconds of frames while paused change neither the clock string nor the opponent's
        // x, which is compared exactly.
        assertEquals(opponentX, m.awayTeam.getPosition().x, 0f);

        d.tap("RESUME");
        assertFalse(m.paused);
        assertNull(d.find("RESUME"));
        // Right after resuming, the clock reads the paused value plus one, within one.
        assertEquals(Integer.parseInt(clock) + 1, Integer.parseInt(m.matchSettings.timeSetting), 1);

        d.tap("pause");
        d.tap("RETRY");
        assertNotNull(d.find("Retry Match"));
        d.tap("noBtn");
        assertNull(d.find("Retry Match"));
        d.tap("QUIT");
        assertNotNull(d.find("Are you sure you\nwant to quit match ?"));
        d.tap("noBtn");
        // After no, the quit dialog is gone.
        assertNull(d.find("Quit Match"));

        d.tap("QUIT");
        // The ad instance is taken before yesBtn, so the check below reads the one that was
        // current at the tap.
        AppOpenAd ad = d.launcher.appOpenAd;
        d.tap("yesBtn");
        // Yes does not leave at once; the menu is current only after frames have run and the ad
        // has been shown.
        assertEquals("MatchScreen", d.screenName());
        d.run(4);
        assertTrue(ad.shown);
        assertEquals("MainMenuScreen", d.screenName());
        // Quitting a match pays no coins.
        assertEquals(0, d.launcher.getPrefInt("numberOfCoins"));
    }
}
