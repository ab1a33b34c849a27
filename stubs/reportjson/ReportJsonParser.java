// Stand-in for the crash report's JSON reader: the object-parser type and the stack-frame parser.
package reportjson;

import android.util.JsonReader;

import java.io.IOException;

public final class ReportJsonParser {
    private ReportJsonParser() {
    }

    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    /** One stack frame: program counter, symbol, file, offset and importance. */
    public static final class Frame {
        public long pc;
        public String symbol;
        public String file;
        public long offset;
        public int importance;
    }

    /** Reads one frame object; unknown keys are skipped and the symbol is required. */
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
                case "file":
                    frame.file = reader.nextString();
                    break;
                case "offset":
                    frame.offset = reader.nextLong();
                    break;
                case "importance":
                    frame.importance = reader.nextInt();
                    break;
                default:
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
