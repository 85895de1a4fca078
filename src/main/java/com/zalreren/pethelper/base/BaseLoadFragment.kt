/*
 * Gives fragments a shared lifecycle skeleton: it inflates a generic ViewBinding, wraps the root
 * view in a multi-state container, optionally creates a ViewModel, and runs setup hooks in a fixed
 * order. onViewCreated calls initVM, initView, onClick, initData and startObserve in that order.
 * onResume tells apart the first visible resume, which runs initLazy once, from later ones, which
 * run initVisible, and onDestroyView resets this. Each resume also starts a fresh tracking bean
 * that is recorded on pause. The show* helpers switch the container between loading, success,
 * empty, error, deleted, violation and no-network screens.
 */
package com.zalreren.pethelper.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.noober.background.BackgroundLibrary
import com.zalreren.base.R
import com.zalreren.pethelper.callback.showDel
import com.zalreren.pethelper.callback.showEmpty
import com.zalreren.pethelper.callback.showError
import com.zalreren.pethelper.callback.showLoading
import com.zalreren.pethelper.callback.showNoNetwork
import com.zalreren.pethelper.callback.showSuccess
import com.zalreren.pethelper.callback.showViolation
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.TrackPointBean
import com.zalreren.pethelper.track.ITrackRecord
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.attachMultiState

abstract class BaseLoadFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(),
    ITrackRecord {

    private lateinit var fBinding: VB
    lateinit var rootView: View
    lateinit var mViewModel: VM
    lateinit var rootActivity: AppCompatActivity
    private var isPrepared: Boolean = false
    private var isFirstVisible: Boolean = true
    /**
     * Decides whether tapping retry on a failure screen first switches the container back to
     * loading.
     */
    private var isNeedErrLoading: Boolean = true
    lateinit var trackPointBean: TrackPointBean
    val binding: VB
        get() = fBinding
    var isShow = false
    open fun initInvisible() {}

    open fun initResume() {}

    @Synchronized
    private fun initPrepare() {
        if (!isPrepared) {
            isPrepared = true
        }
        initLazy()
    }

    open fun initLazy() {}

    open fun startObserve() {}

    open fun setUseErrLoading(bool: Boolean) {
        isNeedErrLoading = bool
    }

    open fun loadErrorClick() {}

    open fun providerVMClass(): Class<VM>? = null

    open fun initVisible() {}

    abstract fun initView()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, otherwise this cast throws.
        rootActivity = activity as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BackgroundLibrary.inject(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding class is taken from the VB type argument of the concrete subclass.
        fBinding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        rootView = fBinding.root
        // The dialog cannot be closed by back press or outside touch, so it stays until
        // dismissLoadingDialog is called.
        loadingDialog = XPopup.Builder(rootActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading()
        // The retry callback shows loading only while isNeedErrLoading is true, then always calls
        // loadErrorClick.
        stateContainer = rootView.attachMultiState {
            if (isNeedErrLoading) {
                stateContainer.showLoading()
            }
            loadErrorClick()
        }
        stateContainer.showLoading()
        // The container is returned instead of rootView, so it wraps the layout and the state
        // screens replace it.
        return stateContainer
    }

    private fun initVM() {
        // When providerVMClass returns null, mViewModel stays uninitialized and reading it throws.
        providerVMClass()?.let {
            mViewModel = ViewModelProvider(this).get(it)
            // Registers the ViewModel as a lifecycle observer, and onDestroy removes it.
            lifecycle.addObserver(mViewModel)
        }
    }

    private lateinit var stateContainer: MultiStateContainer

    open fun initData() {}

    open fun onClick() {}

    fun getCol(@ColorRes colorId: Int): Int = ContextCompat.getColor(rootActivity, colorId)

    fun getDraw(resId: Int): Drawable? = ContextCompat.getDrawable(rootActivity, resId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initVM runs first so that initView and the later hooks can already use mViewModel.
        initVM()
        initView()
        onClick()
        initData()
        startObserve()
    }

    /**
     * These helpers read stateContainer, so they work only after onCreateView has run.
     */
    fun showApiEmpty(emptyTip: String = getString(R.string.empty_empty)) = stateContainer.showEmpty(emptyTip)

    fun showApiError(errTip: String = getString(R.string.network_error)) = stateContainer.showError(errTip)

    fun showApiSuccess() = stateContainer.showSuccess()

    fun showApiLoading() = stateContainer.showLoading()

    fun showDel(delTip: String = getString(R.string.empty_del)) = stateContainer.showDel(delTip)

    fun showViolation() = stateContainer.showViolation {
        violationView.apply {
            // LinkMovementMethod is needed for the clickable span to receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            TextUtil.getBuilder("")
                .append("当前文章因违反")
                .append("《甜宠社区规范》")
                .setForegroundColor(getCol(R.color.colorPrimary))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the web route with a title and a URL read through SPHelper.
                        ARouter.getInstance().build("/common/web")
                            .withString("title", "甜宠社区规范")
                            .withString("protocolUrl", SPHelper.getTip(TipsConstants.COMMUNITY_SPEC))
                            .navigation()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Keeps the link text colored but without an underline.
                        ds.isUnderlineText = false
                    }
                })
                .append("相关规定，现已无法查看")
                .into(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flags makes a recreated view run initLazy again on its next visible
        // resume.
        isFirstVisible = true
        isPrepared = false
    }

    override fun onResume() {
        super.onResume()
        initResume()
        // first visible resume triggers lazy init, later ones only the visible callback
        if (isFirstVisible && !isHidden) {
            initPrepare()
            isFirstVisible = false
        } else {
            initVisible()
        }
        isShow = true


        // Each resume starts a new bean, so getPointBean throws if it is called before the first
        // resume.
        trackPointBean = TrackPointBean()
        TrackManager.instance.setCurrentFragment(this)
    }

    override fun onPause() {
        super.onPause()
        initInvisible()
        isShow = false

        // Hands this fragment to TrackManager to record the bean built since the last resume.
        TrackManager.instance.record(this)
    }

    override fun onDestroy() {
        // The check avoids reading mViewModel when providerVMClass returned null.
        if (::mViewModel.isInitialized) lifecycle.removeObserver(mViewModel)
        super.onDestroy()
    }


    override fun getFlag(): String {
        return ""
    }

    override fun getExtraParameter(): MutableMap<String, String> {
        // Returns a new empty map on every call.
        return mutableMapOf()
    }

    override fun getPointBean(): TrackPointBean {
        return trackPointBean
    }

    private lateinit var loadingDialog: LoadingPopupView

    /**
     * loadingDialog is built in onCreateView, so calling this earlier throws.
     */
    fun showLoadingDialog(): BasePopupView = loadingDialog.show()

    fun dismissLoadingDialog() = loadingDialog.smartDismiss()

    fun showNoNetwork() = stateContainer.showNoNetwork()

}
