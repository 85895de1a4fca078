/*
 * Shows one tweet-type post, looked up by the postId extra, with a single comment or reply thread
 * under it, a bottom comment input and an emoji panel. initView wires the status bar, event-bus
 * listeners, the app bar scroll fade, the topic list and the keyboard flows, and initData requests
 * the post detail. startObserve sends each view-model result to a handler. bindPostDetail first
 * checks the post's status; a blocked post stops there. Otherwise it stores the post in postDetail
 * and fills the content, repost card, reward row, author info, featured banner, tab pager and
 * topic entries. The reward flow runs as a chain of calls and handlers that share rewardAmount:
 * rewardClick, the amount dialog, onRewardConfirm, onRewardBalance, the confirm dialog, then
 * onRewardSuccess.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.getMinePoints
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.common.vm.rewardPost
import com.zalreren.common.vm.requestCompare
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.common.vm.changeFollow
import com.zalreren.pethelper.util.ext.isNoNetwork
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.LayoutRepostArticleBinding
import com.zalreren.common.databinding.LayoutRepostDeleteBinding
import com.zalreren.common.databinding.LayoutRepostNoteBinding
import com.zalreren.common.databinding.LayoutRepostQaBinding
import com.zalreren.common.databinding.LayoutRepostTitleBinding
import com.zalreren.common.databinding.LayoutRepostTweetBinding
import com.zalreren.common.databinding.LayoutRepostVideoBinding
import com.zalreren.common.entity.ArticleTagEntity
import com.zalreren.common.entity.TagCategoryBean
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityCommentReplyTweetDetailBinding
import com.zalreren.discover.ui.adapter.ArticleTagAdapter
import com.zalreren.discover.ui.fragment.CommentReplyCommentDetailFragment
import com.zalreren.discover.ui.fragment.CommentReplyReplyDetailFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ErrorEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.entity.RepostUserBean
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.OperateStatusOp
import com.zalreren.pethelper.op.PersonType
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.view.keyboard.*
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.popWindow.OperateRewardDialog
import com.zalreren.pethelper.view.popWindow.entity.RewardEntity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 回复评论详情页
 */
@Route(path = "/discover/commentReplyTweetDetail")
class CommentReplyTweetDetailActivity : BaseActivity<ActivityCommentReplyTweetDetailBinding, ArticleDetailModel>() {


    //<editor-fold defaultstate="collapsed" desc="字段">
    private val commentId by lazy { intent.getStringExtra("articleCommentId") ?: "" }
    /**
     * Reply type from the launch intent, or "" when absent. setupTabs picks the reply fragment
     * only when both this and replyId are non-empty.
     */
    private val commentReplyType by lazy { intent.getStringExtra("replyType") ?: "" }
    /**
     * Reply id from the intent, or "" when absent; also passed to the reply fragment.
     */
    private val replyId by lazy { intent.getStringExtra("replyID") ?: "" }
    /**
     * Post to load, or "" when absent. It is used for the detail request, for its retry in
     * loadErrorClick and for rewardPost.
     */
    private val postId by lazy {
        intent.getStringExtra("postId") ?: ""
    }
    /**
     * Fixed to the tweet publish type. It goes with the detail, compare and reward requests.
     */
    private val publishType = PublishOp.TWEET.publishType
    /**
     * Created on first use; initView binds it to the horizontal topic list.
     */
    private val topicAdapter by lazy {
        ArticleTagAdapter()
    }
    /**
     * Whether the compact bar dyBar1 is faded in. onScrollChanged checks it so the alpha animation
     * runs only when the state flips, not on every offset tick.
     */
    private var toolbarShown = false
    /**
     * Starts CLOSE. bindReward overwrites it from the post, and onRewardStatusChanged flips it.
     * The reward row is visible only while it is OPEN.
     */
    private var rewardStatus = OperateStatusOp.CLOSE
    /**
     * Entries for the topic list. bindPostDetail adds the topic and adopt-mark entries, and
     * onTagsLoaded adds tag entries, then passes the whole list to the adapter.
     */
    private val tags = arrayListOf<ArticleTagEntity>()
    /**
     * Filled by setupTabs, which clears it first. onCommentClick sends input to the fragment at
     * index 0.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Null until bindPostDetail gets past its status checks. The follow, avatar, tag and video
     * handlers read it with !!, so they depend on a post having been bound.
     */
    private var postDetail: PostDetailBean? = null
    /**
     * Starts from the server count in bindReward and goes up by one on each local reward success,
     * without reloading.
     */
    private var rewardCount = 0L
    /**
     * Amount picked in the reward dialog. It is kept through the points-balance check, used by
     * rewardPost, and set back to 0 on success or on a points error.
     */
    private var rewardAmount = 0

    /**
     * The first CommentReplayDetailEditUI event only sets the hint. Later events also open the
     * keyboard.
     */
    private var firstFocus: Boolean = true
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="业务逻辑">

    override fun useImmersionBar() = false

    /**
     * The base class builds mViewModel from this class.
     */
    override fun providerVMClass() = ArticleDetailModel::class.java

