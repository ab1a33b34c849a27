// Stand-in for the analytics event receiver: takes an event's parameter bundle.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(Bundle bundle);
}
