/*
 * Page-change callback that hides the keyboard and shows the switch and comment-sort rows only on
 * the first page.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.databinding.ActivityTweetDetailBinding
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.setInvisible

class PageChangeKeyboardHandler(
    private val binding: ActivityTweetDetailBinding
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        KeyboardHelper.hideKeyboard(binding.recommendEt)
        // Page 0 shows both rows; any other index, such as 2, hides them.
        binding.switchLl.setGone(page != 0)
        binding.dyCommentSortLl.setInvisible(page != 0)
    }
}
