/*
 * Click handler that opens the Experience route directly, with no loginOperate wrapper; the
 * clicked view is ignored.
 */
package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.zalreren.pethelper.util.ARouterUtil

internal object OnExperienceClick : (View) -> Unit {
    override fun invoke(it: View) {
        ARouterUtil.startActivity("/common/Experience")
    }
}
