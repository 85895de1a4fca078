// Stand-in for Umeng share's PlatformConfig (not served): the app id/key of each platform; a
// platform without one cannot share or sign in (ShareAction / UMShareAPI check it).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public final class PlatformConfig {

    private static final Map<SHARE_MEDIA, String> APP_IDS = new EnumMap<>(SHARE_MEDIA.class);
    private static final Map<SHARE_MEDIA, String> FILE_PROVIDERS = new EnumMap<>(SHARE_MEDIA.class);

    private PlatformConfig() {
    }

    public static synchronized void setWeixin(String appId, String appSecret) {
        APP_IDS.put(SHARE_MEDIA.WEIXIN, appId);
        APP_IDS.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
    }

    public static synchronized void setWXFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.WEIXIN, authority);
        FILE_PROVIDERS.put(SHARE_MEDIA.WEIXIN_CIRCLE, authority);
    }

    /**
     * The secret and the redirect url are ignored in this stub, which keeps only the key. Umeng's
     * PlatformConfig stores all three for Weibo.
     */
    public static synchronized void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        APP_IDS.put(SHARE_MEDIA.SINA, appKey);
    }

    public static synchronized void setSinaFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.SINA, authority);
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        APP_IDS.put(SHARE_MEDIA.QQ, appId);
        APP_IDS.put(SHARE_MEDIA.QZONE, appId);
    }

    public static synchronized void setQQFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.QQ, authority);
        FILE_PROVIDERS.put(SHARE_MEDIA.QZONE, authority);
    }

    static synchronized boolean isConfigured(SHARE_MEDIA platform) {
        String id = APP_IDS.get(platform);
        return id != null && !id.isEmpty();
    }
}
