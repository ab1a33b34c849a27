package soccer.game;

import com.belmerio.headsoccerball.AndroidLauncher;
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

    /**
     * Expects the current screen to be a LoadingScreen, or the cast throws. In play mode 1 the
     * skin key gets the save index appended, e.g. "ballSelected2"; in any other mode the plain key
     * is used.
     */
    public Ball(World world, float x)
    {
        LoadingScreen ls = (LoadingScreen) Gdx.app.q;
        int playMode = ((AndroidLauncher) ls.host).getPrefInt("playMode");
        if (playMode == 1)
            skinName = ((AndroidLauncher) ls.host).getPrefString("ballSelected" + ((AndroidLauncher) ls.host).getPrefInt("saveIndex"));
        else
            skinName = ((AndroidLauncher) ls.host).getPrefString("ballSelected");


        BodyDef def = new BodyDef();
        def.a = 3; // dynamic body
        // The x argument is in screen units and is divided by 100, so x = 400 gives 4.0.
        def.b.l = x/100;
        def.b.m = 1.14f;
        def.d = false;
        b2dBody = world.h(def);
        b2dBody.l(0.3f);
        b2dBody.i(0.3f);
        b2dBody.k();
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.e(0.13f);
        fdef.a = shape;
        fdef.d = 60.0f;
        fdef.b = 0.2f;
        fdef.c = 0.8f;

        fdef.e.a = 4;
        fdef.e.b = 51;

        b2dBody.b(fdef).b = this;
        shape.a();


        textureRegion = ls.atlas.e(skinName);

        shadowBallTextureRegion = ls.atlas.e("shadowPlayer");
        // The float cast keeps the division from truncating to an integer, e.g. 20/60 giving 0.
        shadowBallSpriteRatio = (float) shadowBallTextureRegion.g / shadowBallTextureRegion.f;
    }

    public Vector2 getVelocity()
    {
        return b2dBody.g();
    }

    public void setAngularVelocity(float omega)
    {
        b2dBody.n(omega);
    }

    public Vector2 getPosition()
    {
        return b2dBody.d();
    }
}
