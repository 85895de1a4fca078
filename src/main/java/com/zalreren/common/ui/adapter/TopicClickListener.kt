/*
 * Click handler that opens the topic detail route for the bound item. It passes the item's
 * postTopicId under the topicId key.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.entity.AttentionBean

internal class TopicClickListener(
    private val item: AttentionBean,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // 跳转到话题详情
        ARouter.getInstance()
            .build("/discover/topicDetail")
            .withString("topicId", item.postTopicId)
            .navigation()
    }
}
