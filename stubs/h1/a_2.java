// Stand-in for the engine's Android lifecycle listener: pauses the playing music with the activity and resumes it after.
package h1;

public class a_2 {
    public final b_2 app;

    public a_2(b_2 app) {
        this.app = app;
    }

    public void pause() {
        if (app.n != null) app.n.pause();
    }

    public void resume() {
        if (app.n != null) app.n.resume();
    }
}
