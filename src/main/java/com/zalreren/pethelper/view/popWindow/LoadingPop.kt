/*
 * A centered popup that only shows the pop_loading layout and has no logic.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R

class LoadingPop(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.pop_loading

}
