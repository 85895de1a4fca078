/*
 * When the person flag is tapped, opens the badge list page and passes the post author's id as
 * userId.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.PostDetailBean

internal class PersonFlagClickAction(
    private val bean: PostDetailBean
) : (View) -> Unit {

    override fun invoke(view: View) {
        // 勋章
        ARouter.getInstance().build("/information/badgeList")
            .withString("userId", bean.postUserId)
            .navigation()
    }
}
