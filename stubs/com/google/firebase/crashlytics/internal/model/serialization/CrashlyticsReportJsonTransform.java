// Stand-in for the crash report's JSON reader: the object-parser type and the stack-frame parser.
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;

import java.io.IOException;

public final class CrashlyticsReportJsonTransform {
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    /** One stack frame: program counter and symbol. */
    public static final class Frame {
        public long pc;
        public String symbol;
    }

    /** Reads one frame object; other keys are skipped and the symbol is required. */
    public static Frame parseFrame(JsonReader reader) throws IOException {
        Frame frame = new Frame();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "pc":
                    frame.pc = reader.nextLong();
                    break;
                case "symbol":
                    frame.symbol = reader.nextString();
                    break;
                default:
                    // Keys other than pc and symbol are dropped here, while Crashlytics also reads
                    // a frame's file, offset and importance.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (frame.symbol == null) {
            throw new IllegalStateException("Missing required properties: symbol");
        }
        return frame;
    }
}
