/*
 * Collects the two team names and the chosen match length from preferences at construction. It
 * also holds the score, timing and pause fields and a sprite batch for the match.
 */
package soccer.game;


import app.screen.LoadingScreen;
import app.util.StringUtil;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;


/**
 * Reads team and time selections from preferences and converts {@code timeSetting}
 * to match duration in seconds.
 */
public final class MatchSettings
{
    public String timeSetting = "";
    public LoadingScreen game;
    public SpriteBatch batch;
    public String team1Name;
    public String team2Name;
    public int durationSeconds = 0;
    public int score1 = 0;
    public int score2 = 0;
    public long startTime;
    public long endTime;
    public long lastUpdateTime;
    public int foulCount = 0;
    public int cornerCount = 0;
    public long pauseStart;
    public long pausedTotal;
    public long pausedTime;
    public GlyphLayout layout = new GlyphLayout();

    public MatchSettings(LoadingScreen ls)
    {
        game = ls;
        // With playMode 1 each key gets the save slot index through StringUtil.keyFor; any other
        // mode reads the unsuffixed keys.
        int playMode = ls.host.getPrefInt("playMode");
        if (playMode == 1)
        {
            int index = ls.host.getPrefInt("saveIndex");
            team1Name = game.host.getPrefModel(StringUtil.keyFor("team1Selected", index)).name;
            team2Name = game.host.getPrefModel(StringUtil.keyFor("team2Selected", index)).name;
            timeSetting = game.host.getPrefString(StringUtil.keyFor("timeSelected", index));
        }
        else
        {
            team1Name = game.host.getPrefModel("team1Selected").name;
            team2Name = game.host.getPrefModel("team2Selected").name;
            timeSetting = game.host.getPrefString("timeSelected");
        }

        // Only the three listed strings set a length; any other value leaves durationSeconds at 0.
        switch (timeSetting)
        {
            case "90_seconds":
                durationSeconds = 90;
                break;
            case "120_seconds":
                durationSeconds = 120;
                break;
            case "150_seconds":
                durationSeconds = 150;
                break;
            default:
                break;
        }
        // SpriteBatch owns GL resources, so this constructor must run on the thread with the GL
        // context, and the batch must be disposed by whoever holds it.
        batch = new SpriteBatch();
    }
}
