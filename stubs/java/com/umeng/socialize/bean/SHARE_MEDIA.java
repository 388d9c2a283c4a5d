// Stand-in for the Umeng share SDK (not served): the share and sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    DOUBAN, WEIXIN, QQ, SINA
}
