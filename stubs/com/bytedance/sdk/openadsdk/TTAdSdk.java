// Plain stand-in for the ad SDK, which no registry here serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry point: keeps the app's config and hands out the ad manager.
 */
public class TTAdSdk {

    private static final TTAdManager sAdManager = new TTAdManager();
    private static TTAdConfig sConfig;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static TTAdConfig getConfig() {
        return sConfig;
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
