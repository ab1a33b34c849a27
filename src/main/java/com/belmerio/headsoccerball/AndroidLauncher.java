package com.belmerio.headsoccerball;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.screen.ActionHelper;
import app.screen.ActivityHost;
import app.screen.AdsInitListener;
import app.screen.InterstitialLoadCallback;
import app.screen.LoadingScreen;
import app.screen.PackageProvider;

import com.badlogic.gdx.utils.Json;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.unity3d.ads.metadata.MetaData;

import h1.b_2;
import platform.GraphicsInfo;
import h1.p_2;
import h1.s_2;
import h1.t;
import h1.u_2;
import input.AndroidInputService;

import h2.n_2;

import fullscreen.FullScreenAd;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import q3.c_2;
import q3.d_2;

import app.runtime.GameHolder;

import soccer.game.Team;

import adsdk.RequestSpec;

public class AndroidLauncher extends b_2 implements ActivityHost, PackageProvider {

    public c_2 interstitialAd;
    public r3.a_2 rewardedAd;
    public adsdk.BannerView bannerView;
    public FullScreenAd appOpenAd;

    public zzl consentInformation;
    public i1.b_2 gdxView;
    /**
     * getAndSet(true) flips the flag before MobileAds.initialize runs, so any path that checks
     * this flag starts the SDK at most once.
     */
    public final AtomicBoolean mobileAdsInitialized = new AtomicBoolean(false);

