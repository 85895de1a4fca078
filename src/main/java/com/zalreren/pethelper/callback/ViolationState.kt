/*
 * Gives a MultiStateContainer a page inflated from ViewViolationBinding and exposes its
 * violationTv text view, so the caller can set the text after the container has created the view.
 */
package com.zalreren.pethelper.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zalreren.base.databinding.ViewViolationBinding
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * @desc 违规、审核中页面，文案由调用方写入 violationView
 */
class ViolationState : MultiState() {
    private lateinit var binding: ViewViolationBinding

    /**
     * Reads through the lateinit binding, so reading it before the view is created throws.
     */
    val violationView: TextView
        get() = binding.violationTv

    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        binding = ViewViolationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMultiStateViewCreate(view: View) {
    }
}
