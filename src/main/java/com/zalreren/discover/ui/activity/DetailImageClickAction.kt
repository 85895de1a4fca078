/*
 * Handles a tap on a detail image. While detailRecommendBtn is visible, the tap only resets the
 * input panel; otherwise it opens a preview of the images at the tapped index.
 */
package com.zalreren.discover.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.zalreren.discover.databinding.ActivityTweetDetailBinding
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ext.isVisible
import kotlin.jvm.internal.Ref

internal class DetailImageClickAction(
    private val binding: ActivityTweetDetailBinding,
    private val activity: TweetDetailActivity,
    private val images: Ref.ObjectRef<List<String>>
) : (RecyclerView, Int) -> Unit {

    override fun invoke(view: RecyclerView, index: Int) {
        if (binding.detailRecommendBtn.isVisible()) {
            activity.resetInputPanel()
        } else {
            // index is the tapped position within images.element.
            PreviewUtil.postPreview(
                view,
                images.element,
                index
            )
        }
    }
}
