// Stand-in for the query engine's value (a message passed to and returned by handlers).
package l4;

public interface o_2 {
}
