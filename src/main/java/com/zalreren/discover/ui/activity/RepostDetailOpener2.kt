/*
 * Opens the reposted post's detail screen: PublishOp.typeOf picks the ARouter path from the post
 * type, and the post id goes along as the "postId" string extra.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.op.PublishOp

class RepostDetailOpener2(private val repostEntity: RepostBean) : (View) -> Unit {
    override fun invoke(view: View) {
        ARouter.getInstance()
            .build(PublishOp.typeOf(repostEntity.postType).detailPath)
            .withString("postId", repostEntity.postId)
            .navigation()
    }
}
