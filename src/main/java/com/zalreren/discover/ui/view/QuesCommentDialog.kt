/*
 * Shows a bottom sheet where the user types an answer under a given title and hands the typed text
 * to the caller's saveBlock. onCreateDialog builds the sheet, inflates and sizes the layout, sets
 * the title and wires the cancel and save buttons. onStart then waits for layout, finds the
 * sheet's BottomSheetBehavior and installs a callback on it. The binding field links the two, so
 * onStart expects onCreateDialog to have assigned it first.
 */
package com.zalreren.discover.ui.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.discover.R
import com.zalreren.discover.databinding.DialogQuesCommentBinding
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText

/**
 * description: 问题评论dialog
 */
class QuesCommentDialog(private val title:String = "",private val saveBlock: ((String) -> Unit) = {}) : BottomSheetDialogFragment() {

    // Assigned in onCreateDialog and read by both button handlers and by onStart.
    private lateinit var binding: DialogQuesCommentBinding


    companion object {
        const val QuesCommentDialogTAG = "QuesCommentDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A sheet the system restores after a rotation or a process restore has lost its title and
        // callback, so it closes instead of sending the typed answer into nothing.
        if (savedInstanceState != null) dismiss()
        if (null == context) {
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = BottomSheetDialog(requireContext(), R.style.CommentBottomSheetStyle)
        binding = DialogQuesCommentBinding.inflate(LayoutInflater.from(context))
        // The content is as tall as the whole screen: on a 2340 px high display the layout is 2340
        // px high.
        val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.heightPixels)
        binding.root.layoutParams = layoutParams
        dialog.setContentView(binding.root)
        (binding.root.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        binding.titleTv.setContent(title)


        binding.cancel.invoke {
            KeyboardHelper.hideKeyboard(binding.cancelReasonEdit)
            dismiss()
        }

        // Save hands over the text and hides the keyboard but does not dismiss, so the sheet stays
        // open until the caller or the cancel button closes it.
        binding.save.invoke {
            val rejectText = binding.cancelReasonEdit.obtainText()
            saveBlock(rejectText)
            KeyboardHelper.hideKeyboard(binding.cancelReasonEdit)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Posting defers this until the view is attached and laid out, when its parent carries the
        // CoordinatorLayout params that hold the behavior.
        binding.root.post {
            binding.root.setBackgroundColor(resources.getColor(android.R.color.transparent))
            val parent = binding.root.parent as View
            val params: CoordinatorLayout.LayoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
            // With no behavior attached there is nothing to hook, so the callback is skipped.
            val behavior = params.behavior as BottomSheetBehavior<*>? ?: return@post
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.state = BottomSheetBehavior.STATE_COLLAPSED //拖动时回到收起状态
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }
}
