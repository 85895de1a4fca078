// Stand-in for Aliyun push's MessageReceiver (not served). With no push channel here, a push
// arrives as a broadcast of ACTION with the extra "type" (TYPE_*), "title", "summary"/"content",
// "messageId" and "extraMap" (a JSON object); onReceive hands it to the matching method.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_OPENED = "opened";
    public static final String TYPE_CLICKED_NO_ACTION = "clickedWithNoAction";
    public static final String TYPE_REMOVED = "removed";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        String title = orEmpty(intent.getStringExtra("title"));
        String summary = orEmpty(intent.getStringExtra("summary"));
        String extra = intent.getStringExtra("extraMap") != null ? intent.getStringExtra("extraMap") : "{}";
        String type = orEmpty(intent.getStringExtra("type"));
        switch (type) {
            case TYPE_MESSAGE:
                onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title,
                        orEmpty(intent.getStringExtra("content"))));
                break;
            case TYPE_NOTIFICATION:
                onNotification(context, title, summary, toMap(extra));
                break;
            case TYPE_OPENED:
                onNotificationOpened(context, title, summary, extra);
                break;
            case TYPE_CLICKED_NO_ACTION:
                onNotificationClickedWithNoAction(context, title, summary, extra);
                break;
            case TYPE_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra("messageId"));
                break;
            default:
                break;
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, o.optString(k));
            }
        } catch (JSONException ignored) {
            // not a JSON object: no extras
        }
        return map;
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    public void onMessage(Context context, CPushMessage message) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    /**
     * No broadcast type leads here, so this stub never calls this method; the SDK calls it when a
     * notification reaches the app while it is in the foreground and the push was set not to show
     * there.
     */
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                            int openType, String openActivity, String openUrl) {
    }

    public void onNotificationRemoved(Context context, String messageId) {
    }
}
