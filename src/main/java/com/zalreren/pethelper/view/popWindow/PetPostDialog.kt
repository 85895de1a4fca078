/*
 * Centered popup with a close button and an agree button; only agree runs the supplied callback,
 * after dismissing, while close just dismisses.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogPetPostBinding
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.screenWidth

class PetPostDialog(
    context: Context,
    private val posBlock: () -> Unit): CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_pet_post

    /**
     * Width is capped at 24dp less than the screen width, the same as PermissionExplainDialog.
     */
    override fun getMaxWidth() = screenWidth - 24.dp2pxToInt


    override fun onCreate() {
        super.onCreate()
        DialogPetPostBinding.bind(popupImplView).run {
            petPostClose.invoke {
                dismiss()
            }
            petPostAgree.invoke {
                dismiss()
                posBlock.invoke()
            }
        }
    }
}
