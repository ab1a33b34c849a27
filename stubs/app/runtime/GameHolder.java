// Stand-in for the engine's static holder (Gdx): the backend's application, graphics, input, files, net, audio and GL.
package app.runtime;

import com.badlogic.gdx.graphics.GL20;

import input.AndroidInputService;
import platform.GraphicsInfo;

public class GameHolder {
    /** The Android application (AndroidLauncher); its q is the application listener, the LoadingScreen. */
    public static h1.b_2 app;
    public static GraphicsInfo graphics;
    public static AndroidInputService input;
    public static h1.u_2 files;
    public static x.e_2 net;
    public static h1.t audio;
    public static GL20 gl;

    /**
     * The game's own goal model (not the engine's): a goal count drawn from a Poisson law whose
     * mean is the expected goals. An expected value that is not a positive number gives 0.
     */
    public static int toGoals(double expectedGoals) {
        if (!(expectedGoals > 0)) {
            return 0;
        }
        double limit = Math.exp(-expectedGoals);
        double product = random.RandomUtil.random.nextDouble();
        int goals = 0;
        while (product > limit) {
            goals++;
            product *= random.RandomUtil.random.nextDouble();
        }
        return goals;
    }
}
