// Stand-in for the engine's sprite batch: begin/end with the drawing flag, a projection matrix, and draw calls that check state and count sprites but show nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;


public class SpriteBatch {
    public boolean drawing;
    public final Matrix4 projectionMatrix = new Matrix4();
    /** Sprites drawn since begin(), and flushes since then. */
    public int spritesInBatch, renderCalls;

    public void begin() {
        if (drawing)
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        drawing = true;
        spritesInBatch = 0;
        renderCalls = 0;
    }


    public void end() {
        if (!drawing)
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        flush();
        drawing = false;
    }


    public void flush() {
        // spritesInBatch is not reset here, and a change of texture or a full buffer never
        // triggers a flush, unlike libGDX.
        if (spritesInBatch > 0)
            renderCalls++;
    }

    /** Hands the projection matrix to the shader; there is no GL, so nothing happens. */
    public void setupMatrices() {
    }

    public void checkDrawing() {
        if (!drawing)
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
    }

    private void sprite() {
        checkDrawing();
        spritesInBatch++;
    }

    public void draw(Texture texture, float x, float y, float width, float height) {
        sprite();
    }

    public void draw(TextureRegion region, float x, float y) {
        sprite();
    }


    public void draw(TextureRegion region, float x, float y, float width, float height) {
        sprite();
    }


    /** Draws part of a texture (srcX, srcY, srcWidth, srcHeight) rotated by degrees about the origin. */
    public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height,
            float rotation, int srcX, int srcY, int srcWidth, int srcHeight) {
        sprite();
    }

    /**
     * Frees nothing, where libGDX disposes its mesh and shader.
     */
    public void dispose() {
    }
}
