// Stand-in for the consent SDK's listener told that the consent information update failed.
package com.google.android.ump;

public interface OnConsentInfoUpdateFailureListener {
    /**
     * UMP names this method onConsentInfoUpdateFailure; here it is logFailure.
     */
    void logFailure(FormError error);
}
