package soccer.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

import app.screen.LoadingScreen;
import com.badlogic.gdx.Gdx;
import app.util.StringUtil;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;


/**
 * Base field player actor with shared movement, stats, and shadow rendering.
 */
public abstract class Player
{
    public LoadingScreen game;
    public Body b2dBody;
    public Team stats;
    public String levelName;
    public AtlasRegion sprite;
    public AtlasRegion shadowRegion;
    public float shadowScale;
    public float kickAngle = 0.0f;
    public int teamIndex;

    /**
     * Expects the current screen to be a LoadingScreen. In play mode 1 the stats key is teamKey
     * with saveIndex appended directly, while the level key goes through StringUtil.keyFor.
     */
    public Player(World world, float x)
    {
        game = (LoadingScreen) Gdx.app.listener;
        int playMode = game.host.getPrefInt("playMode");
        // The type check runs inside the super constructor. It still works because the runtime
        // class is fixed before any constructor runs.
        String teamKey = (this instanceof Opponent) ? "team2Selected" : "team1Selected";
        if (playMode == 1)
        {
            int saveIndex = game.host.getPrefInt("saveIndex");
            stats = game.host.getPrefModel(teamKey + saveIndex);
            levelName = game.host.getPrefString(StringUtil.keyFor("levelSelected", saveIndex));
        }
        else
        {
            stats = game.host.getPrefModel(teamKey);
            levelName = game.host.getPrefString("levelSelected");
        }

        // Create a body def
        BodyDef b2dDef = new BodyDef();

        // We set the body def to be a dynamicBody
        b2dDef.type = 3;
        b2dDef.position.x = x/100;
        b2dDef.position.y = 1.01f;
        b2dDef.fixedRotation = true;

        b2dBody = world.createBody(b2dDef);
        FixtureDef fixtureDef = new FixtureDef();
        Shape shape = new CircleShape();
        // 30 screen units gives a radius of 0.3.
        float playerRadius = 30;
        shape.setRadius(playerRadius/100);
        fixtureDef.shape = shape;
        fixtureDef.density = 60.0f;
        fixtureDef.friction = 0.3f;
        fixtureDef.restitution = 0.0f;
        fixtureDef.filter.categoryBits = 2;
        fixtureDef.filter.maskBits = 61;
        b2dBody.createFixture(fixtureDef);
        shape.dispose();
    }

    public final void moveUp()
    {
        // Make sure they are allowed to move up when you press up
        boolean canJump = (b2dBody.getPosition().y*100 <= 133);

        // Scales with pot/90, so pot 90 gives 4.5 times the mass.
        float impulseY = b2dBody.getMass()*4.5f*stats.pot/90;
        if (canJump) // Touching can jump
            b2dBody.applyLinearImpulse(new Vector2(0, impulseY), b2dBody.getWorldCenter());
    }


    public final void moveLeft()
    {
        // The impulse is proportional to the gap between -2 and the current x velocity, so it
        // weakens as that velocity nears -2. At rest with speed 99 the factor is -2 times the mass.
        float velocityGap = -2 - b2dBody.getLinearVelocity().x;
        float impulseX = b2dBody.getMass()*velocityGap* stats.speed/99;
        b2dBody.applyLinearImpulse(new Vector2(impulseX, 0), b2dBody.getWorldCenter());
    }

    public final void moveRight()
    {
        // Mirror of moveLeft, driving toward +2.
        float velocityGap = 2 - b2dBody.getLinearVelocity().x;
        float impulseX = b2dBody.getMass()*velocityGap*stats.speed/99;
        b2dBody.applyLinearImpulse(new Vector2(impulseX, 0), b2dBody.getWorldCenter());
    }

    public final Vector2 getPosition()
    {
        return b2dBody.getPosition();
    }

    /**
     * shadowHeight is the height above y = 131 (y*100 - 30 - 101). As it grows, the shadow moves
     * right by h/3 and up by h/6, and shrinks by h/2 in width and h/3 in height. For example, at y
     * = 1.61, h = 30, giving x offset +10, y 91 and width 45.
     */
    public final void draw(SpriteBatch batch)
    {
        int size = 60;
        int halfSize = size / 2;

        float shadowHeight = (b2dBody.getPosition().y*100 - halfSize - 101);
        batch.draw(shadowRegion, b2dBody.getPosition().x*100 - halfSize + shadowHeight / 3, 86 + shadowHeight / 6, size - shadowHeight / 2, size*shadowScale - shadowHeight / 3);
        // The sprite's corner is 30 units left of and below the body center.
        batch.draw(sprite, b2dBody.getPosition().x*100 - halfSize, b2dBody.getPosition().y*100 - halfSize);
    }
}
