/*
 * Shows a bottom sheet of delete and report actions for one comment reply, with only the actions
 * the current user may take. newInstance puts the post owner's id and the reply author's id into
 * the arguments bundle, and lazy properties read them back. Callers attach the delete and report
 * callbacks through the chained add methods. onCreateView compares both ids with
 * SPHelper.getUserId() and the config flag to choose the visible rows. Delete asks for
 * confirmation first, while report runs at once.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.base.databinding.DialogOperatePostCommentBinding
import com.zalreren.pethelper.util.ConfigStatusManager
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible

/**
 * @Description 对评论回复的操作
 */
class OperatePostCommentReplyDialog: BottomSheetDialogFragment(){
    companion object {
        var OperatePostCommentReplyDialogTAG: String = "OperatePostCommentReplyDialogTAG"

        fun newInstance(postUserId: String, replyUserId: String): OperatePostCommentReplyDialog = OperatePostCommentReplyDialog().apply{
            arguments =  bundleOf("postUserId" to postUserId, "replyUserId" to replyUserId)
        }
    }

    /**
     * 楼主ID
     */
    private val postUserId: String by lazy {
        // Lazy, so the bundle is read on first use in onCreateView, after newInstance has set the
        // arguments.
        arguments?.getString("postUserId", "") ?: ""
    }

    /**
     * 回复者ID
     */
    private val replyUserId: String by lazy {
        arguments?.getString("replyUserId", "") ?: ""
    }

    /**
     * 评论回复是否能删除
     */
    private val delStatus = ConfigStatusManager.instance.commentDelStatus

    /**
     * 删除
     */
    private var delBlock: () -> Unit = {

    }

    /**
     * Returns the dialog itself so the call can be chained after newInstance.
     */
    fun addDelBlock(delBlock: () -> Unit): OperatePostCommentReplyDialog = this.apply {
        this@OperatePostCommentReplyDialog.delBlock = delBlock
    }

    /**
     * 举报
     */
    private var reportBlock: () -> Unit = {

    }

    fun addReportBlock(reportBlock: () -> Unit): OperatePostCommentReplyDialog = this.apply {
        this@OperatePostCommentReplyDialog.reportBlock = reportBlock
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogOperatePostCommentBinding.inflate(inflater, container, false)
        // The top row and its divider are hidden in every case.
        binding.topTv.gone()
        binding.topLine.gone()
        // Example: the post owner viewing a reply by someone else goes to the else branch, so the
        // result depends on delStatus.
        if (postUserId == SPHelper.getUserId()) {
            //我是楼主，判断当前回复是不是我的
            if (replyUserId == SPHelper.getUserId()) {
                //我是楼主，且这个回复是我回复的
                binding.delTv.visible()
                binding.delLine.gone()
                binding.reportTv.gone()
            } else {
                if (delStatus == "1") {
                    //我是楼主，且这个回复不是我回复的
                    binding.delTv.visible()
                    // The divider between delete and report shows only in this case, the one case
                    // where both rows are visible.
                    binding.delLine.visible()
                    binding.reportTv.visible()
                } else {
                    //我是楼主，且这个回复不是我回复的
                    binding.delTv.gone()
                    binding.delLine.gone()
                    binding.reportTv.visible()
                }

            }
        } else {
            //我不是楼主
            if (replyUserId == SPHelper.getUserId()) {
                //我不是楼主，但是这个回复是我回复的
                binding.delTv.visible()
                binding.delLine.gone()
                binding.reportTv.gone()
            } else {
                //我不是楼主，且这个回复不是我回复的
                binding.delTv.gone()
                binding.delLine.gone()
                binding.reportTv.visible()
            }
        }
        binding.dismissTv.invoke {
            this@OperatePostCommentReplyDialog.dismiss()
        }
        binding.delTv.invoke {
            // delBlock and the dismiss happen only inside posBlock, so nothing is deleted without
            // going through the confirmation dialog.
            DialogUtil.showMessageDialog(requireContext(), title = "删除回复后不可恢复，是否确认删除？", positiveText = "删除", negativeText = "取消", posBlock = {
                delBlock.invoke()
                this@OperatePostCommentReplyDialog.dismiss()
            })
        }
        binding.reportTv.invoke {
            // The callback runs before the sheet is dismissed.
            reportBlock.invoke()
            this@OperatePostCommentReplyDialog.dismiss()
        }
        return binding.root
    }
}
