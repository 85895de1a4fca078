// Stand-in for the Tencent IM SDK's V2TIMCallback (com.tencent.imsdk:imsdk): the outcome of an IM
// call, given on the main thread.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onError(int code, String desc);

    void onSuccess();
}
