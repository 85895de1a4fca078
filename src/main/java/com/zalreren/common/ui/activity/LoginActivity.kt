/*
 * Runs the sign-in screen, which offers three ways in: phone number with an SMS code, username
 * with a password, or WeChat, QQ or Weibo authorization through ThirdLoginUtil. Each way builds a
 * parameter map and passes it to mViewModel.login. The login result stores the tokens and loads
 * the user profile. The profile observer caches its fields in SPHelper and then either opens the
 * bind-phone screen for a result or starts the IM sign-in. The timSign and timSignError observers
 * both end in sendLoginBroadcast, which closes the screen. The loading dialog opened by each click
 * is dismissed by whichever observer ends that flow.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.Tencent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityLoginBinding
import com.zalreren.common.vm.LoginViewModel
import com.zalreren.common.vm.requestNoReadMessage
import com.zalreren.common.vm.getTimSign
import com.zalreren.common.vm.loadUserInfo
import com.zalreren.common.vm.sendSmsCode
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ThirdLoginEntity
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.op.SmsTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ThirdLoginUtil
import com.zalreren.pethelper.util.getLoginMap
import com.zalreren.pethelper.util.getThirdLoginMap
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isMobile
import com.zalreren.pethelper.util.ext.loge
import com.zalreren.pethelper.util.ext.loginTim
import com.zalreren.pethelper.util.ext.md5
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.CountDownTime

@Route(path = "/common/login")
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Set by the click handlers; empty for phone or password login and "wechat", "qq" or "weibo"
     * otherwise. The profile observer forwards it to the bind-phone screen, so it must be set
     * before login is called.
     */
    private var thirdLoginType: String = ""
    private var thirdLogin: Boolean = false

    /**
     * Stays null until the first smsCountdown emission creates it. After that the same instance is
     * reused for every later code request.
     */
    private var countDownTime: CountDownTime? = null
    /**
     * 监听输入框内容
     */
    private fun bindInputListeners() {
        binding.loginPhoneEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Before any code has been sent, a valid phone number is enough to enable the code
                // button. Once a countdown exists, the button also stays disabled while its run
                // flag is true, so editing the number mid-countdown cannot re-enable it.
                binding.verifyTv.isEnabled = if (countDownTime == null) {
                    //获取验证码按钮
                    isMobile(binding.loginPhoneEdit.obtainText())
                } else {
                    isMobile(binding.loginPhoneEdit.obtainText()) && !countDownTime!!.run
                }
                // The isBlank check rejects a code of six spaces, which passes the length test.
                // For example, "123456" with a valid number enables login, but "12345" does not.
                // The verifyEt watcher repeats this rule so that a change to either field
                // re-evaluates it.
                binding.loginBtn.isEnabled =
                    !binding.verifyEt.obtainText().isBlank() && binding.verifyEt.obtainText().length == 6
                            && isMobile(binding.loginPhoneEdit.obtainText())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.verifyEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.loginBtn.isEnabled =
                    !binding.verifyEt.obtainText().isBlank() && binding.verifyEt.obtainText().length == 6
                        && isMobile(binding.loginPhoneEdit.obtainText())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.userName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The username must be 6 to 15 characters, so "abc12" (5 characters) keeps the
                // button disabled. The password only needs to be non-blank. Both watchers use the
                // same expression so that either field can toggle the button.
                binding.loginPasswordBtn.isEnabled =
                    !binding.userName.obtainText().isBlank() && binding.userName.obtainText().length in 6..15
                            && !binding.userPassword.obtainText().isBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.userPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.loginPasswordBtn.isEnabled =
                    !binding.userName.obtainText().isBlank() && binding.userName.obtainText().length in 6..15
                            && !binding.userPassword.obtainText().isBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


    }

    /**
     * 第三方登录
     */
    private fun loginWithThird(platform: ThirdLoginEntity) {
        // Copies the authorized profile into the argument order getThirdLoginMap expects.
        // platform.openId goes in last as token, and platform.token goes in third as oauthToken.
        val nickName = platform.nickname
        val iconUrl = platform.avatar
        val type = platform.thirdType
        val gender = platform.gender
        val token = platform.openId
        val uid = platform.uid
        val oauthToken = platform.token

        mViewModel.login(
            getThirdLoginMap(
                type,
                uid,
                oauthToken,
                nickName,
                iconUrl,
                gender,
                token
            )
        )
    }

    /**
     * 发送登录成功广播
     */
    private fun sendLoginBroadcast() {
        // Sends a broadcast with this custom action and then finishes the activity. It is the
        // final step of every login path that reaches the IM sign-in, whether that sign-in
        // succeeds or fails.
        val intent = Intent()
        intent.action = "cn.pethelper.sweet.mybroadcast"
        sendBroadcast(intent)
        finish()
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        //退出登录
        SPHelper.loginOut()
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        //初始化沉浸式
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .init()
        // Registers the watchers that keep all three login buttons enabled or disabled as the user
        // types.
        bindInputListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The IM sign-in, skipped while the phone was being bound, ends in sendLoginBroadcast.
        if (bindPhoneRequestCode == requestCode && resultCode == Activity.RESULT_OK) {
            mViewModel.getTimSign()
            mViewModel.requestNoReadMessage()
        }
    }

    companion object {
        /**
         * Links the bind-phone navigation in the profile observer to the result check in
         * onActivityResult. Both places must use this same value.
         */
        private const val bindPhoneRequestCode: Int = 10

    }

    override fun onClick() {
        //协议栏
        binding.protocolLl.invoke {
            // The row works as the agreement checkbox. Every login handler below refuses to
            // proceed unless protocolSelTv is selected.
            binding.protocolSelTv.isSelected = !binding.protocolSelTv.isSelected
        }
        binding.protocolSelTv.invoke {
            // Tapping the indicator forwards to the row, so both taps share the single toggle
            // above.
            binding.protocolLl.performClick()
        }
        //免密登陆
        binding.freePasswordTv.invoke {
            // Flips the rotating container between the code panel and the password panel.
            binding.loginRotateRoot.rotate3D()
        }
        //密码登陆
        binding.passWordLogin.invoke {
            binding.loginRotateRoot.rotate3D()
            binding.loginToolbar.setTitle("登录")
        }
        //验证码
        binding.verifyTv.invoke {
            // The dialog is dismissed by the smsCountdown observer on success or by failMessage on
            // error.
            showLoadingDialog()
            mViewModel.sendSmsCode(binding.loginPhoneEdit.obtainText(), SmsTypeOp.LOGIN)
        }

        //登录
        binding.loginBtn.invoke {
            if (!binding.protocolSelTv.isSelected) {
                //尚未勾选协议
                toast(getString(R.string.login_tip))
                return@invoke
            }
            // Clears any third-party state left from an earlier attempt, so the bind-phone screen
            // receives an empty thirdLoginType.
            thirdLogin = false
            thirdLoginType = ""
            showLoadingDialog()
            mViewModel.login(getLoginMap(binding.loginPhoneEdit.obtainText(), binding.verifyEt.obtainText(), "mobile"))
        }

        //登陆--密码
        binding.loginPasswordBtn.invoke {
            if (!binding.protocolSelTv.isSelected) {
                //尚未勾选协议
                toast(getString(R.string.login_tip))
                return@invoke
            }
            thirdLogin = false
            thirdLoginType = ""
            showLoadingDialog()
            // The password is MD5-hashed before it goes into the map. The login type is "username"
            // here and "mobile" for the SMS path.
            mViewModel.login(
                getLoginMap(binding.userName.obtainText(), binding.userPassword.obtainText().md5(), "username")
            )
        }

        //忘记密码
        binding.forgetPasswordTv.invoke {
            ARouterUtil.startActivity("/common/findPassword")
        }

        binding.protocolTv.invoke {
            ARouter.getInstance().build("/common/web")
                .withString("title", "甜宠用户协议")
                .withString("protocolUrl", ChannelOp.typeOf(3).USER_PROTOCOL)
                .navigation()
        }
        binding.protocolPrivacyTv.invoke {
            ARouter.getInstance().build("/common/web")
                .withString("title", "甜宠隐私协议")
                .withString("protocolUrl", ChannelOp.typeOf(3).PRIVACY_PROTOCOL)
                .navigation()
        }

        //------------------第三方登入----------------

        //微信
        binding.loginWx.invoke {
            if (!binding.protocolSelTv.isSelected) {
                //尚未勾选协议
                toast(getString(R.string.login_tip))
                return@invoke
            }
            thirdLogin = true
            thirdLoginType = "wechat"
            // Takes four callbacks. The first shows the dialog, the second receives the authorized
            // ThirdLoginEntity and starts the server login, the third shows an error message, and
            // the last only dismisses the dialog.
            ThirdLoginUtil.login(this, SHARE_MEDIA.WEIXIN, {
                showLoadingDialog()
            }, {
                loge(it, "微信登录授权成功")
                loginWithThird(it)
            }, {
                toast(it)
                dismissLoadingDialog()
            }, {
                dismissLoadingDialog()
            })
        }

        //QQ登陆
        binding.loginQQ.invoke {

            if (!binding.protocolSelTv.isSelected) {
                //尚未勾选协议
                toast(getString(R.string.login_tip))
                return@invoke
            }
            thirdLogin = true
            thirdLoginType = "qq"

            // Marks the permission as granted in the Tencent SDK before QQ authorization starts.
            Tencent.setIsPermissionGranted(true)
            ThirdLoginUtil.login(this, SHARE_MEDIA.QQ, {
                showLoadingDialog()
            }, {
                loge(it, "QQ登录授权成功")
                loginWithThird(it)
            }, {
                toast(it)
                dismissLoadingDialog()
            }, {
                dismissLoadingDialog()
            })
        }

        //微博登录
        binding.loginSina.invoke {

            if (!binding.protocolSelTv.isSelected) {
                toast(getString(R.string.login_tip))
                return@invoke
            }
            thirdLogin = true
            thirdLoginType = "weibo"
            ThirdLoginUtil.login(this, SHARE_MEDIA.SINA, {
                showLoadingDialog()
            }, {
                loge(it, "微博登录授权成功")
                loginWithThird(it)
            }, {
                toast(it)
                dismissLoadingDialog()
            }, {
                dismissLoadingDialog()
            })
        }
    }

    override fun startObserve() {

        // Stores both tokens and then loads the profile. The loaded profile arrives in the
        // mineInfo observer below.
        mViewModel.getLoginResult().observe(this) {
            SPHelper.loginIn(it.token, it.refreshToken)
            mViewModel.loadUserInfo()
        }

        mViewModel.mineInfo.observe(this) { mineInfo ->
            val petsCount = mViewModel.petsExistCount.value ?: 0
            // An empty userId ends the flow here: the dialog is dismissed and no tokens are
            // cleared.
            if (mineInfo.userId.isEmpty()) {
                dismissLoadingDialog()
                toast("用户信息获取失败")
                return@observe
            }
            SPHelper.putSp("hasPassword", mineInfo.isSettingPassword)
            SPHelper.putSp("publishPost", mineInfo.userPostStatus)
            SPHelper.putSp("userAvatar", mineInfo.userAvatar)
            SPHelper.setUserRankinglevel(mineInfo.rankingLevel)
            SPHelper.putSp("userGender", mineInfo.userGender)
            //用户是否是创作者
            SPHelper.putSp("creator", mineInfo.isCreator)
            SPHelper.putSp("creatorType", mineInfo.subjectInformationCategoryType)
            SPHelper.putSp("userFosterStatus", mineInfo.userFosterStatus)

            //是否领取新手红包
            SPHelper.putSp("isReward", mineInfo.isReward == 1)

            val invitationUrl = mineInfo.invitationUrl
            SPHelper.putSp("userInviteUrl", if (invitationUrl.isEmpty()) "" else invitationUrl)

            // Without a phone number, the profile is not saved. Instead it is passed to bind-phone
            // for a result, and the IM sign-in waits for onActivityResult to receive RESULT_OK.
            if (mineInfo.userPhoneNumber.isBlank()) {
                //之前没绑定过手机号
                ARouter.getInstance().build("/common/bindPhone")
                    .withString("thirdLoginType", thirdLoginType)
                    .withInt("petsExistCount", petsCount)
                    .withSerializable("thirdLoginMineInfo", mineInfo)
                    .navigation(this, bindPhoneRequestCode)
                dismissLoadingDialog()
                return@observe
            } else {
                mViewModel.saveMineInfo(mineInfo)
                //还未添加宠物--去添加宠物
                if (petsCount == 0) {
                    ARouter.getInstance().build("/information/petAdd")
                        .withInt("petsExistCount", petsCount)
                        .navigation()
                }
            }
            KeyboardHelper.hideKeyboard(binding.loginRoot)
            // Requests the IM signature and the unread counts together. Their results are handled
            // by the timSign and unreadMessageBean observers.
            mViewModel.getTimSign()
            mViewModel.requestNoReadMessage()
        }

        mViewModel.getLoginError().observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
        mViewModel.smsCountdown.observe(this) {
            if (countDownTime == null) {
                // The emitted value is cast to Double, so 60.0 gives a 60-second countdown.
                // Because the instance is created only once, later emissions restart it with that
                // first duration.
                countDownTime = CountDownTime(binding.verifyTv, "获取验证码", (it as Double).toInt())
            }
            countDownTime!!.start()
            dismissLoadingDialog()
        }
        mViewModel.failMessage.observe(this) {
            toast(it)
            dismissLoadingDialog()
        }
        // The user id is read from SPHelper, where the profile step has already run. The success
        // and failure callbacks are identical, so an IM failure never blocks login.
        mViewModel.timSign.observe(this) {
            val imId = SPHelper.userId
            loginTim(imId, "", "", it, {
                dismissLoadingDialog()
                sendLoginBroadcast()
            }, {
                dismissLoadingDialog()
                sendLoginBroadcast()
            })
        }
        mViewModel.timSignError.observe(this) {
            dismissLoadingDialog()
            sendLoginBroadcast()
        }
        mViewModel.unreadMessageBean.observe(this) {
            // Sums the six message counters after changeInt converts each one. For example, counts
            // of 2, 1, 0, 3, 0 and 1 store 7.
            SPHelper.setUserAliCount(
                it.messageCommentCount.changeInt() + it.messageReplyCount.changeInt() + it.messageInviteCount.changeInt() + it.messageUpvoteCount.changeInt() + it.messageFavoriteCount.changeInt() + it.messageOfficialCount.changeInt())
            // Posts false on the "timRed" channel after the total is stored.
            LiveEventBus.get("timRed", Boolean::class.java).post(false)
        }
    }

    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java

    /**
     * Returns false because initView configures ImmersionBar itself, with a white status bar and
     * dark icons.
     */
    override fun useImmersionBar(): Boolean = false


}
