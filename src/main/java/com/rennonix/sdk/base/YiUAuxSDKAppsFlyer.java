package com.rennonix.sdk.base;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

/**
 * Logs ad events to AppsFlyer, with the context that the SDK was started with.
 */
public class YiUAuxSDKAppsFlyer {

    static Context m_Context;

    public static void AppsFlyerRecordShowAd() {
        AppsFlyerLib.getInstance().logEvent(m_Context, "af_ad_view", null);
    }

    public static void AppsFlyerRecordClickAd() {
        AppsFlyerLib.getInstance().logEvent(m_Context, "af_ad_click", null);
    }
}
