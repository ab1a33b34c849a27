/*
 * Runs the game to the main menu, then replays each -Dtaps entry as a tap followed by one second
 * of frames. It prints every tap and finally the current screen's description lines. It asserts
 * nothing.
 */
package com.belmerio.headsoccerball;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: builds AndroidLauncher under Robolectric, runs the game to the main menu, fires the
 * taps given in -Dtaps (comma separated button texts or region names, in order) with frames
 * between them, and prints each screen that becomes current and what the last one shows.
 * mvn -q test -Dtest=Start -Dtaps=settingButton
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        GameDriver driver = GameDriver.start(System.out);
        // Up to 20 seconds are allowed to reach the menu, then one more second lets it settle
        // before the first tap.
        driver.runUntil("MainMenuScreen", 20);
        driver.run(1);
        String taps = System.getProperty("taps", "");
        // Entries are tapped in the order given, each trimmed of surrounding spaces.
        for (String tap : taps.split(",")) {
            // Blank entries, such as one left by a trailing comma or an unset property, are
            // skipped.
            if (tap.isBlank())
                continue;
            System.out.println("tap: " + tap.trim());
            driver.tap(tap.trim());
            driver.run(1);
        }
        System.out.println("on " + driver.screenName() + ":");
        for (String line : driver.describeAll())
            System.out.println("  " + line);
    }
}
