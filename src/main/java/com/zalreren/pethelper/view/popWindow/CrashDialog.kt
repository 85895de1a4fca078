/*
 * A centred popup whose layout comes from getImplLayoutId; once created, the inflated content is
 * bound to show the crash text, and the copy button puts the full text on the clipboard and
 * confirms with a toast.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogCrashBinding
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast

/**
 * 崩溃详情弹窗：显示崩溃信息，可复制。
 */
class CrashDialog(context: Context, private val crashMessage: String) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_crash

    override fun onCreate() {
        super.onCreate()
        DialogCrashBinding.bind(popupImplView).run {
            messageView.text = crashMessage
            copyView.invoke {
                ClipboardUtil.copyText(context, crashMessage)
                toast("复制成功")
            }
        }
    }
}
