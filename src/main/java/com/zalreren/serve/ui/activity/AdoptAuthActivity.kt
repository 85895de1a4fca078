/*
 * Gates an adoption request behind two checks: the user's real-name authentication result and a
 * completed question survey. On creation it calls requestUserAuthentication, and on every resume
 * checkQuestionSurvey, each inside runBlocking, so the main thread waits until the call inside
 * returns. Observers turn the view model's LiveData into authStatus and surveyCompleted and
 * restyle the two status buttons. Apply checks both fields locally before submitting, and the
 * submit outcome either asks for the survey or opens the promise screen with the adoption entity.
 */
package com.zalreren.serve.ui.activity

import com.zalreren.common.vm.requestUserAuthentication
import com.zalreren.common.vm.submitAdoptAuthRequest
import com.zalreren.common.vm.checkQuestionSurvey
import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.AdoptDetailBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.serve.databinding.ActivityAdoptAuthBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Route(path = "/serve/adoptAuth")
class AdoptAuthActivity : BaseActivity<ActivityAdoptAuthBinding, CommonViewModel>() {

    /**
     * Read only when the promise screen is opened; the cast throws if the extra is absent or of
     * another type.
     */
    private val adoptEntity by lazy { intent.getSerializableExtra("adoptEntity") as AdoptDetailBean }

    // -1=未认证  0=待审核  1=认证失败  2=认证成功
    private var authStatus: Int = -1
    /**
     * Set by the survey observer, settingError and onActivityResult; read by the survey button and
     * by submitAdoptAuth.
     */
    private var surveyCompleted: Boolean = false

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initData() {
        runBlocking {
            withContext(Dispatchers.Default) {
                mViewModel.requestUserAuthentication()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the survey screen refreshes the survey button.
        runBlocking {
            withContext(Dispatchers.Default) {
                mViewModel.checkQuestionSurvey()
            }
        }
    }

    override fun initView() {
        observeFinish()
        initLoadSir(binding.adoptAuthRoot)
    }

    override fun onClick() {
        binding.adoptAuth.invoke {
            ARouter.getInstance().build("/serve/authMessage")
                .withBoolean("authenticationFrom", false)
                .withString("authenticationServeType", "")
                .navigation()
        }
        binding.adoptAuthQuestion.invoke {
            ARouter.getInstance().build("/common/questionSurvey")
                .withString("userId", SPHelper.getUserId())
                .withBoolean("queSurveyCompleted", surveyCompleted)
                .withBoolean("queSurveyPreview", false)
                .navigation()
        }
        binding.adoptAuthApply.invoke {
            submitAdoptAuth()
        }
    }

    override fun startObserve() {
        // 认证状态
        mViewModel.apply {
            // Codes "0" and "2" give an unselected, disabled button; "1" and anything else give a
            // selected, enabled one so the user can authenticate again. For example, "1" sets
            // authStatus 1, shows the failure text and keeps the button tappable.
            userAuthentication.observe(this@AdoptAuthActivity) { bean ->
                when (bean.userAuthenticationIdResult) {
                    "0" -> {
                        authStatus = 0
                        binding.adoptAuth.updateStatusButton("待审核", true)
                        binding.adoptAuth.isEnabled = false
                    }
                    "1" -> {
                        authStatus = 1
                        binding.adoptAuth.updateStatusButton("认证失败", false)
                        binding.adoptAuth.isEnabled = true
                    }
                    "2" -> {
                        authStatus = 2
                        binding.adoptAuth.updateStatusButton("已认证", true)
                        binding.adoptAuth.isEnabled = false
                    }
                    else -> {
                        authStatus = -1
                        binding.adoptAuth.updateStatusButton("未认证", false)
                        binding.adoptAuth.isEnabled = true
                    }
                }
            }

            userAuthenticationError.observe(this@AdoptAuthActivity) {
                toast(it)
                // A failed lookup counts as not authenticated, so apply is blocked with the first
                // message.
                authStatus = -1
                binding.adoptAuth.updateStatusButton("未认证", false)
            }

            // 问卷状态：true=已完成，false=未完成
            surveyAnswered.observe(this@AdoptAuthActivity) { flag ->
                showApiSuccess()
                // Every survey result also ends the LoadSir loading state through showApiSuccess.
                surveyCompleted = flag
                if (flag) {
                    binding.adoptAuthQuestion.updateStatusButton("编辑", false)
                } else {
                    binding.adoptAuthQuestion.updateStatusButton("去填写", false)
                }
            }

            settingError.observe(this@AdoptAuthActivity) {
                showApiSuccess()
                toast(it)
                surveyCompleted = false
                binding.adoptAuthQuestion.updateStatusButton("去填写", false)
            }

            // Answer to submitAdoptAuthRequest: true means the server still wants the survey,
            // false moves on with the adoption entity.
            surveyIncomplete.observe(this@AdoptAuthActivity) { needsSurvey ->
                dismissLoadingDialog()
                if (needsSurvey) {
                    toast("请先填写问卷调查")
                } else {
                    ARouter.getInstance().build("/serve/adoptPromise")
                        .withSerializable("adoptEntity", adoptEntity)
                        .navigation()
                }
            }

            adoptAuthError.observe(this@AdoptAuthActivity) {
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    private fun submitAdoptAuth() {
        // Only status 2 falls through, since this when has no else branch.
        when (authStatus) {
            -1 -> { toast("请先完成手机认证和实名认证"); return }
            0 -> { toast("请等待实名认证审核后再申请"); return }
            1 -> { toast("请重新进行实名认证"); return }
        }
        // Checked after the auth status, so an unauthenticated user sees the authentication
        // message first.
        if (!surveyCompleted) {
            toast("请先填写问卷调查")
            return
        }
        // Dismissed again by the surveyIncomplete or adoptAuthError observer.
        showLoadingDialog()
        mViewModel.submitAdoptAuthRequest()
    }

    private fun observeFinish() {
        // Bound to this activity's lifecycle; any String posted to the key closes the screen.
        LiveEventBus.get("finishAdoptAuth", String::class.java).observe(this) { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result marks the survey done whatever the request code; the next resume check can
        // overwrite this.
        if (resultCode == RESULT_OK) {
            surveyCompleted = true
            binding.adoptAuthQuestion.updateStatusButton("编辑", false)
        }
    }

    /**
     * 更新状态按钮文字，isReadOnly=false 时显示为选中样式
     */
    private fun TextView.updateStatusButton(text: String, isReadOnly: Boolean) {
        // Inverted: "编辑" with false shows selected, while "待审核" with true shows unselected.
        isSelected = !isReadOnly
        this.text = text
    }
}
