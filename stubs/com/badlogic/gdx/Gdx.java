// Stand-in for the engine's static holder (Gdx): the backend's application, graphics, input, files, net, audio and GL.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidNet;
import random.RandomUtil;


public class Gdx {
    /** The Android application (AndroidLauncher); its q is the application listener, the LoadingScreen. */
    public static AndroidApplication app;
    public static AndroidGraphics graphics;
    public static AndroidInput input;
    public static AndroidFiles files;
    public static AndroidNet net;
    public static AndroidAudio audio;
    public static GL20 gl;

    /**
     * The game's own goal model (not the engine's): a goal count drawn from a Poisson law whose
     * mean is the expected goals. An expected value that is not a positive number gives 0.
     */
    public static int toGoals(double expectedGoals) {
        if (!(expectedGoals > 0)) {
            return 0;
        }
        // toGoals is not part of libGDX. With a mean of 1 the limit is about 0.368: draws of 0.9
        // and then 0.3 leave a product of 0.27 after one step, which gives 1 goal.
        double limit = Math.exp(-expectedGoals);
        double product = RandomUtil.random.nextDouble();
        int goals = 0;
        while (product > limit) {
            goals++;
            product *= RandomUtil.random.nextDouble();
        }
        return goals;
    }
}
