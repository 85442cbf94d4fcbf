/*
 * Adds a Google adaptive banner to a caller's LinearLayout when CommonApiCall holds a banner unit
 * id. showGoogleBannerAd checks the ids, shows the layout and loads the ad, and getAdSize converts
 * the display width to dp for the anchored adaptive size.
 */
package com.qualetia.essentialorganic.Class;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdsUtils {

    /**
     * Holds the most recently created banner; each call replaces it.
     */
    static AdView mAdView;

    public static void showGoogleBannerAd(final Context mContext, final LinearLayout linearLayoutView, final WindowManager window) {

        // With no ids or no banner id nothing happens, and the layout's visibility is left as it
        // was.
        if (CommonApiCall.adsIds != null) {

            if (CommonApiCall.adsIds.getgBannerId() != null) {

                linearLayoutView.setVisibility(View.VISIBLE);

                AdRequest adRequest = new AdRequest.Builder().build();

                mAdView = new AdView(mContext);

                mAdView.setAdSize(getAdSize(window, mContext));

                mAdView.setAdUnitId(CommonApiCall.adsIds.getgBannerId());

                mAdView.loadAd(adRequest);

                linearLayoutView.addView(mAdView);

            }
        }
    }

    private static AdSize getAdSize(WindowManager window, Context mContext) {
        Display display = window.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Screen width in dp
        float adWidth = outMetrics.widthPixels / outMetrics.density;
        // Example: 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, (int) adWidth);
    }

}
