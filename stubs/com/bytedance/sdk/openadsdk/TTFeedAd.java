// Plain stand-in for the ad SDK, which no registry here serves.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A feed ad: a title and a description that the app lays out itself.
 */
public class TTFeedAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTFeedAd ad);
    }

    private final String mTitle;
    private final String mDescription;

    TTFeedAd(String title, String description) {
        mTitle = title;
        mDescription = description;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    /** The stand-in offers no downloads, so the Activity is not needed. */
    public void setActivityForDownloadApp(Activity activity) {
    }

    /** A click on the click view reaches the ad, which reports it to the listener. */
    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        clickView.setOnClickListener(view -> listener.onAdClicked(view, this));
    }
}
