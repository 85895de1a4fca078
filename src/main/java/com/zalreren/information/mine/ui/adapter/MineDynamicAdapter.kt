/*
 * Binds a post record into the item_dynamic row and shows one of three bodies: a system notice
 * card, an image grid of up to nine pictures, or a sized video cover. convert fills the shared
 * header and footer (avatar, name, time, device, counts, like icon, topic), then picks the body
 * from the publisher, post type and postContentType. Image taps and long-presses go out through
 * the two listener fields, which the host sets. updateLikeStatus changes the stored record and
 * rebinds the row, so a later convert shows the new icon and count.
 */
package com.zalreren.information.mine.ui.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.common.entity.DetailBean
import com.zalreren.common.entity.PostBean
import com.zalreren.information.R
import com.zalreren.pethelper.app.dealDevice
import com.zalreren.pethelper.app.dealNum
import com.zalreren.pethelper.app.decodeImgUrl
import com.zalreren.pethelper.app.playVideo
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PublishOp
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
import com.zalreren.common.transition.TransitionHelper
import com.vansz.glideimageloader.GlideImageLoader
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.zalreren.pethelper.util.ext.isNullOrBlank

/**
 * @desc 客户端    动态
 */

class MineDynamicAdapter : BaseQuickAdapter<PostBean.Record, BaseViewHolder>(R.layout.item_dynamic)  {

