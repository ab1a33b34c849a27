// Stand-in for the engine's Game: the application listener that the backend view drives, holding the current screen.
package core;

import android.util.Log;

import app.core.GameScreen;
import app.runtime.GameHolder;

public abstract class BaseScreen {
    /** The current screen (null until the first setScreen). */
    public GameScreen screen;

    /** Called once by the backend view, before the first resize and render. */
    public abstract void create();

    /** Makes the screen current and calls create() on it, where it hands its stage to input. */
    public void setScreen(GameScreen screen) {
        this.screen = screen;
        if (screen == null) return;
        Log.i("BaseScreen", "setScreen " + screen.getClass().getName());
        screen.create();
        if (GameHolder.graphics != null)
            screen.resize(GameHolder.graphics.width, GameHolder.graphics.height);
    }

    /** setScreen under its shortened name. */
    public void e(GameScreen screen) {
        setScreen(screen);
    }

    public void render() {
        if (screen != null) screen.render(GameHolder.graphics.deltaTime);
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
