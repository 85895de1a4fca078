/*
 * Builds item-click handlers for the entries of an inserted block inside a post. The outer call
 * captures the post and the block's inner adapter. The returned handler opens a detail screen
 * through ARouter. The route and extra key come from the post's insert type, and the id comes from
 * the inner adapter's entry at the clicked position.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PostInsertOp

val convertInsertClick: (PostDetailBean, PostInsertAdapter) -> (BaseQuickAdapter<*, *>, View, Int) -> Unit =
    { item: PostDetailBean, adapterInsert: PostInsertAdapter ->
        { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            when (item.postInsertType) {
                PostInsertOp.TOPIC.insertType -> {
                    ARouter.getInstance()
                        .build("/discover/topicDetail")
                        .withString("topicId", adapterInsert.data[position].insertId)
                        .navigation()
                }
                PostInsertOp.TAG.insertType -> {
                    ARouter.getInstance()
                        .build("/common/tagDetail")
                        .withString("tagId", adapterInsert.data[position].insertId)
                        .navigation()
                }
                PostInsertOp.GROUP.insertType -> {
                    ARouter.getInstance()
                        .build("/discover/groupDetail")
                        .withString("groupId", adapterInsert.data[position].insertId)
                        .navigation()
                }
            }
        }
    }
