/*
 * Asks the view model to change the follow state of the post's author. It builds a change map from
 * the author's user id and the USER target type.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.getFollowChangeMap

class FollowUserAction(private val activity: CommentReplyNoteDetailActivity): () -> Unit {

    override fun invoke() {
        // The non-null assertion throws if the activity has no post detail loaded when this runs.
        activity.mViewModel.changeFollow(
            getFollowChangeMap(
                activity.getPostDetailOf()!!.postUserId,
                FollowTargetTypeOp.USER
            )
        )
    }
}
