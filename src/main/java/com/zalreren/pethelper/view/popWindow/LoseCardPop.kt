/*
 * Shows a centred lost-card popup whose only wired control, lostClose, closes it; it reports
 * nothing back to the caller.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogLostCardBinding
import com.zalreren.pethelper.util.ext.invoke

class LoseCardPop(context:Context):CenterPopupView(context)
{
    override fun getImplLayoutId()= R.layout.dialog_lost_card

    override fun onCreate() {
        super.onCreate()

        DialogLostCardBinding.bind(popupImplView).apply {
            // Closing is the only action bound here.
            lostClose.invoke {
                dismiss()
            }
        }
    }
}
