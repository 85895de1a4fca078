/*
 * Opens the image preview at the clicked index, reading the Ref's list at click time so a list
 * assigned after construction is the one shown.
 */
package com.zalreren.discover.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.zalreren.pethelper.util.PreviewUtil
import kotlin.jvm.internal.Ref

class ImagePreviewClick(private val images: Ref.ObjectRef<List<String>>) : (RecyclerView, Int) -> Unit {
    override fun invoke(rv: RecyclerView, i: Int) {
        PreviewUtil.postPreview(rv, images.element, i)
    }
}
