// Stand-in for the analytics event receiver: takes an event's parameter bundle.
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle bundle);
}
