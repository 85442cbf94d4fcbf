/*
 * Checks both ad paths against the static CommonApiCall.adsIds: whether the reader's llads strip
 * gets a banner, and whether returning to the foreground shows an app-open ad. clearIds resets the
 * ids after each test, so no later test starts with ads on.
 */
package com.qualetia.essentialorganic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.qualetia.essentialorganic.Class.CommonApiCall;
import com.qualetia.essentialorganic.activity.MainActivity;
import com.qualetia.essentialorganic.activity.PDFView_Activity;
import com.qualetia.essentialorganic.model.AdsIdsModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Readers here are only created, so the app-open test starts the app's first activity. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void clearIds() {
        CommonApiCall.adsIds = null;
    }

    @Test
    public void bannerWithTheBannerIdIsAddedToLladsAndNoneWithout() {
        // Neither no ids nor an app-open id alone may produce a banner.
        for (AdsIdsModel ids : new AdsIdsModel[]{null, new AdsIdsModel(null, "open-1")}) {
            CommonApiCall.adsIds = ids;
            LinearLayout llads = createReader().findViewById(R.id.llads);
            assertEquals(View.GONE, llads.getVisibility());
            assertEquals(0, llads.getChildCount());
        }
        CommonApiCall.adsIds = new AdsIdsModel("banner-1", null);
        LinearLayout llads = createReader().findViewById(R.id.llads);
        assertEquals(View.VISIBLE, llads.getVisibility());
        assertEquals(1, llads.getChildCount());
        assertEquals("banner-1", ((AdView) llads.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheForegroundWithAnId() {
        // Android starts the manifest's providers before the Application; Robolectric starts none.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // No ids are set yet, so the first start requests nothing.
        assertNull(AppOpenAd.shown);
        main.pause().stop();
        // ProcessLifecycleOwner sends ON_STOP only after a short delay, so the looper is run a
        // second past it before the app counts as in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Set only now, so any ad shown must come from the return to the foreground.
        CommonApiCall.adsIds = new AdsIdsModel(null, "open-1");
        // restart brings the only activity back, which fires the process ON_START.
        main.restart();
        assertEquals("open-1", AppOpenAd.shown.getAdUnitId());
        // The ad lands in the restarted activity, the one AppOpenManager remembered on start.
        assertSame(main.get(), AppOpenAd.shown.getActivity());
    }

    /**
     * create runs only onCreate, so whatever the test sees in llads was put there during creation.
     */
    private static PDFView_Activity createReader() {
        return Robolectric.buildActivity(PDFView_Activity.class, Launcher.tapChapter(0)).create().get();
    }
}
