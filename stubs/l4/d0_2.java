// Stand-in for the query engine's command code: its number (l).
package l4;

public final class d0_2 {
    public final int l;

    public d0_2(int code, String name) {
        this.l = code;
    }
}
