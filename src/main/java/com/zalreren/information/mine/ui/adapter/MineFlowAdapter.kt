/*
 * Binds a list of AttentionBean.Record items into a multi-type RecyclerView, choosing one of five
 * layouts by each record's item type (0, 6, 7, 8 or 9). convert first fills a header that all of
 * these types share: avatar, name colour, genre, relative time, and either a source tag or a
 * score. It then fills the type-specific body: posts with an image grid or a sized video cover,
 * service publishes, service use or evaluation cards, action cards, and follow, join or subscribe
 * cards. Image grids build a TransferConfig and pass it, with the tapped index, to
 * imageClickListener, while long-pressed URLs go to urlClickListener; the host sets both through
 * the setters, and convert reads them when a tap happens. switchFollowStatus and changeLikeStatus
 * change the record in mData and rebind only that row, so the host calls them from the child
 * clicks that convert registers.
 */
package com.zalreren.information.mine.ui.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.entity.DetailBean
import com.zalreren.information.R
import com.zalreren.pethelper.app.dealBirthday
import com.zalreren.pethelper.app.dealIntro
import com.zalreren.pethelper.app.dealNum
import com.zalreren.pethelper.app.dealPetGender
import com.zalreren.pethelper.app.dealScore
import com.zalreren.pethelper.app.decodeImgUrl
import com.zalreren.pethelper.app.getCol
import com.zalreren.pethelper.app.playVideo
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.FeedOp
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.ktx.ext.dp2px
import com.zalreren.pethelper.util.ktx.ext.getScreenWidth
import com.zalreren.pethelper.util.ktx.ext.gone
import com.zalreren.pethelper.util.ktx.ext.visible
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout
import de.hdodenhof.circleimageview.CircleImageView
import com.vansz.glideimageloader.GlideImageLoader
import com.zalreren.common.transition.TransitionHelper
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * 关注
 */
