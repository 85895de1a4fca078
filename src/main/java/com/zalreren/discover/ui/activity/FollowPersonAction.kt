/*
 * Builds a follow-change map for the post author's user id with type USER and passes it to the
 * view model; postDetail must already be loaded.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.getFollowChangeMap

/**
 * 关注目标
 */
internal class FollowPersonAction(private val activity: ArtDetailActivity): () -> Unit {

    override fun invoke() {
        activity.viewModel.updateFollow(getFollowChangeMap(activity.postDetail!!.postUserId,
                FollowTargetTypeOp.USER))
    }
}
