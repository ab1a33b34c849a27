/*
 * Runs the six-group, four-team cup on the shared state of CupTournamentScreen. loadState sets six
 * groups and seven rounds, and prepareRoundPairs sorts standings in the group rounds and chooses
 * the slot pairs. finishRound draws sixteen teams from the six groups into four knockout rows.
 * startFinalRound halves the rows on lastGoals until the final, whose slot order finishTournament
 * uses for coins. The layout, pairings and payouts are the same as in AfricanCupBracket.
 */
package app.tournament;


import app.screen.ActivityHost;
import app.screen.LoadingScreen;
import soccer.game.Team;

/**
 * Cup played in six groups, A to F (chars 65 to 70), of four teams over seven rounds. Three group
 * rounds are followed by knockout rounds.
 */
public final class AsianCupBracket
extends CupTournamentScreen {
    // Builds four knockout groups from the six group winners, runners-up and the best third-placed teams.
    @Override
    public final void finishRound() {
        this.groupIndex = 0;
        Team[][] nextGroups = new Team[4][4];
        // Takes one third-placed team per group. Only the first four after sortTeamsByRank go
        // through, so two of the six drop out. Six winners, six runners-up and four thirds fill
        // sixteen slots.
        Team[] thirdPlaced = new Team[this.groupNames.length];
        int index = 0;
        // Reads index 2 of each group row, which is whatever team the most recent sort left in
        // third place.
        while (index < thirdPlaced.length) {
            thirdPlaced[index] = this.groupTeams[index][2];
            ++index;
        }
        // Whichever four teams sortTeamsByRank puts at indices 0 to 3 go through. Index 0 then
        // meets C's winner and index 3 meets B's winner.
        this.sortTeamsByRank(thirdPlaced);
        // Round 4 pairs index 0 with 1 and 2 with 3. So B's winner meets a third-placed team, and
        // A's runner-up meets C's. The order is interleaved, but each of the sixteen slots is set
        // once.
        nextGroups[0][0] = this.groupTeams[1][0];
        nextGroups[0][1] = thirdPlaced[3];
        nextGroups[1][0] = this.groupTeams[0][1];
        nextGroups[1][1] = this.groupTeams[2][1];
        nextGroups[0][2] = this.groupTeams[3][0];
        nextGroups[0][3] = thirdPlaced[2];
        nextGroups[1][2] = this.groupTeams[5][0];
        nextGroups[1][3] = this.groupTeams[4][1];
        nextGroups[2][0] = this.groupTeams[1][1];
        nextGroups[2][1] = this.groupTeams[5][1];
        // Rows 2 and 3 mirror rows 0 and 1. A's winner meets third-placed index 1, C's winner
        // meets index 0, E's winner meets D's runner-up, and B's runner-up meets F's.
        nextGroups[3][0] = this.groupTeams[0][0];
        nextGroups[3][1] = thirdPlaced[1];
        nextGroups[2][2] = this.groupTeams[2][0];
        nextGroups[2][3] = thirdPlaced[0];
        nextGroups[3][2] = this.groupTeams[4][0];
        nextGroups[3][3] = this.groupTeams[3][1];
        // As before, the fresh teams take over only name, code, id, seed, speed, group,
        // pot and rating.
        this.groupTeams = new Team[4][4];
        int group = 0;
        // nextGroups still holds the old Team references, so it can serve as the copy source after
        // groupTeams is replaced.
        while (group < this.groupTeams.length) {
            int position = 0;
            while (position < this.groupTeams[group].length) {
                // lastGoals is not copied, so the knockout comparisons use only values set on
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
        // roundRanked values other than 4 to 7 leave coinsEarned unchanged. Names are compared
        // because the teams are fresh copies.
        if (this.roundRanked == 4) {
            this.coinsEarned = 20;
            return ;
        }
        if (this.roundRanked == 5) {
            this.coinsEarned = 30;
            return ;
        }
        if (this.roundRanked == 6) {
            this.coinsEarned = this.team1Selected.name.equals(this.groupTeams[0][2].name) ? 50 : 40;
            return ;
        }
        if (this.roundRanked == 7) {
            // Slot [0][0] is where the round-7 branch of startFinalRound puts the winner of the
            // first pair.
            this.coinsEarned = this.team1Selected.name.equals(this.groupTeams[0][0].name) ? 70 : 60;
        }
    }

    @Override
    public final void loadState(ActivityHost activityHost) {
        // Runs first so the values below replace anything the base sets.
        super.loadState(activityHost);
        // Six letters make groupNames.length 6, which sizes thirdPlaced in finishRound.
        this.groupNames = new char[]{65, 66, 67, 68, 69, 70};
        // Seven is the highest round handled by prepareRoundPairs and startFinalRound.
        this.roundCount = 7;
    }

    public AsianCupBracket(LoadingScreen loadingScreen) {
        // The group letters and round count are set later, in loadState.
        super(loadingScreen);
    }

    @Override
    public final void openMenu() {
        this.game.setScreen(new FadeTransitionScreen(this, new AsianCupBracket(this.game)));
    }

    @Override
    public final void prepareRoundPairs() {
        // Sorting is limited to group rounds 1 to 3 so the knockout slot order stays as laid out.
        if (this.round <= 3) {
            // Each row is sorted in place, so the 1-based slots chosen below index the sorted
            // order.
            int index = 0;
            while (index < this.groupTeams.length) {
                this.sortTeamsByKey(this.groupTeams[index]);
                ++index;
            }
        }
        // Slots are 1-based. Rounds 1 to 3 play 1-2 and 3-4, then 1-3 and 2-4, then 1-4 and 2-3,
        // so each of the six pairings in a group of four occurs once. Knockout rounds reuse 1-2
        // and 3-4.
        switch (this.round) {
            default: {
                return;
            }
            case 7: {
                this.firstSlots = new int[]{1, 3};
                this.secondSlots = new int[]{2, 4};
                this.groupCount = 2;
                this.coinsText = "FINAL";
                return;
            }
            case 6: {
                this.firstSlots = new int[]{1, 3};
                this.secondSlots = new int[]{2, 4};
                this.groupCount = 1;
                this.coinsText = "Semi FINAL";
                return;
            }
            case 5: {
                this.firstSlots = new int[]{1, 3};
                this.secondSlots = new int[]{2, 4};
                this.groupCount = 2;
                this.coinsText = "QUARTER FINAL";
                return;
            }
            // Round 16 uses all four rows that finishRound builds. The later rounds use two rows
            // and then one, matching how startFinalRound shrinks groupTeams.
            case 4: {
                this.firstSlots = new int[]{1, 3};
                this.secondSlots = new int[]{2, 4};
                this.groupCount = 4;
                this.coinsText = "ROUND 16";
                return;
            }
            case 3: {
                this.firstSlots = new int[]{1, 2};
                this.secondSlots = new int[]{4, 3};
                this.groupCount = 6;
                this.coinsText = "ROUND 3";
                return;
            }
            case 2: {
                this.firstSlots = new int[]{1, 2};
                this.secondSlots = new int[]{3, 4};
                this.groupCount = 6;
                this.coinsText = "ROUND 2";
                return;
            }
            // Round 1 falls through to the assignments after the switch. Rounds outside 1 to 7
            // return with the old pairs.
            case 1: 
        }
        this.firstSlots = new int[]{1, 3};
        this.secondSlots = new int[]{2, 4};
        this.groupCount = 6;
        this.coinsText = "ROUND 1";
    }

    @Override
    public final void startFinalRound() {
        this.groupIndex = 0;
        // The higher lastGoals wins each pair, and ties go to the second team. Four groups become
        // two.
        if (this.round == 5) {
            Team[][] nextGroups = new Team[2][4];
            // Example: lastGoals of 1 at [0][0] and 3 at [0][1] send [0][1] to slot 0 of the new
            // row 0.
            nextGroups[0][0] = this.groupTeams[0][0].lastGoals > this.groupTeams[0][1].lastGoals ? this.groupTeams[0][0] : this.groupTeams[0][1];
            nextGroups[0][1] = this.groupTeams[0][2].lastGoals > this.groupTeams[0][3].lastGoals ? this.groupTeams[0][2] : this.groupTeams[0][3];
            nextGroups[0][2] = this.groupTeams[1][0].lastGoals > this.groupTeams[1][1].lastGoals ? this.groupTeams[1][0] : this.groupTeams[1][1];
            Team[] firstRow = nextGroups[0];
            Team[][] current = this.groupTeams;
            firstRow[2] = current[1][0].lastGoals > current[1][1].lastGoals ? current[1][0] : current[1][1];
            nextGroups[0][3] = this.groupTeams[1][2].lastGoals > this.groupTeams[1][3].lastGoals ? this.groupTeams[1][2] : this.groupTeams[1][3];
            // Rows 2 and 3 feed the new row 1, so the two halves of the bracket stay apart until
            // the final rows.
            nextGroups[1][0] = this.groupTeams[2][0].lastGoals > this.groupTeams[2][1].lastGoals ? this.groupTeams[2][0] : this.groupTeams[2][1];
            nextGroups[1][1] = this.groupTeams[2][2].lastGoals > this.groupTeams[2][3].lastGoals ? this.groupTeams[2][2] : this.groupTeams[2][3];
            nextGroups[1][2] = this.groupTeams[3][0].lastGoals > this.groupTeams[3][1].lastGoals ? this.groupTeams[3][0] : this.groupTeams[3][1];
            nextGroups[1][3] = this.groupTeams[3][2].lastGoals > this.groupTeams[3][3].lastGoals ? this.groupTeams[3][2] : this.groupTeams[3][3];
            Team[][] spare = new Team[2][4];
            this.groupTeams = nextGroups;
        }
        // The two groups of pair winners become one group of four.
        if (this.round == 6) {
            Team[][] nextGroups = new Team[1][4];
            // Row 0's winners fill slots 0 and 1 and meet under the 1-2 pairing, while row 1's
            // winners fill slots 2 and 3.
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
        // Winners take slots 0 and 1 and losers 2 and 3. Pairing 1-2 and 3-4 sets winner against
        // winner and loser against loser.
        if (this.round == 7) {
            Team[][] nextGroups = new Team[1][4];
            // Example: with 0 and 2 goals, [0][1] goes to slot 0 and [0][0] to slot 2.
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
