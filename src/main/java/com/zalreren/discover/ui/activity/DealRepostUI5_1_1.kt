package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.LayoutRepostVideoBinding
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.RepostBean

internal class  DealRepostUI5_1_1(private val binding: LayoutRepostVideoBinding, private val repostEntity: RepostBean, private val activity: CommentReplyTweetDetailActivity) : () -> Unit {
    internal fun playVideo(){
        // The video page gets a PostDetailBean holding just postId and postType, plus the
        // source view params of repostVideoRoot; the activity is the navigation context.
        ARouter.getInstance().build("/common/videoPlay")
                .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(binding.repostVideoRoot))
                .withSerializable("articleDetail", PostDetailBean(postId = repostEntity.postId,
                        postType = repostEntity.postType)).navigation(activity)
    }
    override fun invoke() {
        playVideo()

    }
}
