// Stand-in for the engine's dialog: a modal window holding a content table and a button table, shown on a stage and hidden from it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class Dialog extends Window {
    /** The content table and the button table (read by callers under these names). */
    public final Table s0, t0;

    public Dialog(String title, WindowStyle style) {
        super(title, style);
        setModal(true);
        s0 = new Table();
        t0 = new Table();
        add(s0).expand().fill();
        row();
        add(t0).fillX();
    }

    public Table getContentTable() { return s0; }
    public Table getButtonTable() { return t0; }

    @Override
    public Dialog show(Stage stage) {
        super.show(stage);
        return this;
    }

    @Override
    public Dialog z0(Stage stage) { return show(stage); }
}
