// Stand-in for the ad SDK's ad request and its builder: the data the ad is asked with.
package com.google.android.gms.ads;

import android.os.Bundle;

import adquery.QueryRequest;

public final class AdRequest {
    public final QueryRequest data = new QueryRequest();

    public AdRequest(Builder builder) {
        data.requestSource = builder.data.requestSource;
        data.extras.putAll(builder.data.extras);
    }

    public static final class Builder {
        public final QueryRequest data = new QueryRequest();

        public Builder putExtras(Bundle extras) {
            data.extras.putAll(extras);
            return this;
        }
    }
}
