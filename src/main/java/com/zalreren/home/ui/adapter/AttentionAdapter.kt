/*
 * A RecyclerView adapter that turns a feed of attention records into five row layouts, picked by
 * each record's item type. Each row is bound in convert in two steps. First comes a shared header:
 * avatar, nickname colour, genre label, relative time and a source or rating line. Then comes a
 * body specific to the row type. toggleFollowed and updateLikeStatus change the backing list and
 * then refresh the row. Image grids open the shared Transferee viewer. Avatar and topic taps go
 * through throttled Rx streams, while the follow button and like area are reported to the host as
 * child clicks.
 */
package com.zalreren.home.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.home.R
import com.zalreren.home.entity.AttentionBean
import com.zalreren.pethelper.app.dealBirthday
import com.zalreren.pethelper.app.dealIntro
import com.zalreren.pethelper.app.dealNum
import com.zalreren.pethelper.app.dealPetGender
import com.zalreren.pethelper.app.dealScore
import com.zalreren.pethelper.app.decodeImgUrl
import com.zalreren.pethelper.app.getCol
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
import com.zalreren.pethelper.util.ktx.ext.gone
import com.zalreren.pethelper.util.ktx.ext.visible
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout
import de.hdodenhof.circleimageview.CircleImageView
import com.vansz.glideimageloader.GlideImageLoader
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * The Transferee passed in is shared by every image grid this adapter binds, and each grid click
 * reconfigures it before showing it.
 */
