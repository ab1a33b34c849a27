// Stand-in for the ad SDK's ad error (also called z2.a_2): a code and a message.
package adsdk;

public class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
