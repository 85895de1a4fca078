/*
 * Shows a centered XPopup permission notice: the agree control dismisses it and then runs
 * posBlock, while the close control only dismisses it.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.databinding.DialogNoticePermissionBinding
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.invoke

/**
 * 权限提醒弹窗
 */
class NoticePermissionDialog(context: Context,private val posBlock:()->Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = com.zalreren.base.R.layout.dialog_notice_permission

    /**
     * Width is bounded by the screen width less a fixed margin from getDp2pxToInt, so the popup
     * never spans edge to edge.
     */
    override fun getMaxWidth(): Int {
        return getScreenWidth() - 24.getDp2pxToInt()
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view XPopup inflated from getImplLayoutId, so bind attaches to it
        // instead of inflating again.
        val binding = DialogNoticePermissionBinding.bind(popupImplView)
        binding.noticePermissionClose.invoke {
            dismiss()
        }
        binding.permissionAgree.invoke {
            dismiss()
            posBlock.invoke()
        }
    }
}
