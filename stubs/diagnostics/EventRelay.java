// Stand-in for the crash reporter's analytics event relay: holds the receiver events are passed on to.
package diagnostics;

import analytics.EventReceiver;

public final class EventRelay {
    public EventReceiver receiver;

    public EventRelay(EventReceiver receiver) {
        this.receiver = receiver;
    }
}
