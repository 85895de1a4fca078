/*
 * Supplies a common base for screens that pairs a view binding VB with an optional view model VM
 * and drives a fixed setup sequence from onCreate. Subclasses fill in the open hooks, such as
 * initView, initData and startObserve, and then call initLoadSir before using any of the showApi
 * state helpers. A multi-state container and a loading popup are held as fields that the helper
 * methods switch between. Login and logout events from the event bus trigger the refresh hooks,
 * and share results and release calls go to the social SDK.
 */
package com.zalreren.pethelper.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.noober.background.BackgroundLibrary
import com.umeng.socialize.UMShareAPI
import com.zalreren.base.R
import com.zalreren.pethelper.callback.showDel
import com.zalreren.pethelper.callback.showEmpty
import com.zalreren.pethelper.callback.showError
import com.zalreren.pethelper.callback.showGoodsOut
import com.zalreren.pethelper.callback.showLoading
import com.zalreren.pethelper.callback.showNoNetwork
import com.zalreren.pethelper.callback.showSuccess
import com.zalreren.pethelper.callback.showTransparent
import com.zalreren.pethelper.callback.showViolation
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.TrackPointBean
import com.zalreren.pethelper.track.ITrackRecord
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.popWindow.OperatePhoneDialog
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiStatePage
import me.jessyan.autosize.AutoSizeCompat

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), ITrackRecord,
    LifecycleObserver {
    /**
     * Inflated in onCreate from the generic VB type argument, so it can be used from initView
     * onward.
     */
    lateinit var binding: VB
    /**
     * Set only when providerVMClass returns a class; otherwise it stays uninitialized and must not
     * be read.
     */
    lateinit var mViewModel: VM
    lateinit var rootView: View
    /**
     * Built in onCreate so that it cannot be dismissed by a tap outside or by back;
     * showLoadingDialogCanBack replaces it, and later show and dismiss calls then act on the
     * replacement.
     */
    private lateinit var loadingDialog: LoadingPopupView
    /**
     * Assigned only by initLoadSir; calling any of the showApi, showDel, showGoodsOut,
     * showNoNetwork, showViolation or video-audit helpers first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stateContainer: MultiStateContainer
    var isNeedUMPoint = true
    lateinit var trackPointBean: TrackPointBean

    open fun providerVMClass(): Class<VM>? = null
    open fun loadErrorClick() {}
    abstract fun initView()
    open fun initData() {}
    open fun onClick() {}
    open fun startObserve() {}
    open fun refreshLogin() {}
    open fun refreshUnLogin() {}

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the binding is inflated, so it is installed ahead
        // of any view inflation.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        // Leaves orientation unspecified only on API 26 exactly; every other level is locked to
        // portrait.
        requestedOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        rootView = binding.root
        setContentView(rootView)
        //状态栏透明和间距处理
        if (useImmersionBar()) {
            ImmersionBar.with(this, false).apply {
                fitsSystemWindows(true)
                statusBarColor(R.color.white)
                statusBarDarkFont(true, 0.2f)
                keyboardEnable(true)
            }.init()
        }
        // Injection happens before the hooks run, so routed extras are already in fields when
        // initView and initData execute.
        ARouter.getInstance().inject(this)
        loadingDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asLoading()
        // The order matters: the view model exists before initView, click wiring follows the
        // views, data loading comes after that, and the login observers are registered before
        // startObserve.
        initVM()
        initView()
        onClick()
        initData()
        bindLoginStatus()
        startObserve()
        trackPointBean = TrackPointBean()
    }

    private fun bindLoginStatus() {
        // Both observers are bound to this activity's lifecycle, so they stop on destroy; the
        // String payload is ignored and only the event key selects which refresh hook runs.
        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            refreshUnLogin()
        }
        LiveEventBus.get("login", String::class.java).observe(this) {
            refreshLogin()
        }
    }

    /**
     * 是否使用沉浸状态栏
     */
    open fun useImmersionBar(): Boolean {
        return true
    }

    /**
     * 遍历本页面的view控件并检测是否含有title控件，添加返回键事件
     */
    override fun onContentChanged() {
        // Called after setContentView replaces the content, so the tree scanned here is the newly
        // set layout.
        val v = findViewById<View>(android.R.id.content)
        findTitleBar(v as ViewGroup)
    }

    /**
     * Depth-first search: a TitleBar gets its left view wired to onBackPressed, and its own
     * children are not searched further; any other ViewGroup is searched recursively, so every
     * TitleBar that is not nested inside another TitleBar is wired.
     */
    private fun findTitleBar(v: ViewGroup) {
        var i = 0
        val size: Int = v.childCount
        while (i <= size) {
            //主要找TitleBar控件
            val temp = v.getChildAt(i)
            if (temp is ViewGroup) {
                if (temp is TitleBar) {
                    temp.leftView.invoke {
                        onBackPressed()
                    }
                } else {
                    findTitleBar(temp)
                }
            }
            i++
        }
    }

    /**
     * 反射初始化ViewModel
     */
    private fun initVM() {
        providerVMClass()?.let {
            // The provider is scoped to this activity, so the same instance comes back across
            // configuration changes; registering it as a lifecycle observer is undone in
            // onDestroy.
            mViewModel = ViewModelProvider(this).get(it)
            lifecycle.addObserver(mViewModel)
        }
    }

    /**
     * 绑定多状态布局，重试时回调loadErrorClick
     */
    open fun initLoadSir(
        view: View,
        isNeedErrLoading: Boolean = true,
        isHideDefaultCallBack: Boolean = false
    ) {
        // The retry lambda reads stateContainer, which is assigned by the time a retry click can
        // happen; with isNeedErrLoading true it first switches back to loading, then calls
        // loadErrorClick for the subclass to reload.
        stateContainer = MultiStatePage.bindMultiState(view) {
            if (isNeedErrLoading) stateContainer.showLoading()
            loadErrorClick()
        }
        // true starts the page in the transparent state, so no loading indicator shows; false
        // starts it loading.
        if (isHideDefaultCallBack) {
            stateContainer.showTransparent()
        } else {
            stateContainer.showLoading()
        }
    }

    fun showApiLoading() {
        stateContainer.showLoading()
    }

    fun showApiEmpty(emptyTip: String = getString(R.string.empty_empty)) {
        stateContainer.showEmpty(emptyTip)
    }

    fun showApiError(errTip: String = getString(R.string.network_error)) {
        stateContainer.showError(errTip)
    }

    fun showDel(delTip: String = getString(R.string.empty_del)) {
        stateContainer.showDel(delTip)
    }

    fun showGoodsOut() {
        stateContainer.showGoodsOut()
    }

    fun showNoNetwork() {
        stateContainer.showNoNetwork()
    }

    fun showViolation() {
        stateContainer.showViolation {
            // The link movement method is required for the ClickableSpan to receive taps inside
            // violationView.
            violationView.movementMethod = LinkMovementMethod.getInstance()
            // The color and click span are set right after the bracketed rules title is appended
            // and before the closing text is added.
            TextUtil.getBuilder("")
                .append("当前文章因违反")
                .append("《甜宠社区规范》")
                .setForegroundColor(getCol(R.color.colorPrimary))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the web route with the rules page URL read from stored tips under
                        // COMMUNITY_SPEC.
                        ARouter.getInstance().build("/common/web")
                            .withString("title", "甜宠社区规范")
                            .withString("protocolUrl", SPHelper.getTip(TipsConstants.COMMUNITY_SPEC)).navigation()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Keeps the link colored but not underlined.
                        ds.isUnderlineText = false
                    }
                })
                .append("相关规定，现已无法查看")
                .into(violationView)
        }
    }

    fun showVideoAuditing() {
        // Reuses the violation state layout with plain, non-clickable text.
        stateContainer.showViolation {
            TextUtil.getBuilder("")
                .append("正在审核中，请稍后查看")
                .into(violationView)
        }
    }

    fun showVideoAuditFail() {
        stateContainer.showViolation {
            TextUtil.getBuilder("")
                .append("审核未通过，请稍后查看 ")
                .into(violationView)
        }
    }

    fun showApiSuccess() {
        stateContainer.showSuccess()
    }

    fun getDraw(resId: Int): Drawable? {
        return ContextCompat.getDrawable(this, resId)
    }


    fun getCol(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(this, colorId)
    }


    /**
     * 显示加载框
     */
    fun showLoadingDialog(): BasePopupView {
        return loadingDialog.show()
    }

    /**
     * 显示可按返回键关闭的加载框
     */
    fun showLoadingDialogCanBack(): BasePopupView {
        // Overwrites the field, so a later showLoadingDialog also shows this back-dismissable
        // variant.
        loadingDialog = XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(true).asLoading()
        loadingDialog.show()
        return loadingDialog
    }

    fun callTel(phone:String){
        // Asks for confirmation first; the callback then uses ACTION_DIAL, which opens the dialer
        // with the number filled in rather than placing the call.
        OperatePhoneDialog.newInstance()
            .setPhone(phone)
            .setCallBlock {
                val intent =  Intent(Intent.ACTION_DIAL)
                val data:Uri = Uri.parse("tel:$phone")
                intent.data = data
                startActivity(intent)
            }.show(supportFragmentManager,"OperatePhoneDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the share SDK so its share and login callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
    override fun getResources(): Resources {
        // Each lookup reapplies AutoSize's global density conversion to the base resources;
        // runOnUiThread runs it at once on the main thread and posts it from any other thread.
        runOnUiThread { AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()) }
        return super.getResources()
    }
    /**
     * 隐藏加载框
     */
    fun dismissLoadingDialog() {
        // Acts on whichever popup the field currently holds.
        loadingDialog.smartDismiss()
    }

    override fun onDestroy() {
        // The isInitialized guard covers screens whose providerVMClass returned null.
        if (this::mViewModel.isInitialized) lifecycle.removeObserver(mViewModel)
        UMShareAPI.get(this).release();
        super.onDestroy()
    }


    override fun getPointBean(): TrackPointBean {
        return trackPointBean
    }

    /**
     * Tracking defaults: an empty flag and a new empty map on each call, for subclasses to
     * override.
     */
    override fun getFlag(): String = ""
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf()
    }

}
