/*
 * A filter popup with four groups: window, age, gender and size. In each group at most one option
 * can be selected. Tapping an option toggles it and clears the other options in its group. The
 * group's code field then holds that option's code, or an empty string if the option was
 * deselected. Reset clears every view and code. Confirm passes the four codes to block as a
 * FosterCondition and closes the popup.
 */
package com.zalreren.serve.ui.serveMenu

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zalreren.pethelper.op.WindowOp
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.serve.R
import com.zalreren.serve.databinding.PopFosterSxBinding

/**
 * 筛选
 */
@SuppressLint("ViewConstructor")
class ServeFosterSXMenu(
    context: Context,
    var block: (FosterCondition) -> Unit
) : PartShadowPopupView(context) {

    /**
     * Each code is empty while nothing in its group is chosen. Confirm reads these fields, not the
     * views' selected state.
     */
    private var genderCode: String = ""
    private var ageCode: String = ""
    private var sizeCode: String = ""
    private var windowCode: String = ""

    override fun getImplLayoutId() = R.layout.pop_foster_sx

    override fun onCreate() {
        super.onCreate()
        PopFosterSxBinding.bind(popupImplView).run {
            // Tapping an option twice deselects it, and choosing one side clears the other. For
            // example, tapping an unselected hasWindowTv stores HAS_WINDOW's windowId, and tapping
            // it again stores an empty code.
            hasWindowTv.invoke {
                hasWindowTv.isSelected = !hasWindowTv.isSelected
                noWindowTv.isSelected = false
                windowCode = if (hasWindowTv.isSelected) WindowOp.HAS_WINDOW.windowId else ""
            }
            noWindowTv.invoke {
                noWindowTv.isSelected = !noWindowTv.isSelected
                hasWindowTv.isSelected = false
                windowCode = if (this@run.noWindowTv.isSelected) WindowOp.NO_WINDOW.windowId else ""
            }
            // Age has three options, so each handler clears the other two. The codes follow the
            // view names: ageZeroTv gives 0, ageOneTv gives 1 and ageTwoTv gives 2.
            ageZeroTv.invoke {
                ageZeroTv.isSelected = !ageZeroTv.isSelected
                ageTwoTv.isSelected = false
                ageOneTv.isSelected = false
                ageCode = if (ageZeroTv.isSelected) "0" else ""
            }
            ageTwoTv.invoke {
                ageTwoTv.isSelected = !ageTwoTv.isSelected
                ageZeroTv.isSelected = false
                ageOneTv.isSelected = false
                ageCode = if (ageTwoTv.isSelected) "2" else ""
            }
            ageOneTv.invoke {
                ageOneTv.isSelected = !ageOneTv.isSelected
                ageTwoTv.isSelected = false
                ageZeroTv.isSelected = false
                ageCode = if (ageOneTv.isSelected) "1" else ""
            }
            // Gender and size work the same way with two options each: the one-views give 1 and
            // the zero-views give 0.
            genderOneTv.invoke {
                genderOneTv.isSelected = !genderOneTv.isSelected
                genderZeroTv.isSelected = false
                genderCode = if (genderOneTv.isSelected) "1" else ""
            }
            genderZeroTv.invoke {
                genderZeroTv.isSelected = !genderZeroTv.isSelected
                genderOneTv.isSelected = false
                genderCode = if (genderZeroTv.isSelected) "0" else ""
            }
            sizeOneTv.invoke {
                sizeOneTv.isSelected = !sizeOneTv.isSelected
                sizeZeroTv.isSelected = false
                sizeCode = if (sizeOneTv.isSelected) "1" else ""
            }
            sizeZeroTv.invoke {
                sizeZeroTv.isSelected = !sizeZeroTv.isSelected
                sizeOneTv.isSelected = false
                sizeCode = if (sizeZeroTv.isSelected) "0" else ""
            }
            // View state and codes are reset together, so a confirm right after a reset sends four
            // empty codes.
            resetBtn.invoke {
                hasWindowTv.isSelected = false
                noWindowTv.isSelected = false
                ageZeroTv.isSelected = false
                ageTwoTv.isSelected = false
                ageOneTv.isSelected = false
                genderOneTv.isSelected = false
                genderZeroTv.isSelected = false
                sizeOneTv.isSelected = false
                sizeZeroTv.isSelected = false
                genderCode = ""
                ageCode = ""
                sizeCode = ""
                windowCode = ""
            }
            confirmBtn.invoke {
                // The codes are passed by position in the order gender, age, size, window.
                block(FosterCondition(genderCode, ageCode, sizeCode, windowCode))
                dismiss()
            }
        }
    }
}
