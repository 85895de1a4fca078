/*
 * Runs the one-key phone-number login screen. initData clears the stored login, registers a
 * broadcast receiver, builds a PhoneNumberAuthHelper with a token listener, attaches a custom XML
 * layout and UI options to it, and finally calls getLoginToken to show the SDK's authorization
 * page. Token results lead either to the third-party login route carrying the token or to the
 * regular login route. Back press, the broadcast and the custom close view each quit the auth page
 * and finish the activity. onDestroy detaches the receiver, the listener and the XML config.
 */
package com.zalreren.common.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityOneKeyBinding
import com.zalreren.common.vm.LoginViewModel
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.getColor
import com.zalreren.pethelper.util.ext.dealH5TitleBar
import com.zalreren.pethelper.util.ext.invoke

@Route(path = "/common/oneKeyLogin")
class OneKeyLoginActivity : BaseActivity<ActivityOneKeyBinding, LoginViewModel>() {
    /**
     * Assigned in initData. The listener and view callbacks reach it with !!, while the
     * back-press, broadcast and destroy paths use safe calls.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    /**
     * Built on first access, which is the registration in initData, so registering and
     * unregistering use the same instance.
     */
    private val broadcastReceiverLazy by lazy { MyBroadCastReceiver(this) }
    private val broadcastReceiver: MyBroadCastReceiver
        get() = broadcastReceiverLazy
    /**
     * Failure codes already handled once. A repeated code makes onTokenFailed return without doing
     * anything.
     */
    private var failedCodes: MutableList<String> = mutableListOf()

    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java

