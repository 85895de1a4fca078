// Stand-in for TUIKit (com.tencent.imsdk:tuikit, not served). There is no IM service here:
// login succeeds for a user id with a non-empty signature once init() ran, and the chats are
// the ones kept on this device (ConversationManagerKit); unInit() logs out.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public final class TUIKit {

    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static Context appContext;
    private static String loginUser;

    private TUIKit() {
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static synchronized void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callback) {
        synchronized (TUIKit.class) {
            if (appContext == null) {
                callback.onError("TUIKit", 6013, "TUIKit.init was not called");
                return;
            }
            if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
                callback.onError("TUIKit", 6017, "user id or signature is empty");
                return;
            }
            loginUser = userId;
        }
        callback.onSuccess(null);
    }

    public static synchronized void unInit() {
        loginUser = null;
    }

    /** The logged-in user, or null. */
    public static synchronized String getLoginUser() {
        return loginUser;
    }
}
