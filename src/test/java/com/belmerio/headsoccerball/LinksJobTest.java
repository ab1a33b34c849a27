/*
 * Checks that four main-menu buttons each start an outside activity with the expected action and
 * data. Each intent is read from Robolectric's record of started activities. A shared helper
 * empties that record before every tap, so each read sees only the intent that tap caused. The
 * menu must still be current after all four.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: rate, share, privacy and the social page from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class LinksJobTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.belmerio.headsoccerball";

    /**
     * Taps the named button and returns the first activity intent started afterwards, or null if
     * the tap started none.
     */
    private static Intent tapAndRead(GameDriver driver, String button) {
        Application application = RuntimeEnvironment.getApplication();
        // Drains intents started earlier; without this, one left over from startup or a previous
        // tap would be returned instead.
        while (shadowOf(application).getNextStartedActivity() != null) {
        }
        driver.tap(button);
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheirAddresses() {
        GameDriver driver = GameDriver.toMenu();
        Intent rate = tapAndRead(driver, "rateButton");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        Intent share = tapAndRead(driver, "shareButton");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the ending is pinned: the shared text must close with a space and the store
        // address, so any wording before it may change.
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + STORE));

        Intent privacy = tapAndRead(driver, "privacyButton");
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://developer.example/privacy-policy", privacy.getDataString());

        Intent social = tapAndRead(driver, "facebookButton");
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        assertEquals("https://social.example/game-page/", social.getDataString());
        // Starting the outside activities must not move the game off the main menu.
        assertEquals("MainMenuScreen", driver.screenName());
    }
}
