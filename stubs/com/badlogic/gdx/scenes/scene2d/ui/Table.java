// Stand-in for the engine's table: a group that keeps its children in cells (rows and columns) and lays them out, with background, pad, spacing and alignment.
package com.badlogic.gdx.scenes.scene2d.ui;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;


public class Table extends Group {
    final ArrayList<Cell> cells = new ArrayList<>();
    final Cell cellDefaults = new Cell(this);
    Cell rowDefaults;
    Drawable background;
    /**
     * Both default to zero; a libGDX table pads by its background drawable's insets unless padding
     * is set.
     */
    float padTop, padBottom;
    /**
     * One table-wide gap added before every non-first column and row; libGDX's space() sets it on
     * the cell defaults, so each cell carries its own spacing.
     */
    float space;
    /** Fills its parent (the stage when it sits at the root); written directly by callers. */
    public boolean fillParent;
    /** Alignment of the cells inside the table (1 center, 2 top, 4 bottom, 8 left, 16 right); written directly by callers. */
    public int align = 1;
    /** Whether drawing is clipped to the table's bounds (nothing is drawn here); written directly by callers. */
    public boolean clip;

    public Table() { }

    /** The engine's table built with a skin; no skin is used here. */
    public Table(Object skin) { }

    public <T extends Actor> Cell<T> add(T actor) {
        Cell<T> cell = new Cell<>(this);
        cell.set(rowDefaults != null ? rowDefaults : cellDefaults);
        cell.actor = actor;
        cells.add(cell);
        if (actor != null) addActor(actor);
        return cell;
    }

    /** Ends the current row; the returned cell holds defaults for the cells of the next row. */
    public Cell row() {
        if (!cells.isEmpty()) cells.get(cells.size() - 1).endRow = true;
        rowDefaults = new Cell(this);
        rowDefaults.set(cellDefaults);
        return rowDefaults;
    }

    public <T extends Actor> Cell<T> getCell(T actor) {
        for (Cell c : cells) if (c.actor == actor) return c;
        return null;
    }

