/*
 * Shows a web page whose title and URL come from routed extras under "title" and "protocolUrl",
 * which UnionLinkActivity supplies when it opens "/common/web". initView configures the WebView,
 * installs the URL and progress clients and a JsApi bridge, loads the URL, and sends the stored
 * token to the page through the "sendToken" handler. The same token call runs again from
 * refreshLogin and refreshUnLogin, so the page gets the current token after login state changes.
 * The title bar's right view opens an H5 share flow for the routed URL.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityWebBinding
import com.zalreren.common.util.JsApi
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.dealH5TitleBar
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.popWindow.adapter.ShareAdapter
import com.zalreren.pethelper.view.popWindow.entity.ShareEntity

@Suppress("unused")
@Route(path = "/common/web")
class WebActivity :BaseNormalActivity<ActivityWebBinding>(){

    @Autowired(name = "title")
    @JvmField
    var title = ""
    @Autowired(name = "protocolUrl")
    @JvmField
    var protocolUrl = ""
    private val horizontalAdapter by lazy { ShareAdapter() }

    override fun initData() {
        // Builds the share targets in a fixed order of five entries, each an icon and a label.
        horizontalAdapter.setList(
            mutableListOf<ShareEntity>().also {
                it.add(ShareEntity(getDraw(R.mipmap.ic_share_friends), "朋友圈"))
                it.add(ShareEntity(getDraw(R.mipmap.ic_share_weixin), "微信好友"))
                it.add(ShareEntity(getDraw(R.mipmap.ic_share_weibo), "微博"))
                it.add(ShareEntity(getDraw(R.mipmap.ic_share_qq), "QQ好友"))
                it.add(ShareEntity(getDraw(R.mipmap.ic_share_qqkj), "QQ空间"))
            }
        )
    }

    override fun initView() {
        binding.protocolBar.setTitle(title)
        // The share button is shown only after SPHelper reports that the agreement was accepted.
        binding.protocolBar.rightView.setVisible(SPHelper.isAgreeAgreement)
        binding.webProgress.setColor(getCol(R.color.colorPrimary))
        configureWebSettings()
        // Clients and the bridge object are installed before loadUrl, so the first load already
        // gets progress updates and URL handling.
        binding.protocolWeb.setWebViewClient(UrlWebViewClient(binding, this))
        binding.protocolWeb.setWebChromeClient(ProgressChromeClient(binding))
        binding.protocolWeb.addJavascriptObject(JsApi(), null)
        // A URL must contain both "?type=" and "index" to go through dealH5TitleBar; any other URL
        // is loaded unchanged.
        if (protocolUrl.contains("?type=") && protocolUrl.contains("index")) {
            binding.protocolWeb.loadUrl(dealH5TitleBar(protocolUrl))
        } else {
            binding.protocolWeb.loadUrl(protocolUrl)
        }
        binding.protocolWeb.callHandler("sendToken",
            arrayOf(SPHelper.token)) { s -> log("发送token成功$s") }

        binding.protocolBar.rightView.invoke {
            // Shares the URL and title received through routing, not the page the user has
            // navigated to since.
            ShareDialogUtil.h5Share(
                activity = this@WebActivity,
                url = protocolUrl,
                title = title,
                showLoadingBlock = { showLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings() {
        binding.protocolWeb.settings.also {
            // Keeps the default user agent and appends a suffix that pages can match.
            it.userAgentString += "/SweetPets"
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking all of them.
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            it.loadWithOverviewMode = true
            it.useWideViewPort = true
            it.javaScriptEnabled = true
            it.domStorageEnabled = true
            it.displayZoomControls = false
            it.builtInZoomControls = false
            // Fixes text scale at 100 percent, so the system font size does not resize page text.
            it.textZoom = 100
            it.setAppCacheEnabled(true)
            it.allowFileAccess = true
            it.loadsImagesAutomatically = true
        }
    }

    class UrlWebViewClient(private val binding: ActivityWebBinding, private val activity: WebActivity) :
        WebViewClient() {
        /**
         * Hides the bar that ProgressChromeClient shows again on each progress update.
         */
        override fun onPageFinished(view: WebView, url: String) {
            binding.webProgress.hide()
            super.onPageFinished(view, url)
        }

        /**
         * Every navigation is handled here and returns true: the weixin, alipays, mailto and tel
         * schemes go to an external app, and all other URLs are loaded into this same WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            try {
                if (url.startsWith("weixin://") /*微信*/
                    || url.startsWith("alipays://") /*支付宝*/
                    || url.startsWith("mailto:") //邮件
                    || url.startsWith("tel:"))
                {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }
            } catch (e: Exception) {
                // If no app can handle the scheme, startActivity throws; returning true still
                // keeps the WebView from trying to load the scheme itself.
                return true
            }
            view.loadUrl(url)
            return true
        }
    }


    class ProgressChromeClient(private val binding: ActivityWebBinding) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Every progress update makes the bar visible before setting its value, including
            // updates during later navigations.
            binding.webProgress.visible()
            binding.webProgress.webProgress(newProgress)
        }
    }

    override fun refreshLogin() {
        binding.protocolWeb.callHandler("sendToken",
            arrayOf(SPHelper.token)) { s -> log("发送token成功$s") }
    }

    override fun refreshUnLogin() {
        binding.protocolWeb.callHandler("sendToken",
            arrayOf(SPHelper.token)) { s -> log("发送token成功$s") }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        binding.protocolWeb.destroy()
        super.onDestroy()
    }
}
