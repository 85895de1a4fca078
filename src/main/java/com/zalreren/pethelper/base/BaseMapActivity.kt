/*
 * A base activity for map screens that inflates its ViewBinding from the generic type, optionally
 * creates a ViewModel, and sets up the status bar, a loading popup and a multi-state page.
 * onCreate runs the subclass hooks in a fixed order: initView, onClick, initData, then
 * startObserve. The state methods (loading, error, empty, deleted, violation) all act on one
 * stateContainer, so initLoadSir must be called first. Login and logout events from LiveEventBus
 * go to refreshLogin and refreshUnLogin. Activity results and teardown are passed on to the
 * UMShare SDK.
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
import android.view.Window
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

/**
 * VB is read from this class's type arguments when the layout is inflated. VM is only filled when
 * providerVMClass returns a class.
 */
abstract class BaseMapActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), ITrackRecord, LifecycleObserver {

    /** ViewBinding */
    lateinit var binding: VB

    /** View Model */
    lateinit var mViewModel: VM

    /** true代表在onCreate正常配置沉浸式 */
    open fun useImmersionBar() = true

    /**
     * Set to binding.root in onCreate, right after inflation.
     */
    lateinit var rootView: View

    /**
     * 这个是设置view可以被替换的，类似于如果有个列表替换现在的这个view，那么现在这个view就不需要显示了
     */
    private lateinit var stateContainer: MultiStateContainer

    /** 显示Loading对话框 */
    private lateinit var loadingDialog: LoadingPopupView

    /**
     * 初始化view
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化监听
     */
    open fun onClick() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 刷新界面
     */
    open fun loadErrorClick() {}

    /**
     * Assigned at the very end of onCreate, so a hook that calls getPointBean during onCreate hits
     * an uninitialized lateinit and throws.
     */
    lateinit var trackPointBean: TrackPointBean

    override fun getPointBean(): TrackPointBean {
        return trackPointBean
    }

    override fun getFlag(): String = ""

    /**
     * Wraps the view in a MultiStateContainer and shows either a transparent or a loading state.
     * The retry callback shows loading only when isNeedErrLoading is true, then always calls
     * loadErrorClick.
     */
    open fun initLoadSir(view: View, isNeedErrLoading: Boolean = true, isHideDefaultCallBack: Boolean = false) {
        stateContainer = MultiStatePage.bindMultiState(view) {
            // The lambda reads stateContainer only when the retry runs, which is after the
            // assignment has finished.
            if (isNeedErrLoading) stateContainer.showLoading()
            loadErrorClick()
        }

        if (isHideDefaultCallBack) stateContainer.showTransparent() else stateContainer.showLoading()
    }

    /**
     * ViewModel从这个来，重写提供Class对象
     */
    open fun providerVMClass(): Class<VM>? {
        // Returning null skips ViewModel creation, so mViewModel stays uninitialized; onDestroy
        // checks for this before using it.
        return null
    }

    /** 是否需要友盟埋点，默认true */
    var isNeedUMPoint = true

    /**
     * 初始化ViewModel
     */
    private fun initVM() {
        providerVMClass()?.let {
            // The ViewModel is scoped to this activity and added as a lifecycle observer.
            // onDestroy removes it again.
            mViewModel = ViewModelProvider(this).get(it)
            lifecycle.addObserver(mViewModel)
        }

    }

    /**
     * 获取颜色
     */
    fun getCol(@ColorRes colorId: Int): Int = ContextCompat.getColor(this, colorId)

    /**
     * 获取图片
     */
    fun getDraw(resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

    /**
     * 开始监听数据
     */
    open fun startObserve() {}

    /**
     * 无网络布局显示
     */
    fun showNoNetwork() {
        stateContainer.showNoNetwork()
    }

    /**
     * 统计扩展参数
     */
    override fun getExtraParameter(): MutableMap<String, String> = LinkedHashMap()

    /**
     * 展示接口请求出错
     */
    fun showApiError(errTip: String = getString(R.string.network_error)) {
        stateContainer.showError(errTip)
    }

    /**
     * 展示接口请求数据为空
     */
    fun showApiEmpty(emptyTip: String = getString(R.string.empty_empty)) {
        stateContainer.showEmpty(emptyTip)
    }

    /**
     * 展示接口已被删除
     */
    fun showDel(delTip: String = getString(R.string.empty_del)) {
        stateContainer.showDel(delTip)
    }

    /**
     * 视频审核中
     */
    fun showVideoAuditing() {
        stateContainer.showViolation {
            TextUtil.getBuilder("").append("正在审核中，请稍后查看").into(violationView)
        }
    }

    /**
     * 视频审核失败
     */
    fun showVideoAuditFail() {
        stateContainer.showViolation {
            TextUtil.getBuilder("").append("审核未通过，请稍后查看 ").into(violationView)
        }
    }

    /**
     * 显示违规提示
     */
    fun showViolation() {
        stateContainer.showViolation {
            // Without LinkMovementMethod the ClickableSpan below would not receive taps.
            violationView.movementMethod = LinkMovementMethod.getInstance()
            TextUtil.getBuilder("")
                .append("当前文章因违反")
                .append("《甜宠社区规范》")
                .setForegroundColor(getCol(R.color.colorPrimary))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the web route, with the URL read from the stored community-spec
                        // tip.
                        ARouter.getInstance()
                            .build("/common/web")
                            .withString("title", "甜宠社区规范")
                            .withString("protocolUrl", SPHelper.getTip(TipsConstants.COMMUNITY_SPEC))
                            .navigation()
                    }
                    // Drops the underline a ClickableSpan draws by default and keeps the colour
                    // set above.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                })
                .append("相关规定，现已无法查看")
                .into(violationView)
        }
    }

