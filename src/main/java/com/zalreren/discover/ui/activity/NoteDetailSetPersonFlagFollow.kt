/*
 * Follows the post's author by building a follow-change map for the author's user id with the USER
 * target type and passing it to the view model.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.getFollowChangeMap

internal class NoteDetailSetPersonFlagFollow(private val activity: NoteDetailActivity) : () -> Unit {
    override fun invoke() {
        // The post detail must already be loaded; a null detail throws at the non-null assertion.
        NoteDetailActivity.viewModelOf(activity)
            .followChange(
                getFollowChangeMap(
                    NoteDetailActivity.postDetailOf(activity)!!.postUserId,
                    FollowTargetTypeOp.USER
                )
            )
    }
}
