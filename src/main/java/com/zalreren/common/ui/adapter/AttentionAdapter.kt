/*
 * Binds a mixed feed list to sixteen row layouts, with AttentionTypeDelegate picking the view type
 * from each entry's feed type and convert dispatching on that number to fill the matching view
 * binding. Shared parts are filled by helpers: initHead for the author header, initCommonPostTopic
 * for the topic chip, initFoot for like, comment and share, and initRepostTitle for the repost
 * chain text. praiseOperateAsync sends an upvote on a background thread and then posts a
 * refreshPostLike event. updateLikeStatus and toggleFollowed change the stored entry and redraw
 * its row. When isPerson is false, these two take the data index as the adapter position minus
 * one.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemAttArticleBinding
import com.zalreren.common.databinding.ItemAttAttentionBinding
import com.zalreren.common.databinding.ItemAttFunctionBinding
import com.zalreren.common.databinding.ItemAttNoteBinding
import com.zalreren.common.databinding.ItemAttQaBinding
import com.zalreren.common.databinding.ItemAttRepostArticleBinding
import com.zalreren.common.databinding.ItemAttRepostDeleteBinding
import com.zalreren.common.databinding.ItemAttRepostNoteBinding
import com.zalreren.common.databinding.ItemAttRepostQaBinding
import com.zalreren.common.databinding.ItemAttRepostTweetBinding
import com.zalreren.common.databinding.ItemAttRepostVideoBinding
import com.zalreren.common.databinding.ItemAttServePublishBinding
import com.zalreren.common.databinding.ItemAttServeUseBinding
import com.zalreren.common.databinding.ItemAttSystemBinding
import com.zalreren.common.databinding.ItemAttTweetBinding
import com.zalreren.common.databinding.ItemAttVideoBinding
import com.zalreren.common.databinding.LayoutAttentionHeadBinding
import com.zalreren.common.databinding.LayoutPostFootBinding
import com.zalreren.common.databinding.LayoutPostTopicBinding
import com.zalreren.common.databinding.LayoutRepostTitleBinding
import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.RepostUserBean
import com.zalreren.pethelper.op.FeedOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.PetAgeOp
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.getLikeChangeMap
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealIntro
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.dealScore
import com.zalreren.pethelper.util.ext.dealShareImg
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.visible
import kotlinx.coroutines.runBlocking
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * isPerson switches two behaviours: avatar taps no longer open the person page, and
 * updateLikeStatus and toggleFollowed use the position itself as the data index instead of
 * position minus one.
 */
