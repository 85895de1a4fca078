/*
 * Bottom sheet offering actions on a post comment: pin or unpin, delete, report and cancel. The
 * caller builds it with newInstance, which stores the post author id, the comment author id and
 * the pinned flag in the arguments, then chains the add…Block setters to supply the action
 * callbacks. When the view is created, those ids are compared with the signed-in user id and with
 * two config switches to decide which options and divider lines show. Each option runs its
 * callback and dismisses the sheet, while delete first asks for confirmation.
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

class OperatePostCommentDialog : BottomSheetDialogFragment() {
    companion object {
        /**
         * Values go into the fragment arguments, so the lazy properties below can still read them
         * after the framework recreates the fragment.
         */
        fun newInstance(
            postUserId: String,
            commentUserId: String,
            commentIsTop: String
        ) = OperatePostCommentDialog().apply {
            arguments = bundleOf(
                "postUserId" to postUserId,
                "commentUserId" to commentUserId,
                "commentIsTop" to commentIsTop
            )
        }

        var OperatePostCommentDialogTAG = "OperatePostCommentDialogTAG"
    }

    /**
     * Lazy so the arguments are read on first use in onCreateView; a missing key or missing bundle
     * yields an empty string instead of null.
     */
    private val postUserId by lazy {
        arguments?.getString("postUserId", "") ?: ""
    }
    private val commentUserId by lazy {
        arguments?.getString("commentUserId", "") ?: ""
    }
    /**
     * Both switches are read once when the instance is constructed, not lazily; per the branch
     * comments, topStatus "1" enables pinning and delStatus "1" enables deleting.
     */
    private val topStatus = ConfigStatusManager.instance.commentTopStatus
    private val delStatus = ConfigStatusManager.instance.commentDelStatus
    private val commentIsTop by lazy {
        //"2"表示已置顶
        arguments?.getString("commentIsTop", "") ?: ""
    }
    /**
     * Callbacks default to no-ops and live only on this instance, not in the arguments, so an
     * action whose block was never set just closes the sheet.
     */
    private var topBlock: () -> Unit = {}
    private var unTopBlock: () -> Unit = {}
    private var delBlock: () -> Unit = {}
    private var reportBlock: () -> Unit = {}

    /**
     * Each setter returns this so calls chain after newInstance, e.g. newInstance(p, c,
     * t).addDelBlock { … }.addReportBlock { … }; set them before the user can tap an option.
     */
    fun addDelBlock(delBlock: () -> Unit): OperatePostCommentDialog {
        this.delBlock = delBlock
        return this
    }

    fun addReportBlock(reportBlock: () -> Unit): OperatePostCommentDialog {
        this.reportBlock = reportBlock
        return this
    }

    fun addTopBlock(topBlock: () -> Unit): OperatePostCommentDialog {
        this.topBlock = topBlock
        return this
    }

    fun addUnTopBlock(unTopBlock: () -> Unit): OperatePostCommentDialog {
        this.unTopBlock = unTopBlock
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding: DialogOperatePostCommentBinding =
            DialogOperatePostCommentBinding.inflate(inflater, container, false)
        // Branch order decides the menu: the post-author check comes first, then the
        // comment-author check, and anyone else can only report. For example, a user who wrote
        // both the post and the comment, with topStatus "1", sees pin and delete but no report.
        when {
            //当前用户是帖子的作者
            postUserId == SPHelper.userId -> {
                when {
                    //评论也是当前用户自己发的
                    commentUserId == SPHelper.userId -> {
                        when {
                            topStatus == "1" -> {//开启置顶操作
                                viewBinding.topTv.visible()
                                viewBinding.topLine.visible()
                                if (commentIsTop == "2") {//已经置顶了
                                    viewBinding.topTv.text = "取消置顶"
                                } else {
                                    viewBinding.topTv.text = "置顶"
                                }
                                viewBinding.delTv.visible()
                                // Across all branches delLine shows only when both delete and
                                // report show, and topLine follows topTv.
                                viewBinding.delLine.gone()
                                viewBinding.reportTv.gone()
                            }
                            else -> {//不能置顶操作
                                viewBinding.topTv.gone()
                                viewBinding.topLine.gone()
                                viewBinding.delTv.visible()
                                viewBinding.delLine.gone()
                                viewBinding.reportTv.gone()
                            }
                        }
                    }
                    // Reached only when the post author views someone else's comment; the two
                    // switches choose among four menus.
                    topStatus == "1" && delStatus == "1" -> {//展示置顶、删除、举报
                        viewBinding.topTv.visible()
                        viewBinding.topLine.visible()
                        if (commentIsTop == "2") {//已经置顶了
                            viewBinding.topTv.text = "取消置顶"
                        } else {
                            viewBinding.topTv.text = "置顶"
                        }
                        viewBinding.delTv.visible()
                        viewBinding.delLine.visible()
                        viewBinding.reportTv.visible()
                    }
                    topStatus == "1" && delStatus != "1" -> {//展示置顶、举报
                        viewBinding.topTv.visible()
                        viewBinding.topLine.visible()
                        if (commentIsTop == "2") {//已经置顶了
                            viewBinding.topTv.text = "取消置顶"
                        } else {
                            viewBinding.topTv.text = "置顶"
                        }
                        viewBinding.delTv.gone()
                        viewBinding.delLine.gone()
                        viewBinding.reportTv.visible()
                    }
                    topStatus != "1" && delStatus == "1" -> {//展示删除、举报
                        viewBinding.topTv.gone()
                        viewBinding.topLine.gone()
                        viewBinding.delTv.visible()
                        viewBinding.delLine.visible()
                        viewBinding.reportTv.visible()
                    }
                    else -> {//展示举报
                        viewBinding.topTv.gone()
                        viewBinding.topLine.gone()
                        viewBinding.delTv.gone()
                        viewBinding.delLine.gone()
                        viewBinding.reportTv.visible()
                    }
                }
            }
            //当前用户是评论的作者
            commentUserId == SPHelper.userId -> {
                viewBinding.topTv.gone()
                viewBinding.topLine.gone()
                viewBinding.delTv.visible()
                viewBinding.delLine.gone()
                viewBinding.reportTv.gone()
            }
            else -> {//别人的评论，只能举报
                viewBinding.topTv.gone()
                viewBinding.topLine.gone()
                viewBinding.delTv.gone()
                viewBinding.delLine.gone()
                viewBinding.reportTv.visible()
            }
        }

        viewBinding.dismissTv.invoke {
            dismiss()
        }

        // Label and action both depend on the same commentIsTop value, so a pinned comment shows
        // the unpin text and calls unTopBlock.
        viewBinding.topTv.invoke {
            if (commentIsTop == "2") {//已经置顶了
                unTopBlock.invoke()
            } else {
                topBlock.invoke()
            }
            dismiss()
        }

        viewBinding.delTv.invoke {
            // The sheet is not dismissed here; delBlock and dismiss run only in posBlock, after
            // the user confirms.
            DialogUtil.showMessageDialog(
                requireContext(),
                "删除评论后不可恢复，是否确认删除？",
                "删除",
                "取消",
                posBlock = {
                    delBlock.invoke()
                    dismiss()
                }
            )
        }

        // Report needs no confirmation: it calls back and then closes the sheet.
        viewBinding.reportTv.invoke {
            reportBlock.invoke()
            dismiss()
        }

        return viewBinding.root
    }
}
