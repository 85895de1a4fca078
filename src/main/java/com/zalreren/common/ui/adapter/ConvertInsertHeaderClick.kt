/*
 * Builds a header click listener for an inserted block that opens the full list screen for the
 * post's insert type.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PostInsertOp
import com.zalreren.pethelper.util.ARouterUtil

val convertInsertHeaderClick: (PostDetailBean) -> (View) -> Unit = { item: PostDetailBean ->
    {
        // Topic, tag and group each map to their own route. Any other insert type ignores the
        // click.
        when (item.postInsertType) {
            PostInsertOp.TOPIC.insertType -> ARouterUtil.startActivity("/common/hotTopic")
            PostInsertOp.TAG.insertType -> ARouterUtil.startActivity("/common/tagList")
            PostInsertOp.GROUP.insertType -> ARouterUtil.startActivity("/discover/group")
        }
    }
}
