// Stand-in for the crash reporter's analytics event relay: holds the receiver events are passed on to.
package diagnostics;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

public final class EventRelay {
    public AnalyticsEventReceiver receiver;

    public EventRelay(AnalyticsEventReceiver receiver) {
        this.receiver = receiver;
    }
}