    /**
     * observeEvents runs before the load-state wrapper is set up on csl, so finish and hint events
     * are handled from the start.
     */
    override fun initView() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // Registers the finish and input-hint event-bus listeners, bound to this activity's
        // lifecycle.
        observeEvents()
        initLoadSir(binding.csl)
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. onScrollChanged turns it into a show/hide decision for the compact bar.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
            onScrollChanged(
                verticalOffset
            )
        })
        // Each tapped entry is routed by its flags: topics go to topic detail, push-card entries
        // go to the adopt clock screen, and any other entry opens tag detail.
        binding.dyTopicRv.linearLayoutHorizontal()
            .bindAdapter(topicAdapter)
            .addOnItemClickListener { _, _, position ->
                val item = topicAdapter.data[position]
                // For topics, topicAndTopicId holds the topic id.
                if (item.isTopic) {//话题
                    ARouter.getInstance().build("/discover/topicDetail").withString("topicId", item.topicAndTopicId).navigation()
                } else if (item.isPushCard) {//推卡组件
                    // The push-card entry carries no id. It always opens the adopt clock screen
                    // with source 0.
                    ARouter.getInstance().build("/serve/adoptClock").withInt("adoptClockFrom", 0).navigation()
                } else {//其他标签
                    // For plain tags, the same topicAndTopicId field holds the tag id.
                    ARouter.getInstance().build("/common/tagDetail")
                        .withString("tagId", item.topicAndTopicId).navigation()
                }
            }

        // Starts the keyboard and emoji-panel wiring once the views exist.
        setupKeyboardListeners()
    }

    private fun observeEvents() {
        // Lets another screen close this one by posting on "commentReplayDetailFinish". The
        // payload is ignored.
        LiveEventBus.get("commentReplayDetailFinish", String::class.java).observe(this) {
            finish()
        }
        // The fragments post the hint text, for example the name of the comment being answered, so
        // the shared input field can show it.
        LiveEventBus.get("CommentReplayDetailEditUI", String::class.java).observe(this) { hint ->
            binding.commentEt.hint = hint
            if (firstFocus) {
                firstFocus = false
            } else {
                // Skipped on the first event so the keyboard does not pop up while the page first
                // loads. Only later events open it.
                KeyboardHelper.showKeyboard(binding.commentEt)
            }
        }
    }

    override fun initData() {
        // Starts the chain: the result comes back through postDetailResult or postDetailError,
        // which are observed in startObserve.
        mViewModel.getDetailByPostId(postId, publishType)
    }

    override fun startObserve() {
        // Base observers are registered first. Every observer below uses this activity as its
        // lifecycle owner, so the handlers stop when it is destroyed.
        super.startObserve()
        with(mViewModel) {
            //帖子详情
            postDetailResult.observe(this@CommentReplyTweetDetailActivity, { bindPostDetail(this@CommentReplyTweetDetailActivity, it) })
            // Any failure of the detail request ends in a network or API error page.
            postDetailError.observe(this@CommentReplyTweetDetailActivity, { onDetailFinishOrError(this@CommentReplyTweetDetailActivity, it) })
            //关注
            changeSuccess.observe(this@CommentReplyTweetDetailActivity, { onFollowChanged(this@CommentReplyTweetDetailActivity, it) })
            // Follow failures only show the message. The buttons keep their state.
            userError.observe(this@CommentReplyTweetDetailActivity, { showToast(this@CommentReplyTweetDetailActivity, it) })
            //标签
            tagCategories.observe(this@CommentReplyTweetDetailActivity, { onTagsLoaded(this@CommentReplyTweetDetailActivity, it) })
            //打赏
            rewardAmounts.observe(this@CommentReplyTweetDetailActivity, { onRewardAmountsLoaded(this@CommentReplyTweetDetailActivity, it) })
            // A failed reward-config load only shows a toast.
            rewardAmountsError.observe(this@CommentReplyTweetDetailActivity, { showToastMessage(this@CommentReplyTweetDetailActivity, it) })
            minePoints.observe(this@CommentReplyTweetDetailActivity, { onRewardBalance(this@CommentReplyTweetDetailActivity, it) })
            // A failed balance request clears the pending amount so a stale value is not reused.
            minePointsError.observe(this@CommentReplyTweetDetailActivity, { onRewardReset(this@CommentReplyTweetDetailActivity, it) })
            rewardSent.observe(this@CommentReplyTweetDetailActivity, { onRewardSuccess(this@CommentReplyTweetDetailActivity, it) })
            // Errors from the reward post itself are handled separately from balance errors.
            errorInfo.observe(this@CommentReplyTweetDetailActivity, { onRewardRequestError(this@CommentReplyTweetDetailActivity, it) })
            rewardStatusChanged.observe(this@CommentReplyTweetDetailActivity, { onRewardStatusChanged(this@CommentReplyTweetDetailActivity, it) })
            // Errors from the reward-status request dismiss the loader and show a toast.
            rewardStatusError.observe(this@CommentReplyTweetDetailActivity, { onRequestError(this@CommentReplyTweetDetailActivity, it) })
        }
    }

    /**
     * Flips the selected state of both follow buttons rather than reading the result. This keeps
     * them matched because bindUserInfo sets both from the same isFollow. Example: not followed
     * (false) becomes selected, labelled "已关注".
     */
    private fun onFollowChanged(activity: CommentReplyTweetDetailActivity, b: Boolean): Unit =
        activity.binding.run {
            attentionAtt.isSelected = !attentionAtt.isSelected
            attentionAtt.text = if (attentionAtt.isSelected) "已关注" else "关注"
            dyBar1.detailAttention.isSelected = !dyBar1.detailAttention.isSelected
            dyBar1.detailAttention.text = if (dyBar1.detailAttention.isSelected) "已关注" else "关注"
        }

    /**
     * Shows the follow error text. The activity parameter is not used.
     */
    private fun showToast(activity: CommentReplyTweetDetailActivity, s: String) {
        toast(s)
    }

    /**
     * postDetail!! needs bindPostDetail to have run first, and it sets postDetail before
     * requestCompare is called. A tag is kept when its tagId occurs inside the postTagId string.
     * Kept tags are appended after the topic and adopt-mark entries, and the adapter then gets the
     * whole list.
     */
    private fun onTagsLoaded(activity: CommentReplyTweetDetailActivity, list: List<TagCategoryBean>) {
        if (postDetail!!.postTagId.isNotBlank()) {
            list.forEach { tlist ->
                tlist.tags.filter { tag ->
                    val m = postDetail!!
                    m.postTagId.contains(tag.tagId)
                }.onEach { tag ->
                    tags.add(ArticleTagEntity(false, false, tag.tagName, tag.tagId))
                }
            }
        }
        // Called even when postTagId is blank, so topic and adopt-mark entries are still shown.
        topicAdapter.setList(activity.tags)
    }

    /**
     * An empty amount list only closes the loader. No dialog is shown.
     */
    private fun onRewardAmountsLoaded(activity: CommentReplyTweetDetailActivity, list: List<Int>): Unit = if (list.isNotEmpty()) {
        activity.dismissLoadingDialog()
        // Each amount becomes a RewardEntity. The chosen amount goes to onRewardConfirm, which
        // starts the balance check.
        OperateRewardDialog
            .newInstance()
            .setRewards(list.map { RewardEntity(it) }.toList())
            .setConfirm { amount ->
                onRewardConfirm(activity, amount)
            }
            .show(activity.supportFragmentManager, OperateRewardDialog.OperateRewardDialogTAG)
    } else {
        activity.dismissLoadingDialog()
        Unit
    }

    /**
     * Toast for a failed reward-config load.
     */
    private fun showToastMessage(activity: CommentReplyTweetDetailActivity, s: String) {
        toast(s)
    }

    /**
     * l is the user's balance, compared with the pending rewardAmount. An equal balance is enough.
     * Example: balance 50 with amount 50 opens the confirm dialog; balance 30 with amount 50 shows
     * the insufficient-balance toast, and rewardAmount stays set.
     */
    private fun onRewardBalance(activity: CommentReplyTweetDetailActivity, l: Long) {
        activity.dismissLoadingDialog()
        if (l < rewardAmount) {
            toast("甜豆不足")
        } else {
            // Confirming sends the pending amount for this post. The result comes back on
            // rewardSent or errorInfo.
            DialogUtil.showRewardDialog(activity, rewardAmount) {
                activity.showLoadingDialog()
                activity.mViewModel.rewardPost(activity.postId, activity.publishType, activity.rewardAmount)
            }
        }
    }

    /**
     * Balance lookup failed, so the pending amount is dropped.
     */
    private fun onRewardReset(activity: CommentReplyTweetDetailActivity, s: String): Unit = activity.run {
        dismissLoadingDialog()
        rewardAmount = 0
    }

    /**
     * Updates the count locally instead of reloading the post. After the increment the count is at
     * least 1, so the label is always shown.
     */
    private fun onRewardSuccess(activity: CommentReplyTweetDetailActivity, b: Boolean): Unit = activity.run {
        rewardAmount = 0
        dismissLoadingDialog()
        rewardCount += 1
        binding.rewardDesTv.setVisible(rewardCount > 0)
        binding.rewardDesTv.text = dealRewardText(rewardCount)
        toast("赞赏成功")
    }

    /**
     * Error code "1002" opens the freeze dialog. Any other code shows the server message.
     */
    private fun onRewardRequestError(activity: CommentReplyTweetDetailActivity, entity: ErrorEntity): Unit = activity.run {
        dismissLoadingDialog()
        if (entity.errCode == "1002") {
            DialogUtil.showFreezeDialog(this)
        } else {
            toast(entity.errMsg)
        }
    }

    /**
     * Flips the local status instead of reading b. The row is visible only when the status ends up
     * OPEN.
     */
    private fun onRewardStatusChanged(activity: CommentReplyTweetDetailActivity, b: Boolean): Unit = activity.run {
        dismissLoadingDialog()
        rewardStatus = if (rewardStatus == OperateStatusOp.OPEN) {
            OperateStatusOp.CLOSE
        } else {
            OperateStatusOp.OPEN
        }
        binding.rewardLl.setVisible(rewardStatus == OperateStatusOp.OPEN)
    }

    /**
     * Shared by the reward-status error path.
     */
    private fun onRequestError(activity: CommentReplyTweetDetailActivity, s: String): Unit = activity.run {
        dismissLoadingDialog()
        toast(s)
    }

    /**
     * Checks run in this order: violation (postStatus 2), deleted, under audit ("0"), then audit
     * failed ("2"). Each blocking case shows its state page, hides the bottom bar and returns
     * before postDetail is set. A failed audit blocks only other users; the author sees a banner
     * and the page loads.
     */
    private fun bindPostDetail(activity: CommentReplyTweetDetailActivity, m: PostDetailBean): Unit = activity.run {
        if (m.postStatus == 2) {//违规
            showViolation()
            binding.bottomLayout.gone()
            return
        }
        if (m.isDeleted == 1) {
            showDel(EmptyHintOp.POST_DETAIL_DELTE.hintStr)
            binding.bottomLayout.gone()
            return
        }

        if (m.postAuditStatus == "0") {//审核中
            showVideoAuditing()
            binding.bottomLayout.gone()
            return
        }

        if (m.postAuditStatus == "2") {//审核失败
            if (!SPHelper.isSelf(m.postUserId)) {
                showVideoAuditFail()
                binding.bottomLayout.gone()
                return
            } else {
                binding.dyVideoAuditFailLl.visible()
            }
        }

        // invisible, not gone, so the compact bar keeps its layout.
        binding.dyBar1.detailShareLl.invisible()
        // Set only after the status checks pass. Handlers that read postDetail with !! rely on
        // this.
        postDetail = m

        //标题
        binding.dyContentTv
            .append(
                m.postChosen == "1",
                "",
                R.mipmap.ic_jx_big,
                40f,
                20f
            )
            .setContent(m.postTitle)
        // postContentType 0 is image-and-text. Any other value is laid out as video.
        if (m.postContentType == 0) {//图文
            bindImages(m)
        } else {
            bindVideoLayout(m)
        }
        //地址
        binding.localTv.text = m.postPoi
        // The location icon is hidden when postPoi is null or blank.
        binding.localIv.setGone(m.postPoi.isNullOrBlank())
        // The view count is shown in the short form returned by dealNum.
        binding.scanTv.text = m.postPageViews.dealNum()
        //转发
        bindRepost(m)
        //打赏
        bindReward(m)
        //用户相关资料
        bindUserInfo(m)
        //收录
        bindFeaturedPost(m)
        //Tab
        setupTabs()
        //话题
        if (!m.topicTitle.isNullOrBlank()) {
            // Topic entry, added before any tag entries that onTagsLoaded appends.
            tags.add(ArticleTagEntity(true, false, m.topicTitle, m.postTopicId))
        }
        if (m.isAdoptMarkPost == 1) {
            // Adopt-mark posts get an entry with empty text and id. The topic list routes it to
            // the adopt clock screen.
            tags.add(ArticleTagEntity(false, true, "", ""))
        }
        // Issued after postDetail is set, because onTagsLoaded reads postDetail!!.
        mViewModel.requestCompare(publishType)
        // Switches the load-state page to content before the delayed app-bar collapse.
        showApiSuccess()

        //延迟折叠 AppBar
        Handler().postDelayed({ collapseAppBar(this@CommentReplyTweetDetailActivity.binding) }, 500)
    }

    /**
     * Runs 500 ms after binding so the app bar collapses once the content has been laid out.
     */
    private fun collapseAppBar(binding: ActivityCommentReplyTweetDetailBinding) {
        binding.appBar.setExpanded(false)
    }

    /**
     * isNoNetwork picks the no-network page over the generic error page.
     */
    private fun onDetailFinishOrError(activity: CommentReplyTweetDetailActivity, s: String): Unit = if (isNoNetwork(s)) {
        activity.showNoNetwork()
    } else {
        activity.showApiError()
    }

    //转发
    private fun bindRepost(detailBean: PostDetailBean): Unit = binding.run {
        // isRepost "2" marks a repost. The post's own text and topics are hidden, and the repost
        // card is shown instead.
        dyContentTv.setVisible(detailBean.isRepost != "2")
        dyTopicRv.setVisible(detailBean.isRepost != "2")
        repostLayout.setVisible(detailBean.isRepost == "2")
        //转发
        var repostTypeInt = if (detailBean.repost.isDeleted == 1 || detailBean.repost.postStatus == 2) 12 else {
            if (detailBean.repost.postContentType == 0) {//图文
                when (PublishOp.typeOf(detailBean.repost.postType)) {
                    PublishOp.ARTICLE -> 7
                    PublishOp.NOTE -> 8
                    PublishOp.TWEET -> 9
                    PublishOp.QUESTION -> 10
                    else -> 2
                }
            } else if (PublishOp.typeOf(detailBean.repost.postType) == PublishOp.QUESTION) {//问答
                10
            } else {
                11
            }
        }
        val repost = detailBean.repost
        // Inflated with attachToRoot true, and before the body, so the repost chain text sits
        // above the card.
        val repostTitleBinding = LayoutRepostTitleBinding.inflate(LayoutInflater.from(this@CommentReplyTweetDetailActivity), binding.repostLayout, true)
        bindRepostTitle(repostTitleBinding, detailBean)
        when (repostTypeInt) {
            //文章
            7 -> {
                with(LayoutRepostArticleBinding.inflate(LayoutInflater.from(this@CommentReplyTweetDetailActivity), binding.repostLayout, true)) {
                    // The cleaned HTML content. Under 50 characters it is too short for a summary,
                    // so the title is shown in the content slot instead.
                    val imgSrc = HtmlUtil.replaceHtmlFlag(repost.postContent)
                    this.name.text = "@${repost.postUserNickname}"
                    this.title.text = repost.postTitle
                    if (imgSrc.length < 50) {
                        this.content.text = repost.postTitle
                    } else {
                        this.content.text = imgSrc
                    }
                    // Overwrites postImage on the repost bean with up to 3 image URLs found in the
                    // HTML. The lines below read that list.
                    repost.postImage = HtmlUtil.findHtmlImg(repost.postContent, 3)
                    val loadImages = repost.postImage.split(",").map { it.decodeImgUrl() }
                    // Splitting "" still gives one element, so this empty check on postImage is
                    // what stops an empty URL from being loaded.
                    if (repost.postImage.isEmpty()) {
                        this.image.gone()
                    } else {
                        this.image.visible()
                        ImageLoader.loadCorner(
                            this@CommentReplyTweetDetailActivity,
                            loadImages[0],
                            this.image,
                            5.dp2pxToInt
                        )
                    }
                    this.realRoot.invoke {
                        repostArticleClick(repost)
                    }
                }
            }
            //笔记
            8 -> {
                with(
                    LayoutRepostNoteBinding.inflate
                        (
                        LayoutInflater.from(this@CommentReplyTweetDetailActivity),
                        binding.repostLayout,
                        true
                    )
                ) {
                    this.name.text = "@${repost.postUserNickname}"
                    // The note card shows the title, or the content when the title is blank.
                    if (repost.postTitle.isNotBlank()) {
                        this.title.setContent(repost.postTitle)
                    } else {
                        this.title.setContent(repost.postContent)
                    }
                    val loadImages = repost.postImage.split(",").map { it.decodeImgUrl() }
                    if (repost.postImage.isNotEmpty()) {
                        this.soloLayout.visible()
                        // Width and height come from the "w" and "h" query parameters on the first
                        // image URL. A missing one defaults to "0".
                        val uri = Uri.parse(loadImages[0].decodeImgUrl())
                        var width = uri.getQueryParameter("w") ?: "0"
                        var height = uri.getQueryParameter("h") ?: "0"
                        val lpLayout = this.soloLayout.layoutParams
                        val lpImg = this.soloImg.layoutParams
                        // Without a size the card is square at (screenWidth - 48dp) / 16 * 9.
                        // Example: 1104 px screen and 48dp = 144 px gives 960 / 16 * 9 = 540 px
                        // tall, with width matching the parent.
                        if (width == "0" || height == "0") {//无宽高
                            val w = (screenWidth - 48.dp2pxToInt) / 16 * 9
                            val h = w
                            lpLayout.width = ViewGroup.LayoutParams.MATCH_PARENT
                            lpLayout.height = h
                            this.soloLayout.layoutParams = lpLayout
                            lpImg.width = ViewGroup.LayoutParams.MATCH_PARENT
                            lpImg.height = h
                            this.soloImg.layoutParams = lpImg
                        } else {
                            // Landscape uses the same height, 9/16 of the available width, with
                            // the width matching the parent.
                            if (width.changeInt() > height.changeInt()) {//横图  按照屏幕宽度占比16：9
                                val w = (screenWidth - 48.dp2pxToInt) / 16 * 9
                                val h = w
                                lpLayout.width = ViewGroup.LayoutParams.MATCH_PARENT
                                lpLayout.height = h
                                this.soloLayout.layoutParams = lpLayout
                                lpImg.width = ViewGroup.LayoutParams.MATCH_PARENT
                                lpImg.height = h
                                this.soloImg.layoutParams = lpImg
                            } else {// 竖图  按照屏幕占比3：4 展示
                                // Portrait uses 60% of the available width with a 3:4 box.
                                // Example: 960 px available gives w = 576 and h = 576 / 3 * 4 =
                                // 768.
                                val w = ((screenWidth - 48.dp2px) * 0.6).toInt()
                                val h = w / 3 * 4
                                lpLayout.width = w
                                lpLayout.height = h
                                this.soloLayout.layoutParams = lpLayout
                                lpImg.width = w
                                lpImg.height = h
                                this.soloImg.layoutParams = lpImg
                            }
                        }

                        ImageLoader.loadCorner(
                            this@CommentReplyTweetDetailActivity,
                            loadImages[0],
                            this.soloImg,
                            5.dp2pxToInt
                        )
                        // Shows the GIF marker when the first image is a GIF.
                        if (loadImages[0].isGif()) {
                            this.soloGif.visible()
                        } else {
                            this.soloGif.gone()
                        }
                        // Tapping the image and tapping the card both open the original post.
                        this.soloImg.invoke {
                            repostNoteSoloClick(repost)
                        }
                    } else {
                        this.soloLayout.gone()
                    }
                    this.realRoot.invoke {
                        repostNoteContentClick(repost)
                    }
                }
            }
            //动态
            9 -> {
                with(
                    LayoutRepostTweetBinding.inflate(
                        LayoutInflater.from(this@CommentReplyTweetDetailActivity),
                        binding.repostLayout,
                        true
                    )
                ) {
                    this.repostTweetName.text = "@${repost.postUserNickname}"
                    if (repost.postTitle.isNotBlank()) {
                        this.repostTweetRealTitle.setContent(repost.postTitle)
                    } else {
                        this.repostTweetRealTitle.setContent(repost.postContent)
                    }
                    val loadImages = repost.postImage.split(",").map { it.decodeImgUrl() }
                    if (repost.postImage.isEmpty()) {
                        this.repostTweetRealImgLayout.gone()
                    } else {
                        // At most 9 images. The preview below uses the same capped list, so the
                        // positions match.
                        val imgs = if (loadImages.size > 9) loadImages.subList(0, 9) else loadImages
                        this.repostTweetRealImgLayout.visible()
                        this.repostTweetRealImgLayout.bindData(imgs)
                        this.repostTweetRealImgLayout.setOnImageClickListener { rv, position ->
                            PreviewUtil.postPreview(rv, imgs.toMutableList(), position)
                        }
                    }
                    this.repostTweetRealRoot.invoke {
                        repostTweetClick(repost)
                    }
                }
            }
            //问答
            10 -> {
                with(LayoutRepostQaBinding.inflate(LayoutInflater.from(this@CommentReplyTweetDetailActivity), binding.repostLayout, true)) {
                    this.repostQaName.text = "@${repost.postUserNickname}"
                    // Question cards show only the title.
                    this.repostQaRealTitle.setContent(repost.postTitle)
                    this.repostQaRealRoot.invoke {
                        repostQaClick(repost)
                    }
                }
            }
            //视频
            11 -> {
                with(LayoutRepostVideoBinding.inflate(LayoutInflater.from(this@CommentReplyTweetDetailActivity), binding.repostLayout, true)) {
                    this.repostVideoName.text = "@${repost.postUserNickname}"
                    //标题
                    if (PublishOp.typeOf(repost.postType) == PublishOp.NOTE) {//笔记格式
                        this.repostVideoRealTitle.visible()
                        this.repostVideoRealContent.gone()
                        if (repost.postTitle.isNotBlank()) {
                            this.repostVideoRealTitle.setContent(repost.postTitle)
                        } else {
                            this.repostVideoRealTitle.setContent(repost.postContent)
                        }
                    } else {
                        this.repostVideoRealContent.visible()
                        this.repostVideoRealTitle.gone()
                        if (repost.postTitle.isNotBlank()) {
                            this.repostVideoRealContent.text = repost.postTitle
                        } else {
                            this.repostVideoRealContent.text = repost.postContent
                        }
                    }
                    val loadImages = repost.postImage.split(",").map { it.decodeImgUrl() }
                    val uri = Uri.parse(loadImages[0].decodeImgUrl())
                    var width = uri.getQueryParameter("w") ?: "0"
                    var height = uri.getQueryParameter("h") ?: "0"
                    // duration is in seconds on the URL. It is empty when absent, and then the
                    // time label shows "".
                    val duration = uri.getQueryParameter("duration") ?: ""
                    val lpRoot = this.repostVideoRealRoot.layoutParams
                    val lpImg = this.repostVideoRealCover.layoutParams
                    // A video still under audit hides the play icon, play count and duration.
                    if (repost.postAuditStatus == "0") {//审核中
                        this.repostVideoRealPlay.gone()
                        this.repostVideoRealCount.gone()
                        this.repostVideoRealTime.gone()
                    } else {
                        this.repostVideoRealPlay.visible()
                        this.repostVideoRealCount.visible()
                        this.repostVideoRealCount.text = "${repost.postPageViews.dealNum()}次播放"
                        //播放时长
                        this.repostVideoRealTime.visible()
                        this.repostVideoRealTime.text = if (duration.isNotBlank()) {
                            // Seconds to milliseconds. Example: "75" becomes 75000 ms for
                            // formatMs.
                            TimeConvertUtil.formatMs(1000 * duration.toLong())
                        } else {
                            ""
                        }
                    }
                    // Same sizing rules as the note image card: a square when the size is unknown,
                    // 9/16 of the available width for landscape, and 60% width at 3:4 for
                    // portrait.
                    if (width == "0" || height == "0") {//无宽高
                        val w = (screenWidth - 48.dp2pxToInt) / 16 * 9
                        val h = w
                        lpRoot.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lpRoot.height = h
                        this.repostVideoRealRoot.layoutParams = lpRoot
                        lpImg.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lpImg.height = h
                        this.repostVideoRealCover.layoutParams = lpImg
                    } else {
                        if (width.changeInt() > height.changeInt()) {//横图  按照屏幕宽度占比16：9
                            val w = (screenWidth - 48.dp2pxToInt) / 16 * 9
                            val h = w
                            lpRoot.width = ViewGroup.LayoutParams.MATCH_PARENT
                            lpRoot.height = h
                            this.repostVideoRealRoot.layoutParams = lpRoot
                            lpImg.width = ViewGroup.LayoutParams.MATCH_PARENT
                            lpImg.height = h
                            this.repostVideoRealCover.layoutParams = lpImg
                        } else {// 竖图  按照屏幕占比3：4 展示
                            val w = ((screenWidth - 48.dp2px) * 0.6).toInt()
                            val h = w / 3 * 4
                            lpRoot.width = w
                            lpRoot.height = h
                            this.repostVideoRealRoot.layoutParams = lpRoot
                            lpImg.width = w
                            lpImg.height = h
                            this.repostVideoRealCover.layoutParams = lpImg
                        }
                    }
                    // The cover is center-cropped to fill the computed box.
                    ImageLoader.loadCenterCrop(this@CommentReplyTweetDetailActivity, loadImages[0], this.repostVideoRealCover)
                    // Both the inner card and the outer root open the original post.
                    this.repostVideoRealRoot.invoke {
                        repostVideoClick(repost, this, this@CommentReplyTweetDetailActivity)
                    }
                    this.repostVideoRoot.invoke {
                        repostVideoPlayClick(repost)
                    }
                }
            }
            //被删除
            12 -> {
                with(LayoutRepostDeleteBinding.inflate(LayoutInflater.from(this@CommentReplyTweetDetailActivity), binding.repostLayout, true)) {
                    // When both flags are set, the violation text written second is the one shown.
                    if (repost.isDeleted == 1) {
                        this.title.text = "该内容已删除"
                    }
                    if (repost.postStatus == 2) {
                        this.title.text = "该内容已违规"
                    }
                    // Tapping a removed original only shows a toast; there is no navigation.
                    this.realRoot.invoke {
                        repostDeleteClick(repost)
                    }
                }

            }
            else -> {}
        }
    }

    //构建转发内容
    private fun buildRepostContent(postEntity: PostDetailBean): String {
        // The current post's title is the newest link in the chain and goes first.
        val targetUser = RepostUserBean(
            postEntity.postTitle,
            postEntity.postUserId,
            postEntity.postUserNickname,
            postEntity.postUserAvatar
        )
        val stringBuilder = StringBuilder()
        //转发链
        val sortedRecords: MutableList<RepostUserBean>
        // Both branches put the current post at index 0, ahead of the earlier repost records.
        if (postEntity.repost.repostUserRecords.isNotEmpty()) {
            sortedRecords = postEntity.repost.repostUserRecords.toMutableList().apply {
                add(0, targetUser)
            }
        } else {
            sortedRecords = mutableListOf()
            sortedRecords.add(0, targetUser)
        }
        // Every entry after the first is written as "[@nick](id)：content". Each entry ends with
        // "//". Example: title "Nice" and record A(7) "Wow" give "Nice//[@A](7)：Wow//".
        var number = 0
        sortedRecords.forEach { bean ->
            if (number != 0) {
                stringBuilder.append("[@${bean.userNickname}](${bean.userId})")
                stringBuilder.append("：")
            }
            stringBuilder.append(bean.content)
            stringBuilder.append("//")
            number++
        }
        // The range ends at length - 3, which cuts the trailing "//". The example becomes
        // "Nice//[@A](7)：Wow".
        return stringBuilder.toString().sliceStr(0..(stringBuilder.toString().length) - 3)
    }

    private fun bindRepostTitle(repostBinding: LayoutRepostTitleBinding, item: PostDetailBean) {
        // The chain contains user links. The click handler is left empty, so tapping a link does
        // nothing here.
        repostBinding.commonRepostTitle.setContent(buildRepostContent(item))
        repostBinding.commonRepostTitle.onLinkClick { _, _, _ ->
        }
    }

    /**
     * -scrollY is how far the bar has collapsed. Example: locationView.y 300 and offset -320 give
     * 320 ≥ 300, so the compact bar fades in. Scrolling back below 300 fades it out.
     */
    private fun onScrollChanged(scrollY: Int) {
        if (-scrollY >= binding.locationView.y) {
            if (!toolbarShown) {
                ViewUtil.startAlphaAnimation(binding.dyBar1.root, View.VISIBLE)
                toolbarShown = true
            }
        } else {
            if (toolbarShown) {
                ViewUtil.startAlphaAnimation(binding.dyBar1.root, View.INVISIBLE)
                toolbarShown = false
            }
        }
    }

    /**
     * Image mode hides the video box. Null or blank postImage hides both image views.
     */
    private fun bindImages(it: PostDetailBean) = binding.run {
        dyVideoRoot.gone()
        if (it.postImage.isNullOrBlank()) {
            dyImgLayout.gone()
            dynamicSystemIv.gone()
        } else {
            val result = it.postImage.split(",").map { it.decodeImgUrl() }
            var images = result
            if (images.isEmpty()) {
                dyImgLayout.gone()
                dynamicSystemIv.gone()
            } else {
                // At most 9 images go into the grid.
                if (images.size > 9) {
                    images = images.subList(0, 9)
                }
                // System-published posts show only the first image in a single view instead of the
                // grid.
                if (PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(it.postPublisher)) {
                    dynamicSystemIv.visible()
                    dyImgLayout.gone()
                    ImageLoader.load(
                        this@CommentReplyTweetDetailActivity,
                        images[0],
                        dynamicSystemIv
                    )
                } else {
                    dynamicSystemIv.gone()
                    dyImgLayout.visible()
                    dyImgLayout.bindData(images)
                    dyImgLayout.setOnImageClickListener { rv, position ->
                        this@CommentReplyTweetDetailActivity.resetInputPanel()
                        PreviewUtil.postPreview(rv, images.toMutableList(), position)
                    }
                }

            }
        }
    }

    private fun bindFeaturedPost(it: PostDetailBean) {
        // Shows the first collection's name in bold. The suffix depends on the count: exactly 1
        // gives " 收录了该内容", and more than one adds "等" (and others).
        if (it.featurePostVos.isNotEmpty()) {
            binding.embodyCl.root.visible()
            TextUtil.getBuilder("")
                .append(it.featurePostVos[0].featureName)
                .setForegroundColor(getCol(R.color.title_text)).setBold()
                .append(if (it.featurePostVos.size == 1) " 收录了该内容" else " 等收录了该内容")
                .into(binding.embodyCl.nameText)
            // Always opens the first featured collection.
            binding.embodyCl.root.invoke { _ ->
                featurePostClick(it)
            }
        } else {
            binding.embodyCl.root.gone()
        }
    }

    //<editor-fold defaultstate="collapsed" desc="键盘">
    private val keyboardX by lazy { KeyboardX() }

    /**
     * Both flows are collected in panelRoot's scope, so collection stops with that view's scope.
     */
    private fun setupKeyboardListeners() {
        // 监听键盘状态
        keyboardX.visibleFlow().onEach { isVisible ->
            if (!isVisible && !binding.switchIv.isSelected) {
                // 键盘隐藏时自动关闭表情面板
                binding.panelRoot.close()
                binding.switchIv.gone()
            }
        }.launchIn(binding.panelRoot.currentScope)

        keyboardX.heightFlow().onEach { height ->
            if (height > 0) {
                // The emoji switch appears once the keyboard has a height above 0. The visibility
                // flow above hides it again.
                binding.switchIv.visible()
            }
        }.launchIn(binding.panelRoot.currentScope)

        // Tapping the input returns to keyboard mode, resets the switch icon and opens the
        // keyboard only if it is not already shown.
        binding.commentEt.invoke {
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            if (!keyboardX.isKeyboardShow()) {
                keyboardX.showKeyboard(it)
            }
        }
        // Toggles the mode. Selected means the emoji panel is open, the keyboard is hidden and the
        // switch shows a keyboard icon. Unselected reopens the keyboard.
        binding.switchIv.invoke {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panelRoot.open()
                // The emoji view is built each time the panel opens and writes into commentEt.
                binding.emojiView.createView(this@CommentReplyTweetDetailActivity, binding.commentEt)
                if (keyboardX.isKeyboardShow()) {
                    keyboardX.forceHideKeyboard(it)
                }
            } else {
                keyboardX.showKeyboard(binding.commentEt)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
    }
    //</editor-fold>
    private fun bindUserInfo(detailBean: PostDetailBean) = binding.run {
        // The follow buttons are set up only for other users' posts. Both copies start from the
        // same isFollow, and onFollowChanged relies on that.
        if (!SPHelper.isSelf(detailBean.postUserId)) {
            attentionAtt.visible()
            attentionAtt.isSelected = detailBean.isFollow == 1
            attentionAtt.text = if (attentionAtt.isSelected) "已关注" else "关注"
            dyBar1.detailAttention.visible()
            dyBar1.detailAttention.isSelected = detailBean.isFollow == 1
            dyBar1.detailAttention.text = if (dyBar1.detailAttention.isSelected) "已关注" else "关注"
        }
        //用户信息
        dyNameTv.text = detailBean.postUserNickname
        dyBar1.detailNameTv.text = detailBean.postUserNickname
        //显示时间
        dyDateTv.text = dealPosterSource(
            detailBean.createTime,
            detailBean.updateTime,
            detailBean.postSource
        )
        // The compact bar repeats the header's name, date, avatar, creator and level so it can
        // stand in for the header when collapsed.
        dyBar1.detailDateTv.text = dealPosterSource(
            detailBean.createTime,
            detailBean.updateTime,
            detailBean.postSource
        )
        //头像
        ImageLoader.loadAvatar(
            this@CommentReplyTweetDetailActivity,
            detailBean.postUserAvatar,
            dyCiv
        )
        ImageLoader.loadAvatar(this@CommentReplyTweetDetailActivity, detailBean.postUserAvatar, dyBar1.detailHeadCiv)
        //创作者标识
        creatorIv.setVisible(detailBean.isCreator.isNullOrBlank().not())
        creatorIv.setImageResource(PersonType.typeOf(detailBean.subjectInformationCategoryType).res)
        dyBar1.detailCreatorIv.setVisible(detailBean.isCreator.isNullOrBlank().not())
        dyBar1.detailCreatorIv.setImageResource(PersonType.typeOf(detailBean.subjectInformationCategoryType).res)
        //勋章/认证
        badgeRl.setVisible(
            detailBean.badgeName.isNullOrBlank().not()
                    && detailBean.badgeHighlightImage.isNullOrBlank().not()
        )
        badgeTv.text = detailBean.badgeName
        // The badge background is tinted with the server-given color.
        shapeBadgeSolid(badgeTv, detailBean.badgeBackgroundColor)
        badgeRl.invoke {
            personFlagClick(detailBean)
        }
        ImageLoader.load(
            this@CommentReplyTweetDetailActivity,
            detailBean.badgeHighlightImage,
            badgeIv
        )
        //等级
        lvIv.visible()
        ImageLoader.load(
            this@CommentReplyTweetDetailActivity,
            getLevelRes(detailBean.growthValue),
            lvIv
        )
        dyBar1.detailLvIv.visible()
        ImageLoader.load(
            this@CommentReplyTweetDetailActivity,
            getLevelRes(detailBean.growthValue),
            dyBar1.detailLvIv
        )
    }

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="打赏">
    private fun bindReward(detailBean: PostDetailBean) = binding.run {
        // Seeds the local reward state from the post. Later changes come only from the reward
        // handlers.
        rewardStatus = OperateStatusOp.typeOf(detailBean.postReward)
        rewardCount = detailBean.rewardCount
        rewardLl.setVisible(rewardStatus == OperateStatusOp.OPEN)
        rewardDesTv.setVisible(rewardCount > 0)
        rewardDesTv.text = dealRewardText(rewardCount)
        rewardTv.invoke {
            rewardClick(detailBean)
        }
    }

    /**
     * loginOperate runs the block only for a logged-in user. The loader stays up until the amounts
     * handler or its error handler runs.
     */
    private fun rewardClick(detailBean: PostDetailBean) {
        loginOperate {
            showLoadingDialog()
            // The reward config is requested for the score pay type.
            mViewModel.getRewardConfig(GoodsPayTypeOp.SCORE.type.toString())
        }
    }

    /**
     * The amount must be stored before getMinePoints, because onRewardBalance compares the balance
     * with it.
     */
    private fun onRewardConfirm(activity: CommentReplyTweetDetailActivity, amount: Int) {
        activity.rewardAmount = amount
        activity.showLoadingDialog()
        activity.mViewModel.getMinePoints()
    }
    //</editor-fold>

    private fun bindVideoLayout(it: PostDetailBean) = binding.run {
        // Video mode hides both image views and reads the first comma-separated entry as the cover
        // URL and metadata source.
        dyImgLayout.gone()
        dynamicSystemIv.gone()
        val loadImages = it.postImage.split(",")
        dyVideoRoot.visible()
        val uri = Uri.parse(loadImages[0].decodeImgUrl())
        var width = uri.getQueryParameter("w") ?: "0"
        var height = uri.getQueryParameter("h") ?: "0"
        val duration = uri.getQueryParameter("duration") ?: ""
        dyVideoTime.text = if (duration.isNotBlank()) {
            // duration is in seconds. Example: "30" is formatted as 30000 ms.
            TimeConvertUtil.formatMs(duration.toLong() * 1000)
        } else {
            ""
        }
        dyVideoCount.text = "${it.postPageViews.dealNum()}次播放"
        val lpRoot = dyVideoRoot.layoutParams
        val lpImg = dyVideoCover.layoutParams
        // Same sizing as the repost video card, but with 24dp removed instead of 48dp. Example:
        // 1128 px screen with 72 px gives 1056; unknown size or landscape gives 594 px tall, and
        // portrait gives 633 × 844.
        if (width == "0" || height == "0") {//无宽高
            val w = (screenWidth - 24.dp2pxToInt) / 16 * 9
            val h = w
            lpRoot.width = ViewGroup.LayoutParams.MATCH_PARENT
            lpRoot.height = h
            dyVideoRoot.layoutParams = lpRoot
            lpImg.width = ViewGroup.LayoutParams.MATCH_PARENT
            lpImg.height = h
            dyVideoCover.layoutParams = lpImg
        } else {
            if (width.changeInt() > height.changeInt()) {//横图  按照屏幕宽度占比16：9
                val w = (screenWidth - 24.dp2pxToInt) / 16 * 9
                val h = w
                lpRoot.width = ViewGroup.LayoutParams.MATCH_PARENT
                lpRoot.height = h
                dyVideoRoot.layoutParams = lpRoot
                lpImg.width = ViewGroup.LayoutParams.MATCH_PARENT
                lpImg.height = h
                dyVideoCover.layoutParams = lpImg
            } else {// 竖图  按照屏幕占比3：4 展示
                val w = ((screenWidth - 24.dp2px) * 0.6).toInt()
                val h = w / 3 * 4
                lpRoot.width = w
                lpRoot.height = h
                dyVideoRoot.layoutParams = lpRoot
                lpImg.width = w
                lpImg.height = h
                dyVideoCover.layoutParams = lpImg
            }
        }
        ImageLoader.loadCenterCrop(
            this@CommentReplyTweetDetailActivity,
            loadImages[0],
            dyVideoCover
        )
        // Opens this post's own detail screen using postDetail.
        dyVideoRoot.invoke {
            videoLayoutClick(this, this@CommentReplyTweetDetailActivity)
        }
    }

    /**
     * Always exactly one tab and one fragment. Both reply extras give the reply-detail fragment;
     * otherwise the comment-detail fragment is used for commentId.
     */
    private fun setupTabs() {
        fragments.clear()
        val tabs = mutableListOf("评论")
        var isCom = true
        if (commentReplyType.isNotEmpty() && replyId.isNotEmpty()) {
            isCom = false
            fragments += CommentReplyReplyDetailFragment.newInstance(
                commentId, commentReplyType,
                replyId
            )
        }
        if (isCom) {
            fragments += CommentReplyCommentDetailFragment.newInstance(commentId)
        }
        initClipTabAndVp2(
            this,
            fragments,
            tabs,
            binding.dyTab,
            binding.dyVp,
            false
        )
    }

    /**
     * Retries the same detail request as initData.
     */
    override fun loadErrorClick() {
        mViewModel.getDetailByPostId(postId, publishType)
    }

    /**
     * Each compact-bar button forwards to its header counterpart through performClick, so both
     * share one handler.
     */
    override fun onClick(): Unit = binding.run {
        backIv.invoke {
            // The input panel and keyboard are closed before leaving.
            resetInputPanel()
            finish()
        }
        dyBar1.detailBackIv.invoke {
            backIv.performClick()
        }
        attentionAtt.invoke {
            loginOperate {
                onFollowClick()
            }
        }
        dyBar1.detailAttention.invoke {
            attentionAtt.performClick()
        }
        commentBtn.invoke {
            loginOperate {
                onCommentClick(binding)
            }
        }
        dyCiv.invoke {
            // Depends on postDetail being set by a successful bind.
            ARouterUtil.goToPerson(postDetail!!.postUserId, postDetail!!.postUserNickname)
        }
        dyBar1.detailHeadCiv.invoke {
            dyCiv.performClick()
        }
    }

    /**
     * With the emoji panel open, back only closes the input and the screen stays.
     */
    override fun onBackPressed() {
        if (binding.panelRoot.isOpen()) {
            resetInputPanel()
        } else {
            finish()
        }
    }

    /**
     * The result arrives on changeSuccess, and onFollowChanged then flips both buttons.
     */
    private fun onFollowClick() {
        // v1/follow/update toggles: it follows when not followed and unfollows otherwise.
        mViewModel.changeFollow(getFollowChangeMap(postDetail!!.postUserId))
    }

    /**
     * Sends the raw text, even if empty, to the one fragment at index 0. The input is not cleared
     * here.
     */
    private fun onCommentClick(binding: ActivityCommentReplyTweetDetailBinding) {
        val content = binding.commentEt.text.toString()
        when (val fragment = fragments[0]) {
            is CommentReplyReplyDetailFragment -> fragment.insertReply(content)
            is CommentReplyCommentDetailFragment -> fragment.insertComment(content)
        }
    }

    /**
     * Tapping the badge opens the author's profile.
     */
    private fun personFlagClick(detailBean: PostDetailBean) {
        ARouterUtil.goToPerson(detailBean.postUserId, detailBean.postUserNickname)
    }

    /**
     * Uses the first featured collection, the same one named in the banner.
     */
    private fun featurePostClick(detailBean: PostDetailBean) {
        ARouter.getInstance()
            .build("/home/thematicDetail")
            .withString("thematicId", detailBean.featurePostVos[0].featurePostFeatureId)
            .navigation()
    }

    /**
     * Only postDetail is used. The binding parameter is ignored.
     */
    private fun videoLayoutClick(binding: ActivityCommentReplyTweetDetailBinding, activity: CommentReplyTweetDetailActivity) {
        ARouterUtil.goToPostDetail(activity.postDetail!!.postId, activity.postDetail!!.postType)
    }

    /**
     * Each repost tap opens the original post by its own id and type.
     */
    private fun repostArticleClick(repost: RepostBean) = ARouterUtil.goToPostDetail(repost.postId, repost.postType)

    private fun repostNoteSoloClick(repost: RepostBean) = ARouterUtil.goToPostDetail(repost.postId, repost.postType)

    private fun repostNoteContentClick(repost: RepostBean) = ARouterUtil.goToPostDetail(repost.postId, repost.postType)

    private fun repostTweetClick(repost: RepostBean) = ARouterUtil.goToPostDetail(repost.postId, repost.postType)

    private fun repostQaClick(repost: RepostBean) = ARouterUtil.goToPostDetail(repost.postId, repost.postType)

    private fun repostVideoClick(
        repost: RepostBean,
        videoBinding: LayoutRepostVideoBinding,
        activity: CommentReplyTweetDetailActivity
    ) = ARouterUtil.goToPostDetail(repost.postId, repost.postType)

    private fun repostVideoPlayClick(repost: RepostBean) = ARouterUtil.goToPostDetail(repost.postId, repost.postType)

    /**
     * Deleted takes priority here, while the card text shows violation when both flags are set.
     */
    private fun repostDeleteClick(repost: RepostBean) {
        toast(if (repost.isDeleted == 1) "该内容已删除" else "该内容已违规")
    }

    /**
     * Returns the input to its idle state: emoji icon, hidden switch, closed panel and hidden
     * keyboard.
     */
    private fun resetInputPanel() {//reset 表情面板
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.switchIv.gone()
        binding.panelRoot.close()
        KeyboardHelper.hideKeyboard(binding.commentEt)
    }

}
