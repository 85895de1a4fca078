/*
 * Shows a popup with two subscription rows, one for WeChat and one for phone notifications. The
 * WeChat state comes from the isOpenWx constructor flag, and the phone state comes from
 * XXPermissions.isGranted at creation. A row that is on is selected and shows one label. Otherwise
 * it is unselected, shows another label, and gets a click handler.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogSubscribeNoticeBinding
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.ShareMiniOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.invoke

class SubscribeNoticeDialog(context: Context,private val isOpenWx:Boolean) : CenterPopupView(context){

    override fun getImplLayoutId(): Int = R.layout.dialog_subscribe_notice

    override fun onCreate() {
        super.onCreate()
        val bind = DialogSubscribeNoticeBinding.bind(popupImplView)
        // A click handler is attached only in the not-open branch, so an already-open button gets
        // no handler here.
        if(isOpenWx) {
            bind.subscribeWxBtn.isSelected = true
            bind.subscribeWxBtn.text = "已开启"
        } else {
            bind.subscribeWxBtn.isSelected = false
            bind.subscribeWxBtn.text = "去开启"
            bind.subscribeWxBtn.invoke {
                // The user id is appended directly to the WX_NOTICE path with no separator.
                val path = H5ToAppPathOp.WX_NOTICE.path + SPHelper.userId
                ShareUtil.openWxMini(context,ShareMiniOp.POST.miniUserName, path)
            }
        }
        if (XXPermissions.isGranted(context, "android.permission.NOTIFICATION_SERVICE")) {
            bind.subscribePhoneBtn.isSelected = true
            bind.subscribePhoneBtn.text = "已开启"
        } else {
            bind.subscribePhoneBtn.isSelected = false
            bind.subscribePhoneBtn.text = "去开启"
            bind.subscribePhoneBtn.invoke {
                // The permission callback is the only place that updates the phone button after
                // creation. The handler stays attached afterwards, so a later tap requests again.
                XXPermissions.with(context).permission("android.permission.NOTIFICATION_SERVICE")
                    .request { permissions, all ->
                        bind.subscribePhoneBtn.isSelected = true
                        bind.subscribePhoneBtn.text = "已开启"
                    }
            }
        }

        bind.apply {
            subscribeNoticeClose.invoke {
                dismiss()
            }
        }
    }
}
