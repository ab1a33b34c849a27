/*
 * Runs the six-group cup bracket on the shared state of CupTournamentScreen: groupTeams, round,
 * the slot arrays and the coin fields. loadState sets six groups and seven rounds, and
 * prepareRoundPairs picks each round's pairings. finishRound reads positions 0, 1 and 2 of each
 * group to build four knockout rows of four. startFinalRound keeps the pair winners, judged on
 * lastGoals, as the rows shrink. finishTournament turns roundRanked and the final slot order into
 * coins.
 */
package app.tournament;

import app.screen.ActivityHost;
import app.screen.LoadingScreen;
import soccer.game.Team;

/**
 * Cup played in six groups, A to F, over seven rounds: three group rounds, then round of 16,
 * quarter final, semi final and final.
 */
public final class AfricanCupBracket extends CupTournamentScreen {


    /**
     * Passes game to the base only. The group letters and round count are set later, in loadState.
     */
    public AfricanCupBracket(LoadingScreen game) {
        super(game);
    }

    @Override
    public void finishRound() {
        // Builds the round of 16 from the six groups. It takes the winners ([g][0]), the
        // runners-up ([g][1]) and the third-placed teams at ranked2[0..3].
        groupIndex = 0;

        // Four groups of four, in which slots 0 v 1 and 2 v 3 are the pairs that startFinalRound
        // compares.
        Team[][] mergeGroups = new Team[4][4];

        // Holds one third-placed team per group, six in all. After sortTeamsByRank only indices 0
        // to 3 are used, so the last two are left out.
        Team[] ranked2 = new Team[groupNames.length];
        // groupNames.length is 6 only after loadState has run, so finishRound depends on loadState
        // having been called first.
        for (int i = 0; i < ranked2.length; i++) {
            ranked2[i] = groupTeams[i][2];
        }

        // After this call, ranked2[0] is paired with C's winner at [2][2]/[2][3] and ranked2[3]
        // with B's winner at [0][0]/[0][1], whatever order sortTeamsByRank produces.
        sortTeamsByRank(ranked2);

        // Each row holds two ties, columns 0 against 1 and 2 against 3. Row 0, for example, is B's
        // winner against a third-placed team, then D's winner against another.
        mergeGroups[0][0] = groupTeams[1][0];
        mergeGroups[0][1] = ranked2[3];
        mergeGroups[1][0] = groupTeams[0][1];
        mergeGroups[1][1] = groupTeams[2][1];

        mergeGroups[0][2] = groupTeams[3][0];
        mergeGroups[0][3] = ranked2[2];
        mergeGroups[1][2] = groupTeams[5][0];
        mergeGroups[1][3] = groupTeams[4][1];

        // Rows 2 and 3 complete the sixteen slots, so every winner and every runner-up appears
        // exactly once, along with four third-placed teams.
        mergeGroups[2][0] = groupTeams[1][1];
        mergeGroups[2][1] = groupTeams[5][1];
        mergeGroups[3][0] = groupTeams[0][0];
        mergeGroups[3][1] = ranked2[1];

        mergeGroups[2][2] = groupTeams[2][0];
        mergeGroups[2][3] = ranked2[0];
        mergeGroups[3][2] = groupTeams[4][0];
        mergeGroups[3][3] = groupTeams[3][1];

        // Fresh Team objects copy only name, code, id, speed, group, seed, pot and rating.
        // Other fields, such as lastGoals, are not carried over.
        groupTeams = new Team[4][4];

        // mergeGroups still holds the old Team objects, so copying from it works even though
        // groupTeams now points to a new, empty array.
        for (int i = 0; i < groupTeams.length; i++) {
            for (int j = 0; j < groupTeams[i].length; j++) {
                groupTeams[i][j] = new Team(mergeGroups[i][j].name, mergeGroups[i][j].code, mergeGroups[i][j].id);
                groupTeams[i][j].speed = mergeGroups[i][j].speed;
                groupTeams[i][j].group = mergeGroups[i][j].group;
                groupTeams[i][j].seed = mergeGroups[i][j].seed;
                groupTeams[i][j].pot = mergeGroups[i][j].pot;
                groupTeams[i][j].rating = mergeGroups[i][j].rating;
            }
        }

    }

