/*
 * Runs an eight-group cup over seven rounds on top of CupTournamentScreen's shared fields.
 * prepareRoundPairs sorts the groups during the group stage and sets each round's slot pairs,
 * group count and caption. After round 3, finishRound crosses the winners and runners-up of paired
 * groups into four groups of four, made of fresh Team copies. startFinalRound then keeps each
 * tie's winner by lastGoals. finishTournament sets coinsEarned from the last round reached.
 */
package app.tournament;

import app.screen.ActivityHost;
import app.screen.LoadingScreen;
import soccer.game.Team;

/**
 * Eight groups of four. Rounds 1 to 3 are the group stage. finishRound then regroups the top two
 * of each group into four groups of four, and startFinalRound halves the field in each later
 * round.
 */
public final class WorldCupBracket extends CupTournamentScreen {
  public WorldCupBracket(LoadingScreen game) {
    // All state comes from CupTournamentScreen, and this class adds no fields of its own.
    super(game);
  }
  @Override
  public final void prepareRoundPairs() {
    // Groups are re-sorted only during the group stage. Later rounds keep the slot order that
    // startFinalRound builds.
    if (round <= 3) {
      for (int i = 0; i < groupTeams.length; i++) {
        // Each group is sorted in place before pairing, so the slots reflect the current group
        // order during rounds 1 to 3.
        sortTeamsByKey(groupTeams[i]);
      }
    }
    switch (round) {
      // Read column-wise, rounds 1 to 3 pair slots 1-2/3-4, then 1-3/2-4, then 1-4/2-3, so every
      // slot meets every other slot once.
      case 1:
        firstSlots = new int[] {1, 3};
        secondSlots = new int[] {2, 4};
        // All eight groups play in each group round. With two ties per group, that is sixteen
        // matches a round.
        groupCount = 8;
        coinsText = "ROUND 1";
        break;
      case 2:
        firstSlots = new int[] {1, 2};
        secondSlots = new int[] {3, 4};
        groupCount = 8;
        coinsText = "ROUND 2";
        break;
      case 3:
        firstSlots = new int[] {1, 2};
        secondSlots = new int[] {4, 3};
        groupCount = 8;
        coinsText = "ROUND 3";
        break;
      case 4:
        firstSlots = new int[] {1, 3};
        secondSlots = new int[] {2, 4};
        // Sixteen teams in four groups give eight ties of slots 1-2 and 3-4.
        groupCount = 4;
        coinsText = "ROUND 16";
        break;
      case 5:
        firstSlots = new int[] {1, 3};
        secondSlots = new int[] {2, 4};
        // The quarter-finals use two groups and the semi-final below uses one, following the
        // halving done in startFinalRound.
        groupCount = 2;
        coinsText = "QUARTER FINAL";
        break;
      case 6:
        firstSlots = new int[] {1, 3};
        secondSlots = new int[] {2, 4};
        groupCount = 1;
        coinsText = "Semi FINAL";
        break;
      case 7:
        firstSlots = new int[] {1, 3};
        secondSlots = new int[] {2, 4};
        groupCount = 2;
        coinsText = "FINAL";
        break;
    }
  }
  @Override
  public final void loadState(ActivityHost host) {
    // The base state is loaded first, and then the eight group names and the seven-round count are
    // set.
    super.loadState(host);
    // Eight names, one per group. GroupCycleListener wraps its index on this array's length.
    groupNames = new char[] {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H'};
    roundCount = 7;
  }
  @Override
  public final void finishTournament() {
    // The reward depends on the last round reached, and any other roundRanked leaves coinsEarned
    // as it was. Teams are matched by name because finishRound replaces the Team objects with
    // copies.
    if (roundRanked == 4)
      coinsEarned = 40;
    else if (roundRanked == 5)
      coinsEarned = 50;
    else if (roundRanked == 6)
      coinsEarned =
          team1Selected.name.equals(groupTeams[0][2].name) ? 70 : 60;
    else if (roundRanked == 7)
      coinsEarned =
          team1Selected.name.equals(groupTeams[0][0].name) ? 90 : 80;
  }
  @Override
  public final void finishRound() {
    // The displayed group goes back to the first one, because the grid shrinks from eight groups
    // to four.
    groupIndex = 0;
    // Index 0 and 1 of each group are taken as winner and runner-up. Paired groups are crossed, so
    // A1 and B2 go to new group 0 while B1 and A2 go to group 1.
    Team temp[][] = new Team[4][4];
    temp[0][0] = groupTeams[0][0];
    temp[0][1] = groupTeams[1][1];
    temp[0][2] = groupTeams[2][0];
    temp[0][3] = groupTeams[3][1];
    temp[1][0] = groupTeams[1][0];
    temp[1][1] = groupTeams[0][1];
    temp[1][2] = groupTeams[3][0];
    temp[1][3] = groupTeams[2][1];
    // Groups 4 and 5, and 6 and 7, are crossed the same way as groups 0 to 3 above. E1 and F2
    // start new group 2, and F1 and E2 start group 3.
    temp[2][0] = groupTeams[4][0];
    temp[2][1] = groupTeams[5][1];
    temp[2][2] = groupTeams[6][0];
    temp[2][3] = groupTeams[7][1];
    temp[3][0] = groupTeams[5][0];
    temp[3][1] = groupTeams[4][1];
    temp[3][2] = groupTeams[7][0];
    temp[3][3] = groupTeams[6][1];
    // Rebuild the groups with copies that keep only the carried-over fields.
    groupTeams = new Team[temp.length][4];
    for (int i = 0; i < groupTeams.length; i++) {
      for (int j = 0; j < groupTeams[i].length; j++) {
        // Only the fields copied below carry over; everything else on the old objects, lastGoals
        // included, is not copied.
        groupTeams[i][j] = new Team(temp[i][j].name, temp[i][j].code, temp[i][j].id);
        groupTeams[i][j].speed = temp[i][j].speed;
        groupTeams[i][j].group = temp[i][j].group;
        groupTeams[i][j].pot = temp[i][j].pot;
        groupTeams[i][j].rating = temp[i][j].rating;
        groupTeams[i][j].seed = temp[i][j].seed;
      }
    }
  }
  @Override
  public final void startFinalRound() {
    // The displayed group goes back to the first one, since the grid shrinks below.
    groupIndex = 0;
    // Each tie [0]/[1] and [2]/[3] is settled by lastGoals. On equal goals the second team advances
    // because the test is strict. This round turns four groups into two.
    if (round == 5) {
      Team temp[][] = new Team[2][4];
      temp[0][0] = groupTeams[0][0].lastGoals > groupTeams[0][1].lastGoals ? groupTeams[0][0] : groupTeams[0][1];
      temp[0][1] = groupTeams[0][2].lastGoals > groupTeams[0][3].lastGoals ? groupTeams[0][2] : groupTeams[0][3];
      temp[0][2] = groupTeams[1][0].lastGoals > groupTeams[1][1].lastGoals ? groupTeams[1][0] : groupTeams[1][1];
      temp[0][2] = groupTeams[1][0].lastGoals > groupTeams[1][1].lastGoals ? groupTeams[1][0] : groupTeams[1][1];
      temp[0][3] = groupTeams[1][2].lastGoals > groupTeams[1][3].lastGoals ? groupTeams[1][2] : groupTeams[1][3];
      temp[1][0] = groupTeams[2][0].lastGoals > groupTeams[2][1].lastGoals ? groupTeams[2][0] : groupTeams[2][1];
      temp[1][1] = groupTeams[2][2].lastGoals > groupTeams[2][3].lastGoals ? groupTeams[2][2] : groupTeams[2][3];
      temp[1][2] = groupTeams[3][0].lastGoals > groupTeams[3][1].lastGoals ? groupTeams[3][0] : groupTeams[3][1];
      temp[1][3] = groupTeams[3][2].lastGoals > groupTeams[3][3].lastGoals ? groupTeams[3][2] : groupTeams[3][3];
      groupTeams = new Team [2][4];
      groupTeams = temp;
    }
    // The two groups' tie winners merge into a single group of four.
    if (round == 6) {
      Team temp[][] = new Team[1][4];
      temp[0][0] = groupTeams[0][0].lastGoals > groupTeams[0][1].lastGoals ? groupTeams[0][0] : groupTeams[0][1];
      temp[0][1] = groupTeams[0][2].lastGoals > groupTeams[0][3].lastGoals ? groupTeams[0][2] : groupTeams[0][3];
      temp[0][2] = groupTeams[1][0].lastGoals > groupTeams[1][1].lastGoals ? groupTeams[1][0] : groupTeams[1][1];
      temp[0][2] = groupTeams[1][0].lastGoals > groupTeams[1][1].lastGoals ? groupTeams[1][0] : groupTeams[1][1];
      temp[0][3] = groupTeams[1][2].lastGoals > groupTeams[1][3].lastGoals ? groupTeams[1][2] : groupTeams[1][3];
      groupTeams = new Team [1][4];
      groupTeams = temp;
    }
    // Slots 0 and 1 take the two tie winners, and slots 2 and 3 the two losers, in the same tie
    // order.
    if (round == 7) {
      Team temp[][] = new Team[1][4];
      // For example, with lastGoals 3 for [0][0] and 1 for [0][1], [0][0] takes slot 0 and [0][1]
      // takes slot 2. A draw would swap them.
      temp[0][0] = groupTeams[0][0].lastGoals > groupTeams[0][1].lastGoals ? groupTeams[0][0] : groupTeams[0][1];
      temp[0][2] = groupTeams[0][0].lastGoals > groupTeams[0][1].lastGoals ? groupTeams[0][1] : groupTeams[0][0];
      temp[0][1] = groupTeams[0][2].lastGoals > groupTeams[0][3].lastGoals ? groupTeams[0][2] : groupTeams[0][3];
      temp[0][3] = groupTeams[0][2].lastGoals > groupTeams[0][3].lastGoals ? groupTeams[0][3] : groupTeams[0][2];
      groupTeams = new Team[1][4];
      groupTeams = temp;
    }
  }
  @Override
  public final void openMenu() {
    // Starts a fresh bracket behind a fade from this screen.
    game.setScreen(new FadeTransitionScreen(this, new WorldCupBracket(game)));
  }
}
