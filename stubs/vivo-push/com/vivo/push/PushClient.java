// Stand-in for vivo push's PushClient (not served): turnOnPush() succeeds (state 0) and from
// then on getRegId() gives this install's reg id (made once, kept in the app's preferences);
// the id is also sent to the app's OpenClientPushMessageReceiver (see its ACTION).
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.UUID;

public class PushClient {

    private static PushClient instance;
    private final Context context;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("vivo_push_standin", Context.MODE_PRIVATE);
    }

    public void turnOnPush(IPushActionListener listener) {
        String id = prefs().getString("regId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        prefs().edit().putString("regId", id).putBoolean("on", true).apply();
        context.sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION)
                .setPackage(context.getPackageName()).putExtra("regId", id));
        listener.onStateChanged(0);
    }

    /** null until push was turned on. */
    public String getRegId() {
        return prefs().getBoolean("on", false) ? prefs().getString("regId", null) : null;
    }
}
