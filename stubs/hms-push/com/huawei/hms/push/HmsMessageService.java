// Stand-in for Huawei HMS push's HmsMessageService (not served). With no HMS channel here, a
// message arrives as a start intent with the extra "data" (-> onMessageReceived) or "token"
// (-> onNewToken).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getStringExtra("token") != null) {
                onNewToken(intent.getStringExtra("token"));
            }
            if (intent.getStringExtra("data") != null) {
                onMessageReceived(new RemoteMessage(intent.getStringExtra("data")));
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }
}
