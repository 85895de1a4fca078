/*
 * Builds the play action for a post video. Invoking it opens the video player route with two
 * extras. One is the transition parameters taken from the post video root view. The other is a
 * PostDetailBean that carries only the post's id and type.
 */
package com.zalreren.common.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ItemPostVideoBinding
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.pethelper.entity.PostDetailBean

val convertVideoPlay: (ItemPostVideoBinding, PostDetailBean, CommonPostAdapter) -> () -> Unit =
    { binding: ItemPostVideoBinding, item: PostDetailBean, adapter: CommonPostAdapter ->
        {
            ARouter.getInstance()
                .build("/common/videoPlay")
                .withParcelable(
                    "videoAnimal",
                    TransitionHelper.getSourceViewParam(binding.postVideoRoot)
                )
                .withSerializable(
                    "articleDetail",
                    PostDetailBean(postId = item.postId, postType = item.postType)
                )
                .navigation(adapter.context)
        }

    }
