/*
 * One adapter class serves four unrelated callback interfaces, and each method casts the single
 * target to the type its callback expects, so the target given to the constructor must match the
 * interface through which the instance is used. As an event store function it clears dropped-event
 * rows and stamps the metrics upload time. As an analytics receiver it forwards bundles to a
 * relay, and as a consent listener it starts the consent flow. As a task continuation it logs an
 * enqueued crash report and deletes its file.
 */
package app.screen;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.belmerio.headsoccerball.AndroidLauncher;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.android.ump.OnConsentInfoUpdateSuccessListener;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import diagnostics.EventRelay;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import java.io.File;

public final class ActionHelper implements OnConsentInfoUpdateSuccessListener, SQLiteEventStore.Function, AnalyticsEventReceiver, Continuation {
    /**
     * Depending on the callback, this holds an event store, an event relay or a launcher; then
     * never reads it, and a mismatched type fails with ClassCastException at the cast.
     */
    public final Object target;

    public ActionHelper(Object target) {
        this.target = target;}

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore store = (SQLiteEventStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The dropped-event rows are deleted first, so the upload time recorded next marks the
        // moment those rows were cleared.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The clock's millisecond value is concatenated into the SQL text instead of being bound
        // as a parameter.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void onEvent(Bundle bundle) {
        ((EventRelay) this.target).receiver.onEvent(bundle);}

    @Override
    public final void requestConsent() {
        AndroidLauncher launcher = (AndroidLauncher) this.target;
        {
            ConsentLoadListener listener = new ConsentLoadListener(launcher);
            // When ads can already be requested, the listener's dismissal path runs at once with a
            // null form error, which skips logging and goes straight to the one-time ad
            // initialization.
            if (zzc.a(launcher).b().canRequestAds()) {
                listener.onDismissed(null);
                return;
            }

            zzbq loader = zzc.a(launcher).c();
            zzct.a();

            // Otherwise the loader obtained from the consent entry point is given two wrappers,
            // each built around the same listener.
            loader.b(
                    new zzbg(launcher, listener),
                    new zzbh(listener));
        }
    }

    @Override
    public final Object then(Task task) {
        boolean success;
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId reportManager = (CrashlyticsReportWithSessionId) task.getResult();
            Logger logger = Logger.DEFAULT;
            StringBuilder b10 = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
            b10.append(reportManager.getSessionId());
            logger.debug(b10.toString());
            File b11 = reportManager.getReportFile();
            // A failed delete is only logged as a warning; the task still counts as successful.
            if (b11.delete()) {
                logger.debug("Deleted report file: " + b11.getPath());
            } else {
                StringBuilder b12 = new StringBuilder("Crashlytics could not delete report file: ");
                b12.append(b11.getPath());
                logger.warn(b12.toString(), null);
            }

            success = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            success = false;
        }

        // The boolean is boxed and returned as the continuation's result.
        return success;
    }
}
