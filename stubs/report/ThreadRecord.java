// Stand-in for the crash report's thread: its name, importance and stack frames, built by its Builder.
package report;

import com.google.firebase.crashlytics.internal.model.ImmutableList;

public final class ThreadRecord {
    public final String name;
    public final int importance;
    public final ImmutableList frames;

    private ThreadRecord(String name, int importance, ImmutableList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public static final class Builder {
        public String name;
        public Integer importance;
        public ImmutableList frames;

        /** Builds the record; every field is required. */
        public ThreadRecord build() {
            String missing = "";
            if (name == null) missing += " name";
            if (importance == null) missing += " importance";
            if (frames == null) missing += " frames";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ThreadRecord(name, importance, frames);
        }
    }
}
