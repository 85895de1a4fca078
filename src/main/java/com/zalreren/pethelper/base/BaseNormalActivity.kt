/*
 * Provides a base Activity that inflates the subclass's view binding from its generic type, sets
 * it as the content view and runs the subclass hooks in a fixed order. onCreate drives all setup:
 * binding, optional status bar styling, one reusable loading popup, ARouter injection, then
 * initView, onClick and initData, then login-event observers, then a fresh TrackPointBean.
 * onContentChanged searches the content tree so that each TitleBar's left view leads to
 * onBackPressed. Share API results are forwarded in onActivityResult, and its instance is released
 * in onDestroy.
 */
package com.zalreren.pethelper.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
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
import com.zalreren.pethelper.entity.TrackPointBean
import com.zalreren.pethelper.track.ITrackRecord
import com.zalreren.pethelper.util.ext.invoke
import me.jessyan.autosize.AutoSizeCompat

abstract class BaseNormalActivity<VB : ViewBinding> : AppCompatActivity(), ITrackRecord,
                                                      LifecycleObserver {
    lateinit var binding: VB
    private lateinit var loadingDialog: LoadingPopupView
    lateinit var trackPointBean: TrackPointBean

    @SuppressLint("SourceLockedOrientationActivity")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the injection is in place before any layout is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        // On API 26 the orientation is left unspecified; on every other API level it is locked to
        // portrait.
        requestedOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The binding class comes from the VB type argument, so binding may only be read from this
        // line on, which covers initView, onClick and initData.
        binding = ViewBindingUtil.inflateWithGeneric(this@BaseNormalActivity, layoutInflater)
        setContentView(binding.root)

        if (useImmersionBar()) {
            ImmersionBar.with(this, false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .keyboardEnable(true)
                .init()
        }
        // Built once per activity; showLoadingDialog and dismissLoadingDialog reuse this same
        // instance.
        loadingDialog = XPopup.Builder(this)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asLoading()

        // Injects routed fields before the hooks below, so initView and initData can already read
        // them.
        ARouter.getInstance().inject(this)


        // Order matters: views are set up first, then listeners, then data.
        initView()
        onClick()
        initData()

        bindLoginStatus()


        // Created only after the hooks, so reading trackPointBean or getPointBean inside initView,
        // onClick or initData throws UninitializedPropertyAccessException.
        trackPointBean = TrackPointBean()


    }


    open fun refreshLogin(){}

    open fun refreshUnLogin(){}

    private fun bindLoginStatus() {
        // Both observers are bound to this activity's lifecycle; the String payload is ignored,
        // and each event only calls the matching refresh hook.
        LiveEventBus.get("unLogin", String::class.java).observe(this, {
            refreshUnLogin()
        })
        LiveEventBus.get("login", String::class.java).observe(this, {
            refreshLogin()
        })
    }

    abstract fun initView()
    open fun initData() {}

    open fun onClick() {}

    /**
     * Subclasses return false to skip the immersion bar setup in onCreate.
     */
    open fun useImmersionBar(): Boolean {
        return true
    }

    // Reapplies the AutoSize density on the main thread each time resources are requested
    override fun getResources(): Resources {
        runOnUiThread{
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }





    public override fun onDestroy() {
        UMShareAPI.get(this).release()
        super.onDestroy()
    }


    fun showLoadingDialog(): BasePopupView {
        return loadingDialog.show()
    }


    fun dismissLoadingDialog() {
        loadingDialog.smartDismiss()
    }


    /**
     * Called after setContentView; direct children of the content frame are checked, and any
     * non-TitleBar ViewGroup is searched further by findTitleBar, so every TitleBar found gets a
     * block calling onBackPressed on its left view.
     */
    override fun onContentChanged() {
        val contentView = findViewById<View>(android.R.id.content) as ViewGroup
        val childCount = contentView.childCount

        for (i in 0..childCount) {
            val v = contentView.getChildAt(i)
            if (v is ViewGroup) {
                if (v is TitleBar) {
                    v.leftView.invoke {
                        onBackPressed()
                    }
                } else {
                    findTitleBar(v)
                }
            }
        }
    }

    /**
     * Depth-first: each ViewGroup child is either a TitleBar, which gets the back block, or is
     * searched in turn.
     */
    private fun findTitleBar(v: ViewGroup) {
        for (i in 0..v.childCount) {
            val view = v.getChildAt(i)
            if (view is ViewGroup) {
                if (view is TitleBar) {
                    view.leftView.invoke {
                        onBackPressed()
                    }
                } else {
                    findTitleBar(view)
                }
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Tracking defaults: an empty flag, and a new empty map on each call; subclasses override
     * these to add their own values.
     */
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
     * Resolves the color against this activity's context and theme.
     */
    open fun getCol(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(this, colorId)
    }

    open fun getDraw(resId: Int): Drawable? {
        return ContextCompat.getDrawable(this, resId)
    }


}
