/*
 * Defines a multi-state page state that inflates the ViewLoadingBinding layout with reload turned
 * off and keeps no reference to the binding afterward.
 */
package com.zalreren.pethelper.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zalreren.base.databinding.ViewLoadingBinding
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * @desc 加载界面
 */
class LoadingState : MultiState() {

    override fun enableReload() = false

    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        // Kept local rather than in a field because no method here updates the view after
        // inflation.
        val binding = ViewLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Left empty; nothing is configured once the view is created.
     */
    override fun onMultiStateViewCreate(view: View) {
    }

}
