// Stand-in for the ad SDK's banner view: a real View that loads an ad, follows the activity's
// pause/resume/destroy, and is shown or hidden with setVisibility.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;


public class AdView extends View {
    public AdSize adSize;
    public String adUnitId;
    public boolean loaded;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
        requestLayout();
    }

    public void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    /** Loads an ad for the request; the ad arrives on the main looper. */
    public void load(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before load is called.");
        }
        // Nothing is fetched or drawn here: the post only marks the view loaded, where the SDK
        // requests an ad over the network.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    loaded = true;
                    invalidate();
                }
            }
        });
    }

    /** Destroys the banner: it loads nothing more. */
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /** Pauses the banner with the activity. */
    public void pause() {
    }

    /** Resumes the banner with the activity. */
    public void resume() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
    }
}
