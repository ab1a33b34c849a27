/*
 * Runs helper classes directly on input built in each test, with no game running except for the
 * consent test. The tests cover zip end-record search over temporary files and argument binding in
 * QueryDispatcher against in-memory SQLite, along with its call routing. They also cover
 * DispatchHelper's parser and callbacks, and ActionHelper's database, relay, report and consent
 * paths. The rest check the arch task executor and the ad query-info request builder. Files come
 * from a TemporaryFolder rule and are removed after each test, while log output is read back
 * through ShadowLog.
 */
package com.belmerio.headsoccerball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Looper;
import android.util.JsonReader;

import adquery.QueryRequest;
import com.google.android.gms.ads.AdRequest;
import ads.queryinfo.QueryInfoBuilder;
import app.db.QueryDispatcher;
import app.screen.ActionHelper;
import app.screen.DispatchHelper;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import diagnostics.EventRelay;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import report.ThreadRecord;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.android.gms.tasks.Task;
import androidx.multidex.ZipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import l4.d0_2;
import l4.o_2;
import l4.p_2;
import l4.v_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 14: the helper classes, each run on input of its own. */
@RunWith(RobolectricTestRunner.class)
public class HelperClassesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The stream is closed before the file is returned, so every byte is on disk when the test
     * opens it.
     */
    private File file(byte[] bytes) throws IOException {
        File f = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    @Test
    public void zipEndRecordFoundBehindACommentAndMissingInShortOrForeignFiles() throws IOException {
        // The comment puts extra bytes after the end record, so the search has to look further
        // back than the last 22 bytes.
        File zip = folder.newFile("a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.setComment("a trailing comment");
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write("hello".getBytes());
            out.closeEntry();
        }
        try (RandomAccessFile raf = new RandomAccessFile(zip, "r")) {
            ZipUtil.CentralDirectory end = ZipUtil.findCentralDirectory(raf);
            // The central directory ends where the end record starts, and begins with PK\1\2.
            assertEquals(raf.length() - 22 - "a trailing comment".length(),
                    end.offset + end.size);
            raf.seek(end.offset);
            assertEquals(0x504b0102, raf.readInt());
        }
        // 21 bytes are one short of the smallest possible end record, and the message reports that
        // length.
        try (RandomAccessFile raf = new RandomAccessFile(file(new byte[21]), "r")) {
            ZipException e = assertThrows(ZipException.class, () -> ZipUtil.findCentralDirectory(raf));
            assertEquals("File too short to be a zip file: 21", e.getMessage());
        }
        // 300 bytes are long enough to search, but there is no end record in them.
        try (RandomAccessFile raf = new RandomAccessFile(file(new byte[300]), "r")) {
            assertThrows(ZipException.class, () -> ZipUtil.findCentralDirectory(raf));
        }
    }

    @Test
    public void queryDispatcherBindsArgumentsRoutesCallsAndHoldsAName() {
        try (SQLiteDatabase db = SQLiteDatabase.create(null)) {
            // The columns have no declared type, so SQLite keeps each value's own storage class,
            // and typeof can tell null from blob.
            db.execSQL("CREATE TABLE t (a, b, c, d, e, f, g, h, i, j)");
            SQLiteStatement insert = db.compileStatement("INSERT INTO t VALUES (?,?,?,?,?,?,?,?,?,?)");
            // One value of each kind fills the ten placeholders, with null first and a boolean
            // last.
            Object[] args = {null, new byte[] {1, 2}, 1.5f, 2.5d, 3L, 4, (short) 5, (byte) 6, "six", true};
            new QueryDispatcher(null, args).bindTo(new androidx.sqlite.db.framework.FrameworkSQLiteProgram(insert));
            insert.executeInsert();
            try (Cursor c = db.rawQuery("SELECT typeof(a), typeof(b), c, d, e, f, g, h, i, j FROM t", null)) {
                assertTrue(c.moveToFirst());
                assertEquals("null", c.getString(0));
                assertEquals("blob", c.getString(1));
                assertEquals(1.5, c.getDouble(2), 0);
                assertEquals(2.5, c.getDouble(3), 0);
                // Columns 4 to 7 hold the long, int, short and byte, which were bound as integers
                // 3 to 6.
                for (int col = 4; col <= 7; col++)
                    assertEquals(col - 1, c.getLong(col));
                assertEquals("six", c.getString(8));
                // The boolean true is stored as the integer 1.
                assertEquals(1, c.getLong(9));
            }
            IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () ->
                    new QueryDispatcher(null, new Object[] {"ok", 'x'}).bindTo(new androidx.sqlite.db.framework.FrameworkSQLiteProgram(insert)));
            assertTrue(refused.getMessage().startsWith("Cannot bind x at index 2"));
            // A null argument array binds nothing and throws nothing.
            new QueryDispatcher(null, null).bindTo(new androidx.sqlite.db.framework.FrameworkSQLiteProgram(insert));
            insert.close();
        }

        // Calls go to the handler registered under their name, others to the default.
        final List<String> served = new ArrayList<>();
        final o_2 answer = new o_2() {};
        v_2 handler = new v_2() {
            @Override
            public o_2 a(String name, l1.e_2 scope, List<o_2> arguments) {
                served.add(name + "/" + arguments.size());
                return answer;
            }
        };
        // After the d0_2 is added to the handler's list, the router serves the name "7", and "8"
        // stays unknown.
        handler.a.add(new d0_2(7, "seven"));
        QueryDispatcher router = new QueryDispatcher(0);
        router.register(handler);
        l1.e_2 scope = new l1.e_2();
        List<o_2> two = List.of(answer, answer);
        // The handler's answer comes back unchanged, and the handler records the name with the
        // count of arguments it was given.
        assertSame(answer, router.dispatch(scope, new p_2("7", two)));
        assertEquals(List.of("7/2"), served);
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class,
                () -> router.dispatch(scope, new p_2("8", two)));
        assertEquals("Command not supported: 8", unknown.getMessage());
        o_2 plain = new o_2() {};
        // A value that is not a p_2 is returned as it is, but a null scope throws even then.
        assertSame(plain, router.dispatch(scope, plain));
        assertThrows(NullPointerException.class, () -> router.dispatch(null, plain));

        // A scope and a name: the value is bound under the name.
        assertSame(scope, new QueryDispatcher(scope, "x").a(answer));
        assertSame(answer, scope.values.get("x"));
        assertEquals("queries", new QueryDispatcher("queries").b());
    }

    @Test
    public void dispatchHelperParsesThreadsStepsCursorsNamesInstallerAndLogs() throws IOException {
        // The unknown "extra" key holds a nested array and object, which the parser must skip. The
        // second frame has only a symbol.
        String json = "{\"name\":\"main\",\"extra\":[1,{}],\"importance\":4,\"frames\":["
                + "{\"pc\":10,\"symbol\":\"run\",\"file\":\"A.java\",\"offset\":2},{\"symbol\":\"loop\"}]}";
        ThreadRecord thread = (ThreadRecord) DispatchHelper.PARSER.parse(new JsonReader(new StringReader(json)));
        assertEquals("main", thread.name);
        assertEquals(4, thread.importance);
        assertEquals(2, thread.frames.size());
        assertEquals("run", ((CrashlyticsReportJsonTransform.Frame) thread.frames.get(0)).symbol);
        assertEquals(10, ((CrashlyticsReportJsonTransform.Frame) thread.frames.get(0)).pc);
        assertEquals("loop", ((CrashlyticsReportJsonTransform.Frame) thread.frames.get(1)).symbol);
        // An empty frames list is accepted, but a missing importance is refused, and the message
        // lists what is missing.
        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> DispatchHelper.PARSER.parse(
                new JsonReader(new StringReader("{\"name\":\"t\",\"frames\":[]}"))));
        assertEquals("Missing required properties: importance", missing.getMessage());
        assertThrows(IllegalStateException.class, () -> DispatchHelper.PARSER.parse(
                new JsonReader(new StringReader("{\"name\":null}"))));

        MatrixCursor cursor = new MatrixCursor(new String[] {"id"});
        cursor.addRow(new Object[] {1});
        cursor.addRow(new Object[] {2});
        // Each call moves the cursor to its next row, giving true for both rows and false once
        // none are left.
        assertEquals(true, DispatchHelper.CURSOR_CHECKER.apply(cursor));
        assertEquals(true, DispatchHelper.CURSOR_CHECKER.apply(cursor));
        assertEquals(false, DispatchHelper.CURSOR_CHECKER.apply(cursor));
        Throwable cause = new IOException("locked");
        // The cause must come back as the exception's cause and not be wrapped further.
        SynchronizationException timeout = assertThrows(SynchronizationException.class,
                () -> new DispatchHelper(1).apply(cause));
        assertSame(cause, timeout.getCause());

        Context context = RuntimeEnvironment.getApplication();
        // With no installer set, the name is empty. The space and slash in a set name become
        // underscores.
        assertEquals("", DispatchHelper.INSTALLER_NAME.getInstallerName(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "a store/x");
        assertEquals("a_store_x", DispatchHelper.INSTALLER_NAME.getInstallerName(context));

        ShadowLog.clear();
        DispatchHelper.LOG_WRITER.logFailure(new FormError(2, "form unavailable"));
        // The error is logged under the tag "ContentValues" as its code, a colon and its message.
        assertEquals("2: form unavailable", ShadowLog.getLogsForTag("ContentValues").get(0).msg);
        assertThrows(NullPointerException.class, () -> DispatchHelper.LOG_WRITER.logFailure(null));
    }

    @Test
    public void actionHelperClearsDropsStampsUploadRelaysAndHandlesReports() throws IOException {
        try (SQLiteDatabase db = SQLiteDatabase.create(null)) {
            db.execSQL("CREATE TABLE log_event_dropped (reason INTEGER, events_dropped_count INTEGER)");
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT)");
            db.execSQL("INSERT INTO log_event_dropped VALUES (1, 5), (2, 7)");
            db.execSQL("INSERT INTO global_log_event_state VALUES (100)");
            // The clock lambda supplies the time, so the stamped upload time can be compared
            // exactly. Both dropped rows must be deleted by the same call.
            new ActionHelper(new SQLiteEventStore(() -> 1700000000123L)).apply(db);
            try (Cursor c = db.rawQuery("SELECT (SELECT count(*) FROM log_event_dropped), last_metrics_upload_ms"
                    + " FROM global_log_event_state", null)) {
                assertTrue(c.moveToFirst());
                assertEquals(0, c.getInt(0));
                assertEquals(1700000000123L, c.getLong(1));
            }
        }

        final List<Bundle> received = new ArrayList<>();
        Bundle event = new Bundle();
        new ActionHelper(new EventRelay(received::add)).onEvent(event);
        assertEquals(1, received.size());
        // The relay passes on the same Bundle object and does not copy it.
        assertSame(event, received.get(0));

        File report = folder.newFile("report");
        ShadowLog.clear();
        assertEquals(true, new ActionHelper(null).then(Task.forResult(new CrashlyticsReportWithSessionId("s1", report))));
        assertFalse(report.exists());
        // The log is read by position, and the deletion message is the second entry under this
        // tag.
        assertEquals("Deleted report file: " + report.getPath(),
                ShadowLog.getLogsForTag("FirebaseCrashlytics").get(1).msg);
        // A report file already gone is only warned about.
        assertEquals(true, new ActionHelper(null).then(Task.forResult(new CrashlyticsReportWithSessionId("s2", report))));
        // The second call adds two more entries, and the warning is the fourth.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").get(3).msg.startsWith("Crashlytics could not delete"));
        Exception failure = new IOException("offline");
        assertEquals(false, new ActionHelper(null).then(Task.forException(failure)));
        // A failed task returns false, and its exception is attached to the fifth entry.
        assertSame(failure, ShadowLog.getLogsForTag("FirebaseCrashlytics").get(4).throwable);
    }

    @Test
    public void consentRequestWithConsentAlreadyGivenStartsTheAdsAtOnce() {
        GameDriver d = GameDriver.start(null);
        AndroidLauncher l = d.launcher;
        assertTrue(l.consentInformation.canRequestAds());
        // The flag and the ad are reset, so any change seen afterwards comes from requestConsent.
        l.mobileAdsInitialized.set(false);
        l.rewardedAd = null;
        new ActionHelper(l).requestConsent();
        assertTrue(l.mobileAdsInitialized.get());
        // The rewarded ad arrives through the main looper, so a short run is needed before it is
        // set.
        d.run(0.1);
        assertNotNull(l.rewardedAd);
    }

    @Test
    public void mainThreadPostsAndExecutorTasks() throws Exception {
        androidx.arch.core.executor.ArchTaskExecutor executor = androidx.arch.core.executor.ArchTaskExecutor.getInstance();
        assertSame(executor, androidx.arch.core.executor.ArchTaskExecutor.getInstance());
        // The Robolectric test thread is the main looper's thread.
        assertTrue(executor.isMainThread());
        final List<String> ran = new ArrayList<>();
        executor.postToMainThread(() -> ran.add("posted"));
        assertTrue("posted, not run", ran.isEmpty());
        // Posted work runs only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("posted"), ran);

        CompletableFuture<String> onExecutor = new CompletableFuture<>();
        androidx.arch.core.executor.ArchTaskExecutor.sIOThreadExecutor.execute(() -> onExecutor.complete(Thread.currentThread().getName() + " " + executor.isMainThread()));
        // The five-second limit makes a stuck executor fail the test instead of blocking it.
        String result = onExecutor.get(5, TimeUnit.SECONDS);
        assertTrue(result, result.startsWith("arch_disk_io_") && result.endsWith(" false"));
    }

    @Test
    public void queryInfoRequestCarriesTheExtraAndSource() {
        QueryRequest query = new QueryRequest();
        query.requestSource = "banner";
        // This extra must not reach the ad request, which carries only the query-info type.
        query.extras.putString("ignored", "x");
        AdRequest.Builder builder = new QueryInfoBuilder(query).buildRequest();
        AdRequest request = new AdRequest(builder);
        assertEquals("banner", request.data.requestSource);
        assertEquals("requester_type_5", request.data.extras.getString("query_info_type"));
        assertFalse(request.data.extras.containsKey("ignored"));
        // The request holds data of its own and not the QueryRequest it was built from.
        assertNotSame(query, request.data);
    }
}
