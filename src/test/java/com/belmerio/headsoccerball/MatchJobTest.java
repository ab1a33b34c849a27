/*
 * Plays one friendly match end to end through GameDriver. It reaches MatchScreen from the menu and
 * drives the player by holding control regions. It forces a goal by moving the ball body and
 * forces a kick the same way. It then runs frames until the results appear, checking score,
 * sounds, vibration and restart positions along the way. Finally, RETRY with the ad accepted must
 * build a new MatchScreen with a fresh score.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import app.tournament.MatchScreen;
import com.badlogic.gdx.math.Vector2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: a friendly match plays from the start: moves, jump, kick, a goal, full time, results, RETRY. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobTest {
    @Test
    public void matchPlaysToTheResultsAndRetries() {
        GameDriver d = GameDriver.toMenu();
        MatchScreen m = d.toMatch();
        // One second of frames lets the players settle before positions are sampled.
        d.run(1);

        float x = m.player.getPosition().x;
        d.hold(d.find("right"), 0.5);
        // Half a second held must move the player more than half a unit, so the speed must exceed
        // one unit per second.
        assertTrue(m.player.getPosition().x > x + 0.5f);
        x = m.player.getPosition().x;
        d.hold(d.find("left"), 0.5);
        assertTrue(m.player.getPosition().x < x - 0.5f);
        d.hold(d.find("up"), 0.2);
        // A short hold on up must lift the player above 1.5 units.
        assertTrue(m.player.getPosition().y > 1.5f);
        d.run(1);

        // a ball put past the right goal line, below the bar: 1-0 a second later, then the restart
        m.ball.b2dBody.setPosition(new Vector2(7.6f, 1.2f));
        // 1.5 seconds covers the second before the goal counts plus the restart that follows it.
        d.run(1.5);
        assertEquals(1, m.matchSettings.score1);
        assertEquals(1, m.game.assets.get("audio/cheer.mp3", Music.class).plays);
        assertEquals(1, m.game.assets.get("audio/referee-whistle.wav", Sound.class).plays);
        // The goal vibrates for 300 ms on the launcher's vibrator, as recorded by Robolectric's
        // shadow.
        assertEquals(300, shadowOf((Vibrator) d.launcher.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // After the restart the ball and player are back at their kick-off x positions, within
        // 0.01.
        assertEquals(5.33f, m.ball.b2dBody.getPosition().x, 0.01f);
        assertEquals(1.2f, m.player.getPosition().x, 0.01f);

        // the shoe kicks a ball in reach
        float opponentX = m.awayTeam.getPosition().x;
        Sound knee = m.game.assets.get("audio/soccer-knee.wav", Sound.class);
        // Play count taken before the kick, so the check below sees only new plays.
        int kicks = knee.plays;
        // 0.4 units in front of the player, at the same height as the goal test, within reach of
        // the shoe.
        m.ball.b2dBody.setPosition(new Vector2(m.player.getPosition().x + 0.4f, 1.2f));
        // A tenth of a second lets the ball settle at that spot before the kick.
        d.run(0.1);
        d.hold(d.find("shoes"), 0.05);
        assertTrue(knee.plays > kicks);
        // The kick must send the ball right at more than 3 units per second.
        assertTrue(m.ball.b2dBody.getLinearVelocity().x > 3);
        d.run(1.5);
        // The opponent must have moved during those 1.5 seconds.
        assertTrue(m.awayTeam.getPosition().x != opponentX);
        // timeSetting is a numeric string; at least 6 counted seconds have passed by now.
        assertTrue(Integer.parseInt(m.matchSettings.timeSetting) >= 6);

        // full time (or a red card) stops play; the results give 3, 1 or 0 coins
        for (int i = 0; i < 120 && d.find("RETRY") == null; i++)
            d.run(1);
        // Up to 120 seconds are run in one-second steps, ending early once the results' RETRY
        // appears; the match must then be stopped.
        assertTrue(m.stopped);
        int s1 = m.matchSettings.score1, s2 = m.matchSettings.score2;
        // A win pays 3 coins, a draw 1 and a loss 0, so 1-0 gives 3. Coins start at 0, so the
        // saved total equals this match's pay.
        int coins = s1 > s2 ? 3 : s1 == s2 ? 1 : 0;
        assertEquals(coins, d.launcher.getPrefInt("numberOfCoins"));
        // The results text depends on the pay: a fixed message for none, otherwise the count
        // inside the congratulations line.
        assertNotNull(d.find(coins == 0 ? "Unfortunately! you\ndidn't earn any coin." : "congratulations! you\ngot " + coins + " coins."));

        d.tap("RETRY");
        // RETRY first asks for a video ad; yesBtn accepts it.
        assertNotNull(d.find("Watch a Video Ad\nto retry the match ?"));
        d.tap("yesBtn");
        d.run(3);
        // Three seconds after accepting, a different MatchScreen instance is current, and its
        // score starts again at 0.
        assertNotSame(m, d.screen());
        assertEquals("MatchScreen", d.screenName());
        assertEquals(0, ((MatchScreen) d.screen()).matchSettings.score1);
    }
}
