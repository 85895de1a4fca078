/*
 * Builds the play action for a reposted video. Invoking the action opens the video player route
 * and passes two extras. The first is the source-view parameters of the repost video root, used
 * for the transition. The second is a minimal PostDetailBean that holds only the reposted post's
 * id and type.
 */
package com.zalreren.common.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.LayoutRepostVideoBinding
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.RepostBean

val convertRepostVideoPlay: (LayoutRepostVideoBinding, RepostBean, CommonPostAdapter) -> () -> Unit =
    { binding: LayoutRepostVideoBinding, repostEntity: RepostBean, adapter: CommonPostAdapter ->
        {
            ARouter.getInstance()
                .build("/common/videoPlay")
                .withParcelable(
                    "videoAnimal",
                    TransitionHelper.getSourceViewParam(binding.repostVideoRoot)
                )
                .withSerializable(
                    "articleDetail",
                    PostDetailBean(postId = repostEntity.postId, postType = repostEntity.postType)
                )
                .navigation(adapter.context)
        }

    }
