/*
 * Shows a bottom sheet of shop actions (pause or resume, edit, delete, dismiss) whose label and
 * visibility come from values set through chained setters before the view is built. onCreateView
 * reads showPause and status once, then wires each action so it runs the matching stored block and
 * dismisses the sheet.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogOperateShopBinding
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.setVisible

/**
 * @描述 操作门店弹窗
 */

class OperateFosterShopDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val OperateFosterShopDialogTAG = "operateFosterShopDialog"
        fun newInstance() = OperateFosterShopDialog()
    }

    /**
     * These two are read only in onCreateView, so they must be set before the sheet is shown. The
     * blocks below are read when tapped, so they can change later.
     */
    private var showPause: Boolean = false
    private var status: String = ""
    private var closeOrOpenShopBlock: OnClick = {}
    private var editBlock: OnClick = {}
    private var delBlock: OnClick = {}

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = DialogOperateShopBinding.inflate(inflater, container, false).apply {
        // Only status "0" gets the pause label; any other value, including the default empty
        // string, gets the open label.
        pauseTv.text = if (status == "0") "暂停营业" else "营业"
        pauseTv.setVisible(showPause)
        dismissTv.invoke { dismiss() }
        pauseTv.invoke {
            closeOrOpenShopBlock.invoke()
            dismiss()
        }
        editTv.invoke {
            editBlock.invoke()
            dismiss()
        }
        delTv.invoke {
            delBlock.invoke()
            dismiss()
        }
    }.root

    fun showPause(showPause: Boolean): OperateFosterShopDialog {
        this.showPause = showPause
        return this
    }

    fun setStatus(status: String): OperateFosterShopDialog {
        this.status = status
        return this
    }

    fun setCloseOrOpenShopBlock(closeOrOpenShopBlock: OnClick): OperateFosterShopDialog {
        this.closeOrOpenShopBlock = closeOrOpenShopBlock
        return this
    }

    fun setEditBlock(editBlock: OnClick): OperateFosterShopDialog {
        this.editBlock = editBlock
        return this
    }

    fun setDelBlock(delBlock: OnClick): OperateFosterShopDialog {
        this.delBlock = delBlock
        return this
    }

}