    /**
     * 刷新登陆接口
     */
    open fun refreshLogin() {}

    /**
     * 刷新未登录接口
     */
    open fun refreshUnLogin() {}

    /**
     * 监听登录状态
     */
    private fun bindLoginStatus() {
        // Both observers use this activity as owner, so they are tied to its lifecycle. The String
        // payload is ignored.
        LiveEventBus.get("unLogin", String::class.java).observe(this, {
            refreshUnLogin()
        })

        LiveEventBus.get("login", String::class.java).observe(this, {
            refreshLogin()
        })
    }

    /**
     * 展示接口正在请求
     */
    fun showApiLoading() {
        stateContainer.showLoading()
    }

    /**
     * 展示接口请求成功
     */
    fun showApiSuccess() {
        stateContainer.showSuccess()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and before the layout is inflated, so the injection is in
        // place when the views are built.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        // Only API 26 gets an unspecified orientation; every other version is locked to portrait.
        requestedOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                //Android 8.0 设置为未指定方向
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                //其余版本固定竖屏
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        rootView = binding.root
        // setContentView triggers onContentChanged, which wires the back action of any TitleBar in
        // the layout.
        setContentView(binding.root)
        // 沉浸式状态栏去设置
        if (useImmersionBar()) {
            ImmersionBar.with(this, false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init()
        }

        //为了路由能注入对象
        ARouter.getInstance().inject(this)
        //用于显示Loading对话框

        loadingDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asLoading()

        // The ViewModel is created before initView, so subclasses can use mViewModel there.
        // startObserve comes after initData.
        initVM()
        initView(savedInstanceState)
        onClick()
        initData()
        bindLoginStatus()
        startObserve()
        trackPointBean = TrackPointBean()
    }

    override fun onContentChanged() {
        // The search starts at the window's content frame, so it covers the whole inflated layout.
        findTitleBar(findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup)
    }

    /**
     * 遍历到头部,设置返回事件
     */
    private fun findTitleBar(v: ViewGroup) {
        // The range is inclusive, so the last index equals childCount. getChildAt then returns
        // null, which fails the ViewGroup check and is skipped.
        for (i in 0..v.childCount) {
            val child = v.getChildAt(i)
            if (child is ViewGroup) {
                // The search does not go inside a TitleBar. Recursion only continues into other
                // ViewGroups, so each TitleBar found is wired up.
                if (child is TitleBar) {
                    child.getLeftView().invoke {
                        onBackPressed()
                    }
                } else {
                    findTitleBar(child)
                }
            }
        }
    }

    override fun onDestroy() {
        // mViewModel is only set when providerVMClass returns a non-null class.
        if (this::mViewModel.isInitialized) lifecycle.removeObserver(mViewModel)
        // Releases the share SDK's hold on this activity before the base teardown.
        UMShareAPI.get(this).release()
        super.onDestroy()
    }

    override fun getResources(): Resources {
        // runOnUiThread runs the block right away on the main thread and posts it from any other
        // thread. Either way, the global density conversion is applied every time resources are
        // requested.
        runOnUiThread { AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()) }
        return super.getResources()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the share SDK so its login and share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 跳转拨号界面
     */
    fun callTel(phone: String) {
        // Shows a confirm dialog first. ACTION_DIAL only opens the dialer with the number filled
        // in and does not place the call.
        OperatePhoneDialog.newInstance()
            .setPhone(phone)
            .setCallBlock {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:${phone}")
                intent.data = data
                startActivity(intent)
            }
            .show(supportFragmentManager, "OperatePhoneDialog")
    }

    /**
     * 显示Loading对话框
     */
    fun showLoadingDialog(): BasePopupView = loadingDialog.show()

    /**
     * 动态更改为可以返回Loading
     */
    fun showLoadingDialogCanBack(): BasePopupView {
        // Replaces the shared dialog, so later showLoadingDialog and dismissLoadingDialog calls
        // also use this back-dismissable instance.
        loadingDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading()
        loadingDialog.show()
        return loadingDialog
    }

    /**
     * 隐藏Loading对话框
     */
    fun dismissLoadingDialog() = loadingDialog.smartDismiss()
}
