package com.zalreren.common;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the served IM SDK's session calls, whose native library does not load under
 * Robolectric: there is no IM session on this host, so logout reports the SDK's "not initialised";
 * the offline-push token handed to IM is kept (lastToken) and reported accepted. One shadow for the
 * IM manager, as its singleton keeps the shadow it was first made with.
 */
@Implements(TIMManager.class)
public class ShadowTIMManager {

    public static volatile String lastToken;

    @Implementation
    protected void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        lastToken = token.getToken();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    @Implementation
    protected void logout(TIMCallBack callBack) {
        callBack.onError(6013, "sdk not init");
    }
}
