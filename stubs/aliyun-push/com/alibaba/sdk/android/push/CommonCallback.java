// Stand-in for Aliyun push's CommonCallback (com.aliyun.ams:alicloud-android-push, not served).
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
