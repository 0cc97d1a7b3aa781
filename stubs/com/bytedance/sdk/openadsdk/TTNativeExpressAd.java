// Plain stand-in for the ad SDK, which no registry here serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A banner ad: a solid bar naming its ad slot.
 */
public class TTNativeExpressAd {

    private final TextView mView;

    TTNativeExpressAd(Context context, String codeId) {
        mView = new TextView(context);
        mView.setText("Ad: " + codeId);
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(0xFF1565C0);
        mView.setGravity(Gravity.CENTER);
    }

    public View getExpressAdView() {
        return mView;
    }

    /** The view is complete as built, so there is nothing to render. */
    public void render() {
    }
}
