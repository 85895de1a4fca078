/*
 * Shows one shop page in a WebView under its own title bar, with back and share buttons. The page
 * address is resolved once. For a signed-in user, the shop SDK login runs first, stores its cookie
 * and syncs the token into the WebView before the page loads; a failed login, or a user who is not
 * signed in, loads the page without that sync. onPageFinished keeps the title bar, the share link
 * and the share title in step with the page now shown.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.YzLoginCallback
import com.zalreren.common.databinding.ActivityYzWebBinding
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.YZGenderOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.dotYouZanOpenId
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin

/**
 * One page of the Youzan shop (goods, coupons, orders) in its own screen, opened with the page's
 * "youZanUrl" and "youZanTitle"; a signed-in user's shop session is synced before the page loads.
 */
@Route(path = "/common/yz")
class YZWebActivity : BaseNormalActivity<ActivityYzWebBinding>() {

    @Autowired(name = "youZanTitle")
    @JvmField
    var youZanTitle: String? = null

    @Autowired(name = "youZanUrl")
    @JvmField
    var youZanUrl: String? = null

    /**
     * Uses youZanUrl when it is given; otherwise the stored shop tip, and a fixed default only
     * when that tip is blank. Lazy, so it is resolved once.
     */
    private val url by lazy {
        youZanUrl ?: SPHelper.getTip(TipsConstants.YZ_SHOP_URL).ifBlank { "https://m.shop.example/v2/showcase/homepage?alias=example" }
    }
    private var shareUrl = ""
    private var shareTitle = ""

    override fun initView() {
        shareUrl = url
        shareTitle = youZanTitle ?: "甜宠商城"
        binding.yzWebTitle.text = shareTitle
        binding.yzWeb.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Pages without a title keep the previous title and share target.
                if (view.title.isNotBlank()) {
                    binding.yzWebTitle.text = view.title
                    shareUrl = view.url
                    shareTitle = view.title
                }
            }
        }
        if (isLogin()) {
            YouzanSDK.yzlogin(SPHelper.userId, SPHelper.userAvatar, "", SPHelper.userNickname,
                YZGenderOp.typeOf(SPHelper.userGender).genderId, object : YzLoginCallback {
                    override fun onSuccess(youzanToken: YouzanToken) {
                        SPHelper.youzanCookieKey = youzanToken.cookieKey
                        SPHelper.youzanCookieValue = youzanToken.cookieValue
                        dotYouZanOpenId(youzanToken.yzOpenId)
                        // post queues the sync and the load on the WebView's UI thread; the token
                        // is synced before loadUrl so that the page opens with the session.
                        binding.yzWeb.post {
                            binding.yzWeb.sync(youzanToken)
                            binding.yzWeb.loadUrl(url)
                        }
                    }

                    override fun onFail(s: String) {
                        binding.yzWeb.post { binding.yzWeb.loadUrl(url) }
                    }
                })
        } else {
            binding.yzWeb.loadUrl(url)
        }
    }

    override fun onClick() {
        binding.yzWebBack.invoke {
            // pageGoBack returning false means there is no history to go back to, so the screen
            // closes.
            if (!binding.yzWeb.pageGoBack()) finish()
        }
        binding.yzWebShare.invoke {
            // The loading dialog stays up until the share utility calls the trailing completion
            // block.
            ShareDialogUtil.h5Share(this, shareUrl, shareTitle, showLoadingBlock = {
                showLoadingDialog()
            }) {
                dismissLoadingDialog()
            }
        }
    }
}
