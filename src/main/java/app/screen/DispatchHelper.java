/*
 * One class backs four callback interfaces; the int type chosen at construction matters only in
 * apply, while parse, getInstallerName and logFailure behave the same for every instance. The
 * static instances name intended roles, but any of them answers every interface. parse builds a
 * thread record from a crash report JSON object, apply either advances a cursor or raises a
 * synchronization timeout, getInstallerName reads the package installer, and logFailure logs a
 * consent update error.
 */
package app.screen;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;

import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentInfoUpdateFailureListener;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.crashlytics.internal.model.ImmutableList;
import report.ThreadRecord;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class DispatchHelper implements OnConsentInfoUpdateFailureListener, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser {
    public static final DispatchHelper PARSER;
    public static final DispatchHelper INSTALLER_NAME;
    public static final DispatchHelper CURSOR_CHECKER;
    public static final DispatchHelper LOG_WRITER;
    /**
     * Selects apply's branch: 1 throws and every other value advances a cursor, so the static
     * instances with types 0, 2, 3 and 4 all take the cursor branch.
     */
    public final int type;

    static {
        PARSER = new DispatchHelper(0);
        INSTALLER_NAME = new DispatchHelper(2);
        CURSOR_CHECKER = new DispatchHelper(3);
        LOG_WRITER = new DispatchHelper(4);
    }

    public DispatchHelper(int type) {
        this.type = type;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        ThreadRecord.Builder threadBuilder = new ThreadRecord.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            // Unrecognised keys are consumed with skipValue so parsing continues past them; a
            // repeated key overwrites the value set earlier.
            switch (key) {
                case "name":
                    String name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    threadBuilder.name = name;
                    break;
                case "importance":
                    threadBuilder.importance = jsonReader.nextInt();
                    break;
                case "frames":
                    ArrayList frames = new ArrayList();
                    jsonReader.beginArray();
                    // Frames are parsed in array order; an empty array yields an empty immutable
                    // list.
                    while (jsonReader.hasNext())
                        frames.add(CrashlyticsReportJsonTransform.parseFrame(jsonReader));
                    jsonReader.endArray();
                    threadBuilder.frames = new ImmutableList(frames);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return threadBuilder.build();
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            default:
                // Returns whether the cursor reached another row, for example false on an empty
                // cursor.
                return ((Cursor) obj).moveToNext();
            case 1:
                Throwable cause = (Throwable) obj;
                // The throwable passed in becomes the cause of the thrown exception; this branch
                // never returns.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
        }
    }

    @Override
    public final String getInstallerName(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // An unknown installer gives an empty string and skips safeValue entirely.
        if (installerPackageName == null) {
            return "";
        }

        return FirebaseCommonRegistrar.safeValue(installerPackageName);
    }

    @Override
    public final void logFailure(FormError formError) {
        // Logs with the same tag and format as the consent dismissal listener.
        Log.w("ContentValues", String.format("%s: %s",
                formError.code, formError.message));}
}
