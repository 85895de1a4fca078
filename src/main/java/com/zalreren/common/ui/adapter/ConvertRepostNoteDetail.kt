/*
 * Builds a click listener that navigates to the reposted post's detail page. It uses the
 * detailPath that PublishOp resolves from postType and passes postId along.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.op.PublishOp

val convertRepostNoteDetail: (RepostBean) -> (View) -> Unit = { repostEntity: RepostBean ->
    {
        it.run {
            ARouter.getInstance()
                .build(PublishOp.typeOf(repostEntity.postType).detailPath)
                .withString("postId", repostEntity.postId)
                .navigation()
        }
    }
}
