// Small working replacement for the share SDK, which no registry here serves.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final Context mContext;
    final int mResId;

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }
}
