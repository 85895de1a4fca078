/*
 * Bottom sheet that lists reward amounts in a grid, lets the user pick one, and hands the chosen
 * point value to a callback. The caller supplies the amounts with setRewards before the view is
 * created, since onCreateView copies that list into the adapter once. Each item tap passes its
 * position to the adapter's change method. Confirm asks the adapter for the selected point and
 * forwards it.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogOperateRewardBinding
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.popWindow.adapter.OperateRewardAdapter
import com.zalreren.pethelper.view.popWindow.entity.RewardEntity

class OperateRewardDialog:BaseBottomSheetDialogFragment(){
    companion object{
        var OperateRewardDialogTAG="OperateRewardDialogTAG"
        fun newInstance(): OperateRewardDialog {
            return OperateRewardDialog()
        }
    }
    /**
     * Empty by default, which leaves the grid empty.
     */
    private var rewards= listOf<RewardEntity>()
    private var confirm:(pointNumber:Int)->Unit={}
    /**
     * One adapter per dialog instance. Both item taps and confirm go through it.
     */
    private var operateRewardAdapter= OperateRewardAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialogOperateRewardBinding= DialogOperateRewardBinding.inflate(inflater,container,false)
        dialogOperateRewardBinding.rv.gridLayoutManager(3,false).bindAdapter(operateRewardAdapter).addOnItemClickListener { adapter, view, position ->
            operateRewardAdapter.change(position)
        }
        // toMutableList hands the adapter a separate mutable copy, so the caller's list is not the
        // one the adapter holds.
        operateRewardAdapter.setList(rewards.toMutableList())
        dialogOperateRewardBinding.back.invoke {
            dismiss()
        }
        dialogOperateRewardBinding.help.invoke {
            DialogUtil.showRewardExplainDialog(requireContext())
        }
        dialogOperateRewardBinding.confirmTv.invoke {
            // Confirm does not dismiss the sheet. Closing is left to the callback or the back
            // button.
            confirm(operateRewardAdapter.getSelectPoint())
        }
        return dialogOperateRewardBinding.root
    }

    /**
     * Must be called before the view is created, because later calls do not reach the adapter that
     * has already been filled.
     */
    fun setRewards(rewards: List<RewardEntity>): OperateRewardDialog {
        this.rewards = rewards
        return this
    }

    fun setConfirm(confirm: (pointNumber:Int) -> Unit): OperateRewardDialog {
        this.confirm = confirm
        return this
    }
}
