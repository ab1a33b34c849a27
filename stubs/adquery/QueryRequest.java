// Stand-in for the ad SDK's request data: the request source and the extras an ad request carries.
package adquery;

import android.os.Bundle;

public final class QueryRequest {
    public String requestSource;
    public final Bundle extras = new Bundle();
}
