// Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk:imsdk): the entry to the
// offline-push manager.
package com.tencent.imsdk.v2;

public class V2TIMManager {

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return V2TIMOfflinePushManager.INSTANCE;
    }
}
