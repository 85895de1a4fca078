/*
 * Defines a multi-state page state that inflates the ViewGoodsOutBinding layout, enables reload,
 * and returns goodsOutBack as its retry view. It exposes no text setter.
 */
package com.zalreren.pethelper.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zalreren.base.databinding.ViewGoodsOutBinding
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * @desc 商品售罄
 */
class GoodsOutState : MultiState() {
    /**
     * Assigned in onCreateMultiStateView and read by bindRetryView, so that call must come after
     * view creation.
     */
    private lateinit var binding: ViewGoodsOutBinding
    override fun enableReload() = true
    /**
     * Valid only once binding is set; an earlier call throws UninitializedPropertyAccessException.
     */
    override fun bindRetryView(): View = binding.goodsOutBack
    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        binding = ViewGoodsOutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMultiStateViewCreate(view: View) {
    }

}
