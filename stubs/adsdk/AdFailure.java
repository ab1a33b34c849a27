// Stand-in for the ad SDK's ad error (also called z2.a_2): its message.
package adsdk;

public class AdFailure {
    public final String message;

    public AdFailure(int code, String message) {
        this.message = message;
    }
}
