/*
 * Abstract base for this package's screens: it holds a stage, a dialog and the LoadingScreen game.
 * Subclasses must supply show, hide, dispose and handleEvent, and cannot override pause, resume,
 * resize or clear, which are final here.
 */
package app.tournament;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;

import com.badlogic.gdx.Screen;
import app.screen.ActivityHost;
import app.screen.LoadingScreen;
import com.badlogic.gdx.scenes.scene2d.Stage;

public  abstract  class BaseScreen implements Screen {
    public Stage stage;
    public Dialog dialog;
    public LoadingScreen game;

    public abstract void show();

    public abstract void hide();

    @Override
    public final void pause() { }

    @Override
    public final void resume() { }

    @Override
    public final void resize(int width, int height) {
        // Resizes are forwarded to game.viewport, so game must be set before the first resize
        // arrives.
        game.viewport.update(width, height, false);
    }

    @Override
    public final void clear() { }

    public abstract void dispose();

    public abstract void handleEvent(ActivityHost event);
}
