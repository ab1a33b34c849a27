// Stand-in for the query engine's default handler: it serves no command, so every call routed to it is refused.
package l4;

import java.util.List;

public final class b0_2 extends v_2 {
    @Override
    public o_2 a(String name, l1.e_2 scope, List<o_2> arguments) {
        throw unsupported(name);
    }
}
