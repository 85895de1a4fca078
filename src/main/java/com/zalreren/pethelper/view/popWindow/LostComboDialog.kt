/*
 * Shows a centred popup with three controls: back only closes it, while quit and buy each run
 * their own caller callback before closing.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogLostComboBinding
import com.zalreren.pethelper.util.ext.invoke

class LostComboDialog(context: Context, private val buyBlock: () -> Unit,
        private val quitBlock: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_lost_combo

    override fun onCreate() {
        super.onCreate()
        DialogLostComboBinding.bind(popupImplView).apply {
            // Back calls neither callback.
            lostComboBack.invoke {
                dismiss()
            }
            // Each callback is called before dismiss, so it runs while the popup is still up.
            lostComboQuit.invoke {
                quitBlock.invoke()
                dismiss()
            }
            lostComboBuy.invoke {
                buyBlock.invoke()
                dismiss()
            }
        }
    }
}
