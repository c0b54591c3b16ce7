package com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.splash.AdLoadListener;
import app.splash.SplashCountdown;
import app.splash.SplashFlagReader;

import c6.e_2;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;

import f5.r2_2;
import f5.r_2;
import f5.s2_2;
import f5.t2_2;
import f5.u2_2;

import g.h_2;

import g6.b20;
import g6.el;
import g6.ft;
import g6.l20;
import g6.vj;

import i5.a_2;

import l2.b_2;

/**
 * Splash screen. It starts the shared setup only once, asks for the app to be muted, requests an
 * interstitial with an empty default request, and plays two animations.
 */
public class Splach_class_Image_Restore extends h_2 {

    public static final int INITIAL_STATE = 0;

    public TextView textView;

    public ImageView imageView;

    public ProgressBar progressBar;

    public b_2 adSettings;

    public Dialog dialog;

    public int state = INITIAL_STATE;

    public Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splach_layout_imagerestore);
        SplashFlagReader initListener = new SplashFlagReader();
        u2_2 settingManager = u2_2.c();
        // Only the first call starts the initialization; while it runs further listeners are queued
        boolean startInit = false;
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initListener);
            } else if (settingManager.d) {
                settingManager.b();
            } else {
                settingManager.c = true;
                settingManager.b.add(initListener);
                startInit = true;
            }
        }
        // The setup runs after lock a is released and under lock e, and only in the caller that
        // set c.
        if (startInit) {
            synchronized (settingManager.e) {
                try {
                    settingManager.a(this);
                    settingManager.f.G0(new t2_2(settingManager));
                    settingManager.f.c3(new ft());
                } catch (RemoteException e) {
                    l20.h("MobileAdsSettingManager initialization failed", e);
                }
                vj.a(this);
                // Both background branches also require the vj.g9 flag. Otherwise setup runs here,
                // and onCreate waits until it returns.
                if ((Boolean) el.a.d() && (Boolean) r_2.d.c.a(vj.g9)) {
                    l20.b("Initializing on bg thread");
                    b20.a.execute(new r2_2(settingManager, this));
                } else if ((Boolean) el.b.d() && (Boolean) r_2.d.c.a(vj.g9)) {
                    b20.b.execute(new s2_2(settingManager, this));
                } else {
                    l20.b("Initializing on calling thread");
                    settingManager.e(this);
                }
            }
        }
        // This block dereferences f, so it must stay after the setup block above. The message
        // passed to e_2.u states that requirement.
        u2_2 muteManager = u2_2.c();
        synchronized (muteManager.e) {
            e_2.u("MobileAds.initialize() must be called prior to setting app muted state.", muteManager.f != null);
            try {
                muteManager.f.i4(true);
            } catch (RemoteException e) {
                l20.e("Unable to set app mute state.", e);
            }
        }
        // The builder gets no options, so the request carries only its defaults. The ad unit id
        // comes from R.string.inter.
        y4.e_2.a_2 adRequestBuilder = new y4.e_2.a_2();
        y4.e_2 adRequest = new y4.e_2(adRequestBuilder);
        String interstialid = this.getResources().getString(R.string.inter);
        a_2.b(this, interstialid, adRequest, new AdLoadListener());

        // The countdown starts before the text and image views are looked up, so it does not
        // depend on them.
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
