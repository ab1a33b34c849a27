// Stand-in for the engine's Box2D joint: made for a jbox2d joint.
package com.badlogic.gdx.physics.box2d;

public class Joint {
    /**
     * The jbox2d joint is not kept, unlike libGDX's Joint, which holds its native joint.
     */
    Joint(org.jbox2d.dynamics.joints.Joint joint) {
    }
}
