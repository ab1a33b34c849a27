/*
 * Shows the splash atlas region centred on a dark background. After three seconds of accumulated
 * frame time it starts a FadeTransitionScreen from itself to a new MainMenuScreen.
 */
package app.tournament;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import app.screen.LoadingScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.Objects;

public final class SplashScreen
implements Screen {
    public LoadingScreen game;
    public TextureAtlas.AtlasRegion logoRegion;
    /**
     * Stays 0 until the transition starts, then becomes 1, so the handover runs only once.
     */
    public int state = 0;
    public float elapsed = 0.0f;

    public SplashScreen(LoadingScreen loadingScreen) {
        this.game = loadingScreen;
        this.logoRegion = loadingScreen.atlas.findRegion("splash");
    }

    @Override
    public final void render(float delta) {
        this.elapsed += delta;
        // The fade screen keeps calling this render while fading in, so elapsed keeps growing past
        // 3. Without the state check, a new fade and menu would be created every frame.
        if (this.elapsed >= 3.0f && this.state == 0) {
            ++this.state;
            this.game.setScreen(new FadeTransitionScreen(this, new MainMenuScreen(this.game)));
        }
        Objects.requireNonNull(Gdx.gl);
        GLES20.glClearColor(0.12156863f, 0.12156863f, 0.14117648f, 1.0f);
        Objects.requireNonNull(Gdx.gl);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        this.game.batch.begin();
        SpriteBatch batch = this.game.batch;
        OrthographicCamera camera = this.game.camera;
        // The region size is halved with integer division: a 301-pixel-wide region on an 800-wide
        // viewport lands at 400 - 150 = 250.
        batch.draw(this.logoRegion, camera.viewportWidth / 2.0f - this.logoRegion.regionWidth / 2, camera.viewportHeight / 2.0f - this.logoRegion.regionHeight / 2);
        this.game.batch.end();
    }

    @Override
    public final void resize(int width, int height) {
        this.game.viewport.update(width, height, false);
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void create() {
    }
}
