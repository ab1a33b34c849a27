// Stand-in for the ad SDK's load error (also called z2.l_2): the error a failed ad load reports.
package adsdk;

public class LoadFailure extends AdFailure {
    public LoadFailure(int code, String message) {
        super(code, message);
    }
}
