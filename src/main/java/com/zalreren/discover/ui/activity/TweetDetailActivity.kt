/*
 * Renders the detail screen for one tweet-type post and keeps its counters and controls in step
 * with user actions. initData asks the view model for the detail, and the postDetailResult
 * observer either stops at a status branch or fills the header, body, repost block, reward row and
 * bottom bar. Each tap calls a view-model method, and its result observer adjusts local counters
 * and views rather than reloading. LiveEventBus events keep the bottom counters, the tab titles
 * and the pager fragments aligned, whether they come from this screen or from elsewhere. The first
 * praiseList emission builds the three-page pager; handlers that index fragments or use
 * praiseTabAdapter depend on that having happened.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.common.vm.requestCompare
import com.zalreren.common.vm.rewardPost
import com.zalreren.common.vm.getMinePoints
import com.zalreren.common.vm.deletePost
import com.zalreren.common.vm.publishComment
import com.zalreren.common.vm.favoritePost
import com.zalreren.common.vm.praisePost
import com.zalreren.common.vm.changeFollow
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.updateRewardStatus
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.util.PreviewUtil
import kotlinx.coroutines.launch
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.databinding.LayoutRepostArticleBinding
import com.zalreren.common.databinding.LayoutRepostDeleteBinding
import com.zalreren.common.databinding.LayoutRepostNoteBinding
import com.zalreren.common.databinding.LayoutRepostQaBinding
import com.zalreren.common.databinding.LayoutRepostTitleBinding
import com.zalreren.common.databinding.LayoutRepostTweetBinding
import com.zalreren.common.databinding.LayoutRepostVideoBinding
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.ArticlePraiseBean
import com.zalreren.common.entity.ArticleTagEntity
import com.zalreren.common.entity.CommentRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.fragment.MoreCommentFragment
import com.zalreren.common.ui.fragment.TranspondFragment
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityTweetDetailBinding
import com.zalreren.discover.ui.adapter.ArticleTagAdapter
import com.zalreren.discover.ui.fragment.PostPraiseFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.PraiseTabEntity
import com.zalreren.pethelper.entity.RepostUserBean
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.OperateStatusOp
import com.zalreren.pethelper.op.PersonType
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.op.ShareDefaultImgOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DealSinaContentUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealPosterSource
import com.zalreren.pethelper.util.ext.dealRewardText
import com.zalreren.pethelper.util.ext.dealShareImg
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.onPageSelected
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.shapeBadgeSolid
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.goodview.GoodView
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.keyboard.currentScope
import com.zalreren.pethelper.view.popWindow.OperateRewardDialog
import com.zalreren.pethelper.view.popWindow.ShareOperate
import com.zalreren.pethelper.view.popWindow.SharePostDetailDialog
import com.zalreren.pethelper.view.popWindow.entity.RewardEntity
import com.zalreren.pethelper.view.tab.adapter.ClipPraiseAdapter
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter
import com.zalreren.pethelper.view.viewPager.ViewPager2Helper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnCompleteListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Opened through ARouter at this path. Callers pass the post id as the "postId" string extra, and
 * the post type here is always TWEET.
 */
@Route(path = "/discover/tweetDetail")
class TweetDetailActivity : BaseActivity<ActivityTweetDetailBinding, ArticleDetailModel>() {

    /**
     * True while the compact title bar is faded in. updateToolbarAlpha checks it so the fade
     * starts once per threshold crossing, not on every offset callback.
     */
    private var toolbarShown = false

    /**
     * Reaction the current user has on the post, read from upvoteAttitude on each load and
     * replaced by the refreshPostLike handler. The praise button treats 0 as no reaction, and
     * values 1..5 pick a PraiseOp icon.
     */
    private var upvoteStatus = 0

    private var likeStatus = 0

    /**
     * 收藏状态
     */
    private var collected = false

    /**
     * Floating "+1" animators for favorite and like. They are created anew on every successful
     * detail load, so the observers that use them need a detail to have arrived first.
     */
    private lateinit var collectGoodView: GoodView
    private lateinit var praiseGoodView: GoodView

    /**
     * Set only after the early-return status branches in the postDetailResult observer are passed,
     * and null before that. Several handlers use it with !!, relying on their views being
     * reachable only after it is set.
     */
    internal var postDetail: PostDetailBean? = null

    /**
     * Seeded from the detail in setRewardStatus and then incremented locally on each rewardSent.
     */
    private var rewardCount = 0L

    /**
     * Amount chosen in the reward dialog. It is held between getMinePoints and rewardPost, and
     * reset to 0 when points loading fails or the reward is sent.
     */
    private var rewardCost = 0

    /**
     * These counters copy the loaded detail and are then adjusted locally (comment add or delete,
     * like toggles, favorite). That lets the bottom bar and the three tab titles be redrawn
     * without a reload.
     */
    private var commentCount = 0L
    private var repostCount = 0L
    private var likeCount = 0L
    private var favoriteCount = 0L

    /**
     * Holds the two first-use overlays; it is built only while the guide flag in SPHelper is
     * unset.
     */
    private var guideQueue: FancyShowCaseQueue? = null

    /**
     * Null until initVp runs. Its non-null value is what stops the praiseList observer from
     * building the pager a second time.
     */
    private var praiseTabAdapter: ClipPraiseAdapter? = null

    /**
     * Falls back to an empty string when the extra is missing, and every request still goes out
     * with that value.
     */
    private val postId: String by lazy { intent.getStringExtra("postId") ?: "" }

    /**
     * Used for every request and matched against incoming comment refresh events.
     */
    private val postType = PublishOp.TWEET.publishType

    private val topicAdapter by lazy { ArticleTagAdapter() }

    /**
     * Text of the comment being sent. It is kept after publishComment so the sentCommentId
     * observer can put it into the refresh event. It is cleared once the insert is done or sending
     * fails.
     */
    private var pendingComment = ""

    /**
     * Loaded from postReward and passed to the share dialog. It is flipped locally after each
     * successful updateRewardStatus, and it decides whether rewardLl is visible.
     */
    private var rewardStatus = OperateStatusOp.CLOSE

    /**
     * Cleared and refilled with topic and adopt-card entries on each detail load, then extended by
     * the tagCategories observer.
     */
    private var tags = arrayListOf<ArticleTagEntity>()

    /**
     * Pages in a fixed order: index 0 is MoreCommentFragment, 1 is TranspondFragment and 2 is
     * PostPraiseFragment. The sort button and the LiveEventBus handlers read fragments[0] and
     * fragments[2], so initVp must keep this order.
     */
    private val fragments = mutableListOf<Fragment>()

    private val keyboardX by lazy { KeyboardX() }

