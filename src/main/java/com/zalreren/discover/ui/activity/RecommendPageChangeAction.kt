/*
 * On each page change of the recommend section, hides the keyboard and keeps the comment input and
 * switch row shown only on page 0; the sort row is hidden with setInvisible instead.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.databinding.ActivityNoteDetailBinding
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.setInvisible

private class RecommendPageChangeAction(
    private val binding: ActivityNoteDetailBinding
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        KeyboardHelper.hideKeyboard(binding.recommendEt)
        binding.recommendEt.setGone(position != 0)
        binding.switchLl.setGone(position != 0)
        binding.noteCommentSortLl.setInvisible(position != 0)
    }
}
