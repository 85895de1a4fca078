/*
 * Binds PostDetailBean items into cards for a staggered, paginated list, using the LoadMoreModule
 * for paging. convert sizes each card from the w and h query parameters of the first image URL,
 * measured against half the screen width. postContentType decides whether the image block or the
 * video block is shown. Video cards hide their play badge, play count and duration while
 * postAuditStatus is "0", and on click they go to the video play route. Avatar clicks open a
 * person page only when isPerson is true.
 */
package com.zalreren.information.mine.ui.adapter

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalreren.common.transition.TransitionHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.information.R
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.util.ext.visible
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 瀑布流布局
 * isPerson 为True时点击头像进入个人主页
 */
class MineStaggerAdapter(private val isPerson: Boolean) :
    BaseQuickAdapter<PostDetailBean, BaseViewHolder>
        (R.layout.item_stagger), LoadMoreModule {

    /**
     * Holders are recycled, so every branch sets the visibility and size of both roots; skipping
     * either would leave the previous item's layout on screen.
     */
    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        // 获取控件
        val imageRoot = holder.getView<RelativeLayout>(R.id.staggerImageRoot)
        val image = holder.getView<ImageView>(R.id.staggerIv)
        val gif = holder.getView<ImageView>(R.id.staggerGif)
        val avatar = holder.getView<CircleImageView>(R.id.staggerAvatar)

        val videoRoot = holder.getView<RelativeLayout>(R.id.staggerVideoRoot)
        val videoCover = holder.getView<ImageView>(R.id.staggerVideoCover)
        val videoPlay = holder.getView<ImageView>(R.id.staggerVideoPlay)
        val videoCount = holder.getView<TextView>(R.id.staggerVideoCount)
        val videoTime = holder.getView<TextView>(R.id.staggerVideoTime)

        // 设置数据
        holder.setText(R.id.staggerTitle, item.postTitle)
        holder.setText(R.id.staggerNickname, item.postUserNickname)
        holder.setText(R.id.staggerLike, item.postLikeCount.dealNum())
        ImageLoader.loadAvatar(context, item.postUserAvatar, avatar)

        // 这里我们就按第一张图去算
        val imageList = item.postImage.split(",")
        // Only the first comma-separated entry drives sizing; splitting an empty postImage still
        // yields one empty entry, so index 0 always exists.
        val url = imageList[0].decodeImgUrl()
        val uri = Uri.parse(url)
        // A missing w or h becomes "0", which sends both branches below to the default 0.6 height.
        val width = uri.getQueryParameter("w") ?: "0"
        val height = uri.getQueryParameter("h") ?: "0"

        // 计算item的大小
        val itemWidth = (getScreenWidth() / 2 - 12.dp2px).toFloat()

        // These params are changed in place and then assigned back, because setting layoutParams
        // on a view is what makes it request a new layout.
        val layoutParams = imageRoot.layoutParams
        val layoutParams1 = videoRoot.layoutParams

        // Only 0 counts as an image post; every other content type takes the video branch.
        when (item.postContentType) {
            0 -> {
                // 为图片类型，显示图片
                imageRoot.visible()
                videoRoot.gone()
                if (item.postImage.isNotEmpty()) {
                    image.visible()
                    // Example: on a 1080 px screen where 12dp is 36 px, itemWidth is 504.
                    // Landscape gives 504 / 16 * 9 = 283, otherwise 504 / 3 * 4 = 672. Because the
                    // comparison truncates with toFloat().toInt(), a square image or one wider
                    // only by a fraction is treated as portrait.
                    if (width != "0" && height != "0") {
                        /**
                         * 宽高都不为0 说明是标准图片
                         * 这里如果宽>高为横向的图片 16：9 否则为常规图片 3：4
                         */
                        if (width.toFloat().toInt() > height.toFloat().toInt()) {
                            // 计算出16：9的高度
                            val item2Height = (itemWidth / 16 * 9).toInt()
                            // The root and the inner ImageView get the same fixed height, so the
                            // center-cropped image fills the box exactly.
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams.height = item2Height
                            imageRoot.layoutParams = layoutParams

                            val imageLayoutParam = image.layoutParams
                            imageLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                            imageLayoutParam.height = item2Height
                            image.layoutParams = imageLayoutParam
                        } else {
                            // 计算出3：4的高度
                            val item2Height = (itemWidth / 3 * 4).toInt()
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams.height = item2Height
                            imageRoot.layoutParams = layoutParams

                            val imageLayoutParam = image.layoutParams
                            imageLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                            imageLayoutParam.height = item2Height
                            image.layoutParams = imageLayoutParam
                        }
                    } else {
                        /**
                         * 如果宽高没有传过来，就设置一个默认值
                         */
                        val item2Height = (itemWidth * 0.6).toInt()
                        // Example: with itemWidth 504, the default height is 302.
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = item2Height
                        imageRoot.layoutParams = layoutParams

                        val imageLayoutParam = image.layoutParams
                        imageLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                        imageLayoutParam.height = item2Height
                        image.layoutParams = imageLayoutParam
                    }
                    // The image is loaded from the raw first entry, not from the decoded url that
                    // was parsed for its size. The GIF badge below checks that same raw entry.
                    ImageLoader.loadCenterCrop(context, imageList[0], image)
                    // gif图标
                    if (imageList[0].isGif()) gif.visible()
                    else gif.gone()
                } else {
                    // A post without images hides the picture and GIF badge.
                    image.gone()
                    gif.gone()
                    // WRAP_CONTENT lets the image root collapse, so the card shows only its text
                    // rows.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    imageRoot.layoutParams = layoutParams
                }
            }
            else -> {
                // 为视频类型，显示视频
                videoRoot.visible()
                imageRoot.gone()
                // The duration is read from the same first-entry URI; when it is absent the time
                // label is set to empty text.
                val duration = uri.getQueryParameter("duration") ?: ""
                // The audit status is compared as the string "0", not as a number.
                if (item.postAuditStatus == "0") {
                    // 处于审核状态下 不显示播放图标，视频时长，播放次数
                    videoPlay.gone()
                    videoCount.gone()
                    videoTime.gone()
                } else {
                    // 显示
                    videoPlay.visible()
                    videoCount.visible()
                    // The page view count goes through dealNum and gets the "次播放" suffix.
                    videoCount.text = item.postPageViews.dealNum() + "次播放"
                    videoTime.visible()
                    // 格式化视频时长
                    val time =
                        if(duration.isBlank()) ""
                        else TimeConvertUtil.formatMs(duration.toLong() * 1000)
                    // duration is multiplied by 1000 before formatMs, so it is treated as seconds;
                    // for example, "75" becomes 75000.
                    videoTime.text = time
                }
                // Same orientation rules as the image branch, applied to videoRoot and videoCover.
                if (width != "0" && height != "0") {
                    // 这里同理，如果宽>高就是横向，否则就是纵向
                    if (width.toFloat().toInt() > height.toFloat().toInt()) {
                        // 横向的
                        val item2Height = (itemWidth / 16 * 9).toInt()
                        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams1.height = item2Height
                        videoRoot.layoutParams = layoutParams1

                        val videoLayoutParam = videoCover.layoutParams
                        videoLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                        videoLayoutParam.height = item2Height
                        videoCover.layoutParams = videoLayoutParam
                    } else {
                        // 纵向的
                        val item2Height = (itemWidth / 3 * 4).toInt()
                        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams1.height = item2Height
                        videoRoot.layoutParams = layoutParams1

                        val videLayoutParam = videoCover.layoutParams
                        videLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                        videLayoutParam.height = item2Height
                        videoCover.layoutParams = videLayoutParam
                    }
                } else {
                    /**
                     * 如果宽高没有传过来，就设置一个默认值
                     */
                    val item2Height = (itemWidth * 0.6).toInt()
                    layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams1.height = item2Height
                    videoRoot.layoutParams = layoutParams1

                    val videoLayoutParam = videoCover.layoutParams
                    videoLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                    videoLayoutParam.height = item2Height
                    videoCover.layoutParams = videoLayoutParam
                }
                // The video cover is the first postImage entry, center-cropped into the box sized
                // above.
                ImageLoader.loadCenterCrop(context, imageList[0], videoCover)

                // playVideo receives the content type as a string, the audit status and the
                // navigation lambda; the lambda itself is what opens the player.
                videoRoot.setOnClickListener {
                    playVideo(item.postContentType.toString(), item.postAuditStatus, {
                        // videoRoot's source view parameters are passed for the transition, and
                        // the player gets a PostDetailBean that carries only postId and postType.
                        ARouter.getInstance().build("/common/videoPlay")
                            .withParcelable(
                                "videoAnimal",
                                TransitionHelper.getSourceViewParam(videoRoot)
                            )
                            .withSerializable(
                                "articleDetail", PostDetailBean(
                                    postId = item.postId,
                                    postType = item.postType
                                )
                            )
                            .navigation(context)
                    })
                }
            }
        }

        // 点击头像
        avatar.setOnClickListener {
            // 进入别人主页
            if (isPerson)
                // When isPerson is false the listener is still set, but a click does nothing.
                ARouterUtil.goToPerson(item.postUserId, item.postUserNickname)
        }
    }
}
