package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Decides whether an interstitial may be asked for: at most one a minute, counted from the last
 * time one was allowed.
 */
public final class AdManager {
    public static final long MIN_INTERVAL_MS = 60_000L;
    public static AdManager instance;

    public final SharedPreferences preferences;

    private AdManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ad_manager", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
    }

    /** True at most once a minute; each true answer starts the next minute. */
    public static synchronized boolean canShowAds() {
        if (instance == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // A stored 0 means none was ever allowed, so the first call after install is true. A clock
        // set back makes now - last negative, which also answers false.
        long last = instance.preferences.getLong("last_interstitial", 0L);
        if (last != 0L && now - last < MIN_INTERVAL_MS) {
            return false;
        }
        // apply() updates the shared preferences in memory at once, so the next call already sees
        // this time.
        instance.preferences.edit().putLong("last_interstitial", now).apply();
        return true;
    }
}
