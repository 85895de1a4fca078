/*
 * A bottom popup on XPopup's BottomPopupView showing the video_bottom_comment layout. onCreate
 * binds that view and makes the button dismiss the popup, and comment reads the input text.
 */
package com.zalreren.common.view

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.zalreren.common.R
import com.zalreren.common.databinding.VideoBottomCommentBinding
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText

class CustomEditTextBottomPopup(context: Context) :
    BottomPopupView(context) {

    private lateinit var binding: VideoBottomCommentBinding

    override fun getImplLayoutId(): Int = R.layout.video_bottom_comment

    /**
     * Reading this before onCreate has run throws, because binding is lateinit.
     */
    val comment: String
        get() = binding.recommendEt.obtainText()

    override fun onCreate() {
        super.onCreate()
        binding = VideoBottomCommentBinding.bind(this.popupImplView)
        binding.commendBtn.invoke {
            dismiss()
        }
    }
}
