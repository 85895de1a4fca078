/*
 * Gives a MultiStateContainer a view inflated from ViewTransparentBinding and does nothing else
 * with it: no retry view is bound and the post-creation hook is empty.
 */
package com.zalreren.pethelper.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zalreren.base.databinding.ViewTransparentBinding
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * @desc 透明页面，内容未到前遮住页面
 */
class TransparentState : MultiState() {
    private lateinit var binding: ViewTransparentBinding

    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        binding = ViewTransparentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMultiStateViewCreate(view: View) {
    }
}
