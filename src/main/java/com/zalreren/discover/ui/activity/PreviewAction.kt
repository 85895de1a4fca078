/*
 * Opens a preview of the image list given at construction, starting at the tapped position i, with
 * the RecyclerView passed along.
 */
package com.zalreren.discover.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.zalreren.pethelper.util.PreviewUtil

class PreviewAction(private val images: List<String>) : (RecyclerView, Int) -> Unit {
    override fun invoke(rv: RecyclerView, i: Int) {
        PreviewUtil.postPreview(rv, images, i)
    }
}
