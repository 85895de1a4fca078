// Stand-in for Xiaomi push's MiPushClient (not served): registerPush makes this install's reg id
// (once, kept in the app's preferences) and sends the "register" result to the app's
// PushMessageReceiver: code 0 with the id, or code 70000001 without an app id/key.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.UUID;

public final class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        ArrayList<String> args = new ArrayList<>();
        long code = 70000001L;
        if (appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty()) {
            SharedPreferences sp = context.getSharedPreferences("mipush_standin", Context.MODE_PRIVATE);
            String id = sp.getString("regId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("regId", id).apply();
            }
            args.add(id);
            code = 0L;
        }
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra("command", "register").putStringArrayListExtra("arguments", args).putExtra("resultCode", code));
    }
}
