/*
 * Bottom sheet that shows the name and description looked up for one keyword id and offers a share
 * button. The id travels in the fragment arguments set by newInstance, so it is available again
 * when the fragment is recreated, while the share action is a callback attached with
 * setShareBlock.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zalreren.base.databinding.DialogKeywordExplainBinding
import com.zalreren.pethelper.util.ext.getKeywordDes
import com.zalreren.pethelper.util.ext.getKeywordName
import com.zalreren.pethelper.util.ext.invoke

/**
 * 关键词解释
 */
class KeywordExplainDialog : BaseBottomSheetDialogFragment() {

    /**
     * Falls back to an empty id when the dialog was created without arguments.
     */
    private val keywordId: String by lazy {
        arguments?.getString(KEYWORD_ID) ?: ""
    }

    /**
     * Defaults to a no-op, so the share button still closes the sheet when no block was set.
     */
    private var shareBlock: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogKeywordExplainBinding.inflate(inflater, container, false)

        binding.keywordExplainName.text = getKeywordName(keywordId)
        binding.keywordExplainDes.text = getKeywordDes(keywordId)

        binding.keywordExplainShare.invoke {
            dismiss()
            shareBlock()
        }
        return binding.root
    }

    fun setShareBlock(shareBlock: () -> Unit) = apply {
        this.shareBlock = shareBlock
    }

    companion object {
        private const val KEYWORD_ID = "ExplainDialogTag_keyword_id"
        const val keywordExplainDialogTag = "KeywordExplainDialogTag"
        fun newInstance(keywordId: String) = KeywordExplainDialog().apply {
            arguments = bundleOf( KEYWORD_ID to keywordId)
        }
    }
}
