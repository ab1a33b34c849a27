// Stand-in for the engine's dialog: a modal window holding a content table and a button table, shown on a stage and hidden from it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class Dialog extends Window {
    /** The content table and the button table (read by callers under these names). */
    public final Table contentTable, buttonTable;

    public Dialog(String title, WindowStyle style) {
        super(title, style);
        setModal(true);
        contentTable = new Table();
        buttonTable = new Table();
        // No default cell spacing; libGDX's Dialog sets defaults().space(6) on itself and both
        // tables.
        add(contentTable).expand().fill();
        row();
        add(buttonTable).fillX();
    }

    public Table getContentTable() { return contentTable; }
    public Table getButtonTable() { return buttonTable; }

    @Override
    public Dialog show(Stage stage) {
        super.show(stage);
        return this;
    }

}
