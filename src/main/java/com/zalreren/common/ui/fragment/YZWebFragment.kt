/*
 * Hosts a Youzan shop page in a web view, with a title bar, a back button and a share button.
 * initLazy registers login and logout observers and fills the title and share fields from the
 * arguments. It then calls initYouzan before loading the URL, so the web client and SDK
 * subscribers are attached before the first page loads. Finished pages refresh the title and share
 * fields, and auth events log the app user into the shop or sync stored cookies. Chooser results
 * return through onActivityResult, and links away from the page go to native screens or to a new
 * instance of this fragment.
 */
package com.zalreren.common.ui.fragment

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.zalreren.common.databinding.FragmentYzWebBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.YZGenderOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.dotYouZanOpenId
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.loginOperate
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.YzLoginCallback
import com.youzan.androidsdk.event.AbsAuthEvent
import com.youzan.androidsdk.event.AbsChooserEvent
import com.youzan.androidsdk.event.AbsShareEvent
import com.youzan.androidsdk.event.AbsStateEvent
import com.youzan.androidsdk.model.goods.GoodsShareModel

class YZWebFragment : BaseFragment<FragmentYzWebBinding, CommonViewModel>() {

    /**
     * Lazy, so the arguments are read on first use; falls back to a fixed shop title when no
     * youZanTitle argument is given.
     */
    private val title by lazy { arguments?.getString("youZanTitle")?:"甜宠商城" }
    /**
     * Read once, when the fragment is constructed; used only when no youZanUrl argument is passed.
     */
    private val yzShopUrl = SPHelper.getTip(TipsConstants.YZ_SHOP_URL)
    /**
     * An argument URL wins, then the stored shop URL if it is not blank, else a fixed homepage;
     * shouldOverrideUrlLoading also compares links against this value.
     */
    private val url by lazy {
        val tempUrl = arguments?.getString("youZanUrl")
        tempUrl ?: if(yzShopUrl.isNotBlank()) yzShopUrl else "https://m.shop.example/v2/showcase/homepage?alias=example"
    }
    /**
     * Set to the starting URL and title in initLazy, then replaced by the last finished page that
     * has a non-blank title; the share button sends these.
     */
    private var shareUrl = ""
    private var shareTitle = ""

    override fun initLazy() {
        // Both observers are tied to this fragment's lifecycle and keep the shop session in step
        // with app logout and login.
        LiveEventBus.get("unLogin", String::class.java).observe(this){
            YouzanSDK.userLogout(PetApplication.mContext)
        }
        LiveEventBus.get("login", String::class.java).observe(this) {
            youzanLogin()
        }
        shareUrl = url
        shareTitle = title
        binding.yzWebTitle.text = title
        initLoadSir(binding.yzWeb)
        // Must run before loadUrl so that the first page already goes through the custom client
        // and the event subscribers.
        initYouzan()
        binding.yzWeb.loadUrl(url)
        binding.yzWeb.needLoading(false)
    }

    private fun initYouzan(){
        binding.yzWeb.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView,url: String){
                super.onPageFinished(view,url)
                val title = view.title
                // A blank title keeps the previous title and share target, so an untitled page is
                // shared as the last titled one.
                if(title.isNotBlank()){
                    binding.yzWebTitle.text = title
                    shareUrl = view.url
                    shareTitle = view.title
                }
            }

