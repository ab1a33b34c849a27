// Stand-in for the engine's Preferences interface (the launcher keeps h1.p_2 under this type).
package c1;

public interface j_2 {
}
