/*
 * Builds the static walls of the pitch as four two-point chains. The left and right walls stand at
 * x 0 and 8 m from height 2.25 up to 4.4, the ground lies at 1.01 and the ceiling at 4.4, which
 * leaves an opening on each side between the ground and 2.25.
 */
package soccer.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public final class Boundary
{
    public Boundary(World world)
    {
        // One array is refilled for each segment, which works because each chain is built from its
        // current contents before the next overwrite.
        Vector2[] vertices = new Vector2[2];
        vertices[0] = new Vector2(0, 4.4f);
        vertices[1] = new Vector2(0, 2.25f);
        createChain(world, vertices);
        vertices[0] = new Vector2(0, 1.01f);
        vertices[1] = new Vector2(8, 1.01f);
        createChain(world, vertices);
        vertices[0] = new Vector2(8, 2.25f);
        vertices[1] = new Vector2(8, 4.4f);
        createChain(world, vertices);
        vertices[0] = new Vector2(8, 4.4f);
        vertices[1] = new Vector2(0, 4.4f);
        createChain(world, vertices);
    }

    public Body createChain(World world, Vector2[] vertices)
    {
        // create a static body
        BodyDef def = new BodyDef();
        def.type = 1;
        Body body = world.createBody(def);

        ChainShape chain = new ChainShape();
        chain.createChain(vertices);
        FixtureDef fdef = new FixtureDef();
        fdef.friction = 1;
        fdef.density = 1;
        fdef.shape = chain;
        // Category 1 is in both the ball mask 51 and the player mask 61, so both collide with
        // these walls.
        fdef.filter.categoryBits = 1;
        body.createFixture(fdef);
        chain.dispose();
        return body;
    }
}
