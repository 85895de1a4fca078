/*
 * Runs the find-password screen. The user enters a phone number, requests an SMS code, types the
 * code and confirms. On success the screen opens the modify-password screen with that number. Each
 * click in onClick shows a loading dialog and starts a view-model request. startObserve sends the
 * four view-model results to companion handlers, and each handler dismisses that dialog. The
 * countDownTime field is created on the first successful send and is shared with
 * PhoneInputWatcher.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityFindPasswordBinding
import com.zalreren.common.vm.LoginViewModel
import com.zalreren.common.vm.sendSmsCode
import com.zalreren.common.vm.validatePhone
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.SmsTypeOp
import com.zalreren.pethelper.op.ValidTypeOp
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.CountDownTime

@Route(path = "/common/findPassword")
class FindPasswordActivity : BaseActivity<ActivityFindPasswordBinding, LoginViewModel>() {

    companion object {
        /**
         * The Boolean from phoneValidated is not read, so any emission counts as success. The
         * number is read from the field when navigating. finish() removes this screen so that back
         * does not return to it.
         */
        private fun onVerifySuccess(activity: FindPasswordActivity, b: Boolean) {
            activity.dismissLoadingDialog()
            ARouter.getInstance().build("/common/modifyPassword")
                .withString("phoneNumber", activity.binding.loginPhoneEdit.obtainText())
                .navigation()
            activity.finish()
        }

        private fun onVerifyFailed(activity: FindPasswordActivity, msg: String) {
            activity.dismissLoadingDialog()
            toast(msg)
        }

        private fun onCodeSent(activity: FindPasswordActivity, msg: Any?) {
            // The timer is built only on the first successful send, so its length comes from the
            // first value received, and later sends call start() on the same timer. The value must
            // be a Double or the cast throws.
            if (activity.countDownTime == null) {
                activity.countDownTime =
                    CountDownTime(activity.binding.verifyTv, "获取验证码", (msg as Double).toInt())
            }
            activity.countDownTime!!.start()
            activity.dismissLoadingDialog()
        }

        /**
         * Undoes the loading dialog shown by the send-code click before toasting the message.
         */
        private fun onSendCodeFailed(activity: FindPasswordActivity, msg: String) {
            activity.dismissLoadingDialog()
            toast(msg)
        }
    }

    // Read by PhoneInputWatcher to keep the send-code button disabled while counting down
    internal var countDownTime: CountDownTime?= null

    /**
     * Sets up the status bar here while useImmersionBar returns false, then binds the watchers.
     */
    override fun initView() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true,0.2f)
            .keyboardEnable(true)
            .init()

        bindTextWatchers()
    }

    /**
     * The phone field gets two watchers, so each phone edit re-checks both the send-code button
     * and the confirm button. The code field only affects the confirm button.
     */
    private fun bindTextWatchers() {
        binding.apply {
            loginPhoneEdit.addTextChangedListener(PhoneInputWatcher(this, this@FindPasswordActivity))
            verifyEt.addTextChangedListener(CodeInputWatcher(this))
            loginPhoneEdit.addTextChangedListener(CodeInputWatcher(this))
        }
    }

    override fun onClick() {
          binding.apply {
              // The loading dialog is dismissed later by onCodeSent or onSendCodeFailed.
              verifyTv.invoke {
                  showLoadingDialog()
                  mViewModel.sendSmsCode(
                      loginPhoneEdit.obtainText(),
                      SmsTypeOp.MODIFY_PHONE_FIND_PASSWORD
                  )
              }

              // Fields are read at click time and sent as a string map along with the
              // find-password valid type. The reply arrives through phoneValidated or
              // validPhoneError.
              confirmBtn.invoke {
                  val map = hashMapOf<String, String>()
                  map["username"] = loginPhoneEdit.obtainText()
                  map["validCode"] = verifyEt.obtainText()
                  map["validType"] = ValidTypeOp.FIND_PASSWORD.type
                  showLoadingDialog()
                  mViewModel.validatePhone(map)
              }

              contactTv.invoke {
                  ShareUtil.contactCustomerService(this@FindPasswordActivity)
              }
          }
    }

    /**
     * Each observer passes the activity to a companion handler, which reaches the views and
     * countDownTime through that reference.
     */
    override fun startObserve() {
        mViewModel.run {
            smsCountdown.observe(this@FindPasswordActivity) {
                onCodeSent(this@FindPasswordActivity, it)
            }
            failMessage.observe(this@FindPasswordActivity) {
                onSendCodeFailed(this@FindPasswordActivity, it)
            }
            phoneValidated.observe(this@FindPasswordActivity) {
                onVerifySuccess(this@FindPasswordActivity, it)
            }
            validPhoneError.observe(this@FindPasswordActivity) {
                onVerifyFailed(this@FindPasswordActivity, it)
            }
        }
    }

    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun useImmersionBar(): Boolean = false
}