    @Override
    public void startFinalRound() {
        // Each pair is decided on goals. Because the test is strictly greater, a tie sends the
        // second team of the pair through. Round 5 turns four groups into two, and round 6 turns
        // two into one.
        groupIndex = 0;
        // The four rows left by finishRound are halved. Winners from rows 0 and 1 fill the new row
        // 0 and winners from rows 2 and 3 fill row 1, so the two halves of the bracket stay apart.
        if (round == 5) {
            Team[][] roundGroups = new Team[2][4];

            if (groupTeams[0][0].lastGoals > groupTeams[0][1].lastGoals) {
                roundGroups[0][0] = groupTeams[0][0];
            } else roundGroups[0][0] = groupTeams[0][1];

            if (groupTeams[0][2].lastGoals > groupTeams[0][3].lastGoals) {
                roundGroups[0][1] = groupTeams[0][2];
            } else roundGroups[0][1] = groupTeams[0][3];

            if (groupTeams[1][0].lastGoals > groupTeams[1][1].lastGoals) {
                roundGroups[0][2] = groupTeams[1][0];
            } else roundGroups[0][2] = groupTeams[1][1];

            if (groupTeams[1][0].lastGoals > groupTeams[1][1].lastGoals) {
                roundGroups[0][2] = groupTeams[1][0];
            } else roundGroups[0][2] = groupTeams[1][1];

            if (groupTeams[1][2].lastGoals > groupTeams[1][3].lastGoals) {
                roundGroups[0][3] = groupTeams[1][2];
            } else roundGroups[0][3] = groupTeams[1][3];

            if (groupTeams[2][0].lastGoals > groupTeams[2][1].lastGoals) {
                roundGroups[1][0] = groupTeams[2][0];
            } else roundGroups[1][0] = groupTeams[2][1];

            if (groupTeams[2][2].lastGoals > groupTeams[2][3].lastGoals) {
                roundGroups[1][1] = groupTeams[2][2];
            } else roundGroups[1][1] = groupTeams[2][3];

            if (groupTeams[3][0].lastGoals > groupTeams[3][1].lastGoals) {
                roundGroups[1][2] = groupTeams[3][0];
            } else roundGroups[1][2] = groupTeams[3][1];

            if (groupTeams[3][2].lastGoals > groupTeams[3][3].lastGoals) {
                roundGroups[1][3] = groupTeams[3][2];
            } else roundGroups[1][3] = groupTeams[3][3];

            groupTeams = new Team[2][4];
            groupTeams = roundGroups;
        }

        // Two rows become one. Row 0's winners take slots 0 and 1, so under the 1-2, 3-4 pairing
        // they face each other, and row 1's winners face each other.
        if (round == 6) {
            Team[][] roundGroups = new Team[1][4];

            if (groupTeams[0][0].lastGoals > groupTeams[0][1].lastGoals) {
                roundGroups[0][0] = groupTeams[0][0];
            } else roundGroups[0][0] = groupTeams[0][1];

            if (groupTeams[0][2].lastGoals > groupTeams[0][3].lastGoals) {
                roundGroups[0][1] = groupTeams[0][2];
            } else roundGroups[0][1] = groupTeams[0][3];

            if (groupTeams[1][0].lastGoals > groupTeams[1][1].lastGoals) {
                roundGroups[0][2] = groupTeams[1][0];
            } else roundGroups[0][2] = groupTeams[1][1];

            if (groupTeams[1][0].lastGoals > groupTeams[1][1].lastGoals) {
                roundGroups[0][2] = groupTeams[1][0];
            } else roundGroups[0][2] = groupTeams[1][1];

            if (groupTeams[1][2].lastGoals > groupTeams[1][3].lastGoals) {
                roundGroups[0][3] = groupTeams[1][2];
            } else roundGroups[0][3] = groupTeams[1][3];

            groupTeams = new Team[1][4];
            groupTeams = roundGroups;
        }
        // Final: the pair winners go to slots 0 and 1 and the losers to slots 2 and 3.
        // finishTournament reads these slots for the payout.
        if (round == 7) {
            Team[][] roundGroups = new Team[1][4];

            // Example: lastGoals of 3 and 1 put [0][0] in slot 0 and [0][1] in slot 2. With 1 and
            // 1 the two teams swap places.
            if (groupTeams[0][0].lastGoals > groupTeams[0][1].lastGoals) {
                roundGroups[0][0] = groupTeams[0][0];
                roundGroups[0][2] = groupTeams[0][1];
            } else {
                roundGroups[0][0] = groupTeams[0][1];
                roundGroups[0][2] = groupTeams[0][0];
            }

            if (groupTeams[0][2].lastGoals > groupTeams[0][3].lastGoals) {
                roundGroups[0][1] = groupTeams[0][2];
                roundGroups[0][3] = groupTeams[0][3];
            } else {
                roundGroups[0][1] = groupTeams[0][3];
                roundGroups[0][3] = groupTeams[0][2];
            }

            groupTeams = new Team[1][4];
            groupTeams = roundGroups;
        }
    }

