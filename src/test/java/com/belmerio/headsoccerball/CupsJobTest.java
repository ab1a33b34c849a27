/*
 * Runs the cups flow of the game from the main menu through GameDriver taps and checks both the
 * screens reached and the preferences written for each save slot. Each test builds its own
 * launcher with toMenu. It taps actors by their shown text or image region name and waits with
 * runUntil for a screen by class name. It then reads back keys that end in the slot number, such
 * as "cupSelected0" or "team1Selected2", through the launcher's preference calls. saveSlot fills
 * slots directly, so loading, overwriting and deleting can be tested without first playing a cup.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Json;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soccer.game.Team;

/** Jobs 10 and 11: a new cup written into a save slot, and a saved cup loaded again. */
@RunWith(RobolectricTestRunner.class)
public class CupsJobTest {

    /**
     * Taps the names in order. Each tap runs half a second of frames, so every later name is
     * looked up on whatever the earlier taps opened. The first name not on screen throws an
     * AssertionError and the rest are not tapped.
     */
    private static void taps(GameDriver driver, String... names) {
        for (String name : names)
            driver.tap(name);
    }

    /** Taps the save slot with the given 0-based index while it still shows "No Data". */
    private static void tapEmptySlot(GameDriver driver, int slot) {
        // findAll lists the topmost label first, which is the reverse of drawing order, so
        // counting from the end makes slot 0 the first label drawn; with 15 labels, slot 2 taps
        // index 15 - 1 - 2 = 12. There must be more than slot labels, or get throws.
        List<Actor> empty = driver.findAll("No Data");
        driver.tap(empty.get(empty.size() - 1 - slot));
    }

    /** Writes a saved cup into a slot with the game's own preference calls, as a save leaves it. */
    private static void saveSlot(GameDriver driver, int slot, String cup, String team) {
        // The slot number is appended with no separator, so slot 1 gives "cupSelected1". Only the
        // cup and the first team are written, and every other per-slot key is left as it was.
        driver.launcher.setPrefString("cupSelected" + slot, cup);
        // The load list shows such a slot as "Cup N - <cup> , <team>", with N one above the slot
        // and the cup's underscores shown as spaces, as the assertions below expect.
        driver.launcher.setPrefModel("team1Selected" + slot, new Team(team, team, 1));
    }

    @Test
    public void job10NewCupPicksCupAndTeamAndOpensItsBracket() {
        GameDriver driver = GameDriver.toMenu();
        driver.tap("cupsButton");
        assertNotNull(driver.find("closeButton"));
        assertNotNull(driver.find("Load Cup"));
        driver.tap("New Cup");
        assertTrue(driver.runUntil("CupSelectScreen", 3));
        for (String cup : new String[] {"World_Cup", "Asian_Cup", "African_Cup", "Euro_Cup", "American_Cup"})
            assertNotNull(driver.find(cup + "Logo"));
        taps(driver, "Euro_CupLogo", "START");
        assertTrue(driver.runUntil("CupTeamSelectScreen", 3));
        // The chosen cup is stored under the key without a slot number before any slot is picked.
        assertEquals("Euro_Cup", driver.launcher.getPrefString("cupSelected"));
        assertNotNull(driver.find("HungaryFlag"));
        taps(driver, "Spain", "START");
        // In a fresh launcher every save-slot label still reads "No Data".
        assertEquals(15, driver.findAll("No Data").size());
        // No slot has been tapped, so Select writes to slot 0, which is checked at the end.
        driver.tap("Select");
        assertTrue(driver.runUntil("EuroCupBracket", 3));
        assertNotNull(driver.find("GROUP D"));
        assertNotNull(driver.find("SpainIcon"));
        assertEquals("Spain", driver.launcher.getPrefModel("team1Selected0").name);
    }

    @Test
    public void job11LoadCupListsSavedCupAndOpensItWhereItWasLeft() {
        GameDriver driver = GameDriver.toMenu();
        // Both STARTs keep the default cup and team, a World Cup with Russia, and Select saves it
        // to slot 0. Leaving through NEXT, home and yes then returns to the menu with the save
        // kept.
        taps(driver, "cupsButton", "New Cup", "START", "START", "Select", "NEXT", "homeButton", "yesBtn");
        assertTrue(driver.runUntil("MainMenuScreen", 3));
        taps(driver, "cupsButton", "Load Cup");
        assertNotNull(driver.find("Cup 1 - World Cup , Russia"));
        // Load on the only listed cup reopens its bracket in the state it was saved in.
        driver.tap("Load");
        assertTrue(driver.runUntil("WorldCupBracket", 3));
        assertNotNull(driver.find("PLAY"));
        assertNotNull(driver.find("VS"));
    }

    @Test
    public void windowsCloseAndBackReturnsWithoutSaving() {
        GameDriver driver = GameDriver.toMenu();
        taps(driver, "cupsButton", "closeButton");
        // The cups window and its dark backdrop must both go when it is closed.
        assertNull(driver.find("New Cup"));
        assertNull(driver.find("Black-Rectangle"));
        // Load Cup's Cancel returns to the cups window
        taps(driver, "cupsButton", "Load Cup", "Cancel");
        assertNull(driver.find("Load"));
        assertNotNull(driver.find("New Cup"));
        // BACK on the team screen returns to the cup choice, so the STARTs below open the
        // save-slot window again.
        taps(driver, "New Cup", "African_CupLogo", "START", "BACK");
        assertTrue(driver.runUntil("CupSelectScreen", 3));
        // the save-slot window's Cancel closes it and writes nothing
        taps(driver, "START", "START", "Cancel");
        assertEquals("CupTeamSelectScreen", driver.screenName());
        assertNull(driver.find("Select"));
        assertNotNull(driver.find("BACK"));
        // Cancel must not write slot 0, which a Select with no slot chosen would have filled.
        assertNull(driver.launcher.getPrefModel("team1Selected0"));
    }

