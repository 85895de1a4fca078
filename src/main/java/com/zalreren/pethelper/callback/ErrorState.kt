/*
 * Defines a multi-state page state that inflates the ViewErrorBinding layout, enables reload, and
 * offers errorRetry as its retry view. setErrMsg changes the shown error text.
 */
package com.zalreren.pethelper.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zalreren.base.databinding.ViewErrorBinding
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * @desc  错误页面
 */
class ErrorState : MultiState() {
    private lateinit var binding: ViewErrorBinding

    /**
     * With reload on, the view returned by bindRetryView serves as the retry target.
     */
    override fun enableReload() = true

    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        binding = ViewErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMultiStateViewCreate(view: View) {
    }

    /**
     * Reads the lateinit binding, so it must only be asked for after onCreateMultiStateView has
     * run.
     */
    override fun bindRetryView(): View = binding.errorRetry

    /**
     * Throws if called before the view exists, since binding is still unassigned.
     */
    fun setErrMsg(errMsg: String) {
        binding.errorTv.text = errMsg
    }
}
