// Stand-in for the Tencent IM SDK's TIMManager (com.tencent.imsdk:imsdk, whose native part does
// not load on this host): logs the device's IM session in and out through BaseManager.
package com.tencent.imsdk;

import com.tencent.imsdk.manager.BaseManager;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        BaseManager.getInstance().login(identifier, userSig, callBack);
    }

    public void logout(TIMCallBack callBack) {
        BaseManager.getInstance().logout(callBack);
    }

    public String getLoginUser() {
        return BaseManager.getInstance().getLoginUser();
    }
}
