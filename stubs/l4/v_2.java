// Stand-in for the query engine's command handler: the command codes it serves (a) and a(name, scope, args) that runs one.
package l4;

import java.util.ArrayList;
import java.util.List;

public abstract class v_2 {
    public final List<d0_2> a = new ArrayList<>();

    public abstract o_2 a(String name, l1.e_2 scope, List<o_2> arguments);

    /** The error a handler gives for a command it cannot run. */
    protected static IllegalArgumentException unsupported(String name) {
        return new IllegalArgumentException("Command not supported: " + name);
    }
}