            // Known shop pages open native screens; any other link opens in a new shop page
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if(url.startsWith("https://shop.example/wscuser/scrm/benefitcard/list")){
                    ARouter.getInstance().build("/information/personVip").navigation()
                }
                else if(url.startsWith("https://rd.youzan.com/ban/common/outbound-link/judge")){
                    ARouter.getInstance().build("/information/personVip").navigation()
                }
                else if (url.startsWith("https://shop.example/wscassets/card/index")){
                    loginOperate {
                        ARouter.getInstance().build("/common/unionRebate").navigation()
                    }
                }
                else{
                    // A link equal to the fragment's own starting URL is dropped rather than
                    // opened as a duplicate screen.
                    if(this@YZWebFragment.url != url){
                        ARouter.getInstance().build("/common/yz")
                            .withString("youZanUrl",url)
                            .navigation()
                    }
                }
                // Always consumed, so the web view never navigates by itself; every link is either
                // routed or dropped.
                return true
            }
        }
        binding.yzWeb.subscribe(YouzanMobileAuthCheckEvent())
        binding.yzWeb.subscribe(object : AbsAuthEvent() {
            override fun call(context: Context, b: Boolean) {
                // With no app login, the one-key login screen opens; otherwise true means a fresh
                // shop login, and false syncs the cookies saved by an earlier youzanLogin into the
                // SDK and this view.
                if(isLogin()){
                    if (b) {
                        youzanLogin()
                    } else {
                        val youzanToken = YouzanToken()
                        youzanToken.cookieKey = SPHelper.youzanCookieKey
                        youzanToken.cookieValue = SPHelper.youzanCookieValue
                        YouzanSDK.sync(PetApplication.mContext, youzanToken)
                        binding.yzWeb.sync(youzanToken)
                    }
                }
                else{
                    ARouter.getInstance().build("/common/oneKeyLogin").navigation()
                }
            }
        })
        binding.yzWeb.subscribe(YouzanMobileAuthCheckAltEvent())
        binding.yzWeb.subscribe(object : AbsChooserEvent() {
            override fun call(context: Context?, `in`: Intent?, i: Int) {
                // The result comes back through onActivityResult, which hands it to receiveFile.
                startActivityForResult(`in`, i)
            }
        })
        binding.yzWeb.subscribe(object : AbsStateEvent() {
            override fun call(context: Context) {
                showApiSuccess()
            }
        })
        binding.yzWeb.subscribe(object : AbsShareEvent() {
            override fun call(context: Context, goodsShareModel: GoodsShareModel) {
                // Description and link are joined with no separator, so desc "Cat bed" and link
                // "L" give "Cat bedL".
                val shareMsg = goodsShareModel.desc + goodsShareModel.link
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, shareMsg)
                intent.putExtra(Intent.EXTRA_SUBJECT, goodsShareModel.title)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.type = "text/plain"
                startActivity(intent)
            }
        })
        binding.yzWeb.subscribe(YouzanPaymentFinishedEvent())
    }

    private fun youzanLogin() {
        // Logs the stored app user into the shop, passing id, avatar, nickname and a gender id
        // mapped through YZGenderOp.
        YouzanSDK.yzlogin(
            SPHelper.userId,
            SPHelper.userAvatar,
            "",
            SPHelper.userNickname,
            YZGenderOp.typeOf(SPHelper.userGender).genderId,
            object : YzLoginCallback {
                override fun onSuccess(youzanToken: YouzanToken) {
                    // Saving the cookies lets a later auth event with false resync without logging
                    // in again; the sync is posted so it runs on the web view's thread.
                    SPHelper.youzanCookieKey = youzanToken.cookieKey
                    SPHelper.youzanCookieValue = youzanToken.cookieValue
                    dotYouZanOpenId(youzanToken.yzOpenId)
                    binding.yzWeb.post {
                        binding.yzWeb.sync(youzanToken)
                    }

                }

                override fun onFail(s: String) {

                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on with its request code so the web view can match it to its own
        // chooser.
        binding.yzWeb.receiveFile(requestCode, data)
    }


    override fun onClick() {
        binding.yzWebBack.invoke {
            binding.yzWeb.pageGoBack()
        }
        binding.yzWebShare.invoke {
            // Shares the last recorded URL and title, showing a loading dialog until the
            // completion block dismisses it.
            ShareDialogUtil.h5Share(requireActivity(), shareUrl,shareTitle,showLoadingBlock = {
                showLoadingDialog()
            }){
                dismissLoadingDialog()
            }
        }
    }

    override fun initView() {}

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun getFlag(): String = "49"
}
