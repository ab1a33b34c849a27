// Stand-in for the query engine's checks: c(scope) requires a scope.
package l4;

import java.util.Objects;

public final class i4_2 {
    public static l1.e_2 c(l1.e_2 scope) {
        return Objects.requireNonNull(scope, "scope");
    }
}