    /** Takes the actor off the table, along with its cell. */
    @Override
    public boolean removeActor(Actor actor) {
        if (!super.removeActor(actor)) return false;
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).actor == actor) { cells.get(i).actor = null; break; }
        }
        return true;
    }

    /** Removes every child and every cell. */
    @Override
    public void clearChildren() {
        super.clearChildren();
        cells.clear();
        rowDefaults = null;
    }

    @Override
    public void clear() {
        super.clear();
        cells.clear();
        rowDefaults = null;
    }

    public void setBackground(Drawable background) { this.background = background; }

    /** Space between cells. */
    public Table space(float v) { space = v; return this; }

    public Table align(int align) { this.align = align; return this; }
    public Table top() { align = (align | 2) & ~4; return this; }
    public Table left() { align = (align | 8) & ~16; return this; }

    /** Sizes the table to its preferred size. */
    public void pack() { setSize(getPrefWidth(), getPrefHeight()); layout(); }

    // ---- layout ----

    static float prefWidthOf(Actor a) {
        if (a instanceof Table) return ((Table) a).getPrefWidth();
        if (a instanceof Label) return ((Label) a).getPrefWidth();
        if (a instanceof ScrollPane) return ((ScrollPane) a).getPrefWidth();
        if (a instanceof Image) return ((Image) a).getPrefWidth();
        return a.getWidth();
    }

    static float prefHeightOf(Actor a) {
        if (a instanceof Table) return ((Table) a).getPrefHeight();
        if (a instanceof Label) return ((Label) a).getPrefHeight();
        if (a instanceof ScrollPane) return ((ScrollPane) a).getPrefHeight();
        if (a instanceof Image) return ((Image) a).getPrefHeight();
        return a.getHeight();
    }

    private float[] colWidths = new float[0], rowHeights = new float[0];
    private int[] colExpand = new int[0], rowExpand = new int[0];

    /** Gives every cell a column and row and works out column widths and row heights from the cells' sizes. */
    private void computeSizes() {
        int col = 0, row = 0, cols = 0;
        for (Cell c : cells) {
            c.column = col;
            c.row = row;
            col += c.colspan;
            cols = Math.max(cols, col);
            if (c.endRow) { col = 0; row++; }
        }
        int rows = cells.isEmpty() ? 0 : (cells.get(cells.size() - 1).endRow ? row : row + 1);
        colWidths = new float[cols];
        rowHeights = new float[rows];
        colExpand = new int[cols];
        rowExpand = new int[rows];
        for (int pass = 0; pass < 2; pass++) {
            for (Cell c : cells) {
                if ((c.colspan == 1) != (pass == 0)) continue;
                float w = (c.width >= 0 ? c.width : c.actor == null ? 0 : prefWidthOf(c.actor)) + c.padLeft + c.padRight;
                float h = (c.height >= 0 ? c.height : c.actor == null ? 0 : prefHeightOf(c.actor)) + c.padTop + c.padBottom;
                if (c.column > 0) w += space;
                if (c.row > 0) h += space;
                rowHeights[c.row] = Math.max(rowHeights[c.row], h);
                if (c.expandY > 0) rowExpand[c.row] = 1;
                if (c.colspan == 1) {
                    colWidths[c.column] = Math.max(colWidths[c.column], w);
                    if (c.expandX > 0) colExpand[c.column] = 1;
                } else {
                    int end = Math.min(cols, c.column + c.colspan);
                    float spanned = 0;
                    for (int i = c.column; i < end; i++) spanned += colWidths[i];
                    if (w > spanned) {
                        float extra = (w - spanned) / (end - c.column);
                        for (int i = c.column; i < end; i++) colWidths[i] += extra;
                    }
                }
            }
        }
    }

    private static float sum(float[] v) {
        float s = 0;
        for (float f : v) s += f;
        return s;
    }

    public float getPrefWidth() {
        computeSizes();
        float w = Math.max(0, sum(colWidths));
        if (background != null) w = Math.max(w, background.getMinWidth());
        return w;
    }

    public float getPrefHeight() {
        computeSizes();
        float h = Math.max(0, sum(rowHeights)) + padTop + padBottom;
        if (background != null) h = Math.max(h, background.getMinHeight());
        return h;
    }

    /** Places each cell's actor inside the table: rows top to bottom, columns left to right, the block aligned by X. */
    public void layout() {
        if (fillParent) {
            float pw = getParent() != null ? getParent().getWidth() : 0, ph = getParent() != null ? getParent().getHeight() : 0;
            if (getParent() == null || getParent().getParent() == null) {
                if (getStage() != null) { pw = getStage().getWidth(); ph = getStage().getHeight(); }
            }
            // This also moves the table to 0,0; libGDX's fillParent only resizes it.
            if (pw > 0 && ph > 0 && (getWidth() != pw || getHeight() != ph)) setBounds(0, 0, pw, ph);
        }
        computeSizes();
        float w = getWidth(), h = getHeight();
        float contentW = sum(colWidths), contentH = sum(rowHeights);
        float innerW = w, innerH = h - padTop - padBottom;
        int expandCols = 0, expandRows = 0;
        for (int e : colExpand) expandCols += e;
        for (int e : rowExpand) expandRows += e;
        if (expandCols > 0 && innerW > contentW) {
            float extra = (innerW - contentW) / expandCols;
            for (int i = 0; i < colWidths.length; i++) if (colExpand[i] > 0) colWidths[i] += extra;
            contentW = innerW;
        }
        if (expandRows > 0 && innerH > contentH) {
            float extra = (innerH - contentH) / expandRows;
            for (int i = 0; i < rowHeights.length; i++) if (rowExpand[i] > 0) rowHeights[i] += extra;
            contentH = innerH;
        }
        float left = 0;
        if ((align & 8) == 0) left += (align & 16) != 0 ? innerW - contentW : (innerW - contentW) / 2;
        float top = h - padTop;
        if ((align & 2) == 0) top -= (align & 4) != 0 ? innerH - contentH : (innerH - contentH) / 2;

        float[] colX = new float[colWidths.length];
        for (int i = 0, cx = 0; i < colWidths.length; i++) { colX[i] = left + cx; cx += colWidths[i]; }
        float[] rowTop = new float[rowHeights.length];
        for (int i = 0, cy = 0; i < rowHeights.length; i++) { rowTop[i] = top - cy; cy += rowHeights[i]; }

        for (Cell c : cells) {
            int end = Math.min(colWidths.length, c.column + c.colspan);
            float areaW = 0;
            for (int i = c.column; i < end; i++) areaW += colWidths[i];
            float areaX = colX[c.column], areaTop = rowTop[c.row], areaH = rowHeights[c.row];
            if (c.column > 0) { areaX += space; areaW -= space; }
            if (c.row > 0) { areaTop -= space; areaH -= space; }
            c.cellX = areaX + c.padLeft;
            c.cellW = Math.max(0, areaW - c.padLeft - c.padRight);
            c.cellH = Math.max(0, areaH - c.padTop - c.padBottom);
            c.cellY = areaTop - c.padTop - c.cellH;
            Actor a = c.actor;
            if (a == null) continue;
            float aw = c.fillX ? c.cellW : c.width >= 0 ? c.width : prefWidthOf(a);
            float ah = c.fillY ? c.cellH : c.height >= 0 ? c.height : prefHeightOf(a);
            float ax = c.cellX, ay = c.cellY;
            if ((c.align & 8) == 0) ax += (c.align & 16) != 0 ? c.cellW - aw : (c.cellW - aw) / 2;
            if ((c.align & 4) == 0) ay += (c.align & 2) != 0 ? c.cellH - ah : (c.cellH - ah) / 2;
            a.setBounds(Math.round(ax), Math.round(ay), aw, ah);
            if (a instanceof Table) ((Table) a).layout();
            else if (a instanceof ScrollPane) ((ScrollPane) a).layout();
        }
        // Children added without a cell keep their own position; tables among them still lay out their cells.
        for (Actor a : new ArrayList<>(getChildren())) {
            if (getCell(a) != null) continue;
            if (a instanceof Table) ((Table) a).layout();
            else if (a instanceof ScrollPane) ((ScrollPane) a).layout();
        }
    }

    /** Whether this table lays itself out (a table or scroll pane above it does otherwise). */
    private boolean isLayoutRoot() {
        return !(getParent() instanceof Table) && !(getParent() instanceof ScrollPane);
    }

    @Override
    public void act(float delta) {
        // Lays out on every act; libGDX lays out in validate(), called from draw, and only after
        // invalidation.
        if (isLayoutRoot()) layout();
        super.act(delta);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The background is drawn ignoring colour and parentAlpha; libGDX tints it with the
        // table's colour times parentAlpha.
        if (background != null) background.draw(batch, getX(), getY(), getWidth(), getHeight());
        super.draw(batch, parentAlpha);
    }

    /**
     * A table is hit through its children; the table itself only where no child lies and only when it
     * listens for events itself (buttons and windows always take touches in their bounds).
     */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (isLayoutRoot()) layout();
        // clip is not consulted; in libGDX a clipped table rejects points outside its bounds
        // before its children are tried.
        Actor hit = super.hit(x, y, touchable);
        if (hit == this && !takesTouches()) return null;
        return hit;
    }

    /**
     * libGDX decides this by touchability instead: a Table defaults to childrenOnly and is never
     * hit itself, listeners or not, while Button and Window set it to enabled.
     */
    boolean takesTouches() { return !getListeners().isEmpty(); }

    public Table padBottom(float v) { padBottom = v; return this; }
    public Table padTop(float v) { padTop = v; return this; }
}
