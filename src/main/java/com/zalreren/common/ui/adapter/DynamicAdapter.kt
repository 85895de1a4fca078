/*
 * Binds rows of a post feed. Each PostDetailBean becomes a row with author, counters and like
 * state, followed by one of three things: a system card, an image grid capped at nine, or a sized
 * video cover. The host gets tap events from the child click ids registered in init and from two
 * listener setters. The image grid handler reads those listener fields only when a picture is
 * tapped. toggleFollow and updateLikeStatus change the bean in data and then request a rebind, so
 * convert redraws the row from the bean.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.common.R
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ext.dealDevice
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout

import de.hdodenhof.circleimageview.CircleImageView

import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.vansz.glideimageloader.GlideImageLoader
import io.reactivex.rxjava3.functions.Consumer

class DynamicAdapter:
        BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_dynamic), LoadMoreModule {

    /**
     * Taps on the like area and the report button go to whatever child click listener the host
     * sets on this adapter; the adapter does not handle them itself.
     */
    init {
        addChildClickViewIds(R.id.commonPostLikeRoot, R.id.dynamicReport)
    }

    /**
     * Called with a ready preview config and the tapped index; while null, image taps do nothing.
     */
    private var imageClickListener: ((TransferConfig, Int) -> Unit)? = null
    /**
     * Receives the URL of an image long-pressed inside the preview.
     */
    private var imagePreviewListener: ((String) -> Unit)? = null

    /**
     * Flips isFollow so that 0 becomes 1 and any other value becomes 0, then rebinds every row,
     * not just this one.
     */
    fun toggleFollow(position: Int) {
        if (data[position].isFollow == 0) {
            data[position].isFollow = 1
        } else {
            data[position].isFollow = 0
        }
        notifyDataSetChanged()
    }

    /**
     * Stores the new like flag and moves the count by one. Unliking from 5 gives 4, unliking at 0
     * stays 0, and liking from 5 gives 6. The change depends only on likeStatus, not on the old
     * flag. Only this row is rebound.
     */
    fun updateLikeStatus(position: Int, likeStatus: Int) {
        data[position].isLike = likeStatus
        if (data[position].isLike == 0) {
            if (data[position].postLikeCount < 1) data[position].postLikeCount = 0
            else {
                data[position].postLikeCount--
            }
        } else {
            data[position].postLikeCount = (data[position].postLikeCount + 1)
        }
        notifyItemChanged(position)
    }

    /**
     * Runs on every bind, including when a recycled row is reused. Each branch therefore sets
     * visibility on the views it uses and reassigns click handlers, so a previous post's state
     * does not stay on the row.
     */
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: PostDetailBean) {
        val creatorLl = helper.getView<LinearLayout>(R.id.creatorLl)
        val creatorTv = helper.getView<TextView>(R.id.creatorTv)
        val avatar = helper.getView<CircleImageView>(R.id.dynamicAvatar)
        val nineLayout = helper.getView<ImageNice9Layout>(R.id.dynamicImgLayout)
        val videoContainer = helper.getView<RelativeLayout>(R.id.dynamicVideoRoot)
        val videoImg = helper.getView<ImageView>(R.id.dynamicVideoCover)
        val videoPlay = helper.getView<ImageView>(R.id.dynamicVideoPlay)
        val videoPlayCount = helper.getView<TextView>(R.id.dynamicVideoCount)
        val videoDuration = helper.getView<TextView>(R.id.dynamicVideoTime)
        val title = helper.getView<ExpandableTextView>(R.id.dynamicTitle)
        val topic = helper.getView<LinearLayout>(R.id.dynamicTopicRoot)
        val dynamicSystemRoot = helper.getView<LinearLayout>(R.id.dynamicSystemRoot)
        val like = helper.getView<ImageView>(R.id.commonPostLikeImg)

        ImageLoader.loadAvatar(context, item.postUserAvatar, helper.getView(R.id.dynamicAvatar))
        helper.setText(R.id.dynamicName, item.postUserNickname)
        helper.setText(R.id.dynamicTime, TimeConvertUtil.convertBeforeTime(item.createTime))
        helper.setText(R.id.dynamicDevice, dealDevice(item.postSource))
        helper.setText(R.id.commonPostLike, dealNum(item.postLikeCount))
        helper.setText(R.id.commonPostComment, dealNum(item.postCommentCount))
        helper.setText(R.id.commonPostLook, dealNum(item.postPageViews))
        // isCreator holds a label string; an empty one hides the badge.
        creatorLl.setVisible(item.isCreator.isNotEmpty())
        creatorTv.text = item.isCreator
        if (item.topicTitle.isNotBlank()) {
            topic.visible()
            helper.setText(R.id.dynamicTopic, item.topicTitle)
        } else {
            topic.gone()
        }
        // 0 means not liked; any other value shows the liked icon.
        if (item.isLike == 0){
            like.setImageResource(R.mipmap.ic_un_praise)
        }else {
            like.setImageResource(R.mipmap.ic_praise)
        }
        // 将图片地址转为集合
        val imgList = mutableListOf<String>()
        // Splitting an empty postImage still yields one empty entry, so imgList always has at
        // least one element and imgList[0] stays in bounds.
        item.postImage.split(",").forEach {
            imgList.add(decodeImgUrl(it))
        }
        // A post is drawn as a system card only when both its publisher and its type map to these
        // values; every other post takes the user post path.
        if (PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(
                        item.postPublisher) && PublishOp.TWEET == PublishOp.typeOf(
                        item.postType)) {
            // 系统动态
            title.gone()
            nineLayout.gone()
            videoContainer.gone()
            dynamicSystemRoot.visible()
            helper.setText(R.id.dynamicSystemTv, item.postTitle)
            // A system card shows only the first image.
            ImageLoader.load(context, imgList[0], helper.getView(R.id.dynamicSystemIv))
        } else {
            title.visible()
            dynamicSystemRoot.gone()
            // 普通的用户动态
            if (item.postTitle.isBlank()) title.setContent(item.postContent)
            else title.setContent(item.postTitle)
            // 0 is image-and-text; any other value is treated as video.
            if (item.postContentType == 0) {
                // 图文
                videoContainer.gone()
                // Tests the raw string rather than imgList, because an empty string still produces
                // one list entry.
                if (item.postImage.isEmpty()) {
                    nineLayout.gone()
                } else {
                    // 图片不能超过9张
                    var finalImgList = if (imgList.size > 9) imgList.subList(0, 9) else imgList
                    // 刷新图片位置
                    nineLayout.visible()
                    // The grid gets at most nine URLs. The preview built on tap uses the same
                    // capped list, so preview indexes match grid positions.
                    nineLayout.bindData(finalImgList)

                    // Set again on every bind so it captures this post's list. On tap it builds a
                    // preview config bound to the grid RecyclerView's item_multi_image views,
                    // which lets the preview start from the thumbnails, and passes that config
                    // with the tapped position to the host.
                    nineLayout.setOnImageClickListener { rv: RecyclerView, position: Int ->
                        val imgConfig = TransferConfig.build()
                            .setProgressIndicator(ProgressPieIndicator())
                            .setIndexIndicator(NumberIndexIndicator())
                            .setImageLoader(GlideImageLoader.with(context))
                            .enableDragClose(true)
                            .setJustLoadHitPage(true)
                            .setOnLongClickListener(object : Transferee.OnTransfereeLongClickListener {
                                override fun onLongClick(v: ImageView?,
                                               imgUrl: String?,
                                               position: Int) {
                                    imagePreviewListener?.invoke(imgUrl!!)
                                }
                            }).setSourceUrlList(finalImgList)
                            .bindRecyclerView(rv, R.id.item_multi_image)
                        // The adapter only builds the config; nothing opens unless the host set
                        // imageClickListener.
                        imageClickListener?.invoke(imgConfig, position)
                    }
                }
            } else {
                // 视频
                nineLayout.gone()
                videoContainer.visible()
                // Width, height and duration come from query parameters of the cover URL. A
                // missing w or h falls back to "0", which selects the default 16:9 size.
                val uri = Uri.parse(decodeImgUrl(imgList[0]))
                var w: String = uri.getQueryParameter("w")?: "0"
                var h: String = uri.getQueryParameter("h")?: "0"
                var duration: String = uri.getQueryParameter("duration")?: ""
                val layoutParams = videoContainer.layoutParams
                // Audit status "0" hides the play button, the play count and the duration.
                if (item.postAuditStatus == "0") {
                    // 待审核
                    videoPlay.gone()
                    videoPlayCount.gone()
                    videoDuration.gone()
                } else {
                    videoPlay.visible()
                    videoPlayCount.visible()
                    videoPlayCount.text = dealNum(item.postPageViews) + "次播放"
                    videoDuration.visible()
                    // duration holds seconds and formatMs takes milliseconds, hence the multiply
                    // by 1000; a blank value shows an empty label.
                    videoDuration.text = if (duration.isNotBlank()) TimeConvertUtil.formatMs(duration
                            .toLong() * 1000) else ""
                }
                // Both values are parsed as floats and then truncated, so a value like "720.0" is
                // accepted.
                if (w != "0" && h != "0") {
                    // 获取到了宽高
                    if (w.toFloat().toInt() > h.toFloat().toInt()) {
                        // 横屏
                        val width = getScreenWidth() - 24.dp2pxToInt
                        // Integer division runs first. With 1008 px available, 1008 / 16 = 63 and
                        // 63 * 9 = 567, so the height can be a few pixels short of exact 16:9.
                        val height = width / 16 * 9
                        layoutParams.width = width
                        layoutParams.height = height
                        videoContainer.layoutParams = layoutParams
                        // The container and the cover get the same size, so the cover fills the
                        // card.
                        val videoImgParams = videoImg.layoutParams
                        videoImgParams.width = width
                        videoImgParams.height = height
                        videoImg.layoutParams = videoImgParams
                    } else {
                        // 竖屏
                        val width = ((getScreenWidth() - 24.dp2pxToInt) * 0.6).toInt()
                        // Portrait, and also square, uses 60% of the available width at 3:4. With
                        // 1000 px available the card is 600 wide and 600 / 3 * 4 = 800 high.
                        val height = width / 3 * 4
                        layoutParams.width = width
                        layoutParams.height = height
                        videoContainer.layoutParams = layoutParams
                        val videoImgParams = videoImg.layoutParams
                        videoImgParams.width = width
                        videoImgParams.height = height
                        videoImg.layoutParams = videoImgParams
                    }
                } else {
                    // 宽高没传递
                    val width = getScreenWidth() - 24.dp2pxToInt
                    // Without dimensions the card uses the same 16:9 size as landscape.
                    val height = width / 16 * 9
                    layoutParams.width = width
                    layoutParams.height = height
                    videoContainer.layoutParams = layoutParams
                    val videoImgParams = videoImg.layoutParams
                    videoImgParams.width = width
                    videoImgParams.height = height
                    videoImg.layoutParams = videoImgParams
                }
                // Center crop fills the computed box whatever the image's real aspect ratio.
                ImageLoader.loadCenterCrop(context, imgList[0], videoImg)
                // A new listener per bind captures this item and this container; the container
                // later serves as the source view for the player transition.
                videoContainer.setOnClickListener(VideoClickListener(this, item, videoContainer))
            }
        }
        // Both consumers capture this bind's item and navigate each time the throttled click
        // stream emits.
        avatar.clicksThrottleFirst().subscribe(AvatarClickConsumer(item))
        topic.clicksThrottleFirst().subscribe(TopicClickConsumer(item))
    }

    /**
     * Keeps the adapter for its context and the container so the player screen can animate from
     * the card's position.
     */
    private class VideoClickListener(private val adapter: DynamicAdapter,
                                     private val record: PostDetailBean,
                                     private val layout: RelativeLayout)
        : View.OnClickListener {
        override fun onClick(v: View) {
            // playVideo receives the content type, the audit status and a lambda that opens the
            // player. The route passes the container's view parameters as videoAnimal and the
            // whole post as articleDetail.
            playVideo(
                    record.postContentType.toString(),
                    record.postAuditStatus,
                    {
                        ARouter.getInstance().build("/common/videoPlay")
                                .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(layout))
                                .withSerializable("articleDetail", record)
                                .navigation(adapter.context)
                    })
        }
    }

    /**
     * Opens the author's profile by user id and nickname.
     */
    private class AvatarClickConsumer(private val record: PostDetailBean) : Consumer<Unit> {
        override fun accept(t: Unit) {
            ARouterUtil.goToPerson(record.postUserId, record.postUserNickname)
        }
    }

    /**
     * Opens the topic page for postTopicId; navigation() is called here without a context.
     */
    private class TopicClickConsumer(private val record: PostDetailBean) : Consumer<Unit> {
        override fun accept(t: Unit) {
            ARouter.getInstance().build("/discover/topicDetail")
                    .withString("topicId", record.postTopicId)
                    .navigation()
        }
    }

    /**
     * Kept in a field that is read at long-press time, so setting it after rows are bound still
     * takes effect.
     */
    fun setImagePreviewListener(listener: (String) -> Unit) {
        imagePreviewListener = listener
    }

    /**
     * Read when an image is tapped, not at bind time, so rows already bound also use the latest
     * listener.
     */
    fun setImageClickListener(listener: (TransferConfig, Int) -> Unit) {
        imageClickListener = listener
    }

}
