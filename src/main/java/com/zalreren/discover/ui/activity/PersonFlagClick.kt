/*
 * Click handler that opens the badge list route for the post's author, passing postUserId as the
 * userId extra.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.PostDetailBean

class PersonFlagClick(private val detailBean: PostDetailBean) : (View) -> Unit {

    override fun invoke(view: View) {
        ARouter.getInstance()
            .build("/information/badgeList")
            .withString("userId", detailBean.postUserId)
            .navigation()
    }
}
