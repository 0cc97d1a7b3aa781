// Plain stand-in for the ad SDK, which no registry here serves.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final String mRewardName;
    private final int mRewardAmount;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(String rewardName, int rewardAmount) {
        mRewardName = rewardName;
        mRewardAmount = rewardAmount;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /** Plays the video through at once: shown, completed, rewarded, closed. */
    public void showRewardVideoAd(Activity activity) {
        mListener.onAdShow();
        mListener.onVideoComplete();
        // Verification always passes here, with the slot's reward name and amount, whereas the
        // real SDK can report rewardVerify as false.
        mListener.onRewardVerify(true, mRewardAmount, mRewardName);
        mListener.onAdClose();
    }
}
