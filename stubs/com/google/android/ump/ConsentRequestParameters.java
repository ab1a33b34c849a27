// Stand-in for the consent SDK's request parameters, made from their builder (the tag for under age of consent).
package com.google.android.ump;

public final class ConsentRequestParameters {
    /**
     * The builder's tag is ignored here, while the UMP SDK's parameters keep it for the update
     * request.
     */
    public ConsentRequestParameters(Builder builder) {
    }

    public static final class Builder {
        public boolean tagForUnderAgeOfConsent;
    }
}
