// Stand-in for Huawei HMS push's HmsMessaging (not served): with no HMS channel here, turning
// push on succeeds at once and changes nothing else.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {

    private static HmsMessaging instance;

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public Task<Void> turnOnPush() {
        return new Task<>(null, null);
    }
}
