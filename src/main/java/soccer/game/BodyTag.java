/*
 * Stores a new tag as the user data of the body's first fixture, which must already exist.
 */
package soccer.game;

import com.badlogic.gdx.physics.box2d.Body;

public final class BodyTag
{
    public BodyTag(Body body)
    {
        body.fixtures.get(0).userData = this;
    }
}
