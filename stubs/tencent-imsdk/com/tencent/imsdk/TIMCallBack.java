// Stand-in for the Tencent IM SDK's TIMCallBack (com.tencent.imsdk:imsdk, whose native part does
// not load on this host): the outcome of an IM call, given on the main thread.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
