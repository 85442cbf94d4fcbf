/*
 * Shows an app-open ad whenever the whole process returns to the foreground, not on each switch
 * between activities. The constructor subscribes the same object twice: to every activity's
 * lifecycle, which keeps currentActivity on the most recently started activity, and to
 * ProcessLifecycleOwner, whose ON_START triggers onStart. onStart reads the ids from the static
 * CommonApiCall.adsIds, requests an ad and, in the load callback, shows it in whatever activity
 * currentActivity holds at that moment.
 */
package com.qualetia.essentialorganic.Class;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad in the started activity each time the app comes to the foreground, when an
 * app-open id is given. AppOpenManager_LifecycleAdapter forwards ON_START to onStart.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Application myApplication;
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        // Either null stops the request, so with no ids at all, or with ids that carry only a
        // banner id, nothing is loaded.
        if (CommonApiCall.adsIds == null || CommonApiCall.adsIds.getgAppOpenId() == null) {
            return;
        }
        AppOpenAd.load(myApplication, CommonApiCall.adsIds.getgAppOpenId(), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        appOpenAd.show(currentActivity);
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so destroying an older activity behind the one on screen keeps the
        // later one remembered.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
