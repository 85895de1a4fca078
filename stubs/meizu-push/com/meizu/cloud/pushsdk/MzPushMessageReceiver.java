// Stand-in for Meizu push's MzPushMessageReceiver (not served). It takes broadcasts of ACTION:
// the extra "pushId" goes to onRegisterStatus, "clickedContent" to onNotificationClicked,
// "arrivedContent" to onNotificationArrived.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.meizu.cloud.pushsdk.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only registration, arrival and click are dispatched here. The unregister, push-switch,
        // tag and alias callbacks are never invoked by this stub, whereas the Meizu SDK also
        // delivers those results to this receiver.
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        if (intent.hasExtra("pushId")) {
            onRegisterStatus(context, new RegisterStatus(intent.getStringExtra("pushId")));
        }
        if (intent.hasExtra("arrivedContent")) {
            onNotificationArrived(context, new MzPushMessage(intent.getStringExtra("arrivedContent")));
        }
        if (intent.hasExtra("clickedContent")) {
            onNotificationClicked(context, new MzPushMessage(intent.getStringExtra("clickedContent")));
        }
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onPushStatus(Context context, PushSwitchStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);
}
