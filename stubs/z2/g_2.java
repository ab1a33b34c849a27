// Stand-in for the ad SDK's ad size: width and height in dp; h is the standard banner.
package z2;

public final class g_2 {
    public static final g_2 h = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
