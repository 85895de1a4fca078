package com.zalreren.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.zalreren.common.databinding.ActivityBindPhoneBinding
import com.zalreren.pethelper.util.ext.isMobile
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText

class SubmitButtonWatcher(
    private val binding: ActivityBindPhoneBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


    /**
     * 当EditText文本内容发生变化时，即会回调(设置是否能够点击)
     */
    override fun afterTextChanged(s: Editable?) {
        // Runs on code and phone edits. The blank check rejects six spaces; "123456" with a valid
        // mobile enables it.
        binding.loginBtn.isEnabled = !binding.verifyEt.obtainText().isNullOrBlank() &&
                binding.verifyEt.obtainText().length == 6 &&
                isMobile(binding.loginPhoneEdit.obtainText())
    }
}