class AttentionAdapter(private val isPerson: Boolean = false) :
    BaseDelegateMultiAdapter<AttentionBean, BaseViewHolder>(), LoadMoreModule {

    /**
     * Built on first use from the adapter's context. Neither a tap outside nor the back key closes
     * it, so it stays open until dismissLoadingDialog runs; sharePost hands that call to the share
     * dialog as its dismiss block.
     */
    private val loadingDialog by lazy {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    /**
     * The view type numbers registered here must match what FeedOp.layoutTypeOf returns through
     * AttentionTypeDelegate, and they must match the branches of convert, because convert picks
     * its binding code by the same number.
     */
    init {
        // The delegate is set first because getMultiTypeDelegate is read through a safe call, and
        // the registration block below is skipped if it returns null.
        setMultiTypeDelegate(AttentionTypeDelegate())
        getMultiTypeDelegate()?.run {
            addItemType(0, R.layout.item_att_article)
            addItemType(1, R.layout.item_att_note)
            addItemType(2, R.layout.item_att_tweet)
            addItemType(3, R.layout.item_att_qa)
            addItemType(4, R.layout.item_att_video)
            addItemType(5, R.layout.item_att_system)
            addItemType(6, R.layout.item_att_repost_article)
            addItemType(7, R.layout.item_att_repost_note)
            addItemType(8, R.layout.item_att_repost_tweet)
            addItemType(9, R.layout.item_att_repost_qa)
            addItemType(10, R.layout.item_att_repost_video)
            addItemType(11, R.layout.item_att_repost_delete)
            addItemType(12, R.layout.item_att_serve_publish)
            addItemType(13, R.layout.item_att_serve_use)
            addItemType(15, R.layout.item_att_function)
            addItemType(14, R.layout.item_att_attention)
        }
        // Registers the follow button id for child clicks, so taps on it reach the child-click
        // listener set on this adapter. No handler for this id is set in this class.
        addChildClickViewIds(R.id.attentionAttAtt)
    }


    /**
     * Closes the lazily built loading popup. sharePost passes this call to the share dialog as its
     * dismiss block.
     */
    private fun dismissLoadingDialog() = loadingDialog.smartDismiss()

    /**
     *重组内容
     */
    private fun buildRepostContent(postEntity: AttentionBean): String {
        // Builds the repost chain text. The post's own entry comes first, then each repost record.
        // Every entry is followed by //, and each record after the first is prefixed with a
        // mention link; initRepostTitle passes the result to the repost title view.
        val repostContent: StringBuilder = StringBuilder()
        val originRepostRecord = mutableListOf<RepostUserBean>()
        // Index 0 is the post's own entry, built from its title, user id, nickname and avatar. The
        // loop below gives index 0 no mention prefix.
        originRepostRecord.add(
            0, RepostUserBean(
                postEntity.postTitle,
                postEntity.feedFlowUserId,
                postEntity.userNickname,
                postEntity.userAvatar
            )
        )
        // Repost records are appended after the post's own entry, in their list order. With no
        // records, the list holds only that entry.
        val recordList: List<RepostUserBean> =
            if (postEntity.repost.repostUserRecords.isNotEmpty()) {
                originRepostRecord.addAll(postEntity.repost.repostUserRecords)
                originRepostRecord
            } else {
                originRepostRecord
            }
        recordList.forEachIndexed { postion, it ->
            if (postion != 0) {
                // The mention format is [@nickname](userId), followed by a full-width colon.
                repostContent.append("[@${it.userNickname}](${it.userId})")
                repostContent.append("：")
            }
            repostContent.append(it.content)
            // Every entry, the last one included, gets a trailing //; the slice below removes the
            // final one.
            repostContent.append("//")
        }
        // The range 0..length-3 spans all but the last two characters, which drops the trailing
        // //. Example: own text Hi plus one record with nickname A, id 7 and text Yo builds
        // Hi//[@A](7)：Yo// and returns Hi//[@A](7)：Yo.
        return repostContent.toString().sliceStr(0..repostContent.toString().length - 3)
    }

    /**
     *add publisherTopic
     */
    private fun initCommonPostTopic(
        topicBinding: LayoutPostTopicBinding,
        holder: BaseViewHolder,
        item: AttentionBean
    ) {
        // Both branches set visibility because rows are recycled; a blank topic title hides any
        // chip left over from an earlier entry.
        if (item.postTopicTitle.isNotBlank()) {
            topicBinding.topicRoot.visible()
            topicBinding.topicName.text = item.postTopicTitle
        } else {
            topicBinding.topicRoot.gone()
        }
        // The click listener is attached even when the chip is hidden, and TopicClickListener
        // receives the whole entry.
        topicBinding.topicRoot.invoke { TopicClickListener(item).invoke(it) }
    }

    /**
     *点赞评论
     */
    private fun initFoot(
        footBinding: LayoutPostFootBinding,
        holder: BaseViewHolder,
        item: AttentionBean
    ) {
        // The icon comes from the PraiseOp that matches upvoteAttitude, the same field that
        // updateLikeStatus changes before it redraws the row.
        footBinding.likeImg.setImageResource(PraiseOp.typeOf(item.upvoteAttitude).smallRes)
        // A zero count shows the placeholder label 点赞 instead of a number; any other count goes
        // through dealNum.
        footBinding.like.text =
            if (item.postLikeCount == 0L) "点赞" else dealNum(item.postLikeCount)
        // View type 3 is the question layout registered in init, so a question with no comments
        // shows 回答 instead of 评论.
        footBinding.comment.text = if (item.postCommentCount == 0L) {
            if (holder.itemViewType == 3) "回答" else "评论"
        } else {
            dealNum(item.postCommentCount)
        }
        // A tap on the share area builds the share data from this entry through sharePost.
        footBinding.shareRoot.invoke {
            sharePost(item)
        }
        // LikeViewClickListener receives the entry, this adapter and the foot binding.
        footBinding.like.invoke { LikeViewClickListener(item, this@AttentionAdapter, footBinding).invoke(it) }
    }

    /**
     *头布局
     */
    private fun initHead(
        headBinding: LayoutAttentionHeadBinding,
        holder: BaseViewHolder,
        item: AttentionBean
    ) {
        // loadAvatar gets the avatar URL together with the user's rankingLevel.
        headBinding.attentionAvatar.loadAvatar(item.userAvatar, item.rankingLevel, true)
        // The name gets the primary colour when SPHelper.isSelf accepts the feed user id, and the
        // title colour otherwise. Both colours are set explicitly because views are recycled.
        if (SPHelper.isSelf(item.feedFlowUserId))  headBinding.attentionName.setTextColor(getCol(context, R.color.colorPrimary))
        else headBinding.attentionName.setTextColor(getCol(context, R.color.title_text))
        headBinding.attentionName.text = item.userNickname
        // System posts get an empty genre label; all other posts show the FeedOp name for the
        // entry's type.
        if (PostPublisherOp.SYSTEM != PostPublisherOp.typeOf(item.postPublisher)) {
            headBinding.attentionGenre.text = FeedOp.nameOf(item.type)
        } else {
            headBinding.attentionGenre.text = ""
        }
        headBinding.attentionTime.text = TimeConvertUtil.convertBeforeTime(item.createTime)
        // View type 13 is the service-use layout. There the device line is hidden, and a star
        // score appears only for EVA_FOSTER and EVA_PAIR feeds.
        if (holder.itemViewType == 13) {
            headBinding.attentionDevice.gone()
            when (item.type) {
                FeedOp.EVA_FOSTER.feedType, FeedOp.EVA_PAIR.feedType ->{
                    headBinding.attentionScoreRoot.visible()
                    headBinding.attentionScore.rating = item.evaluationScore
                }
                else ->{
                    headBinding.attentionScoreRoot.gone()
                }
            }
        } else {
            // For the other layouts, the device line shows 来自系统 for system posts. Otherwise it
            // shows 来自 plus feedFlowSource when that is not blank, and it is hidden when neither
            // applies.
            if (PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(item.postPublisher)) {
                headBinding.attentionDevice.visible()
                headBinding.attentionDevice.text = "来自系统"
            } else if (item.feedFlowSource.isNotBlank()) {
                headBinding.attentionDevice.visible()
                headBinding.attentionDevice.text = "来自${item.feedFlowSource}"
            } else {
                headBinding.attentionDevice.gone()
            }
        }
        // When isPerson is set, avatar taps do nothing; otherwise they open the author's person
        // page through ARouterUtil.
        headBinding.attentionAvatar.invoke {
            if (!isPerson) {
                ARouterUtil.goToPerson(item.feedFlowUserId, item.userNickname)
            }
        }
    }

    private fun initRepostTitle(
        repostBinding: LayoutRepostTitleBinding,
        item: AttentionBean
    ) {
        // The title view gets the chain text from buildRepostContent, and clicks on its mention
        // links go to RepostLinkHandler.
        repostBinding.commonRepostTitle.setContent(buildRepostContent(item))
        repostBinding.commonRepostTitle.onLinkClick(RepostLinkHandler)
    }

    /**
     *操作
     */
    private fun sharePost(item: AttentionBean) {
        //构建分享数据
        val post = PostDetailBean(
            postUserId = item.feedFlowUserId,
            postContent = item.postContent,
            postId = item.attId,
            postType = item.feedFlowObjectType.toString(),
            postTitle = item.postTitle,
            postUserAvatar = item.userAvatar,
            postUserNickname = item.userNickname,
            postImage = item.postImage,
            repost = item.repost,
            isRepost = item.isRepost
        )
        // postType here is feedFlowObjectType turned into a string, so the PublishOp lookup
        // follows the entry's object type.
        val op = PublishOp.typeOf(post.postType)
        // This when has no else branch, so it must cover every PublishOp value; a new PublishOp
        // value needs a branch here before the code compiles.
        val path = when (op) {
            PublishOp.TWEET -> H5ToAppPathOp.TWEET_DETAIL
            PublishOp.QUESTION -> H5ToAppPathOp.QA_DETAIL
            PublishOp.NOTE -> H5ToAppPathOp.NOTE_DETAIL
            PublishOp.ARTICLE -> H5ToAppPathOp.ART_DETAIL
        }
        // Articles take their share image from images found in the HTML content, while other types
        // use postImage; dealShareImg then processes that string before it goes to the dialog.
        val shareImg = dealShareImg(
            if (post.postType == PublishOp.ARTICLE.publishType)
                HtmlUtil.findHtmlImg(
                    post.postContent
                )
            else
                post.postImage
        )
        // The context is cast to FragmentActivity, so the list must be hosted by one or the cast
        // throws ClassCastException. The loading popup is shown and closed through the two blocks
        // passed at the end.
        ShareDialogUtil.postShare(
            activity = context as FragmentActivity,
            url = item.postWebUrl,
            title = item.postTitle,
            description = HtmlUtil.replaceHtmlFlag(item.postContent),
            thumbUrl = shareImg,
            type = path,
            pathId = item.attId,
            postEntity = post,
            showLoadingBlock = {
                showLoadingDialog()
            },
            dismissLoadingBlock = {
                dismissLoadingDialog()
            }
        )
    }

    /**
     *Async
     */
    internal fun praiseOperateAsync(praiseStatus: Int, item: AttentionBean) {
        // Each call starts a new plain Thread, so the blocking request in sendPraise stays off the
        // caller's thread. Nothing is returned, and failures are only printed.
        Thread {
            sendPraise(item, praiseStatus)
        }.start()
    }

    private fun sendPraise(bean: AttentionBean, praiseStatus: Int) {
        // runBlocking holds its thread until await returns; in the shown code, sendPraise is
        // reached only through praiseOperateAsync's background thread.
        runBlocking {
            try {
                // The body comes from getLikeChangeMap, built from the entry id, its object type
                // as a string and the new praise status; PraiseResponseParser reads the reply.
                RxHttp.postJson("v1/upvote/add")
                    .addAll(
                        getLikeChangeMap(
                            bean.attId,
                            bean.feedFlowObjectType.toString(),
                            praiseStatus
                        )
                    )
                    .toParser(PraiseResponseParser())
                    .await()
            } catch (e: Exception) {
                // On any exception the stack trace is printed and the block returns, so no refresh
                // event is posted for a request that threw.
                e.printStackTrace()
                return@runBlocking
            }
            try {
                // Listeners on the refreshPostLike channel receive the entry id and the new
                // status. A failure to post is printed and then ignored.
                LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
                    .post(LikeRefreshEntity(bean.attId, praiseStatus))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Shows the lazily built popup; sharePost passes this call to the share dialog as its show
     * block.
     */
    private fun showLoadingDialog(): BasePopupView {
        return loadingDialog.show()
    }

    /**
     * Sets upvoteAttitude, then adds one to the count for a positive status, or otherwise
     * subtracts one with a floor of zero. The count moves on every call, so call this once per
     * real change. Example: count 5 with status 1 gives 6, and count 0 with status 0 stays 0.
     */
    fun updateLikeStatus(position: Int, likeStatus: Int) {
        if (isPerson)
        {
            data[position].upvoteAttitude = likeStatus
            if (data[position].upvoteAttitude > 0) data[position].postLikeCount += 1
            else {
                if (data[position].postLikeCount < 1) data[position].postLikeCount = 0
                else data[position].postLikeCount += -1
            }
        }
        else
        {
            // In this mode the data index is position minus one, so position must be at least 1,
            // because data[-1] throws. The notifyItemChanged below still uses the unshifted
            // position.
            data[position-1].upvoteAttitude = likeStatus
            if (data[position-1].upvoteAttitude > 0) data[position-1].postLikeCount += 1
            else {
                if (data[position-1].postLikeCount < 1) data[position-1].postLikeCount = 0
                else data[position-1].postLikeCount += -1
            }
        }
        // notifyItemChanged reruns convert for this row, which redraws the like icon and count
        // from the updated fields.
        notifyItemChanged(position)
    }

    /**
     * Binds one row. The number from AttentionTypeDelegate picks the branch, and most branches
     * first fill the shared header and, where the layout has them, the topic chip and foot before
     * filling their own views.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun convert(holder: BaseViewHolder, item: AttentionBean) {
        // This when has no else branch, so a view type number not listed here leaves the row's
        // views as they were.
        when (holder.itemViewType) {
            0 -> {
                // Type 0, article: the binding comes from getBinding with
                // ItemAttArticleBinding::bind.
                holder.getBinding(ItemAttArticleBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initCommonPostTopic(commonPostTopic, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    postArtTitle.text = item.postTitle
                    val postContent = HtmlUtil.replaceHtmlFlag(item.postContent)
                    // The preview shows the stripped HTML text only when it has at least 50
                    // characters; a shorter body shows the title instead, so the title then
                    // appears in both views.
                    if (postContent.length >= 50) postArtContent.text = postContent else postArtContent.text = item.postTitle
                    val temp = mutableListOf<String>()
                    // item.postImage is overwritten with images found in the HTML content, so
                    // after binding the entry holds the extracted list instead of the one it
                    // arrived with.
                    item.postImage = HtmlUtil.findHtmlImg(item.postContent, 3)
                    // Kotlin's split on an empty string returns one empty element, so temp always
                    // has at least one entry and temp[0] does not throw. For that reason,
                    // emptiness is checked on postImage itself.
                    item.postImage.split(",").forEach { it ->
                        temp.add(decodeImgUrl(it))
                    }
                    // An empty image string hides the cover; otherwise the first image loads with
                    // corners rounded by getDp2pxToInt(5).
                    if (item.postImage.isEmpty()) {
                        postArtImage.gone()
                    } else {
                        postArtImage.visible()
                        ImageLoader.loadCorner(
                            context,
                            temp[0],
                            postArtImage,
                            getDp2pxToInt(5)
                        )
                    }
                }
            }
            1 -> {
                holder.getBinding(ItemAttNoteBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initCommonPostTopic(commonPostTopic, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    // Notes show the title when it is not blank, and the body otherwise.
                    if (item.postTitle.isBlank()) postNoteTitle.setContent(item.postContent)
                    else postNoteTitle.setContent(item.postTitle)
                    val temp = mutableListOf<String>()
                    item.postImage.split(",").forEach { it ->
                        temp.add(decodeImgUrl(it))
                    }
                    // Only the first image is shown, sized from the w and h query parameters of
                    // its decoded URL.
                    if (item.postImage.isNotEmpty()) {
                        postNoteSoloLayout.visible()
                        val uri = Uri.parse(temp[0])
                        // A missing w or h becomes "0", which sends the sizing to the 16:9
                        // fallback below.
                        val imgW = uri.getQueryParameter("w") ?: "0"
                        val imgH = uri.getQueryParameter("h") ?: "0"
                        val sourceLp = postNoteSoloLayout.layoutParams
                        val lp = postNoteSoloImage.layoutParams
                        // Container and image get the same size, so the container fits the image
                        // exactly.
                        if (imgW != "0" && imgH != "0") {
                            // Wider than tall: full width, with a 16:9 height worked out from the
                            // screen width minus 24dp using integer division. Example: a 1080 px
                            // screen, with 24dp as 72 px, gives 1008 / 16 = 63, times 9 = 567 px
                            // tall.
                            if (changeInt(imgW) > changeInt(imgH)) {
                                sourceLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                sourceLp.height =
                                    (((screenWidth) - getDp2pxToInt(24)) / 16) * 9
                                lp.height =
                                    (((screenWidth) - getDp2pxToInt(24)) / 16) * 9
                            } else {
                                // Taller than wide, or square, since equal w and h fail the strict
                                // greater-than: width is 60% of the usable width at a 3:4 ratio.
                                // Example: 1008 px usable gives 604.8, truncated to 604; then 604
                                // / 3 = 201, times 4 = 804 px tall.
                                sourceLp.width = (((screenWidth) - getDp2px(24)) * 0.6).toInt()
                                lp.width = (((screenWidth) - getDp2px(24)) * 0.6).toInt()
                                sourceLp.height =
                                    ((((screenWidth) - getDp2px(24)) * 0.6).toInt() / 3) * 4
                                lp.height =
                                    ((((screenWidth) - getDp2px(24)) * 0.6).toInt() / 3) * 4
                            }
                        } else {
                            // Without both dimensions the image is treated as landscape and gets
                            // the same 16:9 height.
                            sourceLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                            sourceLp.height =
                                (((screenWidth) - getDp2pxToInt(24)) / 16) * 9
                            lp.height =
                                (((screenWidth) - getDp2pxToInt(24)) / 16) * 9
                        }
                        // The changed params are assigned back so that the views lay out with the
                        // new size.
                        postNoteSoloLayout.layoutParams = sourceLp
                        postNoteSoloImage.layoutParams = lp
                        ImageLoader.loadCorner(
                            context,
                            temp[0],
                            postNoteSoloImage,
                            getDp2pxToInt(5)
                        )
                        // The GIF badge follows only the first image, and it is hidden otherwise
                        // because the row view may be reused.
                        temp.let {
                            if (isGif(temp[0])) {
                                postNoteSoloGif.visible()
                            } else {
                                postNoteSoloGif.gone()
                            }
                        }
                        // A tap on the image is passed on as a tap on the whole row through
                        // AttentionNoteImageClick.
                        postNoteSoloImage.invoke { AttentionNoteImageClick(holder).invoke(it) }
                    } else {
                        postNoteSoloLayout.gone()
                    }
                }
            }
            2 -> {
                holder.getBinding(ItemAttTweetBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initCommonPostTopic(commonPostTopic, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    if (item.postTitle.isBlank()) postTweetContent.setContent(item.postContent)
                    else postTweetContent.setContent(item.postTitle)
                    val temp = mutableListOf<String>()
                    item.postImage.split(",").forEach { it ->
                        temp.add(decodeImgUrl(it))
                    }
                    // Tweets with no images hide the image grid entirely.
                    if (item.postImage.isEmpty()) {
                        postTweetImgLayout.gone()
                    } else {
                        // At most the first nine images go to the grid, and the same capped list
                        // is given to the preview listener, so both work on one list.
                        val tempImg = if (temp.size > 9) temp.subList(0, 9) else temp
                        postTweetImgLayout.visible()
                        postTweetImgLayout.bindData(tempImg)
                        postTweetImgLayout.setOnImageClickListener(convertPreview(tempImg))
                    }
                }
            }
            // Question rows have no topic chip and show only the title text.
            3 -> {
                holder.getBinding(ItemAttQaBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    postQaTitle.setContent(item.postTitle)
                }
            }
            4 -> {
                holder.getBinding(ItemAttVideoBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initCommonPostTopic(commonPostTopic, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    // Note-type videos show their text in postVideoTitle, and all other types use
                    // postVideoContent; whichever view is unused is hidden.
                    if (PublishOp.typeOf(item.feedFlowObjectType.toString()) == PublishOp.NOTE) {
                        postVideoTitle.visible()
                        postVideoContent.gone()
                        if (item.postTitle.isBlank()) postVideoTitle.setContent(item.postContent)
                        else postVideoTitle.setContent(item.postTitle)
                    } else {
                        postVideoContent.visible()
                        postVideoTitle.gone()
                        if (item.postTitle.isBlank()) postVideoContent.setContent(item.postContent)
                        else postVideoContent.setContent(item.postTitle)
                    }
                    val temp = mutableListOf<String>()
                    item.postImage.split(",").forEach { it ->
                        temp.add(decodeImgUrl(it))
                    }
                    // The first image is the cover, and its URL also carries the w, h and duration
                    // query parameters. A video with no images still gets one empty entry from
                    // split, so temp[0] does not throw.
                    val uri = Uri.parse(temp[0])
                    val imgW = uri.getQueryParameter("w") ?: "0"
                    val imgH = uri.getQueryParameter("h") ?: "0"
                    val time = uri.getQueryParameter("duration") ?: ""

                    val sourceLp = postVideoRoot.layoutParams
                    val lp = postVideoCover.layoutParams

                    // An audit status equal to the string "0" hides the play button, the view
                    // count and the duration; any other value shows all three.
                    if (item.postAuditStatus == "0") {
                        postVideoPlay.gone()
                        postVideoCount.gone()
                        postVideoTime.gone()
                    } else {
                        postVideoPlay.visible()
                        postVideoCount.visible()
                        postVideoCount.text = dealNum(item.postPageViews) + "次播放"
                        postVideoTime.visible()
                        // The duration parameter is multiplied by 1000 before formatMs, so it is
                        // read as whole seconds; for example, 75 becomes 75000. A blank duration
                        // shows empty text.
                        postVideoTime.text = if (time.isNotBlank()) TimeConvertUtil.formatMs(time.toLong() * 1000) else ""
                    }
                    // Same sizing rule as notes: 16:9 for landscape or unknown size, and 60% width
                    // at 3:4 otherwise, all based on the screen width minus 24dp.
                    if (imgW != "0" && imgH != "0") {
                        if (changeInt(imgW) > changeInt(imgH)) {
                            sourceLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                            sourceLp.height =
                                (((screenWidth) - getDp2pxToInt(24)) / 16) * 9
                            lp.height =
                                (((screenWidth) - getDp2pxToInt(24)) / 16) * 9
                        } else {
                            sourceLp.width = (((screenWidth) - getDp2px(24)) * 0.6).toInt()
                            lp.width = (((screenWidth) - getDp2px(24)) * 0.6).toInt()
                            sourceLp.height =
                                ((((screenWidth) - getDp2px(24)) * 0.6).toInt() / 3) * 4
                            lp.height =
                                ((((screenWidth) - getDp2px(24)) * 0.6).toInt() / 3) * 4
                        }
                    } else {
                        sourceLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        sourceLp.height =
                            (((screenWidth) - getDp2pxToInt(24)) / 16) * 9
                        lp.height =
                            (((screenWidth) - getDp2pxToInt(24)) / 16) * 9
                    }
                    postVideoRoot.layoutParams = sourceLp
                    postVideoCover.layoutParams = lp
                    ImageLoader.load(context, temp[0], postVideoCover, true)
                    // A tap on the video area passes this entry, its binding and the adapter to
                    // AttentionVideoClick, which calls playVideo with AttentionVideoPlayAction.
                    postVideoRoot.invoke { AttentionVideoClick(item, this, this@AttentionAdapter).invoke(it) }
                }
            }
            // System rows have no topic chip; they show the title and the first image.
            5 -> {
                holder.getBinding(ItemAttSystemBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    postSystemName.text = item.postTitle
                    val temp = mutableListOf<String>()
                    item.postImage.split(",").forEach { it ->
                        temp.add(decodeImgUrl(it))
                    }
                    ImageLoader.load(context, temp[0], postSystemImg)
                }
            }
            6 -> {
                holder.getBinding(ItemAttRepostArticleBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    // Repost rows fill the header, foot and chain text, then fill a card for the
                    // original post held in item.repost.
                    initRepostTitle(commonRepostTitleLayout, item)
                    val repost = item.repost
                    repostArticleLayout.run {
                        name.text = "@${repost.postUserNickname}"
                        title.text = repost.postTitle
                        val postContent = HtmlUtil.replaceHtmlFlag(repost.postContent)
                        if (postContent.length >= 50) content.text =
                            postContent else content.text = repost.postTitle
                        val temp = mutableListOf<String>()
                        // As in type 0, repost.postImage is replaced by images found in the
                        // repost's HTML, so binding changes the repost bean.
                        repost.postImage = HtmlUtil.findHtmlImg(repost.postContent, 3)
                        repost.postImage.split(",").forEach { it ->
                            temp.add(decodeImgUrl(it))
                        }
                        if (repost.postImage.isEmpty()) {
                            image.gone()
                        } else {
                            image.visible()
                            ImageLoader.loadCorner(
                                context,
                                temp[0],
                                image,
                                getDp2pxToInt(5)
                            )
                        }
                        // A tap on the card opens the original post's detail page, not this
                        // repost's.
                        realRoot.invoke { AttentionRepostArticleDetailClick(repost).invoke(it) }
                    }
                }
            }
            7 -> {
                holder.getBinding(ItemAttRepostNoteBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    initRepostTitle(commonRepostTitleLayout, item)
                    val repost = item.repost
                    repostNoteLayout.run {
                        name.text = "@${repost.postUserNickname}"
                        // Repost notes show the original title when it is not blank, and its body
                        // otherwise.
                        if (repost.postTitle.isNotBlank()) title.setContent(repost.postTitle)
                        else title.setContent(repost.postContent)
                        val temp = mutableListOf<String>()
                        repost.postImage.split(",").forEach { it ->
                            temp.add(decodeImgUrl(it))
                        }
                        if (repost.postImage.isNotEmpty()) {
                            soloLayout.visible()
                            val uri = Uri.parse(temp[0])
                            val imgW = uri.getQueryParameter("w") ?: "0"
                            val imgH = uri.getQueryParameter("h") ?: "0"
                            val sourceLp = soloLayout.layoutParams
                            val lp = soloImg.layoutParams
                            // The repost card is narrower, so sizing subtracts 48dp instead of
                            // 24dp. Example: a 1080 px screen, with 48dp as 144 px, gives 936 / 16
                            // = 58, times 9 = 522 for landscape. For portrait, 936 × 0.6 = 561.6,
                            // truncated to 561, and 561 / 3 = 187, times 4 = 748.
                            if (imgW != "0" && imgH != "0") {
                                if (changeInt(imgW) > changeInt(imgH)) {
                                    sourceLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    sourceLp.height =
                                        (((screenWidth) - getDp2pxToInt(48)) / 16) * 9
                                    lp.height =
                                        (((screenWidth) - getDp2pxToInt(48)) / 16) * 9
                                } else {
                                    sourceLp.width = (((screenWidth) - getDp2px(48)) * 0.6).toInt()
                                    lp.width = (((screenWidth) - getDp2px(48)) * 0.6).toInt()
                                    sourceLp.height =
                                        ((((screenWidth) - getDp2px(48)) * 0.6).toInt() / 3) * 4
                                    lp.height =
                                        ((((screenWidth) - getDp2px(48)) * 0.6).toInt() / 3) * 4
                                }
                            } else {
                                sourceLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                sourceLp.height =
                                    (((screenWidth) - getDp2pxToInt(48)) / 16) * 9
                                lp.height =
                                    (((screenWidth) - getDp2pxToInt(48)) / 16) * 9
                            }
                            soloLayout.layoutParams = sourceLp
                            soloImg.layoutParams = lp
                            ImageLoader.load(context, temp[0], soloImg, true)
                            temp.let {
                                if (isGif(temp[0])) {
                                    soloGif.visible()
                                } else {
                                    soloGif.gone()
                                }
                            }
                            // Image taps count as taps on the whole row, while realRoot below
                            // opens the original note's detail page.
                            soloImg.invoke { AttentionRepostNoteImageClick(holder).invoke(it) }
                        } else {
                            soloLayout.gone()
                        }
                        realRoot.invoke { AttentionRepostNoteDetailClick(repost).invoke(it) }
                    }
                }
            }
            8 -> {
                holder.getBinding(ItemAttRepostTweetBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    initRepostTitle(commonRepostTitleLayout, item)
                    val repost = item.repost
                    repostTweetLayout.run {
                        repostTweetName.text = "@${repost.postUserNickname}"
                        if (repost.postTitle.isNotBlank()) repostTweetRealTitle.setContent(repost.postTitle)
                        else repostTweetRealTitle.setContent(repost.postContent)
                        val temp = mutableListOf<String>()
                        repost.postImage.split(",").forEach { it ->
                            temp.add(decodeImgUrl(it))
                        }
                        if (repost.postImage.isEmpty()) {
                            repostTweetRealImgLayout.gone()
                        } else {
                            // Same nine-image cap as type 2, with convertRepostTweetPreview
                            // building the preview listener.
                            val tempImg = if (temp.size > 9) temp.subList(0, 9) else temp
                            repostTweetRealImgLayout.visible()
                            repostTweetRealImgLayout.bindData(tempImg)
                            repostTweetRealImgLayout.setOnImageClickListener(convertRepostTweetPreview(tempImg))
                        }
                        // The card root opens the original tweet's detail page through the
                        // repost's postType and postId.
                        repostTweetRealRoot.invoke { AttentionRepostTweetDetailClick(repost).invoke(it) }
                    }
                }
            }
            9 -> {
                holder.getBinding(ItemAttRepostQaBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    initRepostTitle(commonRepostTitleLayout, item)
                    val repost = item.repost
                    repostQaLayout.run {
                        repostQaName.text = "@${repost.postUserNickname}"
                        repostQaRealTitle.setContent(repost.postTitle)
                        repostQaRealRoot.invoke { AttentionRepostQaDetailClick(repost).invoke(it) }
                    }
                }
            }
            10 -> {
                holder.getBinding(ItemAttRepostVideoBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    initRepostTitle(commonRepostTitleLayout, item)
                    val repost = item.repost
                    repostVideoLayout.run {
                        repostVideoName.text = "@${repost.postUserNickname}"
                        // The type here comes from repost.postType, which is already a string,
                        // instead of from feedFlowObjectType as in type 4.
                        if (PublishOp.typeOf(repost.postType) == PublishOp.NOTE) {
                            repostVideoRealTitle.visible()
                            repostVideoRealContent.gone()
                            if (repost.postTitle.isNotBlank()) repostVideoRealTitle.setContent(repost.postTitle)
                            else repostVideoRealTitle.setContent(repost.postContent)
                        } else {
                            repostVideoRealContent.visible()
                            repostVideoRealTitle.gone()
                            // The non-note branch sets plain text through .text, while the note
                            // branch uses setContent.
                            if (repost.postTitle.isNotBlank()) repostVideoRealContent.text = repost.postTitle
                            else repostVideoRealContent.text = repost.postContent
                        }
                        val temp = mutableListOf<String>()
                        repost.postImage.split(",").forEach { it ->
                            temp.add(decodeImgUrl(it))
                        }
                        // Cover, size and duration come from the first repost image URL, as in
                        // type 4, and split guarantees that temp[0] exists.
                        val uri = Uri.parse(temp[0])
                        val imgW = uri.getQueryParameter("w") ?: "0"
                        val imgH = uri.getQueryParameter("h") ?: "0"
                        val time = uri.getQueryParameter("duration") ?: ""

                        val sourceLp = repostVideoRoot.layoutParams
                        val lp = repostVideoRealCover.layoutParams

                        // Same audit rule as type 4, here read from the repost's own status.
                        if (repost.postAuditStatus == "0") {
                            repostVideoRealCount.gone()
                            repostVideoRealPlay.gone()
                            repostVideoRealTime.gone()
                        } else {
                            repostVideoRealCount.visible()
                            repostVideoRealPlay.visible()
                            repostVideoRealCount.text = dealNum(repost.postPageViews) + "次播放"
                            repostVideoRealTime.visible()
                            repostVideoRealTime.text = if (time.isNotBlank()) TimeConvertUtil.formatMs(time.toLong() * 1000) else ""
                        }
                        if (imgW != "0" && imgH != "0") {
                            if (changeInt(imgW) > changeInt(imgH)) {
                                sourceLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                sourceLp.height =
                                    (((screenWidth) - getDp2pxToInt(48)) / 16) * 9
                                lp.height =
                                    (((screenWidth) - getDp2pxToInt(48)) / 16) * 9
                            } else {
                                sourceLp.width = (((screenWidth) - getDp2px(48)) * 0.6).toInt()
                                lp.width = (((screenWidth) - getDp2px(48)) * 0.6).toInt()
                                sourceLp.height =
                                    ((((screenWidth) - getDp2px(48)) * 0.6).toInt() / 3) * 4
                                lp.height =
                                    ((((screenWidth) - getDp2px(48)) * 0.6).toInt() / 3) * 4
                            }
                        } else {
                            sourceLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                            sourceLp.height =
                                (((screenWidth) - getDp2pxToInt(48)) / 16) * 9
                            lp.height =
                                (((screenWidth) - getDp2pxToInt(48)) / 16) * 9
                        }
                        repostVideoRoot.layoutParams = sourceLp
                        repostVideoRealCover.layoutParams = lp
                        ImageLoader.load(context, temp[0], repostVideoRealCover, true)
                        // The video area plays the video through AttentionRepostVideoClick, while
                        // the surrounding card root on the next line opens the original post's
                        // detail page.
                        repostVideoRoot.invoke { AttentionRepostVideoClick(repost, this, this@AttentionAdapter).invoke(it) }
                        repostVideoRealRoot.invoke { AttentionRepostVideoDetailClick(repost).invoke(it) }
                    }
                }
            }
            11 -> {
                holder.getBinding(ItemAttRepostDeleteBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    initFoot(commonPostFoot, holder, item)
                    initRepostTitle(commonRepostTitleLayout, item)
                    val repost = item.repost
                    repostDeleteLayout.run {
                        // Both checks run in order, so a post that is deleted and also has
                        // postStatus 2 ends up showing the violation text.
                        if (repost.isDeleted == 1) title.text = "该内容已删除"
                        if (repost.postStatus == 2) title.text = "该内容已违规"
                        realRoot.invoke { AttentionRepostDeleteDetailClick(repost).invoke(it) }
                    }
                }
            }
            12 -> {
                holder.getBinding(ItemAttServePublishBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    val temp = mutableListOf<String>()
                    // Each publish type sets the tag text and yields its comma-separated image
                    // string; any other type yields an empty string, which hides the image grid.
                    val tempImg = when {
                        item.type == FeedOp.PUBLISH_FOSTER.feedType -> {
                            attentionServeTag.text = item.fosteragePlacePoi
                            item.fosteragePlaceImage
                        }
                        item.type == FeedOp.PUBLISH_ADOPT.feedType -> {
                            // Adoption tags join breed, gender text and an age description. The
                            // age part is empty when petBirthday converts to 0, and trim then
                            // removes the leftover trailing space.
                            attentionServeTag.text =
                                (item.petBreedName + " " + dealPetGender(item.petGender) + " " + (if (changeInt(
                                        item.petBirthday
                                    ) != 0
                                ) PetAgeOp.typeOf(
                                    changeInt(item.petBirthday)
                                ).des else "")).trim()
                            item.fosterPetImage
                        }
                        item.type == FeedOp.PUBLISH_PAIR.feedType -> {
                            // Pair tags build the age part with dealBirthday instead of PetAgeOp.
                            attentionServeTag.text = (item.petBreedName + " " + dealPetGender(item.petGender) + " " + dealBirthday(
                                item.petBirthday
                            )).trim()
                            item.pairPetImage
                        }
                        else -> {
                            ""
                        }
                    }
                    tempImg.split(",").forEach { it ->
                        temp.add(decodeImgUrl(it))
                    }
                    // Emptiness is checked on the raw string, because the split list is never
                    // empty; the grid shows at most nine images, as in type 2.
                    if (tempImg.isEmpty()) {
                        attentionServeImgLayout.gone()
                    } else {
                        val shownImages = if (temp.size > 9) temp.subList(0, 9) else temp
                        attentionServeImgLayout.visible()
                        attentionServeImgLayout.bindData(shownImages)
                        attentionServeImgLayout.setOnImageClickListener(convertPreview(shownImages))
                    }
                }
            }
            13 -> {
                holder.getBinding(ItemAttServeUseBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    // Each service-use type sets the title, the info line and the comment
                    // visibility, and yields its image string; any other type yields an empty
                    // string, which shows the default avatar image.
                    val tempImg: String = when {
                        item.type == FeedOp.EVA_FOSTER.feedType || item.type == FeedOp.USE_FOSTER.feedType -> {
                            attentionServeComment.gone()
                            attentionServeUseTitle.text = item.fosteragePlaceName
                            attentionServeUseInfo.text =
                                (dealScore(item.score) + " " + item.fosteragePlacePoi)
                            item.fosteragePlaceImage
                        }
                        item.type == FeedOp.EVA_ADOPT.feedType || item.type == FeedOp.USE_ADOPT.feedType -> {
                            // Adoption uses hide the comment line, so a recycled view does not
                            // keep the text of an earlier evaluation.
                            if (item.type == FeedOp.EVA_ADOPT.feedType) {
                                attentionServeComment.visible()
                                attentionServeComment.text = item.commentContent
                            } else {
                                attentionServeComment.gone()
                            }
                            attentionServeUseTitle.text = item.fosterTitle
                            attentionServeUseInfo.text =
                                (item.petBreedName + " " + dealPetGender(item.petGender) + " " + dealBirthday(
                                    item.petBirthday,
                                    ""
                                ))
                            item.fosterPetImage
                        }
                        item.type == FeedOp.EVA_PAIR.feedType || item.type == FeedOp.USE_PAIR.feedType -> {
                            attentionServeComment.gone()
                            attentionServeUseTitle.text = item.pairTitle
                            attentionServeUseInfo.text =
                                (item.petBreedName + " " + dealPetGender(item.petGender) + " " + dealBirthday(
                                    item.petBirthday,
                                    ""
                                ))
                            item.pairPetImage
                        }
                        else -> {
                            ""
                        }
                    }
                    if (tempImg.isNotEmpty().not()) {
                        attentionServeUseImg.setImageResource(R.mipmap.ic_default_user_avatar)
                    } else {
                        // Only the first entry of the comma-separated string is loaded, with
                        // corners rounded by getDp2pxToInt(5).
                        val temp = tempImg.split(",")
                        ImageLoader.loadCorner(
                            context,
                            temp[0],
                            attentionServeUseImg,
                            getDp2pxToInt(5)
                        )
                    }
                }
            }
            // Follow rows show what was followed, plus a follow button that is registered for
            // child clicks in init.
            14 -> {
                holder.getBinding(ItemAttAttentionBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    when {
                        // The feed type decides the card: a user shows avatar and profile, a topic
                        // or tag shows its title and participant count, and a group shows its
                        // avatar and introduction.
                        item.type == FeedOp.ATT_USER.feedType -> {
                            attentionAttImage.visible()
                            attentionAttImage.loadAvatar(item.attUserAvatar, item.followUserRanking, true)
                            attentionAttName.text = item.attUserNickname
                            attentionAttDescription.text = dealIntro(context, item.userProfile)
                        }
                        item.type == FeedOp.ATT_TOPIC.feedType -> {
                            attentionAttImage.gone()
                            attentionAttName.text = item.topicTitle
                            attentionAttDescription.text = item.partNumber.dealNum() + "人已参与"
                        }
                        item.type == FeedOp.ADD_GROUP.feedType -> {
                            attentionAttImage.visible()
                            attentionAttImage.loadAvatar(item.groupAvatar, 0, true)
                            attentionAttName.text = item.groupName
                            attentionAttDescription.text = item.groupIntroduction
                        }
                        item.type == FeedOp.ATT_TAG.feedType -> {
                            attentionAttImage.gone()
                            attentionAttName.text = item.tagName
                            attentionAttDescription.text = item.partNumber.dealNum() + "人已参与"
                        }
                    }
                    // The button is hidden when SPHelper.isSelf accepts attId.
                    if (SPHelper.isSelf(item.attId)) {
                        attentionAtt.gone()
                    } else {
                        attentionAtt.visible()
                        // The wording depends on type: join for groups, subscribe for tags and
                        // follow otherwise, each in its done form when isFollowed is 1.
                        attentionAtt.text = when {
                            item.type == FeedOp.ADD_GROUP.feedType -> {
                                if (item.isFollowed == 1) "已加入" else "加入"
                            }
                            item.type == FeedOp.ATT_TAG.feedType -> {
                                if (item.isFollowed == 1) "已订阅" else "订阅"
                            }
                            else -> {
                                if (item.isFollowed == 1) "已关注" else "关注"
                            }
                        }
                        // The selected state mirrors isFollowed == 1, the same field that
                        // toggleFollowed flips.
                        attentionAtt.isSelected = item.isFollowed == 1
                    }
                }
            }
            // Function rows fill only the header and their content views; they have no foot.
            15 -> {
                holder.getBinding(ItemAttFunctionBinding::bind).run {
                    initHead(commonAttentionHead, holder, item)
                    // Review entries show goodsInfo; other entries show the title, or the body
                    // when the title is blank.
                    if (item.type == FeedOp.REVIEW.feedType) {
                        attentionFunctionContent.setContent(item.goodsInfo)
                    } else {
                        if (item.postTitle.isBlank()) attentionFunctionContent.setContent(item.postContent)
                        else attentionFunctionContent.setContent(item.postTitle)
                    }
                    // Collect and like entries hide the comment line, and every other type shows
                    // commentContent.
                    if (item.type == FeedOp.COLLECT.feedType || item.type == FeedOp.LIKE.feedType) {
                        attentionFunctionComment.gone()
                    } else {
                        attentionFunctionComment.visible()
                        attentionFunctionComment.setContent(item.commentContent)
                    }
                }
            }
        }
    }


    /**
     * toggle attention status
     */
    fun toggleFollowed(position: Int) {
        // Flips isFollowed: 0 becomes 1, and any other value becomes 0. As in updateLikeStatus,
        // the data index is position when isPerson is set and position minus one otherwise, so
        // position 0 must not be passed in that mode.
        if (isPerson) {
            if (data[position].isFollowed == 0) {
                data[position].isFollowed = 1
            } else {
                data[position].isFollowed = 0
            }
        } else {
            if (data[position-1].isFollowed == 0) {
                data[position-1].isFollowed = 1
            } else {
                data[position-1].isFollowed = 0
            }
        }
        // Redrawing reruns convert, which updates the follow button's label and selected state.
        notifyItemChanged(position)
    }

}
