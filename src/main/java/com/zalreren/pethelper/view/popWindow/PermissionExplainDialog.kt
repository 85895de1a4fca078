/*
 * Centered popup that shows the given permission explanation; each of its two buttons dismisses
 * the popup first and then runs its own callback.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogPermissionExplainBinding
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.screenWidth

class PermissionExplainDialog(
    context: Context,
    private val explain: String,
    private val posBlock: () -> Unit,
    private val negBlock: () -> Unit = {}) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_permission_explain

    // Width is capped at 24dp less than the screen width.
    override fun getMaxWidth() = screenWidth - 24.dp2pxToInt


    override fun onCreate() {
        super.onCreate()
        DialogPermissionExplainBinding.bind(popupImplView).run {
            permissionExplain.text = explain
            permissionExplainQuit.invoke {
                dismiss()
                negBlock.invoke()
            }
            permissionExplainAgree.invoke {
                dismiss()
                posBlock.invoke()
            }
        }
    }
}
