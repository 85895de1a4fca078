/*
 * Provides a base Fragment that inflates its view binding from the generic type, keeps its host
 * activity and a loading popup, and turns resume and pause into lazy-load and visibility hooks.
 * onCreateView builds the popup and the binding, and onViewCreated then runs initView, onClick and
 * initData. The first resume while not hidden calls initLazy, and later resumes call initVisible.
 * onDestroyView resets the flags, so a recreated view gets initLazy again. Resume and pause also
 * report this fragment to TrackManager.
 */
package com.zalreren.pethelper.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.noober.background.BackgroundLibrary
import com.zalreren.pethelper.entity.TrackPointBean
import com.zalreren.pethelper.track.ITrackRecord
import com.zalreren.pethelper.track.TrackManager

abstract class BaseNormalFragment<VB : ViewBinding> : Fragment(), ITrackRecord {
    /**
     * Set on the first visible resume and cleared in onDestroyView.
     */
    private var isPrepared: Boolean = false

    /**
     * True until the first resume in which the fragment is not hidden; it is reset to true when
     * the view is destroyed.
     */
    private var isFirstVisible: Boolean = true

    private lateinit var fBinding: VB

    /**
     * Reading this before onCreateView throws, because fBinding is lateinit.
     */
    val binding: VB
        get() = fBinding
    lateinit var rootActivity: AppCompatActivity
    var isShow: Boolean = false
    lateinit var rootView: View

    private lateinit var loadingDialog: LoadingPopupView
    lateinit var trackPointBean: TrackPointBean


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or the cast throws ClassCastException.
        rootActivity = requireActivity() as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BackgroundLibrary.inject(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Uses rootActivity, which onAttach sets before onCreateView runs.
        loadingDialog = XPopup.Builder(rootActivity)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asLoading()

        // The view is not attached here; the fragment manager adds the returned root to the
        // container.
        fBinding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        rootView = fBinding.root
        return fBinding.root
    }


    /**
     * initLazy runs on every call, whatever the value of isPrepared.
     */
    @Synchronized private fun initPrepare() {
        if (!isPrepared) {
            isPrepared = true
        }
        initLazy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClick()
        initData()
    }

    abstract fun initView()

    open fun initData() {

    }

    open fun onClick() {

    }

    open fun initLazy() {

    }

    open fun initVisible() {

    }

    open fun initInvisible() {

    }

    open fun initResume() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFirstVisible = true
        isPrepared = false
    }

    override fun onPause() {
        super.onPause()
        // initInvisible runs while isShow is still true, and then the fragment is reported to
        // TrackManager.
        initInvisible()
        isShow = false
        TrackManager.instance.record(this)
    }

    override fun onResume() {
        super.onResume()
        initResume()
        // For example, the first resume while not hidden calls initLazy and sets the flag to
        // false, and a pause followed by another resume calls initVisible. If the fragment is
        // hidden on its first resume, initVisible runs and the flag stays true, so initLazy still
        // runs on the next resume while it is shown.
        if (isFirstVisible && !isHidden()) {
            initPrepare()
            isFirstVisible = false
        } else {
            initVisible()
        }
        isShow = true
        // A new bean on each resume, so getPointBean before the first resume throws.
        trackPointBean = TrackPointBean()
        TrackManager.instance.setCurrentFragment(this)
    }

    fun showLoadingDialog(): BasePopupView {
        return loadingDialog.show()
    }


    fun dismissLoadingDialog() {
        loadingDialog.smartDismiss()
    }

    override fun getFlag(): String {
        return ""

    }

    override fun getExtraParameter(): MutableMap<String, String> {
        return LinkedHashMap()
    }

    override fun getPointBean(): TrackPointBean {
        return trackPointBean
    }



    /**
     * Resolves the color against the host activity, so this is only valid after onAttach.
     */
    open fun getCol(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(rootActivity, colorId)
    }

    open fun getDraw(resId: Int): Drawable? {
        return ContextCompat.getDrawable(rootActivity, resId)
    }

}
