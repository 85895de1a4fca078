/*
 * Builds a click listener that opens the badge list route for the post author's user id.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.PostDetailBean

internal fun postHeadBadgeClick(item: PostDetailBean) = fun(_: View) {
    ARouter.getInstance()
        .build("/information/badgeList")
        .withString("userId", item.postUserId)
        .navigation()
}
