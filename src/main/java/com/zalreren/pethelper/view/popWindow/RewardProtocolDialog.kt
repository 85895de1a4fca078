/*
 * Shows a centered popup asking the user to read a reward agreement before using a reward feature.
 * The body text is built with a tappable agreement title that opens an in-app web page. The left
 * and right buttons run the caller's negative or positive callback and then close the dialog, so
 * the caller learns the choice only through those two lambdas.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogRewardProtocolCustomBinding
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.invoke

class RewardProtocolDialog(context: Context, private val posBlock: () -> Unit, private val negBlock: () -> Unit) :
    CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_reward_protocol_custom

    override fun onCreate() {
        super.onCreate()
        val mBinding = DialogRewardProtocolCustomBinding.bind(this.popupImplView).apply {

            //设置内容，其含有可点击字样“赞赏协议”并跳转到协议页
            contentTv.movementMethod = LinkMovementMethod.getInstance()
            // The two leading U+3000 ideographic spaces indent the paragraph. The agreement title
            // is the only segment given the primary colour and a click span.
            TextUtil.getBuilder("").append("\u3000\u3000在使用甜宠赞赏功能前，请认真阅读并充分理解")
                .append("《赞赏协议》")
                .setForegroundColor(context.getCol(R.color.colorPrimary))
                .setClickSpan(object : ClickableSpan() {
                    // The agreement URL is read from SPHelper at tap time rather than when the
                    // dialog opens, so the latest stored value is used.
                    override fun onClick(widget: View) {
                        ARouter.getInstance()
                            .build("/common/web")
                            .withString("title", "赞赏协议")
                            .withString("protocolUrl", SPHelper.getTip(TipsConstants.REWARD_RULE))
                            .navigation()
                    }

                    // super is not called, so ClickableSpan's default link styling is skipped and
                    // the text is not underlined.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }
                ).append("的全部内容。")
                .into(contentTv)

            // The callback runs before dismiss().
            leftTv.invoke {
                negBlock.invoke()
                dismiss()
            }

            rightTv.invoke {
                posBlock.invoke()
                dismiss()
            }
        }
    }

}
