/*
 * Binds a feed of PostDetailBean items to thirteen layouts: articles, notes, tweets, Q&A, videos,
 * system posts, a horizontal insert strip, reposts of five kinds, and a card for a deleted repost.
 * PostTypeDelegate picks the layout, and the numeric item types registered in init name those
 * layouts. convert switches on holder.itemViewType. For most types it fills the shared head, foot,
 * topic and collection blocks through the initPost* and initRepostTitle helpers, then binds the
 * text, images and click targets of that type. Click behaviour comes from helper factories that
 * take the item and return a view listener. Like and delete requests each run on a new thread
 * inside runBlocking, and updateLikeStatus edits a bound item's counts in place, shifting the
 * index by one when hasHead reserves position 0.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPostArticleBinding
import com.zalreren.common.databinding.ItemPostInsertBinding
import com.zalreren.common.databinding.ItemPostNoteBinding
import com.zalreren.common.databinding.ItemPostQaBinding
import com.zalreren.common.databinding.ItemPostRepostArticleBinding
import com.zalreren.common.databinding.ItemPostRepostDeleteBinding
import com.zalreren.common.databinding.ItemPostRepostNoteBinding
import com.zalreren.common.databinding.ItemPostRepostQaBinding
import com.zalreren.common.databinding.ItemPostRepostTweetBinding
import com.zalreren.common.databinding.ItemPostRepostVideoBinding
import com.zalreren.common.databinding.ItemPostSystemBinding
import com.zalreren.common.databinding.ItemPostTweetBinding
import com.zalreren.common.databinding.ItemPostVideoBinding
import com.zalreren.common.databinding.LayoutPostEmbodyBinding
import com.zalreren.common.databinding.LayoutPostFootBinding
import com.zalreren.common.databinding.LayoutPostHeadBinding
import com.zalreren.common.databinding.LayoutPostTopicBinding
import com.zalreren.common.databinding.LayoutRepostTitleBinding
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.RepostUserBean
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.PersonType
import com.zalreren.pethelper.op.PostInsertOp
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.getLikeChangeMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealDevice
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.dealShareImg
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.setJxSpan
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.shapeBadgeSolid
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.visible
import kotlinx.coroutines.runBlocking
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * hasHead means adapter position 0 is a header, so data indexes are one lower than adapter
 * positions. showType toggles the post-type label in the head. isFromAdoptClock swaps the author
 * head for pet details and passes the adopt week label into titles.
 */
