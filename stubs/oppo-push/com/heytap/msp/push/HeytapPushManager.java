// Stand-in for OPPO (HeyTap) push's HeytapPushManager (not served): register() hands back this
// install's register id (made once, kept in the app's preferences) through onRegister(0, id);
// without init() or without an app key/secret it reports onError, as the real service would.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public final class HeytapPushManager {

    private static Context context;

    private HeytapPushManager() {
    }

    public static void init(Context ctx, boolean debug) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void register(Context ctx, String appKey, String appSecret, ICallBackResultService callback) {
        if (context == null) {
            callback.onError(-1, "HeytapPushManager.init was not called");
            return;
        }
        if (appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
            callback.onError(-2, "appKey or appSecret is empty");
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("heytap_push_standin", Context.MODE_PRIVATE);
        String id = sp.getString("registerId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("registerId", id).apply();
        }
        callback.onRegister(0, id);
    }

    /** The system asks the user; there is no prompt to show here. */
    public static void requestNotificationPermission() {
    }
}
