/*
 * Lets the user change their phone number in two server steps. First an SMS code is requested for
 * the typed number. Then the number and code are validated, and only after that succeeds is the
 * update sent. Two text watchers keep the send-code and submit buttons enabled only while the
 * input is well formed, and the send-code button also stays off while the countdown runs. The
 * observers in startObserve drive the rest of the flow. Every observer except the validation one
 * closes the loading dialog opened by a click, so the dialog stays up across validation and
 * update.
 */
package com.zalreren.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityModifyPhoneBinding
import com.zalreren.common.vm.LoginViewModel
import com.zalreren.common.vm.sendSmsCode
import com.zalreren.common.vm.validatePhone
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.SmsTypeOp
import com.zalreren.pethelper.op.ValidTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isMobile
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.CountDownTime

@Route(path = "/common/modifyPhone")
class ModifyPhoneActivity : BaseActivity<ActivityModifyPhoneBinding, LoginViewModel>() {

    /**
     * Created on the first code-sent event and reused after that. Until then it is null, which
     * PhoneWatcher treats as no countdown running.
     */
    private var countDownTime: CountDownTime? = null

    class PhoneWatcher(private val binding: ActivityModifyPhoneBinding, private val activity: ModifyPhoneActivity) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The send-code button is enabled only when the number passes isMobile and, once a
            // countdown exists, its run flag is false.
            binding.verifyTv.isEnabled = if (activity.countDownTime == null) {
                isMobile(binding.loginPhoneEdit.obtainText())
            } else {
                isMobile(binding.loginPhoneEdit.obtainText()) && !activity.countDownTime!!.run
            }

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    class VerifyCodeWatcher(private val binding: ActivityModifyPhoneBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Submit is enabled only for a code of exactly 6 characters plus a number that passes
            // isMobile. For example, "12345" or a blank code gives false.
            binding.loginBtn.isEnabled = when {
                binding.verifyEt.obtainText().isNullOrBlank() -> {
                    false
                }
                binding.verifyEt.obtainText().length == 6 -> {
                    isMobile(binding.loginPhoneEdit.obtainText())
                }
                else -> {
                    false
                }
            }

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    }

    private fun bindTextWatchers() {
        binding.apply {
            loginPhoneEdit.addTextChangedListener(PhoneWatcher(this, this@ModifyPhoneActivity))
            verifyEt.addTextChangedListener(VerifyCodeWatcher(this))
            // The code watcher is also attached to the phone field, so editing the number after
            // typing the code re-checks the submit button.
            loginPhoneEdit.addTextChangedListener(VerifyCodeWatcher(this))
        }
    }

    override fun initView() {
        with(ImmersionBar.with(this@ModifyPhoneActivity, false)) {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            init()
        }

        bindTextWatchers()

    }

    override fun onClick() {
        binding.apply {
            verifyTv.invoke {
                showLoadingDialog()
                // The result arrives through smsCountdown on success or failMessage on failure.
                mViewModel.sendSmsCode(loginPhoneEdit.obtainText(), SmsTypeOp.MODIFY_PHONE)
            }

            loginBtn.invoke {
                showLoadingDialog()
                val body = HashMap<String, String>()
                body["username"] = loginPhoneEdit.obtainText()
                body["validCode"] = verifyEt.obtainText()
                // The reply arrives through phoneValidated or validPhoneError.
                body["validType"] = ValidTypeOp.MODIFY_PHONE.type
                mViewModel.validatePhone(body)
            }
        }
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun startObserve() {
        mViewModel.apply {
            smsCountdown.observe(this@ModifyPhoneActivity) {
                if (countDownTime == null)
                    // The countdown length arrives as a Double and is truncated to Int, so 60.0
                    // becomes 60. It is read only when the countdown is first created; later
                    // events restart the existing one.
                    countDownTime = CountDownTime(binding.verifyTv, "获取验证码", (it as Double).toInt())

                countDownTime!!.start()
                dismissLoadingDialog()
            }
            failMessage.observe(this@ModifyPhoneActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            phoneValidated.observe(this@ModifyPhoneActivity) {
                // Validation succeeded, so the number is read from the field and sent under the
                // key userPhoneNumber. The loading dialog stays open until the update result or
                // error arrives.
                val map = hashMapOf("userPhoneNumber" to binding.loginPhoneEdit.obtainText())
                mViewModel.updatePhone(map)
            }

            validPhoneError.observe(this@ModifyPhoneActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            getUpdatePhoneResult().observe(this@ModifyPhoneActivity) {
                // The new number is saved under "userPhone" before the screen closes.
                SPHelper.putSp("userPhone", binding.loginPhoneEdit.obtainText())
                dismissLoadingDialog()
                toast("修改成功")
                finish()
            }

            getUpdatePhoneError().observe(this@ModifyPhoneActivity) {
                dismissLoadingDialog()
                toast(it)
            }
        }

    }

    override fun providerVMClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

}
