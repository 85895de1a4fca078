/*
 * Forwards a click from any view to the share layout, which runs its click handling.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.databinding.ActivityNoteDetailBinding

private class SharePerformClickAction(
    private val binding: ActivityNoteDetailBinding
) : (View) -> Unit {

    override fun invoke(v: View) {
        binding.shareLayout.performClick()  // 触发分享
    }
}
