// Stand-in for Xiaomi push's PushMessageReceiver (not served). It takes broadcasts of ACTION:
// the extra "command" (with "arguments" and "resultCode") goes to onReceiveRegisterResult,
// "arrivedContent", "clickedContent" and "passThroughContent" to the matching message methods.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.xiaomi.mipush.sdk.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        // Every command, not only "register", goes to onReceiveRegisterResult in this stub;
        // Xiaomi's SDK passes register results there and all command results to onCommandResult,
        // which this stub lacks.
        if (intent.hasExtra("command")) {
            List<String> args = intent.getStringArrayListExtra("arguments");
            onReceiveRegisterResult(context, new MiPushCommandMessage(intent.getStringExtra("command"),
                    args != null ? args : new ArrayList<>(), intent.getLongExtra("resultCode", 0L)));
        }
        if (intent.hasExtra("arrivedContent")) {
            onNotificationMessageArrived(context, new MiPushMessage(intent.getStringExtra("arrivedContent")));
        }
        if (intent.hasExtra("clickedContent")) {
            onNotificationMessageClicked(context, new MiPushMessage(intent.getStringExtra("clickedContent")));
        }
        if (intent.hasExtra("passThroughContent")) {
            onReceivePassThroughMessage(context, new MiPushMessage(intent.getStringExtra("passThroughContent")));
        }
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
