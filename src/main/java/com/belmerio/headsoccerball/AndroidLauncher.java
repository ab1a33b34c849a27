/*
 * Runs the libGDX game inside an Android activity and manages the ads and stored settings around
 * it. onCreate builds a full-screen RelativeLayout with the game's GL view at the bottom and a
 * banner ad on top. It wires the libGDX backends by hand with a LoadingScreen as the application
 * listener, then sets Unity Ads consent metadata, requests consent info and starts MobileAds at
 * most once. Interstitial, rewarded and app-open ads load into public fields that their callbacks
 * set or clear, and showAdWithDelay uses up the app-open ad and loads another. The preference
 * methods all cast the preferences field, so it must hold an AndroidPreferences before any of them
 * is called.
 */
package com.belmerio.headsoccerball;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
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
import app.screen.AppOpenAdLoadCallback;
import app.screen.LoadingScreen;
import app.screen.PackageProvider;

import com.badlogic.gdx.utils.Json;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.unity3d.ads.metadata.MetaData;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.backends.android.AndroidVisibilityListener;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidInput;

import com.badlogic.gdx.utils.SharedLibraryLoader;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.badlogic.gdx.Gdx;

import soccer.game.Team;

import com.google.android.gms.ads.AdRequest;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidApplicationLogger;
import com.badlogic.gdx.backends.android.AndroidNet;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;


/**
 * Besides the libGDX activity lifecycle, the overridden methods with no AndroidApplication
 * counterpart, such as setOverlayVisible and the preference accessors, serve the ActivityHost and
 * PackageProvider interfaces.
 */
public class AndroidLauncher extends AndroidApplication implements ActivityHost, PackageProvider {

    /**
     * Each ad field holds the last ad loaded, or null after a failed load or after use. Loads
     * finish asynchronously, so a reader can see null until the callback runs.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView bannerView;
    public AppOpenAd appOpenAd;

    /**
     * Set in onCreate from zzc.a(this).b() and asked there whether ads may be requested.
     */
    public zzl consentInformation;
    public GLSurfaceView20 gdxView;
    /**
     * getAndSet(true) returns the previous value, so only the first caller that finds false goes
     * on to call MobileAds.initialize.
     */
    public final AtomicBoolean mobileAdsInitialized = new AtomicBoolean(false);

    public Preferences preferences;
    /**
     * The no-argument Handler binds to the Looper of the thread building the activity, which is
     * the main thread. Views are then changed on the UI thread even when setOverlayVisible is
     * called from the game's render thread. Values of what other than 0 and 1 are ignored.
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
     * Checks only that appOpenAd is non-null. showAdWithDelay clears the field after the ad is
     * dismissed or fails to show.
     */
    public boolean isAppOpenAdReady() {
        return appOpenAd != null;
    }

    /**
     * showAdWithDelay sets this true on every path: no ad loaded, ad dismissed, or ad failed to
     * show.
     */
    public boolean adCompleted;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Refuse to run under any other package name.
        if (getPackageName().compareTo("com.belmerio.headsoccerball") != 0)
            throw null;

        // Only accelerometer and compass are turned off. The other defaults go to the graphics,
        // input, audio and net backends built below.
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;

