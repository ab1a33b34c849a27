// Stand-in for the transport runtime's SQLite event store: its clock, and the function type it runs on its database.
package eventstore;

public final class EventStore {
    public final Clock clock;

    public EventStore(Clock clock) {
        this.clock = clock;
    }

    /** The store's clock, in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** A function the store runs on its database (or a cursor of it). */
    public interface StoreFunction {
        Object apply(Object input);
    }
}