    public c1.j_2 preferences;
    /**
     * Handler() binds to the looper of the thread that creates the activity. Any thread can then
     * call setOverlayVisible, and the banner view is changed on that looper. Values other than 0
     * and 1 are ignored.
     */
    public Handler visibilityHandler = (new Handler() {
        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    bannerView.setVisibility(View.GONE);
                    break;
                case 1:
                    bannerView.setVisibility(View.VISIBLE);
            }

        }
    });

    public boolean adsActive;

    /**
     * True only while an app-open ad is held; showAdWithDelay clears it after the ad is dismissed
     * or fails to show.
     */
    public boolean isAppOpenAdReady() {
        return appOpenAd != null;
    }

    /**
     * Set when the ad is dismissed, when it fails to show, or when there was no ad to show. It is
     * never reset here.
     */
    public boolean adCompleted;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Refuse to run under any other package name.
        if (getPackageName().compareTo("com.belmerio.headsoccerball") != 0)
            throw null;

        h1.d_2 config = new h1.d_2();
        config.a = false;
        config.b = false;

        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams1);


        bannerView = new adsdk.BannerView(this);
        bannerView.setAdSize(z2.g_2.h);
        bannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerView.setId(12345);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        bannerView.setLayoutParams(layoutParams2);
        // Hiding goes through the handler, so the banner is hidden only after onCreate returns and
        // the looper handles message 0.
        setOverlayVisible(false);
        LoadingScreen loadingScreen = new LoadingScreen(this, this);

        Objects.requireNonNull(config.d);
        // The class-level lock and flag l make the "gdx" call run once per process, even when the
        // activity is created again.
        synchronized (h2.f.class) {
            if (!h2.f.l) {
                new n_2().d("gdx");
                h2.f.l = true;
            }
        }

        y = new e5.h_2();
        i1.a_2 c2 = config.c;
        this.l = new GraphicsInfo(this, config, c2 == null ? new i1.a_2() : c2);

        m = new AndroidInputService(this, this, this.l.l, config);
        n = new t(this, config);
        getFilesDir();
        this.o = new u_2(getAssets(), this);
        p = new x.e_2(this, config);
        q = loadingScreen;
        r = new Handler();
        z = true;
        ClipboardManager clipboardManager =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        h1.a_2 lifecycleListener = new h1.a_2(this);
        synchronized (v) {
            v.a(lifecycleListener);
        }

        // These static fields point at this instance. A newer launcher overwrites them.
        GameHolder.app = this;
        GameHolder.input = m;
        GameHolder.audio = n;
        GameHolder.files = o;
        GameHolder.graphics = this.l;
        GameHolder.net = p;

        h(z);
        if (z) {
            try {
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new s_2(this));
            } catch (Throwable e) {
                // Logged only when x >= 2. Either way creation goes on without the listener.
                if (x >= 2) {
                    Objects.requireNonNull(y);
                    Log.i("AndroidApplication", "Can't create OnSystemUiVisibilityChangeListener, unable to use immersive mode.", e);
                }
            }
        }

        if (getResources().getConfiguration().keyboard != 1) {
            Objects.requireNonNull(m);
        }

        // The banner is aligned to the top and gdxView to the bottom. The banner is added last, so
        // it draws over gdxView where they overlap.
        gdxView = this.l.l;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        gdxView.setLayoutParams(layoutParams);


        layout.addView(gdxView);
        layout.addView(bannerView);
        setContentView(layout);

        // Both consent values are always true as written, and commit() hands each one over.
        boolean gdprApplies = true;
        MetaData gdprMetaData = new MetaData(this);
        gdprMetaData.set("gdpr.consent", gdprApplies);
        gdprMetaData.commit();

        boolean jc = true;
        MetaData metaData = new MetaData(this);
        metaData.set("privacy.consent", jc);
        metaData.commit();

        t4.f.a_2 builder = new t4.f.a_2();
        builder.a = false;
        t4.f params = new t4.f(builder);
        consentInformation = zzc.a(this).b();

        consentInformation.b(this, params, new ActionHelper(this));
        // Initialization starts here only if a() is already true right after the request is made.
        if (consentInformation.a() && !mobileAdsInitialized.getAndSet(true))
            MobileAds.initialize(this, new AdsInitListener(this));

    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerView != null) {
            bannerView.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs before d(), and c() runs before super.onPause, so the order is
        // mirrored.
        super.onResume();
        if (bannerView != null) {
            bannerView.d();
        }
    }


    public void loadRewardedAd() {
        RequestSpec.Builder builder = new RequestSpec.Builder();

        RequestSpec adRequest = new RequestSpec(builder);

        r3.a_2.load(this,"YOUR_REWARDED_AD_UNIT_ID", adRequest,
                new r3.b_2() {
                    @Override
                    public void onAdFailedToLoad(adsdk.LoadFailure loadAdError) {
                        // A null here lets callers test whether a rewarded ad is ready.
                        rewardedAd = null;
                        Log.e("ContentValues", "onAdFailedToLoad");
                    }

                    @Override
                    public void onAdLoaded(r3.a_2 ad) {
                        rewardedAd = ad;
                    }
                });
    }


    public static final int NO_FLAG = 0;
    /**
     * delay is in milliseconds. For example, 1000 keeps the "Showing ads..." dialog up about one
     * second before the ad. Only a dismissed ad triggers a reload; a failure to show does not.
     */
    public void showAdWithDelay(final int delay) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (appOpenAd != null) {
                    final ProgressDialog progressDialog = ProgressDialog.show(AndroidLauncher.this, "Ads", "Showing ads...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            appOpenAd.show(AndroidLauncher.this);
                            appOpenAd.setFullScreenContentCallback(new adsdk.ScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    super.onAdDismissedFullScreenContent();
                                    adCompleted = true;
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    appOpenAd = null;
                                    loadAppOpenAd(AndroidLauncher.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(adsdk.AdFailure adError) {
                                    // Called when fullscreen content failed to show.
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    adCompleted = true;
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    appOpenAd = null;
                                }
                            });
                        }
                    }, delay);
                } else {
                    // With no ad held, the call counts as done at once and starts a load, so a
                    // later call may find an ad ready.
                    adCompleted = true;
                    loadAppOpenAd(AndroidLauncher.this);
                }
            }
        });
    }

    /**
     * Static, so callbacks holding only the activity can request the next ad.
     */
    public static void loadAppOpenAd(final AndroidLauncher activity) {
        RequestSpec.Builder builder = new RequestSpec.Builder();

        RequestSpec adRequest = new RequestSpec(builder);
        FullScreenAd.load(
                activity,
                "YOUR_APP_OPEN_AD_UNIT_ID",
                adRequest,
                new InterstitialLoadCallback(activity));
    }

    @Override
    public void setOverlayVisible(boolean gameOver) {

        // Message 1 shows the banner, message 0 hides it.
        if (gameOver) {
            // true shows the banner, despite the parameter name.
            visibilityHandler.sendEmptyMessage(1);
        }
        else {
            visibilityHandler.sendEmptyMessage(0);

        }

    }

    @Override
    public void loadInterstitialAd() {
        RequestSpec.Builder builder = new RequestSpec.Builder();
        RequestSpec adRequest = new RequestSpec(builder);

        c_2.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new d_2() {
            @Override
            public void onAdLoaded(c_2 ad) {
                interstitialAd = ad;
                Log.d("ContentValues", "Ad was loaded.");

            }

            @Override
            public void onAdFailedToLoad(adsdk.LoadFailure loadAdError) {
                Log.d("ContentValues", loadAdError.message);
                interstitialAd = null;
            }
        });
    }

    @Override
    public String getPrefString(String key) {
        // Every accessor casts to p_2, so preferences must hold that type.
        return ((p_2) preferences).c(key);
    }

    @Override
    public boolean getPrefBoolean(String key, boolean defaultValue) {
        return ((p_2) preferences).a.getBoolean(key, defaultValue);
    }

    @Override
    public int getPrefInt(String key) {
        // A missing key reads as 0.
        return ((p_2) preferences).a.getInt(key, 0);
    }

    @Override
    public Team getPrefModel(String key) {
        // The string must be JSON for a single Team, as written by setPrefModel.
        Team countries = new Json().e(Team.class, ((p_2) preferences).c(key));

        return countries;
    }

    @Override
    public void setPrefString(String key, String value) {
        ((p_2) preferences).d(key, value);
        ((p_2) preferences).b();
    }

    @Override
    public void setPrefInt(String key, int value) {
        // a() runs before b is used, and b() follows the write, the same as in every setter.
        p_2 prefs = (p_2) preferences;
        prefs.a();
        prefs.b.putInt(key, value);
        ((p_2) preferences).b();
    }

    @Override
    public void setPrefBoolean(String key, boolean value) {
        p_2 prefs = (p_2) preferences;
        prefs.a();
        prefs.b.putBoolean(key, value);
        ((p_2) preferences).b();
    }

    @Override
    public void setPrefModel(String key, Team value) {
        String output = new Json().m(value, Team.class);
        ((p_2) preferences).d(key, output);
        ((p_2) preferences).b();
    }

    @Override
    public void setPrefModels(String key, Team[][] value) {
        // This stores a Team[][], so a key written here must not be read through getPrefModel,
        // which expects a single Team.
        String output = new Json().m(value, Team[][].class);
        ((p_2) preferences).d(key, output);

        ((p_2) preferences).b();
    }

}
