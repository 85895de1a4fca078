// Stand-in for Aliyun push's GcmRegister (not served): there is no Google push channel on this
// machine, so registering does nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class GcmRegister {

    private GcmRegister() {
    }

    public static void register(Context context, String sendId, String applicationId) {
    }
}
