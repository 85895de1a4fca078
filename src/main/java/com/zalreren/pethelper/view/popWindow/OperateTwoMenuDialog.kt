/*
 * Shows a bottom sheet with two configurable text items and a dismiss item. Callers chain the
 * setters, and each setter only stores a value and returns the same dialog. All setters must run
 * before the view is created, because onCreateView reads every field once to fill the inflated
 * layout. Tapping either item runs its stored block and then dismisses the sheet.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogOperateTwoMenuBinding
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.setVisible

class OperateTwoMenuDialog : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(): OperateTwoMenuDialog = OperateTwoMenuDialog()
        const val OperateTwoMenuDialog = "OperateTwoMenuDialog"
    }

    /**点击第一个菜单时回调*/
    private var oneBlock: () -> Unit = {}

    /**
     * Defaults to an empty block, so an item with no block set only dismisses the sheet when
     * tapped.
     */
    fun setOneBlock(oneBlock: () -> Unit): OperateTwoMenuDialog {
        this.oneBlock = oneBlock
        return this@OperateTwoMenuDialog
    }

    /**点击第二个菜单时回调*/
    private var twoBlock: () -> Unit = {}

    fun setTwoBlock(twoBlock: () -> Unit): OperateTwoMenuDialog {
        this.twoBlock = twoBlock
        return this@OperateTwoMenuDialog
    }

    private var oneText: String = ""
    fun setOneText(oneText: String): OperateTwoMenuDialog {
        this.oneText = oneText

        return this
    }

    /**
     * Null means no color was set, and onCreateView then falls back to the primary_text color
     * resource read via getCol.
     */
    private var oneTextColor: Int? = null
    fun setOneTextColor(oneTextColor: Int): OperateTwoMenuDialog {
        this.oneTextColor = oneTextColor
        return this
    }

    private var oneTextVisible: Boolean = true
    fun setOneTextVisible(oneTextVisible: Boolean): OperateTwoMenuDialog {
        this.oneTextVisible = oneTextVisible
        return this
    }

    private var twoText: String = ""
    fun setTwoText(twoText: String): OperateTwoMenuDialog {
        this.twoText = twoText
        return this@OperateTwoMenuDialog
    }

    private var twoTextColor: Int? = null
    fun setTwoTextColor(twoTextColor: Int): OperateTwoMenuDialog {
        this.twoTextColor = twoTextColor
        return this
    }

    private var twoTextVisible: Boolean = true
    fun setTwoTextVisible(twoTextVisible: Boolean): OperateTwoMenuDialog {
        this.twoTextVisible = twoTextVisible
        return this
    }

    /**
     * The fields are plain properties, not fragment arguments. A fragment the system rebuilds
     * through its no-argument constructor therefore shows the defaults: empty texts, the default
     * color and no-op blocks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogOperateTwoMenuBinding.inflate(inflater, container, false)

        binding.run {
            oneTv.text = this@OperateTwoMenuDialog.oneText
            // Visibility comes from the flag, which defaults to true, so both items show unless a
            // setter hides one.
            oneTv.setVisible(oneTextVisible)
            oneTv.setTextColor(this@OperateTwoMenuDialog.oneTextColor ?: requireContext().getCol(R.color.primary_text))

            twoTv.text = this@OperateTwoMenuDialog.twoText
            twoTv.setVisible(twoTextVisible)
            twoTv.setTextColor(this@OperateTwoMenuDialog.twoTextColor ?: requireContext().getCol(R.color.primary_text))

            dismissTv.invoke {
                dismiss()
            }

            // The stored block runs first and the sheet is dismissed after it, and both item
            // handlers keep this order.
            oneTv.invoke {
                oneBlock.invoke()
                dismiss()
            }

            twoTv.invoke {
                twoBlock.invoke()
                dismiss()
            }
        }

        return binding.root
    }
}
