/*
 * Opens More games from the main menu, collects every visible buyButton actor, taps each and reads
 * the view intent it starts. The five addresses must come out in a fixed order, and no extra
 * activity may start.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: More games lists five entries; each button opens that game's store address as a view intent. */
@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
    @Test
    public void eachOfTheFiveEntriesOpensItsStorePage() {
        GameDriver d = GameDriver.toMenu();
        d.tap("moreGamesButton");
        List<Actor> buttons = new ArrayList<>();
        // Each match is inserted at the front, so the list ends in the reverse of the driver's
        // actor order, which fixes the expected address order.
        for (Actor actor : d.actors())
            if ("buyButton".equals(GameDriver.describe(actor)))
                buttons.add(0, actor);
        assertEquals(5, buttons.size());
        List<String> opened = new ArrayList<>();
        for (Actor button : buttons) {
            // reveal scrolls the button into view before the tap.
            d.reveal(button);
            d.tap(button);
            Intent intent = shadowOf(d.launcher.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(intent.getDataString());
        }
        // Each tap started exactly one activity, so none is left after the five reads.
        assertNull(shadowOf(d.launcher.getApplication()).getNextStartedActivity());
        String store = "https://play.google.com/store/apps/details?id=com.example.";
        assertEquals(Arrays.asList(store + "airsoccerball", store + "glowsoccerball", store + "aircampeonato",
                store + "airsuperliga", store + "ligamxjuego"), opened);
    }
}
