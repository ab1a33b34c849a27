/*
 * Follows start-up from a fresh launcher: the loading screen with its bar, a fade, the splash for
 * about three seconds, another fade, then the main menu with music and a loaded banner. Time is
 * stepped in 0.05 s frames so the splash length can be measured. The driver's screens list records
 * each screen that became current, in order. The second test saves music off before the menu
 * appears and checks that the menu track stays silent.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: loading bar, splash for three seconds, then the main menu, each through the fade. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void loadingThenSplashThenMenuWithMusicAndBanner() {
        GameDriver driver = GameDriver.start(null);
        // The loading screen is an anonymous class, so its name carries the dollar suffix.
        assertEquals("app.screen.LoadingScreen$1", driver.screenName());
        assertNotNull(driver.game.mediumFont);
        assertNotNull(driver.game.glowFont);
        // Thirteen assets are queued for loading at the start.
        assertEquals(13, driver.game.assets.toLoad);
        boolean barShown = false;
        // Frames of 0.05 s run until the loading screen is no longer current; the bar check only
        // has to pass on one of them.
        while (driver.screenName().equals("app.screen.LoadingScreen$1")) {
            // black bar, orange fill and frame are drawn on each loading frame
            barShown |= driver.game.batch.spritesInBatch == 3 && driver.game.assets.loaded > 0;
            driver.run(0.05);
        }
        assertTrue(barShown);
        assertTrue(driver.runUntil("SplashScreen", 2));
        double splash = 0;
        while (driver.screenName().equals("SplashScreen")) {
            driver.run(0.05);
            // Each 0.05 s frame adds to the measured time, so 58 frames give 2.9 s, inside the
            // allowed range.
            splash += 0.05;
        }
        // the fade's second half already renders the splash, so it counts a few frames early
        assertTrue("splash lasted " + splash, splash > 2.6 && splash < 3.2);
        assertTrue(driver.runUntil("MainMenuScreen", 2));
        // Both fades appear as separate entries between the three real screens.
        assertEquals(Arrays.asList("app.screen.LoadingScreen$1", "FadeTransitionScreen", "SplashScreen",
                "FadeTransitionScreen", "MainMenuScreen"), driver.screens);

        driver.game.assets.get("audio/referee-whistle.wav", Sound.class);
        driver.game.assets.get("audio/cheer.mp3", Music.class);
        driver.game.assets.get("fonts/BdxFontMono.fnt", BitmapFont.class);
        driver.game.assets.get("images/Net_4.png", Texture.class);
        // The loaded atlas must hold a logo region.
        assertNotNull(driver.game.assets.get("images/ressources.pack", TextureAtlas.class).findRegion("logo"));
        assertTrue(driver.game.assets.get("audio/Game-Menu.mp3", Music.class).isPlaying());
        // The banner is visible and has loaded by the time the menu is current.
        assertEquals(View.VISIBLE, driver.launcher.bannerView.getVisibility());
        assertTrue(driver.launcher.bannerView.loaded);
        assertNotNull(driver.find("friendlyButton"));
        assertNotNull(driver.find("0000000"));
    }

    @Test
    public void menuMusicStaysOffWhenMusicIsSavedOff() {
        GameDriver driver = GameDriver.start(null);
        // Music is saved off while loading is still running, so the menu must read the saved value
        // when it comes up.
        driver.launcher.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("musicEnabled", false).commit();
        driver.runUntil("SplashScreen", 2);
        Music music = driver.game.assets.get("audio/Game-Menu.mp3", Music.class);
        assertTrue(driver.runUntil("MainMenuScreen", 5));
        // The menu track is never started.
        assertFalse(music.isPlaying());
    }
}
