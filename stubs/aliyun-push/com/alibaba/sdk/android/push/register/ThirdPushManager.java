// Stand-in for Aliyun push's ThirdPushManager (not served): keeps the vendor parsers registered.
package com.alibaba.sdk.android.push.register;

import java.util.ArrayList;
import java.util.List;

public final class ThirdPushManager {

    private static final List<Object> IMPLS = new ArrayList<>();

    private ThirdPushManager() {
    }

    public static synchronized void registerImpl(Object impl) {
        if (!IMPLS.contains(impl)) {
            IMPLS.add(impl);
        }
    }
}
