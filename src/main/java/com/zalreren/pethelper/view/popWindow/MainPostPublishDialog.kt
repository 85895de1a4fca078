/*
 * Bottom-sheet dialog that offers several publish choices, each tied to a callback the caller
 * supplies. Callers set callbacks through the chained setters before showing the dialog, and
 * onCreateView passes a handler to the invoke extension for each choice view. Each handler
 * dismisses the dialog, then runs its callback, while the close control only dismisses.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogMainPostBinding
import com.zalreren.pethelper.util.ext.invoke

/**
 * @desc : 发布帖子
 */
class MainPostPublishDialog : BaseBottomSheetDialogFragment() {

    /**
     * Every callback defaults to an empty lambda, so a choice whose setter was never called only
     * dismisses the sheet. These fields are not written to the saved-state Bundle, so a recreated
     * instance starts again with the empty defaults.
     */
    private var centerBlock: () -> Unit = {}
    private var expNoteBlock: () -> Unit = {}
    private var recommendNoteBlock: () -> Unit = {}

    private var tweetBlock: () -> Unit = {}
    private var qaBlock: () -> Unit = {}
    private var articleBlock: () -> Unit = {}

    private var contentBlock: () -> Unit = {}  // 内容类




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogMainPostBinding.inflate(inflater, container, false)

        with(binding) {
            // The handler reads the field when it runs, not when it is attached, so a setter
            // called after the view is created still takes effect.
            centerPub.invoke {
                // Dismiss is called before the callback, so the sheet is already closing when the
                // callback starts.
                this@MainPostPublishDialog.dismiss()
                centerBlock.invoke()
            }
            expNote.invoke {
                this@MainPostPublishDialog.dismiss()
                expNoteBlock.invoke()
            }
            recommendNote.invoke {
                this@MainPostPublishDialog.dismiss()
                recommendNoteBlock.invoke()
            }

            dyCtl.invoke {  // 动态
                this@MainPostPublishDialog.dismiss()
                tweetBlock.invoke()
            }

            quesCtl.invoke {  // 问答
                this@MainPostPublishDialog.dismiss()
                qaBlock.invoke()
            }
            artCtl.invoke {  // 文章
                this@MainPostPublishDialog.dismiss()
                articleBlock.invoke()
            }
            // 内容类
            contentCtl.invoke {
                this@MainPostPublishDialog.dismiss()
                contentBlock.invoke()
            }

            // 关闭Pop
            mainPubClose.invoke {
                this@MainPostPublishDialog.dismiss()
            }

        }

        return binding.root
    }

    /**
     * Returns this so setters chain, e.g. newInstance().setCenterBlock { }.setQaBlock { }.
     */
    fun setCenterBlock(centerBlock: () -> Unit): MainPostPublishDialog {
        this.centerBlock = centerBlock
        return this
    }

    fun setExpNoteBlock(expNoteBlock: () -> Unit): MainPostPublishDialog {
        this.expNoteBlock = expNoteBlock
        return this
    }

    fun setRecommendNoteBlock(recommendNoteBlock: () -> Unit): MainPostPublishDialog {
        this.recommendNoteBlock = recommendNoteBlock
        return this
    }

    fun setTweetBlock(tweetBlock: () -> Unit): MainPostPublishDialog {
        this.tweetBlock = tweetBlock
        return this
    }

    fun setQaBlock(qaBlock: () -> Unit): MainPostPublishDialog {
        this.qaBlock = qaBlock
        return this
    }

    fun setArticleBlock(articleBlock: () -> Unit): MainPostPublishDialog {
        this.articleBlock = articleBlock
        return this
    }

    fun setContentBlock(contentBlock: () -> Unit): MainPostPublishDialog {
        this.contentBlock = contentBlock
        return this
    }

    companion object {
        /**
         * Fixed tag string for identifying this dialog instance when it is shown.
         */
        const val MainPostPublishDialogTag = "MainPostPublishDialogTag"
        fun newInstance(): MainPostPublishDialog = MainPostPublishDialog()
    }
}
