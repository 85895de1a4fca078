// Stand-in for the Tencent IM SDK's BaseManager (com.tencent.imsdk:imsdk, whose native part does
// not load on this host): the device's IM session. There is no IM service here: a login with a
// user id and a non-empty signature (the app's server issues it at v1/im/sign) succeeds and
// holds until logout. Callbacks come on the main thread.
package com.tencent.imsdk.manager;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMCallBack;

public class BaseManager {

    private static final BaseManager INSTANCE = new BaseManager();

    private volatile String loginUser;

    public static BaseManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        boolean signed = identifier != null && !identifier.isEmpty() && userSig != null && !userSig.isEmpty();
        if (signed) {
            loginUser = identifier;
        }
        reply(callBack, signed ? 0 : 6017, "user id or signature is empty");
    }

    public void logout(TIMCallBack callBack) {
        boolean wasIn = loginUser != null;
        loginUser = null;
        reply(callBack, wasIn ? 0 : 6014, "not logged in");
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public boolean isLogined() {
        return loginUser != null;
    }

    private static void reply(TIMCallBack callBack, int code, String desc) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 0) {
                callBack.onSuccess();
            } else {
                callBack.onError(code, desc);
            }
        });
    }
}
