// Stand-in for vivo unified push's VUpsManager (not served): turnOnPush succeeds (code 0);
// registerToken hands back the PushClient reg id as the token, or code -1 without app id/key/secret.
package com.vivo.push.ups;

import android.content.Context;

import com.vivo.push.PushClient;

public class VUpsManager {

    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void turnOnPush(Context context, UPSTurnCallback callback) {
        PushClient.getInstance(context).turnOnPush(state -> callback.onResult(new CodeResult(state)));
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallback callback) {
        if (isEmpty(appId) || isEmpty(appKey) || isEmpty(appSecret)) {
            callback.onResult(new TokenResult(-1, null));
            return;
        }
        PushClient client = PushClient.getInstance(context);
        if (client.getRegId() == null) {
            client.turnOnPush(state -> { });
        }
        callback.onResult(new TokenResult(0, client.getRegId()));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
