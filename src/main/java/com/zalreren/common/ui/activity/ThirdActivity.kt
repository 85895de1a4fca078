/*
 * Runs a third-party or one-key login, then chains the follow-up steps through LoginViewModel
 * observers. initData picks the provider from the intent id and starts the login. The login result
 * stores tokens and asks for user info; the user info is written to SPHelper and routed onward.
 * Then an IM signature is requested and used to log into Tencent Cloud IM. The loading dialog
 * shown at the start stays up across this chain and is closed by whichever step ends it.
 */
package com.zalreren.common.ui.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.databinding.ActivityThirdBinding
import com.zalreren.common.vm.LoginViewModel
import com.zalreren.common.vm.getTimSign
import com.zalreren.common.vm.loadUserInfo
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ThirdLoginEntity
import com.zalreren.pethelper.util.getThirdLoginMap
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ThirdLoginUtil
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.loginTim

@Route(path = "/common/thirdLogin")
class ThirdActivity : BaseActivity<ActivityThirdBinding, LoginViewModel>() {

    override fun providerVMClass() = LoginViewModel::class.java

    /**
     * A missing extra defaults to 1, so an intent without an id starts QQ login.
     */
    private val mOneKeyThirdId by lazy {
        intent.getIntExtra("oneKeyThirdId", 1)
    }
    /**
     * May be null when the extra is absent; it is passed unchanged to the bind-phone route.
     */
    private val mOneKeyThirdType by lazy {
        intent.getStringExtra("oneKeyThirdType")
    }
    /**
     * Only the one-key branch of initData reads this; an absent extra becomes an empty token.
     */
    private val mThirdToken by lazy {
        intent.getStringExtra("oneKeyThirdToken") ?: ""
    }

    override fun initView() = Unit

    /**
     * Forwards the provider result's fields to the server login; success and failure come back
     * through the getLoginResult and getLoginError observers.
     */
    private fun requestThirdLogin(it: ThirdLoginEntity) {
        mViewModel.login(
            getThirdLoginMap(
                it.thirdType, it.uid, it.token,
                it.nickname, it.avatar, it.gender, it.openId
            )
        )
    }

    /**
     * Every end of the IM step leads here, so the broadcast is sent whether the IM login worked or
     * not.
     */
    private fun sendBroadcastAndFinish() {
        val mIntent = Intent()
        // 设置 Action
        mIntent.action = "cn.pethelper.sweet.mybroadcast"
        // 发送 Broadcast
        sendBroadcast(mIntent)
        finish()
    }

    override fun initData() {
        // Ids 1, 2 and 3 pick QQ, WeChat and Weibo; any other value, e.g. 0 or 4, takes the
        // one-key branch with mThirdToken.
        when (mOneKeyThirdId) {
            1 -> {
                // onComplete leaves the loading dialog open because the server login continues the
                // same flow; error and cancel close it and leave the activity.
                ThirdLoginUtil.login(this, SHARE_MEDIA.QQ,
                    onStart = {
                        showLoadingDialog()
                    }, onComplete = {
                        requestThirdLogin(it)
                    }, onError = {
                        dismissLoadingDialog()
                        finish()
                    }, onCancel = {
                        dismissLoadingDialog()
                        finish()
                    })
            } // QQ 登录
            2 -> {
                ThirdLoginUtil.login(this, SHARE_MEDIA.WEIXIN,
                    onStart = {
                        showLoadingDialog()
                    }, onComplete = {
                        requestThirdLogin(it)
                    }, onError = {
                        dismissLoadingDialog()
                        finish()
                    }, onCancel = {
                        dismissLoadingDialog()
                        finish()
                    })
            } // 微信 登录
            3 -> {
                ThirdLoginUtil.login(this, SHARE_MEDIA.SINA,
                    onStart = {
                        showLoadingDialog()
                    }, onComplete = {
                        requestThirdLogin(it)
                    }, onError = {
                        dismissLoadingDialog()
                        finish()
                    }, onCancel = {
                        dismissLoadingDialog()
                        finish()
                    })
            } //微博平台
            else -> {
                // There is no provider SDK step here, so the dialog is shown directly before the
                // server login with only the token filled.
                showLoadingDialog()
                mViewModel.login(
                    getThirdLoginMap(
                        "aliMobile", "", mThirdToken, "", "", ""
                    )
                )
            } // 阿里云平台
        }
    }

