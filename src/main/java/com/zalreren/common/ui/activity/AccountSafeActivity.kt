/*
 * Account-security screen that shows whether QQ, WeChat and Weibo are bound and lets the user bind
 * or unbind each one, and also opens the phone, password, verification and account-cancellation
 * screens. Tapping a platform row sets shareMedia and calls toggleBinding. A bound platform gets a
 * confirmation dialog that calls unBindThird. An unbound one goes through loginThirdParty, which
 * saves nickname and uid and then calls bindThird. The observers in startObserve read the same
 * shareMedia, nickname and uid to decide which SPHelper keys and labels to update, so these fields
 * must stay set until the ViewModel answers. Afterwards shareMedia is reset to QZONE, which every
 * when-branch ignores.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.Tencent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.databinding.ActivityAccountSafeBinding
import com.zalreren.common.vm.SettingViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ThirdLoginUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast

/**
 * ARouter path used elsewhere to navigate to this screen.
 */
@Route(path = "/common/settingAccount")
class AccountSafeActivity: BaseActivity<ActivityAccountSafeBinding, SettingViewModel>() {

    //登录平台
    private var shareMedia = SHARE_MEDIA.QZONE
    //昵称
    private var nickname = ""
    //uid
    private var uid = ""

    override fun providerVMClass() = SettingViewModel::class.java

    override fun initView() {
        // Closes this screen whenever a "logout" string event is posted, for as long as this
        // activity is the lifecycle owner.
        LiveEventBus.get("logout", String::class.java).observe(this, {
            finish()
        })
        //qq
        binding.qqTextView.text = if (SPHelper.isBindQQ()) {
            SPHelper.getUserQQNickname()
        } else {
            "去绑定"
        }
        //wx
        binding.wxTextView.text = if (SPHelper.isBindWx()) {
            SPHelper.getUserWXNickname()
        } else {
            "去绑定"
        }
        //wb
        binding.wbTextView.text = if (SPHelper.isBindWeibo()) {
            SPHelper.getUserWeiboNickname()
        } else {
            "去绑定"
        }
    }

    override fun initData() {
    }

