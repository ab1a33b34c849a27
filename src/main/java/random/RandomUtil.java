/*
 * One shared Random serves every caller, so seeding it fixes all later draws.
 */
package random;

import java.util.Random;

/**
 * Random whole numbers for the simulated matches and the opponent's play.
 */
public final class RandomUtil {
    public static final Random random = new Random();

    private RandomUtil() {
    }

    /** A random int from min to max, both included. */
    public static int nextInt(int min, int max) {
        // The range size is max - min + 1, which keeps max reachable: nextInt(1, 3) adds 0, 1 or 2
        // to 1.
        return min + random.nextInt(max - min + 1);
    }

}
