/*
 * Opens a url through the Kepler SDK's web view service and sends its status callbacks to an
 * IUnionOperatorInterface. Each status is posted to a lazily created Handler. Status 1 shows the
 * dialog; any other status clears the stored task and dismisses the dialog.
 */
package com.zalreren.pethelper.util.union

import android.content.Context
import android.os.Handler

import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KelperTask
import com.kepler.jd.sdk.bean.KeplerAttachParameter


/**
 * 京东跳转联盟
 */
class JDUnion(unionOperatorInterface: IUnionOperatorInterface) : IUnionInterface{

    /**
     * Holds the task returned by the latest jump; any status other than 1 clears it.
     */
    private var mKelperTask: KelperTask? = null

    private val mHandler: Handler by lazy { Handler() }

    // 京东参数
    private var mKeplerAttachParameter: KeplerAttachParameter = KeplerAttachParameter()

    // 京东打开回调
    private var mOpenAppAction = OpenAppAction { status, _ ->
        mHandler.post { when {
            // 开始打开
            status == 1 -> {
                unionOperatorInterface.showDialog()
            }
            else -> {
                mKelperTask = null
                unionOperatorInterface.dismiss()

            }
        }
            // Runs after the dismiss branch, so status 3 first dismisses the dialog and then shows
            // its message; statuses not listed here only dismiss.
            when (status) {
                // 未安装京东
                3 -> {
                    unionOperatorInterface.showMsg("您未安装京东app")
                }
                // 网络异常
                -1100 -> {
                    unionOperatorInterface.showMsg("网络异常，请检查网络")
                }
                // 唤起协议异常
                2 -> {
                    unionOperatorInterface.showMsg("唤起协议异常")
                }
                // url不在白名单
                4 -> {
                    unionOperatorInterface.showMsg("url不在白名单")
                }
            }


        }
    }

    override fun jump(url: String,context: Context) {
        mKelperTask = KeplerApiManager.getWebViewService()
            .openAppWebViewPage(context, url, mKeplerAttachParameter, mOpenAppAction)

    }
}
