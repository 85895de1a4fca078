/*
 * Reacts to the detail page image pager by binding each page's image through the pager. On a tap
 * it either closes the comment input area, previews the image set, or launches video playback with
 * transition parameters taken from the tapped view.
 */
package com.zalreren.discover.ui.activity

import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.discover.databinding.ActivityNoteDetailBinding
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ext.isVisible
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.view.viewPager.FluInterface

class PublishTypeContentListener(
    private val binding: ActivityNoteDetailBinding,
    private val activity: NoteDetailActivity,
    private val urls: MutableList<String>
) : FluInterface {

    override fun onImageClick(imageView: ImageView, url: String, position: Int) {

        val recommendButton = binding.detailRecommendBtn
        // While the recommend button is visible, a tap only closes the emoji panel and opens
        // nothing.
        if (recommendButton.isVisible()) {
            activity.closeEmojiPanel()
            return
        }

        // Content type 0 previews all urls starting at the tapped position, and every other type
        // goes through playVideo with the post's audit status.
        if (activity.postDetail?.postContentType == 0) {       // 图集预览
            PreviewUtil.bannerPreview(activity, binding.articleImageVp, urls, position)
        } else {
            playVideo(activity.postDetail!!.postContentType.toString(), activity.postDetail!!.postAuditStatus, {
                ARouter.getInstance().build("/common/videoPlay")
                    .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(imageView))
                    .withSerializable("articleDetail", activity.postDetail)
                    .navigation(activity)
            })
        }
    }

    override fun onLoadImage(imageView: ImageView, url: String, position: Int) {
        binding.articleImageVp
            .bindSource(url, position, imageView)
    }

    /**
     * Index changes need no handling here.
     */
    override fun onIndexChange(currentIndex: Int) {

    }
}
