// Stand-in for the engine's fill resolution strategy: the game view takes all the room its parent offers.
package com.badlogic.gdx.backends.android.surfaceview;

import android.view.View;

public class FillResolutionStrategy {
    /** Measured width and height for the given measure specs. */
    public int[] calcMeasures(int widthMeasureSpec, int heightMeasureSpec) {
        // Returns an int pair, where libGDX returns a MeasuredDimension.
        return new int[] {View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec)};
    }
}
