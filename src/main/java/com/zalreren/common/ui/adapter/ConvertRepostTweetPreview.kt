/*
 * Builds a click handler for a repost's image grid that previews a mutable copy of the images,
 * starting at index i.
 */
package com.zalreren.common.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zalreren.pethelper.util.PreviewUtil

val convertRepostTweetPreview: (List<String>) -> (RecyclerView, Int) -> Unit = { images: List<String> ->
    { rv: RecyclerView, i: Int ->
        PreviewUtil.postPreview(rv, images.toMutableList(), i)
    }
}
