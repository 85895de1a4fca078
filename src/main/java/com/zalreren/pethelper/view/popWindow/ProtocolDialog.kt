/*
 * Shows a centered agreement popup whose text links to the user agreement and privacy policy
 * pages, and whose two buttons report refusal or consent. onCreate sets the title from
 * isFirstInstall, builds the styled text with two clickable spans, and wires each button to
 * dismiss and then call negBlock or posBlock.
 */
package com.zalreren.pethelper.view.popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogProtocolCustomBinding
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.invoke

@SuppressLint("ViewConstructor")
class ProtocolDialog(
    context: Context,
    var isFirstInstall: Boolean,
    var posBlock: () -> Unit,
    var negBlock: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_protocol_custom

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val binding = DialogProtocolCustomBinding.bind(popupImplView)

        // When isFirstInstall is false the title announces updated agreements; otherwise it shows
        // the first-time title.
        binding.titleTv.text = if (isFirstInstall.not()) "用户协议及隐私协议更新" else "甜宠用户协议及隐私协议"

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans built
        // below.
        binding.contentTv.movementMethod = LinkMovementMethod.getInstance()
        TextUtil.getBuilder("")
            .append("　　在使用甜宠产品或服务前，请认真阅读并充分理解")
            .append("《甜宠用户协议》")
            .setForegroundColor(context.getCol(R.color.colorPrimary))
            .setClickSpan(object : ClickableSpan() {
                // Opens the shared web page route with a title and the user agreement URL taken
                // from ChannelOp.typeOf(3).
                override fun onClick(widget: View) {
                    //跳转协议页面
                    ARouter.getInstance()
                        .build("/common/web")
                        .withString("title", "甜宠用户协议")
                        .withString(
                            "protocolUrl",
                            ChannelOp.typeOf(3).USER_PROTOCOL
                        )
                        .navigation()
                }

                // Keeps the link colour set above but drops the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("、")
            .append("《甜宠隐私协议》")
            .setForegroundColor(context.getCol(R.color.colorPrimary))
            .setClickSpan(object : ClickableSpan() {
                // Same route as the user agreement link, with the privacy policy URL from the same
                // channel entry.
                override fun onClick(widget: View) {
                    //跳转协议页面
                    ARouter.getInstance()
                        .build("/common/web")
                        .withString("title", "甜宠隐私协议")
                        .withString(
                            "protocolUrl",
                            ChannelOp.typeOf(3).PRIVACY_PROTOCOL
                        )
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("的全部内容。")
            .into(binding.contentTv)

        //取消隐私
        binding.proNoAgreeTv.invoke {
            // Dismisses first, then runs the refusal callback; neither button does anything else
            // here.
            dismiss()
            negBlock()
        }

        //同意隐私
        binding.proAgreeTv.invoke {
            dismiss()
            posBlock()
        }
    }


}
