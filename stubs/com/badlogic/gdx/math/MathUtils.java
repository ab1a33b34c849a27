// Stand-in for the engine's maths helpers: random integers and the next power of two.
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
    /**
     * A java.util.Random here, where the engine uses its own RandomXS128 generator.
     */
    public static final Random random = new Random();

    /** Random integer from start to end, both inclusive. */
    public static int random(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    public static int nextPowerOfTwo(int value) {
        if (value <= 1)
            return 1;
        return Integer.highestOneBit(value - 1) << 1;
    }
}