    @Test
    public void selectOnAnEmptySlotWritesANewTournamentUnderThatSlot() {
        GameDriver driver = GameDriver.toMenu();
        taps(driver, "cupsButton", "New Cup", "American_CupLogo", "START", "START");
        // The slot is tapped by position among the empty slots, so Select writes under index 2 and
        // not the default 0.
        tapEmptySlot(driver, 2);
        driver.tap("Select");
        assertTrue(driver.runUntil("AmericanCupBracket", 3));
        AndroidLauncher prefs = driver.launcher;
        // saveIndex records which slot the running cup belongs to.
        assertEquals(2, prefs.getPrefInt("saveIndex"));
        assertEquals("American_Cup", prefs.getPrefString("cupSelected2"));
        assertEquals("Argentina", prefs.getPrefModel("team1Selected2").name);
        // A new cup sets only the player's team, and the opponent stays unset until a match is
        // picked.
        assertNull(prefs.getPrefModel("team2Selected2"));
        // The groups are stored as a JSON array of Team arrays. This cup has two groups, the
        // second of five teams, and indexGroupSelected2 must point at the group whose first team
        // is the player's.
        Team[][] groups = new Json().fromJson(Team[][].class, prefs.getPrefString("teamsCup2"));
        assertEquals(2, groups.length);
        assertEquals(5, groups[1].length);
        assertEquals("Argentina", groups[prefs.getPrefInt("indexGroupSelected2")][0].name);
        // The new tournament starts at round 1 with the default level, time, ball and net, all
        // stored under the slot's suffix.
        assertEquals(1, prefs.getPrefInt("round2"));
        assertEquals(0, prefs.getPrefInt("modeTable2"));
        assertEquals("Easy", prefs.getPrefString("levelSelected2"));
        assertEquals("90_seconds", prefs.getPrefString("timeSelected2"));
        assertEquals("Classic", prefs.getPrefString("ballSelected2"));
        assertEquals(2, prefs.getPrefInt("ballSelected2Index"));
        assertEquals("Net_1", prefs.getPrefString("netSelected2"));
        // Slot 0 stays empty, which shows the write went only to the slot that was tapped.
        assertNull(prefs.getPrefModel("team1Selected0"));
    }

    @Test
    public void selectOnAUsedSlotAsksToOverwrite() {
        GameDriver driver = GameDriver.toMenu();
        saveSlot(driver, 0, "Asian_Cup", "Qatar");
        taps(driver, "cupsButton", "New Cup", "Euro_CupLogo", "START", "START");
        // The pre-filled slot 0 is listed, so the Select that follows targets a used slot and must
        // ask first.
        assertNotNull(driver.find("Cup 1 - Asian Cup , Qatar"));
        driver.tap("Select");
        assertNotNull(driver.find("Overwriting"));
        // no closes the question and keeps the old cup
        driver.tap("noBtn");
        assertNull(driver.find("Overwriting"));
        assertNotNull(driver.find("Select"));
        assertEquals("Asian_Cup", driver.launcher.getPrefString("cupSelected0"));
        // yes writes the new cup over it and opens its bracket
        taps(driver, "Select", "yesBtn");
        assertTrue(driver.runUntil("EuroCupBracket", 3));
        assertEquals("Euro_Cup", driver.launcher.getPrefString("cupSelected0"));
        // France is the default first team of the Euro Cup, so the overwrite also replaced the
        // team of slot 0.
        assertEquals("France", driver.launcher.getPrefModel("team1Selected0").name);
    }

    @Test
    public void binClearsTheChosenSlotAndAnEmptySlotLoadsNothing() {
        GameDriver driver = GameDriver.toMenu();
        saveSlot(driver, 0, "World_Cup", "Brazil");
        saveSlot(driver, 1, "Euro_Cup", "Italy");
        // the menu lists the slots it finds when it is built: leave it and come back
        taps(driver, "cupsButton", "New Cup", "homeButton");
        assertTrue(driver.runUntil("MainMenuScreen", 3));
        // Tapping the slot's label selects it, and deleteBtn clears that slot only.
        taps(driver, "cupsButton", "Load Cup", "Cup 2 - Euro Cup , Italy", "deleteBtn");
        assertNull(driver.find("Cup 2 - Euro Cup , Italy"));
        assertNotNull(driver.find("Cup 1 - World Cup , Brazil"));
        assertNull(driver.launcher.getPrefModel("team1Selected1"));
        // The cleared slot's group string parses as null, so no groups survive the delete.
        assertNull(new Json().fromJson(Team[][].class, driver.launcher.getPrefString("teamsCup1")));
        assertEquals("Brazil", driver.launcher.getPrefModel("team1Selected0").name);
        // Load on the cleared slot opens nothing
        driver.tap("Load");
        // No screen change is expected here, so the test runs a fixed two seconds instead of
        // waiting with runUntil.
        driver.run(2);
        assertEquals("MainMenuScreen", driver.screenName());
        // The load window is still open, which shows that nothing was loaded.
        assertNotNull(driver.find("Load"));
    }
}
