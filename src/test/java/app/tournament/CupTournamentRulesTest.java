/*
 * Runs the cup screens under Robolectric through a GameDriver started at the menu. Each test saves
 * a fresh tournament into slot 0 via the team-select screen and builds the cup's bracket screen to
 * load it. It then sets public fields such as round and mode, calls round methods or taps buttons.
 * A newly built screen sees changes only after saveState.
 */
package app.tournament;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.belmerio.headsoccerball.GameDriver;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import soccer.game.Team;

/** The cup rules: standings order, each format's pairings, regrouping, knockouts, goals, coins. */
@RunWith(RobolectricTestRunner.class)
public class CupTournamentRulesTest {
    /**
     * Each name is both the cupSelected preference value and a key of reopen's switch.
     */
    static final String[] CUPS = {"World_Cup", "Euro_Cup", "Asian_Cup", "African_Cup", "American_Cup"};
    private GameDriver driver;

    /** Writes a new tournament of the cup into slot 0 as the slot window's Select does, and opens it. */
    private CupTournamentScreen open(String cup, int teamRow) {
        if (driver == null)
            driver = GameDriver.toMenu();
        driver.launcher.setPrefString("cupSelected", cup);
        CupTeamSelectScreen select = new CupTeamSelectScreen(driver.game);
        select.selectedTeam = select.teams[teamRow];
        // handleEvent with the launcher saves the chosen team's new tournament into the slot; the
        // screen returned by reopen reads it back.
        select.handleEvent(driver.launcher);
        return reopen(cup);
    }

    private CupTournamentScreen reopen(String cup) {
        switch (cup) {
            case "World_Cup": return new WorldCupBracket(driver.game);
            case "Euro_Cup": return new EuroCupBracket(driver.game);
            case "Asian_Cup": return new AsianCupBracket(driver.game);
            case "African_Cup": return new AfricanCupBracket(driver.game);
            default: return new AmericanCupBracket(driver.game);
        }
    }

    private static String names(Team[]... groups) {
        StringBuilder b = new StringBuilder();
        for (Team[] group : groups)
            for (Team team : group)
                b.append(b.length() == 0 ? "" : " ").append(team.name);
        return b.toString();
    }

    @Test
    public void standingsSortByPointsThenGoalDifferenceThenGoalsFor() {
        CupTournamentScreen s = open("World_Cup", 0);
        Team[] group = s.groupTeams[0];
        assertEquals("Russia Saudi_Arabia Egypt Uruguay", names(group));
        // Rows are {points, goalDiff, goalsFor}. Russia's 3 points put it last. Of the teams on 4,
        // Saudi_Arabia's -1 makes it third, and Egypt and Uruguay tie on 2 until Uruguay's 5 goals
        // for beat Egypt's 3.
        int[][] pointsDiffFor = {{3, 0, 2}, {4, -1, 1}, {4, 2, 3}, {4, 2, 5}};
        for (int i = 0; i < 4; i++) {
            group[i].points = pointsDiffFor[i][0];
            group[i].goalDiff = pointsDiffFor[i][1];
            group[i].goalsFor = pointsDiffFor[i][2];
        }
        s.sortTeamsByRank(group);
        assertEquals("Uruguay Egypt Saudi_Arabia Russia", names(group));
        // Each team's data moves with it.
        assertEquals(4, group[0].id);
        assertEquals(5, group[0].goalsFor);
        assertEquals(84.8f, group[0].rating, 0.01f);
        // The standings view shows the rows in that order.
        s.saveState(driver.launcher);
        driver.game.setScreen(reopen("World_Cup"));
        driver.run(0.5);
        List<String> rows = new ArrayList<>();
        for (String line : driver.describeAll())
            if (line.startsWith("Label: ") && line.matches("Label: [A-Z][a-z].*"))
                rows.add(0, line.substring(7));
        assertEquals(List.of("Uruguay", "Egypt", "Saudi Arabia", "Russia"), rows);
    }

