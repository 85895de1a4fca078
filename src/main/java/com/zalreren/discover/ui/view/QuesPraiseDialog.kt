/*
 * Shows a bottom sheet listing the likes on one post, taken from detailBean's postId and postType.
 * onCreateView sizes the layout to part of the screen and fills a pager with a single
 * PraiseFragment. onResume then clears the background of the sheet container once the dialog
 * window exists.
 */
package com.zalreren.discover.ui.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.discover.R
import com.zalreren.discover.databinding.DialogQuesPraiseBinding
import com.zalreren.discover.ui.fragment.PraiseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter

/**
 * description: 问题点赞列表dialog
 */
class QuesPraiseDialog(private val detailBean: PostDetailBean = PostDetailBean()) : BottomSheetDialogFragment() {


    companion object {
        const val QuesPraiseDialogTag = "QuesPraiseDialog"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A sheet the system restores after a rotation or a process restore has lost its post, so
        // it closes instead of listing the likes of no post.
        if (savedInstanceState != null) dismiss()
        val binding = DialogQuesPraiseBinding.inflate(inflater, container, false)
        // The sheet is 60% of screen height: a 2000 px display gives 1200 px, truncated toward
        // zero.
        val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (resources.displayMetrics.heightPixels * 0.6).toInt())
        binding.root.layoutParams = layoutParams

        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(PraiseFragment.newInstance(detailBean.postId, detailBean.postType))
        // The adapter is built on the hosting activity, not on this fragment.
        binding.pager.adapter = FragmentLazyStateAdapter(requireActivity(),fragmentList)
        binding.pager.currentItem = 0
        // The limit equals the page count, so every page stays loaded, and it falls back to 1 so
        // it never drops below 1 for an empty list.
        binding.pager.offscreenPageLimit = if (fragmentList.isNotEmpty()) fragmentList.size else 1


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // design_bottom_sheet is the Material sheet container, which is reachable only after the
        // dialog window exists.
        dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
            background = ColorDrawable(Color.TRANSPARENT)
        }


    }

}
