// Stand-in for the engine's Android application logger (the launcher only checks that it exists).
package e5;

public class h_2 {
}
