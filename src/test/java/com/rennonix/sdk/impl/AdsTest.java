package com.rennonix.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.pjylkqs.mhh.MainActivity;
import com.pjylkqs.mhh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh Activity. setup() runs
     * create, start and resume, so init has already added both panels.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final YiUSDKImpl_TouTiao sdk = activity.sdk;
    private final View bannerBar = activity.findViewById(R.id.banner_container);
    private final ViewGroup feedContainer = activity.findViewById(R.id.feed_ads_container);
    /**
     * Visibility is checked on the feed container's parent, not on the container itself.
     */
    private final View nativePanel = (View) feedContainer.getParent();

    /** Waits for the timer's first pass (5 s after start) and the ad answers it brings. */
    private void letTimerLoadAds() throws InterruptedException {
        // Real time has to pass, so each round sleeps 100 ms and then runs the main looper's
        // pending tasks. It stops once the banner is loaded or after 150 rounds (15 s) without
        // failing, and leaves the asserts to report a load that never came.
        for (int waited = 0; !sdk.isLoadedBanner() && waited < 15000; waited += 100) {
            Thread.sleep(100);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        // Keeps only the message text, so whole lists can be compared with assertEquals.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startInitialisesTheAdSdkAndTheTimerLoadsEveryAd() throws InterruptedException {
        assertEquals("YOUR_APP_ID", TTAdSdk.getConfig().getAppId());
        assertEquals("囧囧爱好者", TTAdSdk.getConfig().getAppName());
        assertEquals(View.INVISIBLE, bannerBar.getVisibility());
        assertEquals(View.INVISIBLE, nativePanel.getVisibility());
        assertFalse(sdk.isLoadedBanner());

        letTimerLoadAds();

        assertTrue(sdk.isLoadedBanner());
        assertNotNull(sdk.mTTFullVideoAd);
        assertNotNull(sdk.mTTRewardVideoAd);
        // The feed load put exactly one ad view into the container.
        assertEquals(1, feedContainer.getChildCount());
    }

    @Test
    public void adsShowNothingBeforeTheyLoad() {
        sdk.doShowBanner(true);
        sdk.doShowNativeAd(true, 0, 0, 0, 0, 0);
        // With nothing loaded, each show call must do nothing: no panel becomes visible, no video
        // result reaches the callback and no AppsFlyer event is logged.
        sdk.doShowVideo(0);

        assertEquals(View.INVISIBLE, bannerBar.getVisibility());
        assertEquals(View.INVISIBLE, nativePanel.getVisibility());
        assertTrue(logs("MainActivity").isEmpty());
        assertTrue(logs("AppsFlyer").isEmpty());
    }

    @Test
    public void bannerShowsAndHidesTheLoadedAd() throws InterruptedException {
        letTimerLoadAds();
        assertEquals(1, ((ViewGroup) bannerBar).getChildCount());

        sdk.doShowBanner(true);
        assertEquals(View.VISIBLE, bannerBar.getVisibility());
        sdk.doShowBanner(false);
        assertEquals(View.INVISIBLE, bannerBar.getVisibility());
    }

    @Test
    public void interstitialShowsAndItsCloseLoadsTheNext() throws InterruptedException {
        letTimerLoadAds();
        TTFullScreenVideoAd shown = sdk.mTTFullVideoAd;

        sdk.doShowInterstitialAd(0);
        idle();

        assertNotNull(sdk.mTTFullVideoAd);
        assertNotSame(shown, sdk.mTTFullVideoAd);

        // With no fill the next load answers onError, and the field ends up null once the shown ad
        // has closed.
        sdk.mTTAdNative.mNoFill = true;
        sdk.doShowInterstitialAd(0);
        idle();
        assertNull(sdk.mTTFullVideoAd);
    }

    @Test
    public void rewardVideoReportsRewardThenCloseAndLoadsTheNext() throws InterruptedException {
        letTimerLoadAds();

        sdk.doShowVideo(0);

        // Both results arrive inside doShowVideo, the reward before the close. The field is
        // already cleared, and the next ad only appears after idle().
        assertEquals(List.of("video result 1", "video result 2"), logs("MainActivity"));
        assertNull(sdk.mTTRewardVideoAd);
        idle();
        assertNotNull(sdk.mTTRewardVideoAd);
    }

    @Test
    public void nativeAdShowsTheFeedAdAndHidingLoadsAFreshOne() throws InterruptedException {
        letTimerLoadAds();
        ViewGroup adView = (ViewGroup) feedContainer.getChildAt(0);
        assertEquals("Feed ad 1", ((TextView) adView.getChildAt(0)).getText().toString());
        assertEquals("From ad slot YOUR_FEEDS_ID", ((TextView) adView.getChildAt(1)).getText().toString());
        // click_btn is the view registered for interaction, so its click reaches the ad listener
        // in ViewAdapter.
        activity.findViewById(R.id.click_btn).performClick();
        assertEquals(List.of("feed ad clicked: Feed ad 1"), logs("ViewAdapter"));

        sdk.doShowNativeAd(true, 0, 0, 0, 0, 0);
        assertEquals(View.VISIBLE, nativePanel.getVisibility());
        assertEquals(List.of("af_ad_view null"), logs("AppsFlyer"));

        sdk.doShowNativeAd(false, 0, 0, 0, 0, 0);
        assertEquals(View.INVISIBLE, nativePanel.getVisibility());
        // Hiding keeps the old view until the posted reload answers. After that, a single new view
        // replaces it.
        assertSame(adView, feedContainer.getChildAt(0));
        idle();
        assertEquals(1, feedContainer.getChildCount());
        assertNotSame(adView, feedContainer.getChildAt(0));

        // An empty feed answer comes first. With fill restored and 11 s of real time for the
        // timer, the panel must still show again.
        sdk.mTTAdNative.mNoFill = true;
        sdk.doShowNativeAd(false, 0, 0, 0, 0, 0);
        idle();
        sdk.mTTAdNative.mNoFill = false;
        Thread.sleep(11000);
        idle();
        sdk.doShowNativeAd(true, 0, 0, 0, 0, 0);
        assertEquals(View.VISIBLE, nativePanel.getVisibility());
    }
}
