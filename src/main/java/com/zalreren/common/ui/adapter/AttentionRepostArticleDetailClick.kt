/*
 * Opens a reposted article's detail page, using the route from the detailPath of the PublishOp
 * matching its postType, with postId passed as an extra.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.op.PublishOp

internal class AttentionRepostArticleDetailClick(
    private val repostEntity: RepostBean
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        ARouter.getInstance().build(PublishOp.typeOf(repostEntity.postType).detailPath)
            .withString("postId", repostEntity.postId)
            .navigation()
    }
}
