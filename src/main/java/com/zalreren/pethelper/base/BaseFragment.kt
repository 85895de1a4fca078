/*
 * Base fragment that adds an optional ViewModel and a multi-state page to BaseNormalFragment.
 * onViewCreated first creates the ViewModel from providerVMClass, scoped to the fragment or the
 * host Activity, and registers it as a lifecycle observer. It then calls startObserve. Subclasses
 * call initLoadSir with their content view before any show* method. Retry clicks route to
 * loadErrorClick.
 */
package com.zalreren.pethelper.base

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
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
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiStatePage

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseNormalFragment<VB>() {

    /**
     * Set only when providerVMClass returns non-null. onDestroy reads it only once it has been
     * set.
     */
    lateinit var mViewModel: VM

    /**
     * Assigned only in initLoadSir. Every show* method throws UninitializedPropertyAccessException
     * if it runs before that.
     */
    private lateinit var stateContainer: MultiStateContainer

    /**
     * 初始化多状态页及重试监听
     */
    open fun initLoadSir(
        view: View,
        isNeedErrLoading: Boolean = true,
        isHideDefaultCallBack: Boolean = false
    ) {
        // The retry lambda reads stateContainer only on a later click, by which time it has been
        // assigned. If isNeedErrLoading is false, the loading state is skipped before
        // loadErrorClick.
        stateContainer = MultiStatePage
            .bindMultiState(view) {
                if (isNeedErrLoading) stateContainer.showLoading()
                loadErrorClick()
            }
        // The first state is transparent when isHideDefaultCallBack is true, otherwise loading.
        if (isHideDefaultCallBack)
            stateContainer.showTransparent()
        else
            stateContainer.showLoading()
    }

    /**
     * 加载重试回调
     */
    open fun loadErrorClick() {

    }

    /**
     * 获取VM的泛型类
     */
    open fun providerVMClass(): Class<VM>? = null

    /**
     * 对viewmodel是否采用宿主Activity共享
     */
    open fun isShareViewModel(): Boolean = false

    /**
     * 初始化VM
     */
    private fun initVM() {
        // A null class means no ViewModel is created and mViewModel stays uninitialized.
        val genericVM = providerVMClass()
        genericVM?.let {
            // With sharing on, fragments of the same Activity that ask for the same class receive
            // the same instance.
            mViewModel = if (isShareViewModel()){
                ViewModelProvider(requireActivity())[genericVM]
            } else{
                ViewModelProvider(this)[genericVM]
            }
            // The observer is removed again in onDestroy.
            lifecycle.addObserver(mViewModel)
        }
    }

    /**
     * 订阅响应逻辑界面
     */
    open fun startObserve() {

    }

    override fun onDestroy() {
        // The isInitialized check skips removal when no ViewModel was created, because reading an
        // unset lateinit would throw.
        if (::mViewModel.isInitialized) lifecycle.removeObserver(mViewModel)
        super.onDestroy()
    }

    /**
     * The ViewModel is created before startObserve, so overrides of startObserve can use
     * mViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 创建viewmodel
        initVM()
        // 开启订阅
        startObserve()
    }

    /**
     * Default tips are resolved with getString at call time, which needs the fragment to be
     * attached to a context.
     */
    fun showApiEmpty(emptyTip: String = getString(R.string.empty_empty)) {
        stateContainer.showEmpty(emptyTip)
    }

    fun showApiError(errTip: String = getString(R.string.network_error)) {
        stateContainer.showError(errTip)
    }

    fun showDel(delTip: String = getString(R.string.empty_del)) {
        stateContainer.showDel(delTip)
    }

    fun showApiLoading() {
        stateContainer.showLoading()
    }

    fun showApiSuccess() {
        stateContainer.showSuccess()
    }

    fun showNoNetwork() {
        stateContainer.showNoNetwork()
    }

    /**
     * LinkMovementMethod is required for the ClickableSpan to receive taps. The span covers only
     * the bracketed title segment and opens /common/web with the URL stored under
     * TipsConstants.COMMUNITY_SPEC.
     */
    fun showViolation() {
        stateContainer.showViolation {
            violationView.movementMethod = LinkMovementMethod.getInstance()
            TextUtil
                .getBuilder("")
                .append("当前文章因违反")
                .append("《甜宠社区规范》")
                .setForegroundColor(getCol(R.color.colorPrimary))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ARouter
                            .getInstance()
                            .build("/common/web")
                            .withString("title", "甜宠社区规范")
                            .withString(
                                "protocolUrl",
                                SPHelper.getTip(TipsConstants.COMMUNITY_SPEC)
                            )
                            .navigation()
                    }

                    // Keeps the link colored but not underlined.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                })
                .append("相关规定，现已无法查看")
                .into(violationView)
        }
    }

}
