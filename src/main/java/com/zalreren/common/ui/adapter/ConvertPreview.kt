/*
 * Builds an image-grid click handler that opens the preview at index i over a mutable copy of the
 * images.
 */
package com.zalreren.common.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zalreren.pethelper.util.PreviewUtil

val convertPreview: (List<String>) -> (RecyclerView, Int) -> Unit = { images: List<String> ->
    { rv: RecyclerView, i: Int ->
        PreviewUtil.postPreview(rv, images.toMutableList(), i)
    }
}
