/*
 * Shows a centered popup telling the user their score is frozen, with an action that hands off to
 * a customer-service contact helper.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogScoreFreezeBinding
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.invoke

class ScoreFreezeDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_score_freeze
    override fun onCreate() {
        super.onCreate()
        DialogScoreFreezeBinding.bind(this.popupImplView).apply {
            freezeChatTv.invoke {
                // The dialog stays open after this call; it is never dismissed here.
                ShareUtil.contactCustomerService(context)
            }
        }
    }
}
