/*
 * Team 2 player that starts at x 6.8 m and scales its speed, seed and rating by the selected
 * level. Its kick sends the ball back toward the left at a random angle.
 */
package soccer.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.audio.Sound;


/**
 * Team 2 player. The selected level scales its attribute strengths.
 */
public final class Opponent extends Player
{
    public Opponent(World world)
    {
        super(world, 680f);

        sprite = game.atlas.findRegion(stats.name);
        shadowRegion = game.atlas.findRegion("shadowPlayer");
        shadowScale = (float) shadowRegion.regionHeight / shadowRegion.regionWidth;

        // A level outside the four listed names leaves the stats unchanged; under Hard, a speed of
        // 80 becomes 96.
        switch (levelName)
        {
            case "Easy":
                stats.speed *= 0.8f;
                stats.seed *= 0.8f;
                stats.rating *= 1.0f;
                break;
            case "Medium":
                stats.speed *= 1.0f;
                stats.seed *= 1.0f;
                stats.rating *= 1.0f;
                break;
            case "Hard":
                stats.speed *= 1.2f;
                stats.seed *= 1.2f;
                stats.rating *= 1.2f;
                break;
            case "Insane":
                stats.speed *= 1.4f;
                stats.seed *= 1.4f;
                stats.rating *= 1.4f;
                break;
        }
    }

    /**
     * Unlike Goalkeeper.kickBall there is no reach test, so each call plays the sound and sets the
     * ball's velocity.
     */
    public void kickBall(Ball ball)
    {
        boolean soundEnabled = game.host.getPrefBoolean("soundEnabled", true);
        if (soundEnabled)
            game.assets.get("audio/soccer-knee.wav", Sound.class).play();

        // The base vector is (rating*6/99, 8), so rating 99 gives (6, 8) before rotation.
        Vector2 kickVelocity = new Vector2(stats.rating * 6f / 99f, 8);
        // MathUtils.random(4, 8) includes both ends, so the turn is 85 to 125 degrees in steps of
        // 10; at rating 99 and 85 degrees, (6, 8) becomes about (-7.45, 6.67).
        kickVelocity.rotate(45f + MathUtils.random(4, 8) * 10);
        ball.b2dBody.setLinearVelocity(kickVelocity);
    }
}
