/*
 * Forwards a click to dyCiv via performClick, so dyCiv's own click listener runs.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.databinding.ActivityTweetDetailBinding

class TriggerDyCivClick(private val binding: ActivityTweetDetailBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.dyCiv.performClick()
    }
}
