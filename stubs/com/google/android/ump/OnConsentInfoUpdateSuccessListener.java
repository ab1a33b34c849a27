// Stand-in for the consent SDK's listener told that the consent information update succeeded.
package com.google.android.ump;

public interface OnConsentInfoUpdateSuccessListener {
    /**
     * UMP names this method onConsentInfoUpdateSuccess; here it is requestConsent.
     */
    void requestConsent();
}
