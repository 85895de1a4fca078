/*
 * A bottom sheet that lets the user choose between publishing photos or a video, or cancel.
 * Callers take an instance from newInstance and chain setImgBlock and setVideoBlock on it before
 * showing it. Each choice runs its callback and then dismisses the sheet. A callback left unset
 * stays an empty lambda, so that choice only closes the sheet.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogPublishImgOrVideoBinding
import com.zalreren.pethelper.util.ext.invoke

/**
 * @Description: 判断用户选择照片还是视频的底部弹窗
 */
class PublishImgOrVideoDialog : BaseBottomSheetDialogFragment() {
    companion object {
        fun newInstance() = PublishImgOrVideoDialog()
        const val PublishImgOrVideoDialogTAG = "PublishImgOrVideoDialog"
    }

    /**
     * These callbacks live only in fields, not in the arguments bundle, so a fragment the system
     * recreates starts again with the empty defaults.
     */
    private var imgBlock: () -> Unit = {}
    private var videoBlock: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogPublishImgOrVideoBinding.inflate(inflater, container, false)
        // The callback runs before dismiss, so it executes while the sheet is still attached.
        binding.publishVideoTv.invoke {
            videoBlock.invoke()
            dismiss()
        }
        binding.publishImgTv.invoke {
            imgBlock.invoke()
            dismiss()
        }
        binding.publishQuitTv.invoke { dismiss() }
        return binding.root
    }

    fun setImgBlock(imgBlock: () -> Unit): PublishImgOrVideoDialog {
        this.imgBlock = imgBlock
        return this
    }

    fun setVideoBlock(videoBlock: () -> Unit): PublishImgOrVideoDialog {
        this.videoBlock = videoBlock
        return this
    }
}
