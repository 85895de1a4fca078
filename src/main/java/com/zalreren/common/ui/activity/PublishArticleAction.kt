/*
 * Starts article publishing through the activity's publishOperate extension, passing a
 * PublishArticleRefreshAction on the same activity as the last argument.
 */
package com.zalreren.common.ui.activity

import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.publishOperate

internal class PublishArticleAction(private val activity: TagDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.publishOperate(PublishOp.ARTICLE, PublishArticleRefreshAction(activity))
    }
}