class CommonPostAdapter(
    internal val hasHead: Boolean = false,
    private val showType: Boolean = true,
    private val isFromAdoptClock: Boolean = false,
) :
    BaseDelegateMultiAdapter<PostDetailBean, BaseViewHolder>(), LoadMoreModule {
    /**
     * Built on first use with the adapter's context at that moment. It ignores back presses and
     * outside touches, so it stays up until dismissLoading calls smartDismiss; postShare shows and
     * hides it through the lambdas it hands to ShareDialogUtil.
     */
    private val loadingDialog by lazy {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading()
    }

    init {

        // The delegate decides the item type for each bean. The numbers registered below must
        // match the branches of convert, which picks a binding class by holder.itemViewType.
        setMultiTypeDelegate(PostTypeDelegate())
        getMultiTypeDelegate()?.let {
            // Types 0–5 are plain posts, 6 is the horizontal insert strip, 7–11 are reposts of an
            // article, note, tweet, Q&A and video, and 12 is a repost whose original is deleted or
            // in violation.
            it.addItemType(0, R.layout.item_post_article)
                .addItemType(1, R.layout.item_post_note)
                .addItemType(2, R.layout.item_post_tweet)
                .addItemType(3, R.layout.item_post_qa)
                .addItemType(4, R.layout.item_post_video)
                .addItemType(5, R.layout.item_post_system)
                .addItemType(6, R.layout.item_post_insert)
                .addItemType(7, R.layout.item_post_repost_article)
                .addItemType(8, R.layout.item_post_repost_note)
                .addItemType(9, R.layout.item_post_repost_tweet)
                .addItemType(10, R.layout.item_post_repost_qa)
                .addItemType(11, R.layout.item_post_repost_video)
                .addItemType(12, R.layout.item_post_repost_delete)
        }
    }

    /**
     * Fills the author row. In adopt mode the row describes the pet: its nickname, its avatar, and
     * a breed/gender/birthday line placed in the time view, with creator, badge and device hidden.
     * Otherwise it shows the post author with the creator icon, badge and posting device. The
     * holder is only forwarded to postHeadRemoveAction.
     */
    private fun initPostHead(headBinding: LayoutPostHeadBinding, item: PostDetailBean, holder: BaseViewHolder) {
        shapeBadgeSolid(headBinding.badgeName, item.badgeBackgroundColor)
        headBinding.time.text = TimeConvertUtil.convertBeforeTime(item.createTime)
        if (showType) {
            headBinding.type.visible()
            // The label is the publishName of the post type; when showType is false the view is
            // hidden and no text is set.
            headBinding.type.text = PublishOp.typeOf(item.postType).publishName
        } else {
            headBinding.type.gone()
        }
        if (isFromAdoptClock) {
            headBinding.time.visible()
            headBinding.time.text =
                "${item.petBreedName} ${dealPetGender(item.petGender)} ${dealBirthday(item.petBirthday, "")}"
            headBinding.creatorIcon.gone()
            headBinding.badgeRoot.gone()
            headBinding.device.gone()
            headBinding.name.text = item.petNickname
            headBinding.avatar.loadAvatar(item.petAvatar, item.rankingLevel, true)
        } else {
            headBinding.time.gone()
            // The creator icon shows whenever isCreator is non-blank, and its image comes from
            // subjectInformationCategoryType through PersonType.
            headBinding.creatorIcon.setVisible(item.isCreator.isNotBlank())
            headBinding.creatorIcon.setImageResource(PersonType.typeOf(item.subjectInformationCategoryType).res)
            // The badge needs both an image and a name. If either is blank the whole badge block
            // is hidden, though the name and image are still bound.
            headBinding.badgeRoot.setVisible(item.badgeHighlightImage.isNotBlank() && item.badgeName.isNotBlank())
            headBinding.badgeName.text = item.badgeName
            ImageLoader.load(context, item.badgeHighlightImage, headBinding.badgeIcon)
            headBinding.device.visible()
            headBinding.device.text = dealDevice(item.postSource)
            headBinding.name.text = item.postUserNickname
            headBinding.avatar.loadAvatar(item.postUserAvatar, item.rankingLevel, true)
        }
        // In adopt mode an avatar tap opens the pet dynamic route with petId; otherwise it opens
        // the author's profile by id and nickname.
        headBinding.avatar.invoke {
            if (isFromAdoptClock) {
                ARouter.getInstance().build("/information/petDynamic")
                    .withString("petId", item.petId)
                    .navigation()
            } else {
                ARouterUtil.goToPerson(item.postUserId, item.postUserNickname)
            }
        }
        headBinding.badgeRoot.invoke {
            postHeadBadgeClick(item)(it)
        }
        // The report button opens a popup anchored to itself with the author id and three
        // callbacks: delete and report built from the item, and remove built from the holder. The
        // final true is passed through unchanged.
        headBinding.report.invoke {
            DialogUtil.showCommentPop(
                context,
                headBinding.report,
                item.postUserId,
                postHeadDeleteClick(item),
                postHeadReportClick(item),
                postHeadRemoveAction(holder),
                true
            )
        }

    }

    /**
     * A count of zero shows a word instead of a number. Likes show 点赞 (like); comments show 回答
     * (answer) for questions and 评论 (comment) for other types. Non-zero counts are formatted by
     * dealNum.
     */
    private fun initPostFoot(footBinding: LayoutPostFootBinding, item: PostDetailBean) {
        footBinding.like.text =
            if (item.postLikeCount == 0L) "点赞" else item.postLikeCount.dealNum()
        footBinding.comment.text = if (item.postCommentCount == 0L) {
            if (PublishOp.typeOf(item.postType) == PublishOp.QUESTION) "回答" else "评论"
        } else {
            item.postCommentCount.dealNum()
        }
        // The like icon follows upvoteAttitude through PraiseOp, so updateLikeStatus only has to
        // change the bean and rebind the row.
        footBinding.likeImg.setImageResource(PraiseOp.typeOf(item.upvoteAttitude).smallRes)

        // Sharing goes through loginOperate first, but the like handler below is not wrapped here.
        footBinding.shareRoot.invoke {
            loginOperate { postFootShareAction(item)() }
        }
        footBinding.likeRoot.invoke {
            postFootLoginClick(item, footBinding)(it)
        }
    }

    private fun initPostTopic(
        topicBinding: LayoutPostTopicBinding,
        holder: BaseViewHolder,
        item: PostDetailBean
    ) {
        // The topic row shows only when the title is non-blank, the post is not a question, and
        // the item type is not 5. The click listener below is attached even when the row is gone.
        if (item.topicTitle.isNotBlank() && PublishOp.typeOf(item.postType) != PublishOp.QUESTION && holder.itemViewType != 5) {
            topicBinding.topicRoot.visible()
            topicBinding.topicName.text = item.topicTitle
        } else {
            topicBinding.topicRoot.gone()
        }
        topicBinding.topicRoot.invoke {
            postTopicClick(item)(it)
        }
    }

    /**
     * Shows who collected this post: the first collection's name in bold title colour, then a
     * suffix. With two or more collections the suffix adds 等 ("and others"), so three collections
     * give "Name 等收录了该内容". An empty list hides the block.
     */
    private fun initPostEmbody(embodyBinding: LayoutPostEmbodyBinding, item: PostDetailBean) {
        if (item.featurePostVos.isNotEmpty()) {
            embodyBinding.rootView_.visible()
            TextUtil.getBuilder("")
                .append(item.featurePostVos[0].featureName)
                .setForegroundColor(getCol(context, R.color.title_text)).setBold()
                .append(if (item.featurePostVos.size == 1) " 收录了该内容" else " 等收录了该内容")
                .into(embodyBinding.nameText)

            embodyBinding.rootView_.invoke {
                postEmbodyClick(item, embodyBinding)(it)
            }
        } else {
            embodyBinding.rootView_.gone()
        }
    }

    /**
     * Renders the repost chain from buildRepostText, and routes link taps inside it to
     * repostTitleClick.
     */
    private fun initRepostTitle(repostBinding: LayoutRepostTitleBinding, item: PostDetailBean) {
        repostBinding.commonRepostTitle.setContent(buildRepostText(item))
        repostBinding.commonRepostTitle.onLinkClick(::repostTitleClick)

    }

    /**
     * The branch is chosen by the item type the delegate assigned, not by postType. Of the two
     * locals, type is read only by the video branch and repost only by branches 7–12.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        val type = PublishOp.typeOf(item.postType)
        val repost = item.repost
        when (holder.itemViewType) {
            0 -> {
                val binding = holder.getBinding(ItemPostArticleBinding::bind)
                initPostHead(binding.commonPostHead, item, holder)
                initPostFoot(binding.commonPostFoot, item)
                initPostTopic(binding.commonPostTopic, holder, item)
                initPostEmbody(binding.commonPostEmbody, item)
                // setJxSpan gets postChosen as-is, the chosen icon with its two size values, and
                // the adopt week label only in adopt mode.
                binding.postArtTitle.text = setJxSpan(
                    context,
                    item.postTitle,
                    item.postChosen,
                    R.mipmap.ic_jx_big,
                    32f,
                    16f,
                    if (isFromAdoptClock) item.adoptMarkWeek else ""
                )
                // HTML tags are stripped first. A body shorter than 50 characters falls back to
                // the title, so a 30-character body shows the title in the content view too.
                val content =
                    HtmlUtil.replaceHtmlFlag(item.postContent)
                if (content.length >= 50) {
                    binding.postArtContent.text = content
                } else {
                    binding.postArtContent.text = item.postTitle
                }
                // This overwrites the bean's postImage with images taken from the HTML body, so
                // the bean now carries the extracted list.
                item.postImage = HtmlUtil.findHtmlImg(item.postContent, 3)
                // Splitting an empty string yields one empty element, so imgList[0] exists even
                // without images; the empty check below decides visibility.
                val imgList =
                    item.postImage.split(",").map {
                        it.decodeImgUrl()
                    }
                if (item.postImage.isEmpty()) {
                    binding.postArtImg.gone()
                } else {
                    binding.postArtImg.visible()
                    // Only the first image is shown, with 5dp rounded corners.
                    ImageLoader.loadCorner(
                        context,
                        imgList[0],
                        binding.postArtImg,
                        5.dp2pxToInt
                    )
                }

            }
            1 -> {

                val binding = holder.getBinding(ItemPostNoteBinding::bind)
                initPostHead(binding.commonPostHead, item, holder)
                initPostFoot(binding.commonPostFoot, item)
                initPostTopic(binding.commonPostTopic, holder, item)
                initPostEmbody(binding.commonPostEmbody, item)
                // Notes show the title, or the body when the title is blank. The chosen badge
                // applies only when postChosen is the string "1".
                if (item.postTitle.isNotBlank()) {
                    binding.postNoteTitle.append(
                        item.postChosen == "1",
                        if (isFromAdoptClock) item.adoptMarkWeek else "",
                        R.mipmap.ic_jx_big,
                        32f,
                        16f
                    ).setContent(item.postTitle)
                } else {
                    binding.postNoteTitle.append(
                        item.postChosen == "1",
                        if (isFromAdoptClock) item.adoptMarkWeek else "",
                        R.mipmap.ic_jx_big,
                        32f,
                        16f
                    ).setContent(item.postContent)
                }
                val imgList = item.postImage.split(",").map {
                    it.decodeImgUrl()
                }
                if (item.postImage.isNotEmpty()) {
                    binding.postNoteSoloLayout.visible()
                    // The first image URL carries its size as w and h query parameters. A missing
                    // parameter becomes "0", which sends sizing to the full-width fallback below.
                    val uri = Uri.parse(imgList[0])

                    val w = uri.getQueryParameter("w") ?: "0"

                    val h = uri.getQueryParameter("h") ?: "0"
                    // The outer layout and the image get the same size so the image fills its
                    // frame. Reassigning layoutParams makes each view request a new layout.
                    val linearLayoutParams = binding.postNoteSoloLayout.layoutParams
                    val frameLayoutParams = binding.postNoteSoloImg.layoutParams
                    if (w != "0" && h != "0") {
                        // Images wider than tall fill the width at 16:9. For example, screenWidth
                        // 1080 with 24dp = 72px gives (1080-72)/16*9 = 63*9 = 567px, because the
                        // integer division runs before the multiply.
                        if (w.changeInt() > h.changeInt()) {
                            val newHeight = (screenWidth - 24.dp2pxToInt) / 16 * 9
                            linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            linearLayoutParams.height = newHeight
                            binding.postNoteSoloLayout.layoutParams = linearLayoutParams
                            frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            frameLayoutParams.height = newHeight
                            binding.postNoteSoloImg.layoutParams = frameLayoutParams
                        } else {
                            // Tall or square images take 60% of the usable width at 3:4. With the
                            // same numbers, 1008*0.6 = 604.8 becomes 604 and the height is 604/3*4
                            // = 201*4 = 804.
                            val newWidth = ((screenWidth - 24.dp2px) * 0.6).toInt()
                            val newHeight = newWidth / 3 * 4
                            linearLayoutParams.width = newWidth
                            linearLayoutParams.height = newHeight
                            binding.postNoteSoloLayout.layoutParams = linearLayoutParams
                            frameLayoutParams.width = newWidth
                            frameLayoutParams.height = newHeight
                            binding.postNoteSoloImg.layoutParams = frameLayoutParams
                        }
                    } else {
                        val newHeight = (screenWidth - 24.dp2pxToInt) / 16 * 9
                        linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        linearLayoutParams.height = newHeight
                        binding.postNoteSoloLayout.layoutParams = linearLayoutParams
                        frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        frameLayoutParams.height = newHeight
                        binding.postNoteSoloImg.layoutParams = frameLayoutParams
                    }

                    ImageLoader.load(context, imgList[0], binding.postNoteSoloImg, true)

                    // A GIF marker is shown over the image when the first URL is a GIF, and hidden
                    // otherwise so a recycled row doesn't keep it.
                    if (imgList[0].isGif()) {
                        binding.postNoteSoloGif.visible()
                    } else {
                        binding.postNoteSoloGif.gone()
                    }
                    // Tapping the single image goes to convertHolderClick with this holder; the
                    // other image branches don't set this handler.
                    binding.postNoteSoloImg.invoke {
                        convertHolderClick(holder)(it)
                    }


                } else {
                    binding.postNoteSoloLayout.gone()
                }


            }
            2 -> {
                val binding = holder.getBinding(ItemPostTweetBinding::bind)
                initPostHead(binding.postHead, item, holder)
                initPostFoot(binding.postFoot, item)
                initPostTopic(binding.postTopic, holder, item)
                initPostEmbody(binding.postEmbody, item)
                if (item.postTitle.isNotBlank()) {
                    binding.postTweetTitle.append(
                        item.postChosen == "1",
                        if (isFromAdoptClock) item.adoptMarkWeek else "",
                        R.mipmap.ic_jx_big,
                        32f,
                        16f
                    ).setContent(item.postTitle)
                } else {
                    binding.postTweetTitle.append(
                        item.postChosen == "1",
                        if (isFromAdoptClock) item.adoptMarkWeek else "",
                        R.mipmap.ic_jx_big,
                        32f,
                        16f
                    ).setContent(item.postContent)
                }
                // Tweets use a grid of images. More than nine URLs are cut to the first nine with
                // subList, a view of the mapped list, and the same capped list feeds the preview
                // handler so grid cells and preview indexes line up.
                var imgList = item.postImage.split(",").map {
                    it.decodeImgUrl()
                }
                // This checks isBlank rather than isEmpty, so a postImage of only whitespace also
                // hides the grid.
                if (item.postImage.isBlank()) {
                    binding.postTweetImgLayout.gone()
                } else {
                    if (imgList.size > 9) {
                        imgList = imgList.subList(0, 9)
                    }
                    binding.postTweetImgLayout.visible()
                    binding.postTweetImgLayout.bindData(imgList)
                    binding.postTweetImgLayout.setOnImageClickListener(convertPreview(imgList))
                }

            }
            // Q&A cards have no head or topic row. They show the question title and preview only
            // the first answer in qaCommentList.
            3 -> {
                val binding = holder.getBinding(ItemPostQaBinding::bind)
                initPostFoot(binding.commonPostFoot, item)
                initPostEmbody(binding.commonPostEmbody, item)
                binding.postQaTitle.append(
                    item.postChosen == "1",
                    if (isFromAdoptClock) item.adoptMarkWeek else "",
                    R.mipmap.ic_jx_big,
                    32f,
                    16f
                ).setContent(item.postTitle)
                if (item.qaCommentList.isNotEmpty()) {
                    binding.postQaAnswerRoot.visible()
                    val commentInfo =
                        item.qaCommentList[0]

                    binding.postQaAnswerAvatar.loadAvatar(
                        commentInfo.commentUserAvatar,
                        commentInfo.rankingLevel
                    )
                    binding.postQaAnswerNickname.text = commentInfo.commentUserNickname
                    // An answer counts as chosen when commentChosen is the integer 1, while posts
                    // compare postChosen with the string "1".
                    binding.postQaAnswerContent.append(
                        commentInfo.commentChosen == 1,
                        if (isFromAdoptClock) item.adoptMarkWeek else "",
                        R.mipmap.ic_jx_big,
                        32f,
                        16f
                    ).setContent(commentInfo.commentContent)
                } else {
                    binding.postQaAnswerRoot.gone()
                }

            }
            4 -> {
                val binding = holder.getBinding(ItemPostVideoBinding::bind)
                initPostHead(binding.postHead, item, holder)
                initPostFoot(binding.postFoot, item)
                initPostTopic(binding.postTopic, holder, item)
                initPostEmbody(binding.postEmbody, item)
                // Video posts of the NOTE type put their text in postVideoTitle; other types use
                // postVideoContent. In both, a non-blank title wins over the body.
                if (type == PublishOp.NOTE) {
                    binding.postVideoTitle.visible()
                    binding.postVideoContent.gone()
                    if (item.postTitle.isNotBlank()) {
                        binding.postVideoTitle.append(
                            item.postChosen == "1",
                            if (isFromAdoptClock) item.adoptMarkWeek else "",
                            R.mipmap.ic_jx_big,
                            32f,
                            16f
                        ).setContent(item.postTitle)
                    } else {
                        binding.postVideoTitle.append(
                            item.postChosen == "1",
                            if (isFromAdoptClock) item.adoptMarkWeek else "",
                            R.mipmap.ic_jx_big,
                            32f,
                            16f
                        ).setContent(item.postContent)
                    }
                } else {
                    binding.postVideoContent.visible()
                    binding.postVideoTitle.gone()
                    if (item.postTitle.isNotBlank()) {
                        binding.postVideoContent.append(
                            item.postChosen == "1",
                            if (isFromAdoptClock) item.adoptMarkWeek else "",
                            R.mipmap.ic_jx_big,
                            32f,
                            16f
                        ).setContent(item.postTitle)
                    } else {
                        binding.postVideoContent.append(
                            item.postChosen == "1",
                            if (isFromAdoptClock) item.adoptMarkWeek else "",
                            R.mipmap.ic_jx_big,
                            32f,
                            16f
                        ).setContent(item.postContent)
                    }

                }
                val imgList = item.postImage.split(",").map {
                    it.decodeImgUrl()
                }
                // The first URL is loaded as the cover and is also read for the w, h and duration
                // query parameters.
                val uri = Uri.parse(imgList[0])
                val w = uri.getQueryParameter("w") ?: "0"

                val h = uri.getQueryParameter("h") ?: "0"

                val t = uri.getQueryParameter("duration") ?: ""
                val frameLayoutParams = binding.postVideoRoot.layoutParams
                val imageLayoutParams = binding.postVideoCover.layoutParams
                // An audit status of "0" hides the play button, the view count and the duration.
                if (item.postAuditStatus == "0") {
                    binding.postVideoPlay.gone()
                    binding.postVideoCount.gone()
                    binding.postVideoTime.gone()
                } else {
                    binding.postVideoPlay.visible()
                    binding.postVideoCount.visible()
                    binding.postVideoCount.text = "${item.postPageViews.dealNum()}次播放"
                    binding.postVideoTime.visible()
                    // duration is read as seconds and multiplied by 1000 for formatMs, so "75"
                    // becomes 75000 ms. A missing duration leaves the text empty.
                    binding.postVideoTime.text =
                        if (t.isNotBlank()) TimeConvertUtil.formatMs(t.toLong() * 1000) else ""
                }

                // Uses the same 16:9 and 3:4 sizing as notes, applied to the video frame and its
                // cover.
                if (w != "0" && h != "0") {
                    if (w.changeInt() > h.changeInt()) {
                        val newHeight = (screenWidth - 24.dp2pxToInt) / 16 * 9
                        frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        frameLayoutParams.height = newHeight
                        binding.postVideoRoot.layoutParams = frameLayoutParams
                        imageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        imageLayoutParams.height = newHeight
                        binding.postVideoCover.layoutParams = imageLayoutParams
                    } else {
                        val newWidth = ((screenWidth - 24.dp2px) * 0.6).toInt()
                        val newHeight = newWidth / 3 * 4
                        frameLayoutParams.width = newWidth
                        frameLayoutParams.height = newHeight
                        binding.postVideoRoot.layoutParams = frameLayoutParams
                        imageLayoutParams.width = newWidth
                        imageLayoutParams.height = newHeight
                        binding.postVideoCover.layoutParams = imageLayoutParams
                    }
                } else {
                    val newHeight = (screenWidth - 24.dp2pxToInt) / 16 * 9
                    frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    frameLayoutParams.height = newHeight
                    binding.postVideoRoot.layoutParams = frameLayoutParams
                    imageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    imageLayoutParams.height = newHeight
                    binding.postVideoCover.layoutParams = imageLayoutParams
                }
                ImageLoader.load(context, imgList[0], binding.postVideoCover, true)

                binding.postVideoRoot.invoke {
                    // A frame tap hands the item, this binding and the adapter itself to
                    // convertVideoClick.
                    convertVideoClick(item, binding, this@CommonPostAdapter)(it)
                }

            }
            // System posts get head, foot and collections but no topic row. In adopt mode the
            // adopt week label goes in a separate top label instead of into the title span.
            5 -> {
                val binding = holder.getBinding(ItemPostSystemBinding::bind)

                initPostHead(binding.postHead, item, holder)
                initPostFoot(binding.postFoot, item)
                initPostEmbody(binding.postEmbody, item)
                if (isFromAdoptClock) {
                    binding.postSystemTopTv.visible()
                    binding.postSystemTopTv.text = item.adoptMarkWeek
                } else {
                    binding.postSystemTopTv.gone()
                }
                binding.postSystemName.text =
                    setJxSpan(
                        context,
                        item.postTitle,
                        item.postChosen,
                        R.mipmap.ic_jx_big,
                        32f,
                        16f
                    )

                val imgList = item.postImage.split(",").map {
                    it.decodeImgUrl()
                }
                // Only the first image is loaded, and there is no visibility change when postImage
                // is empty.
                ImageLoader.load(
                    context,
                    imgList[0],
                    binding.postSystemImg
                )
            }
            6 -> {
                val binding = holder.getBinding(ItemPostInsertBinding::bind)
                // The header reads 热门 ("popular") followed by the insert type's name from
                // PostInsertOp.
                binding.postInsertTypeName.text = "热门${PostInsertOp.nameOf(item.postInsertType)}"
                // Each bind makes a new PostInsertAdapter and reattaches it with a horizontal
                // layout. The item click listener is tied to that adapter before its list is
                // filled from postInsertList.
                val insertAdapter = PostInsertAdapter()
                binding.postInsertRv.linearLayoutHorizontal().bindAdapter(insertAdapter)
                    .addOnItemClickListener(convertInsertClick(item, insertAdapter))

                insertAdapter.setList(item.postInsertList)
                binding.postInsertTypeRoot.invoke {
                    convertInsertHeaderClick(item)(it)
                }
            }
            // In repost cards the head and foot describe the reposting post and the title shows
            // the repost chain. The nested layout shows the original (item.repost) under its
            // author's @nickname.
            7 -> {
                val binding = holder.getBinding(ItemPostRepostArticleBinding::bind)
                initPostHead(binding.commonPostHead, item, holder)
                initPostFoot(binding.commonPostFoot, item)
                initRepostTitle(binding.commonRepostTitleLayout, item)
                binding.repostArticleLayout.name.text = "@${repost.postUserNickname}"
                binding.repostArticleLayout.title.text = repost.postTitle
                val content =
                    HtmlUtil.replaceHtmlFlag(repost.postContent)
                if (content.length >= 50) {
                    binding.repostArticleLayout.content.text = content
                } else {
                    binding.repostArticleLayout.content.text = repost.postTitle
                }
                // As in type 0, the extracted images are written back into the original's
                // postImage.
                repost.postImage = HtmlUtil.findHtmlImg(repost.postContent, 3)
                val imgList =
                    repost.postImage.split(",").map {
                        it.decodeImgUrl()
                    }
                if (repost.postImage.isEmpty()) {
                    binding.repostArticleLayout.image.gone()
                } else {
                    binding.repostArticleLayout.image.visible()
                    ImageLoader.loadCorner(
                        context,
                        imgList[0],
                        binding.repostArticleLayout.image,
                        5.dp2pxToInt
                    )
                }
                // Tapping the nested card opens the original through convertRepostDetail.
                binding.repostArticleLayout.realRoot.invoke {
                    convertRepostDetail(repost)(it)
                }
            }
            8 -> {
                val binding = holder.getBinding(ItemPostRepostNoteBinding::bind)
                initPostHead(binding.commonPostHead, item, holder)
                initPostFoot(binding.commonPostFoot, item)
                initRepostTitle(binding.commonRepostTitleLayout, item)
                binding.repostNoteLayout.name.text = "@${repost.postUserNickname}"
                // The nested note shows the original's title, or its body when the title is blank,
                // without the chosen badge used for top-level posts.
                if (repost.postTitle.isNotBlank()) {
                    binding.repostNoteLayout.title.setContent(repost.postTitle)
                } else {
                    binding.repostNoteLayout.title.setContent(repost.postContent)
                }

                val imgList = repost.postImage.split(",").map {
                    it.decodeImgUrl()
                }
                if (repost.postImage.isNotEmpty()) {
                    binding.repostNoteLayout.soloLayout.visible()
                    val uri = Uri.parse(imgList[0])

                    val w = uri.getQueryParameter("w") ?: "0"

                    val h = uri.getQueryParameter("h") ?: "0"
                    val linearLayoutParams = binding.repostNoteLayout.soloLayout.layoutParams
                    val frameLayoutParams =
                        binding.repostNoteLayout.soloImg.layoutParams
                    if (w != "0" && h != "0") {
                        if (w.changeInt() > h.changeInt()) {
                            // Nested cards leave 48dp of horizontal margin instead of 24dp. On a
                            // 1080px screen at 3x that gives (1080-144)/16*9 = 58*9 = 522px.
                            val newHeight = (screenWidth - 48.dp2pxToInt) / 16 * 9
                            linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            linearLayoutParams.height = newHeight
                            binding.repostNoteLayout.soloLayout.layoutParams = linearLayoutParams
                            frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            frameLayoutParams.height = newHeight
                            binding.repostNoteLayout.soloImg.layoutParams = frameLayoutParams
                        } else {
                            // With the same numbers, (1080-144)*0.6 = 561.6 becomes 561, and the
                            // height is 561/3*4 = 187*4 = 748.
                            val newWidth = ((screenWidth - 48.dp2px) * 0.6).toInt()
                            val newHeight = newWidth / 3 * 4
                            linearLayoutParams.width = newWidth
                            linearLayoutParams.height = newHeight
                            binding.repostNoteLayout.soloLayout.layoutParams = linearLayoutParams
                            frameLayoutParams.width = newWidth
                            frameLayoutParams.height = newHeight
                            binding.repostNoteLayout.soloImg.layoutParams = frameLayoutParams
                        }
                    } else {
                        val newHeight = (screenWidth - 48.dp2pxToInt) / 16 * 9
                        linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        linearLayoutParams.height = newHeight
                        binding.repostNoteLayout.soloLayout.layoutParams = linearLayoutParams
                        frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        frameLayoutParams.height = newHeight
                        binding.repostNoteLayout.soloImg.layoutParams = frameLayoutParams
                    }

                    ImageLoader.load(
                        context,
                        imgList[0],
                        binding.repostNoteLayout.soloImg,
                        true
                    )

                    if (imgList[0].isGif()) {
                        binding.repostNoteLayout.soloGif.visible()
                    } else {
                        binding.repostNoteLayout.soloGif.gone()
                    }
                } else {
                    binding.repostNoteLayout.soloLayout.gone()
                }

                binding.repostNoteLayout.realRoot.invoke {
                    convertRepostNoteDetail(repost)(it)
                }

            }
            9 -> {
                val binding = holder.getBinding(ItemPostRepostTweetBinding::bind)
                initPostHead(binding.postHead, item, holder)
                initPostFoot(binding.postFoot, item)
                initRepostTitle(binding.repostTitle, item)

                binding.repostTweet.repostTweetName.text = "@${repost.postUserNickname}"
                if (repost.postTitle.isNotBlank()) {
                    binding.repostTweet.repostTweetRealTitle.setContent(repost.postTitle)
                } else {
                    binding.repostTweet.repostTweetRealTitle.setContent(repost.postContent)
                }
                var imgList = repost.postImage.split(",").map {
                    it.decodeImgUrl()
                }
                if (repost.postImage.isEmpty()) {
                    binding.repostTweet.repostTweetRealImgLayout.gone()
                } else {
                    // The same nine-image cap as top-level tweets; the preview handler gets the
                    // capped list.
                    if (imgList.size > 9) {
                        imgList = imgList.subList(0, 9)
                    }
                    binding.repostTweet.repostTweetRealImgLayout.visible()
                    binding.repostTweet.repostTweetRealImgLayout.bindData(imgList)
                    binding.repostTweet.repostTweetRealImgLayout.setOnImageClickListener(
                        convertRepostTweetPreview(imgList)
                    )
                }
                // A tap on the nested tweet card opens the original through
                // convertRepostTweetDetail, apart from the grid's own image handler.
                binding.repostTweet.repostTweetRealRoot.invoke {
                    convertRepostTweetDetail(repost)(it)
                }

            }
            10 -> {
                val binding = holder.getBinding(ItemPostRepostQaBinding::bind)

                initPostHead(binding.commonPostHead, item, holder)
                initPostFoot(binding.commonPostFoot, item)
                initRepostTitle(binding.commonRepostTitleLayout, item)
                // Q&A reposts show only the original's author nickname and question title.
                binding.repostQaLayout.repostQaName.text = "@${repost.postUserNickname}"
                binding.repostQaLayout.repostQaRealTitle.setContent(repost.postTitle)
                binding.repostQaLayout.repostQaRealRoot.invoke {
                    convertRepostQaDetail(repost)(it)
                }

            }
            11 -> {
                val binding = holder.getBinding(ItemPostRepostVideoBinding::bind)

                initPostHead(binding.postHead, item, holder)
                initPostFoot(binding.postFoot, item)
                initRepostTitle(binding.repostTitle, item)
                binding.repostVideo.repostVideoName.text = "@${repost.postUserNickname}"

                // Originals of the NOTE type use the title view with setContent. Other types write
                // plain text straight into the content view, with the title again winning over the
                // body.
                if (PublishOp.typeOf(repost.postType) == PublishOp.NOTE) {
                    binding.repostVideo.repostVideoRealTitle.visible()
                    binding.repostVideo.repostVideoRealContent.gone()
                    if (repost.postTitle.isNotBlank()) {
                        binding.repostVideo.repostVideoRealTitle.setContent(repost.postTitle)
                    } else {
                        binding.repostVideo.repostVideoRealTitle.setContent(repost.postContent)
                    }
                } else {
                    binding.repostVideo.repostVideoRealContent.visible()
                    binding.repostVideo.repostVideoRealTitle.gone()
                    if (repost.postTitle.isNotBlank()) {
                        binding.repostVideo.repostVideoRealContent.text = repost.postTitle
                    } else {
                        binding.repostVideo.repostVideoRealContent.text = repost.postContent
                    }

                }
                val imgList = repost.postImage.split(",").map {
                    it.decodeImgUrl()
                }
                val uri = Uri.parse(imgList[0])
                val w = uri.getQueryParameter("w") ?: "0"

                val h = uri.getQueryParameter("h") ?: "0"

                val t = uri.getQueryParameter("duration") ?: ""
                val frameLayoutParams = binding.repostVideo.repostVideoRoot.layoutParams
                val imageLayoutParams = binding.repostVideo.repostVideoRealCover.layoutParams
                // The original's audit status, not the reposting post's, controls the play, count
                // and duration overlay.
                if (repost.postAuditStatus == "0") {
                    binding.repostVideo.repostVideoRealPlay.gone()
                    binding.repostVideo.repostVideoRealCount.gone()
                    binding.repostVideo.repostVideoRealTime.gone()
                } else {
                    binding.repostVideo.repostVideoRealPlay.visible()
                    binding.repostVideo.repostVideoRealCount.visible()
                    binding.repostVideo.repostVideoRealCount.text = "${repost.postPageViews.dealNum()}次播放"
                    binding.repostVideo.repostVideoRealTime.visible()
                    binding.repostVideo.repostVideoRealTime.text =
                        if (t.isNotBlank()) TimeConvertUtil.formatMs(t.toLong() * 1000) else ""

                }

                if (w != "0" && h != "0") {
                    if (w.changeInt() > h.changeInt()) {
                        val newHeight = (screenWidth - 48.dp2pxToInt) / 16 * 9
                        frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        frameLayoutParams.height = newHeight
                        binding.repostVideo.repostVideoRoot.layoutParams = frameLayoutParams
                        imageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        imageLayoutParams.height = newHeight
                        binding.repostVideo.repostVideoRealCover.layoutParams = imageLayoutParams
                    } else {
                        val newWidth = ((screenWidth - 48.dp2px) * 0.6).toInt()
                        val newHeight = newWidth / 3 * 4
                        frameLayoutParams.width = newWidth
                        frameLayoutParams.height = newHeight
                        binding.repostVideo.repostVideoRoot.layoutParams = frameLayoutParams
                        imageLayoutParams.width = newWidth
                        imageLayoutParams.height = newHeight
                        binding.repostVideo.repostVideoRealCover.layoutParams = imageLayoutParams
                    }
                } else {
                    val newHeight = (screenWidth - 48.dp2pxToInt) / 16 * 9
                    frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    frameLayoutParams.height = newHeight
                    binding.repostVideo.repostVideoRoot.layoutParams = frameLayoutParams
                    imageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    imageLayoutParams.height = newHeight
                    binding.repostVideo.repostVideoRealCover.layoutParams = imageLayoutParams
                }
                ImageLoader.load(
                    context,
                    imgList[0],
                    binding.repostVideo.repostVideoRealCover
                )

                // The video frame and the surrounding card have separate handlers: the frame goes
                // to convertRepostVideoClick with the nested binding and this adapter, and the
                // card goes to convertRepostVideoDetail.
                binding.repostVideo.repostVideoRoot.invoke {
                    convertRepostVideoClick(repost, binding.repostVideo, this@CommonPostAdapter)(it)
                }
                binding.repostVideo.repostVideoRealRoot.invoke {
                    convertRepostVideoDetail(repost)(it)
                }

            }
            12 -> {
                val binding = holder.getBinding(ItemPostRepostDeleteBinding::bind)

                initPostHead(binding.commonPostHead, item, holder)
                initPostFoot(binding.commonPostFoot, item)
                initRepostTitle(binding.commonRepostTitleLayout, item)
                // The two checks run in order, so an original that is both deleted and in
                // violation shows the violation text. If neither matches, the title is not set
                // here.
                binding.repostDeleteLayout.run {
                    if (repost.isDeleted == 1) {
                        title.text = "该内容已删除"
                    }
                    if (repost.postStatus == 2) {
                        title.text = "该内容已违规"
                    }
                    realRoot.invoke {
                        convertRepostDeleteDetail(repost)(it)
                    }
                }


            }

        }

    }

    /**
     * Joins the current post and its repost chain into "[@nickname](userId)：content//" segments,
     * without the trailing separator.
     */
    private fun buildRepostText(postInfo: PostDetailBean): String {
        val sb = StringBuilder()

        var users: MutableList<RepostUserBean> = arrayListOf()

        // The current post always comes first. It contributes its title, not its body, as content,
        // and gets no @mention.
        val curUser =
            RepostUserBean(
                postInfo.postTitle,
                postInfo.postUserId,
                postInfo.postUserNickname,
                postInfo.postUserAvatar
            )

        if (postInfo.repost.repostUserRecords.isNotEmpty()) {
            // toMutableList copies the records, so inserting the current user at index 0 leaves
            // repost.repostUserRecords unchanged.
            users = postInfo.repost.repostUserRecords.toMutableList()
            users.add(0, curUser)
        } else {
            users.add(0, curUser)
        }

        users.forEachIndexed { index, item ->

            if (index == 0) {
                sb.append(item.content)
                sb.append("//")
            } else {
                // Every later entry becomes [@nickname](userId)：content, a link segment for the
                // title view to handle.
                sb.append("[@${item.userNickname}](${item.userId})：")
                sb.append(item.content)
                sb.append("//")
            }

        }
        // Example: title A plus one record (B, id 7, text b) builds A//[@B](7)：b//, and the range
        // 0..length-3 keeps A//[@B](7)：b.
        return sb.toString().sliceStr(0..sb.toString().length - 3)
    }

    internal fun postShare(item: PostDetailBean, isFromSystem: Boolean = false) {
        val type =
            PublishOp.typeOf(item.postType)
        // Picks the in-app path for the share target. This when has no else, so it compiles only
        // because these four entries cover every PublishOp value.
        val h5Url = when (type) {
            PublishOp.ARTICLE -> H5ToAppPathOp.ART_DETAIL
            PublishOp.NOTE -> H5ToAppPathOp.NOTE_DETAIL
            PublishOp.QUESTION -> H5ToAppPathOp.QA_DETAIL
            PublishOp.TWEET -> H5ToAppPathOp.TWEET_DETAIL
        }
        // Articles take their share image from the HTML body and other types from postImage. The
        // check compares the raw postType with ARTICLE.publishType rather than using the mapped
        // type.
        val img = if (item.postType == PublishOp.ARTICLE.publishType) {
            dealShareImg(HtmlUtil.findHtmlImg(item.postContent))
        } else {
            dealShareImg(item.postImage)
        }

        // The adapter's context must be a FragmentActivity, or the cast throws ClassCastException.
        // The loading popup is shown and dismissed only through the two lambdas passed here.
        ShareDialogUtil.postShare(
            context as FragmentActivity,
            item.postWebUrl,
            item.postTitle,
            HtmlUtil.replaceHtmlFlag(item.postContent),
            img,
            h5Url,
            item.postId,
            item,
            isFromSystem,
            showLoadingBlock = { showLoadingPopup() },
            dismissLoadingBlock = { dismissLoading() })

    }

    internal fun praiseOperate(praiseType: Int, item: PostDetailBean) {
        // The caller returns at once. The request runs on a new plain Thread, which runBlocking
        // holds until the response arrives.
        Thread { runPraiseOperate(item, praiseType) }.start()
    }

    private fun runPraiseOperate(bean: PostDetailBean, type: Int) {

        runBlocking {
            try {
                // getLikeChangeMap builds the request body from the post id, the post type and the
                // requested praise type.
                RxHttp.postJson("v1/upvote/add")
                    .addAll(getLikeChangeMap(bean.postId, bean.postType, type))
                    .toResponse<Any>().await()
                // The refreshPostLike event, carrying the post id and praise type, is posted only
                // after the request succeeds. A failure in the request or in the post is only
                // printed, so the UI gets no error signal.
                try {
                    LiveEventBus.get<LikeRefreshEntity>("refreshPostLike")
                        .post(LikeRefreshEntity(bean.postId, type))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    internal fun delOperate(item: PostDetailBean) {
        // Uses the same thread-plus-runBlocking pattern as liking; the actual work is in
        // delOperateCoroutine on this adapter.
        Thread { runDelOperate(item, this) }.start()
    }

    private fun runDelOperate(item: PostDetailBean, adapter: CommonPostAdapter) {
        runBlocking {
            adapter.delOperateCoroutine(item)
        }
    }

    internal fun showLoadingPopup(): BasePopupView {
        return loadingDialog.show()
    }

    internal fun dismissLoading() {
        loadingDialog.smartDismiss()
    }

    /**
     * position is the adapter position; with hasHead the data index is one lower, so position 3
     * reads data[2]. A positive value adds one like. Anything else removes one, but the count
     * never goes below 0: a count of 0 stays 0.
     */
    fun updateLikeStatus(position: Int, cancel: Int) {
        val itemPosition = if (hasHead) position - 1 else position
        data[itemPosition].upvoteAttitude = cancel
        if (data[itemPosition].upvoteAttitude > 0) {
            data[itemPosition].postLikeCount++
        } else {
            if (data[itemPosition].postLikeCount < 1) {
                data[itemPosition].postLikeCount = 0
            } else {
                data[itemPosition].postLikeCount--
            }
        }
        // Notifies with the original adapter position, not the shifted index, so the right row
        // rebinds its like icon and count.
        notifyItemChanged(position)
    }

}
