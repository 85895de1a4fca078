/*
 * Opens the /common/videoPlay route for a feed video. It passes the source-view parameters that
 * TransitionHelper takes from postVideoRoot, together with a PostDetailBean built from the entry's
 * attId and its feedFlowObjectType as a string.
 */
package com.zalreren.common.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ItemAttVideoBinding
import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.pethelper.entity.PostDetailBean

/**
 * 视频点击后直接播放并且进入播放页
 */
internal class AttentionVideoPlayAction(
    private val binding: ItemAttVideoBinding,
    private val item: AttentionBean,
    private val adapter: AttentionAdapter
) : Function0<Unit> {
    override fun invoke() {
        // navigation receives the adapter's context, so the player page is started from the screen
        // that holds this list's adapter.
        ARouter.getInstance().build("/common/videoPlay")
            .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(binding.postVideoRoot))
            .withSerializable(
                "articleDetail",
                PostDetailBean(postId = item.attId, postType = item.feedFlowObjectType.toString())
            )
            .navigation(adapter.context)
    }
}
