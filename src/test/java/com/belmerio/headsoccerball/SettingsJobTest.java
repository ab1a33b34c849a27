/*
 * Checks the settings dialog opened by the gear on the main menu and on the pause menu. Each
 * toggle writes its boolean to the launcher's private preferences as soon as it is tapped, and the
 * music toggle also starts or stops the menu music. Closing removes the dialog and its dark
 * backdrop and leaves the screen underneath. Icon names show the saved state, such as musicOn
 * while music is enabled and musicOff after it is turned off.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the settings dialog from the main menu gear and from the pause menu's gear. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * The launcher's private preferences. Each read passes a default opposite to the expected
     * value, so a missing key fails the check.
     */
    private static SharedPreferences prefs(GameDriver driver) {
        return driver.launcher.getPreferences(Context.MODE_PRIVATE);
    }

    /**
     * The menu track; the pause-menu test expects this same track to be playing.
     */
    private static Music menuMusic(GameDriver driver) {
        return driver.game.assets.get("audio/Game-Menu.mp3", Music.class);
    }

    @Test
    public void menuGearTogglesSaveAtOnceAndCloseHidesDialog() {
        GameDriver driver = GameDriver.toMenu();
        driver.tap("settingButton");
        assertNotNull(driver.find("Settings"));
        // Black-Rectangle is the dimming backdrop shown with the dialog.
        assertNotNull(driver.find("Black-Rectangle"));
        driver.tap("musicOn");
        assertFalse(prefs(driver).getBoolean("musicEnabled", true));
        assertFalse(menuMusic(driver).isPlaying());
        driver.tap("soundOn");
        assertFalse(prefs(driver).getBoolean("soundEnabled", true));
        driver.tap("vibrationOn");
        assertFalse(prefs(driver).getBoolean("vibrationEnabled", true));
        // The tapped musicOn icon has been replaced by musicOff.
        assertNotNull(driver.find("musicOff"));
        driver.tap("closeButton");
        assertNull(driver.find("Settings"));
        assertNull(driver.find("Black-Rectangle"));
        assertNotNull(driver.find("friendlyButton"));
    }

    @Test
    public void savedChoicesShowAndMusicBoxStartsMusicAgain() {
        GameDriver driver = GameDriver.toMenu();
        // Music and sound are saved off, and the track is stopped by hand before the dialog opens,
        // so the dialog must read the saved values.
        prefs(driver).edit().putBoolean("musicEnabled", false).putBoolean("soundEnabled", false).commit();
        menuMusic(driver).stop();
        Sound click = driver.game.assets.get("audio/nextButton.wav", Sound.class);
        // Plays of the click sound before the gear tap, so only new plays are counted.
        int clicks = click.plays;
        driver.tap("settingButton");
        // sound off: the gear is silent
        assertEquals(clicks, click.plays);
        assertNotNull(driver.find("musicOff"));
        assertNotNull(driver.find("soundOff"));
        assertNotNull(driver.find("vibrationOn"));
        driver.tap("musicOff");
        assertTrue(prefs(driver).getBoolean("musicEnabled", false));
        // Turning music on starts the stopped track again.
        assertTrue(menuMusic(driver).isPlaying());
        driver.tap("soundOff");
        assertTrue(prefs(driver).getBoolean("soundEnabled", false));
        driver.tap("closeButton");
        driver.tap("settingButton");
        // With sound now on, the second gear tap plays the click exactly once.
        assertEquals(clicks + 1, click.plays);
        assertNotNull(driver.find("musicOn"));
        assertNotNull(driver.find("soundOn"));
    }

    @Test
    public void pauseMenuGearOpensSettingsAndCloseLeavesPauseMenu() {
        GameDriver driver = GameDriver.toMenu();
        driver.tap("friendlyButton");
        driver.runUntil("TeamSelectScreen", 3);
        driver.tap("Play");
        assertTrue(driver.runUntil("MatchScreen", 10));
        driver.tap("pause");
        // The menu music is playing while the match is paused.
        assertTrue(menuMusic(driver).isPlaying());
        driver.tap("settingButton");
        assertNotNull(driver.find("vibrationOn"));
        assertNotNull(driver.find("Black-Rectangle"));
        driver.tap("musicOn");
        assertFalse(prefs(driver).getBoolean("musicEnabled", true));
        assertFalse(menuMusic(driver).isPlaying());
        driver.tap("closeButton");
        assertNull(driver.find("Settings"));
        assertNull(driver.find("Black-Rectangle"));
        // Closing returns to the pause menu, not to play.
        assertNotNull(driver.find("RESUME"));
    }
}
