/*
 * Runs the splash screen: onCreate shows the layout, starts the Mobile Ads SDK with an
 * AdInitListener, begins loading an interstitial for the ad unit id in the inter string resource
 * with an AdLoadListener, starts a SplashCountdown for this activity over 5000 ms, and plays
 * animations on the title text and the icon. InterstitialAd.load works asynchronously, so its
 * result reaches the listener after onCreate returns. The public fields other than progressBar,
 * textView and imageView are not set here and keep their defaults.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdStep;
import app.splash.AdLoadListener;
import app.splash.SplashCountdown;
import app.splash.AdInitListener;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Splach_class_Image_Restore extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;


    public TextView textView;

    public ImageView imageView;

    public ProgressBar progressBar;

    public Dialog dialog;

    public Dialog loadingDialog;

    public AdStep nextStep;

    public int progress;

    public int state = INITIAL_STATE;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    public Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splach_layout_imagerestore);
        AdInitListener initListener = new AdInitListener();
        // The ad SDK is set up once for the app, then the app is muted for ads.
        MobileAds.initialize(this, initListener);
        MobileAds.setAppMuted(true);
        AdRequest adRequest = new AdRequest.Builder().build();
        String interstialid = this.getResources().getString(R.string.inter);
        InterstitialAd.load(this, interstialid, adRequest, new AdLoadListener());

        // progressBar is looked up before the countdown is started and handed this activity.
        progressBar = ((ProgressBar) findViewById(R.id.prog_splach));
        new SplashCountdown(this, 5000L).start();
        textView = ((TextView) findViewById(R.id.text_splach));
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.appname_txt_animatore);
        textView.startAnimation(animation);
        imageView = ((ImageView) findViewById(R.id.photo_splach));
        Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.zome_icon_animatore);
        imageView.startAnimation(animation2);
    }
}