class MineFlowAdapter(data: MutableList<AttentionBean.Record>) :
    BaseMultiItemQuickAdapter<AttentionBean.Record, BaseViewHolder>(data) {

    /**
     * These item-type numbers must match the values the records report and the branches of the
     * when in convert; each layout must also contain the header views that convert reads for every
     * type.
     */
    init {
        addItemType(0, R.layout.item_attention_article)
        addItemType(6, R.layout.item_attention_serve_publish)
        addItemType(7, R.layout.item_attention_serve_use)
        addItemType(9, R.layout.item_attention_function)
        addItemType(8, R.layout.item_attention_att)
    }

    /**
     * 切换关注状态
     */
    fun switchFollowStatus(position: Int) {
        // Only 0 counts as not followed, so 0 becomes 1 and any other value, such as 2, becomes 0.
        if (mData[position].isFollowed == 0) {
            mData[position].isFollowed = 1
        } else {
            mData[position].isFollowed = 0
        }
        // Rebinding the single row refreshes the follow button's text and selected state in the
        // type 8 card.
        notifyItemChanged(position)
    }

    /**
     * 更新点赞状态及点赞数
     */
    fun changeLikeStatus(position: Int, likeStatus: Int) {
        // The new status is stored first and the count is then adjusted from it. For example,
        // status 0 with count 5 gives 4, and status 0 with count 0 stays at 0. Any nonzero status
        // adds one, so sending 1 twice adds two.
        mData[position].isLike = likeStatus
        if (mData[position].isLike == 0) {
            if (mData[position].postLikeCount < 1) {
                mData[position].postLikeCount = 0
            } else {
                val record = mData[position]
                record.postLikeCount = record.postLikeCount - 1
            }
        } else {
            val record = mData[position]
            record.postLikeCount = record.postLikeCount + 1
        }
        notifyItemChanged(position)
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun convert(helper: BaseViewHolder, item: AttentionBean.Record) {
        // These header views are fetched before the type branch runs, so every registered layout
        // must contain the ids attentionDevice, attentionScoreRoot, attentionScore, attentionName
        // and attentionAvatar.
        val attentionDeviceTag = helper.getView<TextView>(R.id.attentionDevice)
        val attentionScoreRoot = helper.getView<LinearLayout>(R.id.attentionScoreRoot)
        val attentionScore = helper.getView<MaterialRatingBar>(R.id.attentionScore)
        val attentionName = helper.getView<TextView>(R.id.attentionName)
        val attentionAvatar = helper.getView<ImageView>(R.id.attentionAvatar)
        val authorId = item.userAvatar
        ImageLoader.loadAvatar(mContext, authorId, attentionAvatar)
        // The name is drawn in the primary colour when SPHelper.isSelf reports that the feed's
        // user is the signed-in user.
        if (SPHelper.isSelf(item.feedFlowUserId)) {
            attentionName.setTextColor(getCol(mContext, R.color.colorPrimary))
        } else {
            attentionName.setTextColor(getCol(mContext, R.color.title_text))
        }
        attentionName.text = item.userNickname
        // takeIf yields a value only when the publisher is not SYSTEM, and the genre then shows
        // FeedOp.nameOf(type). let returns the non-null BaseViewHolder from setText, so the elvis
        // branch runs, and clears the genre, only for system publishers.
        PostPublisherOp.SYSTEM.takeIf { PostPublisherOp.typeOf(item.postPublisher) != it }?.let {
            helper.setText(R.id.attentionGenre, FeedOp.nameOf(item.type))
        } ?: helper.setText(R.id.attentionGenre, "")
        helper.setText(R.id.attentionTime, TimeConvertUtil.convertBeforeTime(item.createTime))
        // Type 7 rows never show the source tag. They show the rating row only for the foster and
        // pair evaluation feed types, and hide it for every other feed type.
        if (helper.itemViewType == 7) {
            attentionDeviceTag.gone()
            when (item.type) {
                (FeedOp.EVA_FOSTER.feedType), (FeedOp.EVA_PAIR.feedType) -> {
                    attentionScoreRoot.visible()
                    attentionScore.rating = item.evaluationScore
                }

                else -> {
                    attentionScoreRoot.gone()
                }
            }
        } else {
            // For all other row types, system publishers get a fixed system label, while other
            // publishers get their feedFlowSource prefixed. The tag is hidden when the source is
            // blank.
            when (PostPublisherOp.typeOf(item.postPublisher)) {
                PostPublisherOp.SYSTEM -> {
                    attentionDeviceTag.visible()
                    attentionDeviceTag.text = "来自系统"
                }
                else -> {
                    if (item.feedFlowSource.isNotBlank()) {
                        attentionDeviceTag.visible()
                        attentionDeviceTag.text = "来自${item.feedFlowSource}"
                    } else {
                        attentionDeviceTag.gone()
                    }
                }
            }
        }
        when (helper.itemViewType) {
            0 -> { //   普通帖子
                val attentionArticleImgLayout =
                    helper.getView<ImageNice9Layout>(R.id.attentionArticleImgLayout)
                val attentionArticleVideoRoot =
                    helper.getView<RelativeLayout>(R.id.attentionArticleVideoRoot)
                val attentionArticleVideoCover =
                    helper.getView<ImageView>(R.id.attentionArticleVideoCover)
                val attentionArticleVideoPlay =
                    helper.getView<ImageView>(R.id.attentionArticleVideoPlay)
                val attentionArticleVideoCount =
                    helper.getView<TextView>(R.id.attentionArticleVideoCount)
                val attentionArticleVideoTime =
                    helper.getView<TextView>(R.id.attentionArticleVideoTime)
                val attentionArticleTitle = helper.getView<TextView>(R.id.attentionArticleTitle)
                val attentionArticleTopic = helper.getView<LinearLayout>(R.id.attentionArticleTopicRoot)
                val attentionArticleSystemRoot = helper.getView<LinearLayout>(R.id.attentionArticleSystemRoot)
                val commonPostLikeImg = helper.getView<ImageView>(R.id.commonPostLikeImg)
                // Counts are widened to Long before dealNum formats them for display.
                helper.setText(R.id.commonPostLike, dealNum(item.postLikeCount.toLong()))
                helper.setText(R.id.commonPostComment, dealNum(item.postCommentCount.toLong()))
                helper.setText(R.id.commonPostLook, dealNum(item.postPageViews.toLong()))
                // The topic row needs a non-blank id other than "0"; otherwise it is hidden.
                if (item.postTopicId.isNotBlank() && item.postTopicId != "0") {
                    attentionArticleTopic.visible()
                    helper.setText(R.id.attentionArticleTopic, item.postTopicTitle)
                } else {
                    attentionArticleTopic.gone()
                }
                // Like icon rule: 0 means not liked and any other value means liked, which is the
                // same rule changeLikeStatus uses for the count.
                if (item.isLike == 0) {
                    commonPostLikeImg.setImageResource(R.mipmap.ic_un_praise)
                } else {
                    commonPostLikeImg.setImageResource(R.mipmap.ic_praise)
                }

                // System-published dynamic posts use a compact layout. The title, grid and video
                // are hidden, and only the post title and the first comma-separated image are
                // shown.
                if (PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(item.postPublisher) && PublishOp.DYNAMIC == PublishOp.typeOf(
                        item.type.toString()
                    )
                ) {
                    attentionArticleTitle.gone()
                    attentionArticleImgLayout.gone()
                    attentionArticleVideoRoot.gone()
                    attentionArticleSystemRoot.visible()
                    helper.setText(R.id.attentionArticleSystemTv, item.postTitle)
                    // An empty postImage splits into a single empty entry, so taking index 0 does
                    // not throw.
                    val sImg = item.postImage.split(",")
                    val sItem = sImg[0]
                    val attentionArticleSystemIv = helper.getView<ImageView>(R.id.attentionArticleSystemIv)
                    ImageLoader.load(mContext, sItem, attentionArticleSystemIv)
                } else {
                    attentionArticleTitle.visible()
                    attentionArticleSystemRoot.gone()
                    // A blank title falls back to the post content.
                    if (item.postTitle.isBlank()) {
                        attentionArticleTitle.text = item.postContent
                    } else {
                        attentionArticleTitle.text = item.postTitle
                    }
                    // A postContentType of 0 takes the image path; any other value is handled as a
                    // video.
                    if (item.postContentType == 0) {
                        attentionArticleVideoRoot.gone()
                        if (PublishOp.typeOf(item.type.toString()) == PublishOp.ARTICLE) {
                            // For articles, the images are taken from the HTML content
                            // (findHtmlImg with 3) and written back into the record, replacing its
                            // postImage value.
                            item.postImage = HtmlUtil.findHtmlImg(item.postContent, 3)
                        }
                        val urls = item.postImage.split(",").map { decodeImgUrl(it) }
                        // The raw string is checked here because splitting an empty string still
                        // yields one empty URL.
                        if (item.postImage.isEmpty()) {
                            attentionArticleImgLayout.gone()
                        } else {
                            // Longer lists are capped at nine, so 12 URLs become the first 9. The
                            // same capped list feeds both the grid and the viewer, which keeps
                            // their indices aligned.
                            val images = if (urls.size > 9) urls.subList(0, 9) else urls // 取前9张
                            attentionArticleImgLayout.visible()
                            attentionArticleImgLayout.bindData(images)
                            // A viewer config is built on each bind and tied to the grid's inner
                            // RecyclerView and item id. It loads only the current page and
                            // forwards long-pressed URLs.
                            val gvl = TransferConfig.build()
                                .setProgressIndicator(com.hitomi.tilibrary.style.progress.ProgressPieIndicator())
                                .setIndexIndicator(NumberIndexIndicator())
                                .setImageLoader(GlideImageLoader.with(mContext))
                                .setJustLoadHitPage(true)
                                .setOnLongClickListener(object : Transferee.OnTransfereeLongClickListener {
                                    override fun onLongClick(imageView: ImageView, url: String, position: Int) {
                                        urlClickListener?.invoke(url)
                                    }
                                })
                                .setSourceUrlList(images)
                                .bindRecyclerView(attentionArticleImgLayout.rv, R.id.item_multi_image)
                            // A tap passes the config and tapped index to the host; nothing
                            // happens when no listener is set.
                            attentionArticleImgLayout.setOnImageClickListener { _, index ->
                                imageClickListener?.invoke(gvl, index)
                            }
                        }
                    } else {
                        // In the video branch, the first entry is the cover image, and its URL
                        // query carries the w, h and duration values.
                        attentionArticleImgLayout.gone()
                        val images = item.postImage.split(",")
                        attentionArticleVideoRoot.visible()
                        val uri = Uri.parse(decodeImgUrl(images[0]))
                        // Missing width or height defaults to "0", which sends sizing down the
                        // 16:9 path; missing duration defaults to empty, which leaves the duration
                        // label blank.
                        val videoWidth = uri.getQueryParameter("w") ?: "0"
                        val videoHeight = uri.getQueryParameter("h") ?: "0"
                        val videoTime = uri.getQueryParameter("duration") ?: ""
                        val params = attentionArticleVideoRoot.layoutParams
                        // An audit status of "0" hides the play icon, the play count and the
                        // duration overlays.
                        if (item.postAuditStatus == "0") {
                            attentionArticleVideoPlay.gone()
                            attentionArticleVideoCount.gone()
                            attentionArticleVideoTime.gone()
                        } else {
                            attentionArticleVideoPlay.visible()
                            attentionArticleVideoCount.visible()
                            attentionArticleVideoCount.text =
                                dealNum(item.postPageViews.toLong()) + "次播放"
                            attentionArticleVideoTime.visible()
                            // The duration is multiplied by 1000 before formatMs, so a value of
                            // "75" is formatted as 75000.
                            attentionArticleVideoTime.text =
                                if (videoTime.isNotBlank()) TimeConvertUtil.formatMs(
                                    videoTime.toLong() * 1000
                                ) else ""
                        }
                        // Unknown dimensions use 16:9 at the screen width minus 24dp. For example,
                        // a 1080 px screen with 24dp = 72 px gives a width of 1008. Integer
                        // division runs before multiplying, so 1008/16*9 is 63*9 = 567.
                        if (videoWidth == "0" || videoHeight == "0") {
                            // 视频显示比例 16：9
                            val width = getScreenWidth(mContext)
                            val cWidth = width - dp2px(mContext, 24)
                            val cHeight = cWidth / 16 * 9
                            params.width = cWidth
                            params.height = cHeight
                            attentionArticleVideoRoot.layoutParams = params
                            // The cover image is sized to match the container so that both share
                            // the same box.
                            val lp = attentionArticleVideoCover.layoutParams
                            lp.width = cWidth
                            lp.height = cHeight
                            attentionArticleVideoCover.layoutParams = lp
                        } else {
                            // The values are parsed through toFloat and then toInt so strings like
                            // "1920.0" are accepted. Wider-than-tall videos use 16:9; equal or
                            // taller videos use 3:4.
                            if (videoWidth.toFloat().toInt() > videoHeight.toFloat().toInt()) {
                                // 视频显示比例 16：9
                                val width = getScreenWidth(mContext)
                                val cWidth = width - dp2px(mContext, 24)
                                val cHeight = cWidth / 16 * 9
                                params.width = cWidth
                                params.height = cHeight
                                attentionArticleVideoRoot.layoutParams = params
                                val lp = attentionArticleVideoCover.layoutParams
                                lp.width = cWidth
                                lp.height = cHeight
                                attentionArticleVideoCover.layoutParams = lp
                            } else {
                                // 视频显示比例 3：4
                                val width = getScreenWidth(mContext)
                                // Portrait covers take 60% of the available width, truncated: 1008
                                // * 0.6 = 604.8 becomes 604. The height is then 604/3*4 = 201*4 =
                                // 804.
                                val cWidth =
                                    ((width - dp2px(mContext, 24)) * 0.6).toInt()
                                val cHeight = cWidth / 3 * 4
                                params.width = cWidth
                                params.height = cHeight
                                attentionArticleVideoRoot.layoutParams = params
                                val lp = attentionArticleVideoCover.layoutParams
                                lp.width = cWidth
                                lp.height = cHeight
                                attentionArticleVideoCover.layoutParams = lp
                            }
                        }
                        // The cover view is fetched again by the same id, and the first image
                        // entry is loaded into it with center-crop.
                        val sItem = images[0]
                        val attentionArticleVideoCover =
                            helper.getView<ImageView>(R.id.attentionArticleVideoCover)
                        ImageLoader.loadCenterCrop(mContext, sItem, attentionArticleVideoCover)
                        // The click goes through playVideo with the content type and audit status.
                        // The lambda it receives opens /common/videoPlay, passing the container's
                        // source-view parameters for the transition and a DetailBean built from
                        // attId and the type.
                        attentionArticleVideoRoot.setOnClickListener {
                            playVideo(item.postContentType.toString(), item.postAuditStatus, {
                                ARouter.getInstance()
                                    .build("/common/videoPlay")
                                    .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(attentionArticleVideoRoot))
                                    .withSerializable("articleDetail", DetailBean(postId = item.attId, type = item.type.toString()))
                                    .navigation(mContext)
                            })
                        }
                    }
                }
                // A throttled tap on the topic row opens the topic detail page for this post's
                // postTopicId.
                attentionArticleTopic.clicksThrottleFirst().subscribe {
                    ARouter.getInstance()
                        .build("/discover/topicDetail")
                        .withString("topicId", item.postTopicId)
                        .navigation()
                }
                // This registers like taps as child clicks, so the host's child-click listener
                // receives them and can then call changeLikeStatus.
                helper.addOnClickListener(R.id.commonPostLikeRoot)
            }

            // For service publishes, the image field and tag text are chosen by feed type. Any
            // other feed type yields an empty string, which hides the grid.
            6 -> {
                val type = item.type
                val attentionServeImgLayout =
                    helper.getView<ImageNice9Layout>(R.id.attentionServeImgLayout)
                val attentionServeTag =
                    helper.getView<TextView>(R.id.attentionServeTag)
                val images = when (type) {
                    FeedOp.PUBLISH_FOSTER.feedType -> {
                        attentionServeTag.text = item.fosteragePlacePoi
                        item.fosteragePlaceImage
                    }

                    FeedOp.PUBLISH_ADOPT.feedType -> {
                        // The adopt and pair tags join breed, formatted gender and formatted
                        // birthday, separated by spaces.
                        attentionServeTag.text = "${item.petBreedName} ${dealPetGender(item.petGender)} ${
                            dealBirthday(item.petBirthday)}"
                        item.fosterPetImage
                    }

                    FeedOp.PUBLISH_PAIR.feedType -> {
                        attentionServeTag.text = "${item.petBreedName} ${dealPetGender(item.petGender)} ${
                            dealBirthday(item.petBirthday)}"
                        item.pairPetImage
                    }

                    else -> {
                        ""
                    }
                }
                val urls = images.split(",").map { decodeImgUrl(it) }
                // The same empty-string rule as the post grid applies: the raw string is checked,
                // not the split list.
                if (images.isEmpty()) {
                    attentionServeImgLayout.gone()
                } else {
                    val imageList = if (urls.size > 9) urls.subList(0, 9) else urls // 取前9张
                    attentionServeImgLayout.visible()
                    attentionServeImgLayout.bindData(imageList)
                    // This matches the post grid's viewer config but has no long-press handler, so
                    // urlClickListener is never called from these rows.
                    val gvl = TransferConfig.build()
                        .setProgressIndicator(com.hitomi.tilibrary.style.progress.ProgressPieIndicator())
                        .setIndexIndicator(NumberIndexIndicator())
                        .setImageLoader(GlideImageLoader.with(mContext))
                        .setJustLoadHitPage(true)
                        .setSourceUrlList(imageList)
                        .bindRecyclerView(attentionServeImgLayout.rv, R.id.item_multi_image)

                    attentionServeImgLayout.setOnImageClickListener { _, index ->
                        imageClickListener?.invoke(gvl, index)
                    }
                }
            }

            7 -> {
                val type = item.type
                val attentionServeUseEva =
                    helper.getView<TextView>(R.id.attentionServeComment)
                val attentionServeUseImg = helper.getView<ImageView>(R.id.attentionServeUseImg)
                val attentionServeUseTitle = helper.getView<TextView>(R.id.attentionServeUseTitle)
                val attentionServeUseInfo = helper.getView<TextView>(R.id.attentionServeUseInfo)
                // Each foster, adopt and pair pair of feed types shares one branch, which sets the
                // title and info text and returns the matching image field.
                val images = when (type) {
                    FeedOp.EVA_FOSTER.feedType,
                    FeedOp.USE_FOSTER.feedType -> {
                        attentionServeUseEva.gone()
                        attentionServeUseTitle.text = item.fosteragePlaceName
                        attentionServeUseInfo.text =
                            "${dealScore(item.score)} ${item.fosteragePlacePoi}"
                        item.fosteragePlaceImage
                    }

                    FeedOp.EVA_ADOPT.feedType, FeedOp.USE_ADOPT.feedType -> {
                        // The comment text appears only for adopt evaluations; adopt use records
                        // hide it.
                        if (item.type == FeedOp.EVA_ADOPT.feedType) {
                            attentionServeUseEva.visible()
                            attentionServeUseEva.text = item.commentContent
                        } else {
                            attentionServeUseEva.gone()
                        }

                        attentionServeUseTitle.text = item.fosterTitle
                        attentionServeUseInfo.text =
                            "${item.petBreedName} ${dealPetGender(item.petGender)} ${
                                dealBirthday(
                                    item.petBirthday, ""
                                )
                            }"
                        item.fosterPetImage
                    }

                    FeedOp.EVA_PAIR.feedType, FeedOp.USE_PAIR.feedType -> {
                        attentionServeUseEva.gone()
                        attentionServeUseTitle.text = item.pairTitle
                        attentionServeUseInfo.text =
                            "${item.petBreedName} ${dealPetGender(item.petGender)} ${
                                dealBirthday(
                                    item.petBirthday, ""
                                )
                            }"
                        item.pairPetImage
                    }

                    else -> {
                        ""
                    }
                }
                // The first comma-separated image is loaded with 4dp corners. An empty field shows
                // the default avatar resource instead.
                if (images.isNotEmpty()) {
                    ImageLoader.loadCorner(
                        mContext,
                        images.split(",")[0],
                        attentionServeUseImg,
                        dp2px(mContext, 4)
                    )
                } else {
                    attentionServeUseImg.setImageResource(R.mipmap.ic_default_user_avatar)
                }
            }

            // Action cards show the post title, or its content when the title is blank, and show
            // the comment text only for comment and answer feed types.
            9 -> {
                val type = item.type
                val atteFunctionComment =
                    helper.getView<TextView>(R.id.attentionFunctionComment)
                val atteFunctionContent = helper.getView<TextView>(R.id.attentionFunctionContent)
                if (item.postTitle.isBlank()) {
                    atteFunctionContent.text = item.postContent
                } else {
                    atteFunctionContent.text = item.postTitle
                }
                // Feed types other than these four leave the comment view's visibility and text
                // unchanged.
                when (type) {
                    FeedOp.COLLECT.feedType, FeedOp.LIKE.feedType -> {
                        atteFunctionComment.gone()
                    }

                    FeedOp.COMMENT.feedType,
                    FeedOp.ANSWER.feedType -> {
                        atteFunctionComment.visible()
                        atteFunctionComment.text = item.commentContent
                    }
                }
            }

            // Follow-style cards fill the image, name and description by feed type, then set the
            // button below from isFollowed.
            8 -> {
                val type = item.type
                val attentionAttImg = helper.getView<CircleImageView>(R.id.attentionAttImg)
                val attentionAttName = helper.getView<TextView>(R.id.attentionAttName)
                val attentionAttDescription =
                    helper.getView<TextView>(R.id.attentionAttDescription)
                val attentionAttAttention =
                    helper.getView<TextView>(R.id.attentionAttAtt)
                when (type) {
                    FeedOp.ATT_USER.feedType -> {
                        attentionAttImg.visible()
                        ImageLoader.loadAvatar(mContext, item.attUserAvatar, attentionAttImg)
                        attentionAttName.text = item.attUserNickname
                        attentionAttDescription.text = dealIntro(mContext, item.userProfile)
                    }

                    // Topic and tag cards hide the image and show the participant count formatted
                    // by dealNum.
                    FeedOp.ATT_TOPIC.feedType -> {
                        attentionAttImg.gone()
                        attentionAttName.text = item.topicTitle
                        attentionAttDescription.text =
                            "${dealNum(item.partNumber)}人已参与"
                    }

                    FeedOp.ADD_GROUP.feedType -> {
                        attentionAttImg.visible()
                        // Group avatars are loaded with the GROUP avatar type passed as an extra
                        // argument.
                        ImageLoader.loadAvatar(
                            mContext,
                            item.groupAvatar,
                            attentionAttImg,
                            AvatarTypeOp.GROUP.avatarType
                        )
                        attentionAttName.text = item.groupName
                        attentionAttDescription.text = item.groupIntroduction
                    }

                    FeedOp.ATT_TAG.feedType -> {
                        attentionAttImg.gone()
                        attentionAttName.text = item.tagName
                        attentionAttDescription.text =
                            "${dealNum(item.partNumber)}人已参与"
                    }
                }
                // The button is hidden when attId matches the signed-in user according to
                // SPHelper.isSelf.
                if (SPHelper.isSelf(item.attId)) {
                    attentionAttAttention.gone()
                } else {
                    attentionAttAttention.visible()
                    // The label wording depends on the type: join for groups, subscribe for tags,
                    // and follow for all others. Only an isFollowed value of 1 shows the done
                    // wording, and isSelected mirrors that same flag.
                    attentionAttAttention.text = when (type) {
                        FeedOp.ADD_GROUP.feedType -> {
                            if (item.isFollowed == 1) "已加入" else "加入"
                        }

                        FeedOp.ATT_TAG.feedType -> {
                            if (item.isFollowed == 1) "已订阅" else "订阅"
                        }

                        else -> {
                            if (item.isFollowed == 1) "已关注" else "关注"
                        }
                    }
                    attentionAttAttention.isSelected = item.isFollowed == 1
                }
            }
        }
        // 用户点击
        attentionAvatar.clicksThrottleFirst().subscribe {
            // A throttled avatar tap opens the person page for feedFlowUserId, unless that user is
            // the signed-in user.
            if (!SPHelper.isSelf(item.feedFlowUserId)) ARouterUtil.goToPerson(
                item.feedFlowUserId,
                item.userNickname
            )
        }
        // This is registered for every row type, so the host's child-click listener receives
        // button taps and can call switchFollowStatus.
        helper.addOnClickListener(R.id.attentionAttAtt)
    }

    /**
     * This stays null until setOnUrlClickListener is called, and it is invoked only from the post
     * grid's long-press handler.
     */
    private var urlClickListener: ((link: String) -> Unit)? = null

    /**
     * This receives the viewer config and the tapped index from both image grids; while it is
     * null, image taps do nothing.
     */
    private var imageClickListener: ((o: TransferConfig, position: Int) -> Unit)? = null

    /**
     * Registering again replaces the previous listener; rows already bound read the new one
     * because the handlers look up the field when they fire.
     */
    fun setOnUrlClickListener(listener: (link: String) -> Unit) {
        this.urlClickListener = listener
    }

    /**
     * Like the URL setter, this replaces any earlier listener for all rows, including rows that
     * were bound before the call.
     */
    fun setOnImageClickListener(listener: (o: TransferConfig, position: Int) -> Unit) {
        this.imageClickListener = listener
    }
}
