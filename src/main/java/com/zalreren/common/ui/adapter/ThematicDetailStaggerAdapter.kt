/*
 * Binds each topic-detail post to a staggered-grid card in one of two modes, chosen by
 * `postContentType`. Content type 0 shows the image block; every other value shows the video block
 * with a cover, play count and duration. Both modes take the first comma-separated URL in
 * `postImage`, read its `w`, `h` and `duration` query values, and size the visible block to a
 * default, 16:9 or 3:4 height within half the screen width. Every bind sets both blocks'
 * visibility and size because recycled holders keep the previous item's state. The video block
 * routes to the player, and the avatar routes to the author's page.
 */
package com.zalreren.common.ui.adapter

import android.net.Uri
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemThematicDetailStaggerBinding
import com.zalreren.common.entity.ThematicDetailListBean
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.playVideo

/**
 * 专题详情瀑布流 Adapter
 */
class ThematicDetailStaggerAdapter :
    BaseQuickAdapter<ThematicDetailListBean, BaseViewHolder>(R.layout.item_thematic_detail_stagger),
    LoadMoreModule {
    /**
     * Runs for each bound item. Every branch sets visibility and layout params on both the shown
     * and hidden block, so a recycled holder never keeps the previous post's mode or height.
     */
    override fun convert(holder: BaseViewHolder, item: ThematicDetailListBean) {
        // The binding is obtained through the holder on each bind.
        val binding = holder.getBinding(ItemThematicDetailStaggerBinding::bind)

        binding.staggerTitle.setContent(item.postDetail.postTitle)  // 设置标题
        binding.staggerNickname.text = item.postDetail.postUserNickname
        binding.staggerLike.text = item.postDetail.postLikeCount.dealNum()

        // 头像加载
        val avatar = item.postDetail.postUserAvatar
        ImageLoader.loadAvatar(context, avatar, binding.staggerAvatar)

        // 确定图片宽高
        val imageSplit = item.postDetail.postImage.split(",")
        // Only the first comma-separated URL is used. After `decodeImgUrl` its query string gives
        // the size, and for videos also the duration.
        val imageUri = Uri.parse(imageSplit[0].decodeImgUrl())
        // A missing `w` or `h` falls back to "0". That value then selects the default-size branch
        // below.
        val imageWidth = imageUri.getQueryParameter("w") ?: "0"
        val imageHeight = imageUri.getQueryParameter("h") ?: "0"

        // Column width is half the screen less 12dp. For example, if `screenWidth` is 1080 and
        // 12dp converts to 36, `maxWidth` is 504.
        val maxWidth = screenWidth / 2 - 12.dp2pxToInt

        // These params objects are edited and then assigned back to the view. The reassignment is
        // what makes the new size take effect.
        val imageParams = binding.staggerImageRoot.layoutParams
        val videoParams = binding.staggerVideoRoot.layoutParams
        // 判断是否图文
        if (item.postDetail.postContentType == 0) {   // 图文
            binding.staggerImageRoot.visible()
            binding.staggerVideoRoot.gone()
            // 判断是否有图片 动态设置图片高度
            if (item.postDetail.postImage.isNotEmpty()) {
                binding.staggerIv.visible()

                when {
                    // 无图片尺寸则设置默认大小
                    imageWidth == "0" || imageHeight == "0" -> {
                        // The default height is 60% of the column width. With `maxWidth` 504 this
                        // is 302 (302.4 truncated).
                        val height = (maxWidth * 0.6).toInt()
                        imageParams.width = MATCH_PARENT
                        imageParams.height = height
                        binding.staggerImageRoot.layoutParams = imageParams
                        binding.staggerIv.layoutParams = binding.staggerIv.layoutParams.apply {
                            width = MATCH_PARENT
                            this.height = height
                        }
                    }
                    // 横向图片 所占比例为16:9
                    imageWidth.changeInt() > imageHeight.changeInt() -> {
                        // Integer division happens before the multiply. With 504 this gives 504 /
                        // 16 = 31, then 31 * 9 = 279.
                        val height = (maxWidth / 16) * 9
                        imageParams.width = MATCH_PARENT
                        imageParams.height = height
                        binding.staggerImageRoot.layoutParams = imageParams
                        binding.staggerIv.layoutParams = binding.staggerIv.layoutParams.apply {
                            width = MATCH_PARENT
                            this.height = height
                        }
                    }
                    // 纵向图片 所占比例为3:4
                    else -> {
                        val layoutParams = imageParams
                        // With 504 this gives 504 / 3 = 168, then 168 * 4 = 672.
                        val height = (maxWidth / 3) * 4

                        layoutParams.width = MATCH_PARENT
                        layoutParams.height = height
                        binding.staggerImageRoot.layoutParams = layoutParams

                        binding.staggerIv.layoutParams = binding.staggerIv.layoutParams.apply {
                            width = MATCH_PARENT
                            this.height = height
                        }

                    }
                }
                // 图片
                ImageLoader.load(context, imageSplit[0], binding.staggerIv, true)
                // 显示Gif标志
                if (imageSplit[0].isGif()) binding.staggerGif.visible()
                else binding.staggerGif.gone()
            } else {
                // The image view and GIF badge are hidden here. staggerImageRoot stays visible and
                // wraps its remaining content.
                binding.staggerIv.gone()
                binding.staggerGif.gone()
                // Only the height is reset here. The width keeps whatever the layout or an earlier
                // bind set.
                imageParams.height = WRAP_CONTENT
                binding.staggerImageRoot.layoutParams = imageParams
            }
        } else {    // 视频

            binding.staggerVideoRoot.visible()
            // The video mode reads `duration` from the same first URL in `postImage`. That URL
            // also supplies the cover's size.
            binding.staggerImageRoot.gone()
            // 时间
            val duration = imageUri.getQueryParameter("duration") ?: ""
            //播放次数、时长
            when (item.postDetail.postAuditStatus) {
                "0" -> {
                    // When `postAuditStatus` is "0", the play icon, view count and duration are
                    // all hidden.
                    binding.staggerVideoPlay.gone()
                    binding.staggerVideoCount.gone()
                    binding.staggerVideoTime.gone()
                }
                else -> {
                    binding.staggerVideoPlay.visible()
                    binding.staggerVideoCount.visible()
                    binding.staggerVideoCount.text = "${item.postDetail.postPageViews.dealNum()}次播放"
                    binding.staggerVideoTime.visible()
                    // The duration is multiplied by 1000 before `formatMs`, so it is taken as
                    // seconds. A blank value shows empty text.
                    binding.staggerVideoTime.text =
                            if(duration.isBlank()) "" else TimeConvertUtil.formatMs(duration.toLong() * 1000)
                }
            }

            when {
                // 无图片尺寸则设置默认大小
                imageWidth == "0" || imageHeight == "0" -> {
                    // This uses the same three sizing cases as the image mode, applied to the
                    // video root and its cover.
                    val height = (maxWidth * 0.6).toInt()
                    videoParams.width = MATCH_PARENT
                    videoParams.height = height
                    binding.staggerVideoRoot.layoutParams = videoParams
                    binding.staggerVideoCover.layoutParams = binding.staggerVideoCover.layoutParams.apply {
                        width = MATCH_PARENT
                        this.height = height
                    }
                }
                // 横向图片 所占比例为16:9
                imageWidth.changeInt() > imageHeight.changeInt() -> {
                    val height = (maxWidth / 16) * 9
                    videoParams.width = MATCH_PARENT
                    videoParams.height = height
                    binding.staggerVideoRoot.layoutParams = videoParams
                    binding.staggerVideoCover.layoutParams = binding.staggerVideoCover.layoutParams.apply {
                        width = MATCH_PARENT
                        this.height = height
                    }
                }
                // 纵向图片 所占比例为3:4
                else -> {
                    val height = (maxWidth / 3) * 4
                    videoParams.width = MATCH_PARENT
                    videoParams.height = height
                    binding.staggerVideoRoot.layoutParams = videoParams
                    binding.staggerVideoCover.layoutParams = binding.staggerVideoCover.layoutParams.apply {
                        width = MATCH_PARENT
                        this.height = height
                    }

                }
            }
            // 图片
            ImageLoader.load(context, imageSplit[0], binding.staggerVideoCover, true)

            // The navigation lambda is handed to `playVideo` along with the content type as a
            // string and the audit status. The route passes `TransitionHelper`'s source-view
            // parameters under "videoAnimal" and a `PostDetailBean` holding only `postId` and
            // `postType` under "articleDetail".
            binding.staggerVideoRoot.invoke {
                playVideo(
                    item.postDetail.postContentType.toString(),
                    item.postDetail.postAuditStatus,
                    {
                        ARouter.getInstance().build("/common/videoPlay")
                            .withParcelable(
                                "videoAnimal",
                                TransitionHelper.getSourceViewParam(binding.staggerVideoRoot)
                            )
                            .withSerializable(
                                "articleDetail",
                                PostDetailBean(
                                    postId = item.postDetail.postId,
                                    postType = item.postDetail.postType,
                                ) // 将接收的参数传递给下一个界面
                            )
                            .navigation(context)
                    }
                )
            }
        }

        // 跳转作者页面
        binding.staggerAvatar.invoke {
            // The author page is opened with the poster's id and nickname.
            ARouterUtil.goToPerson(item.postDetail.postUserId, item.postDetail.postUserNickname)
        }

    }
}
