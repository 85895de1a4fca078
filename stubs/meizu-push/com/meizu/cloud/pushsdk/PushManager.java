// Stand-in for Meizu push's PushManager (not served): register() makes this install's push id
// (once, kept in the app's preferences) and sends it to the app's MzPushMessageReceiver; without
// an app id/key nothing is registered.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushManager {

    private PushManager() {
    }

    public static void register(Context context, String appId, String appKey) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("meizu_push_standin", Context.MODE_PRIVATE);
        String id = sp.getString("pushId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("pushId", id).apply();
        }
        context.sendBroadcast(new Intent(MzPushMessageReceiver.ACTION)
                .setPackage(context.getPackageName()).putExtra("pushId", id));
    }
}
