/*
 * Binds each post record to a feed row and shows one of three media blocks: a system-post card, an
 * image grid or a video cover, chosen by publisher, post type and content type. convert fills the
 * shared text and counters first, then shows one media block and hides the others, because
 * recycled rows keep whatever visibility the previous record left. Image taps are handed out
 * through imageClickListener together with a TransferConfig, and long presses in the preview pass
 * the image URL to videoClickListener. Video and avatar taps navigate with ARouter through the
 * nested listener classes. Like and report taps go through the adapter's child-click mechanism,
 * and updateLikeStatus changes the stored count and redraws the row.
 */
package com.zalreren.discover.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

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
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ktx.ext.getScreenWidth
import com.zalreren.pethelper.util.ktx.ext.dp2px
import com.zalreren.pethelper.util.ktx.ext.gone
import com.zalreren.pethelper.util.ktx.ext.setVisible
import com.zalreren.pethelper.util.ktx.ext.visible
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout

import de.hdodenhof.circleimageview.CircleImageView

import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.vansz.glideimageloader.GlideImageLoader
import com.zalreren.common.transition.TransitionHelper
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee

/**
 * @desc 话题详情适配器
 */
class TopicDetailAdapter :
    BaseQuickAdapter<PostBean.Record, BaseViewHolder>(R.layout.item_dynamic) {

    /**
     * BaseQuickAdapter calls this for each row it binds, and the same holder views are reused
     * across records. For that reason each branch below sets visibility explicitly instead of
     * relying on layout defaults.
     */
    override fun convert(helper: BaseViewHolder, item: PostBean.Record) {
        val creatorLayout = helper.getView<LinearLayout>(R.id.creatorLl)
        val creator = helper.getView<TextView>(R.id.creatorTv)
        val dynamicImgLayout = helper.getView<ImageNice9Layout>(R.id.dynamicImgLayout)
        val dynamicVideoRoot = helper.getView<RelativeLayout>(R.id.dynamicVideoRoot)
        val dynamicVideoCover = helper.getView<ImageView>(R.id.dynamicVideoCover)
        val dynamicVideoPlay = helper.getView<ImageView>(R.id.dynamicVideoPlay)
        val dynamicVideoCount = helper.getView<TextView>(R.id.dynamicVideoCount)
        val dynamicVideoTime = helper.getView<TextView>(R.id.dynamicVideoTime)
        val dynamicAvatar = helper.getView<CircleImageView>(R.id.dynamicAvatar)
        val dynamicTitle = helper.getView<ExpandableTextView>(R.id.dynamicTitle)
        val dynamicType = helper.getView<TextView>(R.id.dynamicType)
        val dynamicTopicRoot = helper.getView<LinearLayout>(R.id.dynamicTopicRoot)
        val dynamicSystemRoot = helper.getView<LinearLayout>(R.id.dynamicSystemRoot)
        val like = helper.getView<ImageView>(R.id.commonPostLikeImg)

        // The type label is made visible on every bind, whatever the record.
        dynamicType.visible()
        ImageLoader.loadAvatar(
            mContext,
            item.postUserAvatar,
            helper.getView(R.id.dynamicAvatar)
        )
        helper.setText(R.id.dynamicName, item.postUserNickname)
        helper.setText(
            R.id.dynamicTime,
            TimeConvertUtil.convertBeforeTime(item.createTime)
        )
        helper.setText(R.id.dynamicDevice, dealDevice(item.postSource))
        helper.setText(R.id.commonPostLike, dealNum(item.postLikeCount))
        helper.setText(R.id.commonPostComment, dealNum(item.postCommentCount))
        helper.setText(R.id.commonPostLook, dealNum(item.postPageViews))

        // The creator tag appears only when isCreator holds non-blank text, and that same string
        // becomes the tag's text.
        creatorLayout.setVisible(!item.isCreator.isNullOrBlank())
        creator.text = item.isCreator
        // The type is resolved once here and reused for the label and for the ARTICLE check in the
        // image branch.
        val type = PublishOp.typeOf(item.postType)
        dynamicType.text = type.publishName

        if (item.topicTitle.isNotBlank()) {
            dynamicTopicRoot.visible()
            helper.setText(R.id.dynamicTopic, item.topicTitle)
        } else {
            dynamicTopicRoot.gone()
        }

        // Only an isLike value of 0 shows the un-praised icon; any other value shows the praised
        // one.
        if (item.isLike == 0) {
            like.setImageResource(R.mipmap.ic_un_praise)
        } else {
            like.setImageResource(R.mipmap.ic_praise)
        }

        //判断是否是系统发布
        if (PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(item.postPublisher)
            && PublishOp.DYNAMIC == PublishOp.typeOf(item.postType)
        ) {
            //系统发布
            dynamicTitle.gone()
            // This is the system-card branch. split always returns at least one element, so index
            // 0 exists even when postImage is empty; in that case the icon URL is an empty string.
            dynamicImgLayout.gone()
            dynamicVideoRoot.gone()
            dynamicSystemRoot.visible()
            helper.setText(R.id.dynamicSystemTv, item.postTitle)
            val postImagesStr = item.postImage.split(",")
            val iconUrl = postImagesStr[0]
            ImageLoader.load(
                mContext,
                iconUrl,
                helper.getView(R.id.dynamicSystemIv)
            )
        } else {
            dynamicTitle.visible()
            dynamicSystemRoot.gone()

            // The title is preferred, and the content is shown only when the title is blank.
            if (item.postTitle.isBlank()) {
                dynamicTitle.setContent(item.postContent)
            } else {
                dynamicTitle.setContent(item.postTitle)
            }

            // A content type of 0 takes the image path; any other value is treated as a video.
            if (item.postContentType == 0) {
                //得到九宫格图片列表
                dynamicVideoRoot.gone()
                // For articles, the extracted image list is written back onto the record itself,
                // so later binds of the same record start from that value.
                if (type == PublishOp.ARTICLE) {
                    //从文章内容中提取图片
                    item.postImage = HtmlUtil.findHtmlImg(item.postContent, 3)
                }
                // Each comma-separated entry is passed through decodeImgUrl before it reaches the
                // grid or the preview.
                var imgList = item.postImage.split(",")
                imgList = imgList.map {
                    decodeImgUrl(it)
                }
                // The raw postImage is checked here rather than imgList, because splitting an
                // empty string still yields a one-element list.
                if (item.postImage.isEmpty()) {
                    dynamicImgLayout.gone()
                } else {
                    // At most nine images are shown; for example, with 12 URLs only entries 0 to 8
                    // are used. The preview below uses the same srcList, so grid positions and
                    // preview indexes match.
                    val srcList = if (imgList.size > 9) {
                        imgList.subList(0, 9)
                    } else {
                        imgList
                    }
                    dynamicImgLayout.visible()
                    dynamicImgLayout.bindData(srcList)

                    //处理九宫格图片的单击 图片预览
                    val imageConfig = TransferConfig.build()
                        .setProgressIndicator(com.hitomi.tilibrary.style.progress.ProgressPieIndicator())
                        .setIndexIndicator(NumberIndexIndicator())
                        .setImageLoader(GlideImageLoader.with(mContext))
                        .setJustLoadHitPage(true)
                        .setOnLongClickListener(object : Transferee.OnTransfereeLongClickListener {
                            // A long press inside the preview forwards the pressed image URL to
                            // whatever was registered through setOnVideoClickListener; if nothing
                            // is registered, it does nothing.
                            override fun onLongClick(imageView: ImageView?, imgUrl: String, index: Int) {
                                videoClickListener?.invoke(imgUrl)
                            }
                        })
                        .setSourceUrlList(srcList)
                        .bindRecyclerView(
                            dynamicImgLayout.getRv(), R.id.item_multi_image
                        )

                    // The config built above is captured here, and each grid tap passes it along
                    // with the tapped position. Without a registered imageClickListener the tap
                    // has no effect.
                    dynamicImgLayout.setOnImageClickListener { _, position ->
                        imageClickListener?.invoke(imageConfig, position)
                    }
                }
            } else {
                //得到视频对象
                dynamicImgLayout.gone()
                // Only the first entry is used as the video. Its decoded form is parsed as a URI
                // so that its w, h and duration query parameters can be read, with "0", "0" and ""
                // as defaults when they are missing.
                val videoList = item.postImage.split(",")
                dynamicVideoRoot.visible()
                val uri = Uri.parse(decodeImgUrl(videoList[0]))
                val viewWidth = uri.getQueryParameter("w") ?: "0"
                val viewHeight = uri.getQueryParameter("h") ?: "0"
                val videoDurationStr = uri.getQueryParameter("duration") ?: ""

                val layoutParams: ViewGroup.LayoutParams = dynamicVideoRoot.layoutParams
                val coverParams: ViewGroup.LayoutParams = dynamicVideoCover.layoutParams

                // 审核状态为"0"时不显示播放按钮、播放次数和播放时长
                if (item.postAuditStatus == "0") {
                    dynamicVideoPlay.gone()
                    dynamicVideoCount.gone()
                    dynamicVideoTime.gone()
                } else {
                    dynamicVideoPlay.visible()
                    dynamicVideoCount.visible()
                    // The play count label shows the formatted page views followed by the "次播放"
                    // suffix.
                    dynamicVideoCount.text = "${dealNum(item.postPageViews)}次播放"

                    dynamicVideoTime.visible()
                    // The duration parameter is read as seconds and scaled to milliseconds, so
                    // "75" becomes 75000; a blank duration leaves the label empty.
                    dynamicVideoTime.text =
                        if (videoDurationStr.isNotBlank()) TimeConvertUtil.formatMs(
                            videoDurationStr.toLong() * 1000
                        ) else ""
                }

                // When either dimension is missing, the player uses 16:9 at screen width minus
                // 24dp. For example, 1008px gives 1008/16 = 63, and 63*9 = 567. Because the
                // division happens first and is integer division, a width of 1000 gives 62*9 =
                // 558.
                if (viewWidth == "0" || viewHeight == "0") {
                    val width: Int = mContext.getScreenWidth() - mContext.dp2px(24)
                    val height = width / 16 * 9
                    layoutParams.width = width
                    layoutParams.height = height
                    // The root and the cover always get the same size. The params are assigned
                    // back so that the view picks up the changed width and height.
                    dynamicVideoRoot.layoutParams = layoutParams
                    coverParams.width = width
                    coverParams.height = height
                    dynamicVideoCover.layoutParams = coverParams
                } else {
                    // The values are parsed as floats and then truncated, so "1920.0" is accepted.
                    // Only a strictly wider frame takes the 16:9 path; square and portrait frames
                    // fall through to the else branch.
                    if (viewWidth.toFloat().toInt() > viewHeight.toFloat().toInt()) {
                        // 宽图全屏展示
                        val width: Int = mContext.getScreenWidth() - mContext.dp2px(24)
                        val height = width / 16 * 9
                        layoutParams.width = width
                        layoutParams.height = height
                        dynamicVideoRoot.layoutParams = layoutParams
                        coverParams.width = width
                        coverParams.height = height
                        dynamicVideoCover.layoutParams = coverParams
                    } else {
                        // 竖图是全屏的60%
                        val width: Int =
                            ((mContext.getScreenWidth() - mContext.dp2px(24)) * 0.6).toInt()
                        // Portrait frames use 60% of the usable width at 3:4. For example,
                        // 1008*0.6 = 604.8 truncates to 604, then 604/3 = 201 and 201*4 = 804.
                        val height = width / 3 * 4
                        layoutParams.width = width
                        layoutParams.height = height
                        dynamicVideoRoot.layoutParams = layoutParams
                        coverParams.width = width
                        coverParams.height = height
                        dynamicVideoCover.layoutParams = coverParams
                    }
                }

                // The cover loads from the undecoded first entry, whereas the size parameters
                // above were read from the decoded one.
                ImageLoader.loadCenterCrop(
                    mContext,
                    videoList[0],
                    dynamicVideoCover
                )

                // A new listener is created on each bind, so it always captures the record and
                // root view currently shown in this row.
                dynamicVideoRoot.setOnClickListener(
                    VideoClickListener(
                        this, item, dynamicVideoRoot
                    )
                )
            }
        }

        // Tapping the avatar opens the poster's profile, using this row's record.
        dynamicAvatar.setOnClickListener(PersonClickListener(item))

        // These two views report as child clicks to whatever child-click listener is set on the
        // adapter. A like handled there is expected to be reflected back through updateLikeStatus.
        helper.addOnClickListener(R.id.commonPostLikeRoot, R.id.dynamicReport)
    }

    //视频的监听
    class VideoClickListener(
        private val adapter: TopicDetailAdapter,
        private val record: PostBean.Record,
        private val view: RelativeLayout
    ) : View.OnClickListener{

        /**
         * Navigation is not run directly here; it is wrapped in a lambda and passed to playVideo
         * together with the content type (as a string) and the audit status.
         */
        override fun onClick(v: View) {
            playVideo(
                record.postContentType.toString(),
                record.postAuditStatus,
                {
                    // The source view's parameters from TransitionHelper are passed along for the
                    // shared transition, and navigation starts from the adapter's context.
                    ARouter.getInstance()
                        .build("/common/videoPlay")
                        .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(view))
                        .withSerializable(
                            "articleDetail",
                            DetailBean(
                                //只需要传记录的id和类型过去就行
                                id = record.postId,
                                postType = record.postType,
                            )
                        ).navigation(adapter.mContext)
                }
            )
        }

    }

    class PersonClickListener(private val record: PostBean.Record): View.OnClickListener{
        override fun onClick(v: View?) {
            // The profile route receives the poster's user id and nickname.
            ARouterUtil.goToPerson(record.postUserId, record.postUserNickname)
        }

    }

    //修改点赞的状态
    fun updateLikeStatus(position: Int, likeStatus: Int) {
        // The count change depends only on the new status, not on any comparison with the old one.
        // An unlike decrements the count but never below zero, so 5 becomes 4 and 0 stays 0; a
        // like always adds one.
        data[position].isLike = likeStatus
        if (data[position].isLike == 0) {
            //未点赞状态
            if (data[position].postLikeCount < 1) {
                data[position].postLikeCount = 0
            } else {
                data[position].postLikeCount -= 1
            }
        } else {
            //点赞状态
            data[position].postLikeCount += 1
        }
        // This triggers convert again for this row only, which redraws the like icon and count
        // from the updated record.
        notifyItemChanged(position)
    }

    //图片预览回调监听，参数为图片地址
    private var videoClickListener: ((String) -> Unit)? = null

    //图片点击监听
    private var imageClickListener: ((TransferConfig, Int) -> Unit)? = null

    /**
     * Setting a new listener replaces any earlier one, because only one is held at a time.
     */
    fun setOnVideoClickListener(listener: (String) -> Unit) {
        videoClickListener = listener
    }

    /**
     * Setting a new listener replaces the previous one. Grid taps already bound read this field
     * when they fire, so they use the newest listener.
     */
    fun setOnImageClickListener(listener: (TransferConfig, Int) -> Unit) {
        imageClickListener = listener
    }
}
