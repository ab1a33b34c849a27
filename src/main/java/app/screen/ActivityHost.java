/*
 * Interface through which the game code reaches Android-only services: preferences stored under
 * string keys, and banner and full-screen ad control. Every getter takes a key, and only
 * getPrefBoolean also takes a fallback.
 */
package app.screen;

import soccer.game.Team;

/**
 * What the game asks of the Android activity: its preferences (teams stored as JSON), the banner
 * and the full-screen ads. AndroidLauncher implements it; the screens reach it as
 * LoadingScreen.host. The default methods are the shorter names some callers use.
 */
public interface ActivityHost {
    /** true shows the banner, false hides it. */
    void setOverlayVisible(boolean visible);

    void loadInterstitialAd();

    /** True while an app-open ad is held. */
    boolean isAppOpenAdReady();

    /** Shows the held app-open ad after delay milliseconds; adCompleted is set when it is done. */
    void showAdWithDelay(int delay);

    String getPrefString(String key);

    /**
     * The callers shown pass true for soundEnabled, so they treat sound as on when no value is
     * stored.
     */
    boolean getPrefBoolean(String key, boolean defaultValue);

    int getPrefInt(String key);

    Team getPrefModel(String key);

    void setPrefString(String key, String value);

    void setPrefInt(String key, int value);

    void setPrefBoolean(String key, boolean value);

    void setPrefModel(String key, Team value);

    void setPrefModels(String key, Team[][] value);










}
