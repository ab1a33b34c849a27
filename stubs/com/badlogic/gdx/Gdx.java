// Stand-in for the engine's static holder (Gdx): the backend's application, graphics, input, files, net, audio and GL.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.backends.android.AndroidGraphics;

public class Gdx {
    /** The Android application (AndroidLauncher); its q is the application listener, the LoadingScreen. */
    public static com.badlogic.gdx.backends.android.AndroidApplication app;
    public static AndroidGraphics graphics;
    public static AndroidInput input;
    public static com.badlogic.gdx.backends.android.AndroidFiles files;
    public static com.badlogic.gdx.backends.android.AndroidNet net;
    public static com.badlogic.gdx.backends.android.AndroidAudio audio;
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
