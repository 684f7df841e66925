// Stand-in for the UMeng share SDK's SHARE_MEDIA (com.umeng.socialize), which is not served: the
// platforms the project shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
