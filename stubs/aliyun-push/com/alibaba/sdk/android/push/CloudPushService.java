// Stand-in for Aliyun push's CloudPushService (not served): register() hands back this
// install's device id (made once, kept in the app's preferences); nothing leaves the machine.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {

    private final Context context;

    public CloudPushService(Context context) {
        this.context = context;
    }

    public void register(Context ctx, CommonCallback callback) {
        if (context == null) {
            callback.onFailed("NOT_INIT", "PushServiceFactory.init was not called");
            return;
        }
        callback.onSuccess(getDeviceId());
    }

    public String getDeviceId() {
        SharedPreferences sp = context.getSharedPreferences("aliyun_push_standin", Context.MODE_PRIVATE);
        String id = sp.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("deviceId", id).apply();
        }
        return id;
    }
}
