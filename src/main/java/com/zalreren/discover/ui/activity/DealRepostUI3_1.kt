/*
 * Opens an image preview of a repost's pictures when a RecyclerView item is tapped, starting at
 * the tapped index.
 */
package com.zalreren.discover.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.zalreren.pethelper.util.PreviewUtil
import kotlin.jvm.internal.Ref

/**
 * 描述: 预览配图
 *
 **/
private class DealRepostUI3_1(private val images: Ref.ObjectRef<List<String>>) : (RecyclerView, Int) -> Unit {
    override fun invoke(rv: RecyclerView, i: Int) {
        // Reads element on each call, so the latest list in the shared reference is previewed.
        PreviewUtil.postPreview(rv, images.element, i)

    }
}
