/*
 * Shows a centered authorization popup whose image, type, tips and agree text all come from the
 * constructor. Close only dismisses. Agree dismisses first and then runs posBlock, so the caller's
 * action starts after the popup has been told to close.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogWithdrawalAuthBinding
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.invoke

class WithdrawalAuthDialog(context: Context, private val authTypeDes : String, private val authTipsDes : String, private val authText : String, private val res : Int, private val posBlock : ()->Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdrawal_auth

    /**
     * Limits the popup to the screen width minus getDp2pxToInt(24).
     */
    override fun getMaxWidth(): Int = getScreenWidth() - getDp2pxToInt(24)

    override fun onCreate() {
        super.onCreate()
        val binding = DialogWithdrawalAuthBinding.bind(popupImplView)
        with(binding) {
            authBg.setImageResource(res)
            authType.text = authTypeDes
            authTips.text = authTipsDes
            authAgree.text = authText

            authClose.invoke { dismiss() }
            authAgree.invoke {
                dismiss()
                posBlock.invoke()
            }
        }
    }
}
