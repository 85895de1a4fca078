// Stand-in for TUIKit (com.tencent.imsdk:tuikit, not served). Once init() ran, login goes to the
// IM SDK (TIMManager), which holds the session; the chats are the ones kept on this device
// (ConversationManagerKit); unInit() logs out.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public final class TUIKit {

    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static Context appContext;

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
        }
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    public static void unInit() {
        TIMManager.getInstance().logout(null);
    }

    /** The logged-in user, or null. */
    public static String getLoginUser() {
        return TIMManager.getInstance().getLoginUser();
    }
}
