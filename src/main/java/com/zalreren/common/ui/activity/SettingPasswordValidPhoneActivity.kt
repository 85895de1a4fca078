/*
 * Verifies the user's stored phone number before a password change: the number is shown, an SMS
 * code is requested for it, and the entered code is submitted for validation. Each click calls
 * LoginViewModel, which answers through the four LiveData streams observed in startObserve. Every
 * answer closes the loading dialog that the click opened. A successful validation opens the
 * modify-password route and finishes this activity, while failures only show a toast.
 */
package com.zalreren.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivitySetPassValidPhoneBinding
import com.zalreren.common.vm.LoginViewModel
import com.zalreren.common.vm.sendSmsCode
import com.zalreren.common.vm.validatePhone
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.SmsTypeOp
import com.zalreren.pethelper.op.ValidTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isMobile
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.CountDownTime

/**
 * 修改密码时的验证手机号的页面
 */
@Route(path = "/common/settingPasswordValidPhone")
class SettingPasswordValidPhoneActivity :
    BaseActivity<ActivitySetPassValidPhoneBinding, LoginViewModel>() {

    /**
     * Created on the first successful send and reused afterwards, so the countdown length comes
     * only from the first reply.
     */
    private var countDownTime: CountDownTime? = null

    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java
    override fun useImmersionBar(): Boolean = false

    override fun initData() {
        binding.phoneTv.text = SPHelper.getUserPhone()
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .init()
        setupVerifyInput()
    }

    override fun startObserve() {
        mViewModel.apply {
            smsCountdown.observe(this@SettingPasswordValidPhoneActivity) {
                onCodeSent(it)
            }
            failMessage.observe(this@SettingPasswordValidPhoneActivity) {
                onSendCodeFailed(it)
            }
            phoneValidated.observe(this@SettingPasswordValidPhoneActivity) {
                onPhoneValidated(it)
            }
            validPhoneError.observe(this@SettingPasswordValidPhoneActivity) {
                onValidateFailed(it)
            }
        }
    }

    override fun onClick() {
        binding.verifyTv.invoke {
            showLoadingDialog().also {
                // The number comes from phoneTv, which initData fills from SPHelper;
                // MODIFY_PASSWORD picks the SMS type.
                mViewModel.sendSmsCode(binding.phoneTv.obtainText(), SmsTypeOp.MODIFY_PASSWORD)
            }
        }
        binding.nextBtn.invoke {
            // username, validCode and validType form the request for validatePhone; this validType
            // marks the check as a password change.
            HashMap<String, String>().apply {
                put("username", binding.phoneTv.obtainText())
                put("validCode", binding.verifyEt.obtainText())
                put("validType", ValidTypeOp.MODIFY_PASSWORD.type)
            }.also {
                showLoadingDialog()
                mViewModel.validatePhone(it)
            }
        }
        binding.contactTv.invoke {
            ShareUtil.contactCustomerService(this)
        }
    }

    // 启用/禁用获取验证码按钮
    private fun setupVerifyInput() {
        // Called from initView, when countDownTime is still null, so only the isMobile check on
        // the stored phone applies; once a countdown exists, a running one also disables the
        // button.
        binding.verifyTv.isEnabled = if (countDownTime == null) {
            isMobile(SPHelper.getUserPhone())
        } else {
            isMobile(SPHelper.getUserPhone()) && !countDownTime!!.run
        }
        binding.verifyEt.addTextChangedListener(PasswordValidCodeWatcher(binding))
    }

    // 发送验证码请求成功
    private fun onCodeSent(result: Any?) {
        if (countDownTime == null) {
            // The reply must be a Double giving the length, so 60.0 becomes 60; any other type
            // throws ClassCastException.
            countDownTime = CountDownTime(binding.verifyTv, "获取验证码", (result as Double).toInt())
        }
        countDownTime!!.start()
        dismissLoadingDialog()
    }

    // 验证码发送失败
    private fun onSendCodeFailed(message: String) {
        dismissLoadingDialog()
        toast(message)
    }

    // 验证成功，跳转修改密码
    private fun onPhoneValidated(result: Boolean?) {
        dismissLoadingDialog()
        // Calling finish after navigating keeps Back from returning to this verification step.
        ARouter.getInstance().build("/common/modifyPassword").withString(
            "phoneNumber",
            ""
        ).navigation()
        finish()
    }

    // 验证失败时的响应
    private fun onValidateFailed(message: String) {
        dismissLoadingDialog()
        toast(message)
    }

    // 输入框文字变化监听
    class PasswordValidCodeWatcher(private val binding: ActivitySetPassValidPhoneBinding) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Enables next only for exactly six characters and a stored phone that passes
            // isMobile. For example, "12345" keeps it off and "123456" turns it on. The field is
            // read again here instead of using s.
            binding.nextBtn.isEnabled = !(binding.verifyEt.obtainText().isNullOrBlank() ||
                    binding.verifyEt.obtainText().length != 6 ||
                    !isMobile(SPHelper.getUserPhone()))
        }
    }

}
