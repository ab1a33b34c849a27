// Stand-in for the engine's Android net: opens an address as an ACTION_VIEW intent through the activity.
package x;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class e_2 {
    public final h1.b_2 app;

    public e_2(h1.b_2 app, h1.d_2 config) {
        this.app = app;
    }

    /** Starts an ACTION_VIEW intent for uri; false when nothing can take it. */
    public boolean openUri(String uri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        final boolean[] started = {true};
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    app.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    started[0] = false;
                }
            }
        });
        return started[0];
    }

    /** openUri under its shortened name. */
    public boolean b(String uri) {
        return openUri(uri);
    }
}
