package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.common.R
import com.zalreren.common.entity.DetailBean
import com.zalreren.common.entity.PostBean
import com.zalreren.pethelper.app.dealDevice
import com.zalreren.pethelper.app.dealNum
import com.zalreren.pethelper.app.decodeImgUrl
import com.zalreren.pethelper.app.playVideo
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.ktx.ext.dp2px
import com.zalreren.pethelper.util.ktx.ext.getScreenWidth
import com.zalreren.pethelper.util.ktx.ext.gone
import com.zalreren.pethelper.util.ktx.ext.setVisible
import com.zalreren.pethelper.util.ktx.ext.visible
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout

import de.hdodenhof.circleimageview.CircleImageView

import f.l0.a.l_2
import f.m0.a.b
import f.p0.b.j.c
import f.v.a.d.g_2
import f.v.a.d.j_2

class DynamicAdapter:
        BaseQuickAdapter<PostBean.Record, BaseViewHolder>(R.layout.item_dynamic) {

    private var imageClickListener: ((g_2, Int) -> Unit)? = null
    private var imagePreviewListener: ((String) -> Unit)? = null

    fun toggleFollow(position: Int) {
        // Any non-zero value counts as followed and flips to 0. Only 0 becomes 1.
        if (mData[position].isFollow == 0) {
            mData[position].isFollow = 1
        } else {
            mData[position].isFollow = 0
        }
        notifyDataSetChanged()
    }

    /**
     * likeStatus is stored first, and the count is then adjusted from that new value. Only this
     * row is redrawn.
     */
    fun updateLikeStatus(position: Int, likeStatus: Int) {
        mData[position].isLike = likeStatus
        if (mData[position].isLike == 0) {
            // A count already below 1 is pinned to 0 instead of decremented, so an unlike never
            // drives it negative.
            if (mData[position].postLikeCount < 1) mData[position].postLikeCount = 0
            else {
                mData[position].postLikeCount--
            }
        } else {
            mData[position].postLikeCount = (mData[position].postLikeCount + 1)
        }
        notifyItemChanged(position)
    }

    /**
     * Holders are recycled, so every branch below sets the visibility of each section itself.
     * Skipping one would leave a previous post's images, video or system block showing.
     */
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: PostBean.Record) {
        val creatorLl = helper.getView<LinearLayout>(R.id.creatorLl)
        val creatorTv = helper.getView<TextView>(R.id.creatorTv)
        val avatar = helper.getView<CircleImageView>(R.id.dynamicAvatar)
        val nineLayout = helper.getView<ImageNice9Layout>(R.id.dynamicImgLayout)
        val videoContainer = helper.getView<ConstraintLayout>(R.id.dynamicVideoRoot)
        val videoImg = helper.getView<ImageView>(R.id.dynamicVideoCover)
        val videoPlay = helper.getView<ImageView>(R.id.dynamicVideoPlay)
        val videoPlayCount = helper.getView<TextView>(R.id.dynamicVideoCount)
        val videoDuration = helper.getView<TextView>(R.id.dynamicVideoTime)
        val title = helper.getView<ExpandableTextView>(R.id.dynamicTitle)
        val topic = helper.getView<LinearLayout>(R.id.dynamicTopicRoot)
        val dynamicSystemRoot = helper.getView<LinearLayout>(R.id.dynamicSystemRoot)
        val like = helper.getView<ImageView>(R.id.commonPostLikeImg)

        ImageLoader.loadAvatar(mContext, item.postUserAvatar, helper.getView(R.id.dynamicAvatar))
        helper.setText(R.id.dynamicName, item.postUserNickname)
        helper.setText(R.id.dynamicTime, TimeConvertUtil.convertBeforeTime(item.createTime))
        helper.setText(R.id.dynamicDevice, dealDevice(item.postSource))
        helper.setText(R.id.commonPostLike, dealNum(item.postLikeCount))
        helper.setText(R.id.commonPostComment, dealNum(item.postCommentCount))
        helper.setText(R.id.commonPostLook, dealNum(item.postPageViews))
        setVisible(creatorLl, !l_2.e.K(item.isCreator))
        creatorTv.text = item.isCreator
        if (item.topicTitle.isNotBlank()) {
            topic.visible()
            helper.setText(R.id.dynamicTopic, item.topicTitle)
        } else {
            topic.gone()
        }
        if (item.isLike == 0){
            like.setImageResource(R.mipmap.ic_un_praise)
        }else {
            like.setImageResource(R.mipmap.ic_praise)
        }
        // 将图片地址转为集合
        val imgList = mutableListOf<String>()
        // split always yields at least one element, since an empty postImage gives one empty
        // string. That is why imgList[0] below never goes out of bounds.
        item.postImage.split(",").forEach {
            imgList.add(decodeImgUrl(it))
        }
        // A system dynamic shows only its title text and the first image. Title, image grid and
        // video are hidden.
        if (PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(
                        item.postPublisher) && PublishOp.DYNAMIC == PublishOp.typeOf(
                        item.postType)) {
            // 系统动态
            title.gone()
            nineLayout.gone()
            videoContainer.gone()
            dynamicSystemRoot.visible()
            helper.setText(R.id.dynamicSystemTv, item.postTitle)
            ImageLoader.load(mContext, imgList[0], helper.getView(R.id.dynamicSystemIv))
        } else {
            title.visible()
            dynamicSystemRoot.gone()
            // 普通的用户动态
            if (item.postTitle.isBlank()) title.setContent(item.postContent)
            else title.setContent(item.postTitle)
            // A content type of 0 is image-and-text. Every other value is rendered as video, using
            // the first image entry as the cover URL.
            if (item.postContentType == 0) {
                // 图文
                videoContainer.gone()
                if (item.postImage.isEmpty()) {
                    nineLayout.gone()
                } else {
                    // 图片不能超过9张
                    var finalImgList = if (imgList.size > 9) imgList.subList(0, 9) else imgList
                    // 刷新图片位置
                    nineLayout.visible()
                    // Only the first nine URLs are bound and handed to the preview config, so
                    // click positions line up with the same list.
                    nineLayout.bindData(finalImgList)

                    // The config is rebuilt on each bind and passed with the tapped position to
                    // imageClickListener. Without a listener, taps do nothing.
                    val imgConfig = g_2.a()
                            .B(f.v.a.c.d.b())
                            .u(f.v.a.c.c.a())
                            .t(b.h(mContext))
                            .l(true)
                            .m(true)
                            .z(object : j_2.a {
                                override fun a(v: ImageView?,
                                               imgUrl: String?,
                                               position: Int) {
                                    imagePreviewListener?.invoke(imgUrl!!)
                                }
                            }).D(finalImgList)
                            .f(nineLayout.rv, R.id.item_multi_image)
                    nineLayout.setOnImageClickListener { _: RecyclerView, position: Int ->
                        imageClickListener?.invoke(imgConfig, position)
                    }
                }
            } else {
                // 视频
                nineLayout.gone()
                videoContainer.visible()
                val uri = Uri.parse(decodeImgUrl(imgList[0]))
                var w: String = uri.getQueryParameter("w")?: "0"
                var h: String = uri.getQueryParameter("h")?: "0"
                // duration is read as seconds and multiplied by 1000 for formatMs. A missing value
                // leaves the label empty.
                var duration: String = uri.getQueryParameter("duration")?: ""
                val layoutParams = videoContainer.layoutParams
                // While audit status is "0", the play icon, play count and duration are hidden.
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
                    videoDuration.text = if (duration.isNotBlank()) TimeConvertUtil.formatMs(duration
                            .toLong() * 1000) else ""
                }
                // A missing w or h defaults to "0" and falls through to the 16:9 layout. Values
                // are parsed as floats and truncated before comparing, and a square video (w == h)
                // takes the portrait branch.
                if (w != "0" && h != "0") {
                    // 获取到了宽高
                    if (w.toFloat().toInt() > h.toFloat().toInt()) {
                        // 横屏
                        val width = getScreenWidth(mContext) - dp2px(mContext, 24)
                        // Integer division truncates before scaling. For example, 1080 px wide
                        // minus 72 px gives 1008, then 1008 / 16 * 9 = 567.
                        val height = width / 16 * 9
                        layoutParams.width = width
                        layoutParams.height = height
                        videoContainer.layoutParams = layoutParams
                        val layoutParams1 = videoImg.layoutParams
                        layoutParams1.width = width
                        layoutParams1.height = height
                        videoImg.layoutParams = layoutParams1
                    } else {
                        // 竖屏
                        val width = ((getScreenWidth(mContext) - dp2px(mContext, 24)) * 0.6).toInt()
                        // Portrait uses 60% of the usable width at 3:4. For example, 1008 * 0.6 =
                        // 604.8 → 604, then 604 / 3 * 4 = 804.
                        val height = width / 3 * 4
                        layoutParams.width = width
                        layoutParams.height = height
                        videoContainer.layoutParams = layoutParams
                        val layoutParams1 = videoImg.layoutParams
                        layoutParams1.width = width
                        layoutParams1.height = height
                        videoImg.layoutParams = layoutParams1
                    }
                } else {
                    // 宽高没传递
                    val width = getScreenWidth(mContext) - dp2px(mContext, 24)
                    val height = width / 16 * 9
                    layoutParams.width = width
                    layoutParams.height = height
                    videoContainer.layoutParams = layoutParams
                    val layoutParams1 = videoImg.layoutParams
                    layoutParams1.width = width
                    layoutParams1.height = height
                    videoImg.layoutParams = layoutParams1
                }
                ImageLoader.loadCenterCrop(mContext, imgList[0], videoImg)
                videoContainer.setOnClickListener(VideoClickListener(this, item, videoContainer))
            }
        }
        avatar.clicksThrottleFirst().c6(AvatarClickConsumer(item))
        topic.clicksThrottleFirst().c6(TopicClickConsumer(item))
        // Like and report taps go through the adapter's child-click callback, so the host resolves
        // the position and later calls updateLikeStatus.
        helper.addOnClickListener(R.id.commonPostLikeRoot)
        helper.addOnClickListener(R.id.dynamicReport)
    }

    private class VideoClickListener(private val adapter: DynamicAdapter,
                                     private val record: PostBean.Record,
                                     private val layout: ConstraintLayout)
        : View.OnClickListener {
        override fun onClick(v: View) {
            playVideo(
                    record.postContentType.toString(),
                    record.postAuditStatus,
                    {
                        ARouter.getInstance().build("/common/videoPlay")
                                .withParcelable("videoAnimal", c.b(layout))
                                .withSerializable("articleDetail", DetailBean(
                                        articleId = record.postId,
                                        articleType = record.postType))
                                .navigation(adapter.mContext)
                    })
        }
    }

    private class AvatarClickConsumer(private val record: PostBean.Record) : i.a.a.g.g_2<Unit> {
        override fun accept(t: Unit) {
            ARouterUtil.goToPerson(record.postUserId, record.postUserNickname)
        }
    }

    private class TopicClickConsumer(private val record: PostBean.Record) : i.a.a.g.g_2<Unit> {
        override fun accept(t: Unit) {
            ARouter.getInstance().build("/discover/topicDetail")
                    .withString("topicId", record.postTopicId)
                    .navigation()
        }
    }

    fun setImagePreviewListener(listener: (String) -> Unit) {
        imagePreviewListener = listener
    }

    fun setImageClickListener(listener: (g_2, Int) -> Unit) {
        imageClickListener = listener
    }

}
