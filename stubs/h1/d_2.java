// Stand-in for the engine's Android application configuration: sensor switches, resolution strategy and natives loader.
package h1;

public class d_2 {
    /** Accelerometer and compass switches (the game turns both off). */
    public boolean a = true, b = true;
    /** Resolution strategy; null means fill. */
    public i1.a_2 c;
    /** The natives loader. */
    public h2.f d = new h2.f();
}
