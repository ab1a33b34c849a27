// Stand-in for the query engine's call value: a function name (l) and its argument values (m).
package l4;

import java.util.ArrayList;
import java.util.List;

public final class p_2 implements o_2 {
    public final String l;
    public final ArrayList<o_2> m;

    public p_2(String name, List<o_2> arguments) {
        this.l = name;
        this.m = new ArrayList<>(arguments);
    }
}
