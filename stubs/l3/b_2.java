// Stand-in for a named thing: b() gives its name.
package l3;

public interface b_2 {
    String b();
}
