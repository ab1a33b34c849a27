/*
 * Holds one team's data for the cup screens, which update the counts as matches are played; the
 * constructor sets only name, code and id and leaves every other field at zero.
 */
package soccer.game;

/**
 * A nation or cup team: its identity, its attributes and rating, and its standings in a cup.
 * Stored as JSON in the preferences, so every field is a plain public field. Every field is
 * swapped in CupTournamentScreen.swapTeams; a field added here must be added there too.
 *
 * Nations.csv's columns speed, power, time and jump fill speed, rating, seed and pot; a cup csv's
 * attack, defense, midfield, goalkeeper and rating fill speed, group, seed, pot and rating. In a
 * match a player moves by speed, jumps by pot and kicks by rating; seed is its accuracy, which the
 * chosen level scales and the opponent's play reads.
 */
public class Team {
    public String name;
    public String code;
    public int id;
    public int speed;
    public int group;
    public int seed;
    public int pot;
    public int wins;
    public int draws;
    public int losses;
    /** Goals in the team's last match; in the knockout rounds the higher count goes through. */
    public int lastGoals;
    /**
     * Standings order by points, then goalDiff, then goalsFor.
     */
    public int points;
    public int goalsFor;
    public int goalsAgainst;
    /**
     * goalDiff is a field of its own; nothing here derives it from goalsFor and goalsAgainst.
     */
    public int goalDiff;
    public float rating;

    /** id is the team's 1-based row in its data file. */
    public Team(String name, String code, int id) {
        this.name = name;
        this.code = code;
        this.id = id;
    }
}
