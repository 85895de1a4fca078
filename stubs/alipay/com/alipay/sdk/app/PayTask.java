// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. No Alipay
// app or server is reachable, so every payment answers unpaid: resultStatus "6001" (the user left
// the payment). A test may set nextResultStatus (e.g. "9000") to have the next payment answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The status the next payV2 answers; reset to unpaid after each call. */
    public static volatile String nextResultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers with resultStatus / result / memo, like the SDK. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextResultStatus;
        nextResultStatus = "6001";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
