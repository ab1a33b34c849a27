/*
 * Turns a stored query request into an ad request builder, copying its request source onto the
 * builder's data and tagging an extras bundle with a fixed query info type before returning the
 * builder.
 */
package ads.queryinfo;

import android.os.Bundle;

import adquery.QueryRequest;
import com.google.android.gms.ads.AdRequest;

public final class QueryInfoBuilder {
    public QueryRequest queryInfo;

    public QueryInfoBuilder(QueryRequest queryInfo) {
        this.queryInfo = queryInfo;
    }

    public final AdRequest.Builder buildRequest(){
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.data.requestSource = queryInfo.requestSource;
        Bundle extras = new Bundle();
        extras.putString("query_info_type", "requester_type_5");
        builder.putExtras(extras);
        return builder;
    }
}
