/*
 * Plays a sound only when Box2D reports the start of a contact between two fixtures whose userData
 * tags are the ball and the frame.
 */
package app.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;

import com.badlogic.gdx.audio.Sound;
import app.screen.LoadingScreen;
import soccer.game.Ball;
import soccer.game.BodyTag;

/**
 * The match world's contact listener: when the ball (its fixture tagged with the Ball) touches a
 * net's edge node (tagged with a BodyTag: the posts and bar), the crossbar sound plays, if sound
 * is on.
 */
public final class ContactHandler implements ContactListener
{
    public final LoadingScreen game;

    public ContactHandler(LoadingScreen game)
    {
        this.game = game;
    }

    @Override
    public void beginContact(Contact contact)
    {
        Object a = contact.getFixtureA().userData;
        Object b = contact.getFixtureB().userData;
        // Both orders are tested because Box2D does not fix which fixture is A. Ball on ball or
        // frame on frame gives false.
        boolean ballOnFrame = (a instanceof Ball && b instanceof BodyTag) || (a instanceof BodyTag && b instanceof Ball);
        if (ballOnFrame && game.host.getPrefBoolean("soundEnabled", true))
            game.assets.get("audio/crossbar.mp3", Sound.class).play();
    }
}
