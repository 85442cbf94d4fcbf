// Stand-in for the Google Mobile Ads SDK's AppOpenAd: it fetches and serves no ads. load hands the
// callback an empty ad that keeps its id, and show keeps the activity it was shown in, so that a run
// can see it.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AppOpenAd {
    /** The last ad shown. */
    public static AppOpenAd shown;
    private final String adUnitId;
    private Activity activity;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        callback.onAdLoaded(new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) {
        this.activity = activity;
        shown = this;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd appOpenAd);
    }
}
