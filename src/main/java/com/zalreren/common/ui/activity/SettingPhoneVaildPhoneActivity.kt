/*
 * Screen that shows the user's stored phone number, sends an SMS code to it and checks the code
 * the user types before moving on to change the phone. Clicks on the three bound views are
 * throttled and passed to ViewClickConsumer, which calls LoginViewModel. Results come back through
 * the view model's LiveData observers in startObserve, which close the loading dialog and then
 * start the countdown, show a toast or navigate. The countdown object is created on the first
 * code-time result and kept for later requests.
 */
package com.zalreren.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.vm.LoginViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.SmsTypeOp
import com.zalreren.pethelper.op.ValidTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.isMobile
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.CountDownTime

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.android.synthetic.main.activity_set_phone_valid_phone.*

@Route(path = "/common/settingPhoneValidPhone")
class SettingPhoneVaildPhoneActivity : BaseActivity<LoginViewModel>() {


    // One consumer is made per bound view. accept compares the view by reference against the
    // activity's views, and any other view does nothing.
    class ViewClickConsumer(private val view: View, private val activity: SettingPhoneVaildPhoneActivity):
        Consumer<Unit> {

        override fun accept(t: Unit?) {
            when {
                view === activity.verifyTv -> {
                    activity.showLoadingDialog()
                    // The number sent is the text of phoneTv, which initData fills from SPHelper.
                    // The loading dialog shown here is closed by the smsCodeTime or smsCodeError
                    // observer.
                    activity.mViewModel.sendSmsCode(activity.phoneTv.obtainText(), SmsTypeOp.MODIFY_PHONE_FIND_PASSWORD)
                }
                view === activity.nextBtn -> {
                    // These three keys make up the check request. The request is sent even if the
                    // code field is empty, but nextBtn is disabled unless the field holds six
                    // characters.
                    val userMap = hashMapOf<String, String>()
                    userMap["username"] = activity.phoneTv.obtainText()
                    userMap["validCode"] = activity.verifyEt.obtainText()
                    userMap["validType"] = ValidTypeOp.MODIFY_PHONE.type
                    activity.showLoadingDialog()
                    activity.mViewModel.validSmsCode(userMap)
                }
                view === activity.contactTv -> {
                    ShareUtil.contactCustomerService(activity)
                }
            }
        }
    }



    // Stays null until the first code-time result arrives. setupVerifyState reads null as "no code
    // requested yet".
    private var countDownTime: CountDownTime? = null

    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.activity_set_phone_valid_phone

    override fun useImmersionBar(): Boolean = false

    override fun initData() {
        phoneTv.text = SPHelper.getUserPhone()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .init()
        bindClicks(verifyTv, nextBtn, contactTv)
        setupVerifyState()
    }

    override fun startObserve() {
        mViewModel.smsCodeTime().observe(this, Observer {
            if (countDownTime == null) {
                // The emitted value is cast to Double and then truncated, so 60.0 becomes 60. The
                // countdown is built only once, so later results restart it with the first
                // duration.
                countDownTime = CountDownTime(verifyTv, "获取验证码", (it as Double).toInt())
            }
            countDownTime!!.start()
            dismissLoadingDialog()
        })

        mViewModel.smsCodeError().observe(this, Observer {
            dismissLoadingDialog()
            toast(it)
        })

        mViewModel.validSmsCodeSuccess().observe(this, Observer {
            dismissLoadingDialog()
            // The activity opens the modify-phone route and then finishes, so pressing back skips
            // this check step.
            ARouter.getInstance()
                .build("/common/modifyPhone")
                .navigation()
            finish()
        })

        mViewModel.validSmsCodeError().observe(this, Observer {
            dismissLoadingDialog()
            toast(it)
        })
    }

    private fun setupVerifyState() {
        // This is worked out only when setupVerifyState runs and is not updated afterward. With no
        // countdown yet, the result depends only on whether the stored phone number passes
        // isMobile.
        verifyTv.isEnabled = if (countDownTime == null) {
            isMobile(SPHelper.getUserPhone())
        } else {
            //只有不是第一次并且时间走完的时候并且手机号格式正确的时候才能显示可点击
            isMobile(SPHelper.getUserPhone()) && !countDownTime!!.run
        }
        // The watcher runs after every edit. It enables nextBtn only for a non-blank input of
        // exactly six characters and a valid stored phone number. For example, "12345" leaves it
        // disabled and "123456" enables it.
        verifyEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                nextBtn.isEnabled = !verifyEt.obtainText().isNullOrBlank()
                        && verifyEt.obtainText().length == 6
                        && isMobile(SPHelper.getUserPhone())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun bindClicks(vararg views: View) {
        for (view in views) {
            view.clicksThrottleFirst().subscribe(ViewClickConsumer(view, this))
        }
    }
}
