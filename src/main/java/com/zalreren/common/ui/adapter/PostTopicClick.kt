/*
 * Builds a click listener that opens the topic detail route for the post's topic id.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.entity.PostDetailBean

internal fun postTopicClick(item: PostDetailBean) = fun(_: View) {
    ARouter.getInstance()
        .build("/discover/topicDetail")
        .withString("topicId" ,item.postTopicId)
        .navigation()
}
