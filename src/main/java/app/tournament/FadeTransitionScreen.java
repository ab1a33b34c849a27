/*
 * Cross-fades between two screens through black: each frame it draws one screen, then lays a
 * full-screen black rectangle with alpha fadeAlpha over it. While fadingIn it draws fromScreen and
 * raises the alpha. Once the alpha reaches 1 it draws toScreen instead and lowers the alpha, and
 * when the alpha falls back to 0 it hands control to toScreen through the application listener's
 * setScreen. The step is a fixed 0.1 per frame and is not scaled by delta, so each half lasts
 * about ten frames at any frame rate.
 */
package app.tournament;

import android.opengl.GLES20;

import app.screen.LoadingScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.Objects;

public final class FadeTransitionScreen
implements Screen {
    public boolean fadingIn = true;
    public float fadeAlpha;
    public Screen fromScreen;
    public LoadingScreen game;
    public ShapeRenderer shapeRenderer;
    public Screen toScreen;

    public FadeTransitionScreen(Screen fromScreen, Screen toScreen) {
        this.fromScreen = fromScreen;
        this.toScreen = toScreen;
        // Assumes the running application listener is a LoadingScreen; resize relies on its
        // viewport.
        this.game = (LoadingScreen)Gdx.app.listener;
        this.shapeRenderer = new ShapeRenderer();
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void render(float f) {
        Objects.requireNonNull(Gdx.gl);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Objects.requireNonNull(Gdx.gl);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (this.fadingIn) {
            this.fromScreen.render(Gdx.graphics.deltaTime);
        } else {
            this.toScreen.render(Gdx.graphics.deltaTime);
        }
        Objects.requireNonNull(Gdx.gl);
        GLES20.glEnable(GLES20.GL_BLEND);
        Objects.requireNonNull(Gdx.gl);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        float alpha = this.fadeAlpha;
        this.shapeRenderer.color.set(0.0f, 0.0f, 0.0f, alpha);
        this.shapeRenderer.begin(3);
        AndroidGraphics graphics = Gdx.graphics;
        this.shapeRenderer.rect(0.0f, 0.0f, graphics.width, graphics.height);
        this.shapeRenderer.end();
        Objects.requireNonNull(Gdx.gl);
        GLES20.glDisable(GLES20.GL_BLEND);
        // This is checked before the alpha step below, so the frame that reaches full black
        // already starts lowering the alpha. The switch to toScreen fires only on the way down,
        // never at the starting alpha of 0.
        if (this.fadeAlpha >= 1.0f) {
            this.fadingIn = false;
        } else if (this.fadeAlpha <= 0.0f && !this.fadingIn) {
            Gdx.app.listener.setScreen(this.toScreen);
        }
        this.fadeAlpha += this.fadingIn ? 0.1f : -0.1f;
    }

    @Override
    public final void resize(int width, int height) {
        this.game.viewport.update(width, height, false);
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void create() {
    }
}
