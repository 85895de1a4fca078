/*
 * Builds a click listener for a post video that passes the post's content type as text, its audit
 * status and a play action to playVideo.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemPostVideoBinding
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ext.playVideo

val convertVideoClick: (PostDetailBean, ItemPostVideoBinding, CommonPostAdapter) -> (View) -> Unit =
    { item: PostDetailBean, binding: ItemPostVideoBinding, adapter: CommonPostAdapter ->
        {
            // The play lambda is only constructed here and runs only if playVideo calls it.
            playVideo(
                item.postContentType.toString(),
                item.postAuditStatus,
                convertVideoPlay(binding, item, adapter)
            )
        }
    }
