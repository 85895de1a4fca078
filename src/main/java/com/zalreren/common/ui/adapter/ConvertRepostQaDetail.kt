/*
 * Builds a click listener that opens the detail screen of the reposted post. The route is
 * detailPath from PublishOp.typeOf(postType), and the postId extra carries the post's id.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.op.PublishOp

val convertRepostQaDetail: (RepostBean) -> (View) -> Unit = { repostEntity: RepostBean ->
    {
        it.run {
            ARouter.getInstance()
                .build(PublishOp.typeOf(repostEntity.postType).detailPath)
                .withString("postId", repostEntity.postId)
                .navigation()
        }
    }
}
