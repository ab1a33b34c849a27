// Stand-in for the engine's scene-graph input event: its type (touchDown, touchUp, ...), stage coordinates, pointer and button; toString() is the type name.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends Event {
    /**
     * Only three of libGDX's types; mouse, scroll and key events don't exist here.
     */
    public enum Type { touchDown, touchUp, touchDragged }

    private Type type;
    private float stageX, stageY;
    private int pointer, button;

    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public float getStageX() { return stageX; }
    public void setStageX(float stageX) { this.stageX = stageX; }
    public float getStageY() { return stageY; }
    public void setStageY(float stageY) { this.stageY = stageY; }
    public int getPointer() { return pointer; }
    public void setPointer(int pointer) { this.pointer = pointer; }
    public int getButton() { return button; }
    public void setButton(int button) { this.button = button; }

    @Override
    public String toString() { return type == null ? "" : type.toString(); }
}