        // Window features must be requested before setContentView further down, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // The root container that holds both the GL view and the banner.
        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams1);


        // The banner spans the full width, aligned to the top and centred. It stays hidden until
        // setOverlayVisible(true) is called.
        bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerView.setId(12345);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        bannerView.setLayoutParams(layoutParams2);
        // bannerView is already assigned here, so the hide message finds a view when the handler
        // processes it after onCreate returns.
        setOverlayVisible(false);
        LoadingScreen loadingScreen = new LoadingScreen(this, this);

        Objects.requireNonNull(config.nativeLoader);
        // The class-level lock and the nativesLoaded flag make the "gdx" call run once per process, even when the
        // activity is created again.
        synchronized (GdxNativesLoader.class) {
            if (!GdxNativesLoader.nativesLoaded) {
                new SharedLibraryLoader().load("gdx");
                GdxNativesLoader.nativesLoaded = true;
            }
        }

        logger = new AndroidApplicationLogger();
        // With no strategy in config, FillResolutionStrategy is used, which stretches the GL
        // surface over all the space it is given.
        FillResolutionStrategy strategy = config.resolutionStrategy;
        this.graphics = new AndroidGraphics(this, config, strategy == null ? new FillResolutionStrategy() : strategy);

        // Input hooks into graphics.view, so graphics must exist first.
        input = new AndroidInput(this, this, this.graphics.view, config);
        audio = new AndroidAudio(this, config);
        getFilesDir();
        this.files = new AndroidFiles(getAssets(), this);
        net = new AndroidNet(this, config);
        listener = loadingScreen;
        // Created on the main thread, so anything posted to it runs on the UI thread.
        handler = new Handler();
        useImmersiveMode = true;
        ClipboardManager clipboardManager =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        LifecycleListener lifecycleListener = new LifecycleListener(this);
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(lifecycleListener);
        }

        // Points the Gdx statics at this activity's backends. Game code that reaches Gdx.* then
        // uses these instances, so this has to happen before the listener starts running.
        Gdx.app = this;
        Gdx.input = input;
        Gdx.audio = audio;
        Gdx.files = files;
        Gdx.graphics = this.graphics;
        Gdx.net = net;

        // Immersive mode hides the system bars. The visibility listener lets the backend apply it
        // again when the bars come back.
        useImmersiveMode(useImmersiveMode);
        if (useImmersiveMode) {
            try {
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new AndroidVisibilityListener(this));
            } catch (Throwable e) {
                // Logged only when logLevel >= 2. Either way creation goes on without the listener.
                if (logLevel >= 2) {
                    Objects.requireNonNull(logger);
                    Log.i("AndroidApplication", "Can't create OnSystemUiVisibilityChangeListener, unable to use immersive mode.", e);
                }
            }
        }

        if (getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS) {
            Objects.requireNonNull(input);
        }

        // The GL view is anchored to the bottom with WRAP_CONTENT height. It is added before the
        // banner, so the banner is drawn on top wherever they overlap.
        gdxView = this.graphics.view;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        gdxView.setLayoutParams(layoutParams);


        layout.addView(gdxView);
        layout.addView(bannerView);
        setContentView(layout);

        // Both Unity Ads metadata keys are committed as true on every launch, before the consent
        // request is made.
        boolean gdprApplies = true;
        MetaData gdprMetaData = new MetaData(this);
        gdprMetaData.set("gdpr.consent", gdprApplies);
        gdprMetaData.commit();

        boolean jc = true;
        MetaData metaData = new MetaData(this);
        metaData.set("privacy.consent", jc);
        metaData.commit();

        // The builder field is set directly and then handed to the ConsentRequestParameters
        // constructor.
        com.google.android.ump.ConsentRequestParameters.Builder builder = new com.google.android.ump.ConsentRequestParameters.Builder();
        builder.tagForUnderAgeOfConsent = false;
        com.google.android.ump.ConsentRequestParameters params = new com.google.android.ump.ConsentRequestParameters(builder);
        consentInformation = zzc.a(this).b();

        // The update completes asynchronously and reports to ActionHelper. The check that follows
        // sees whatever consent state is held at that moment.
        consentInformation.requestConsentInfoUpdate(this, params, new ActionHelper(this));
        // Initialization starts here only if canRequestAds() is already true right after the request is made.
        if (consentInformation.canRequestAds() && !mobileAdsInitialized.getAndSet(true))
            MobileAds.initialize(this, new AdsInitListener(this));

    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy tears down the activity and the libGDX
        // backends.
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner pauses before the game does, mirroring the order used in onResume.
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs before resume(), and pause() runs before super.onPause, so the order is
        // mirrored.
        super.onResume();
        if (bannerView != null) {
            bannerView.resume();
        }
    }


    /**
     * Each call starts a fresh load with an empty AdRequest. A failed load also drops any rewarded
     * ad kept from an earlier load.
     */
    public void loadRewardedAd() {
        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = new AdRequest(builder);

        RewardedAd.load(this,"YOUR_REWARDED_AD_UNIT_ID", adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAd = null;
                        Log.e("ContentValues", "onAdFailedToLoad");
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }
                });
    }


    public static final int NO_FLAG = 0;
    /**
     * Posts to the UI thread. With an ad loaded and delay 1000, the progress dialog shows at once
     * and the ad shows 1000 ms later. The Handler is created inside run, so the delayed runnable
     * also runs on the UI thread. With no ad loaded, the game is marked done at once and a load
     * starts.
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
                            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    super.onAdDismissedFullScreenContent();
                                    adCompleted = true;
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    // An app-open ad can only be shown once, so the field is
                                    // cleared and a new one is requested for the next call.
                                    appOpenAd = null;
                                    loadAppOpenAd(AndroidLauncher.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    adCompleted = true;
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    // This path clears the field and dismisses the dialog but
                                    // starts no new load.
                                    appOpenAd = null;
                                }
                            });
                        }
                    }, delay);
                } else {
                    // Marks the ad step done right away so nothing waits on a missing ad, then
                    // requests one for the next call.
                    adCompleted = true;
                    loadAppOpenAd(AndroidLauncher.this);
                }
            }
        });
    }

    /**
     * Static and handed the activity explicitly. The result goes to AppOpenAdLoadCallback, which
     * is given the same activity.
     */
    public static void loadAppOpenAd(final AndroidLauncher activity) {
        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = new AdRequest(builder);
        AppOpenAd.load(
                activity,
                "YOUR_APP_OPEN_AD_UNIT_ID",
                adRequest,
                new AppOpenAdLoadCallback(activity));
    }

    /**
     * Sends a message instead of touching the banner directly, so this is callable from any
     * thread. The change takes effect when the main Looper handles the message.
     */
    @Override
    public void setOverlayVisible(boolean gameOver) {

        // Message 1 shows the banner, message 0 hides it.
        if (gameOver) {
            visibilityHandler.sendEmptyMessage(1);
        }
        else {
            visibilityHandler.sendEmptyMessage(0);

        }

    }

    /**
     * Stores the interstitial on success. On failure it logs the error message and clears the
     * field.
     */
    @Override
    public void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("ContentValues", "Ad was loaded.");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.message);
                interstitialAd = null;
            }
        });
    }

    @Override
    public String getPrefString(String key) {
        // Every accessor casts to AndroidPreferences, so preferences must hold that type.
        return ((AndroidPreferences) preferences).getString(key);
    }

    @Override
    public boolean getPrefBoolean(String key, boolean defaultValue) {
        // Reads the backing SharedPreferences directly, returning defaultValue when the key is
        // absent.
        return ((AndroidPreferences) preferences).sharedPrefs.getBoolean(key, defaultValue);
    }

    @Override
    public int getPrefInt(String key) {
        // Returns 0 when the key is absent, for example on a first run before setPrefInt(key, n)
        // has stored anything.
        return ((AndroidPreferences) preferences).sharedPrefs.getInt(key, 0);
    }

    @Override
    public Team getPrefModel(String key) {
        // Parses JSON written by setPrefModel under the same key back into a Team, using the same
        // libGDX Json class.
        Team countries = new Json().fromJson(Team.class, ((AndroidPreferences) preferences).getString(key));

        return countries;
    }

    /**
     * Writes the value, then flushes to commit it to storage.
     */
    @Override
    public void setPrefString(String key, String value) {
        ((AndroidPreferences) preferences).putString(key, value);
        ((AndroidPreferences) preferences).flush();
    }

    @Override
    public void setPrefInt(String key, int value) {
        // edit() runs before editor is used, and flush() follows the write, the same as in every setter.
        AndroidPreferences prefs = (AndroidPreferences) preferences;
        prefs.edit();
        prefs.editor.putInt(key, value);
        ((AndroidPreferences) preferences).flush();
    }

    @Override
    public void setPrefBoolean(String key, boolean value) {
        // Same edit-put-flush order as setPrefInt, with a boolean instead of an int.
        AndroidPreferences prefs = (AndroidPreferences) preferences;
        prefs.edit();
        prefs.editor.putBoolean(key, value);
        ((AndroidPreferences) preferences).flush();
    }

    @Override
    public void setPrefModel(String key, Team value) {
        // Serializes value with the libGDX Json class and stores it as one string under key, which
        // getPrefModel reads back.
        String output = new Json().toJson(value, Team.class);
        ((AndroidPreferences) preferences).putString(key, output);
        ((AndroidPreferences) preferences).flush();
    }

    @Override
    public void setPrefModels(String key, Team[][] value) {
        // The whole two-dimensional array becomes a single JSON string. Reading it back needs
        // Team[][].class as the target type.
        String output = new Json().toJson(value, Team[][].class);
        ((AndroidPreferences) preferences).putString(key, output);

        ((AndroidPreferences) preferences).flush();
    }

}
