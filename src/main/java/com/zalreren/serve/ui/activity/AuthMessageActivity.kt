/*
 * Shows the user's identity-authentication status and leads on to the authentication screen. Each
 * onResume requests the record through CommonViewModel, and the observer set in startObserve hands
 * it to bindAuthentication. That method stores the fields, sets the status text and colour, and
 * attaches navigation to /serve/auth that carries those fields plus the two routed extras. A
 * RESULT_OK coming back from that screen closes this one.
 */
package com.zalreren.serve.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.entity.UserAuthenticationBean
import com.zalreren.common.vm.requestUserAuthentication
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityAuthMessageBinding

@Route(path = "/serve/authMessage")
class AuthMessageActivity : BaseActivity<ActivityAuthMessageBinding, CommonViewModel>() {

    @JvmField
    @Autowired(name = "authenticationFrom")
    var fromAuthentication: Boolean = true

    @JvmField
    @Autowired(name = "authenticationServeType")
    var serveType: String = ""

    /**
     * These fields hold the last received record, so the navigation lambda reads the current
     * values only when it runs.
     */
    private var authenticationId: String = ""

    private var authenticationStatus: String = ""

    private var failReason: String = ""

    private var idCardImage: String = ""

    private var realName: String = ""

    private var idCardNo: String = ""

    companion object {
        /**
         * Passed with the navigation so that the auth screen's result reaches onActivityResult.
         */
        private const val REQUEST_CODE = 1
    }

    /**
     * 绑定数据
     */
    private fun bindAuthentication(bean: UserAuthenticationBean) {
        authenticationId = bean.userAuthenticationId
        authenticationStatus = bean.userAuthenticationIdResult
        failReason = bean.userAuthenticationFailReason
        idCardImage = bean.userAuthenticationIdCardImage
        realName = bean.userAuthenticationRealname
        idCardNo = bean.userAuthenticationIdCardNo

        // The lambda is registered again on every bind, so it always navigates with the newest
        // record.
        binding.identityRoot.invoke {
            ARouter.getInstance().build("/serve/auth")
                    .withString("authenticationId", authenticationId)
                    .withString("authenticationStatus", authenticationStatus)
                    .withString("authenticationFailTip", failReason)
                    .withString("authenticationPic", idCardImage)
                    .withString("authenticationName", realName)
                    .withString("authenticationCardID", idCardNo)
                    .withString("authenticationServeType", serveType)
                    .withBoolean("authenticationFrom", fromAuthentication)
                    .navigation(this, REQUEST_CODE)
        }

        // 设置认证状态文本
        binding.statusText.text = when (authenticationStatus) {
            "0" -> "待审核"
            "1" -> "认证失败"
            "2" -> "已认证"
            else -> "未认证"
        }
        // 不同状态变化颜色
        binding.statusText.setTextColor(
                getCol(
                        when (bean.userAuthenticationIdResult) {
                            "2" -> {
                                // Only result "2" (authenticated) shows green; pending, failed and
                                // any unknown value all show orange.
                                R.color.accent_green
                            }
                            else -> {
                                R.color.accent_orange
                            }
                        }
                )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any RESULT_OK closes this screen; other results leave it
        // open, and the next onResume reloads the status.
        if (resultCode == Activity.RESULT_OK) {
            // 返回结果为成功时，关闭该界面
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the status is fetched again after coming back
        // from the auth screen.
        mViewModel.requestUserAuthentication()
    }

    @SuppressLint("CheckResult")
    override fun initView() {

    }

    override fun startObserve() {
        // bindAuthentication runs for every record emitted and overwrites the stored fields and
        // views each time.
        mViewModel.userAuthentication.observe(this) { bindAuthentication(it) }
        mViewModel.userAuthenticationError.observe(this) { }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
