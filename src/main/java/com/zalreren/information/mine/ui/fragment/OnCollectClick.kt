/*
 * Click handler that passes GoToCollect to loginOperate instead of navigating itself; the clicked
 * view is ignored.
 */
package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.zalreren.pethelper.util.ext.loginOperate

internal object OnCollectClick : (View) -> Unit {
    override fun invoke(it: View) {
        loginOperate(GoToCollect)
    }
}
