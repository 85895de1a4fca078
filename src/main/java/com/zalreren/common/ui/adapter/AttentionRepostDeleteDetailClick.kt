/*
 * Opens the detail page of a deleted or removed repost, using the route from its PublishOp
 * detailPath, with postId passed as an extra.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.op.PublishOp

internal class AttentionRepostDeleteDetailClick(
    private val repostEntity: RepostBean
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        ARouter.getInstance().build(PublishOp.typeOf(repostEntity.postType).detailPath)
            .withString("postId", repostEntity.postId)
            .navigation()
    }
}
