/*
 * Callbacks a paged list item raises for its post's buttons and avatar, plus playback start and
 * seek-bar drag progress.
 */
package com.zalreren.common.view

import com.zalreren.pethelper.entity.PostDetailBean

interface OnVPRvAdapterItemListener {
    fun onPraiseClick(detailBean: PostDetailBean)
    fun onShareClick(detailBean: PostDetailBean)
    fun onCommentClick(detailBean: PostDetailBean)
    fun onAvatarClick(detailBean: PostDetailBean)
    fun onAttClick(detailBean: PostDetailBean)
    fun onPlay()
    fun onSeekBarDrag(progress: Int)
}
