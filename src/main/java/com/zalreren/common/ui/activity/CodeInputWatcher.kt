package com.zalreren.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.zalreren.common.databinding.ActivityFindPasswordBinding
import com.zalreren.pethelper.util.ext.isMobile
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText

class CodeInputWatcher(private val binding: ActivityFindPasswordBinding): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Enabled only for a code of exactly 6 characters plus a valid mobile number. This is checked
     * when either the code field or the phone field changes.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.confirmBtn.isEnabled = !binding.verifyEt.obtainText().isNullOrBlank()
                && binding.verifyEt.obtainText().length == 6
                && isMobile(binding.loginPhoneEdit.obtainText())
    }

}
