package app.tournament;

import android.opengl.GLES20;

import app.screen.LoadingScreen;
import app.runtime.GameHolder;
import app.core.GameScreen;
import platform.GraphicsInfo;
import shapes.ShapeDrawer;

import java.util.Objects;

/**
 * Darkens over the old screen until black, then lightens over the new one. Only then does the new
 * screen become current.
 */
public final class FadeTransitionScreen
implements GameScreen {
    public boolean fadingIn = true;
    public float fadeAlpha;
    public GameScreen fromScreen;
    public LoadingScreen game;
    public ShapeDrawer stage;
    public GameScreen toScreen;

    public FadeTransitionScreen(GameScreen gameScreen, GameScreen gameScreen2) {
        this.fromScreen = gameScreen;
        this.toScreen = gameScreen2;
        this.game = (LoadingScreen)GameHolder.app.q;
        this.stage = new ShapeDrawer();
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void render(float f) {
        Objects.requireNonNull(GameHolder.gl);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Objects.requireNonNull(GameHolder.gl);
        GLES20.glClear(16384);
        // The screen underneath is rendered every frame. fromScreen must therefore tolerate render
        // calls after it asked for this transition.
        if (this.fadingIn) {
            this.fromScreen.render(GameHolder.graphics.deltaTime);
        } else {
            this.toScreen.render(GameHolder.graphics.deltaTime);
        }
        Objects.requireNonNull(GameHolder.gl);
        // 3042 is GL_BLEND, and 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, so
        // fadeAlpha sets the rectangle's opacity.
        GLES20.glEnable(3042);
        Objects.requireNonNull(GameHolder.gl);
        GLES20.glBlendFunc(770, 771);
        ShapeDrawer shapeDrawer = this.stage;
        float alpha = this.fadeAlpha;
        shapeDrawer.color.set(0.0f, 0.0f, 0.0f, alpha);
        this.stage.begin(3);
        ShapeDrawer stage = this.stage;
        GraphicsInfo graphicsInfo = GameHolder.graphics;
        stage.rect(0.0f, 0.0f, graphicsInfo.width, graphicsInfo.height);
        this.stage.end();
        Objects.requireNonNull(GameHolder.gl);
        GLES20.glDisable(3042);
        // The >= and <= tests are used because repeated 0.1f steps need not land exactly on 1 or
        // 0. Steps are per frame, not per delta, so each half lasts about ten frames at any frame
        // rate.
        if (this.fadeAlpha >= 1.0f) {
            this.fadingIn = false;
        } else if (this.fadeAlpha <= 0.0f && !this.fadingIn) {
            GameHolder.app.q.setScreen(this.toScreen);
        }
        this.fadeAlpha += this.fadingIn ? 0.1f : -0.1f;
    }

    @Override
    public final void resize(int n, int n2) {
        this.game.inputHandler.update(n, n2, false);
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void create() {
    }
}
