/*
 * Shows a sale certification page: a WebView loads a protocol URL passed in by routing, and an
 * image button below it either requests certification or opens note publishing. For logged-in
 * users, initView starts a creator status query, and the observer of that LiveData sets both the
 * button image and the certified flag that onClick reads. An uncertified click shows a loading
 * dialog and requests certification data; a result opens the certification publish screen and
 * closes this one, while an error shows a toast. Two nested clients keep the progress bar in step
 * with page loading and send a few app schemes outside the WebView.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivitySaleCertBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.dealH5TitleBar
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.publishOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.common.vm.checkArtCreator

@Route(path = "/common/saleCert")
class SaleCertActivity : BaseActivity<ActivitySaleCertBinding, CommonViewModel>() {

    /**
     * Filled by ARouter injection from the "title" extra; it stays empty if the caller passes
     * none.
     */
    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    /**
     * Page loaded into the WebView; an empty value is passed to loadUrl unchanged.
     */
    @Autowired(name = "protocolUrl")
    @JvmField
    var protocolUrl: String = ""

    // true when the status query returned 1; the button then opens note publishing
    private var certified = false

    /**
     * Extension on the binding so initView can call it inside binding.apply; it must run before
     * loadUrl so the custom UA suffix and JavaScript apply to the first request.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun ActivitySaleCertBinding.setupWebSettings() {
        saleCertWeb.settings.apply {
            // 自定义UA后缀
            userAgentString = "${userAgentString}/SweetPets"
            // 设置https和http混合使用
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            displayZoomControls = false
            builtInZoomControls = false
            textZoom = 100
            setAppCacheEnabled(true)
            allowFileAccess = true
            loadsImagesAutomatically = true
        }
    }

    override fun initView() {
        initLoadSir(binding.saleCertScroll)
        binding.saleCertBar.setTitle(title)
        // Logged-out users get no status query, so the apply image and success state are set here
        // directly instead of by the artCreatorStatus observer.
        if (isLogin()) {
            mViewModel.checkArtCreator()
        } else {
            binding.saleCertBtn.setImageResource(R.mipmap.ic_sale_cert_apply)
            showApiSuccess()
        }
        binding.apply {
            setupWebSettings()
            saleCertProgress.setColor(getCol(R.color.colorPrimary))
            if (protocolUrl.contains("?type=") && protocolUrl.contains("index")) {
                saleCertWeb.loadUrl(dealH5TitleBar(protocolUrl))
            } else {
                saleCertWeb.loadUrl(protocolUrl)
            }
            // The clients are attached after loadUrl is called; the binding is passed in so they
            // can reach the progress bar and scroll view.
            saleCertWeb.webViewClient = PageWebViewClient(this, this@SaleCertActivity)
            saleCertWeb.webChromeClient = ProgressWebChromeClient(this)
        }
    }

    override fun onClick() {
        binding.saleCertBtn.invoke {
            if (isLogin()) {
                // When certified is true, publishing goes through publishOperate, which receives
                // the navigation to the note publish route as a lambda.
                if (certified) {
                    publishOperate(this, PublishOp.NOTE, {
                        ARouter.getInstance().build("/publish/note")
                            .withInt("publishSource", PublishSourceConstants.NORMAL_PUBLISH)
                            .navigation()
                    })
                } else {
                    // Either the cert observer or the saleCertError observer dismisses this
                    // dialog, depending on what getSaleCert produces.
                    showLoadingDialog()
                    mViewModel.getSaleCert(2)
                }
            }
        }
    }

    /**
     * Destroys the WebView before the base class tears down the activity.
     */
    override fun onDestroy() {
        binding.apply {
            saleCertWeb.destroy()
        }
        super.onDestroy()
    }

    private class PageWebViewClient(private val binding: ActivitySaleCertBinding, private val activity: SaleCertActivity) : WebViewClient() {

        /**
         * Hides the progress bar once a page finishes; onProgressChanged makes it visible again on
         * the next load.
         */
        override fun onPageFinished(view: WebView, url: String) {
            binding.saleCertProgress.hide()
            binding.saleCertProgress.gone()
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            try {
                // Only these four prefixes leave the app through an ACTION_VIEW intent; every
                // other URL, including http and https, stays in this WebView.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }
            } catch (e: Exception) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                return false
            }
            view.loadUrl(url) //处理http和https开头的url
            return true
        }
    }

    private class ProgressWebChromeClient(private val binding: ActivitySaleCertBinding) : WebChromeClient() {
        /**
         * Runs on every progress update, so the bar is shown again even after onPageFinished has
         * hidden it.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.saleCertScroll.checkLayoutChange()
            binding.saleCertProgress.visible()
            binding.saleCertProgress.setWebProgress(newProgress)
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            artCreatorStatus.observe(this@SaleCertActivity) {
                // A status of 1 marks the user as certified; null, 0, 2 or any other value keeps
                // the apply image and leaves certified false, so the next click requests
                // certification again.
                if (it == null || it != 1) {
                    certified = false
                    binding.saleCertBtn.setImageResource(R.mipmap.ic_sale_cert_apply)
                    showApiSuccess()
                } else {
                    certified = true
                    binding.saleCertBtn.setImageResource(R.mipmap.ic_sale_cert_publish)
                    showApiSuccess()
                }
            }
            artCreatorError.observe(this@SaleCertActivity) {
                showApiError()
            }
            // On success the loading dialog is closed, the result bean is passed as a Serializable
            // extra, and this screen is finished, so pressing back does not return here.
            cert.observe(this@SaleCertActivity) { certifyBean ->
                dismissLoadingDialog()
                ARouter.getInstance().build("/common/publishCertification")
                    .withSerializable("certificationEntity", certifyBean)
                    .navigation()
                finish()
            }
            // Only dismisses the dialog and toasts the message; certified stays unchanged, so the
            // user can tap again to retry.
            saleCertError.observe(this@SaleCertActivity) {
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    /**
     * Tells the base class which view model class to create for mViewModel.
     */
    override fun providerVMClass() = CommonViewModel::class.java

}