    /**
     * Callbacks for the dialog opened from shareLl. That dialog is only shown when postDetail is
     * non-null, and the !! uses in these methods depend on that.
     */
    private var shareOperate = object : ShareOperate() {
        // Sends the opposite of the status the dialog was given; for example, OPEN sends CLOSE.
        // The local rewardStatus is flipped only when rewardStatusChanged fires.
        override fun closeOrOpen(status: Int) {
            showLoadingDialog()
            lifecycleScope.launch { mViewModel.updateRewardStatus(
                postId,
                MessageTypeOp.typeOf(postType),
                if (OperateStatusOp.typeOf(status) == OperateStatusOp.OPEN) OperateStatusOp.CLOSE else OperateStatusOp.OPEN
            ) }
        }

        override fun createPoster() {
            // The poster and the social-share methods each stop with a toast when postAuditStatus
            // is "2". The owner can reach this dialog in that state, because the detail observer
            // keeps rendering for the owner.
            if (postDetail!!.postAuditStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            ARouter.getInstance().build("/common/sharePoster")
                .withSerializable("articleDetail", postDetail)
                .navigation()
        }

        // Asks for confirmation first. On success the postDeleted observer shows a toast, posts
        // refreshCurrentPage and finishes the screen.
        override fun del() {
            DialogUtil.showMessageDialog(
                this@TweetDetailActivity,
                "是否删除当前" + PublishOp.typeOf(postType).publishName,
                "删除",
                owner = this@TweetDetailActivity,
                posBlock = { mViewModel.deletePost(postId, postType) },
                negBlock = {}
            )
        }

        // Requests an editable copy of the post. The editPostDetail observer then closes the
        // loader and opens the tweet publish screen with that copy.
        override fun edit() {
            showLoadingDialog()
            mViewModel.getEditDetail(postId, postType)
        }

        override fun noInteresting() {
            toast(getString(R.string.no_interesting))
        }

        override fun report() {
            ARouter.getInstance().build("/common/report")
                .withString("reportTargetId", postId)
                .withString("reportTargetType", ReportTypeOp.typeOf(postType).typeId)
                .navigation()
        }

        // Opens the repost composer with the whole detail bean serialized as "postEntity".
        override fun repost() {
            ARouter.getInstance().build("/publish/repost")
                .withSerializable("postEntity", postDetail!!)
                .navigation()
        }

        // Shares the web URL together with the title, the raw content and the image returned by
        // dealShareImg for postImage.
        override fun shareFriendCircle() {
            if (postDetail!!.postAuditStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            ShareUtil.shareUrl(
                this@TweetDetailActivity,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                postDetail!!.postContent,
                dealShareImg(postDetail!!.postImage),
                showLoadingBlock = { dismissLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        override fun shareLink() {
            // Copies only when there is a URL. A blank URL does nothing and shows no toast.
            if (!postDetail!!.postWebUrl.isNullOrBlank()) {
                ClipboardUtil.copyText(this@TweetDetailActivity, postDetail!!.postWebUrl)
                toast(getString(R.string.line_copy_suc))
            }
        }

        override fun shareQQ() {
            if (postDetail!!.postAuditStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            ShareUtil.shareUrl(
                this@TweetDetailActivity,
                SHARE_MEDIA.QQ,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                postDetail!!.postContent,
                dealShareImg(postDetail!!.postImage),
                showLoadingBlock = { dismissLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        override fun shareQzone() {
            if (postDetail!!.postAuditStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            ShareUtil.shareUrl(
                this@TweetDetailActivity,
                SHARE_MEDIA.QZONE,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                postDetail!!.postContent,
                dealShareImg(postDetail!!.postImage),
                showLoadingBlock = { dismissLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        // Unlike the link shares, this one goes through shareMini. The content has its HTML
        // stripped, and the TWEET_DETAIL path is passed together with postId and the POST
        // default-image type.
        override fun shareWX() {
            if (postDetail!!.postAuditStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            ShareUtil.shareMini(
                this@TweetDetailActivity,
                SHARE_MEDIA.WEIXIN,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                HtmlUtil.replaceHtmlFlag(postDetail!!.postContent),
                dealShareImg(postDetail!!.postImage),
                H5ToAppPathOp.TWEET_DETAIL,
                postId,
                shareType = ShareDefaultImgOp.POST.type,
                showLoadingBlock = { dismissLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        // Shares an image plus text built by DealSinaContentUtil.shareDynamic from the web URL,
        // not a link card.
        override fun shareWb() {
            if (postDetail!!.postAuditStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            ShareUtil.shareImage(
                this@TweetDetailActivity,
                SHARE_MEDIA.SINA,
                dealShareImg(postDetail!!.postImage),
                DealSinaContentUtil.shareDynamic(postDetail!!.postWebUrl),
                showLoadingBlock = { dismissLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }
    }

    /**
     * The status bar is configured here, with fitsSystemWindows and dark text; useImmersionBar
     * returns false for this screen.
     */
    override fun initView() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()

        // Registers the comment, like and reload event observers, all bound to this activity's
        // lifecycle.
        observeLiveEvents()

        initLoadSir(binding.csl)

        // AppBarLayout reports an offset of 0 when fully expanded, growing negative as it
        // collapses. updateToolbarAlpha turns that offset into showing or hiding the compact title
        // bar.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            updateToolbarAlpha(i)
        })

        binding.dyTopicRv.linearLayoutHorizontal().bindAdapter(topicAdapter)
            .addOnItemClickListener { _, _, i ->
                val tag = topicAdapter.data[i]
                // isTopic opens the topic page and isPushCard opens the adopt clock page; the rest
                // open the tag page. Topic ids and tag ids are both stored in topicAndTopicId.
                when {
                    tag.isTopic -> ARouter.getInstance().build("/discover/topicDetail")
                        .withString("topicId", tag.topicAndTopicId)
                        .navigation()
                    tag.isPushCard -> ARouter.getInstance().build("/serve/adoptClock")
                        .withInt("adoptClockFrom", 0)
                        .navigation()
                    else -> ARouter.getInstance().build("/common/tagDetail")
                        .withString("tagId", tag.topicAndTopicId)
                        .navigation()
                }
            }

        setListenerToRootView()
    }

    /**
     * Retrying from the error page sends the same detail request as initData.
     */
    override fun loadErrorClick() {
        mViewModel.getDetailByPostId(postId, postType)
    }

    override fun initData() {
        mViewModel.getDetailByPostId(postId, postType)
    }

    /**
     * Back first closes an open emoji panel, and only a later back press finishes the screen.
     */
    override fun onBackPressed() {
        if (binding.panelRoot.isOpen()) closeEmojiPanel() else finish()
    }

    override fun onClick() {
        binding.run {
            backIv.invoke {
                closeEmojiPanel()
                finish()
            }

            dyTitleBar.detailBackIv.invoke {
                closeEmojiPanel()
                finish()
            }

            // Edit and delete entries appear only for the post's owner, and the repost flag is
            // true when isRepost is "2".
            shareLl.invoke {
                postDetail?.let { post ->
                    SharePostDetailDialog.newInstance()
                        .showEditDel(SPHelper.isSelf(post.postUserId))
                        .setIShareOperate(shareOperate)
                        .setCurrentRewordStatus(rewardStatus.statusId)
                        .repost(post.isRepost == "2")
                        .show(supportFragmentManager, "SharePostDetailDialogTag")
                }
            }

            // The title-bar and secondary share buttons reuse shareLl's handler through
            // performClick.
            dyTitleBar.detailShareLl.invoke {
                shareLl.performClick()
            }

            shareLlSecond.invoke {
                shareLl.performClick()
            }

            // Requires login. The changeSuccess observer then flips both follow buttons locally.
            attentionAtt.invoke {
                loginOperate { mViewModel.changeFollow(getFollowChangeMap(postDetail!!.postUserId)) }
            }

            dyTitleBar.detailAttention.invoke {
                attentionAtt.performClick()
            }

            // Opens the full comment list screen with this post's id and type.
            recommendLl.invoke {
                ARouterUtil.startParamsActivity(
                    "/discover/moreComment",
                    bundleOf(
                        "postId" to postId,
                        "postType" to postType
                    )
                )
            }

            praiseLl.invoke {
                loginOperate {
                    // The requested status toggles between 1 and 0 based on upvoteStatus.
                    // likeStatus keeps that requested value so postLiked can broadcast it on
                    // "refreshPostLike".
                    likeStatus = if (upvoteStatus == 0) 1 else 0
                    mViewModel.praisePost(postId, postType, likeStatus)
                }
            }

            collectLl.invoke {
                loginOperate { mViewModel.favoritePost(postId, postType) }
            }

            // Blank text is ignored. Otherwise the panel closes, the field is cleared, and the
            // text stays in pendingComment until the sentCommentId or commentSendError observer
            // runs.
            detailRecommendBtn.invoke {
                loginOperate {
                    pendingComment = recommendEt.text.toString()
                    if (pendingComment.isNotBlank()) {
                        closeEmojiPanel()
                        recommendEt.setText("")
                        mViewModel.publishComment(postId, postType, pendingComment)
                    }
                }
            }

            dyCiv.invoke {
                ARouterUtil.goToPerson(postDetail!!.postUserId, postDetail!!.postUserNickname)
            }

            dyTitleBar.detailHeadCiv.invoke {
                dyCiv.performClick()
            }

            // Only acts when page 0 is the comment fragment. outClick changes that fragment's sort
            // and returns the label shown here.
            dyCommentSortLl.invoke {
                val fragment = fragments[0]
                if (fragment is MoreCommentFragment) {
                    dyCommentSortTv.text = fragment.outClick()
                }
            }
        }
    }

    override fun startObserve() {
        super.startObserve()

        // The branches are checked in order and the first match wins: postStatus 2, then isDeleted
        // 1, then postAuditStatus "0", then "2". Each hides the bottom bar and all share buttons
        // and returns before postDetail is set. The one exception is audit status "2" on the
        // owner's own post, which shows the audit-fail strip and falls through to normal
        // rendering.
        mViewModel.postDetailResult.observe(this) { postEntity ->
            when {
                postEntity.postStatus == 2 -> {
                    showViolation()
                    binding.bottomLayout.gone()
                    binding.shareLl.gone()
                    binding.dyTitleBar.detailShareLl.gone()
                    binding.shareLlSecond.gone()
                    return@observe
                }
                postEntity.isDeleted == 1 -> {
                    showDel(EmptyHintOp.POST_DETAIL_DELTE.hintStr)
                    binding.bottomLayout.gone()
                    binding.shareLl.gone()
                    binding.dyTitleBar.detailShareLl.gone()
                    binding.shareLlSecond.gone()
                    return@observe
                }
                postEntity.postAuditStatus == "0" -> {
                    showVideoAuditing()
                    binding.bottomLayout.gone()
                    binding.shareLl.gone()
                    binding.dyTitleBar.detailShareLl.gone()
                    binding.shareLlSecond.gone()
                    return@observe
                }
                postEntity.postAuditStatus == "2" -> {
                    if (SPHelper.isSelf(postEntity.postUserId)) {
                        binding.dyVideoAuditFailLl.visible()
                    } else {
                        showVideoAuditFail()
                        binding.bottomLayout.gone()
                        binding.shareLl.gone()
                        binding.dyTitleBar.detailShareLl.gone()
                        binding.shareLlSecond.gone()
                        return@observe
                    }
                }
            }

            // From here on, the share, follow and avatar handlers may dereference postDetail.
            postDetail = postEntity
            binding.dyContentTv.append(
                postEntity.postChosen == "1",
                "",
                R.mipmap.ic_jx_big,
                40f,
                20f
            ).setContent(postEntity.postTitle)
            // postContentType 0 renders the image grid. Any other value goes to setVideoLayout,
            // which reads the first postImage entry as the video URI.
            if (postEntity.postContentType == 0) {
                setDyImgLayout(postEntity)
            } else {
                setVideoLayout(postEntity)
            }

            binding.localTv.text = postEntity.postPoi
            binding.localIv.setGone(postEntity.postPoi.isNullOrBlank())
            binding.scanTv.text = postEntity.postPageViews.dealNum()
            dealRepostUI(postEntity)
            setRewardStatus(postEntity)
            setPersonFlag(postEntity)
            setInclude(postEntity)
            // The comment input is enabled only when postStatus is 1.
            binding.recommendEt.isEnabled = postEntity.postStatus == 1
            binding.bottomLayout.visible()
            commentCount = postEntity.postCommentCount
            repostCount = postEntity.repostCount
            likeCount = postEntity.postLikeCount
            favoriteCount = postEntity.postFavoriteCount
            upvoteStatus = postEntity.upvoteAttitude
            // collected is true when isFavorite is 0. In that state the ic_un_collect icon shows,
            // and the favoriteSuccess observer counts the next success as +1.
            collected = postEntity.isFavorite == 0
            binding.recommendTv.text = commentCount.dealNum()
            binding.praiseTv.text = likeCount.dealNum()
            binding.collectTv.text = favoriteCount.dealNum()
            binding.shareTv.text = repostCount.dealNum()
            // The animators are recreated on every load, including reloads triggered by
            // refreshDetail.
            collectGoodView = GoodView(this)
            praiseGoodView = GoodView(this)
            binding.praiseIv.setImageResource(PraiseOp.typeOf(upvoteStatus).smallRes)
            binding.collectIv.setImageResource(
                if (collected) R.mipmap.ic_un_collect else R.mipmap.ic_collect
            )

            // Tag order is topic first (when topicTitle is set), then the adopt card
            // (isAdoptMarkPost 1), then any tags that tagCategories appends.
            tags.clear()
            if (!postEntity.topicTitle.isNullOrBlank()) {
                tags.add(ArticleTagEntity(true, false, postEntity.topicTitle, postEntity.postTopicId))
            }

            if (postEntity.isAdoptMarkPost == 1) {
                tags.add(ArticleTagEntity(false, true, "", ""))
            }
            // These follow-up requests start after postDetail is set; the tagCategories observer
            // dereferences postDetail with !!.
            mViewModel.requestCompare(postType)
            mViewModel.getUpvoteCount(postId, postType)
            topicAdapter.setList(tags)
            showApiSuccess()
            // Called after showApiSuccess, once the share icon and bottom bar that the guides
            // focus on have been rendered.
            showGuideOnce()
        }

        // A no-network message gets its own page; every other error shows the generic error page,
        // whose retry calls loadErrorClick.
        mViewModel.postDetailError.observe(this) { errorMsg ->
            if (isNoNetwork(errorMsg)) showNoNetwork() else showApiError()
        }

        // Flips both follow buttons from their current selected state rather than from a server
        // value. They stay matched because setPersonFlag gave them the same starting state.
        mViewModel.changeSuccess.observe(this) {
            binding.attentionAtt.isSelected = binding.attentionAtt.isSelected.not()
            binding.attentionAtt.text = if (binding.attentionAtt.isSelected) "已关注" else "关注"

            binding.dyTitleBar.detailAttention.isSelected = binding.dyTitleBar.detailAttention.isSelected.not()
            binding.dyTitleBar.detailAttention.text = if (!binding.dyTitleBar.detailAttention.isSelected) "关注" else "已关注"
        }

        mViewModel.userError.observe(this) { errorMsg ->
            toast(errorMsg)
        }

        // Adds a tag for each category tag whose tagId occurs as a substring of postTagId. When
        // postTagId is blank, the list is set again unchanged.
        mViewModel.tagCategories.observe(this) { categorys ->
            if (postDetail!!.postTagId.isNotBlank()) {
                categorys.forEach { category ->
                    category.tags
                        .filter { postDetail!!.postTagId.contains(it.tagId) }
                        .forEach { tag ->
                            tags.add(ArticleTagEntity(false, false, tag.tagName, tag.tagId))
                        }
                }
            }

            topicAdapter.setList(tags)
        }

        // Rebroadcasts the requested status. This activity's own refreshPostLike observer then
        // updates the icon, the counter and the tabs, as do any other observers of that event.
        mViewModel.postLiked.observe(this) {
            LiveEventBus.get<Any>("refreshPostLike").post(LikeRefreshEntity(postId, likeStatus))
        }

        // Example: collected true and favoriteCount 10 give 11, the "+1" animation and the
        // ic_collect icon, and collected becomes false. The next success goes the other way, back
        // to 10.
        mViewModel.favoriteSuccess.observe(this) {
            if (collected) {
                favoriteCount += 1
                collectGoodView.setText("+1")
                    .setTextColor(ContextCompat.getColor(this, R.color.accent_orange))
                    .show(binding.collectIv)

                binding.collectIv.setImageResource(R.mipmap.ic_collect)
            } else {
                favoriteCount -= 1
                collectGoodView.reset()

                binding.collectIv.setImageResource(R.mipmap.ic_un_collect)
            }
            collected = !collected
            binding.collectTv.text = favoriteCount.dealNum()
        }

        // The comment is not inserted here. The event reaches observeLiveEvents, which inserts it
        // into the comment page, bumps commentCount and clears pendingComment. The owner id falls
        // back to "0" when postDetail is null.
        mViewModel.sentCommentId.observe(this) { commentId ->
            LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).post(
                CommentRefreshEntity(false, commentId, pendingComment, postId, postType, postDetail?.postUserId ?: "0")
            )
            toast("发表成功")
        }

        mViewModel.commentSendError.observe(this) {
            pendingComment = ""
            toast("发表失败")
        }

        // Tells other pages to refresh via refreshCurrentPage, then closes this screen.
        mViewModel.postDeleted.observe(this) {
            toast("删除成功")
            LiveEventBus.get<Any>("refreshCurrentPage").post("删除成功")
            finish()
        }

        // An empty amount list shows nothing. On confirm, the chosen amount is stored and the
        // user's points are fetched before anything is spent.
        mViewModel.rewardAmounts.observe(this) { rewards ->
            if (rewards.isNotEmpty()) {
                OperateRewardDialog.newInstance()
                    .setRewards(rewards.map { RewardEntity(it) })
                    .setConfirm { amount ->
                        rewardCost = amount
                        showLoadingDialog()
                        mViewModel.getMinePoints()
                    }
                    .show(supportFragmentManager, OperateRewardDialog.OperateRewardDialogTAG)
            }
        }

        mViewModel.rewardAmountsError.observe(this) { errorMsg ->
            toast(errorMsg)
        }

        // The check is strict less-than. For example, 50 points against a rewardCost of 100 gives
        // the shortage toast and no request. With 100 points a confirm dialog opens, and its
        // confirm sends rewardPost.
        mViewModel.minePoints.observe(this) { points ->
            dismissLoadingDialog()
            if (points < rewardCost) {
                toast("甜豆不足")
            } else {
                DialogUtil.showRewardDialog(this, rewardCost) {
                    showLoadingDialog()
                    mViewModel.rewardPost(postId, postType, rewardCost)
                }
            }
        }

        mViewModel.minePointsError.observe(this) {
            dismissLoadingDialog()
            rewardCost = 0
        }

        // Counts up locally instead of reloading; rewardDesTv becomes visible from the first
        // reward.
        mViewModel.rewardSent.observe(this) {
            rewardCost = 0
            dismissLoadingDialog()
            rewardCount += 1
            binding.rewardDesTv.setVisible(rewardCount > 0)
            binding.rewardDesTv.text = dealRewardText(rewardCount)
            toast("赞赏成功")
        }

        // Shared error channel that also ends any loading dialog. Code "1002" opens the freeze
        // dialog, and any other code shows its message.
        mViewModel.errorInfo.observe(this) { errorEntity ->
            dismissLoadingDialog()
            if (errorEntity.errCode == "1002") {
                DialogUtil.showFreezeDialog(this)
            } else {
                toast(errorEntity.errMsg)
            }
        }

        // Flips the local status instead of reading it back, matching the opposite value that
        // closeOrOpen sent.
        mViewModel.rewardStatusChanged.observe(this) {
            dismissLoadingDialog()
            rewardStatus = if (rewardStatus == OperateStatusOp.OPEN) {
                OperateStatusOp.CLOSE
            } else {
                OperateStatusOp.OPEN
            }
            binding.rewardLl.setVisible(rewardStatus == OperateStatusOp.OPEN)
        }

        mViewModel.rewardStatusError.observe(this) { errorMsg ->
            dismissLoadingDialog()
            toast(errorMsg)
        }

        mViewModel.editPostDetail.observe(this) { postEntity ->
            dismissLoadingDialog()
            ARouter.getInstance().build("/publish/tweet")
                .withSerializable("postEntity", postEntity)
                .navigation()
        }

        mViewModel.editPostDetailError.observe(this) { errorMsg ->
            dismissLoadingDialog()
            toast(errorMsg)
        }

        // Only the first emission builds the pager; later ones are ignored, so PostPraiseFragment
        // keeps the list it was created with.
        mViewModel.praiseList.observe(this) {
            if (praiseTabAdapter != null) {
                return@observe
            }
            initVp(binding, it)
        }
    }

    override fun providerVMClass() = ArticleDetailModel::class.java

    override fun useImmersionBar() = false

    /**
     * Observes three event streams, refreshCommentList, refreshPostLike and refreshDetail, for as
     * long as this activity is alive.
     */
    private fun observeLiveEvents() {
        binding.apply {
            LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java)
                .observe(this@TweetDetailActivity) { entity ->
                    if (postId == entity.postId && postType == entity.postType) {
                        val fragment = fragments[0]
                        if (fragment is MoreCommentFragment) {
                            // del true removes the comment by id and decrements the count.
                            // Otherwise a new bean is built from the stored user profile and
                            // inserted into the comment page. Either way the tab titles and
                            // recommendTv are redrawn from the counters.
                            if (entity.del) {
                                commentCount -= 1
                                fragment.delData(entity.commentId)
                                praiseTabAdapter!!.refreshTitles(
                                    mutableListOf(
                                        PraiseTabEntity("评论", "（${commentCount.dealNum()}）"),
                                        PraiseTabEntity("转发", "（${repostCount.dealNum()}）"),
                                        PraiseTabEntity("点赞", "（${likeCount.dealNum()}）")
                                    )
                                )
                                recommendTv.text = commentCount.dealNum()
                            } else {
                                // The author flag is "1" when the stored user id equals the
                                // event's postUserId, and "0" otherwise.
                                fragment.insertData(
                                    ArticleCommentBean(
                                        entity.comment,
                                        entity.commentId,
                                        entity.postId,
                                        "",
                                        entity.postType,
                                        SPHelper.getUserAvatar(),
                                        SPHelper.getUserId(),
                                        SPHelper.getUserNickname(),
                                        SPHelper.getUserGrowth(),
                                        if (SPHelper.getUserId() == entity.postUserId) "1" else "0",
                                        entity.postUserId
                                    )
                                )
                                // Cleared only now, after insertion, because the sentCommentId
                                // observer read it to build this event.
                                pendingComment = ""
                                commentCount += 1
                                praiseTabAdapter!!.refreshTitles(
                                    mutableListOf(
                                        PraiseTabEntity("评论", "（${commentCount.dealNum()}）"),
                                        PraiseTabEntity("转发", "（${repostCount.dealNum()}）"),
                                        PraiseTabEntity("点赞", "（${likeCount.dealNum()}）")
                                    )
                                )
                                recommendTv.text = commentCount.dealNum()
                            }
                        }
                    }
                }

            LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
                .observe(this@TweetDetailActivity) { entity ->
                    if (entity != null && entity.targetId == postId) {
                        // Statuses 1..5 count as a like with that reaction type; any other value,
                        // such as the 0 sent by the praise toggle, counts as removal. Example:
                        // likeCount 8 and status 3 give the PraiseOp 3 icon, 9 likes and
                        // upvoteStatus 3. A later status 0 gives 8 and the un-praise icon.
                        if (entity.likeStatus in 1..5) {
                            praiseGoodView.setText("+1")
                                .setTextColor(ContextCompat.getColor(this@TweetDetailActivity, R.color.accent_orange))
                                .show(praiseIv)
                            praiseIv.setImageResource(PraiseOp.typeOf(entity.likeStatus).smallRes)
                            likeCount += 1
                            val fragment = fragments[2]
                            if (fragment is PostPraiseFragment) {
                                fragment.operatorPraise(entity.likeStatus, true)
                            }
                        } else {
                            praiseGoodView.reset()
                            praiseIv.setImageResource(R.mipmap.ic_un_praise)
                            likeCount -= 1
                            val fragment = fragments[2]
                            if (fragment is PostPraiseFragment) {
                                // Passes upvoteStatus before it is overwritten below, so the
                                // praise page is told which reaction is being removed.
                                fragment.operatorPraise(upvoteStatus, false)
                            }
                        }
                        praiseTv.text = likeCount.dealNum()
                        // Assigned after both fragment calls; the removal branch needs the
                        // previous value.
                        upvoteStatus = entity.likeStatus
                        praiseTabAdapter!!.refreshTitles(
                            mutableListOf(
                                PraiseTabEntity("评论", "（${commentCount.dealNum()}）"),
                                PraiseTabEntity("转发", "（${repostCount.dealNum()}）"),
                                PraiseTabEntity("点赞", "（${likeCount.dealNum()}）")
                            )
                        )
                    }
                }

            // Any refreshDetail event reloads the detail. The pager is not rebuilt, because
            // praiseTabAdapter is already set.
            LiveEventBus.get("refreshDetail", String::class.java)
                .observe(this@TweetDetailActivity) {
                    mViewModel.getDetailByPostId(postId, postType)
                }
        }
    }

    /**
     * Tab titles take the counters at call time. Later changes go through
     * praiseTabAdapter.refreshTitles with the same three labels in the same order.
     */
    private fun initVp(binding: ActivityTweetDetailBinding, praiseList: List<ArticlePraiseBean>) = binding.run {
        val mTitles = mutableListOf(
            PraiseTabEntity("评论", "（${commentCount.dealNum()}）"),
            PraiseTabEntity("转发", "（${repostCount.dealNum()}）"),
            PraiseTabEntity("点赞", "（${likeCount.dealNum()}）")
        )

        // Cleared first so the index order (comments, reposts, likes) is exactly the one the event
        // handlers assume.
        fragments.clear()
        fragments.add(MoreCommentFragment.newInstance(postId, postType, false))
        fragments.add(TranspondFragment.newInstance(postId))
        fragments.add(PostPraiseFragment.newInstance(postId, postType, praiseList))

        val extraVPAdapter = FragmentLazyStateAdapter(this@TweetDetailActivity, fragments)

        dyVp.adapter = extraVPAdapter

        CommonNavigator(this@TweetDetailActivity).run {
            isAdjustMode = false
            isSkimOver = true
            adapter = ClipPraiseAdapter(
                this@TweetDetailActivity,
                dyVp,
                mTitles
            ).also { praiseTabAdapter = it }
            dyTab.navigator = this
        }

        ViewPager2Helper.bind(dyTab, dyVp)

        dyTab.visible()
        // The sort control starts visible for page 0, and the page listener set below hides it on
        // pages 1 and 2.
        dyCommentSortLl.visible()

        // 设置默认页
        dyVp.currentItem = 0
        // 需要指定缓存数量
        dyVp.offscreenPageLimit = if (fragments.isNotEmpty()) fragments.size else 1
        // tabLayout选中和滑动监听
        dyVp.onPageSelected { position ->
            dyCommentSortLl.setVisible(position == 0)
        }
    }

    /**
     * Splits the comma-separated postImage into decoded URLs. A SYSTEM publisher gets one large
     * image; everyone else gets a grid whose taps open the preview at the tapped position.
     */
    private fun setDyImgLayout(detail: PostDetailBean) = binding.run {
        dyVideoRoot.gone()
        if (detail.postImage.isNullOrBlank()) {
            dyImgLayout.gone()
            dynamicSystemIv.gone()
        } else {
            // Example: twelve URLs are cut to the first nine, and a single URL gives a one-item
            // list.
            var imgList = detail.postImage.split(",").map { it.decodeImgUrl() }
            if (imgList.isEmpty()) {
                dyImgLayout.gone()
                dynamicSystemIv.gone()
            } else if (imgList.size > 9) {
                imgList = imgList.subList(0, 9)
            }
            // For SYSTEM posts only the first image is loaded, into dynamicSystemIv.
            if (PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(detail.postPublisher)) {
                dynamicSystemIv.visible()
                dyImgLayout.gone()
                ImageLoader.load(this@TweetDetailActivity, imgList[0], dynamicSystemIv)
            } else {
                dynamicSystemIv.gone()
                dyImgLayout.visible()
                dyImgLayout.bindData(imgList)
                dyImgLayout.setOnImageClickListener { rv, position ->
                    PreviewUtil.postPreview(rv, imgList.toMutableList(), position)
                }
            }
        }
    }

    /**
     * The first feature's name is shown in bold, followed by a singular or plural suffix chosen by
     * whether there is exactly one feature. Tapping always opens the first feature's thematic
     * page.
     */
    private fun setInclude(detail: PostDetailBean) {
        if (detail.featurePostVos.isNotEmpty()) {
            binding.embodyCl.root.visible()
            TextUtil.getBuilder("")
                .append(detail.featurePostVos[0].featureName)
                .setForegroundColor(getCol(R.color.title_text)).setBold()
                .append(if (detail.featurePostVos.size == 1) " 收录了该内容" else " 等收录了该内容")
                .into(binding.embodyCl.nameText)

            binding.embodyCl.root.invoke {
                ARouter.getInstance()
                    .build("/home/thematicDetail")
                    .withString("thematicId", detail.featurePostVos[0].featurePostFeatureId)
                    .navigation()
            }
        } else binding.embodyCl.root.gone()
    }

    /**
     * Both keyboard flows run in panelRoot.currentScope. Together they switch between the resting
     * bottom bar (bottomLl) and input mode (switchIv plus detailRecommendBtn).
     */
    private fun setListenerToRootView() {
        keyboardX.visibleFlow()
            .onEach { isVisible ->
                if (!isVisible && !binding.switchIv.isSelected) {
                    binding.panelRoot.close()
                    binding.bottomLl.visible()
                    binding.switchIv.gone()
                    binding.detailRecommendBtn.gone()
                }
            }
            .launchIn(binding.panelRoot.currentScope)

        keyboardX.heightFlow()
            .onEach { height ->
                if (height > 0) {
                    binding.bottomLl.gone()
                    binding.switchIv.visible()
                    binding.detailRecommendBtn.visible()
                }
            }
            .launchIn(binding.panelRoot.currentScope)

        // Tapping the field always returns to keyboard mode, resets the switch to its emoji icon,
        // and shows the keyboard if it is not already up.
        binding.recommendEt.invoke {
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            if (!keyboardX.isKeyboardShow()) keyboardX.showKeyboard(it)
        }

        // Selected means emoji mode: the keyboard icon shows, the panel opens with emoji input
        // bound to recommendEt, and the keyboard hides. Deselecting shows the keyboard again.
        binding.switchIv.invoke {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panelRoot.open()
                binding.emojiView.createView(this, binding.recommendEt)
                if (keyboardX.isKeyboardShow()) keyboardX.forceHideKeyboard(it)
            } else {
                keyboardX.showKeyboard(binding.recommendEt)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
    }

    /**
     * Follow buttons are set only for other users' posts. Name, date, avatar, creator mark and
     * level are filled in for both the body header and the compact title bar.
     */
    private fun setPersonFlag(detailBean: PostDetailBean) = binding.run {
        if (SPHelper.isSelf(detailBean.postUserId).not()) {
            attentionAtt.visible()
            attentionAtt.isSelected = detailBean.isFollow == 1

            attentionAtt.text = if (attentionAtt.isSelected) "已关注" else "关注"

            dyTitleBar.detailAttention.visible()
            dyTitleBar.detailAttention.isSelected = detailBean.isFollow == 1
            dyTitleBar.detailAttention.text = if (!dyTitleBar.detailAttention.isSelected) "关注" else "已关注"
        }

        dyNameTv.text = detailBean.postUserNickname
        dyTitleBar.detailNameTv.text = detailBean.postUserNickname

        dyDateTv.text = dealPosterSource(
            detailBean.createTime, detailBean.updateTime, detailBean.postSource
        )
        dyTitleBar.detailDateTv.text = dealPosterSource(
            detailBean.createTime, detailBean.updateTime, detailBean.postSource
        )

        dyCiv.loadAvatar(detailBean.postUserAvatar, detailBean.rankingLevel)
        ImageLoader.loadAvatar(this@TweetDetailActivity, detailBean.postUserAvatar, dyTitleBar.detailHeadCiv)

        // The mark shows whenever isCreator is non-blank, and its image comes from
        // subjectInformationCategoryType.
        creatorIv.setVisible(detailBean.isCreator.isNullOrBlank().not())
        creatorIv.setImageResource(
            PersonType.typeOf(detailBean.subjectInformationCategoryType).res
        )

        dyTitleBar.detailCreatorIv.setVisible(detailBean.isCreator.isNullOrBlank().not())
        dyTitleBar.detailCreatorIv.setImageResource(
            PersonType.typeOf(detailBean.subjectInformationCategoryType).res
        )

        // The badge row needs both a name and a highlight image; tapping it opens the author's
        // badge list.
        badgeRl.setVisible(
            detailBean.badgeName.isNullOrBlank().not() && detailBean.badgeHighlightImage.isNullOrBlank().not()
        )
        badgeTv.text = detailBean.badgeName
        shapeBadgeSolid(badgeTv, detailBean.badgeBackgroundColor)

        badgeRl.invoke {
            ARouter.getInstance().build("/information/badgeList").withString("userId", detailBean.postUserId).navigation()
        }

        ImageLoader.load(this@TweetDetailActivity, detailBean.badgeHighlightImage, badgeIv)

        lvIv.visible()
        ImageLoader.load(this@TweetDetailActivity, getLevelRes(detailBean.growthValue), lvIv)

        dyTitleBar.detailLvIv.visible()
        val lvImg = getLevelRes(detailBean.growthValue)
        ImageLoader.load(this@TweetDetailActivity, lvImg, dyTitleBar.detailLvIv)
    }

    /**
     * Tapping the reward button fetches amounts only on other users' posts, so owners get no
     * dialog.
     */
    private fun setRewardStatus(detailBean: PostDetailBean) = binding.run {
        rewardStatus = OperateStatusOp.typeOf(detailBean.postReward)
        rewardCount = detailBean.rewardCount
        rewardLl.setVisible(rewardStatus == OperateStatusOp.OPEN)
        rewardDesTv.setVisible(rewardCount > 0)
        rewardDesTv.text = dealRewardText(rewardCount)

        rewardTv.invoke {
            if (!SPHelper.isSelf(detailBean.postUserId)) {
                mViewModel.getRewardConfig(GoodsPayTypeOp.SCORE.type.toString())
            }
        }
    }

    /**
     * Reads w, h and duration from the query of the first postImage entry; a missing w or h reads
     * as "0".
     */
    private fun setVideoLayout(detail: PostDetailBean) = binding.run {
        dyImgLayout.gone()
        dynamicSystemIv.gone()
        val imgList = detail.postImage.split(",")

        dyVideoRoot.visible()
        val videoUri = Uri.parse(imgList[0].decodeImgUrl())
        val w = videoUri.getQueryParameter("w") ?: "0"
        val h = videoUri.getQueryParameter("h") ?: "0"
        val duration = videoUri.getQueryParameter("duration") ?: ""
        // duration is in seconds and formatMs takes milliseconds; for example, "75" becomes 75000.
        dyVideoTime.text = if (duration.isNotBlank()) {
            TimeConvertUtil.formatMs(duration.toLong() * 1000)
        } else {
            ""
        }
        dyVideoCount.text = "${detail.postPageViews.dealNum()}次播放"
        val params = dyVideoRoot.layoutParams
        // Unknown size, or landscape (w > h), gets full width with a 16:9 height. Integer division
        // comes first: with a 1080px screen and 24dp at 72px, (1008/16)*9 = 567.
        if (w == "0" || h == "0") {
            params.width = MATCH_PARENT
            params.height = screenWidth.minus(24.dp2pxToInt) / 16 * 9
            dyVideoRoot.layoutParams = params

            val paramsCover = dyVideoCover.layoutParams
            paramsCover.width = MATCH_PARENT
            paramsCover.height = screenWidth.minus(24.dp2pxToInt) / 16 * 9
            dyVideoCover.layoutParams = paramsCover
        } else {
            if (w.changeInt() > h.changeInt()) {
                params.width = MATCH_PARENT
                params.height = screenWidth.minus(24.dp2pxToInt) / 16 * 9
                dyVideoRoot.layoutParams = params

                val paramsCover = dyVideoCover.layoutParams
                paramsCover.width = MATCH_PARENT
                paramsCover.height = screenWidth.minus(24.dp2pxToInt) / 16 * 9
                dyVideoCover.layoutParams = paramsCover
            } else {
                // Portrait or square video takes 60% of the available width with a 3:4 height.
                // With the same numbers, 1008*0.6 truncates to 604 and 604/3*4 = 804.
                params.width = ((screenWidth - 24.dp2px) * 0.6).toInt()
                params.height = params.width / 3 * 4
                dyVideoRoot.layoutParams = params

                val paramsCover = dyVideoCover.layoutParams
                paramsCover.width = params.width
                paramsCover.height = params.height
                dyVideoCover.layoutParams = paramsCover
            }
        }
        ImageLoader.loadCenterCrop(this@TweetDetailActivity, imgList[0], dyVideoCover)

        dyVideoRoot.invoke(block = VideoLayoutClickAction(binding, this@TweetDetailActivity))
    }

    /**
     * Returns the bottom area to rest: the emoji icon is reset and hidden, the panel closed, the
     * send button hidden, the action bar shown and the keyboard dismissed.
     */
    private fun closeEmojiPanel() {
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.switchIv.gone()
        binding.panelRoot.close()
        binding.detailRecommendBtn.gone()
        binding.bottomLl.visible()
        KeyboardHelper.hideKeyboard(binding.recommendEt)
    }

    /**
     * The flag is written right after the guides are queued, so they appear only once per SPHelper
     * storage, even if the user leaves partway.
     */
    private fun showGuideOnce() {
        if (!SPHelper.isGuidePost()) {
            val shareGuide = FancyShowCaseView.Builder(this@TweetDetailActivity)
                .focusOn(binding.shareIv)
                .backgroundColor(getCol(R.color.transparent50))
                .closeOnTouch(true)
                .customView(R.layout.layout_post_share_guide, ShareGuideInflater())
                .build()
            val commentGuide = FancyShowCaseView.Builder(this@TweetDetailActivity)
                .focusOn(binding.bottomLl)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .backgroundColor(getCol(R.color.transparent50))
                .closeOnTouch(true)
                .customView(R.layout.layout_post_praise_guide, PraiseGuideInflater())
                .build()
            guideQueue = FancyShowCaseQueue()
                .add(shareGuide)
                .add(commentGuide)
            guideQueue!!.show()
            guideQueue!!.setCompleteListener(GuideCompleteListener())
            SPHelper.setGuidePost(true)
        }
    }

    private fun initRepostTitle(repostBinding: LayoutRepostTitleBinding, item: PostDetailBean) {
        repostBinding.commonRepostTitle.setContent(buildRepostChain(item))
        repostBinding.commonRepostTitle.onLinkClick { _, _, userId ->
            ARouterUtil.goToPerson(userId ?: "", "")
        }
    }

    /**
     * Rebuilds repostLayout on every load: it clears the old children, adds the chain title, then
     * adds one body chosen by layoutType. A non-repost detail still goes through this, but the
     * layout stays hidden.
     */
    private fun dealRepostUI(detailBean: PostDetailBean) {
        binding.dyContentTv.setVisible(detailBean.isRepost != "2")
        binding.dyTopicRv.setVisible(detailBean.isRepost != "2")
        binding.repostLayout.setVisible(detailBean.isRepost == "2")
        // 7 文章, 8 笔记, 9 动态, 10 问答, 11 视频, 12 已删除或违规
        val layoutType = if (detailBean.repost.isDeleted != 1 && detailBean.repost.postStatus != 2) {
            // A deleted original, or one with postStatus 2, gives 12. Otherwise content type 0
            // maps the original's type to 7–10, with 2 for any other type, which matches no body
            // and leaves only the title. Any other content type gives 11, or 10 for questions.
            if (detailBean.repost.postContentType == 0) {
                when (PublishOp.typeOf(detailBean.repost.postType)) {
                    PublishOp.ARTICLE -> 7
                    PublishOp.NOTE -> 8
                    PublishOp.TWEET -> 9
                    PublishOp.QUESTION -> 10
                    else -> 2
                }
            } else if (PublishOp.typeOf(detailBean.repost.postType) != PublishOp.QUESTION) {
                11
            } else {
                10
            }
        } else {
            12
        }
        val repost = detailBean.repost
        // Needed because reloads from refreshDetail call this again and would otherwise stack
        // duplicate views.
        binding.repostLayout.removeAllViews()
        val repostBinding = LayoutRepostTitleBinding.inflate(
            LayoutInflater.from(this),
            binding.repostLayout, true
        )
        initRepostTitle(repostBinding, detailBean)
        when (layoutType) {
            7 -> {
                val articleBinding = LayoutRepostArticleBinding.inflate(
                    LayoutInflater.from(this),
                    binding.repostLayout, true
                )
                val content = HtmlUtil.replaceHtmlFlag(repost.postContent)
                articleBinding.name.text = "@" + repost.postUserNickname
                articleBinding.title.text = repost.postTitle
                // Content of 50 or more characters is shown; shorter content is replaced by the
                // title.
                if (content.length >= 50) {
                    articleBinding.content.text = content
                } else {
                    articleBinding.content.text = repost.postTitle
                }
                // Overwrites the original's postImage on the shared bean with up to three images
                // found in its HTML content. The isEmpty check below tests this new value.
                repost.postImage = HtmlUtil.findHtmlImg(repost.postContent, 3)
                val imgList = repost.postImage.split(",").map { it.decodeImgUrl() }
                if (repost.postImage.isEmpty()) {
                    articleBinding.image.gone()
                } else {
                    articleBinding.image.visible()
                    ImageLoader.loadCorner(
                        this,
                        imgList[0],
                        articleBinding.image,
                        5.dp2pxToInt
                    )
                }
                articleBinding.realRoot.invoke {
                    ARouterUtil.goToPostDetail(repost.postId, repost.postType)
                }
            }
            8 -> {
                val noteBinding = LayoutRepostNoteBinding.inflate(
                    LayoutInflater.from(this),
                    binding.repostLayout, true
                )
                noteBinding.name.text = "@" + repost.postUserNickname
                if (!repost.postTitle.isBlank()) {
                    noteBinding.title.setContent(repost.postTitle)
                } else {
                    noteBinding.title.setContent(repost.postContent)
                }
                val imgList = repost.postImage.split(",").map { it.decodeImgUrl() }
                // Only the first image is shown, sized like a video cover with a 48dp margin. Its
                // w and h come from the URL query, so URLs without them take the 16:9 branch.
                if (repost.postImage.isNotEmpty()) {
                    noteBinding.soloLayout.visible()
                    val videoUri = Uri.parse(imgList[0].decodeImgUrl())
                    val w = videoUri.getQueryParameter("w") ?: "0"
                    val h = videoUri.getQueryParameter("h") ?: "0"
                    val lp = noteBinding.soloLayout.layoutParams
                    val lpImg = noteBinding.soloImg.layoutParams
                    if (w == "0" || h == "0") {
                        lp.width = MATCH_PARENT
                        lp.height = screenWidth.minus(48.dp2pxToInt) / 16 * 9
                        noteBinding.soloLayout.layoutParams = lp

                        lpImg.width = MATCH_PARENT
                        lpImg.height = screenWidth.minus(48.dp2pxToInt) / 16 * 9
                        noteBinding.soloImg.layoutParams = lpImg
                    } else {
                        if (w.changeInt() > h.changeInt()) {
                            lp.width = MATCH_PARENT
                            lp.height = screenWidth.minus(48.dp2pxToInt) / 16 * 9
                            noteBinding.soloLayout.layoutParams = lp

                            lpImg.width = MATCH_PARENT
                            lpImg.height = screenWidth.minus(48.dp2pxToInt) / 16 * 9
                            noteBinding.soloImg.layoutParams = lpImg
                        } else {
                            lp.width = ((screenWidth - 48.dp2px) * 0.6).toInt()
                            lp.height = lp.width / 3 * 4
                            noteBinding.soloLayout.layoutParams = lp

                            lpImg.width = lp.width
                            lpImg.height = lp.height
                            noteBinding.soloImg.layoutParams = lpImg
                        }
                    }
                    ImageLoader.loadCorner(
                        this,
                        imgList[0],
                        noteBinding.soloImg,
                        5.dp2pxToInt
                    )
                    // A GIF marker overlays GIF images; non-GIF images hide it.
                    if (imgList[0].isGif()) {
                        noteBinding.soloGif.visible()
                    } else {
                        noteBinding.soloGif.gone()
                    }
                    noteBinding.soloImg.invoke {
                        ARouterUtil.goToPostDetail(repost.postId, repost.postType)
                    }
                } else {
                    noteBinding.soloLayout.gone()
                }
                noteBinding.realRoot.invoke {
                    ARouterUtil.goToPostDetail(repost.postId, repost.postType)
                }
            }
            9 -> {
                val tweetBinding = LayoutRepostTweetBinding.inflate(
                    LayoutInflater.from(this),
                    binding.repostLayout, true
                )
                tweetBinding.repostTweetName.text = "@" + repost.postUserNickname
                if (!repost.postTitle.isBlank()) {
                    tweetBinding.repostTweetRealTitle.setContent(repost.postTitle)
                } else {
                    tweetBinding.repostTweetRealTitle.setContent(repost.postContent)
                }
                var imgList = repost.postImage.split(",").map { it.decodeImgUrl() }
                if (repost.postImage.isEmpty()) {
                    tweetBinding.repostTweetRealImgLayout.gone()
                } else {
                    // Tweet originals show at most nine images, the same cap as the main post.
                    if (imgList.size > 9) {
                        imgList = imgList.subList(0, 9)
                    }
                    tweetBinding.repostTweetRealImgLayout.visible()
                    tweetBinding.repostTweetRealImgLayout.bindData(imgList)
                    tweetBinding.repostTweetRealImgLayout.setOnImageClickListener { rv, position ->
                        PreviewUtil.postPreview(rv, imgList.toMutableList(), position)
                    }
                }
                tweetBinding.repostTweetRealRoot.invoke {
                    ARouterUtil.goToPostDetail(repost.postId, repost.postType)
                }
            }
            10 -> {
                val qaBinding = LayoutRepostQaBinding.inflate(
                    LayoutInflater.from(this),
                    binding.repostLayout, true
                )
                qaBinding.repostQaName.text = "@" + repost.postUserNickname
                qaBinding.repostQaRealTitle.setContent(repost.postTitle)

                qaBinding.repostQaRealRoot.invoke {
                    ARouterUtil.goToPostDetail(repost.postId, repost.postType)
                }
            }
            11 -> {
                val videoBinding = LayoutRepostVideoBinding.inflate(
                    LayoutInflater.from(this),
                    binding.repostLayout, true
                )
                videoBinding.repostVideoName.text = "@" + repost.postUserNickname
                // NOTE originals use the rich title view, and other types use the plain content
                // view. Both fall back to the content when the title is blank.
                if (PublishOp.typeOf(repost.postType) == PublishOp.NOTE) {
                    videoBinding.repostVideoRealTitle.visible()
                    videoBinding.repostVideoRealContent.gone()
                    if (!repost.postTitle.isBlank()) {
                        videoBinding.repostVideoRealTitle.setContent(repost.postTitle)
                    } else {
                        videoBinding.repostVideoRealTitle.setContent(repost.postContent)
                    }
                } else {
                    videoBinding.repostVideoRealContent.visible()
                    videoBinding.repostVideoRealTitle.gone()
                    if (!repost.postTitle.isBlank()) {
                        videoBinding.repostVideoRealContent.setText(repost.postTitle)
                    } else {
                        videoBinding.repostVideoRealContent.setText(repost.postContent)
                    }
                }
                val imgList = repost.postImage.split(",").map { it.decodeImgUrl() }
                val videoUri = Uri.parse(imgList[0].decodeImgUrl())
                val w = videoUri.getQueryParameter("w") ?: "0"
                val h = videoUri.getQueryParameter("h") ?: "0"
                val duration = videoUri.getQueryParameter("duration") ?: ""
                val p = videoBinding.repostVideoRoot.layoutParams
                val pc = videoBinding.repostVideoRealCover.layoutParams
                // Audit status "0" hides the play icon, the view count and the time. Sizing and
                // cover loading still run.
                if (repost.postAuditStatus == "0") {
                    videoBinding.repostVideoRealPlay.gone()
                    videoBinding.repostVideoRealCount.gone()
                    videoBinding.repostVideoRealTime.gone()
                } else {
                    videoBinding.repostVideoRealPlay.visible()
                    videoBinding.repostVideoRealCount.visible()
                    videoBinding.repostVideoRealCount.text = "${repost.postPageViews.dealNum()}次播放"
                    videoBinding.repostVideoRealTime.visible()
                    videoBinding.repostVideoRealTime.text = if (duration.isNotBlank()) {
                        TimeConvertUtil.formatMs(1000 * duration.toLong())
                    } else {
                        ""
                    }
                }
                // Same sizing rule as setVideoLayout, but with a 48dp margin: unknown or landscape
                // sizes get 16:9, and portrait gets 60% width at 3:4.
                if (w == "0" || h == "0") {
                    p.width = MATCH_PARENT
                    p.height = screenWidth.minus(48.dp2pxToInt) / 16 * 9
                    videoBinding.repostVideoRoot.layoutParams = p

                    pc.width = MATCH_PARENT
                    pc.height = screenWidth.minus(48.dp2pxToInt) / 16 * 9
                    videoBinding.repostVideoRealCover.layoutParams = pc
                } else {
                    if (w.changeInt() > h.changeInt()) {
                        p.width = MATCH_PARENT
                        p.height = screenWidth.minus(48.dp2pxToInt) / 16 * 9
                        videoBinding.repostVideoRoot.layoutParams = p

                        pc.width = MATCH_PARENT
                        pc.height = screenWidth.minus(48.dp2pxToInt) / 16 * 9
                        videoBinding.repostVideoRealCover.layoutParams = pc
                    } else {
                        p.width = ((screenWidth - 48.dp2px) * 0.6).toInt()
                        p.height = p.width / 3 * 4
                        videoBinding.repostVideoRoot.layoutParams = p

                        pc.width = p.width
                        pc.height = p.height
                        videoBinding.repostVideoRealCover.layoutParams = pc
                    }
                }
                ImageLoader.loadCenterCrop(
                    this,
                    imgList[0],
                    videoBinding.repostVideoRealCover
                )
                videoBinding.repostVideoRoot.invoke {
                    ARouterUtil.goToPostDetail(repost.postId, repost.postType)
                }
                videoBinding.repostVideoRealRoot.invoke {
                    ARouterUtil.goToPostDetail(repost.postId, repost.postType)
                }
            }
            12 -> {
                val deleteBinding = LayoutRepostDeleteBinding.inflate(
                    LayoutInflater.from(this),
                    binding.repostLayout, true
                )
                // Both checks run, so when both hold, the postStatus text is the one left showing.
                if (repost.isDeleted == 1) {
                    deleteBinding.title.text = "该内容已删除"
                }
                if (repost.postStatus == 2) {
                    deleteBinding.title.text = "该内容已违规"
                }
                deleteBinding.realRoot.invoke {
                    ARouterUtil.goToPostDetail(repost.postId, repost.postType)
                }
            }
            else -> {
            }
        }
    }

    private fun buildRepostChain(postEntity: PostDetailBean): String {
        val builder = StringBuilder()
        val mutableList = mutableListOf<RepostUserBean>()
        val postUserBean = RepostUserBean(
            postEntity.postTitle,
            postEntity.postUserId,
            postEntity.postUserNickname,
            postEntity.postUserAvatar
        )
        // Both branches put the post's own entry at index 0, with any records after it in their
        // given order.
        if (postEntity.repost.repostUserRecords.isNotEmpty()) {
            mutableList.addAll(postEntity.repost.repostUserRecords)
            mutableList.add(0, postUserBean)
        } else {
            mutableList.add(0, postUserBean)
        }
        mutableList.forEachIndexed { index, bean ->
            if (index != 0) {
                builder.append("[@${bean.userNickname}](${bean.userId})")
                builder.append("：")
            }
            builder.append(bean.content)
            builder.append("//")
        }
        return builder.toString()
            .sliceStr(0..builder.toString().length.minus(3))
    }

    /**
     * Example: with attentionAttInfoRoot.y at 280, an offset of -300 gives 300 ≥ 280 and the bar
     * fades in once. Scrolling back to -100 fades it out.
     */
    private fun updateToolbarAlpha(scrollY: Int) {
        if (-scrollY >= binding.attentionAttInfoRoot.y) {
            if (!toolbarShown) {
                ViewUtil.startAlphaAnimation(binding.dyTitleBar.root, View.VISIBLE)
                toolbarShown = true
            }
        } else {
            if (toolbarShown) {
                ViewUtil.startAlphaAnimation(binding.dyTitleBar.root, View.INVISIBLE)
                toolbarShown = false
            }
        }
    }

    private class ShareGuideInflater : OnViewInflateListener {
        override fun onViewInflated(view: View) {
        }
    }

    private class PraiseGuideInflater : OnViewInflateListener {
        override fun onViewInflated(view: View) {
        }
    }

    private class GuideCompleteListener : OnCompleteListener {
        override fun onComplete() {
        }
    }

}
