// Plain stand-in for the ad SDK, which no registry here serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads ads. Each load answers later, posted to the main thread, never inside the load call.
 */
public class TTAdNative {

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    /** Set by a test: feed loads then answer an empty list, and full-screen loads an error. */
    public boolean mNoFill;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    /**
     * Banner and reward-video loads here always succeed and never call onError, whereas the real
     * SDK reports failed loads through onError. Only the full-screen and feed loads honour
     * mNoFill.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        mMainHandler.post(() -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(mContext, slot.codeId))));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        mMainHandler.post(() -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.rewardName, slot.rewardAmount));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        mMainHandler.post(() -> {
            if (mNoFill) {
                listener.onError(-1, "no ad");
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        mMainHandler.post(() -> {
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 1; !mNoFill && i <= slot.adCount; i++) {
                ads.add(new TTFeedAd("Feed ad " + i, "From ad slot " + slot.codeId));
            }
            listener.onFeedAdLoad(ads);
        });
    }
}
