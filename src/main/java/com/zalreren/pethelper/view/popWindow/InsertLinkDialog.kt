/*
 * Centered popup that collects a link text and a link address, checks them and hands them to the
 * confirm callback. Cancel just closes it. Confirm keeps it open with a toast until both fields
 * are filled and the address passes RegUtil.isURL.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogInsertLinkBinding
import com.zalreren.pethelper.util.RegUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast

/**
 * 插入链接
 */
class InsertLinkDialog constructor(context: Context,
                                   val confirm: (String, String) -> Unit
                                   ) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_insert_link
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogInsertLinkBinding.bind(popupImplView)
        binding.linkCancelTv.invoke {
            dismiss()
        }
        // Checks run in a fixed order (empty address, empty text, then URL format), so only the
        // first failure is reported.
        binding.linkConfirmTv.invoke {
            if (binding.insertLinkEt.obtainText().isNullOrBlank()){
                toast("请输入链接地址")
                return@invoke
            }
            if (binding.insertLinkTitleEt.obtainText().isNullOrBlank()){
                toast("请输入链接文本")
                return@invoke
            }
            if (!RegUtil.isURL(binding.insertLinkEt.obtainText())) {
                toast("请正确输入链接地址")
                return@invoke
            }
            // The callback receives the text first and the address second.
            confirm(binding.insertLinkTitleEt.obtainText(),binding.insertLinkEt.obtainText())
            dismiss()
        }
    }

}
