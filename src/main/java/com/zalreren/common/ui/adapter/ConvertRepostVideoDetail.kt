/*
 * Builds a click listener that opens the reposted post's detail screen. The route is
 * PublishOp.typeOf(postType).detailPath, and postId is sent as a string extra.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.op.PublishOp

val convertRepostVideoDetail: (RepostBean) -> (View) -> Unit = { repostEntity: RepostBean ->
    {
        it.run {
            ARouter.getInstance()
                .build(PublishOp.typeOf(repostEntity.postType).detailPath)
                .withString("postId", repostEntity.postId)
                .navigation()
        }
    }
}
