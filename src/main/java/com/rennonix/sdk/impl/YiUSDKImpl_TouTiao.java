/*
 * Connects a game to the TTAdSdk ad SDK for banner, full-screen interstitial, reward-video and
 * feed ads, and to the Umeng share API, as a YiUSDKBase implementation. onInit builds the SDK and
 * an ad native, then starts a timer that, on the UI thread, requests each ad type whose loaded and
 * loading flags are both false. Load callbacks store the ad or its view and set the flags. Show
 * methods act only when something is stored, and closing a reward or interstitial ad starts a
 * fresh load. Share results arrive through onActivityResult, and onDestroy releases the share API
 * and cancels the timer.
 */
package com.rennonix.sdk.impl;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hbpeyh5.PayMgr;
import com.pjylkqs.mhh.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.rennonix.sdk.base.YiUAuxSDKAppsFlyer;
import com.rennonix.sdk.base.YiUSDKBase;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class YiUSDKImpl_TouTiao extends YiUSDKBase {

    /**
     * Drives the retry loop; stays null when SDK init throws, which is why onDestroy checks it
     * before cancelling.
     */
    private Timer               mTimer;

    PayMgr                      m_oPayMgr = new PayMgr();

    TTAdManager                 mTTAdManager = null;
    /**
     * Every loader calls this native, so loaders must only run after onInit succeeded; the timer
     * is the only shown caller and is created only on success.
     */
    TTAdNative                  mTTAdNative = null;
    /**
     * Holds the last delivered reward ad; doShowVideo does nothing while it is null, and
     * doInitVideo clears it before each request.
     */
    TTRewardVideoAd             mTTRewardVideoAd = null;
    /**
     * Shown by doShowInterstitialAd; cleared at the start of every interstitial load, so it is
     * null between a close and the next delivery.
     */
    TTFullScreenVideoAd         mTTFullVideoAd = null;

    View                        mBannerView = null;
    View                        mMediumView = null;

    private TTNativeExpressAd   nativeExpressAd;

    /**
     * Loaded flags are set by load callbacks and read by the timer; a type is requested again only
     * while its loaded flag is false.
     */
    private boolean             mBannerLoaded = false;
    private boolean             mMediumLoaded = false;
    private boolean             mVideoLoaded = false;
    private boolean             mInterLoaded = false;
    private boolean             mFeedsLoaded = false;

    /**
     * Only mFeedsLoading is set true by the code shown, so it alone keeps a feed request from
     * being repeated while one is outstanding.
     */
    private boolean             mBannerLoading = false;
    private boolean             mMediumLoading = false;
    private boolean             mVideoLoading = false;
    private boolean             mInterLoading = false;
    private boolean             mFeedsLoading = false;

    /**
     * APP_ID goes to TTAdConfig; the other IDs are the code IDs passed to each AdSlot builder.
     */
    private String              APP_ID = "YOUR_APP_ID";
    private String              BANNER_ID = "YOUR_BANNER_ID";
    private String              INTER_ID = "YOUR_INTER_ID";
    private String              VIDEO_ID = "YOUR_VIDEO_ID";
    private String              MEDIUM_ID = "YOUR_MEDIUM_ID";
    private String              FEEDS_ID = "YOUR_FEEDS_ID";

    @Override
    public void onDoInitQuery() {
    }

    public YiUSDKImpl_TouTiao() {
        super();
    }

    public void doPay(String id, String p, int pm)
    {}

    @Override
    public void onInit() {
        // Init errors are printed and not rethrown; with no ad native the timer is not scheduled.
        try {
            // Any exception from init or createAdNative skips the rest of onInit, so no ads are
            // ever requested for this session.
            TTAdSdk.init(m_Context, new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .useTextureView(false)
                    .appName("囧囧爱好者")
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(true)
                    .debug(true)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(false)
                    .build());
            mTTAdManager = TTAdSdk.getAdManager();
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(m_Context);
        }catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Periodically retry loading any ad that is neither loaded nor loading
        mTimer = new Timer();
        // First run is 5000 ms after init, then every 10000 ms, e.g. at 5 s, 15 s and 25 s; fixed
        // rate means a delayed run is followed by catch-up runs.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Hops from the timer's background thread so every flag check and load request
                // happens on the UI thread.
                m_Activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The order here is banner, interstitial, video, then feed; each check is
                        // independent, so several requests can go out on one tick.
                        if( mBannerLoaded == false && mBannerLoading == false )
                        {
                            doInitBanner();
                        }

                        if( mInterLoaded == false && mInterLoading == false )
                        {
                            doLoadInterstitialAd();
                        }

                        if( mVideoLoaded == false && mVideoLoading == false )
                        {
                            doInitVideo();
                        }
                        // Because loadFeedsAd sets mFeedsLoading before returning, a slow feed
                        // request is not duplicated by later ticks.
                        if( mFeedsLoaded == false && mFeedsLoading == false)
                        {
                            loadFeedsAd();
                        }

                    }
                });
            }
        }, 5000L, 10000L);
    }

    public boolean onBackPressed()
    {
        return false;
    }

    public void onStart()
    {
    }

    public void onStop() {
    }

    public void onResume() {

    }

    public void onRestart() {

    }

    public void onPause() {

    }

    /**
     * Forwarding is needed for share callbacks to receive their result; returning false leaves the
     * result unclaimed for other handlers.
     */
    public boolean onActivityResult (int requestCode, int resultCode, Intent data ) {
        UMShareAPI.get(m_Activity).onActivityResult(requestCode, resultCode, data);
        return false;
    }

    public void onDestroy() {
        // Share API resources and the ad timer are released with the activity.
        UMShareAPI.get(m_Activity).release();
        if( mTimer != null ) {
            mTimer.cancel();
        }
    }

    public void DoDebugClearAllItems()
    {
    }

    public boolean canShowExit()
    {
        return false;
    }

    public boolean onShowExit()
    {
        return false;
    }

    public String getIapSDKName() {
        return null;
    }

    public boolean isMusicEnabled()
    {
        return false;
    }

    /**
     * An empty url is replaced by a fixed promotional page, then opened with an ACTION_VIEW intent
     * from the activity.
     */
    public void jumpToWebPage(String url) {
        if( url.equals("") ) {
            url = "https://promo.example/game/";
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        m_Activity.startActivity(intent);
    }


    public boolean isFacebookLogin() {
        return  false;
    }
    public void  doFacebookLogin(final boolean hidden) {
    }

    public void doInviteFriends() {
    }

    public void doShareGameLink(String url) {
        // The thumbnail comes from the bundled share drawable; an empty url falls back to the same
        // promotional page as jumpToWebPage.
        UMImage thumb =  new UMImage(m_Activity, R.drawable.share);
        if( url.equals("") ) {
            url = "https://promo.example/game/";
        }
        UMWeb  web = new UMWeb(url);
        web.setTitle("爆笑囧游戏，各种囧之关卡让你high到不行!!.");
        web.setThumb(thumb);
        web.setDescription("爆笑益智");//描述

        // Opens the share panel limited to mDisplaylist; the callback only logs results and
        // errors, so the caller gets no share outcome.
        new ShareAction(m_Activity).setDisplayList(mDisplaylist).withText("囧囧爱好者")
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Log.d("---", "");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Log.d("---", "");
                        t.printStackTrace();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }
                }).withMedia(web).open();
    }

    /**
     * The four platforms offered in the share panel, in display order.
     */
    static final SHARE_MEDIA[] mDisplaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

    /**
     * pos is ignored; the stored ad is shown as is, and a new one is loaded only when its close
     * callback runs.
     */
    public void doShowInterstitialAd(int pos) {
        if (mTTFullVideoAd != null) {
            mTTFullVideoAd.showFullScreenVideoAd(m_Activity);
        }
    }

    /**
     * status is ignored; the reward outcome reaches m_callback later through the interaction
     * listener set in doInitVideo.
     */
    public void doShowVideo(int status) {
        if( mTTRewardVideoAd != null ) {
            mTTRewardVideoAd.showRewardVideoAd(m_Activity);
        }
    }

    /**
     * Gated on mBannerView, which is set only after a banner is delivered; the visibility toggle
     * acts on m_bannerView, the container the banner was added to.
     */
    public void doShowBanner(boolean status) {
        if( mBannerView == null )
        {
            return;
        }

        if( status ) {
            m_bannerView.bringToFront();
            m_bannerView.setVisibility(View.VISIBLE);
        } else {
            m_bannerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the status flag is used; the position and size arguments do not affect layout here.
     */
    public void doShowNativeAd(boolean status, float offsetX, float offsetY, float width, float height, int pos) {
        if( mFeedsLoaded == false )
        {
            return;
        }
        if( status ) {
            // A show is recorded with AppsFlyer each time the feed view is made visible.
            YiUAuxSDKAppsFlyer.AppsFlyerRecordShowAd();
            m_nativeView.bringToFront();
            m_nativeView.setVisibility(View.VISIBLE);
            if( nativeExpressAd != null ) {
                nativeExpressAd.render();
            }
        } else {
            m_nativeView.setVisibility(View.INVISIBLE);
            // Hiding starts a new feed request, which clears mFeedsLoaded, so later show calls
            // return early until the new ad arrives.
            loadFeedsAd();
        }
    }

    /**
     * Nothing shown resets mBannerView, so this stays true once any banner has been delivered.
     */
    public boolean isLoadedBanner() {
        if( mBannerView != null ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Toggles the same m_nativeView as the feed ad, so showing or hiding one also affects the
     * other.
     */
    public void doShowMedium(boolean status) {
        if( mMediumView == null )
        {
            return;
        }

        if( status ) {
            m_nativeView.bringToFront();
            m_nativeView.setVisibility(View.VISIBLE);
        } else {
            m_nativeView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isMediumLoaded() {
        if( mMediumView != null ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requests one 600x90 express banner; the result is added to the banner_container inside
     * m_bannerView.
     */
    private void doInitBanner() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BANNER_ID)
                .setExpressViewAcceptedSize(600, 90)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
        {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty list or a null express view leaves mBannerLoaded false, so the timer
                // requests a banner again.
                if (ads.size() > 0) {
                    View expressAdView = ads.get(0).getExpressAdView();
                    if (expressAdView == null) {
                        return;
                    }

                    mBannerView = expressAdView;

                    // Render is called before the view is placed; removeAllViews keeps only the
                    // newest banner in the container.
                    ads.get(0).render();
                    FrameLayout banner_container = m_bannerView.findViewById(R.id.banner_container);
                    banner_container.removeAllViews();
                    banner_container.addView(expressAdView);

                    mBannerLoaded = true;
                }
            }
        });

        // Runs right after the request is issued, so until the callback sets the flag, each timer
        // tick sees the banner as unloaded and may request again.
        mBannerLoaded = false;
    }

    /**
     * Clearing the stored ad first means doShowVideo does nothing until a new ad is delivered.
     */
    private void doInitVideo() {
        mTTRewardVideoAd = null;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(VIDEO_ID)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("奖励") // 奖励的名称
                .setRewardAmount(1)  // 奖励的数量
                .setOrientation(1)
                .setMediaExtra("media_extra") //用户透传的信息
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                // The ad is stored and marked loaded before its listener is attached, so the
                // listener must be in place before the ad is shown.
                mTTRewardVideoAd = ad;
                mVideoLoaded = true;
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    // A close reports 2 to the callback, then reloads at once instead of waiting
                    // for the timer.
                    @Override
                    public void onAdClose() {
                        mVideoLoaded = false;
                        if( m_callback != null ) {
                            m_callback.onViewVideoResult(2);
                        }

                        doInitVideo();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    // A playback error reports 0; no reload is started here, so a new ad waits for
                    // the close callback or the timer.
                    @Override
                    public void onVideoError() {
                        if( m_callback != null ) {
                            m_callback.onViewVideoResult(0);
                        }
                    }

                    // Reports 1 only when the reward is verified, but records an AppsFlyer click
                    // either way.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if( m_callback != null && rewardVerify ) {
                            m_callback.onViewVideoResult(1);
                        }
                        YiUAuxSDKAppsFlyer.AppsFlyerRecordClickAd();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

            }

            @Override
            public void onRewardVideoCached() {
            }
        });

        // Like the banner, the flag is cleared after the request is issued, so the timer may
        // request again before delivery.
        mVideoLoaded = false;
    }

    /**
     * Requests a 600x400 feed ad and renders it into feed_ads_container inside m_nativeView,
     * wiring click_btn as its click target.
     */
    private void loadFeedsAd(){

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(FEEDS_ID) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(600, 400)
                .setImageAcceptedSize(600, 400)
                .setAdCount(1)
                .build();
        //请求广告
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("----TTT-", "loadFeedsAd-OnError----");
                mFeedsLoaded = false;
                mFeedsLoading = false;
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                Log.i("----TTT-", "onFeedAdLoad-onFeedAdLoad----");
                // An empty or null result clears the loading flag, so the timer requests again.
                if (ads == null || ads.isEmpty()) {
                    mFeedsLoading = false;
                    return;
                }

                // Each ad replaces the container's contents, so with several ads only the last one
                // stays visible; every pass marks the feed loaded.
                for (TTFeedAd ad : ads) {
                    ad.setActivityForDownloadApp(m_Activity);

                    FrameLayout adinfo_container = m_nativeView.findViewById(R.id.feed_ads_container);
                    View click_btn = m_nativeView.findViewById(R.id.click_btn);
                    View adView = new ViewAdapter(m_Activity, ad, click_btn)
                            .getView(null, null);

                    adinfo_container.removeAllViews();
                    adinfo_container.addView(adView);
                    mFeedsLoaded = true;
                    mFeedsLoading = false;
                }
            }

        });

        // Set after the request is issued; the error callback and an empty result both clear
        // mFeedsLoading so the timer can try again.
        mFeedsLoaded = false;
        mFeedsLoading = true;
    }

    /**
     * Clearing the reference and flag first means a show call during loading does nothing, and the
     * timer keeps requesting while mInterLoaded is false.
     */
    private void doLoadInterstitialAd() {
        mTTFullVideoAd = null;
        mInterLoaded = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(INTER_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mTTFullVideoAd = ad;
                mInterLoaded = true;

                mTTFullVideoAd
                        .setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            // Each close starts the next load right away, which also clears the
                            // reference to the ad just shown.
                            @Override
                            public void onAdClose() {
                                doLoadInterstitialAd();
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });
            }
        });
    }

    private void doInitMedium() {
    }
}
