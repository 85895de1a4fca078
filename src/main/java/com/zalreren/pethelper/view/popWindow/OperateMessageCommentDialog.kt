/*
 * Shows a bottom sheet for one message with mark-as-read, delete and dismiss actions, each running
 * its stored block before closing the sheet.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogOperateMesCommentBinding
import com.zalreren.pethelper.util.ext.invoke

/**
 * @描述 消息的点赞，评论，
 */

class OperateMessageCommentDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val OperateMessageCommentDialogTag = "OperateMessageCommentDialog"
        fun newInstance() = OperateMessageCommentDialog()
    }

    /**
     * Read once in onCreateView, so setRead must come before the sheet is shown. When true, the
     * read action is gone from the layout and its block cannot be reached.
     */
    private var isRead = false;
    private var readBlock: OnClick = {}
    private var delBlock: OnClick = {}

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = DialogOperateMesCommentBinding.inflate(inflater, container, false).apply {
        readTv.visibility = if (isRead) View.GONE else View.VISIBLE
        dismissTv.invoke { dismiss() }
        readTv.invoke {
            readBlock.invoke()
            dismiss()
        }
        delTv.invoke {
            delBlock.invoke()
            dismiss()
        }
    }.root

    /**
     * Blocks are read at tap time, so they may be set before or after the view is created.
     */
    fun setReadBlock(readBlock: OnClick): OperateMessageCommentDialog {
        this.readBlock = readBlock
        return this
    }

    fun setDelBlock(delBlock: OnClick): OperateMessageCommentDialog {
        this.delBlock = delBlock
        return this
    }

    fun setRead(isRead: Boolean): OperateMessageCommentDialog {
        this.isRead = isRead
        return this
    }

}
