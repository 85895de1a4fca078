/*
 * Shows a bottom sheet that offers to call a phone number. The number and call block are set by
 * chained setters before the view is created.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogOperatePhoneBinding
import com.zalreren.pethelper.util.ext.invoke

/**
 *  操作电话的对话框
 *
 */
class OperatePhoneDialog : BaseBottomSheetDialogFragment() {

    /**
     *  电话号码
     */
    private var phone: String = ""

    /**
     *  呼叫
     */
    private var callBlock: () -> Unit = {}

    fun setPhone(phone: String): OperatePhoneDialog {
        this.phone = phone
        return this
    }

    /**
     * The default argument lets a caller reset the action to an empty block, so tapping call then
     * only dismisses the sheet.
     */
    fun setCallBlock(callBlock: () -> Unit = {}): OperatePhoneDialog {
        this.callBlock = callBlock
        return this
    }

    companion object {
        const val OperatePicDialogTAG = "OperatePhoneDialog"

        fun newInstance() = OperatePhoneDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogOperatePhoneBinding =
            DialogOperatePhoneBinding.inflate(inflater, container, false)

        // phone is read once, when the view is built, so a later setPhone does not update this
        // label; with no phone set, the label shows only the prefix.
        binding.callTv.text = "呼叫 $phone"

        binding.dismissTv.invoke {
            dismiss()
        }
        binding.callTv.invoke {
            callBlock()
            dismiss()
        }

        return binding.root
    }

}
