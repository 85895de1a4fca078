/*
 * Shows a centered popup for entering an SMS verification code sent to the stored user phone, and
 * leaves sending and confirming to the two caller blocks. The send button passes its own TextView
 * to sendSMSBlock, so the caller can change that view. Confirm passes the entered text to
 * confirmBlock and then closes the popup.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogVaildCodeCustomBinding
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.hindPhoneNumber
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText

class ValidCodeDialog(context: Context, private val sendSMSBlock: (TextView) -> Unit, private val confirmBlock: (String) -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_vaild_code_custom
    override fun onCreate() {
        super.onCreate()
        val binding = DialogVaildCodeCustomBinding.bind(popupImplView)
        binding.tipsTv.text = "短信验证码将发送至绑定手机\n${SPHelper.userPhone.hindPhoneNumber()}"

        with(binding) {
            this.verifyTv.invoke { sendSMSBlock(this.verifyTv) }
            this.closeIv.invoke { dismiss() }
            // confirmBlock runs before dismiss, so the caller gets the code while the popup is
            // still showing.
            this.confirmTv.invoke {
                confirmBlock(this.verifyEt.obtainText())
                dismiss()
            }
            verifyEt.addTextChangedListener(object :TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The enabled state changes only after an edit, so until the first keystroke
                // confirm keeps whatever state the layout gives it.
                override fun afterTextChanged(s: Editable?) {
                    // confirm is only enabled once a 6-character code is entered
                    confirmTv.isEnabled = !verifyEt.obtainText().isNullOrBlank() && verifyEt.obtainText().length == 6
                }

            })
        }

    }


}
