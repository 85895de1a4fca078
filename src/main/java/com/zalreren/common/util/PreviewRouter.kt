/*
 * A headless framework Fragment that starts activities for a result and routes each result back to
 * the callback stored under its request code. launchWithCallback draws a code, records the
 * callback and then starts the activity. onActivityResult looks the code up, removes it and calls
 * that callback. retainInstance keeps the instance, and its pending callbacks, across
 * configuration changes.
 */
package com.zalreren.common.util

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import java.util.Random

/**
 *
 * describe : 不可见的 Fragment，用于启动页面并把结果分发给对应的回调
 *
 */
class PreviewRouter : Fragment() {

    private val codeGenerator = Random()
    private val callbacks = SparseArray<PreviewLauncher.Callback>()

    private fun makeRequestCode(): Int {
        var requestCode: Int
        var tryCount = 0

        do {
            // Codes fall in 0..65534. If ten draws all hit pending codes, the last one is used
            // anyway and put replaces that callback.
            requestCode = codeGenerator.nextInt(0xffff)
            tryCount++
        } while (callbacks.indexOfKey(requestCode) >= 0 && tryCount < 10)

        return requestCode
    }

    /**
     * 生成请求码并记录回调后启动页面，结果在 onActivityResult 中回调
     */
    fun launchWithCallback(intent: Intent?, callback: PreviewLauncher.Callback?) {
        val requestCode = makeRequestCode()
        callbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = callbacks[requestCode]
        // Removing before invoking means each code fires at most once. An unknown code yields
        // null, and nothing runs.
        callbacks.remove(requestCode)
        callback?.onResult(resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }


    companion object {

        fun create() = PreviewRouter()

    }
}