class AttentionAdapter(
    data: MutableList<AttentionBean.Record>,
    private val transferee: Transferee
) :
    BaseMultiItemQuickAdapter<AttentionBean.Record, BaseViewHolder>(data) {

    /**
     * Maps item type values to layouts. A record's item type must be one of these five values,
     * because convert has a body branch only for 1 to 5.
     */
    init {
        addItemType(1, R.layout.item_attention_article)
        addItemType(2, R.layout.item_attention_serve_publish)
        addItemType(3, R.layout.item_attention_serve_use)
        addItemType(5, R.layout.item_attention_function)
        addItemType(4, R.layout.item_attention_att)
    }

    /**
     * The position is an adapter position one greater than the list index, so position 3 edits
     * mData[2]. Only 0 becomes 1; any other value, including 1, becomes 0. notifyItemChanged gets
     * the unshifted position.
     */
    fun toggleFollowed(position: Int) {
        if (mData[position - 1].isFollowed == 0) {
            mData[position - 1].isFollowed = 1
        } else {
            mData[position - 1].isFollowed = 0
        }
        notifyItemChanged(position)
    }

    /**
     * Stores the new status and then adjusts the count from it. A status of 0 decrements the
     * count, clamped at zero, so 0 stays 0 and 5 becomes 4. Any other status increments the count.
     * Nothing compares the new status with the old one, so repeating a call with the same status
     * keeps changing the count.
     */
    fun updateLikeStatus(position: Int, likeStatus: Int) {
        mData[position - 1].isLike = likeStatus
        if (mData[position - 1].isLike == 0) {
            if (mData[position - 1].postLikeCount < 1) {
                mData[position - 1].postLikeCount = 0
            } else {
                mData[position - 1].postLikeCount -= 1
            }
        } else {
            mData[position - 1].postLikeCount += 1
        }
        notifyItemChanged(position)
    }

    /**
     * Binds the shared header first, then branches on itemViewType for the body. Several branches
     * set visibility in only some of their cases, so what a recycled row shows can depend on what
     * it showed before.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun convert(helper: BaseViewHolder, item: AttentionBean.Record) {
        val device = helper.getView<TextView>(R.id.attentionDevice)
        val scoreRoot = helper.getView<LinearLayout>(R.id.attentionScoreRoot)
        val score = helper.getView<MaterialRatingBar>(R.id.attentionScore)
        val nickName = helper.getView<TextView>(R.id.attentionName)
        ImageLoader.loadAvatar(mContext, item.userAvatar, helper.getView(R.id.attentionAvatar))

        // The current user's own entries get the primary colour for the nickname, and everyone
        // else's use the normal title colour.
        if (SPHelper.isSelf(item.feedFlowUserId)) {
            nickName.setTextColor(getCol(mContext, R.color.colorPrimary))
        } else {
            nickName.setTextColor(getCol(mContext, R.color.title_text))
        }
        nickName.text = item.userNickname
        // System-published records show an empty genre label instead of the feed type name.
        val postPublisher = PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(item.postPublisher)
        if (!postPublisher) {
            helper.setText(R.id.attentionGenre, FeedOp.nameOf(item.type))
        } else {
            helper.setText(R.id.attentionGenre,"")
        }
        helper.setText(R.id.attentionTime, TimeConvertUtil.convertBeforeTime(item.createTime))

        // Type 3 rows never show the source line. They show the rating bar only for foster and
        // pair evaluations. The other row types show a source line instead, where the system check
        // takes priority over a non-blank feedFlowSource.
        if (helper.itemViewType == 3) {
            gone(device)
            when (item.type) {
                FeedOp.EVA_FOSTER.feedType, FeedOp.EVA_PAIR.feedType -> {
                    visible(scoreRoot)
                    score.rating = item.evaluationScore
                }
                else -> gone(scoreRoot)
            }
        } else {
            when {
                PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(item.postPublisher) -> {
                    visible(device)
                    device.text = "来自系统"
                }
                item.feedFlowSource.isNotBlank() -> {
                    visible(device)
                    device.text = "来自${item.feedFlowSource}"
                }
                else -> gone(device)
            }
        }
        when (helper.itemViewType) {
            1 -> {//文章
                val nineLayout = helper.getView<ImageNice9Layout>(R.id.attentionArticleImgLayout)
                val title = helper.getView<TextView>(R.id.attentionArticleTitle)
                val topicRoot = helper.getView<LinearLayout>(R.id.attentionArticleTopicRoot)
                val dynamicSystemRoot = helper.getView<LinearLayout>(R.id.attentionArticleSystemRoot)
                val like = helper.getView<ImageView>(R.id.dynamicLikeImg)
                helper.setText(R.id.dynamicLike, dealNum(item.postLikeCount))
                helper.setText(R.id.dynamicComment, dealNum(item.postCommentCount))
                helper.setText(R.id.dynamicLook, dealNum(item.postPageViews))
                // A topic id that is blank or "0" counts as having no topic, so the topic chip is
                // hidden.
                if (item.postTopicId.isBlank() || item.postTopicId == "0") {
                    gone(topicRoot)
                } else {
                    visible(topicRoot)
                    helper.setText(R.id.attentionArticleTopic, item.postTopicTitle)
                }
                if (item.isLike == 0) {
                    like.setImageResource(R.mipmap.ic_un_praise)
                } else {
                    like.setImageResource(R.mipmap.ic_praise)
                }
                // System-published dynamics use a single-image card in place of the title and
                // grid. If postImage is empty, split(",")[0] is the empty string, not an
                // exception.
                if (PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(item.postPublisher) && PublishOp.DYNAMIC == PublishOp.typeOf(
                        item.type.toString()
                    )
                ) {
                    gone(title)
                    gone(nineLayout)
                    visible(dynamicSystemRoot)
                    helper.setText(R.id.attentionArticleSystemTv, item.postTitle)
                    ImageLoader.load(mContext,item.postImage.split(",")[0],helper.getView(R.id.attentionArticleSystemIv))
                } else {
                    visible(title)
                    gone(dynamicSystemRoot)
                    if (item.postTitle.isBlank()) {
                        title.text = item.postContent
                    } else {
                        title.text = item.postTitle
                    }
                    // For articles, the images are pulled from the HTML content and written back
                    // into item.postImage. This changes the record itself, so later binds and the
                    // empty check below see the extracted value.
                    if (PublishOp.typeOf(item.type.toString()) == PublishOp.ARTICLE) {
                        item.postImage = HtmlUtil.findHtmlImg(item.postContent, 3)
                    }
                    var temp: MutableList<String> = ArrayList()
                    // Each comma-separated entry is decoded separately. An empty postImage still
                    // yields one empty entry, because split never returns an empty list.
                    item.postImage.split(",").forEach {
                        temp.add(it.decodeImgUrl())
                    }
                    // The check is on the raw string, not on temp, because temp is never empty
                    // even when there are no images.
                    if (item.postImage.isEmpty()) {
                        gone(nineLayout)
                    } else {
                        // The grid holds at most nine images; with 12 URLs, only the first 9 are
                        // shown and passed to the viewer.
                        if (temp.size > 9) {
                            temp = temp.subList(0, 9)
                        }
                        visible(nineLayout)
                        nineLayout.bindData(temp)
                        // A viewer configuration is built on each bind. Its source list is the
                        // same list the grid shows, and it is bound to the grid's inner
                        // RecyclerView so thumbnails and full images line up. A long press passes
                        // the image URI to imageListener, and does nothing while no listener is
                        // set.
                        val config =
                            TransferConfig.build().setProgressIndicator(com.hitomi.tilibrary.style.progress.ProgressPieIndicator()).setIndexIndicator(NumberIndexIndicator()).setImageLoader(GlideImageLoader.with(mContext)).setJustLoadHitPage(true)
                                .setOnLongClickListener { _, imageUri, _ -> imageListener?.invoke(imageUri) }
                                .setSourceUrlList(temp).bindRecyclerView(nineLayout.rv, R.id.item_multi_image)
                        // The tapped index is set as the starting page before the shared viewer is
                        // reconfigured and shown.
                        nineLayout.setOnImageClickListener { _, pos ->
                            config.setNowThumbnailIndex(pos)
                            transferee.apply(config).show()
                        }

                    }
                }
                // Taps on the like area reach the host through the adapter's child click listener,
                // not through this adapter.
                helper.addOnClickListener(R.id.dynamicLikeParent)
                // Topic taps are throttled, and each one opens the topic detail for this record.
                clicksThrottleFirst(topicRoot)
                    .subscribe(
                        TopicClickConsumer(
                            item
                        )
                    )
            }
            2 -> {//服务发布
                val nineLayout = helper.getView<ImageNice9Layout>(R.id.attentionServeImgLayout)
                val tag = helper.getView<TextView>(R.id.attentionServeTag)
                // 图片
                val temp: String = when (item.type) {
                    // Each publish type sets the tag line and yields its own image field. Any
                    // other type yields an empty string, so the grid is hidden and the tag text is
                    // left as it was.
                    FeedOp.PUBLISH_FOSTER.feedType -> {
                        tag.text = item.fosteragePlacePoi
                        item.fosteragePlaceImage
                    }
                    FeedOp.PUBLISH_ADOPT.feedType -> {
                        tag.text =
                            "${item.petBreedName} ${dealPetGender(item.petGender)} ${dealBirthday(
                                item.petBirthday
                            )}"
                        item.fosterPetImage
                    }
                    FeedOp.PUBLISH_PAIR.feedType -> {
                        tag.text =
                            "${item.petBreedName} ${dealPetGender(item.petGender)} ${dealBirthday(
                                item.petBirthday
                            )}"
                        item.pairPetImage
                    }
                    else -> ""
                }
                val images = temp.split(",")
                val tempImg = ArrayList<String>()
                images.forEach {
                    tempImg.add(it.decodeImgUrl())
                }
                // As in articles, the raw string decides whether the grid is shown, because
                // splitting an empty string gives one empty entry.
                if (temp.isEmpty()) {
                    gone(nineLayout)
                } else {
                    // The list is capped at nine images; shorter lists are used as they are.
                    val cut: MutableList<String> = if (tempImg.size > 9) {
                        tempImg.subList(0, 9)
                    } else {
                        tempImg
                    }
                    visible(nineLayout)
                    nineLayout.bindData(cut)
                    // This viewer configuration sets no long-press handler, so imageListener is
                    // only reached from article grids.
                    val config =
                        TransferConfig.build().setProgressIndicator(com.hitomi.tilibrary.style.progress.ProgressPieIndicator()).setIndexIndicator(NumberIndexIndicator()).setImageLoader(GlideImageLoader.with(mContext)).setJustLoadHitPage(true)
                            .setSourceUrlList(cut).bindRecyclerView(nineLayout.rv, R.id.item_multi_image)
                    nineLayout.setOnImageClickListener { _, pos ->
                        config.setNowThumbnailIndex(pos)
                        transferee.apply(config).show()
                    }
                }

            }
            3 -> {//服务使用
                val iv = helper.getView<ImageView>(R.id.attentionServeUseImg)
                val title = helper.getView<TextView>(R.id.attentionServeUseTitle)
                val info = helper.getView<TextView>(R.id.attentionServeUseInfo)
                val serveComment = helper.getView<TextView>(R.id.attentionServeComment)
                // Evaluation and use records share a branch per service kind. Each branch fills
                // the title and info line and yields that kind's image field.
                val temp = when (item.type) {
                    FeedOp.EVA_FOSTER.feedType, FeedOp.USE_FOSTER.feedType -> {
                        gone(serveComment)
                        title.text = item.fosteragePlaceName
                        // For foster places, the info line is the formatted score followed by the
                        // place location.
                        info.text = "${dealScore(item.score)} ${item.fosteragePlacePoi}"
                        item.fosteragePlaceImage
                    }
                    FeedOp.EVA_ADOPT.feedType, FeedOp.USE_ADOPT.feedType -> {
                        // The comment text is shown only for adoption evaluations. Adoption use
                        // rows hide it.
                        if (item.type == FeedOp.EVA_ADOPT.feedType) {
                            visible(serveComment)
                            serveComment.text = item.commentContent
                        } else {
                            gone(serveComment)
                        }
                        title.text = item.fosterTitle
                        info.text = "${item.petBreedName} ${dealPetGender(item.petGender)} ${dealBirthday(
                            item.petBirthday, ""
                        )}"
                        item.fosterPetImage
                    }
                    FeedOp.EVA_PAIR.feedType, FeedOp.USE_PAIR.feedType -> {
                        gone(serveComment)
                        title.text = item.pairTitle
                        info.text = "${item.petBreedName} ${dealPetGender(item.petGender)} ${dealBirthday(
                            item.petBirthday, ""
                        )}"
                        item.pairPetImage
                    }
                    else -> ""
                }
                // Only the first image is shown, with 4dp rounded corners. With no image, the
                // default avatar resource is used.
                if (temp.isNotEmpty()) {
                    val img1 = temp.split(",")
                    ImageLoader.loadCorner(mContext, img1[0], iv, mContext.dp2px(4))
                } else {
                    iv.setImageResource(R.mipmap.ic_default_user_avatar)
                }
            }

            5 -> {
                val comment = helper.getView<TextView>(R.id.attentionFunctionComment)
                val content = helper.getView<TextView>(R.id.attentionFunctionContent)
                // The body falls back to postContent when postTitle is blank, the same fallback
                // article rows use for their title.
                if (item.postTitle.isBlank()) content.text = item.postContent
                else content.text = item.postTitle
                // The comment line is shown only for comment events and hidden for collects and
                // likes. Other types leave its visibility as it was.
                when (item.type) {
                    FeedOp.COLLECT.feedType, FeedOp.LIKE.feedType -> {
                        gone(comment)
                    }
                    FeedOp.COMMENT.feedType -> {
                        visible(comment)
                        comment.text = item.commentContent
                    }
                    else -> {

                    }
                }
            }
            4 -> {//关注
                val avatar = helper.getView<CircleImageView>(R.id.attentionAttImg)
                val name = helper.getView<TextView>(R.id.attentionAttName)
                val intro = helper.getView<TextView>(R.id.attentionAttDescription)
                val att = helper.getView<TextView>(R.id.attentionAttAtt)
                // Each target kind fills the name and intro from its own fields. Users and groups
                // show an avatar; topics and tags hide it and show a participant count instead.
                when (item.type) {
                    FeedOp.ATT_USER.feedType -> {
                        visible(avatar)
                        ImageLoader.loadAvatar(
                            mContext,
                            item.attUserAvatar,
                            avatar
                        )
                        name.text = item.attUserNickname
                        intro.text = mContext.dealIntro(item.userProfile)
                    }
                    FeedOp.ATT_TOPIC.feedType -> {
                        gone(avatar)
                        name.text = item.topicTitle
                        intro.text = "${dealNum(item.partNumber)}人已参与"
                    }
                    FeedOp.ADD_GROUP.feedType -> {
                        visible(avatar)
                        ImageLoader.loadAvatar(
                            mContext,
                            item.groupAvatar,
                            avatar,
                            AvatarTypeOp.GROUP.avatarType
                        )
                        name.text = item.groupName
                        intro.text = item.groupIntroduction
                    }
                    FeedOp.ATT_TAG.feedType -> {
                        gone(avatar)
                        name.text = item.tagName
                        intro.text = "${dealNum(item.partNumber)}人已参与"
                    }
                    else -> {

                    }
                }
                // The button is hidden when attId is the current user. Its label depends on the
                // record type: join for groups, subscribe for tags, follow for everything else.
                // isSelected mirrors isFollowed == 1, so the button's selected state matches its
                // label.
                if (!SPHelper.isSelf(item.attId)) {
                    visible(att)
                    when (item.type) {
                        FeedOp.ADD_GROUP.feedType -> {
                            att.text = if (item.isFollowed == 1) {
                                "已加入"
                            } else {
                                "加入"
                            }
                        }
                        FeedOp.ATT_TAG.feedType -> {
                            att.text = if (item.isFollowed == 1) {
                                "已订阅"
                            } else {
                                "订阅"
                            }
                        }
                        else -> {
                            att.text = if (item.isFollowed == 1) {
                                "已关注"
                            } else {
                                "关注"
                            }
                        }
                    }
                    att.isSelected = item.isFollowed == 1
                } else {
                    gone(att)
                }
            }
        }
        // Avatar taps on every row type are throttled and open the author's profile.
        clicksThrottleFirst(helper.getView<CircleImageView>(R.id.attentionAvatar)).subscribe(UserClickConsumer(item))
        // The follow button id is registered on every row, including layouts that may not contain
        // it, and the host handles the click as a child click.
        helper.addOnClickListener(R.id.attentionAttAtt)
    }

    /**
     * Opens the profile page of the record's author, passing the author's user id and nickname.
     */
    class UserClickConsumer(private val record: AttentionBean.Record) :
        io.reactivex.rxjava3.functions.Consumer<Unit> {
        override fun accept(unit: Unit) {
            ARouterUtil.goToPerson(record.feedFlowUserId, record.userNickname)
        }
    }

    /**
     * Navigates to the topic detail route with the record's postTopicId as the topicId extra.
     */
    class TopicClickConsumer(private val record: AttentionBean.Record) :
        io.reactivex.rxjava3.functions.Consumer<Unit> {
        override fun accept(unit: Unit) {
            ARouter.getInstance().build("/discover/topicDetail")
                .withString("topicId", record.postTopicId).navigation()
        }
    }

    /**
     * Receives the URI of a long-pressed image in the article viewer. It stays null until
     * setImageListener is called, and is read at press time.
     */
    private var imageListener: ((String) -> Unit)? = null

    /**
     * Replaces any earlier listener. Viewers configured before this call still reach the new one,
     * because the long-press handler reads the field when it fires.
     */
    fun setImageListener(listener: (String) -> Unit) {
        this.imageListener = listener
    }

}
