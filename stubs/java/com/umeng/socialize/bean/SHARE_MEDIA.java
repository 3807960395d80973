// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA: the share/login
// platforms. The SDK itself is not available here (see UMShareAPI).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE,
    EMAIL,
    SMS,
    EVERNOTE,
    FACEBOOK,
    DINGTALK
}
