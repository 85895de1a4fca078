/*
 * Enables the send-code button on the find-password screen only for a mobile-format phone number.
 * Once a countdown timer exists, it also keeps the button disabled while that timer's run flag is
 * set.
 */
package com.zalreren.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.zalreren.common.databinding.ActivityFindPasswordBinding
import com.zalreren.pethelper.util.ext.isMobile
import com.zalreren.pethelper.util.ext.obtainText

class PhoneInputWatcher(private val binding: ActivityFindPasswordBinding, private val activity: FindPasswordActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Before the first code is sent countDownTime is null, so only the number is checked. This
     * only runs when the phone text changes.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.verifyTv.isEnabled =
            if (activity.countDownTime == null)
                isMobile(binding.loginPhoneEdit.obtainText())
            else
                isMobile(binding.loginPhoneEdit.obtainText()) && !activity.countDownTime!!.run
    }
}
