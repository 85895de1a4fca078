/*
 * Shared String observer that shows one fixed "发表失败" toast on every change and ignores the value
 * itself.
 */
package com.zalreren.common

import androidx.lifecycle.Observer
import com.zalreren.pethelper.util.ext.toast

class PublishFailObserver : Observer<String> {

    companion object {
        val instance = PublishFailObserver()
    }

    override fun onChanged(s: String?) {
        toast("发表失败")
    }
}
