/*
 * Creates the match ball as a dynamic Box2D circle placed from a pixel x coordinate. Its skin
 * comes from preferences, keyed by the save slot when playMode is 1. The constructor also loads
 * the atlas regions for the ball and its shadow, and the getters read straight from the body.
 */
package soccer.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import app.screen.LoadingScreen;
import com.badlogic.gdx.Gdx;

public final class Ball
{
    public Body b2dBody;
    public String skinName = "Classic";
    public AtlasRegion textureRegion;
    public AtlasRegion shadowBallTextureRegion;
    public float shadowBallSpriteRatio;

    public Ball(World world, float x)
    {
        LoadingScreen ls = (LoadingScreen) Gdx.app.listener;
        int playMode = ls.host.getPrefInt("playMode");
        if (playMode == 1)
            skinName = ls.host.getPrefString("ballSelected" + ls.host.getPrefInt("saveIndex"));
        else
            skinName = ls.host.getPrefString("ballSelected");


        BodyDef def = new BodyDef();
        def.type = 3; // dynamic body
        // Pixels are divided by 100 to get meters; y 1.14 minus the 0.13 radius puts the ball's
        // bottom exactly on the ground chain at 1.01.
        def.position.x = x/100;
        def.position.y = 1.14f;
        def.fixedRotation = false;
        b2dBody = world.createBody(def);
        b2dBody.setLinearDamping(0.3f);
        b2dBody.setAngularDamping(0.3f);
        // Bullet mode makes Box2D use continuous collision for this body, so a hard kick does not
        // tunnel through other bodies between steps.
        b2dBody.setBullet();
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.13f);
        fdef.shape = shape;
        fdef.density = 60.0f;
        fdef.friction = 0.2f;
        fdef.restitution = 0.8f;

        fdef.filter.categoryBits = 4;
        // Mask 51 is bits 1, 2, 16 and 32, so the ball hits the walls (category 1) and the players
        // (category 2, whose mask 61 includes bit 4), but not another category-4 body.
        fdef.filter.maskBits = 51;

        b2dBody.createFixture(fdef).userData = this;
        shape.dispose();


        textureRegion = ls.atlas.findRegion(skinName);

        shadowBallTextureRegion = ls.atlas.findRegion("shadowPlayer");
        // Height over width lets the shadow be drawn at any width while keeping its shape.
        shadowBallSpriteRatio = (float) shadowBallTextureRegion.regionHeight / shadowBallTextureRegion.regionWidth;
    }

    public Vector2 getPosition()
    {
        return b2dBody.getPosition();
    }

    public void setPositionX(float omega)
    {
        b2dBody.setPositionX(omega);
    }

    public Vector2 getVelocity()
    {
        return b2dBody.getLinearVelocity();
    }
}
