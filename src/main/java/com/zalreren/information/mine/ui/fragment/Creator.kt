package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.zalreren.information.databinding.FragmentMineBinding

/**
 * 创作中心
 */
private fun creator(binding: FragmentMineBinding) : (View) -> Unit = {
    binding.creatorIv.performClick()
}
