// Stand-in for one of the query engine's built-in command groups in one of its variants; its command table is the
// SDK's own and is not known here, so it serves no code and refuses any call handed to it.
package l4;

import java.util.List;

public final class x_2 extends v_2 {
    public x_2(int variant) {
    }

    @Override
    public o_2 a(String name, l1.e_2 scope, List<o_2> arguments) {
        throw unsupported(name);
    }
}
