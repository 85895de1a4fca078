/*
 * Reacts to events from the post's image pager. A tap previews images or plays a video, depending
 * on the post's content type. Image loading is handed back to the pager's own bindSource.
 */
package com.zalreren.discover.ui.activity

import android.widget.ImageView

import com.zalreren.discover.databinding.ActivityCommentReplyNoteDetailBinding
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.view.viewPager.FluInterface

class PublishTypeImageListener(
    private val binding: ActivityCommentReplyNoteDetailBinding,
    private val activity: CommentReplyNoteDetailActivity,
    private val imageUrls: List<String>
): FluInterface {
    override fun onImageClick(imageView: ImageView, url: String, position: Int) {
        // The keyboard is hidden before either the preview or the player opens.
        KeyboardHelper.hideKeyboard(binding.commentEt)
        // 点击事件
        if (activity.postDetail?.postContentType == 0) {
            // 打开图片预览
            PreviewUtil.bannerPreview(
                activity,
                binding.articleImageVp,
                imageUrls.toMutableList(),
                position // 点击第几张，就显示第几张
            )
        } else {
            // 打开视频播放界面
            playVideo(
                    activity.postDetail!!.postContentType.toString(),
                    activity.postDetail!!.postAuditStatus,
                    ImageVideoPlayAction(imageView, activity)
                )
        }
    }

    override fun onLoadImage(imageView: ImageView, url: String, position: Int) {
        // Each page binds its url to its image view through the pager itself.
        binding.articleImageVp.bindSource(url, position, imageView)
    }

    override fun onIndexChange(currentIndex: Int) {
    }

}