    override fun startObserve() {
        super.startObserve()
        // Tokens are saved before user info is requested; that answer arrives in the mineInfo
        // observer.
        mViewModel.getLoginResult().observe(this) {
            // 登录成功
            SPHelper.loginIn(it.token, it.refreshToken)
            mViewModel.loadUserInfo()
        }
        // A failed login ends the flow: no user info or IM step follows.
        mViewModel.getLoginError().observe(this) {
            // 登录失败
            dismissLoadingDialog()
            finish()
            toast(it)
        }
        mViewModel.mineInfo.observe(this) { mineInfo ->
            val petsCount = mViewModel.petsExistCount.value ?: 0
            // An empty userId stops the chain here: nothing is saved and no IM signature is
            // requested.
            if (mineInfo.userId.isNullOrEmpty()) {
                dismissLoadingDialog()
                toast("用户信息获取失败")
            } else {
                SPHelper.putSp("hasPassword", mineInfo.isSettingPassword)
                // 发布贴子权限
                SPHelper.putSp("publishPost", mineInfo.userPostStatus)
                // 用户头像
                SPHelper.putSp("userAvatar", mineInfo.userAvatar)
                // 星际段位
                SPHelper.setUserRankinglevel(mineInfo.rankingLevel)
                // 用户性别
                SPHelper.putSp("userGender", mineInfo.userGender)
                // 是否创作者
                SPHelper.putSp("creator", mineInfo.isCreator)
                // 创作者类目
                SPHelper.putSp("creatorType", mineInfo.subjectInformationCategoryType)
                // 宠物经纪人权限
                SPHelper.putSp("userFosterStatus", mineInfo.userFosterStatus)
                // Stored as a boolean: only 1 gives true, so 0 or 2 give false.
                SPHelper.putSp("isReward", mineInfo.isReward == 1)
                // A null URL is stored as an empty string.
                SPHelper.putSp(
                    "userInviteUrl",
                    if (mineInfo.invitationUrl.isNullOrEmpty()) "" else mineInfo.invitationUrl
                )
                // 需要绑定手机号
                if (mineInfo.userPhoneNumber.isBlank()) {
                    // Without a phone number, the info goes to the bind-phone page instead of
                    // saveMineInfo, together with the provider type and pet count.
                    ARouter.getInstance().build("/common/bindPhone")
                        .withString("thirdLoginType", mOneKeyThirdType)
                        .withInt("petsExistCount", petsCount)
                        .withSerializable("thirdLoginMineInfo", mineInfo).navigation(this)
                } else {
                    mViewModel.saveMineInfo(mineInfo)
                    if (petsCount == 0) {
                        ARouter.getInstance().build("/information/petAdd")
                            .withInt("petsExistCount", petsCount).navigation()
                    }
                }
                // Requested in both branches, so the IM login runs whether or not the phone page
                // was opened.
                mViewModel.getTimSign()
            }
        }
        mViewModel.timSign.observe(this) {
            //登录腾讯云IM
            val userId = SPHelper.getUserId()
            // The success and failure callbacks end the same way, so a failed IM login still
            // finishes the activity.
            loginTim(userId, "", "", it, {
                dismissLoadingDialog()
                sendBroadcastAndFinish()
            }, {
                dismissLoadingDialog()
                sendBroadcastAndFinish()
            })
        }
        mViewModel.timSignError.observe(this) {
            dismissLoadingDialog()
            sendBroadcastAndFinish()
        }
    }
}
