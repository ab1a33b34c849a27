// Stand-in for the support SQLite query: binds its arguments into a program.
package b0;

public interface e_2 {
    void i(d_2 program);
}
