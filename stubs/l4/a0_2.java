// Stand-in for the query engine's value binder: puts a value into a scope and gives the scope back.
package l4;

public interface a0_2 {
    l1.e_2 a(o_2 value);
}
