/*
 * Opens the detail screen of the reposted post on click; PublishOp maps postType to the route, and
 * postId is sent as a string extra.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.op.PublishOp

/**
 * 描述: 跳转转发内容详情
 *
 **/
private class RepostArticleDetailOpener(private val repostEntity: RepostBean) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view is not used.
        ARouter.getInstance().build(PublishOp.typeOf(repostEntity.postType).detailPath).withString("postId", repostEntity.postId).navigation()

    }
}
