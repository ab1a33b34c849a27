/*
 * Appends the int's decimal form straight after the key, with nothing between them.
 */
package app.util;

/**
 * Builds the preference keys of a save slot: the key followed by the slot index, so slot 2's
 * "team1Selected" is "team1Selected2".
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String keyFor(String key, int index) {
        return key + index;
    }



}
