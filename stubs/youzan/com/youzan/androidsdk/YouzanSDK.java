// Stand-in for Youzan SDK's YouzanSDK (not served). There is no shop service here: yzlogin
// signs the app user in and hands back a shop cookie and open id made for that user (kept for
// the process); sync keeps the cookie the shop pages get; userLogout forgets both.
package com.youzan.androidsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class YouzanSDK {

    public static final String COOKIE_KEY = "yz_open_token";

    private static final Map<String, YouzanToken> TOKENS = new HashMap<>();
    private static YouzanToken current;

    private YouzanSDK() {
    }

    public static void yzlogin(String openUserId, String avatar, String extra, String nickName, String gender,
                               YzLoginCallback callback) {
        if (openUserId == null || openUserId.isEmpty()) {
            callback.onFail("open user id is empty");
            return;
        }
        YouzanToken token;
        synchronized (YouzanSDK.class) {
            token = TOKENS.get(openUserId);
            if (token == null) {
                token = new YouzanToken();
                token.setCookieKey(COOKIE_KEY);
                token.setCookieValue(UUID.randomUUID().toString().replace("-", ""));
                token.setYzOpenId(UUID.nameUUIDFromBytes(openUserId.getBytes()).toString().replace("-", ""));
                TOKENS.put(openUserId, token);
            }
            current = token;
        }
        callback.onSuccess(token);
    }

    public static synchronized void sync(Context context, YouzanToken token) {
        current = token;
    }

    public static synchronized void userLogout(Context context) {
        current = null;
    }

    /** The shop cookie in force, or null when logged out. */
    public static synchronized YouzanToken currentToken() {
        return current;
    }
}
