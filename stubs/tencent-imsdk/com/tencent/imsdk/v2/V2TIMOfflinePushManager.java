// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager (com.tencent.imsdk:imsdk, whose
// native part does not load on this host): keeps the vendor push token handed to IM on this
// device (there is no IM service to send it to); getOfflinePushConfig tells what was handed in.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMOfflinePushManager {

    static final V2TIMOfflinePushManager INSTANCE = new V2TIMOfflinePushManager();

    private volatile V2TIMOfflinePushConfig config;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    /** The last config handed in, or null. */
    public V2TIMOfflinePushConfig getOfflinePushConfig() {
        return config;
    }
}
