/*
 * Click handler that passes GoToCreatorCenter to loginOperate; the clicked view is ignored.
 */
package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.zalreren.pethelper.util.ext.loginOperate

internal object OnCreateClick : (View) -> Unit {
    override fun invoke(it: View) {
        loginOperate(GoToCreatorCenter)
    }
}
