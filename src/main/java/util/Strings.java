package util;

/**
 * Joins two strings; the coin counters pad their text with it.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
