// Stand-in for the consent SDK's request parameters, made from their builder a_2 (a: tag for under age of consent).
package t4;

public final class f {
    public f(a_2 builder) {
    }

    public static final class a_2 {
        public boolean a;
    }
}
