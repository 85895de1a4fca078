/*
 * The androidx Fragment counterpart of PreviewRouter, with the same bookkeeping: random codes
 * retried up to ten times against pending ones, each mapped to its callback and removed when its
 * result arrives. Its entry point overloads startActivityForResult, taking a callback in place of
 * a code.
 */
package com.zalreren.common.util

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import java.util.Random

/**
 *
 * describe : 不可见的 Fragment，用于启动页面并把结果分发给对应的回调
 *
 * -- 同 PreviewRouter ，只不过这个是兼容版本
 *
 */
class PreviewRouterV4 : Fragment() {
    private val mCodeGenerator = Random()
    private val mCallbacks = SparseArray<PreviewLauncher.Callback>()
    private fun makeRequestCode(): Int {
        var requestCode: Int
        var tryCount = 0
        do {
            requestCode = mCodeGenerator.nextInt(0xffff)
            tryCount++
        } while (mCallbacks.indexOfKey(requestCode) >= 0 && tryCount < 10)
        return requestCode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = mCallbacks[requestCode]
        mCallbacks.remove(requestCode)
        callback?.onResult(resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    fun startActivityForResult(intent: Intent?, callback: PreviewLauncher.Callback?) {
        val requestCode = makeRequestCode()
        mCallbacks.put(requestCode, callback)
        // requestCode is an Int, so this call resolves to Fragment's own
        // startActivityForResult(Intent, Int), not back to this method.
        startActivityForResult(intent, requestCode)
    }

    companion object {

        fun create() = PreviewRouterV4()
    }
}
