// Stand-in for the engine's Android net: opens an address as an ACTION_VIEW intent through the activity.
package com.badlogic.gdx.backends.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class AndroidNet {
    public final AndroidApplication app;

    public AndroidNet(AndroidApplication app, AndroidApplicationConfiguration config) {
        this.app = app;
    }

    /** Starts an ACTION_VIEW intent for uri; false when nothing can take it. */
    public boolean openURI(String uri) {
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

}
