// Stand-in for the transport runtime's SQLite event store: its clock, and the function type it runs on its database.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class SQLiteEventStore {
    public final Clock clock;

    public SQLiteEventStore(Clock clock) {
        this.clock = clock;
    }

    /** The store's clock, in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** A function the store runs on its database (or a cursor of it). */
    public interface Function {
        Object apply(Object input);
    }
}
