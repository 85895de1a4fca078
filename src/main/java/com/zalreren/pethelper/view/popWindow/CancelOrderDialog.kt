/*
 * One text field: confirm passes its text to the save block and leaves the sheet open, cancel
 * dismisses it. setStr and setSaveBlock only set fields that onCreateView reads, so they go before
 * showing.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogCancelOrderBinding
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText

/**
 * 填写文字的订单弹窗（取消理由、回复评价）：保存时把输入交给 saveBlock，弹窗由调用方在成功后关闭。
 */
class CancelOrderDialog : BaseBottomSheetDialogFragment() {

    private var title: String = ""
    private var saveBlock: (String) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCancelOrderBinding.inflate(inflater, container, false)
        // An empty title keeps whatever title the layout itself defines.
        if (title.isNotEmpty()) {
            binding.titleView.text = title
        }
        binding.cancelView.invoke {
            dismiss()
        }
        binding.saveView.invoke {
            // The text is passed on as is, with no empty check here.
            saveBlock(binding.reasonEdit.obtainText())
        }
        return binding.root
    }

    fun setStr(title: String) = apply {
        this.title = title
    }

    fun setSaveBlock(saveBlock: (String) -> Unit) = apply {
        this.saveBlock = saveBlock
    }

    companion object {
        fun newInstance() = CancelOrderDialog()
    }
}