    /**
     * The Disposable that subscribe returns for the topic click is not kept, which this
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: PostBean.Record) {

        val creatorLl = helper.getView<LinearLayout>(R.id.creatorLl)
        val creatorTv = helper.getView<TextView>(R.id.creatorTv)
        val dynamicImgLayout = helper.getView<ImageNice9Layout>(R.id.dynamicImgLayout)
        val dynamicVideoRoot = helper.getView<RelativeLayout>(R.id.dynamicVideoRoot)
        val dynamicVideoCover = helper.getView<ImageView>(R.id.dynamicVideoCover)
        val dynamicVideoPlay = helper.getView<ImageView>(R.id.dynamicVideoPlay)
        val dynamicVideoCount = helper.getView<TextView>(R.id.dynamicVideoCount)
        val dynamicVideoTime = helper.getView<TextView>(R.id.dynamicVideoTime)
        val dynamicTitle = helper.getView<ExpandableTextView>(R.id.dynamicTitle)
        val dynamicTopicRoot = helper.getView<LinearLayout>(R.id.dynamicTopicRoot)
        val systemRoot = helper.getView<LinearLayout>(R.id.dynamicSystemRoot)
        val commonPostLikeImg = helper.getView<ImageView>(R.id.commonPostLikeImg)


        // The header and counters are set on every bind, because recycled rows keep the previous
        // record's values.
        ImageLoader.loadAvatar(mContext, item.postUserAvatar, helper.getView(R.id.dynamicAvatar))

        helper.setText(R.id.dynamicName,item.postUserNickname)
        helper.setText(R.id.dynamicTime, TimeConvertUtil.convertBeforeTime(item.createTime))
        helper.setText(R.id.dynamicDevice, dealDevice(item.postSource))
        helper.setText(R.id.commonPostLike, dealNum(item.postLikeCount))
        helper.setText(R.id.commonPostComment, dealNum(item.postCommentCount))
        helper.setText(R.id.commonPostLook, dealNum(item.postPageViews))
        // The creator tag shows only when isCreator holds non-blank text, and that text is also
        // the label.
        creatorLl.setVisible(!item.isCreator.isNullOrBlank())
        creatorTv.text = item.isCreator

        if (!item.topicTitle.isBlank()){
            dynamicTopicRoot.visible()
            helper.setText(R.id.dynamicTopic, item.topicTitle)
        }else{
            dynamicTopicRoot.gone()
        }

        // Only isLike == 0 shows the unliked icon, so any other value counts as liked.
        if (item.isLike == 0) {
            commonPostLikeImg.setImageResource(R.mipmap.ic_un_praise)
        } else {
            commonPostLikeImg.setImageResource(R.mipmap.ic_praise)
        }

        // String.split always returns at least one element: an empty postImage gives [""], so
        // postImg[0] exists, and "a,b" gives two decoded URLs.
        val postImg = item.postImage.split(",").map { it.decodeImgUrl() }

        when {
            // A system publisher with a DYNAMIC post type shows only the notice card: postTitle as
            // text and the first image. The title, grid and video views are hidden.
            PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(item.postPublisher) && PublishOp.DYNAMIC == PublishOp.typeOf(
                item.postType
            ) -> {
                dynamicTitle.gone()
                dynamicImgLayout.gone()
                dynamicVideoRoot.gone()
                systemRoot.visible()
                helper.setText(R.id.dynamicSystemTv, item.postTitle)
                ImageLoader.load(
                    mContext,
                    postImg[0],
                    helper.getView(R.id.dynamicSystemIv)
                )
            }
            else -> {
                dynamicTitle.visible()
                systemRoot.gone()

                //无title显示content字段
                if (item.postTitle.isBlank())
                    dynamicTitle.setContent(item.postContent)
                else
                    dynamicTitle.setContent(item.postTitle)

                //0 图片 1视频
                if (item.postContentType == 0) {
                    //动态—图文
                    dynamicVideoRoot.gone()

                    // The raw string is checked rather than postImg, because postImg is never
                    // empty.
                    if (item.postImage.isEmpty()) {
                        dynamicImgLayout.gone()
                    } else {
                        // The grid takes at most nine images, so 12 URLs bind the first 9. The
                        // viewer below gets the same trimmed list, so grid indexes match viewer
                        // pages.
                        val mData = if (postImg.size > 9) {
                            postImg.subList(0, 9)
                        } else {
                            postImg
                        }
                        dynamicImgLayout.visible()
                        dynamicImgLayout.bindData(mData)

                        // The viewer config is rebuilt on each bind against this row's grid
                        // RecyclerView and item id. A tap passes it, with the tapped index, to
                        // imageClickListener.
                        val config = TransferConfig.build().setProgressIndicator(ProgressPieIndicator())
                            .setIndexIndicator(NumberIndexIndicator())
                            .setImageLoader(GlideImageLoader.with(mContext)).setJustLoadHitPage(true)
                            .setOnLongClickListener(object : Transferee.OnTransfereeLongClickListener {
                                override fun onLongClick(
                                    imageView: ImageView,
                                    url: String, i: Int
                                ) {
                                    // A long-press in the viewer passes that image's URL to
                                    // uriClickListener. Nothing happens if the host never set one.
                                    uriClickListener?.invoke(url)
                                }
                            }).setSourceUrlList(mData)
                            .bindRecyclerView(dynamicImgLayout.rv, R.id.item_multi_image)
                        dynamicImgLayout.setOnImageClickListener { _, i ->
                            imageClickListener?.invoke(config, i)
                        }
                    }

                } else {
                    //动态-视频

                    dynamicImgLayout.gone()
                    dynamicVideoRoot.visible()

                    // The width, height and duration are read from query parameters on the first
                    // image URL. A missing w or h becomes "0", which selects the 16:9 default
                    // below.
                    val uri = Uri.parse(postImg[0].decodeImgUrl())
                    val postImgWidth = uri.getQueryParameter("w") ?: "0"
                    val postImgHeight = uri.getQueryParameter("h") ?: "0"
                    val duration = uri.getQueryParameter("duration") ?: ""


                    val params = dynamicVideoRoot.layoutParams

                    // Audit status "0" hides the play button, view count and duration. Any other
                    // status shows all three.
                    if (item.postAuditStatus == "0"){
                        dynamicVideoPlay.gone()
                        dynamicVideoCount.gone()
                        dynamicVideoTime.gone()
                    }else{
                        dynamicVideoPlay.visible()
                        dynamicVideoCount.visible()
                        dynamicVideoCount.text = dealNum(item.postPageViews) + "次播放"
                        dynamicVideoTime.visible()
                        // The duration value is multiplied by 1000 before formatMs, so the query
                        // value is taken as seconds. A blank value leaves the label empty.
                        dynamicVideoTime.text = if (!duration.isBlank()) TimeConvertUtil.formatMs(duration.toLong() * 1000) else ""

                    }

                    if (postImgWidth != "0" && postImgHeight != "0") {

                        // The sizes go through toFloat first, so values such as "1920.0" parse.
                        // Only width strictly greater than height counts as landscape, so a square
                        // video takes the portrait branch.
                        if (postImgWidth.toFloat().toInt() > postImgHeight.toFloat().toInt()) {
                            // Landscape uses the full width less 24dp at 16:9. Integer division
                            // runs first: with w = 1056, h = 1056/16*9 = 594.
                            val w = getScreenWidth(mContext) - dp2px(mContext,24)
                            val h = w/16*9

                            params.width = w
                            params.height = h
                            dynamicVideoRoot.layoutParams = params

                            // The cover's own layout params get the same size as its container, so
                            // the image fills the box that was just sized.
                            val h1 = dynamicVideoCover.layoutParams
                            h1.width = w
                            h1.height = h
                            dynamicVideoCover.layoutParams = h1
                        }else {
                            // Portrait uses 60% of that width at 3:4. With a base of 1056, w = 633
                            // and h = 633/3*4 = 844.
                            val w = ((getScreenWidth(mContext) - dp2px(mContext,24)) * 0.6).toInt()
                            val h = w/3*4

                            params.width = w
                            params.height = h
                            dynamicVideoRoot.layoutParams = params

                            val h1 = dynamicVideoCover.layoutParams
                            h1.width = w
                            h1.height = h
                            dynamicVideoCover.layoutParams = h1
                        }
                    } else {
                        val w = getScreenWidth(mContext) - dp2px(mContext,24)
                        val h = w/16*9
                        //未传w h 默认16:9
                        params.width = w
                        params.height = h
                        dynamicVideoRoot.layoutParams = params

                        val h1 = dynamicVideoCover.layoutParams
                        h1.width = w
                        h1.height = h
                        dynamicVideoCover.layoutParams = h1
                    }

                    ImageLoader.loadCenterCrop(mContext, postImg[0], dynamicVideoCover)

                    // A new listener is set on each bind, so a recycled row captures the record it
                    // now shows.
                    dynamicVideoRoot.setOnClickListener(VideoClickListener(item,dynamicVideoRoot))
                }
            }
        }

        //话题
        clicksThrottleFirst(dynamicTopicRoot).subscribe {
            ARouter.getInstance().build("/discover/topicDetail")
                .withString("topicId", item.postTopicId)
                .navigation()
        }

        // Like and report taps go to the adapter's child-click listener, where the host handles
        // them. A like result comes back through updateLikeStatus.
        helper.addOnClickListener(R.id.commonPostLikeRoot, R.id.commonPostReport)

    }

    /** 视频点击监听 */
    private inner class VideoClickListener(private val record: PostBean.Record,private val layout: RelativeLayout):
        View.OnClickListener{
        /**
         * The navigation block is handed to playVideo along with the content type as a string and
         * the audit status. The block opens the player with a transition taken from the tapped
         * container and a DetailBean holding only postId and postType.
         */
        override fun onClick(v: View?) {
            playVideo(
                record.postContentType.toString(),
                record.postAuditStatus
            ) {
                ARouter.getInstance().build("/common/videoPlay")
                    .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(layout))
                    .withSerializable(
                        "articleDetail",
                        DetailBean(postId =  record.postId,
                            postType = record.postType)
                    )
                    .navigation(mContext)
            }
        }
    }

    /** 动态图片点击监听 */
    private var imageClickListener: ((TransferConfig, Int) -> Unit)? = null
    /**
     * Set this before items bind. Rows bound earlier call the current value when tapped, because
     * the field is read at click time.
     */
    fun setImageClickListener(listener: (TransferConfig, Int) -> Unit) {
        imageClickListener = listener
    }

    /** 图片地址回调 */
    private var uriClickListener: ((url:String) -> Unit)? = null
    fun setUriClickListener(listener: (url:String) -> Unit){
        uriClickListener = listener
    }

    /**
     * Stores the new like status and adjusts the count by one. Unliking never drops the count
     * below 0: a count of 0 stays 0, while liking 5 gives 6. The row is then rebound. position
     * must be a valid index into mData.
     */
    fun updateLikeStatus(position: Int, likeStatus: Int) {
        mData[position].isLike = likeStatus
        if (mData[position].isLike == 0) {
            if (mData[position].postLikeCount < 1) {
                mData[position].postLikeCount = 0
            } else
                //减1操作
                mData[position].postLikeCount--
        } else {
            mData[position].postLikeCount++
        }
        notifyItemChanged(position)
    }


}
