/*
 * Base class for the bottom sheet dialogs that makes the sheet container's background transparent
 * each time the dialog starts.
 */
package com.zalreren.pethelper.view.popWindow

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.base.R

/**
 * 底部弹起菜单基类
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        // The id is the container view of the Material bottom sheet layout.
        val layout = this.dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        layout!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
    }

}
