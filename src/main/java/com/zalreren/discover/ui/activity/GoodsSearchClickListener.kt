/*
 * Opens the goods search screen through the router on any click. The clicked view is not used.
 */
package com.zalreren.discover.ui.activity

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

object GoodsSearchClickListener: (View) -> Unit {

    override fun invoke(it: View) {
        // 商品搜索
        ARouter.getInstance()
            .build("/common/goodsSearch")
            .navigation()
    }
}