    @Test
    public void eachFormatPairsEveryGroupTeamOnceThenPlaysKnockoutPairs() {
        for (String cup : CUPS) {
            CupTournamentScreen s = open(cup, 0);
            Set<String> met = new HashSet<>();
            // round is written straight into the screen; each pass has prepareRoundPairs fill
            // firstSlots and secondSlots for that group round's two matches.
            for (s.round = 1; s.round <= s.maxRounds; s.round++) {
                s.prepareRoundPairs();
                assertEquals(cup, s.groupNames.length, s.groupCount);
                Set<Integer> busy = new HashSet<>();
                for (int m = 0; m < 2; m++) {
                    int a = s.firstSlots[m], b = s.secondSlots[m];
                    assertTrue(cup, busy.add(a) && busy.add(b));
                    assertTrue(cup, met.add(Math.min(a, b) + "-" + Math.max(a, b)));
                }
            }
            // Every pair meets exactly once. 4 teams per group give 4*3/2 = 6 meetings, three
            // rounds of two. 5 teams give 10 meetings over five rounds, with one team resting each
            // round.
            assertEquals(cup, s.teamsPerGroup * (s.teamsPerGroup - 1) / 2, met.size());
            StringBuilder titles = new StringBuilder();
            for (; s.round <= s.roundCount; s.round++) {
                s.prepareRoundPairs();
                assertArrayEquals(new int[] {1, 3}, s.firstSlots);
                assertArrayEquals(new int[] {2, 4}, s.secondSlots);
                // Knockout rows always pair slot 1 with 2 and 3 with 4; the American cup's eight
                // qualifiers start at the quarter final.
                titles.append(s.coinsText).append(s.groupCount).append(",");
            }
            assertEquals(cup, cup.equals("American_Cup") ? "QUARTER FINAL2,Semi FINAL1,FINAL2,"
                    : "ROUND 164,QUARTER FINAL2,Semi FINAL1,FINAL2,", titles.toString());
        }
    }

    @Test
    public void groupStageIsRegroupedAndMatchWinnersGoThroughTheKnockouts() {
        Map<String, String> expected = new HashMap<>();
        // Seeds are group letter plus place. The World Cup pairs each winner with the runner-up of
        // the neighbouring group, the six-group cups add the four best thirds, and the American
        // cup takes four teams from each of its two groups.
        expected.put("World_Cup", "A1 B2 C1 D2 B1 A2 D1 C2 E1 F2 G1 H2 F1 E2 H1 G2");
        String sixGroups = "B1 C3 D1 D3 A2 C2 F1 E2 B2 F2 C1 F3 A1 E3 E1 D2";
        expected.put("Euro_Cup", sixGroups);
        expected.put("Asian_Cup", sixGroups);
        expected.put("African_Cup", sixGroups);
        expected.put("American_Cup", "B2 A3 B1 A4 A2 B3 A1 B4");
        for (String cup : CUPS) {
            CupTournamentScreen s = open(cup, 0);
            // Standings in file order; the third-placed teams rank F, E, D, C, B, A.
            Map<String, String> place = new HashMap<>();
            for (int g = 0; g < s.groupTeams.length; g++)
                for (int i = 0; i < s.teamsPerGroup; i++) {
                    place.put(s.groupTeams[g][i].name, "" + s.groupNames[g] + (i + 1));
                    // Only third places score, with points equal to the group index, so F's third
                    // has 5 and A's has 0; the thirds of F, E, D and C go through.
                    s.groupTeams[g][i].points = i == 2 ? g : 0;
                }
            s.finishRound();
            StringBuilder seeds = new StringBuilder();
            for (Team[] group : s.groupTeams)
                for (Team team : group) {
                    seeds.append(seeds.length() == 0 ? "" : " ").append(place.get(team.name));
                    assertEquals(0, team.points);
                }
            assertEquals(cup, expected.get(cup), seeds.toString());
            // Each round the first team wins the even pairs and the second team the odd ones.
            for (s.round = s.maxRounds + 1; s.round < s.roundCount; ) {
                List<String> winners = new ArrayList<>(), losers = new ArrayList<>();
                int pair = 0;
                for (Team[] group : s.groupTeams)
                    for (int p = 0; p < 4; p += 2, pair++) {
                        // pair keeps counting across rows: pair 0 has slot 0 beat slot 1, and pair
                        // 1 has slot 3 beat slot 2.
                        Team win = group[p + pair % 2], lose = group[p + 1 - pair % 2];
                        win.lastGoals = 2;
                        lose.lastGoals = 1;
                        winners.add(win.name);
                        losers.add(lose.name);
                    }
                s.round++;
                s.startFinalRound();
                if (s.round == s.roundCount)
                    winners.addAll(losers);
                assertEquals(cup + " round " + s.round, String.join(" ", winners), names(s.groupTeams));
            }
        }
    }

