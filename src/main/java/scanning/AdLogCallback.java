package scanning;

import android.util.Log;

import androidx.fragment.app.s_2;

/**
 * Only logs interstitial show events; it starts no navigation.
 */
public final class AdLogCallback extends s_2{
    public final AdLoadLogger owner;
     public AdLogCallback(AdLoadLogger adLoadLogger) {
        super();
        owner = adLoadLogger;
    }

     public final void g() {
        // Has no effect beyond a null check on the activity.
        owner.activity.getClass();
        Log.d("TAG", "The ad was dismissed.");
    }

     public final void i() {
        owner.activity.getClass();
        Log.d("TAG", "The ad failed to show.");
    }

     public final void k() {
        Log.d("TAG", "The ad was shown.");
    }
}
