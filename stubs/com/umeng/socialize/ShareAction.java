// Small working replacement for the share SDK, which no registry here serves.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: the platforms to offer, the panel's text, the page to share and the listener.
 */
public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA[] mPlatforms;
    private String mText;
    private UMShareListener mListener;
    private UMWeb mWeb;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mPlatforms = platforms;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    /** Shows the share panel, titled with the text, one entry a platform. */
    public void open() {
        String[] names = new String[mPlatforms.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mPlatforms[i].toString();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(mText)
                .setItems(names, (dialog, which) -> share(mPlatforms[which]))
                .show();
    }

    /** Sends the page through the system's chooser; its result comes back through UMShareAPI. */
    private void share(SHARE_MEDIA platform) {
        mListener.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle())
                .putExtra(Intent.EXTRA_TEXT, mWeb.getDescription() + "\n" + mWeb.getUrl());
        try {
            mActivity.startActivityForResult(Intent.createChooser(send, platform.toString()),
                    UMShareAPI.REQUEST_CODE);
            UMShareAPI.get(mActivity).onShareStarted(platform, mListener);
        } catch (ActivityNotFoundException e) {
            mListener.onError(platform, e);
        }
    }
}
