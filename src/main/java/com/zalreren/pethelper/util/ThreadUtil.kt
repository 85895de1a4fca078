package com.zalreren.pethelper.util

import android.os.Handler
import android.os.Looper

/**
 * 线程切换
 */
object ThreadUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs [block] on the main thread: at once when already there, else posted. */
    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }
}
