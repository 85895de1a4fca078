/*
 * Bottom sheet that offers report, delete and reward-toggle actions on a post, choosing which
 * buttons to show by whether the post's user is the signed-in user. Callers build it with
 * newInstance and the chained setters. The user id, reward flag and status must be set before the
 * view is built, because onCreateView reads them once to pick and label the buttons. Each action
 * runs its callback and then dismisses the sheet. The reward toggle may first pass through a
 * protocol dialog on first use.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogOperatePicBinding
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible

/**
 * 操作弹窗--->举报，删除，赞赏
 */
class OperateReportDialog :BaseBottomSheetDialogFragment(){
    companion object{
        const val OperateReportDialogTAG="OperateReportDialogTAG"
        fun newInstance():OperateReportDialog{
            return OperateReportDialog()
        }
    }
    /**
     * Reward status from the caller. A value of 1 labels the toggle as closing reward and any
     * other value as opening it. The same value is passed back unchanged to closeOrOpen.
     */
    private var currentStatus =0
    /**
     * Defaults to false, which hides the reward row for every user.
     */
    private var showReword =false
    /**
     * Compared with the signed-in user by SPHelper.isSelf. It stays empty unless setUserId runs
     * before the view is built.
     */
    private var userId =""
    /**
     * The callbacks default to no-ops, so tapping a button whose callback was never set only
     * dismisses the sheet.
     */
    private var reportBlock:()->Unit={}
    private var delBlock:()->Unit={}
    private var closeOrOpen:(status:Int)->Unit={}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialogOperatePicBinding=DialogOperatePicBinding.inflate(inflater,container,false)
        // Exactly one of report and delete is shown. A viewer who is not the owner gets the edit
        // button relabelled as report, and the owner gets delete. The edit divider is hidden in
        // both cases.
        if (!SPHelper.isSelf(userId)){
            //不是本人
            dialogOperatePicBinding.editPicTv.visible()
            dialogOperatePicBinding.editPicLine.gone()
            dialogOperatePicBinding.delPicTv.gone()
            dialogOperatePicBinding.editPicTv.text="举报"
        }else{
            //是本人
            dialogOperatePicBinding.editPicTv.gone()
            dialogOperatePicBinding.editPicLine.gone()
            dialogOperatePicBinding.delPicTv.visible()
            dialogOperatePicBinding.delPicTv.text="删除"
        }
        // The reward row needs all three conditions: showReword is set, the viewer is the owner,
        // and isUserCanReword is true. Any other combination hides the row and its divider. For
        // example, setCurrentStatus(1) with all three true shows the close-reward label.
        if (showReword){
            //可以赞赏
            if (SPHelper.isSelf(userId)){
                //是本人
                if(SPHelper.isUserCanReword()){
                    dialogOperatePicBinding.rewardTv.visible()
                    dialogOperatePicBinding.rewardLine.visible()
                    dialogOperatePicBinding.rewardTv.text=if (currentStatus ==1) "关闭赞赏" else "开启赞赏"
                }else{
                    dialogOperatePicBinding.rewardTv.gone()
                    dialogOperatePicBinding.rewardLine.gone()
                }
            }else{
                //不是本人
                dialogOperatePicBinding.rewardTv.gone()
                dialogOperatePicBinding.rewardLine.gone()
            }
        }else{
            dialogOperatePicBinding.rewardTv.gone()
            dialogOperatePicBinding.rewardLine.gone()
        }
        dialogOperatePicBinding.dismissTv.invoke {
            dismiss()
        }
        dialogOperatePicBinding.editPicTv.invoke {
            reportBlock()
            dismiss()
        }
        dialogOperatePicBinding.delPicTv.invoke {
            delBlock()
            dismiss()
        }
        dialogOperatePicBinding.rewardTv.invoke {
            // On first use the toggle waits for the protocol dialog. Confirming stores a value
            // under the firstOpenReward key, runs closeOrOpen and dismisses. Declining stores an
            // empty string and leaves this sheet open without calling back. With no context the
            // tap does nothing.
            if (SPHelper.isFirstOpenReward()){
                //首次开启赞赏，需要阅读赞赏协议
                context?.let { ctx -> DialogUtil.showRewardProtocolDialog(ctx,posBlock = {
                    SPHelper.putSp("firstOpenReward","firstOpenReward")
                    closeOrOpen(currentStatus)
                    dismiss()
                }, negBlock = {
                    SPHelper.putSp("firstOpenReward","")
                }) }
            }else{
                // Later taps skip the protocol and toggle straight away.
                closeOrOpen(currentStatus)
                dismiss()
            }
        }
        return dialogOperatePicBinding.root
    }

    /**
     * Setters return this so they can be chained after newInstance. Callbacks are read at tap
     * time, but this flag is read only in onCreateView.
     */
    fun showReword(showReword: Boolean): OperateReportDialog {
        this.showReword = showReword
        return this
    }
    fun setReportBlock(reportBlock: () -> Unit): OperateReportDialog {
        this.reportBlock = reportBlock
        return this
    }
    fun setCurrentStatus(currentStatus: Int): OperateReportDialog {
        this.currentStatus = currentStatus
        return this
    }
    fun setDelBlock(delBlock: () -> Unit): OperateReportDialog {
        this.delBlock = delBlock
        return this
    }
    fun setCloseOrOpen(closeOrOpen: (Int) -> Unit): OperateReportDialog {
        this.closeOrOpen = closeOrOpen
        return this
    }

    fun setUserId(userId: String): OperateReportDialog {
        this.userId = userId
        return this
    }


}
