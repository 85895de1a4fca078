/*
 * Centered popup showing a points amount. Confirm runs the caller's posBlock and then closes,
 * while the title bar's left view only closes.
 */
package com.zalreren.pethelper.view.popWindow

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogRewardCustomBinding
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.transform

@SuppressLint("ViewConstructor")
class RewardDialog(context: Context, var point: Int, var posBlock: () -> Unit) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_reward_custom

    override fun onCreate() {
        super.onCreate()
        // Binds to popupImplView, the view holding the layout named by getImplLayoutId.
        val binding = DialogRewardCustomBinding.bind(popupImplView)
        binding.contentTv.text =
            transform(point.toString(), GoodsPayTypeOp.SCORE.type, 24, 16)
        binding.titleBar.leftView.invoke {
            dismiss()
        }
        binding.confirmTv.invoke {
            // The callback runs before dismiss, so it fires while the popup is still showing.
            posBlock()
            dismiss()
        }
    }
}
