/*
 * Enables the get-code button only when the phone field holds a valid mobile number and no
 * countdown is running. It is attached to the phone field and reads the activity's current timer
 * on each text change.
 */
package com.zalreren.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.zalreren.common.databinding.ActivityBindPhoneBinding
import com.zalreren.pethelper.util.ext.isMobile
import com.zalreren.pethelper.util.ext.obtainText

class PhoneTextWatcher(
    private val binding: ActivityBindPhoneBinding,
    private val activity: BindPhoneActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


    /**
     * 当EditText文本内容发生变化时，即会回调(设置是否能够点击)
     */
    override fun afterTextChanged(s: Editable?) {
        // Before the first send the timer is null, so the number's validity alone decides; after
        // that, the button stays off while run is true.
        binding.verifyTv.isEnabled = if (activity.countDownTimeOf() == null) {
            //没有验证码倒计时
            isMobile(binding.loginPhoneEdit.obtainText())
        } else {
            //有验证码倒计时
            isMobile(binding.loginPhoneEdit.obtainText()) && !activity.countDownTimeOf()!!.run
        }
    }
}
