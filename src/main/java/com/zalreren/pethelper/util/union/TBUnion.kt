/*
 * Opens a url in the Taobao app through the Baichuan trade SDK when the com.taobao.taobao package
 * is installed, and shows a toast otherwise. The operator's dialog is shown just before
 * AlibcTrade.openByUrl. Both callbacks dismiss it, and the failure callback also passes its
 * message to showMsg.
 */
package com.zalreren.pethelper.util.union

import android.content.Context

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback
import com.alibaba.alibcprotocol.param.AlibcDegradeType
import com.alibaba.alibcprotocol.param.AlibcShowParams
import com.alibaba.alibcprotocol.param.AlibcTaokeParams
import com.alibaba.alibcprotocol.param.OpenType
import com.baichuan.nb_trade.AlibcTrade
import com.zalreren.pethelper.util.ext.isInstalledPackage
import com.zalreren.pethelper.util.ext.toast

/**
 * 淘宝联盟
 */
class TBUnion (val unionOperatorInterface: IUnionOperatorInterface) : IUnionInterface{

    override fun jump(url: String, context: Context) {
        if (isInstalledPackage("com.taobao.taobao")){
            // 设置页面打开方式
            val showParams = AlibcShowParams()
            // Native open type with no degrade type set, and backUrl as the scheme to return to.
            showParams.openType = OpenType.Native
            showParams.degradeType = AlibcDegradeType.NONE
            showParams.backUrl = "alisdk://"
            val alibcTaokeParams = AlibcTaokeParams("YOUR_TAOKE_PID", "", "")
            // The dialog is shown before openByUrl, so it is already open whenever a callback
            // arrives to dismiss it.
            unionOperatorInterface.showDialog()
            AlibcTrade.openByUrl(
                context, url, showParams, alibcTaokeParams, null, object : AlibcTradeCallback {
                    override fun onSuccess(code: Int) {
                        unionOperatorInterface.dismiss()
                    }

                    override fun onFailure(code: Int, msg: String) {
                        unionOperatorInterface.dismiss()
                        unionOperatorInterface.showMsg(msg)
                    }
                })
        }else{
            "淘宝尚未安装".toast()
        }
    }
}
