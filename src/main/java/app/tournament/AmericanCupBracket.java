/*
 * Runs the two-group, five-team cup on the shared state of CupTournamentScreen. loadState sets the
 * group key, two groups of five, eight rounds and maxRounds 5. prepareRoundPairs sorts standings
 * during the group stage and chooses which slots meet each round. finishRound takes the first four
 * of each group and crosses them into two knockout rows, and startFinalRound narrows those rows on
 * lastGoals until the final layout. finishTournament turns roundRanked into coins.
 */
package app.tournament;


import app.screen.ActivityHost;
import app.screen.LoadingScreen;
import soccer.game.Team;

/**
 * Cup played in two groups, A and B (chars 65 and 66), of five teams over eight rounds. There are
 * five group rounds, then knockout rounds laid out by finishRound and startFinalRound.
 */
public final class AmericanCupBracket
extends CupTournamentScreen {
    // Regroups the teams into two groups of four for the knockout stage.
    @Override
    public final void finishRound() {
        this.groupIndex = 0;
        // Crosses the groups so each new pair sets an A team against a B team, e.g. B's index 1
        // meets A's index 2. Only indexes 0 to 3 are read, so each group's fifth team drops out.
        Team[][] nextGroups = new Team[2][4];
        // By array position, row 0 pairs B2 with A3 and B1 with A4, and row 1 pairs A2 with B3 and
        // A1 with B4, under the 1-2, 3-4 pairing used after the group stage.
        nextGroups[0][0] = this.groupTeams[1][1];
        nextGroups[0][1] = this.groupTeams[0][2];
        nextGroups[0][2] = this.groupTeams[1][0];
        nextGroups[0][3] = this.groupTeams[0][3];
        nextGroups[1][0] = this.groupTeams[0][1];
        nextGroups[1][1] = this.groupTeams[1][2];
        nextGroups[1][2] = this.groupTeams[0][0];
        nextGroups[1][3] = this.groupTeams[1][3];
        // nextGroups must be filled first because it holds the old teams read below. The fresh
        // teams take over only name, code, id, seed, speed, group, pot and rating.
        this.groupTeams = new Team[2][4];
        int group = 0;
        while (group < this.groupTeams.length) {
            int position = 0;
            while (position < this.groupTeams[group].length) {
                // lastGoals is not copied, so the knockout comparisons read only scores set on
                // these new objects.
                this.groupTeams[group][position] = new Team(nextGroups[group][position].name, nextGroups[group][position].code, nextGroups[group][position].id);
                this.groupTeams[group][position].seed = nextGroups[group][position].seed;
                this.groupTeams[group][position].speed = nextGroups[group][position].speed;
                this.groupTeams[group][position].group = nextGroups[group][position].group;
                this.groupTeams[group][position].pot = nextGroups[group][position].pot;
                this.groupTeams[group][position].rating = nextGroups[group][position].rating;
                ++position;
            }
            ++group;
        }
    }

    @Override
    public final void finishTournament() {
        // roundRanked values other than 4 to 7 leave coinsEarned unchanged. Each team rests one
        // group round, so the player plays at most seven matches.
        if (this.roundRanked == 4) {
            this.coinsEarned = 20;
            return ;
        }
        if (this.roundRanked == 5) {
            this.coinsEarned = 30;
            return ;
        }
        if (this.roundRanked == 6) {
            // Names are compared rather than references because finishRound replaces every team
            // with a fresh copy.
            this.coinsEarned = this.team1Selected.name.equals(this.groupTeams[0][2].name) ? 50 : 40;
            return ;
        }
        if (this.roundRanked == 7) {
            // Slot [0][0] is where the round-8 branch of startFinalRound puts the winner of the
            // first pair.
            this.coinsEarned = this.team1Selected.name.equals(this.groupTeams[0][0].name) ? 70 : 60;
        }
    }

    @Override
    public final void loadState(ActivityHost activityHost) {
        // These assignments overwrite what super.loadState sets, so they must stay after that
        // call.
        super.loadState(activityHost);
        this.groupKey = "groupe2";
        // Two letters, which matches the two rows that finishRound builds.
        this.groupNames = new char[]{65, 66};
        this.teamsPerGroup = 5;
        this.roundCount = 8;
        // maxRounds equals the five group rounds in prepareRoundPairs, and roundCount adds the
        // three knockout rounds to them.
        this.maxRounds = 5;
    }

    /**
     * The group letters, sizes and round counts are set later, in loadState, not here.
     */
    public AmericanCupBracket(LoadingScreen loadingScreen) {
        super(loadingScreen);
    }

    @Override
    public final void openMenu() {
        this.game.setScreen(new FadeTransitionScreen(this, new AmericanCupBracket(this.game)));
    }

    @Override
    public final void prepareRoundPairs() {
        // Standings are re-sorted only during the group rounds (1 to 5). Afterwards slot order is
        // the bracket layout, which sorting would scramble.
        if (this.round <= 5) {
            int group = 0;
            while (group < this.groupTeams.length) {
                this.sortTeamsByKey(this.groupTeams[group]);
                ++group;
            }
        }
        // Slots are 1-based positions in a five-team group. Rounds 1 to 5 play 1-4, 2-5, 4-2, 1-3,
        // 3-4, 1-5, 2-3, 4-5, 3-5 and 2-1. That covers all ten pairings once, with one team
        // resting each round.
        switch (this.round) {
            default: {
                return;
            }
            case 8: {
                this.firstSlots = new int[]{1, 3};
                this.secondSlots = new int[]{2, 4};
                this.groupCount = 2;
                this.coinsText = "FINAL";
                return;
            }
            case 7: {
                this.firstSlots = new int[]{1, 3};
                this.secondSlots = new int[]{2, 4};
                this.groupCount = 1;
                this.coinsText = "Semi FINAL";
                return;
            }
            case 6: {
                this.firstSlots = new int[]{1, 3};
                this.secondSlots = new int[]{2, 4};
                this.groupCount = 2;
                this.coinsText = "QUARTER FINAL";
                return;
            }
            case 5: {
                // The resting slot in rounds 1 to 5 is 3, 5, 2, 1 and then 4, so each position
                // sits out once. Because the groups are re-sorted every round, the rest follows
                // standing position, not a fixed team.
                this.firstSlots = new int[]{3, 2};
                this.secondSlots = new int[]{5, 1};
                this.groupCount = 2;
                this.coinsText = "ROUND 5";
                return;
            }
            case 4: {
                this.firstSlots = new int[]{2, 4};
                this.secondSlots = new int[]{3, 5};
                this.groupCount = 2;
                this.coinsText = "ROUND 4";
                return;
            }
            case 3: {
                this.firstSlots = new int[]{3, 1};
                this.secondSlots = new int[]{4, 5};
                this.groupCount = 2;
                this.coinsText = "ROUND 3";
                return;
            }
            case 2: {
                this.firstSlots = new int[]{4, 1};
                this.secondSlots = new int[]{2, 3};
                this.groupCount = 2;
                this.coinsText = "ROUND 2";
                return;
            }
            // Round 1 falls through to the assignments after the switch. Rounds outside 1 to 8
            // return and keep the previous pairs.
            case 1: 
        }
        this.firstSlots = new int[]{1, 2};
        this.secondSlots = new int[]{4, 5};
        this.groupCount = 2;
        this.coinsText = "ROUND 1";
    }

    @Override
    public final void startFinalRound() {
        this.groupIndex = 0;
        // The team with more lastGoals in each pair moves on, and on a tie the second team does.
        // Two groups of four shrink to one.
        if (this.round == 7) {
            // Row 0's winners take slots 0 and 1 and row 1's take slots 2 and 3, so under the 1-2,
            // 3-4 pairing, winners from the same row meet next.
            Team[][] nextGroups = new Team[1][4];
            nextGroups[0][0] = this.groupTeams[0][0].lastGoals > this.groupTeams[0][1].lastGoals ? this.groupTeams[0][0] : this.groupTeams[0][1];
            nextGroups[0][1] = this.groupTeams[0][2].lastGoals > this.groupTeams[0][3].lastGoals ? this.groupTeams[0][2] : this.groupTeams[0][3];
            nextGroups[0][2] = this.groupTeams[1][0].lastGoals > this.groupTeams[1][1].lastGoals ? this.groupTeams[1][0] : this.groupTeams[1][1];
            Team[] firstRow = nextGroups[0];
            Team[][] current = this.groupTeams;
            firstRow[2] = current[1][0].lastGoals > current[1][1].lastGoals ? current[1][0] : current[1][1];
            nextGroups[0][3] = this.groupTeams[1][2].lastGoals > this.groupTeams[1][3].lastGoals ? this.groupTeams[1][2] : this.groupTeams[1][3];
            Team[][] spare = new Team[1][4];
            this.groupTeams = nextGroups;
        }
        // Winners take slots 0 and 1 and losers 2 and 3. With pairs 1-2 and 3-4, winners meet
        // winners and losers meet losers.
        if (this.round == 8) {
            Team[][] nextGroups = new Team[1][4];
            // Example: lastGoals of 2 and 2 put [0][1] in slot 0 and [0][0] in slot 2.
            if (this.groupTeams[0][0].lastGoals > this.groupTeams[0][1].lastGoals) {
                nextGroups[0][0] = this.groupTeams[0][0];
                nextGroups[0][2] = this.groupTeams[0][1];
            } else {
                nextGroups[0][0] = this.groupTeams[0][1];
                nextGroups[0][2] = this.groupTeams[0][0];
            }
            if (this.groupTeams[0][2].lastGoals > this.groupTeams[0][3].lastGoals) {
                nextGroups[0][1] = this.groupTeams[0][2];
                nextGroups[0][3] = this.groupTeams[0][3];
            } else {
                nextGroups[0][1] = this.groupTeams[0][3];
                nextGroups[0][3] = this.groupTeams[0][2];
            }
            Team[][] spare = new Team[1][4];
            this.groupTeams = nextGroups;
        }
    }

}
