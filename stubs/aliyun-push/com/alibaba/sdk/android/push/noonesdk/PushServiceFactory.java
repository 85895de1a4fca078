// Stand-in for Aliyun push's PushServiceFactory (not served).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {

    private static CloudPushService service = new CloudPushService(null);

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        service = new CloudPushService(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
