/*
 * Returns an action that opens the report route, using the post's id and type as the report
 * target.
 */
package com.zalreren.common.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.PostDetailBean

internal fun postHeadReportClick(item: PostDetailBean) = fun() {
    ARouter.getInstance()
        .build("/common/report")
        .withString("reportTargetId", item.postId)
        .withString("reportTargetType", item.postType)
        .navigation()
}
