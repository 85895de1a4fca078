/*
 * Defines a multi-state page state that inflates the ViewEmptyBinding layout, keeps its binding,
 * and lets callers replace the emptyTv text through setEmptyMsg; reload is turned off for this
 * state.
 */
package com.zalreren.pethelper.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zalreren.base.databinding.ViewEmptyBinding
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * @desc 空的界面
 */
class EmptyState : MultiState() {
    /**
     * Assigned only in onCreateMultiStateView; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewEmptyBinding

    override fun enableReload() = false

    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        binding = ViewEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMultiStateViewCreate(view: View) {
    }

    /**
     * Callable only once the view is created, because binding is otherwise uninitialized.
     */
    fun setEmptyMsg(emptyMsg: String) {
        binding.emptyTv.text = emptyMsg
    }
}
