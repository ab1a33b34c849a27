// Stand-in for the engine's scene-graph event: target, listener actor and stage.
package com.badlogic.gdx.scenes.scene2d;

public class Event {
    private Stage stage;
    private Actor target, listenerActor;

    public Stage getStage() { return stage; }
    public void setStage(Stage stage) { this.stage = stage; }
    public Actor getTarget() { return target; }
    public void setTarget(Actor target) { this.target = target; }
    public Actor getListenerActor() { return listenerActor; }
    public void setListenerActor(Actor listenerActor) { this.listenerActor = listenerActor; }
}
