// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), which no registry serves. No Alipay
// app is reachable, so every authorisation answers not authorised: resultStatus "6001". A test may
// set nextResultStatus / nextAuthCode to have the next call answer authorised.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public static volatile String nextResultStatus = "6001";
    public static volatile String nextAuthCode = "";

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String status = nextResultStatus;
        String authCode = nextAuthCode;
        nextResultStatus = "6001";
        nextAuthCode = "";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "success=true&result_code=200&auth_code=" + authCode : "");
        result.put("memo", "9000".equals(status) ? "" : "用户取消授权");
        return result;
    }
}
