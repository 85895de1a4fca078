/*
 * Landscape base activity whose onCreate locks orientation, inflates the generic binding, styles
 * the status bar, builds a loading popup and injects ARouter fields, then calls initView, onClick
 * and initData in that order. LiveEventBus login and logout events are routed to refreshLogin and
 * refreshUnLogin. Tracking data is exposed through ITrackRecord, and share results and cleanup go
 * to UMShareAPI. Any TitleBar in the content tree gets its left view wired to onBackPressed.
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
import com.zalreren.pethelper.entity.TrackPointBean
import com.zalreren.pethelper.track.ITrackRecord
import com.zalreren.pethelper.util.ext.invoke
import me.jessyan.autosize.AutoSizeCompat

/**
 * @Describe 横屏BaseActivity
 */
abstract class BaseNormalLandActivity<VB: ViewBinding>: AppCompatActivity(), ITrackRecord, LifecycleObserver {
    /**
     * Built in onCreate, so showLoadingDialog and dismissLoadingDialog throw if called before it.
     */
    private lateinit var loadingDialog: LoadingPopupView
    lateinit var binding: VB
    lateinit var trackPointBean: TrackPointBean
    abstract fun initView()

    override fun getFlag(): String = ""

    open fun onClick() {}

    open fun initData() {}

    open fun refreshLogin() {}

    open fun refreshUnLogin() {}

    private fun bindLoginStatus(){
        // The observers are bound to this activity as lifecycle owner, and the posted String
        // payload is ignored, so only the event key matters.
        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            refreshUnLogin()
        }
        LiveEventBus.get("login", String::class.java).observe(this) {
            refreshLogin()
        }
    }

    open fun getCol(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(this, colorId)
    }

    open fun getDraw(resId: Int): Drawable? {
        return ContextCompat.getDrawable(this, resId)
    }

    fun showLoadingDialog(): BasePopupView {
        return loadingDialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog.smartDismiss()
    }

    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf()
    }

    override fun getPointBean(): TrackPointBean {
        return trackPointBean
    }

    /**
     * 是否使用沉浸式导航栏
     */
    open fun useImmersionBar(): Boolean = true

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, ahead of any layout inflation.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        //Android 8.0 上不指定方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            //强制为横屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Resolves the concrete VB from the subclass's generic argument and inflates it.
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        if (useImmersionBar()) {
            ImmersionBar.with(this, false)
                .fitsSystemWindows(true)
                .statusBarColor(com.zalreren.base.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true).init()
        }
        // The popup can only be closed from code, not by tapping outside or pressing back.
        loadingDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
        ARouter.getInstance().inject(this)
        initView()
        onClick()
        initData()
        bindLoginStatus()
        // Assigned only after initView, onClick and initData have run, so getPointBean must not be
        // reached from those hooks.
        trackPointBean = TrackPointBean()
    }

    /**
     * 友盟需要
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        UMShareAPI.get(this).release()
        super.onDestroy()
    }

    override fun getResources(): Resources {
        // On the UI thread the conversion runs before the Resources are returned; from other
        // threads it is queued and may run afterwards.
        runOnUiThread { AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()) }
        return super.getResources()
    }

    override fun onContentChanged() {
        // Runs each time content is set, so the title bar search repeats after every
        // setContentView.
        findTitleBar(findViewById<View>(android.R.id.content) as ViewGroup)
    }

    /**
     * Walks the view tree depth first: a TitleBar is wired and not searched further, other
     * ViewGroups are recursed into, and plain views are skipped.
     */
    private fun findTitleBar(v: ViewGroup) {
        val childCount = v.childCount
        if (childCount >= 0) {
            var i = 0
            while (true) {
                val child = v.getChildAt(i)
                if (child is ViewGroup) {
                    if (child is TitleBar) {
                        child.leftView.invoke { onBackPressed() }
                    } else {
                        findTitleBar(child)
                    }
                }
                if (i == childCount) {
                    break
                }
                i++
            }
        }
    }
}
