// Small working replacement for the share SDK, which no registry here serves.
package com.umeng.socialize.bean;

/**
 * The platforms a link can be shared to, each with the name shown in the share panel.
 */
public enum SHARE_MEDIA {
    WEIXIN("WeChat"),
    WEIXIN_CIRCLE("WeChat Moments"),
    QQ("QQ"),
    QZONE("QZone");

    private final String mName;

    SHARE_MEDIA(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
