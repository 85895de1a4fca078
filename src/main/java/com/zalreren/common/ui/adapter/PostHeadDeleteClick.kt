/*
 * Returns an action that shows a confirmation dialog titled with the post type's publish name. It
 * calls delOperate only from the positive button, and the negative button does nothing.
 */
package com.zalreren.common.ui.adapter

import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil

internal fun CommonPostAdapter.postHeadDeleteClick(item: PostDetailBean) = fun() {
    DialogUtil.showMessageDialog(
        context = context,
        title = "是否删除当前${PublishOp.typeOf(item.postType).publishName}",
        positiveText = "删除",
        posBlock = {
            delOperate(item)
        },
        negBlock = {}
    )
}