    @Override
    public void prepareRoundPairs() {
        // Only group rounds 1 to 3 re-sort each group with sortTeamsByKey; later rounds keep the
        // bracket order.
        if (round <= 3) {
            // Each group row is sorted in place, so the 1-based slot numbers chosen below index
            // the sorted order, not the entry order.
            for (int i = 0; i < groupTeams.length; i++) {
                sortTeamsByKey(groupTeams[i]);
            }
        }
        // firstSlots and secondSlots hold positions 1 to 4 within a group. groupCount is 6 in the
        // group rounds, then 4 and 2, and 1 in the semi final.
        switch (round) {
            // Read as pairs (firstSlots[k] against secondSlots[k]), rounds 1 to 3 give 1-2 and
            // 3-4, then 1-2... no: 1-2 and 3-4, then 1-3 and 2-4, then 1-4 and 2-3, covering all
            // six pairings in a four-team group once.
            case 1: {
                firstSlots = new int[]{1, 3};
                secondSlots = new int[]{2, 4};
                groupCount = 6;
                coinsText = "ROUND 1";
                break;
            }
            case 2: {
                firstSlots = new int[]{1, 2};
                secondSlots = new int[]{3, 4};
                groupCount = 6;
                coinsText = "ROUND 2";
                break;
            }
            case 3: {
                firstSlots = new int[]{1, 2};
                secondSlots = new int[]{4, 3};
                groupCount = 6;
                coinsText = "ROUND 3";
                break;
            }
            case 4: {
                firstSlots = new int[]{1, 3};
                secondSlots = new int[]{2, 4};
                groupCount = 4;
                coinsText = "ROUND 16";
                break;
            }
            case 5: {
                firstSlots = new int[]{1, 3};
                secondSlots = new int[]{2, 4};
                groupCount = 2;
                coinsText = "QUARTER FINAL";
                break;
            }
            case 6: {
                firstSlots = new int[]{1, 3};
                secondSlots = new int[]{2, 4};
                groupCount = 1;
                coinsText = "Semi FINAL";
                break;
            }
            case 7: {
                firstSlots = new int[]{1, 3};
                secondSlots = new int[]{2, 4};
                groupCount = 2;
                coinsText = "FINAL";
                break;
            }
        }
    }

    @Override
    public void loadState(ActivityHost host) {
        // Called first so the two assignments below replace any values the base sets.
        super.loadState(host);
        // Six letters set groupNames.length to 6. This sizes ranked2 in finishRound and covers the
        // group indices 0 to 5 that it reads.
        groupNames = new char[]{'A', 'B', 'C', 'D', 'E', 'F'};
        // Seven is the highest round that prepareRoundPairs and startFinalRound handle.
        roundCount = 7;
    }

    @Override
    public void finishTournament() {

        // Payout depends on roundRanked: 20 at round 4, 30 at round 5, 50 or 40 at round 6
        // depending on slot [0][2], and 70 or 60 at round 7 depending on slot [0][0]. Any other
        // value leaves coinsEarned unchanged.
        if (this.roundRanked == 4) coinsEarned = 20;
        else if (roundRanked == 5) coinsEarned = 30;
        else if (roundRanked == 6) {
            // Names are compared because finishRound replaced every team with a new Team object.
            if (team1Selected.name.equals(groupTeams[0][2].name)) coinsEarned = 50;
            else coinsEarned = 40;
        } else if (roundRanked == 7) {
            // Slot [0][0] is where the round-7 branch of startFinalRound puts the winner of the
            // first pair.
            if (team1Selected.name.equals(groupTeams[0][0].name)) coinsEarned = 70;
            else coinsEarned = 60;
        }
    }

    @Override
    public void openMenu() {
        // Restarts with a new AfricanCupBracket instance, shown through a FadeTransitionScreen.
        game.setScreen(new FadeTransitionScreen(this, new AfricanCupBracket(game)));
    }

}
