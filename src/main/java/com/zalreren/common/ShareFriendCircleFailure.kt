/*
 * No-argument callback that reports a failed share through VideoPlayActivity on the owner's
 * activity.
 */
package com.zalreren.common

class ShareFriendCircleFailure(private val owner: ShareOperate1): () -> Unit {
    override fun invoke() {
        VideoPlayActivity.shareFailure(owner.activity)
    }
}
