package com.rennonix.sdk.impl;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * Builds the view of one feed ad, its title over its description; the click view is handed to the
 * ad, so a click on it reaches the ad.
 */
public class ViewAdapter {

    private final Activity  mActivity;
    private final TTFeedAd  mAd;
    private final View      mClickView;

    public ViewAdapter(Activity activity, TTFeedAd ad, View clickView) {
        mActivity = activity;
        mAd = ad;
        mClickView = clickView;
    }

    public View getView(View convertView, ViewGroup parent) {
        LinearLayout adView = new LinearLayout(mActivity);
        adView.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(mActivity);
        title.setText(mAd.getTitle());
        adView.addView(title);

        TextView description = new TextView(mActivity);
        description.setText(mAd.getDescription());
        adView.addView(description);

        mAd.registerViewForInteraction(adView, mClickView, new TTFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTFeedAd ad) {
                Log.i("ViewAdapter", "feed ad clicked: " + ad.getTitle());
            }
        });
        return adView;
    }
}
