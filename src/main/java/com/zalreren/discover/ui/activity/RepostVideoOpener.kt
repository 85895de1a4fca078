/*
 * Opens the common video player route for a reposted post, passing transition parameters captured
 * from the repost video view and a PostDetailBean built from the repost's id and type.
 */
package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.LayoutRepostVideoBinding
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.RepostBean

class RepostVideoOpener(
    private val binding: LayoutRepostVideoBinding,
    private val repostEntity: RepostBean,
    private val activity: TweetDetailActivity
) : () -> Unit {
    override fun invoke() {
        // 转换数据
        val transitionHelper =
            TransitionHelper.getSourceViewParam(
                binding.repostVideoRoot
            )
        // Only postId and postType are set here; every other field keeps its constructor default.
        val postDetailBean = PostDetailBean(postId = repostEntity.postId, postType = repostEntity.postType)

        // Navigating with the activity as context launches the player from the detail screen.
        ARouter.getInstance()
            .build("/common/videoPlay")
            .withParcelable("videoAnimal", transitionHelper)
            .withSerializable("articleDetail", postDetailBean)
            .navigation(activity)
    }
}