    /**
     * initView sets up its own transparent status bar through ImmersionBar.
     */
    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .keyboardEnable(false)
            .init()
    }

    override fun initData() {
        SPHelper.loginOut()
        val intentFilter = IntentFilter()
        intentFilter.addAction("cn.pethelper.sweet.mybroadcast")
        // Any broadcast with this action hides loading, quits the auth page and finishes the
        // activity through MyBroadCastReceiver.onReceive.
        registerReceiver(broadcastReceiver, intentFilter)
        // Every listener exit that gives up on one-key login also closes the page and finishes
        // this activity. Only the matching success code keeps the activity alive while the
        // third-login route opens.
        authHelper = PhoneNumberAuthHelper.getInstance(PetApplication.mContext, object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Only code 600000 navigates. Any other code that parses here does nothing and
                    // leaves the auth page open.
                    if ("600000" == tokenRet.code) {
                        authHelper!!.hideLoginLoading()
                        // Id 4 together with the token sets this path apart from the social
                        // buttons below. Those send ids 1 to 3 and a type string instead of a
                        // token.
                        ARouter.getInstance().build("/common/thirdLogin")
                            .withInt("oneKeyThirdId", 4)
                            .withString("oneKeyThirdToken", tokenRet.token)
                            .navigation()
                    }
                } catch (e: Exception) {
                    // If parsing or navigation throws, the page is closed and the regular login
                    // route opens instead.
                    authHelper!!.hideLoginLoading()
                    authHelper!!.quitLoginPage()
                    ARouterUtil.startActivity("/common/login")
                    finish()
                }
            }

            override fun onTokenFailed(s: String) {
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Code 700000 only closes the page and finishes. It does not open the regular
                    // login route.
                    if ("700000" == tokenRet.code) {
                        authHelper!!.hideLoginLoading()
                        authHelper!!.quitLoginPage()
                        finish()
                    } else {
                        // For example, if code C arrives twice, the first time it is recorded and
                        // handled, and the second time it returns here.
                        if (failedCodes.contains(tokenRet.code)) {
                            return
                        }
                        failedCodes.add(tokenRet.code)
                        // Clears the listener on the helper, then throws so that the shared catch
                        // below closes the page and opens the regular login route.
                        authHelper!!.setAuthListener(null)
                        throw Exception()
                    }
                } catch (e: Exception) {
                    authHelper!!.hideLoginLoading()
                    authHelper!!.quitLoginPage()
                    ARouterUtil.startActivity("/common/login")
                    finish()
                }
            }

        })
        // 设置sdk基础信息
        authHelper!!.setAuthSDKInfo(
            ChannelOp.typeOf(
                3
            ).AL_ONE_KEY_LOGIN
        )
        authHelper!!.checkEnvAvailable(2)
        // Earlier XML and view registrations are removed first, so only the layout added below
        // stays attached to the shared helper instance.
        authHelper!!.removeAuthRegisterXmlConfig()
        authHelper!!.removeAuthRegisterViewConfig()
        authHelper!!.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(
                    R.layout.custom_full_port,
                    object : AbstractPnsViewDelegate() {
                        override fun onViewCreated(view: View) {
                            // The tv_switch block opens the regular login route but leaves both
                            // the auth page and this activity open.
                            findViewById(R.id.tv_switch).invoke {
                                ARouterUtil.startActivity("/common/login")
                            }
                            // The tb block quits the auth page and finishes, like back press but
                            // without hiding the loading indicator.
                            findViewById(R.id.tb).invoke {
                                authHelper!!.quitLoginPage()
                                finish()
                            }
                            // Each social view sends its own id (1, 2 or 3) and type string to the
                            // same third-login route, with no token.
                            findViewById(R.id.loginQQ).invoke {
                                ARouter.getInstance().build("/common/thirdLogin")
                                    .withInt("oneKeyThirdId", 1)
                                    .withString("oneKeyThirdType", "qq")
                                    .navigation()
                            }
                            findViewById(R.id.loginWx).invoke {
                                ARouter.getInstance().build("/common/thirdLogin")
                                    .withInt("oneKeyThirdId", 2)
                                    .withString("oneKeyThirdType", "wechat")
                                    .navigation()
                            }
                            findViewById(R.id.loginSina).invoke {
                                ARouter.getInstance().build("/common/thirdLogin")
                                    .withInt("oneKeyThirdId", 3)
                                    .withString("oneKeyThirdType", "weibo")
                                    .navigation()
                            }
                        }
                    }
                )
                .build()
        )
        // 设置授权页UI配置
        authHelper!!.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setPrivacyBefore("注册即代表你同意")
            .setAppPrivacyOne(
                "甜宠用户协议",
                dealH5TitleBar(ChannelOp.typeOf(3).USER_PROTOCOL)
            )
            .setAppPrivacyTwo(
                "甜宠隐私协议",
                dealH5TitleBar(ChannelOp.typeOf(3).PRIVACY_PROTOCOL)
            )
            .setAppPrivacyColor(Color.GRAY, "#F76D45".getColor())
                .setNavHidden(true)
                .setWebNavColor("#E6E6E6".getColor())
                .setWebNavTextColor(Color.BLACK)
                .setWebNavTextSizeDp(20)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setCheckBoxWidth(15)
                .setCheckBoxHeight(15)
                .setCheckedImgPath("login_checked")
                .setUncheckedImgPath("login_unchecked")
                .setLightColor(true)
                .setStatusBarColor(Color.WHITE)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(20)
                .setNumberColor(Color.BLACK)
                .setLogBtnBackgroundPath("one_key_login_btn_bg")
                .create()
        )
        // 拉起授权页
        authHelper!!.getLoginToken(PetApplication.mContext, 2000)
    }

    /**
     * super is not called here, so every back press ends in hiding loading, quitting the auth page
     * and finishing.
     */
    override fun onBackPressed() {
        authHelper?.hideLoginLoading()
        authHelper?.quitLoginPage()
        finish()
    }

    override fun onDestroy() {
        // The token-refresh-fail flag is set on every destroy, whichever path closed the screen.
        SPHelper.setTokenRefreshFail(true)
        unregisterReceiver(broadcastReceiver)
        // Clearing the listener and the XML config on the shared helper stops its callbacks and
        // layout from reaching this destroyed activity.
        authHelper?.setAuthListener(null)
        authHelper?.removeAuthRegisterXmlConfig()
        super.onDestroy()
    }

    /**
     * Holds the activity it was built with and closes its auth page on any received broadcast,
     * ignoring the intent's contents.
     */
    class MyBroadCastReceiver constructor(var activity: OneKeyLoginActivity): BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            activity.authHelper?.hideLoginLoading()
            activity.authHelper?.quitLoginPage()
            activity.finish()
        }
    }
}
