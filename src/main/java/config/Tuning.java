/*
 * Holds one compile-time float, the kick reach, read statically; the private constructor keeps the
 * class from being instantiated.
 */
package config;

/**
 * Match tuning constants, in world units times 100.
 */
public final class Tuning {
    /**
     * How far in front of a player the ball can be kicked, horizontally. A resting ball touches a
     * player at 43 (player radius 30 plus ball radius 13), the same 43 the vertical test uses; 50
     * leaves a little room so a ball pushed against the shoe can be kicked.
     */
    public static final float reach = 50f;

    private Tuning() {
    }
}
