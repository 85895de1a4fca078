/*
 * No-argument callback that reports a successful share through VideoPlayActivity on the owner's
 * activity.
 */
package com.zalreren.common

class ShareFriendCircleSuccess(private val owner: ShareOperate1): () -> Unit {
    override fun invoke() {
        VideoPlayActivity.shareSuccess(owner.activity)
    }
}
