/*
 * Shows a bottom sheet of actions for a pet history record and picks which action rows to show
 * from a status code. Callers chain setStatus and the block setters before the sheet is shown.
 * onCreateDialog inflates the layout, stores the views and hides rows. onCreateView then binds
 * each remaining row to its block, and the sheet dismisses itself after any action.
 */
package com.zalreren.pethelper.view.popWindow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.base.R
import com.zalreren.pethelper.op.PetHistoryStatusOp
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke

class OperatePetHistoryPlanDialog : BottomSheetDialogFragment() {

    /**
     *  设置修改记录的日子
     */
    private var modifyDateBlock: () -> Unit = {}

    /**
     *  确认
     */
    private var confirmBlock: () -> Unit = {}

    /**
     *  删除
     */
    private var delBlock: () -> Unit = {}

    /**
     *  状态
     */
    private var status: Int = 0

    /**
     *  修改日期
     */
    private lateinit var modifyTv: TextView
    /**
     * Each text row has a paired line image, and the two are always hidden together so no stray
     * line is left behind.
     */
    private lateinit var modifyLine: ImageView

    /**
     *  确认
     */
    private lateinit var confirmTv: TextView
    private lateinit var confirmLine: ImageView

    /**
     *  删除
     */
    private lateinit var delTv: TextView
    private lateinit var delLine: ImageView

    /**
     *  返回
     */
    private lateinit var dismissTv: TextView

    companion object {
        var OperatePetHistoryPlanTAG = "OperatePetHistoryPlanDialog"

        fun newInstance() = OperatePetHistoryPlanDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView =
            View.inflate(context, R.layout.fragment_operate_pet_history_plan, null)

        modifyTv = contentView.findViewById(R.id.modifyPetDateRecordTv)
        modifyLine = contentView.findViewById(R.id.modifyPetDateRecordLine)

        confirmTv = contentView.findViewById(R.id.confirmPetRecordTv)
        confirmLine = contentView.findViewById(R.id.confirmPetRecordLine)

        delTv = contentView.findViewById(R.id.delPetRecordTv)
        delLine = contentView.findViewById(R.id.delPetRecordLine)

        dismissTv = contentView.findViewById(R.id.dismissTv)

        // With a status that typeOf maps to ING, only confirm and back remain; with COMPLETE,
        // modify, delete and back remain; any other result keeps confirm, delete and back.
        when (PetHistoryStatusOp.typeOf(status)) {
            PetHistoryStatusOp.ING -> {
                modifyTv.gone()
                modifyLine.gone()

                delTv.gone()
                delLine.gone()
            }
            PetHistoryStatusOp.COMPLETE -> {
                confirmTv.gone()
                confirmLine.gone()
            }
            else -> {
                modifyTv.gone()
                modifyLine.gone()
            }
        }

        // The content view gets a parent only once it is set on the dialog, so setContentView must
        // come before the parent's background is made transparent.
        bottomSheetDialog.setContentView(contentView)
        // 让弹窗容器背景透明
        (contentView.parent as View).setBackgroundColor(
            resources.getColor(
                android.R.color.transparent
            )
        )

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These lateinit views are assigned in onCreateDialog, which DialogFragment runs before
        // onCreateView; each action row runs its block first and then dismisses the sheet.
        modifyTv.invoke {
            modifyDateBlock()
            dismiss()
        }

        confirmTv.invoke {
            confirmBlock()
            dismiss()
        }

        delTv.invoke {
            delBlock()
            dismiss()
        }

        dismissTv.invoke {
            dismiss()
        }

        return view
    }

    /**
     * status is read only in onCreateDialog, so it must be set before the dialog is created; a
     * later call does not change which rows are visible.
     */
    fun setStatus(status: Int): OperatePetHistoryPlanDialog {
        this.status = status
        return this
    }

    /**
     * Each setter returns this so calls can be chained after newInstance; a block that is never
     * set stays empty, so tapping its row only dismisses the sheet.
     */
    fun setModifyDateBlock(modifyDateBlock: () -> Unit): OperatePetHistoryPlanDialog {
        this.modifyDateBlock = modifyDateBlock
        return this
    }

    fun setConfirmBlock(confirmBlock: () -> Unit): OperatePetHistoryPlanDialog {
        this.confirmBlock = confirmBlock
        return this
    }

    fun setDelBlock(delBlock: () -> Unit): OperatePetHistoryPlanDialog {
        this.delBlock = delBlock
        return this
    }
}
