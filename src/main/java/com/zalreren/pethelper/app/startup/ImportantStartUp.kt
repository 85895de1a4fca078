/*
 * Runs the app's first startup task on the main thread. create sets up three things in order: the
 * crash screen, AutoSize screen adaptation and the multi-state page defaults. The helpers only
 * change library-wide settings. The task returns null because its Void result carries no value.
 */
package com.zalreren.pethelper.app.startup

import android.app.Application
import android.content.Context

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.rousetime.android_startup.AndroidStartup
import com.zalreren.pethelper.base.CrashActivity
import com.zy.multistatepage.MultiStateConfig
import com.zy.multistatepage.MultiStatePage

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

class ImportantStartUp(val application: Application) : AndroidStartup<Void>() {

    /**
     * 配置 AutoSize
     */
    private fun initAutoSize(app: Application) {
        // Lets AutoSize apply custom adaptation to Fragments as well as Activities.
        AutoSizeConfig.getInstance().isCustomFragment = true
        //设置 App 内所有 Activity 支持屏幕适配
        AutoSize.initCompatMultiProcess(app)
    }

    /**
     * 配置全局的错误界面
     */
    private fun initCrash() {
        // Installs a global crash handler that opens CrashActivity with error details and a
        // restart button. With minTimeBetweenCrashesMs(2000), the library does not reopen
        // CrashActivity for a crash that comes less than 2000 ms after the previous one.
        CaocConfig.Builder
            .create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
            .enabled(true)
            .showErrorDetails(true)
            .showRestartButton(true)
            .logErrorOnRestart(true)
            .trackActivities(true)
            .minTimeBetweenCrashesMs(2000).errorActivity(CrashActivity::class.java).apply()
    }

    /**
     * 配置多状态页
     */
    private fun initLoadSir() {
        // An alpha duration of 0 ms makes every state switch instant, with no fade.
        MultiStatePage
            .config(
                MultiStateConfig.Builder()
                    .alphaDuration(0L)
                    .build()
            )
    }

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
