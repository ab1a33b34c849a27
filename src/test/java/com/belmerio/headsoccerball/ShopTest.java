/*
 * Buys shop items for coins and checks the rules around buying. A confirm dialog spends nothing on
 * no, while yes deducts the exact price, saves an unlock flag and removes the item's buy button. A
 * short-of-coins notice only closes. Bought options then show in the team-select selectors,
 * appended after the base options in a fixed order. The helpers climb from each visible actor up
 * to the tile holding a label, or read the driver's one-line descriptions.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the shop sells nine items for coins; what is bought shows in the option selectors. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /** The visible actor named so inside the tile or selector that holds the named label, or null. */
    private static Actor inside(GameDriver d, String label, String name) {
        // find gives null for a label that is not shown, which would fail here, so the label must
        // be on screen.
        Group holder = d.find(label).getParent();
        // Each visible actor's ancestors are walked, so the match may sit at any depth below the
        // holder; the first match in actor order wins.
        for (Actor actor : d.actors())
            for (Actor a = actor.getParent(); a != null; a = a.getParent())
                if (a == holder && name.equals(GameDriver.describe(actor)))
                    return actor;
        return null;
    }

    /** Taps the buy button of the item with this label, scrolling to it first. */
    private static void buy(GameDriver d, String item) {
        Actor button = inside(d, item, "buyButton");
        d.reveal(button);
        d.tap(button);
    }

    /**
     * Counts description lines equal to the given one, such as an ImageButton or Label line.
     */
    private static long count(GameDriver d, String line) {
        return d.describeAll().stream().filter(l -> l.equals(line)).count();
    }

    /**
     * True if any label's text begins with start.
     */
    private static boolean shows(GameDriver d, String start) {
        return d.describeAll().stream().anyMatch(l -> l.startsWith("Label: " + start));
    }

    @Test
    public void buyingWithEnoughCoinsUnlocksAndShortCoinsOnlyCloses() {
        GameDriver d = GameDriver.toMenu();
        d.launcher.setPrefInt("numberOfCoins", 700);
        d.tap("shopButton");
        // Nine items are for sale: eight priced 100 and one priced 500.
        assertEquals(9, count(d, "ImageButton: buyButton"));
        assertEquals(8, count(d, "Label: 100"));
        assertEquals(1, count(d, "Label: 500"));

        // 700 - 500 = 200 after Insane Level; the two 100-coin items that follow bring the total
        // to 0.
        buy(d, "Insane\nLevel");
        assertTrue(shows(d, "Are you sure"));
        d.tap("noBtn");
        // No closes the dialog and spends nothing.
        assertNull(d.find("yesBtn"));
        assertEquals(700, d.launcher.getPrefInt("numberOfCoins"));
        buy(d, "Insane\nLevel");
        d.tap("yesBtn");
        assertEquals(200, d.launcher.getPrefInt("numberOfCoins"));
        assertTrue(d.launcher.getPrefBoolean("unlockInsane", false));
        // The bought tile keeps its label but loses its buy button.
        assertNull(inside(d, "Insane\nLevel", "buyButton"));
        assertNotNull(d.find("0000200"));
        buy(d, "Soccer\nBall 1");
        d.tap("yesBtn");
        buy(d, "Soccer\nNet 2");
        d.tap("yesBtn");
        assertNotNull(d.find("0000000"));

        // With 0 coins against a 100 price, the shortage notice shows with okBtn only, and the
        // item keeps its buy button.
        buy(d, "Black\nBall");
        assertTrue(shows(d, "You haven't enough"));
        assertNull(d.find("yesBtn"));
        d.tap("okBtn");
        assertNull(d.find("okBtn"));
        assertNotNull(inside(d, "Black\nBall", "buyButton"));

        d.tap("closeButton");
        d.tap("friendlyButton");
        assertTrue(d.runUntil("TeamSelectScreen", 3));
        // Backward from each first option wraps to the newest unlock: Easy to Insane, Net 1 to Net
        // 2, Asian to Ball1.
        d.tap(inside(d, "Easy", "backwardBtn"));
        assertNotNull(d.find("Insane"));
        d.tap(inside(d, "Net 1", "backwardBtn"));
        assertNotNull(d.find("Net 2"));
        d.tap(inside(d, "Asian", "backwardBtn"));
        assertNotNull(d.find("Ball1"));
    }

    @Test
    public void coinsEqualToThePriceBuyAndBoughtItemsStayWithoutButton() {
        GameDriver d = GameDriver.toMenu();
        // Coins exactly equal to the price are enough, and the total drops to 0.
        d.launcher.setPrefInt("numberOfCoins", 100);
        d.tap("shopButton");
        buy(d, "Jabulani");
        assertTrue(shows(d, "Are you sure"));
        d.tap("yesBtn");
        assertEquals(0, d.launcher.getPrefInt("numberOfCoins"));
        assertTrue(d.launcher.getPrefBoolean("unlockJabulani", false));
        d.tap("closeButton");
        d.tap("shopButton");
        assertNull(inside(d, "Jabulani", "buyButton"));
        // Reopening shows eight buy buttons; the bought item stays listed without one.
        assertEquals(8, count(d, "ImageButton: buyButton"));
    }

    @Test
    public void selectorsAddUnlocksInAFixedOrderAfterTheBaseOptions() {
        GameDriver d = GameDriver.toMenu();
        // 200 coins pay for two 100-coin balls, bought on separate visits.
        d.launcher.setPrefInt("numberOfCoins", 200);
        d.tap("shopButton");
        buy(d, "Orange\nBall");
        d.tap("yesBtn");
        d.tap("closeButton");
        d.tap("friendlyButton");
        assertTrue(d.runUntil("TeamSelectScreen", 3));
        // Backward from the first ball wraps to the last: Orange, index 6 after the six base balls.
        d.tap(inside(d, "Asian", "backwardBtn"));
        assertEquals(6, d.launcher.getPrefInt("ballSelectedIndex"));
        d.tap(inside(d, "Orange", "forwardBtn"));
        assertNotNull(d.find("Asian"));
        // Back on Orange, so index 6 is the one kept when Home is tapped.
        d.tap(inside(d, "Asian", "backwardBtn"));

        d.tap("homeButton");
        assertTrue(d.runUntil("MainMenuScreen", 3));
        d.tap("shopButton");
        buy(d, "Soccer\nBall 1");
        d.tap("yesBtn");
        d.tap("closeButton");
        d.tap("friendlyButton");
        assertTrue(d.runUntil("TeamSelectScreen", 3));
        // Ball1 comes before Orange, so the stored index 6 now selects Ball1 and Orange follows it.
        assertNotNull(d.find("Ball1"));
        d.tap(inside(d, "Ball1", "forwardBtn"));
        assertNotNull(d.find("Orange"));
        // Forward from Ball1 at index 6 reaches Orange at index 7.
        assertEquals(7, d.launcher.getPrefInt("ballSelectedIndex"));
    }
}
