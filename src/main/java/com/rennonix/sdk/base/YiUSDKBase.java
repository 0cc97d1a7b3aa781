package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.pjylkqs.mhh.R;

/**
 * Base of the SDK implementations: holds the game's Activity, its callback, and the banner bar and
 * native ad panel that the implementation fills.
 */
public abstract class YiUSDKBase {

    protected Context           m_Context;
    protected Activity          m_Activity;
    protected YiUSDKCallback    m_callback;
    protected View              m_bannerView;
    protected View              m_nativeView;

    public abstract void onInit();

    public abstract void onDoInitQuery();

    /**
     * Adds the banner bar (at the bottom) and the native panel to the Activity, both hidden, then
     * initialises the implementation.
     */
    public void init(Activity activity, YiUSDKCallback callback) {
        m_Activity = activity;
        m_Context = activity.getApplicationContext();
        m_callback = callback;
        YiUAuxSDKAppsFlyer.m_Context = m_Context;

        m_bannerView = addHiddenPanel(R.layout.yiu_banner, Gravity.BOTTOM);
        m_nativeView = addHiddenPanel(R.layout.yiu_native, Gravity.CENTER);

        onInit();
        onDoInitQuery();
    }

    private View addHiddenPanel(int layout, int gravity) {
        View panel = m_Activity.getLayoutInflater().inflate(layout, null);
        panel.setVisibility(View.INVISIBLE);
        m_Activity.addContentView(panel, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return panel;
    }
}
