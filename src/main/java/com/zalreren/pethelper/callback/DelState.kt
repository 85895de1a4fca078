/*
 * Defines a multi-state page state that inflates the ViewDelBinding layout, keeps its binding, and
 * lets callers replace the shown text through setDelMsg; reload is turned off for this state.
 */
package com.zalreren.pethelper.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zalreren.base.databinding.ViewDelBinding
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * @desc 数据有问题的时候的界面
 */
class DelState : MultiState() {
    /**
     * Assigned only in onCreateMultiStateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewDelBinding

    override fun enableReload() = false

    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        // Inflated without attaching to the container, because the root is returned and the
        // container places it.
        binding = ViewDelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMultiStateViewCreate(view: View) {
    }

    /**
     * Works only after the state's view has been created, since it writes through the lateinit
     * binding.
     */
    fun setDelMsg(delMsg: String) {
        binding.delTv.text = delMsg
    }
}
