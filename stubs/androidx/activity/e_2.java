// Stand-in for the string helper the shrunk code calls: a StringBuilder that starts with the given text.
package androidx.activity;

public final class e_2 {
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
