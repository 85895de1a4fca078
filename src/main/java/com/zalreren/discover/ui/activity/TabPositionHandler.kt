/*
 * Adjusts the detail page when the tab changes: the keyboard is always hidden, and the comment
 * input, switch bar and sort bar show only on tab 0.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.databinding.ActivityArtDetailBinding
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.setInvisible

/**
 * 切换详情页状态
 */
internal class TabPositionHandler constructor(private val binding: ActivityArtDetailBinding)
    : (Int) -> Unit {

    override fun invoke(position: Int) {
        KeyboardHelper.hideKeyboard(binding.recommendEt)
        binding.recommendEt.setGone(position != 0)
        binding.switchLl.setGone(position != 0)
        // Invisible rather than gone keeps the sort bar's space in the layout.
        binding.artCommentSortLl.setInvisible(position != 0)
    }
}
