/*
 * Builds a click listener that opens the reposted post's detail screen. The route comes from
 * PublishOp.typeOf(postType).detailPath, with postId passed as a string extra.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.op.PublishOp

val convertRepostDetail: (RepostBean) -> (View) -> Unit = { repostEntity: RepostBean ->
    {
        it.run {
            ARouter.getInstance()
                .build(PublishOp.typeOf(repostEntity.postType).detailPath)
                .withString("postId", repostEntity.postId)
                .navigation()
        }
    }
}
