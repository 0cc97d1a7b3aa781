package com.rennonix.sdk.base;

/**
 * The game's side of the SDK.
 */
public interface YiUSDKCallback {

    /**
     * Result of a reward video: 1 on reward, 0 on a playback error, 2 on close.
     */
    void onViewVideoResult(int result);
}
