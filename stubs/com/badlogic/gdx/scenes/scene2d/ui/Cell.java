// Stand-in for the engine's table cell: the actor a table row/column slot holds, with its pad, size, span, expand, fill and align settings.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell<T extends Actor> {
    T actor;
    float padTop, padLeft, padBottom, padRight;
    /** Explicit sizes; negative when unset (the actor's own size is used). */
    float width = -1, height = -1;
    int colspan = 1;
    int expandX, expandY;
    boolean fillX, fillY;
    int align = 1;
    boolean endRow;
    int column, row;
    /** Laid-out area of the cell inside its table (pads excluded). */
    float cellX, cellY, cellW, cellH;

    /**
     * The table argument is ignored; a libGDX cell keeps a reference to its table.
     */
    Cell(Table table) { }

    /** Copies every setting except actor and row end from another cell (the table or row defaults). */
    void set(Cell<?> o) {
        padTop = o.padTop; padLeft = o.padLeft; padBottom = o.padBottom; padRight = o.padRight;
        width = o.width; height = o.height; colspan = o.colspan;
        expandX = o.expandX; expandY = o.expandY; fillX = o.fillX; fillY = o.fillY; align = o.align;
    }

    public Cell<T> pad(float pad) { padTop = padLeft = padBottom = padRight = pad; return this; }
    public Cell<T> padTop(float v) { padTop = v; return this; }
    public Cell<T> padLeft(float v) { padLeft = v; return this; }
    public Cell<T> padBottom(float v) { padBottom = v; return this; }
    public Cell<T> width(float v) { width = v; return this; }
    public Cell<T> height(float v) { height = v; return this; }
    public Cell<T> colspan(int span) { colspan = Math.max(1, span); return this; }
    public Cell<T> expand() { expandX = expandY = 1; return this; }
    public Cell<T> fill() { fillX = fillY = true; return this; }
    public Cell<T> fillX() { fillX = true; return this; }
    public Cell<T> align(int align) { this.align = align; return this; }

    // Shortened names the callers use (meanings read from the callers' layouts: e.g. a row of
    public Cell<T> padRight(float v) { padRight = v; return this; }
    public Cell<T> expandX() { expandX = 1; return this; }
    public Cell<T> left() { align = (align | 8) & ~16; return this; }
}