    @Test
    public void simulatedMatchesDrawGoalsFromTheRatingsAndKnockoutDrawsGetAWinner() {
        // Seeding the shared Random makes every draw below repeat, so the averages and the
        // simulated scores are fixed.
        random.RandomUtil.random.setSeed(12);
        double strong = 0, weak = 0;
        for (int i = 0; i < 20000; i++) {
            // The mean passed in is rating/100 * 2.5, so 80 gives 2.0 and 20 gives 0.5; over 20000
            // draws each average must land within 0.05 of its mean.
            strong += Gdx.toGoals(80.0 / 100 * 2.5);
            weak += Gdx.toGoals(20.0 / 100 * 2.5);
        }
        assertEquals(2.0, strong / 20000, 0.05);
        assertEquals(0.5, weak / 20000, 0.05);
        assertEquals(0, Gdx.toGoals(Double.NaN));
        assertEquals(0, Gdx.toGoals(0));

        // Round 4 of the American cup is still a group round, and Argentina (the player) rests:
        // with every rating 0 all four simulated matches end 0-0 and stay draws.
        CupTournamentScreen s = open("American_Cup", 0);
        for (Team[] group : s.groupTeams)
            for (Team team : group)
                team.rating = 0;
        // With mode 1 saved, the reopened screen shows VS and PLAY; PLAY plays the round and sets
        // mode to 2.
        s.mode = 1;
        s.round = 4;
        s.saveState(driver.launcher);
        s = reopen("American_Cup");
        driver.game.setScreen(s);
        driver.run(0.5);
        assertNotNull(driver.find("VS"));
        driver.tap("PLAY");
        assertEquals(2, s.mode);
        for (Team[] group : s.groupTeams)
            for (int slot = 2; slot <= 5; slot++) {
                // slot is 1-based, so slots 2 to 5 are indices 1 to 4, which skips Argentina at
                // index 0; each of these teams drew 0-0 once for 1 point.
                Team team = group[slot - 1];
                assertEquals(team.name, 0, team.lastGoals);
                assertEquals(team.name, 1, team.draws);
                assertEquals(team.name, 1, team.points);
            }

        // In the knockout rounds (Argentina, fifth, is out) a drawn simulated match is decided by one goal.
        s.swapTeams(s.groupTeams[0][0], s.groupTeams[0][4]);
        s.finishRound();
        s.mode = 1;
        s.round = 6;
        s.playFinalRounds = true;
        s.saveState(driver.launcher);
        s = reopen("American_Cup");
        driver.game.setScreen(s);
        driver.run(0.5);
        driver.tap("PLAY");
        assertEquals(2, s.mode);
        for (Team[] group : s.groupTeams)
            for (int p = 0; p < 4; p += 2) {
                // With every rating still 0 neither side scores, so the single goal that breaks
                // the draw makes each pair's total exactly 1, while the draw is still counted.
                assertEquals(1, group[p].lastGoals + group[p + 1].lastGoals);
                assertEquals(1, group[p].draws);
            }
    }

    @Test
    public void theWinnersCoinsDependOnTheCupAndAreOfferedOnce() {
        StringBuilder won = new StringBuilder(), second = new StringBuilder();
        for (String cup : CUPS) {
            CupTournamentScreen s = open(cup, 0);
            // A single row with the player's team first makes finishTournament treat it as the
            // winner; the second run puts it second.
            s.groupTeams = new Team[][] {{s.team1Selected, s.groupTeams[0][1], s.groupTeams[0][2], s.groupTeams[0][3]}};
            s.roundRanked = 7;
            s.finishTournament();
            won.append(s.coinsEarned).append(" ");
            s.groupTeams[0] = new Team[] {s.groupTeams[0][1], s.team1Selected, s.groupTeams[0][2], s.groupTeams[0][3]};
            s.finishTournament();
            second.append(s.coinsEarned).append(" ");
        }
        // The runner-up earns 10 fewer coins in every cup: 90 against 80 in the World Cup, 80
        // against 70 in the Euro Cup, and 70 against 60 in the rest.
        assertEquals("90 80 70 70 70 ", won.toString());
        assertEquals("80 70 60 60 60 ", second.toString());

        // No coins after the group matches alone; after the knockouts they are offered once.
        CupTournamentScreen s = open("World_Cup", 0);
        s.mode = 4;
        s.roundRanked = 3;
        s.coinsEarned = 40;
        s.saveState(driver.launcher);
        driver.game.setScreen(reopen("World_Cup"));
        driver.run(0.5);
        assertNotNull(driver.find("WINNER"));
        assertNull(driver.find("GET 40 COINS"));
        // At roundRanked 5 the button appears, and tapping it adds the 40 coins to numberOfCoins.
        s.roundRanked = 5;
        s.saveState(driver.launcher);
        driver.game.setScreen(reopen("World_Cup"));
        driver.run(0.5);
        driver.tap("GET 40 COINS");
        assertEquals(40, driver.launcher.getPrefInt("numberOfCoins"));
        // A freshly built screen shows no coin button at all, so the reward cannot be taken twice.
        driver.game.setScreen(reopen("World_Cup"));
        driver.run(0.5);
        assertNull(driver.find("GET 40 COINS"));
        assertNull(driver.find("GET 0 COINS"));
    }
}
