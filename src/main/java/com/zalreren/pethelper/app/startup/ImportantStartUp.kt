package com.zalreren.pethelper.app.startup

import android.app.Application
import android.content.Context

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.rousetime.android_startup.AndroidStartup
import com.zalreren.pethelper.base.CrashActivity
import com.zy.multistatepage.b_2
import com.zy.multistatepage.e_2

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

/**
 * Startup task whose create runs on the main thread, and the main thread does not wait for it to
 * finish.
 */
class ImportantStartUp(val application: Application) : AndroidStartup<Void>() {

    /**
     * 配置 AutoSize
     */
    private fun initAutoSize(app: Application) {
        AutoSizeConfig.getInstance().isCustomFragment = true
        //设置 App 内所有 Activity 支持屏幕适配
        AutoSize.initCompatMultiProcess(app)
    }

    /**
     * 配置全局的错误界面
     */
    private fun initCrash() {
        // The crash screen shown by this config is CrashActivity.
        CaocConfig.a_2
            .c()
            .b(1)
            .d(true)
            .l(true)
            .m(true)
            .i(true)
            .n(true)
            .j(2000).e(CrashActivity::class.java).a()
    }

    /**
     * 配置多状态页
     */
    private fun initLoadSir() {
        e_2
            .g(
                b_2.a_2()
                    .a(0L)
                    .b()
            )
    }

    /**
     * Returns null because this task hands no result to other tasks.
     */
    override fun create(context: Context): Void? {
        initCrash()
        initAutoSize(application)
        initLoadSir()
        return null
    }

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }
}
