/*
 * Team 1 keeper that starts at x 1.2 m and kicks the ball only when it is within reach and in
 * front, at an angle set by kickAngle.
 */
package soccer.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import config.Tuning;
import com.badlogic.gdx.audio.Sound;


public final class Goalkeeper extends Player
{
	public Goalkeeper(World world)
	{
		super(world, 120f);

        sprite = game.atlas.findRegion(stats.name);
        shadowRegion = game.atlas.findRegion("shadowPlayer");
		shadowScale = (float) shadowRegion.regionHeight / shadowRegion.regionWidth;
	}

    public void kickBall(Ball ball)
    {
        // Kicks only if the horizontal gap is under Tuning.reach/100 m, the vertical gap is at
        // most 0.43 m and the ball's x is not behind the keeper's.
        if (Math.abs(b2dBody.getPosition().x - ball.b2dBody.getPosition().x) < Tuning.reach/100f && Math.abs(b2dBody.getPosition().y - ball.b2dBody.getPosition().y) <=  43/100f && ball.b2dBody.getPosition().x >= b2dBody.getPosition().x)
        {
            boolean soundEnabled = game.host.getPrefBoolean("soundEnabled", true);
            if (soundEnabled)
                game.assets.get("audio/soccer-knee.wav", Sound.class).play();

            // Same base vector as Opponent, e.g. (6, 8) at rating 99, rotated by kickAngle -
            // 45.
            Vector2 kickVelocity = new Vector2(stats.rating*6f/99f, 8);
            // At kickAngle 0 the (6, 8) vector turns by -45 degrees to about (9.90, 1.41), a low
            // shot to the right.
            kickVelocity.rotate(kickAngle - 45f);
            ball.b2dBody.setLinearVelocity(kickVelocity);
        }
    }
}
