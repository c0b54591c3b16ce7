// Stand-in for the ad SDK (not served here): told when initialisation is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Unlike the SDK's, this takes no InitializationStatus argument.
     */
    void onInitializationComplete();
}