    override fun onClick() {
        binding.modifyTelRelativeLayout.invoke {
            ARouterUtil.startActivity("/common/settingPhoneValidPhone")
        }
        binding.modifyPassRelativeLayout.invoke {
            // Users who already have a password must first verify their phone; users without one
            // go straight to modifyPassword with an empty phoneNumber extra.
            if (SPHelper.isUserHasPassword()) {
                ARouterUtil.startActivity("/common/settingPasswordValidPhone")
            } else {
                ARouter.getInstance().build("/common/modifyPassword")
                    .withString("phoneNumber", "")
                    .navigation()
            }
        }
        binding.authRelativeLayout.invoke {
            // Opens the verification screen with fixed extras: authenticationFrom false and an
            // empty authenticationServeType.
            ARouter.getInstance().build("/serve/authMessage")
                .withBoolean("authenticationFrom", false)
                .withString("authenticationServeType", "")
                .navigation()
        }
        binding.offRelativeLayout.invoke {
            ARouterUtil.startActivity("/common/logout")
        }
        binding.wbRelativeLayout.invoke {
            // The platform is recorded before toggleBinding because that method, and later the
            // bind/unbind observers, read shareMedia to choose which platform to act on.
            shareMedia = SHARE_MEDIA.SINA
            toggleBinding()
        }
        binding.wxRelativeLayout.invoke {
            shareMedia = SHARE_MEDIA.WEIXIN
            toggleBinding()
        }
        binding.qqRelativeLayout.invoke {
            shareMedia = SHARE_MEDIA.QQ
            toggleBinding()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than initView so a number changed on another screen shows on
        // return; the prefix is a fixed "+86" plus two spaces.
        binding.telTextView.text = "+86  ${SPHelper.getUserPhone()}"
    }

    override fun startObserve() {
        //绑定回调
        mViewModel.bindThirdSuccess.observe(this, {
            // For example, after a QQ bind this stores userQq = uid and userQqNickName = nickname
            // and shows the nickname; if shareMedia is already QZONE, nothing is stored but the
            // dialog still closes.
            when(shareMedia) {
                SHARE_MEDIA.SINA -> {
                    SPHelper.putSp("userWeibo", uid)
                    SPHelper.putSp("userWeiboNickName", nickname)
                    binding.wbTextView.text = nickname
                }
                SHARE_MEDIA.WEIXIN -> {
                    SPHelper.putSp("userWeixin", uid)
                    SPHelper.putSp("userWeixinNickName", nickname)
                    binding.wxTextView.text = nickname
                }
                SHARE_MEDIA.QQ -> {
                    SPHelper.putSp("userQq", uid)
                    SPHelper.putSp("userQqNickName", nickname)
                    binding.qqTextView.text = nickname
                }
                else -> {
                }
            }
            // Clears the pending bind so a later emission cannot write stale values under a
            // platform key.
            nickname = ""
            uid = ""
            shareMedia = SHARE_MEDIA.QZONE
            dismissLoadingDialog()
        })
        // On a failed bind the pending shareMedia, nickname and uid are left as they are; the next
        // tap or login overwrites them.
        mViewModel.bindThirdError.observe(this, {
            dismissLoadingDialog()
            toast(it)
        })
        //解绑回调
        mViewModel.unBindThirdSuccess.observe(this, {
            // After the server confirms the unbind, the local SDK authorization is also removed,
            // and stored keys and labels are cleared only if that step completes.
            ThirdLoginUtil.quit(this, shareMedia,
                onStart = {
            },
                onComplete = {
                    when(shareMedia) {
                        SHARE_MEDIA.SINA -> {
                            SPHelper.putSp("userWeibo", "")
                            SPHelper.putSp("userWeiboNickName", "")
                            binding.wbTextView.text = "去绑定"
                        }
                        SHARE_MEDIA.WEIXIN -> {
                            SPHelper.putSp("userWeixin", "")
                            SPHelper.putSp("userWeixinNickName", "")
                            binding.wxTextView.text = "去绑定"
                        }
                        SHARE_MEDIA.QQ -> {
                            SPHelper.putSp("userQq", "")
                            SPHelper.putSp("userQqNickName", "")
                            binding.qqTextView.text = "去绑定"
                        }
                        else -> {
                        }
                    }
                    shareMedia = SHARE_MEDIA.QZONE
                    dismissLoadingDialog()
                    toast("解绑成功")
                },
                onError = {
                    //解绑失败
                    dismissLoadingDialog()
                },
                onCancel = {
                    //取消
                    dismissLoadingDialog()
                })
        })
        // A server-side unbind failure leaves the stored keys and shareMedia untouched.
        mViewModel.unBindThirdError.observe(this, {
            dismissLoadingDialog()
            toast(it)
        })
    }


    /**
     * 点击item 绑定或解绑相应的平台
     */
    private fun toggleBinding() {
        // A bound platform gets a confirmation dialog whose positive button shows loading and
        // calls unBindThird with "weibo", "wechat" or "qq"; an unbound platform starts a
        // third-party login.
        when(shareMedia) {
            SHARE_MEDIA.SINA -> {
                //微博
                if (SPHelper.isBindWeibo()) {
                    //解绑
                    DialogUtil.showMessageDialog(
                        this,
                        title = "确认解绑微博吗?",
                        owner = this,
                        posBlock = {
                            showLoadingDialog()
                            mViewModel.unBindThird("weibo")
                        }) {
                    }
                    // Returning here keeps the bound case from also starting a login.
                    return
                }
                loginThirdParty()
            }
            SHARE_MEDIA.WEIXIN -> {
                //微信
                if (SPHelper.isBindWx()) {
                    //解绑
                    DialogUtil.showMessageDialog(this,
                        "确认解绑微信吗?",
                        owner = this,
                        posBlock = {
                            showLoadingDialog()
                            mViewModel.unBindThird("wechat")
                        }) {
                    }
                    return
                }
                loginThirdParty()
            }
            SHARE_MEDIA.QQ -> {
                //QQ
                if (SPHelper.isBindQQ()) {
                    //解绑
                    DialogUtil.showMessageDialog(this,
                        "确认解绑QQ吗?",
                        owner = this,
                        posBlock = {
                            showLoadingDialog()
                            mViewModel.unBindThird("qq")
                        }) {
                    }
                    return
                }
                // Only the QQ path sets the Tencent SDK permission flag before logging in.
                Tencent.setIsPermissionGranted(true)
                loginThirdParty()
            }
            else -> {
            }
        }

    }

    /**
     * 第三方绑定
     */
    private fun loginThirdParty() {
        // Login shows a back-cancellable loading dialog, then on success keeps nickname and uid in
        // fields for the bindThirdSuccess observer and sends the bind request with the platform's
        // nickname, token, type, uid as username, and openId; error and cancel just close the
        // dialog.
        ThirdLoginUtil.login(this, shareMedia,
            onStart = {
                //显示加载框
                showLoadingDialogCanBack()
            },
            onComplete = {
                //成功 开始绑定
                nickname = it.nickname
                uid = it.uid
                mViewModel.bindThird(
                    hashMapOf(
                        "nickname" to it.nickname,
                        "thirdToken" to it.token,
                        "thirdType" to it.thirdType,
                        "username" to it.uid,
                        "openId" to it.openId
                    )
                )
            },
            onError = { msg ->
                //失败
                toast(msg)
                dismissLoadingDialog()
            },
            onCancel = {
                //取消登录
                dismissLoadingDialog()
            })
    }

}
