package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.zalreren.pethelper.util.ext.loginOperate

internal object MineFragmentOnClick19 : (View) -> Unit {
    override fun invoke(it: View) {
        // Same loginOperate pattern as MineFragmentOnClick17, passing MineFragmentOnClick191
        // instead.
        loginOperate(MineFragmentOnClick191)
    }
}
