/*
 * Shows a centered XPopup dialog with a tip text and a single confirm button. The button runs the
 * caller's posBlock and then closes the popup.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogPayTipCustomBinding
import com.zalreren.pethelper.util.ext.invoke

class PayTipDialog(context: Context, private val tips: String, private val posBlock: () -> Unit) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_pay_tip_custom

    override fun onCreate() {
        super.onCreate()

        // Binds to popupImplView, the view XPopup inflates from getImplLayoutId, rather than
        // inflating a new layout.
        val binding = DialogPayTipCustomBinding.bind(popupImplView)

        binding.run {
            tipTv.text = tips

            confirmTv.invoke {
                posBlock.invoke()
                dismiss()
            }
        }

    }

}
