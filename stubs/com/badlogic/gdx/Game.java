// Stand-in for the engine's Game: the application listener that the backend view drives, holding the current screen.
package com.badlogic.gdx;

import android.util.Log;


public abstract class Game {
    /** The current screen (null until the first setScreen). */
    public Screen screen;

    /** Called once by the backend view, before the first resize and render. */
    public abstract void create();

    /** Makes the screen current and calls create() on it, where it hands its stage to input. */
    public void setScreen(Screen screen) {
        // Unlike libGDX, the old screen is not hidden here, and the new screen gets create() where
        // libGDX calls show().
        this.screen = screen;
        if (screen == null) return;
        Log.i("Game", "setScreen " + screen.getClass().getName());
        screen.create();
        if (Gdx.graphics != null)
            screen.resize(Gdx.graphics.width, Gdx.graphics.height);
    }


    public void render() {
        if (screen != null) screen.render(Gdx.graphics.deltaTime);
    }

    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    public void pause() {
        if (screen != null) screen.pause();
    }

    public void resume() {
        if (screen != null) screen.resume();
    }

    public void dispose() {
        if (screen != null) screen.dispose();
    }
}
