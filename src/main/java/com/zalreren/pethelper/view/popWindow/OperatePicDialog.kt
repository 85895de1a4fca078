/*
 * Bottom sheet offering edit, delete and dismiss actions for a chosen picture or video. Callers
 * chain the setters on a new instance before showing it, because onCreateView reads type and isGif
 * once, when the view is built. Type 1 gives the picture layout, where edit shows unless isGif is
 * set. Any other type hides edit and relabels delete for a video. Each action runs its stored
 * block and then dismisses the sheet.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogOperatePicBinding
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible

class OperatePicDialog : BaseBottomSheetDialogFragment() {

    private var isGif = false
    /**
     * 1 selects the picture layout; any other value, such as 2, selects the video layout.
     */
    private var type = 1

    /**
     * The default blocks do nothing, so tapping an action with no block set only dismisses the
     * sheet.
     */
    private var editBlock: () -> Unit = {}
    private var delBlock: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogOperatePicBinding.inflate(inflater, container, false)

        if(type == 1) {
            binding.editPicTv.visible()
            binding.editPicTv.text = "编辑图片"
            binding.delPicTv.text = "删除图片"

            if(isGif) {
                binding.editPicTv.gone()
                binding.editPicLine.gone()
            } else {
                binding.editPicTv.visible()
                binding.editPicLine.visible()

            }
        } else {
            binding.editPicTv.gone()
            binding.editPicLine.gone()

            binding.delPicTv.text = "删除视频"
        }

        binding.dismissTv.invoke{
            dismiss()
        }

        binding.editPicTv.invoke{
            // The block runs before dismiss is requested.
            editBlock()
            dismiss()
        }

        binding.delPicTv.invoke{
            delBlock()
            dismiss()
        }

        return binding.root
    }

    fun setGif(isGif: Boolean): OperatePicDialog{
        this.isGif = isGif
        return this
    }

    fun setType(type: Int): OperatePicDialog{
        this.type = type
        return this
    }

    fun setEditBlock(editBlock: () -> Unit): OperatePicDialog{
        this.editBlock = editBlock
        return this
    }

    fun setDelBlock(delBlock: () -> Unit): OperatePicDialog{
        this.delBlock = delBlock
        return this
    }

    companion object {
        const val OperatePicDialogTAG = "OperatePicDialog"
        fun newInstance() = OperatePicDialog()
    }
}
