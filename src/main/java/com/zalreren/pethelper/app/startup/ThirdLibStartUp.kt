package com.zalreren.pethelper.app.startup

import android.app.Application
import android.content.Context

import com.hjq.toast.ToastUtils
import com.rousetime.android_startup.AndroidStartup
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalreren.pethelper.view.PreviewConfig

import net.mikaelzero.mojito.Mojito

/**
 * Startup task for the UI libraries that need an init before their first use: the toast helper
 * (toast / toastDebug), the image preview (PreviewUtil) with the app's PreviewConfig, and the
 * pull-to-refresh header of every SmartRefreshLayout (a refresh ends only through its header).
 */
class ThirdLibStartUp(val application: Application) : AndroidStartup<Void>() {

    override fun create(context: Context): Void? {
        ToastUtils.init(application)
        Mojito.initialize(PreviewConfig())
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { ctx, _ -> ClassicsHeader(ctx) }
        return null
    }

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }
}
