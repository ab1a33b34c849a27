// Stand-in for the query engine's scope: named values, set with e(name, value).
package l1;

import java.util.HashMap;
import java.util.Map;

import l4.o_2;

public final class e_2 {
    public final Map<String, o_2> values = new HashMap<>();

    public void e(String name, o_2 value) {
        values.put(name, value);
    }
}
