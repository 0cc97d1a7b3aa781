// Small working replacement for the share SDK, which no registry here serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Receives the result of the pending share from the Activity and reports it to its listener.
 */
public class UMShareAPI {

    static final int REQUEST_CODE = 10103;

    private static final UMShareAPI sInstance = new UMShareAPI();

    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    void onShareStarted(SHARE_MEDIA platform, UMShareListener listener) {
        mPlatform = platform;
        mListener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || mListener == null) {
            return;
        }
        UMShareListener listener = mListener;
        release();
        if (resultCode == Activity.RESULT_OK) {
            listener.onResult(mPlatform);
        } else {
            listener.onCancel(mPlatform);
        }
    }

    /** Drops the pending share. */
    public void release() {
        mListener = null;
    }
}
