package com.zalreren.common;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the served IM SDK's session calls, whose native library does not load under
 * Robolectric: there is no IM session on this host, so logout reports the SDK's "not initialised".
 */
@Implements(TIMManager.class)
public class ShadowTIMManager {

    @Implementation
    protected void logout(TIMCallBack callBack) {
        callBack.onError(6013, "sdk not init");
    }
}
