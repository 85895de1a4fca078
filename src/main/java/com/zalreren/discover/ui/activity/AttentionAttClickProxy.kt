/*
 * Forwards a click from any view to the attentionAtt view, so both run that view's own click
 * handling.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.databinding.ActivityTweetDetailBinding

internal class AttentionAttClickProxy(
    private val binding: ActivityTweetDetailBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.attentionAtt.performClick()
    }
}
