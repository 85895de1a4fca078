/*
 * Returns a share action that calls postShare, with a flag telling whether the post's publisher
 * type is SYSTEM.
 */
package com.zalreren.common.ui.adapter

import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PostPublisherOp

internal fun CommonPostAdapter.postFootShareAction(bean: PostDetailBean) = fun() {
    postShare(bean, PostPublisherOp.typeOf(bean.postPublisher) == PostPublisherOp.SYSTEM)
}
