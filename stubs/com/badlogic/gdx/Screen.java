// Stand-in for the engine's Screen interface: the callbacks the Game makes on its current screen.
package com.badlogic.gdx;

public interface Screen {
    /**
     * Called by Game.setScreen when this screen becomes current. Screens that hand their
     * stage to input in show() or show2() rather than here are reached through this default.
     */
    default void create() {
        // create(), show2() and clear() are not in libGDX, whose Screen methods are all abstract.
        show();
        show2();
    }

    void render(float delta);

    void resize(int width, int height);

    void pause();

    void resume();

    default void dispose() {
    }

    default void show() {
    }

    default void show2() {
    }

    default void hide() {
    }

    default void clear() {
    }
}
