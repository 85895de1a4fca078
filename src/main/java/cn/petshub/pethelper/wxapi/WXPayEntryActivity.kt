/*
 * Receives WeChat Pay result intents, both when the activity is created and when one is
 * redelivered to a running instance, and passes them to the API object held by the WXPay
 * singleton. That API calls back onResp, which forwards pay results to WXPay with their error code
 * and string and then closes the activity.
 */
package cn.petshub.pethelper.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.zalreren.pethelper.pay.wxpay.WXPay

/**
 * 微信支付结果回调页（微信按 <applicationId>.wxapi.WXPayEntryActivity 打开），把结果交给 WXPay。
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val api = WXPay.getInstance().getWXApi()
        // If WXPay has no API object or the intent is not one it handles, no callback will follow,
        // so the activity closes here.
        if (api == null || !api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPay.getInstance().onResp(resp.errCode, resp.errStr)
        }
        finish()
    }
}
