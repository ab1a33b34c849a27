// Stand-in for the consent SDK's request parameters (a: tag for under age of consent) and their builder a_2.
package t4;

public final class f {
    public final boolean a;

    public f(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
