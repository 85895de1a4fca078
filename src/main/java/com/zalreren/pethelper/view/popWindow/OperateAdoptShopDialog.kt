/*
 * Shows a bottom sheet with edit, delete and dismiss actions for a shop, where edit and delete run
 * the host's callback before closing and dismiss only closes. The host configures it through
 * chainable setters. hideEdit is read only while the view is inflated, so setHideEdit must be
 * called before the sheet is shown.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogOperateAdoptShopBinding
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.setGone

/**
 * 商铺操作弹窗（编辑、删除）
 */
class OperateAdoptShopDialog : BaseBottomSheetDialogFragment() {

    private var delBlock: () -> Unit = {}
    private var editBlock: () -> Unit = {}
    /**
     * Passed to setGone on editTv when onCreateView builds the view; later changes do not reach
     * the existing view.
     */
    private var hideEdit = false

    companion object {
        const val OperateAdoptShopDialogTAG = "OperateAdoptShopDialog"
        fun newInstance(): OperateAdoptShopDialog {
            return OperateAdoptShopDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DialogOperateAdoptShopBinding.inflate(inflater, container, false)
        binding.editTv.setGone(hideEdit)
        binding.dismissTv.invoke {
            dismiss()
        }
        // Unlike MainPublishDialog, the callback runs before dismiss, so it executes while the
        // fragment is still attached.
        binding.editTv.invoke {
            editBlock.invoke()
            dismiss()
        }
        binding.delTv.invoke {
            delBlock.invoke()
            dismiss()
        }
        return binding.root
    }


    /**
     * Returns this for chaining; an unset block stays a no-op, so that action just closes the
     * sheet.
     */
    fun setDelBlock(delBlock: () -> Unit): OperateAdoptShopDialog {
        this.delBlock = delBlock
        return this
    }


    fun setEditBlock(editBlock: () -> Unit): OperateAdoptShopDialog {
        this.editBlock = editBlock
        return this
    }

    fun setHideEdit(hideEdit: Boolean): OperateAdoptShopDialog {
        this.hideEdit = hideEdit
        return this
    }
}
