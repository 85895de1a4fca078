/*
 * Singleton factory that builds a new CommonTagAdapter on every invocation rather than sharing
 * one.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.ui.adapter.CommonTagAdapter

internal object TagDetailAdapterFactory : () -> CommonTagAdapter {
    override fun invoke(): CommonTagAdapter {
        return CommonTagAdapter()
    }
}
