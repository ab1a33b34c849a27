// Stand-in for the engine's natives loader: l records that the engine's native library was loaded for this process.
package h2;

public class f {
    public static boolean l;
}
