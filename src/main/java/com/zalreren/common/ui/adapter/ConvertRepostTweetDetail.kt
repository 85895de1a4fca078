/*
 * Builds a click listener for the reposted post that routes to detailPath, which PublishOp
 * resolves from its postType. The postId is passed as a string extra.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.op.PublishOp

val convertRepostTweetDetail: (RepostBean) -> (View) -> Unit = { repostEntity: RepostBean ->
    {
        it.run {
            ARouter.getInstance()
                .build(PublishOp.typeOf(repostEntity.postType).detailPath)
                .withString("postId", repostEntity.postId)
                .navigation()
        }
    }
}
