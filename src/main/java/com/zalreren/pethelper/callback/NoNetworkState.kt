/*
 * Supplies a MultiStateContainer with a no-network page: the view is inflated from
 * ViewNoNetworkBinding, reload is enabled, and the page's noNetworkRetry view is returned as the
 * retry view.
 */
package com.zalreren.pethelper.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zalreren.base.databinding.ViewNoNetworkBinding
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * @desc 无网络页面，noNetworkRetry 重试
 */
class NoNetworkState : MultiState() {
    private lateinit var binding: ViewNoNetworkBinding

    override fun enableReload() = true

    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        binding = ViewNoNetworkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMultiStateViewCreate(view: View) {
    }

    /**
     * The binding is only assigned when the view is created, so calling this earlier fails on the
     * lateinit property.
     */
    override fun bindRetryView(): View = binding.noNetworkRetry
}
