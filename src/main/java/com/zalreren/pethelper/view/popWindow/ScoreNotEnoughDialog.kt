/*
 * Shows a centered popup telling the user they lack enough points, with a hint sentence and a
 * button that leads to the sign route. The hint is built from three segments, each followed by a
 * colour call. The button's navigation is wrapped in loginOperate.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogScoreNotEnoughBinding
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.loginOperate

class ScoreNotEnoughDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_score_not_enough

    override fun onCreate() {
        super.onCreate()
        DialogScoreNotEnoughBinding.bind(this.popupImplView).apply {
            // Only the middle phrase is paired with colorPrimary; the text before and after it
            // uses primary_text.
            TextUtil.getBuilder("")
                .append("点击下方“")
                .setForegroundColor(context.getCol(R.color.primary_text))
                .append("获取甜豆")
                .setForegroundColor(context.getCol(R.color.colorPrimary))
                .append("”进行抽奖")
                .setForegroundColor(context.getCol(R.color.primary_text))
                .into(notEnoughTip)

            notEnoughGo.invoke {
                // Navigation runs only inside loginOperate's block, so whether and when it happens
                // is decided by that helper. The dialog is not dismissed afterwards.
                loginOperate {
                    ARouter.getInstance().build("/common/sign").navigation()
                }
            }
        }
    }
}
