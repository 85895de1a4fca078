/*
 * Shows a bottom sheet with an edit action and a back action, built through view binding in
 * onCreateView. The edit block is set by chaining setEditBlock after newInstance.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogOperatePetPlanBinding
import com.zalreren.pethelper.util.ext.invoke

class OperatePetPlanDialog : BaseBottomSheetDialogFragment() {

    /**
     *  编辑
     */
    private var editBlock: () -> Unit = {}

    companion object {
        const val OperatePetPlanDialogTAG = "OperatePetPlanDialog"

        fun newInstance() = OperatePetPlanDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogOperatePetPlanBinding =
            DialogOperatePetPlanBinding.inflate(inflater, container, false)

        binding.dismissTv.invoke {
            dismiss()
        }
        // The block runs before dismiss; if no block was set, the default empty block means the
        // tap only closes the sheet.
        binding.editTv.invoke {
            editBlock()
            dismiss()
        }

        return binding.root
    }

    fun setEditBlock(editBlock: () -> Unit): OperatePetPlanDialog {
        this.editBlock = editBlock
        return this
    }
}
