/*
 * Shows a centred popup with an optional title, a tip and a confirm control whose handler runs the
 * caller's callback and then closes the popup.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogLevelTipCustomBinding
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible

class LevelTipDialog(context: Context, private val title: String, private val tips: String,
        private val posBlock: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_level_tip_custom

    override fun onCreate() {
        super.onCreate()
        DialogLevelTipCustomBinding.bind(popupImplView).apply {
            // Visibility depends only on whether title is blank; the title text is still assigned
            // either way.
            titleTv.setVisible(title.isNullOrBlank().not())
            titleTv.text=title
            tipTv.text=tips
            confirmTv.invoke {
                // The callback runs before dismiss, while the popup is still showing.
                posBlock.invoke()
                dismiss()
            }
        }
    }
}
