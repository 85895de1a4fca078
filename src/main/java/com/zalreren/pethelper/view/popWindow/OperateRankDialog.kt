/*
 * Shows a bottom sheet of ranking periods: day, week, month and overall. Each row runs its own
 * callback and then closes the sheet. The setters return the dialog so they can be chained after
 * newInstance.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogOperateRankBinding
import com.zalreren.pethelper.util.ext.invoke

/**
 * @Description 操作日排行榜、周排行榜、月排行榜、总排行榜
 */

class OperateRankDialog : BaseBottomSheetDialogFragment() {
    companion object {
        const val OperatePicDialogTAG = "OperateRankDialog"
        fun newInstance(): OperateRankDialog = OperateRankDialog()
    }

    /**
     * The callbacks default to empty lambdas, so a row without a callback only dismisses the
     * sheet.
     */
    private var dayBlock: () -> Unit = {}

    private var weekBlock: () -> Unit = {}

    private var mouthBlock: () -> Unit = {}

    private var allBlock: () -> Unit = {}

    fun setAllBlock(allBlock: () -> Unit) = apply {
        this.allBlock = allBlock
    }


    fun setDayBlock(dayBlock: () -> Unit) = apply {
        this.dayBlock = dayBlock
    }

    fun setMouthBlock(mouthBlock: () -> Unit) = apply {
        this.mouthBlock = mouthBlock
    }

    fun setWeekBlock(weekBlock: () -> Unit) = apply {
        this.weekBlock = weekBlock
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogOperateRankBinding.inflate(inflater, container, false)
        binding.dismissTv.invoke {
            this.dismiss()
        }
        binding.dayTv.invoke {
            // The callback is invoked first, then the sheet is dismissed. The month and overall
            // rows below work the same way.
            dayBlock.invoke()
            this.dismiss()
        }
        binding.weekTv.invoke {
            weekBlock.invoke()
            this.dismiss()
        }
        binding.mouthTv.invoke {
            mouthBlock.invoke()
            this.dismiss()
        }
        binding.allTv.invoke {
            allBlock.invoke()
            this.dismiss()
        }
        return binding.root
    }

}
