// Stand-in for TUIKit's IUIKitCallBack (com.tencent.imsdk:tuikit, not served).
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
