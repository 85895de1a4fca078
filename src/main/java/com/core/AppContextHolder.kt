/*
 * Holds one application Context for the whole process: init stores it, and requireApplication
 * returns it or throws NullPointerException if init has not run yet.
 */
package com.core

import android.content.Context

/**
 * @Description: Application Context请求保持，提供程序使用的Application级别的全局单例
 */
object AppContextHolder {
    private lateinit var application: Context

    fun requireApplication(): Context {
        if (!this::application.isInitialized) {
            throw NullPointerException("请在Application中主动调用XUtil.init()方法")
        }
        return application
    }

    fun init(application: Context) {
        this.application = application
    }
}
