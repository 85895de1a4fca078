/*
 * Forwards a tap to the share layout's own click, so both entry points use one handler.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.databinding.ActivityArtDetailBinding

internal class ShareClickAction(private val binding: ActivityArtDetailBinding): (View) -> Unit {

    override fun invoke(view: View) {
        binding.shareLl.performClick()
    }

}
