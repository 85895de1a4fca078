/*
 * Opens the /common/videoPlay route for a reposted video. It passes the source-view parameters
 * that TransitionHelper takes from repostVideoRoot, together with a PostDetailBean that carries
 * only the repost's postId and postType.
 */
package com.zalreren.common.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.LayoutRepostVideoBinding
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.RepostBean

/**
 * 转发视频帖子点击后直接播放并且进入播放页
 */
internal class AttentionRepostVideoPlayAction(
    private val binding: LayoutRepostVideoBinding,
    private val repostEntity: RepostBean,
    private val adapter: AttentionAdapter
) : Function0<Unit> {
    override fun invoke() {
        // navigation receives the adapter's context, so the player page is started from the screen
        // that holds this list's adapter.
        ARouter.getInstance().build("/common/videoPlay")
            .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(binding.repostVideoRoot))
            .withSerializable(
                "articleDetail",
                PostDetailBean(postId = repostEntity.postId, postType = repostEntity.postType)
            )
            .navigation(adapter.context)
    }
}
