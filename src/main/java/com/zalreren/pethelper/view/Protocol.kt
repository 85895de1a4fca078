/*
 * Shows a centered consent popup. Its text invites the reader to go through a user agreement and a
 * privacy agreement, and each title is a tappable link. Its two buttons run callbacks supplied by
 * the caller. onCreate builds the text with a chained TextUtil builder, where a color and a click
 * span are chained right after each agreement title. It then wires each button to run its callback
 * and close the popup.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import kotlinx.android.synthetic.main.dialog_protocol_custom.view.*

class Protocol(context: Context, var posBlock: () -> Unit, var negBlock: () -> Unit) :
    CenterPopupView(context) {


    override fun getImplLayoutId() = R.layout.dialog_protocol_custom

    override fun onCreate() {
        super.onCreate()
        // Without LinkMovementMethod the TextView never passes taps to its ClickableSpans, so both
        // agreement titles would not respond.
        tv.movementMethod = LinkMovementMethod.getInstance()
        TextUtil.getBuilder("")
            .append("　　在使用甜宠产品或服务前，请认真阅读并充分理解").append("《甜宠用户协议》")
            .setForegroundColor(context.getCol(R.color.colorPrimary))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The agreement URL is read from SPHelper when the link is tapped, not when
                    // the popup is built, so it uses whatever tip is stored at that moment.
                    ARouter.getInstance().build("/common/web")
                        .withString("title", "甜宠用户协议")
                        .withString("protocolUrl", SPHelper.getTip(TipsConstants.USER_PROTOCOL)).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // This does not call super, so the default link color is not applied and the
                    // builder's colorPrimary foreground stays; only the underline is turned off.
                    ds.isUnderlineText = false
                }
            })
            .append("、").append("《甜宠隐私协议》").setForegroundColor(context.getCol(R.color.colorPrimary))
            .setClickSpan(object : ClickableSpan() {
                // Opens the same web route as the user agreement, but with the privacy title and
                // the PRIVACY_PROTOCOL tip.
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/common/web")
                        .withString("title", "甜宠隐私协议")
                        .withString("protocolUrl", SPHelper.getTip(TipsConstants.PRIVACY_PROTOCOL))
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("的全部内容。")
            .into(tv)
        // The callback runs before dismiss, so it executes while the popup is still showing.
        leftTv.setOnClickListener {
            negBlock.invoke()
            dismiss()
        }
        rightTv.setOnClickListener {
            posBlock.invoke()
            dismiss()
        }


    }
}
