/*
 * Opens the goods search page through its ARouter route on any view click.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

private val goodsSearchClickAction: (View) -> Unit = {
    ARouter.getInstance().build("/common/goodsSearch")
        .navigation()
}
