/*
 * Centered popup about rewards. The back icon closes it. Confirm, guarded by loginOperate, routes
 * to the badge list for the stored user id and then closes.
 */
package com.zalreren.pethelper.view.popWindow

import android.annotation.SuppressLint
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogRewardExplainCustomBinding
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.loginOperate

@SuppressLint("ViewConstructor")
class RewardExplainDialog(context: Context) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_reward_explain_custom

    override fun onCreate() {
        super.onCreate()
        val binding = DialogRewardExplainCustomBinding.bind(popupImplView)
        binding.backIv.invoke {
            dismiss()
        }
        binding.confirmTv.invoke {
            // Navigation and dismiss both sit inside the loginOperate block. If that block is not
            // invoked, the popup stays open and nothing is routed.
            loginOperate {
                ARouter.getInstance()
                    .build("/information/badgeList")
                    .withString("userId", SPHelper.getUserId())
                    .navigation()
                dismiss()
            }
        }
    }
}
