/*
 * Passes a tapped image's RecyclerView and index to PreviewUtil.postPreview, with the list read
 * from the Ref box at tap time rather than when built.
 */
package com.zalreren.common.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zalreren.pethelper.util.PreviewUtil
import kotlin.jvm.internal.Ref

internal class PostPreview13(
    private val images: Ref.ObjectRef<MutableList<String>>
) : Function2<RecyclerView, Int, Unit> {
    override fun invoke(r: RecyclerView, index: Int) {
        PreviewUtil.postPreview(
            r,
            images.element,
            index
        )
    }
}
