package com.zalreren.main;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the served IM SDK's offline-push token call, whose native library does not load
 * under Robolectric: it keeps the last token handed to IM and reports success.
 */
@Implements(TIMManager.class)
public class ShadowTIMPushToken {

    static volatile String lastToken;

    @Implementation
    protected void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        lastToken = token.getToken();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
