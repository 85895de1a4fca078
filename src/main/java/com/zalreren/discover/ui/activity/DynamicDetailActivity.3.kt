/*
 * Shows the detail page of a single tweet-type post. The post's detail is loaded through
 * ArticleDetailModel, and the result fills both header copies, the text, either an image grid or a
 * video cover, the tag and topic chip rows, the reward and "embody" sections, and a seven-page
 * pager of comment and praise lists. initView wires the throttled click handler, the app-bar fade
 * and three LiveEventBus listeners. startObserve turns each view-model result into UI changes.
 * Praise and comment successes are posted back onto the bus and handled by this same activity, so
 * the shared counters (commentCount, likeCount, upvoteAttitude and the five praise tab entities)
 * change in one place. praiseAdapter stays null until the first praise-count reply builds the
 * tabs.
 */
package com.zalreren.discover.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.hitomi.tilibrary.transfer.Transferee
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.CommentRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.entity.TagCategoryBean
import com.zalreren.common.ui.fragment.MoreCommentFragment
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.entity.ArticleTagBean
import com.zalreren.discover.ui.adapter.ArticleTagAdapter
import com.zalreren.discover.ui.fragment.PraiseFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.entity.PraiseTabEntity
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.op.OperateStatusOp
import com.zalreren.pethelper.op.PersonType
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealPosterSource
import com.zalreren.pethelper.util.ext.dealRewardText
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.setJxSpan
import com.zalreren.pethelper.util.ext.shapeBadgeSolid
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isVisible
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.goodview.GoodView
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout
import com.zalreren.pethelper.view.tab.adapter.ClipPraiseAdapter
import com.zalreren.pethelper.view.viewPager.CommonViewPagerAdapter
import com.vansz.glideimageloader.GlideImageLoader
import com.hitomi.tilibrary.transfer.TransferConfig
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * ARouter route other modules use to open this screen; the post id arrives as the "postId" string
 * extra.
 */
@Route(path = "/discover/tweetDetail")
class DynamicDetailActivity : BaseActivity<ArticleDetailModel>() {

    /**
     * A missing extra becomes an empty id; the share click checks for a blank id and refuses to
     * share.
     */
    private val postId: String by lazy { intent.getStringExtra("postId") ?: "" }
    /**
     * Fixed tweet type, sent with every request and compared with the postType of incoming bus
     * events so that events for other kinds of posts are ignored.
     */
    private val postType = PublishOp.TWEET.publishType

    /**
     * The detail-prefixed header views duplicate the dy-prefixed and attentionAtt views;
     * startObserve and the follow observer always write both copies, so they must be kept in step
     * when either is changed.
     */
    private val detailBackIv by lazy { findViewById<ImageView>(R.id.detailBackIv) }
    private val detailShareLl by lazy { findViewById<LinearLayout>(R.id.detailShareLl) }
    private val detailHeadCiv by lazy { findViewById<ImageView>(R.id.detailHeadCiv) }
    private val detailNameTv by lazy { findViewById<TextView>(R.id.detailNameTv) }
    private val detailLvIv by lazy { findViewById<ImageView>(R.id.detailLvIv) }
    private val detailDateTv by lazy { findViewById<TextView>(R.id.detailDateTv) }
    private val detailAttention by lazy { findViewById<TextView>(R.id.detailAttention) }
    private val detailCreatorIv by lazy { findViewById<ImageView>(R.id.detailCreatorIv) }

    /**
     * Latest detail received, kept for the video player navigation and for the post owner id sent
     * with comment events.
     */
    private var postDetail: PostDetailBean? = null

    /**
     * Reward count shown in rewardDesTv; it starts from the server value and the reward-success
     * observer adds 1 locally.
     */
    private var rewardCount = 0L
    private val embodyTv by lazy { findViewById<TextView>(R.id.embodyTv) }

    /**
     * Set to 1 when a reward order succeeds and back to 0 when the reward flow ends or fails.
     */
    private var loadState = 0

    /**
     * Comment and like totals shown in the first two tab titles; they are reset from the server on
     * each detail load and adjusted by the bus handlers in between.
     */
    private var commentCount = 0L
    private var likeCount = 0L
    /**
     * Stays null until praiseCountData first arrives; it doubles as the guard that builds the tabs
     * only once, and the bus handlers call it with !!.
     */
    private var praiseAdapter: ClipPraiseAdapter? = null
    /**
     * Remembers which fade was last applied, so updateTitleBar starts an animation only when the
     * scroll crosses the threshold rather than on every offset change.
     */
    private var titleBarVisible = false

    /**
     * topicTags holds the tag chips derived from tag categories; topicList holds the topic chip
     * and the optional adoption push-card chip.
     */
    private var topicTags = arrayListOf<ArticleTagBean>()
    private var topicList = arrayListOf<ArticleTagBean>()
    /**
     * When this is 1, startObserve appends a push-card chip to the topic row.
     */
    private var adoptMark = 0

    private val tagAdapter by lazy { ArticleTagAdapter() }
    private val topicAdapter by lazy { ArticleTagAdapter() }
    /**
     * Preview viewer created on first use; onDestroy destroys it.
     */
    private val transferee by lazy { Transferee.getDefault(this) }

    /**
     * These five tab entities are shared by the praise-count observer and the like handler, which
     * mutate their content text in place; the same instances are passed into every refreshTitles
     * list in the fixed order HEART, RICH, GOOD, LOVE, RUA.
     */
    private val heartTab = PraiseTabEntity(typeId = PraiseOp.HEART.typeId, smallRes = PraiseOp.HEART.smallRes)
    private val richTab = PraiseTabEntity(typeId = PraiseOp.RICH.typeId, smallRes = PraiseOp.RICH.smallRes)
    private val goodTab = PraiseTabEntity(typeId = PraiseOp.GOOD.typeId, smallRes = PraiseOp.GOOD.smallRes)
    private val loveTab = PraiseTabEntity(typeId = PraiseOp.LOVE.typeId, smallRes = PraiseOp.LOVE.smallRes)
    private val ruaTab = PraiseTabEntity(typeId = PraiseOp.RUA.typeId, smallRes = PraiseOp.RUA.smallRes)

    /** Opens the share popup of this post. */
    private var shareOperate = object {
        // postWebUrl is read when the popup opens, so it carries the value from the latest detail
        // load.
        fun showShare() {
            DialogUtil.showSharePop(this@DynamicDetailActivity, postId, postType, postWebUrl)
        }
    }

    /**
     * likeStatus is the value sent with the praise request and then echoed in the refreshPostLike
     * event; upvoteAttitude is the user's current attitude on this post, where 0 means none.
     */
    private var likeStatus = 0
    private var upvoteAttitude = 0
    /**
     * Flipped by collectSuccess after each collect call; its value chooses whether the +1
     * animation and the collected icon are shown.
     */
    private var favorite = false
    /**
     * Both GoodViews are created in the detail observer, so they exist only after the first
     * successful detail load.
     */
    private lateinit var collectGoodView: GoodView
    private lateinit var praiseGoodView: GoodView
    private var postWebUrl = ""
    private var postUserId = ""
    private var postTagId = ""
    /**
     * When non-blank, it is passed to addComment as an extra argument; it is cleared after a
     * comment is inserted or fails.
     */
    private var commentId = ""

    /**
     * Starts as CLOSE, is replaced from the detail, and is toggled by each reward-switch success.
     */
    private var rewardStatus = OperateStatusOp.CLOSE

    override val layoutResId: Int
        get() = R.layout.activity_dynamic_detail

    override fun providerVMClass(): Class<ArticleDetailModel> =
        ArticleDetailModel::class.java

    /**
     * The result of this request arrives in the postDetailData observer; loadErrorClick and the
     * refreshDetail event repeat the same call.
     */
    override fun initData() {
        mViewModel.getPostDetail(postId, postType)
    }

    /**
     * Image mode: hides the video card, then shows either one large system image or a grid of at
     * most nine images with tap-to-preview.
     */
    private fun setDyImgLayout(detail: PostDetailBean) {
        findViewById<CardView>(R.id.dyVideoRoot).gone()
        if (detail.postImage.isNullOrBlank()) {
            findViewById<ImageNice9Layout>(R.id.dyImgLayout).gone()
            findViewById<ImageView>(R.id.dynamicSystemIv).gone()
        } else {
            // postImage is a comma-separated list, and each entry is decoded. For example, 12
            // entries are cut to the first 9 for the grid.
            var imageList = detail.postImage.split(",").map { it.decodeImgUrl() }
            if (imageList.isEmpty()) {
                findViewById<ImageNice9Layout>(R.id.dyImgLayout).gone()
                findViewById<ImageView>(R.id.dynamicSystemIv).gone()
            } else if (imageList.size > 9) {
                imageList = imageList.subList(0, 9)
            }
            // Posts from the system publisher show only the first image in a plain ImageView, and
            // the grid stays hidden.
            if (PostPublisherOp.SYSTEM == PostPublisherOp.typeOf(detail.postPublisher)) {
                findViewById<ImageView>(R.id.dynamicSystemIv).visible()
                findViewById<ImageNice9Layout>(R.id.dyImgLayout).gone()
                ImageLoader.load(this, imageList[0], findViewById(R.id.dynamicSystemIv))
            } else {
                findViewById<ImageView>(R.id.dynamicSystemIv).gone()
                findViewById<ImageNice9Layout>(R.id.dyImgLayout).visible()
                findViewById<ImageNice9Layout>(R.id.dyImgLayout).bindData(imageList)
                // Preview configuration bound to the image grid
                val config = TransferConfig.build().setSourceUrlList(imageList).setProgressIndicator(com.hitomi.tilibrary.style.progress.ProgressPieIndicator()).setIndexIndicator(com.hitomi.tilibrary.style.index.NumberIndexIndicator()).setImageLoader(GlideImageLoader.with(this)).setJustLoadHitPage(true)
                    .setOnLongClickListener(Transferee.OnTransfereeLongClickListener { _, imageUri, _ ->
                        DialogUtil.showSaveImagePop(this, imageUri)
                    })
                    .bindRecyclerView(findViewById<ImageNice9Layout>(R.id.dyImgLayout).rv, R.id.item_multi_image)
                // A visible send button means the keyboard is open, so a tap then only closes the
                // keyboard; otherwise the preview opens at the tapped index.
                findViewById<ImageNice9Layout>(R.id.dyImgLayout).setOnImageClickListener { _, index ->
                    if (findViewById<Button>(R.id.detailRecommendBtn).isVisible()) {
                        KeyboardHelper.hideKeyboard(findViewById(R.id.recommendEt))
                    } else {
                        config.setNowThumbnailIndex(index)
                        transferee.apply(config).show(object : Transferee.OnTransfereeStateChangeListener {
                            override fun onShow() {}
                            // Closing the preview runs the ImmersionBar setup again so the page's
                            // status bar and keyboard handling are in effect again.
                            override fun onDismiss() {
                                ImmersionBar.with(this@DynamicDetailActivity).apply {
                                    fitsSystemWindows(true)
                                    autoDarkModeEnable(true, 0.2f)
                                    keyboardEnable(true)
                                }.init()
                            }
                        })
                    }
                }
            }
        }
    }

    /** Switches the bottom bar and the send button when the soft keyboard shows or hides. */
    private fun registerKeyboardListener() {
        // Watches the content view on every global layout pass to infer the keyboard state from
        // how much of the window is covered.
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                // This is the height hidden below the visible frame. For example, with density 3
                // the threshold is 300 px; a root bottom of 2200 and a visible bottom of 1400 give
                // 800, so the keyboard counts as shown.
                val heightDiff = rootView.bottom - rect.bottom
                val visible = heightDiff > rootView.resources.displayMetrics.density * 100
                // After 100 ms the bottom bar is hidden and the send button shown while the
                // keyboard is up; several click handlers use the send button's visibility as their
                // "keyboard open" test.
                rootView.postDelayed({
                    findViewById<LinearLayout>(R.id.bottomLl).setGone(visible)
                    findViewById<Button>(R.id.detailRecommendBtn).setGone(!visible)
                }, 100)
            }
        })
    }

    /**
     * Video mode: hides the image views and sizes the cover card from the w, h and duration query
     * parameters of the first postImage entry.
     */
    private fun setVideoLayout(detail: PostDetailBean) {
        findViewById<ImageNice9Layout>(R.id.dyImgLayout).gone()
        findViewById<ImageView>(R.id.dynamicSystemIv).gone()
        var coverUrl = detail.postImage.split(",")
        findViewById<CardView>(R.id.dyVideoRoot).visible()
        val coverUri = Uri.parse(coverUrl[0].decodeImgUrl())
        var width = coverUri.getQueryParameter("w") ?: "0"
        var height = coverUri.getQueryParameter("h") ?: "0"
        var time = coverUri.getQueryParameter("duration") ?: ""
        // duration is taken in seconds and multiplied by 1000 before formatting; a blank value
        // leaves the label empty.
        findViewById<TextView>(R.id.dyVideoTime).text = if (time.isNotBlank()) TimeConvertUtil.formatMs(time.toLong() * 1000) else ""
        findViewById<TextView>(R.id.dyVideoCount).text = "${detail.postPageViews.dealNum()}次播放"
        val cl = findViewById<FrameLayout>(R.id.dyVideoRoot)
        val layoutParams = cl.layoutParams

        // If either size is missing, the card is 16:9 at screen width minus 24 dp. For example,
        // 1080 minus 72 px gives 1008 wide, and 1008 / 16 * 9 with integer division gives 567
        // high.
        if (width == "0" || height == "0") {
            width = "${getScreenWidth() - getDp2pxToInt(24)}"
            height = "${width.toInt() / 16 * 9}"
            layoutParams.width = width.toInt()
            layoutParams.height = height.toInt()
            cl.layoutParams = layoutParams

            // Only this branch also sizes the cover ImageView itself to the same box.
            val ivLayoutParams = findViewById<ImageView>(R.id.dyVideoCover).layoutParams
            ivLayoutParams.width = width.toInt()
            ivLayoutParams.height = height.toInt()
            findViewById<ImageView>(R.id.dyVideoCover).layoutParams = ivLayoutParams
        } else {
            // Sizes are parsed through Float, so values such as "720.0" are accepted. Landscape
            // gets the same 16:9 box. Portrait and square covers get 60% of the width at 3:4; for
            // example, 1008 * 0.6 gives 604, and 604 / 3 * 4 gives 804.
            if (width.toFloat().toInt() > height.toFloat().toInt()) {
                width = "${getScreenWidth() - getDp2pxToInt(24)}"
                height = "${width.toInt() / 16 * 9}"
                layoutParams.width = width.toInt()
                layoutParams.height = height.toInt()
                cl.layoutParams = layoutParams
            } else {
                width = "${((getScreenWidth() - getDp2px(24)) * 0.6).toInt()}"
                height = "${width.toInt() / 3 * 4}"
                layoutParams.width = width.toInt()
                layoutParams.height = height.toInt()
                cl.layoutParams = layoutParams
            }
        }
        ImageLoader.loadCenterCrop(this, coverUrl[0], findViewById(R.id.dyVideoCover))

        // Tapping the cover opens the video player with the whole detail, unless the keyboard is
        // open.
        findViewById<CardView>(R.id.dyVideoRoot).setOnClickListener {
            if (findViewById<Button>(R.id.detailRecommendBtn).isVisible()) {
                KeyboardHelper.hideKeyboard(findViewById(R.id.recommendEt))
            } else {
                ARouter.getInstance().build("/discover/videoPlay")
                    .withSerializable("postDetail", postDetail)
                    .navigation()
            }
        }
    }

    /**
     * Only the view's alpha is animated; fillAfter keeps the end alpha, and the view's visibility
     * property is never changed.
     */
    private fun fadeView(view: View, duration: Long, visibility: Int) {
        val animation = if (visibility == View.VISIBLE) {
            AlphaAnimation(0.0f, 1.0f)
        } else {
            AlphaAnimation(1.0f, 0.0f)
        }
        animation.duration = duration
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    /**
     * verticalOffset is zero or negative while the app bar collapses. For example, with
     * locationView at y 300 an offset of -320 gives 320 ≥ 300, so the second bar fades in;
     * scrolling back below 300 fades it out.
     */
    private fun updateTitleBar(verticalOffset: Int) {
        val locationLl = findViewById<View>(R.id.locationView)
        val locationY = locationLl.y
        if (-verticalOffset >= locationY) {
            if (!titleBarVisible) {
                val dyBar = findViewById<View>(R.id.dyBar1)
                fadeView(dyBar, FADE_DURATION_MS.toLong(), View.VISIBLE)
                titleBarVisible = true
            }
        } else {
            if (titleBarVisible) {
                val dyBar = findViewById<View>(R.id.dyBar1)
                fadeView(dyBar, FADE_DURATION_MS.toLong(), View.INVISIBLE)
                titleBarVisible = false
            }
        }
    }

    /**
     * Each view gets its own throttled subscription, and a single when on the view id routes every
     * click.
     */
    private fun click(vararg views: View) {
        for (view in views) {
            view.clicksThrottleFirst().subscribe {
                when (view.id) {
                    // With the keyboard open, back only closes the keyboard; a second press
                    // finishes the activity.
                    R.id.backIv, R.id.detailBackIv -> {
                        if (findViewById<Button>(R.id.detailRecommendBtn).isVisible()) {
                            KeyboardHelper.hideKeyboard(findViewById(R.id.recommendEt))
                        } else {
                            finish()
                        }
                    }
                    R.id.shareLl, R.id.shareLl1, R.id.detailShareLl -> {
                        if (postId.isNullOrBlank()) {
                            getString(R.string.discover_article_empty_hint).toast()
                            return@subscribe
                        }
                        shareOperate.showShare()
                    }
                    // The self check runs before the keyboard check. The follow flag is read from
                    // attentionAtt because both follow buttons share one selected state.
                    R.id.attentionAtt, R.id.detailAttention -> {
                        if (SPHelper.isSelf(postUserId)) {
                            getString(R.string.no_self_operate).toast()
                            return@subscribe
                        }
                        if (findViewById<Button>(R.id.detailRecommendBtn).isVisible()) {
                            KeyboardHelper.hideKeyboard(findViewById(R.id.recommendEt))
                            return@subscribe
                        }
                        mViewModel.follow(postUserId, !findViewById<TextView>(R.id.attentionAtt).isSelected)
                    }
                    R.id.recommendLl -> {
                        KeyboardHelper.showKeyboard(findViewById(R.id.recommendEt))
                    }
                    R.id.praiseLl -> {
                        // Any existing attitude sends 0 (cancel); otherwise 1 is sent. The UI
                        // changes only when the refreshPostLike event comes back.
                        likeStatus = if (upvoteAttitude != 0) {
                            0
                        } else 1
                        mViewModel.praise(postId, likeStatus.toString(), postType)
                    }
                    R.id.collectLl -> {
                        mViewModel.collect(postId)
                    }
                    // The input is trimmed, so whitespace-only text is refused with a hint. It is
                    // cleared and the keyboard closed before the request is sent.
                    R.id.detailRecommendBtn -> {
                        val evaluate = findViewById<EditText>(R.id.recommendEt).text.toString().trim()
                        if (evaluate.isBlank()) {
                            getString(R.string.discover_dynamic_msg_hint).toast()
                            return@subscribe
                        }
                        findViewById<EditText>(R.id.recommendEt).text.clear()
                        KeyboardHelper.hideKeyboard(findViewById(R.id.recommendEt))
                        if (commentId.isNotBlank()) {
                            mViewModel.addComment(postId, evaluate, postType, commentId)
                        } else {
                            mViewModel.addComment(postId, evaluate, postType)
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // Comment events are shared on the bus, so only those whose postId and postType match this
        // page are handled. A delete lowers the count and removes the row from page 0; an insert
        // builds the row from the stored current user and marks it "1" when the commenter is the
        // post owner.
        LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).observe(this@DynamicDetailActivity) {
            if (postId == it.postId && postType == it.postType) {
                if (it.del) {
                    val pagerAdapter = findViewById<ViewPager>(R.id.dyVp).adapter as CommonViewPagerAdapter
                    if (pagerAdapter.getItem(0) is MoreCommentFragment) {
                        commentCount -= 1
                        praiseAdapter!!.refreshTitles(
                            mutableListOf(
                                PraiseTabEntity("评论", commentCount.dealNum().toString()),
                                PraiseTabEntity("点赞", likeCount.dealNum().toString()),
                                heartTab, richTab, goodTab, loveTab, ruaTab
                            )
                        )
                        (pagerAdapter.getItem(0) as MoreCommentFragment).delData(it.commentId)
                    }
                } else {
                    val pagerAdapter = findViewById<ViewPager>(R.id.dyVp).adapter as CommonViewPagerAdapter
                    if (pagerAdapter.getItem(0) is MoreCommentFragment) {
                        (pagerAdapter.getItem(0) as MoreCommentFragment).insertData(
                            ArticleCommentBean(
                                it.comment, it.commentId, it.postId, "", it.postType,
                                SPHelper.userAvatar, SPHelper.userId, SPHelper.userNickname, SPHelper.userGrowth,
                                if (SPHelper.userId == it.postUserId) "1" else "0"
                            )
                        )
                    }
                    // The count goes up even when page 0 is not a comment list; the tab titles are
                    // then rebuilt from the shared counters.
                    commentId = ""
                    commentCount += 1
                    praiseAdapter!!.refreshTitles(
                        mutableListOf(
                            PraiseTabEntity("评论", commentCount.dealNum().toString()),
                            PraiseTabEntity("点赞", likeCount.dealNum().toString()),
                            heartTab, richTab, goodTab, loveTab, ruaTab
                        )
                    )
                }
            }
        }

        // Values 1 to 5 are treated as a new attitude and added to page likeStatus + 1, because
        // pages 0 and 1 hold comments and all praises. For example, likeStatus 3 goes to page 4.
        // Any other value removes from the page of the previous attitude.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) { item ->
            if (item != null && item.targetId == postId) {
                if (!(item.likeStatus <= 0 || item.likeStatus >= 6)) {
                    ((findViewById<ViewPager>(R.id.dyVp).adapter as CommonViewPagerAdapter).getItem(item.likeStatus + 1) as PraiseFragment).insertData()
                    praiseGoodView.setText("+1").setTextColor(ContextCompat.getColor(this, R.color.accent_orange)).show(findViewById(R.id.praiseIv))
                    findViewById<ImageView>(R.id.praiseIv).setImageResource(PraiseOp.typeOf(item.likeStatus).smallRes)
                    likeCount += 1
                    when (item.likeStatus) {
                        // changeLong turns the tab's display text back into a number before adding
                        // 1, and dealNum formats the result again.
                        PraiseOp.HEART.typeId -> heartTab.content = changeLong(heartTab.content).plus(1).dealNum()
                        PraiseOp.RICH.typeId -> richTab.content = changeLong(richTab.content).plus(1).dealNum()
                        PraiseOp.GOOD.typeId -> goodTab.content = changeLong(goodTab.content).plus(1).dealNum()
                        PraiseOp.LOVE.typeId -> loveTab.content = changeLong(loveTab.content).plus(1).dealNum()
                        PraiseOp.RUA.typeId -> ruaTab.content = changeLong(ruaTab.content).plus(1).dealNum()
                    }
                } else {
                    ((findViewById<ViewPager>(R.id.dyVp).adapter as CommonViewPagerAdapter).getItem(upvoteAttitude + 1) as PraiseFragment).delData()
                    praiseGoodView.reset()
                    findViewById<ImageView>(R.id.praiseIv).setImageResource(R.mipmap.ic_un_praise)
                    likeCount -= 1
                    when (upvoteAttitude) {
                        PraiseOp.HEART.typeId -> heartTab.content = changeLong(heartTab.content).minus(1).dealNum()
                        PraiseOp.RICH.typeId -> richTab.content = changeLong(richTab.content).minus(1).dealNum()
                        PraiseOp.GOOD.typeId -> goodTab.content = changeLong(goodTab.content).minus(1).dealNum()
                        PraiseOp.LOVE.typeId -> loveTab.content = changeLong(loveTab.content).minus(1).dealNum()
                        PraiseOp.RUA.typeId -> ruaTab.content = changeLong(ruaTab.content).minus(1).dealNum()
                    }
                }
                // The new attitude is stored only after the page and tab for the old attitude have
                // been updated.
                this.upvoteAttitude = item.likeStatus
                praiseAdapter!!.refreshTitles(
                    mutableListOf(
                        PraiseTabEntity("评论", commentCount.dealNum().toString()),
                        PraiseTabEntity("点赞", likeCount.dealNum().toString()),
                        heartTab, richTab, goodTab, loveTab, ruaTab
                    )
                )
            }
        }
        // Any refreshDetail event reloads the whole detail regardless of its payload.
        LiveEventBus.get("refreshDetail", String::class.java).observe(this) {
            mViewModel.getPostDetail(postId, postType)
        }

        // The csl view is the container whose load, error and empty states are switched by the
        // show* calls.
        initLoadSir(findViewById(R.id.csl))
        // The title bar's fade follows each app-bar offset change.
        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            updateTitleBar(verticalOffset)
        })
        // Tapping a tag chip opens that tag's detail page by id.
        findViewById<RecyclerView>(R.id.dyFlagRv).linearLayoutHorizontal().bindAdapter(tagAdapter).addOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/common/tagDetail")
                .withString("tagId", tagAdapter.data[position].id)
                .navigation()
        }
        // Topic chips open the topic page, and the push-card chip opens the adoption clock screen
        // with source 0.
        findViewById<RecyclerView>(R.id.dyTopicRv).linearLayoutHorizontal().bindAdapter(topicAdapter).addOnItemClickListener { _, _, position ->
            when {
                topicAdapter.data[position].isTopic -> ARouter.getInstance().build("/discover/topicDetail")
                    .withString("topicId", topicAdapter.data[position].id)
                    .navigation()

                topicAdapter.data[position].isPushCard -> {
                    ARouter.getInstance().build("/serve/adoptClock").withInt("adoptClockFrom", 0).navigation()
                }

                else -> ARouter.getInstance().build("/common/tagDetail")
                    .withString("tagId", tagAdapter.data[position].id)
                    .navigation()
            }
        }

        // Every clickable control of both headers and the bottom bar is passed to the single
        // throttled handler.
        click(
            findViewById(R.id.backIv),
            findViewById(R.id.detailBackIv),
            findViewById(R.id.shareLl),
            findViewById(R.id.shareLl1),
            findViewById(R.id.detailShareLl),
            findViewById(R.id.attentionAtt),
            findViewById(R.id.detailAttention),
            findViewById(R.id.recommendLl),
            findViewById(R.id.praiseLl),
            findViewById(R.id.collectLl),
            findViewById(R.id.detailRecommendBtn),
            findViewById(R.id.dyCiv),
            findViewById(R.id.detailHeadCiv),
            findViewById(R.id.recommendEt)
        )

        // The keyboard listener is registered last, after all views it toggles have been wired.
        registerKeyboardListener()
    }

    override fun loadErrorClick() {
        mViewModel.getPostDetail(postId, postType)
    }

    override fun startObserve() {
        super.startObserve()
        // Four early exits stop rendering: postStatus 2, isDeleted 1, audit status "0", and audit
        // status "2" for anyone but the owner. Each one shows its state page and hides the bottom
        // bar and all three share buttons, and none of them reaches showApiSuccess.
        mViewModel.postDetailData().observe(this) { detail ->
            if (detail.postStatus == 2) {
                showViolation()
                findViewById<LinearLayout>(R.id.bottomLayout).gone()
                findViewById<LinearLayout>(R.id.shareLl).gone()
                findViewById<LinearLayout>(R.id.detailShareLl).gone()
                findViewById<LinearLayout>(R.id.shareLl1).gone()
                return@observe
            }
            if (detail.isDeleted == 1) {
                showDel(EmptyHintOp.POST_DETAIL_DELTE.hintStr)
                findViewById<LinearLayout>(R.id.bottomLayout).gone()
                findViewById<LinearLayout>(R.id.shareLl).gone()
                findViewById<LinearLayout>(R.id.detailShareLl).gone()
                findViewById<LinearLayout>(R.id.shareLl1).gone()
                return@observe
            }
            val audioStatus = detail.postAuditStatus
            if (audioStatus == "0") {
                showVideoAuditing()
                findViewById<LinearLayout>(R.id.bottomLayout).gone()
                findViewById<LinearLayout>(R.id.shareLl).gone()
                findViewById<LinearLayout>(R.id.detailShareLl).gone()
                findViewById<LinearLayout>(R.id.shareLl1).gone()
                return@observe
            } else if (audioStatus == "2") {
                if (!SPHelper.isSelf(detail.postUserId)) {
                    showVideoAuditFail()
                    findViewById<LinearLayout>(R.id.bottomLayout).gone()
                    findViewById<LinearLayout>(R.id.shareLl).gone()
                    findViewById<LinearLayout>(R.id.detailShareLl).gone()
                    findViewById<LinearLayout>(R.id.shareLl1).gone()
                    return@observe
                }
                // The owner of a post with audit status "2" sees the failure banner plus the rest
                // of the page.
                findViewById<LinearLayout>(R.id.dyVideoAuditFailLl).visible()
            }
            findViewById<LinearLayout>(R.id.bottomLayout).visible()

            // These fields are read later by click handlers and bus observers, so they must be set
            // before any of those can run.
            adoptMark = detail.isAdoptMarkPost
            postDetail = detail
            rewardStatus = OperateStatusOp.typeOf(detail.postReward)
            rewardCount = detail.rewardCount
            findViewById<LinearLayout>(R.id.rewardLl).setVisible(rewardStatus == OperateStatusOp.OPEN)
            findViewById<TextView>(R.id.rewardDesTv).setVisible(rewardCount > 0L)
            findViewById<TextView>(R.id.rewardDesTv).text = rewardCount.dealRewardText()
            // Owners cannot reward their own post; others start a check using the score pay type,
            // and its outcome arrives in the reward observers.
            findViewById<TextView>(R.id.rewardTv).setOnClickListener {
                if (SPHelper.isSelf(detail.postUserId)) {
                    getString(R.string.app_reward_message).toast()
                    return@setOnClickListener
                }
                mViewModel.checkReward(GoodsPayTypeOp.SCORE.type.toString())
            }
            // The comment input is enabled only when postStatus is 1.
            findViewById<EditText>(R.id.recommendEt).isEnabled = detail.postStatus == 1
            ImageLoader.loadAvatar(this@DynamicDetailActivity, detail.postUserAvatar, findViewById(R.id.dyCiv))
            ImageLoader.loadAvatar(this@DynamicDetailActivity, detail.postUserAvatar, detailHeadCiv)

            // The creator icon is shown when isCreator is non-blank, and its image comes from the
            // person type; both headers receive the same values.
            findViewById<ImageView>(R.id.creatorIv).setVisible(!detail.isCreator.isNullOrBlank())
            findViewById<ImageView>(R.id.creatorIv).setImageResource(PersonType.typeOf(detail.subjectInformationCategoryType).res)
            detailCreatorIv.setVisible(!detail.isCreator.isNullOrBlank())
            detailCreatorIv.setImageResource(PersonType.typeOf(detail.subjectInformationCategoryType).res)

            // The badge is shown only with both a name and a highlight image; a tap also needs a
            // tag id before it navigates.
            findViewById<RelativeLayout>(R.id.badgeRl).setVisible(!detail.badgeName.isNullOrBlank() && !detail.badgeHighlightImage.isNullOrBlank())
            findViewById<TextView>(R.id.badgeTv).text = detail.badgeName
            findViewById<TextView>(R.id.badgeTv).shapeBadgeSolid(detail.badgeBackgroundColor)
            findViewById<RelativeLayout>(R.id.badgeRl).setOnClickListener {
                if (!detail.badgeName.isNullOrBlank() && !detail.badgeHighlightImage.isNullOrBlank() && !detail.badgeTagId.isNullOrBlank()) {
                    ARouter.getInstance().build("/common/tagDetail").withString("tagId", detail.badgeTagId).navigation()
                }
            }
            ImageLoader.load(this@DynamicDetailActivity, detail.badgeHighlightImage, findViewById(R.id.badgeIv))
            findViewById<ImageView>(R.id.lvIv).visible()
            ImageLoader.load(this@DynamicDetailActivity, detail.growthValue.getLevelRes(), findViewById(R.id.lvIv))
            detailLvIv.visible()
            ImageLoader.load(this@DynamicDetailActivity, detail.growthValue.getLevelRes(), detailLvIv)

            postUserId = detail.postUserId
            postWebUrl = detail.postWebUrl
            postTagId = detail.postTagId
            // Server counts overwrite any local adjustments on every detail load.
            commentCount = detail.postCommentCount
            likeCount = detail.postLikeCount
            upvoteAttitude = detail.upvoteAttitude
            favorite = detail.isFavorite == 0
            // A new GoodView pair is created on each load.
            collectGoodView = GoodView(this@DynamicDetailActivity)
            praiseGoodView = GoodView(this@DynamicDetailActivity)
            findViewById<ImageView>(R.id.praiseIv).setImageResource(PraiseOp.typeOf(upvoteAttitude).smallRes)
            findViewById<ImageView>(R.id.collectIv).setImageResource(if (favorite) R.mipmap.ic_un_collect else R.mipmap.ic_collect)

            // Tag categories are requested only after postTagId has been stored above, because
            // their observer filters against it.
            mViewModel.getTagCategories(postType)
            findViewById<TextView>(R.id.dyNameTv).text = detail.postUserNickname
            detailNameTv.text = detail.postUserNickname
            findViewById<TextView>(R.id.dyDateTv).text = dealPosterSource(detail.createTime, detail.updateTime, detail.postSource)
            detailDateTv.text = dealPosterSource(detail.createTime, detail.updateTime, detail.postSource)
            // The follow buttons are shown only for other users' posts; isFollow 1 selects them,
            // and the text follows the selected state.
            if (!SPHelper.isSelf(postUserId)) {
                findViewById<TextView>(R.id.attentionAtt).visible()
                findViewById<TextView>(R.id.attentionAtt).isSelected = detail.isFollow == 1
                findViewById<TextView>(R.id.attentionAtt).text = if (findViewById<TextView>(R.id.attentionAtt).isSelected) "已关注" else "关注"
                detailAttention.visible()
                detailAttention.isSelected = detail.isFollow == 1
                detailAttention.text = if (detailAttention.isSelected) "已关注" else "关注"
            }
            // The topic row is rebuilt on each load: first the topic chip if a title exists, then
            // the push-card chip when adoptMark is 1.
            topicList.clear()
            if (!detail.topicTitle.isNullOrBlank()) {
                topicList.add(ArticleTagBean(true, false, detail.topicTitle, detail.postTopicId))
            }
            if (adoptMark == 1)
                topicList.add(ArticleTagBean(false, true, "", ""))
            topicAdapter.setList(topicList)
            findViewById<TextView>(R.id.dyContentTv).text = setJxSpan(detail.postTitle, detail.postChosen, R.mipmap.ic_jx_big, 32f, 16f)

            // Content type 0 uses the image layout, and any other value uses the video layout.
            when (detail.postContentType) {
                0 -> setDyImgLayout(detail)
                else -> {
                    setVideoLayout(detail)
                }
            }
            findViewById<TextView>(R.id.localTv).text = detail.postPoi
            findViewById<ImageView>(R.id.localIv).setGone(detail.postPoi.isNullOrBlank())
            findViewById<TextView>(R.id.scanTv).text = detail.postPageViews.dealNum()

            // Praise counts are requested on every load, but their observer builds the tabs only
            // on the first reply.
            mViewModel.getPraiseCount(postId, postType)
            // One feature shows its name with a single-feature suffix and opens the thematic page
            // directly; more than one shows the first name with a longer suffix, and a tap opens a
            // pop listing all of them.
            if (detail.featurePostVos.isNotEmpty()) {
                findViewById<View>(R.id.embodyCl).visible()
                TextUtil.getBuilder("")
                    .append(detail.featurePostVos[0].featureName)
                    .setForegroundColor(getCol(R.color.title_text)).setBold()
                    .append(if (detail.featurePostVos.size == 1) " 收录了该内容" else " 等收录了该内容")
                    .into(embodyTv)
                findViewById<View>(R.id.embodyCl).setOnClickListener {
                    if (detail.featurePostVos.size == 1) {
                        ARouter.getInstance().build("/home/thematicDetail")
                            .withString("thematicId", detail.featurePostVos[0].featurePostFeatureId)
                            .withString("personType", detail.subjectInformationCategoryType)
                            .navigation()
                    } else {
                        DialogUtil.showEmbodyPop(
                            this@DynamicDetailActivity,
                            detail.subjectInformationCategoryType,
                            detail.featurePostVos.map {
                                EmbodyEntity(it.featurePostFeatureId, it.featureName)
                            },
                            findViewById(R.id.embodyCl)
                        )
                    }
                }
            } else {
                findViewById<View>(R.id.embodyCl).gone()
            }
            // The success state is shown only after the whole page has been filled.
            showApiSuccess()
        }
        mViewModel.postDetailError().observe(this) {
            // Network failures and API failures lead to different error pages; loadErrorClick
            // retries the request.
            if (it.isNoNetwork()) showNoNetwork() else showApiError()
        }
        // Each success flips both buttons locally without rereading the server state, so the two
        // copies stay equal only while they start equal.
        mViewModel.followSuccess().observe(this) {
            findViewById<TextView>(R.id.attentionAtt).isSelected = !findViewById<TextView>(R.id.attentionAtt).isSelected
            findViewById<TextView>(R.id.attentionAtt).text = if (findViewById<TextView>(R.id.attentionAtt).isSelected) "已关注" else "关注"
            detailAttention.isSelected = !detailAttention.isSelected
            detailAttention.text = if (detailAttention.isSelected) "已关注" else "关注"
        }
        mViewModel.followFail().observe(this) { it.toast() }
        // When postTagId is non-blank, the tag list is rebuilt with each tag whose id occurs in
        // the postTagId string, walking categories in order; the adapter is updated in every case.
        mViewModel.tagCategoriesData().observe(this) {
            if (postTagId.isNotBlank()) {
                topicTags.clear()
                for (tags in it) {
                    var tagChild = mutableListOf<TagCategoryBean.TagSecondaryBean>()
                    for (tag in tags.tags) {
                        if (postTagId.contains(tag.tagId)) {
                            tagChild.add(tag)
                        }
                    }
                    for (tag in tagChild) {
                        topicTags.add(ArticleTagBean(false, false, tag.tagName, tag.tagId))
                    }
                }
            }
            tagAdapter.setList(topicTags)
        }
        // The success is posted as a refreshPostLike event, so the counts and icons change only in
        // that handler, for this screen and any other listener.
        mViewModel.praiseSuccess().observe(this) {
            LiveEventBus.get<LikeRefreshEntity>("refreshPostLike").post(LikeRefreshEntity(postId, likeStatus))
        }
        // favorite is read before it flips: true shows +1 and the collected icon, false resets the
        // animation and shows the uncollected icon.
        mViewModel.collectSuccess().observe(this) {
            if (favorite) {
                collectGoodView.setText("+1").setTextColor(ContextCompat.getColor(this, R.color.accent_orange)).show(findViewById(R.id.collectIv))
                findViewById<ImageView>(R.id.collectIv).setImageResource(R.mipmap.ic_collect)
            } else {
                collectGoodView.reset()
                findViewById<ImageView>(R.id.collectIv).setImageResource(R.mipmap.ic_un_collect)
            }
            favorite = !favorite
        }
        mViewModel.commentSuccess().observe(this) {
            // The new comment's payload goes out with the current commentId and the post owner id,
            // which falls back to "0" before any detail has loaded; the bus handler then inserts
            // it and clears commentId.
            LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).post(
                CommentRefreshEntity(false, it, commentId, postId, postType, postDetail?.postUserId ?: "0")
            )
            "发表成功".toast()
        }
        // commentId is cleared here because the bus handler that normally clears it never runs on
        // failure.
        mViewModel.commentFail().observe(this) {
            commentId = ""
            "发表失败".toast()
        }
        // After a delete, listeners on refreshCurrentPage are told to reload, and this screen
        // closes.
        mViewModel.deleteSuccess().observe(this) {
            "删除成功".toast()
            LiveEventBus.get<String>("refreshCurrentPage").post("删除成功")
            finish()
        }
        // The check result is a pair whose second value, when present, is shown as a toast.
        mViewModel.rewardCheckSuccess().observe(this) {
            loadState = 0
            dismissLoadingDialog()
            it.second?.toast()
        }
        mViewModel.rewardCheckFail().observe(this) { it.toast() }
        mViewModel.rewardOrderSuccess().observe(this) {
            loadState = 1
            showLoadingDialog()
        }
        mViewModel.rewardOrderFail().observe(this) {
            dismissLoadingDialog()
            loadState = 0
        }
        // The local count goes up by one, and the label is refreshed without a new detail request.
        mViewModel.rewardSuccess().observe(this) {
            loadState = 0
            dismissLoadingDialog()
            rewardCount = rewardCount.plus(1)
            findViewById<TextView>(R.id.rewardDesTv).setVisible(rewardCount > 0L)
            findViewById<TextView>(R.id.rewardDesTv).text = rewardCount.dealRewardText()
            "赞赏成功".toast()
        }
        mViewModel.rewardFail().observe(this) {
            dismissLoadingDialog()
            it.toast()
        }
        // Each switch success toggles between OPEN and CLOSE and shows or hides the reward row to
        // match.
        mViewModel.rewardSwitchSuccess().observe(this) {
            dismissLoadingDialog()
            rewardStatus = if (rewardStatus == OperateStatusOp.OPEN) OperateStatusOp.CLOSE else OperateStatusOp.OPEN
            findViewById<LinearLayout>(R.id.rewardLl).setVisible(rewardStatus == OperateStatusOp.OPEN)
        }
        mViewModel.rewardSwitchFail().observe(this) {
            dismissLoadingDialog()
            it.toast()
        }
        // The returned publish entity opens the tweet editor for this post.
        mViewModel.editDetailSuccess().observe(this, Observer {
            dismissLoadingDialog()
            ARouter.getInstance().build("/publish/tweet")
                .withSerializable("publishEntity", it)
                .navigation()
        })
        mViewModel.editDetailFail().observe(this) {
            dismissLoadingDialog()
            it.toast()
        }
        // The early return keeps later replies from rebuilding the pager. Server counts fill the
        // five attitude tabs, and other attitude types are ignored.
        mViewModel.praiseCountData().observe(this) { list ->
            // Tabs are built only once
            if (praiseAdapter != null) return@observe
            for (item in list) {
                val praiseOp = PraiseOp.typeOf(item.upvoteAttitude)
                when (praiseOp) {
                    PraiseOp.HEART -> heartTab.content = item.postUpvoteCount.toString()
                    PraiseOp.RICH -> richTab.content = item.postUpvoteCount.toString()
                    PraiseOp.GOOD -> goodTab.content = item.postUpvoteCount.toString()
                    PraiseOp.LOVE -> loveTab.content = item.postUpvoteCount.toString()
                    PraiseOp.RUA -> ruaTab.content = item.postUpvoteCount.toString()
                    else -> {}
                }
            }
            // The page order is fixed: 0 comments, 1 all praises, then HEART, RICH, GOOD, LOVE and
            // RUA. It matches the tab list order and the +1 page index used by the like handler.
            val adapter = CommonViewPagerAdapter(supportFragmentManager)
            adapter.addFragment(MoreCommentFragment.newInstance(postId, postType))
            adapter.addFragment(PraiseFragment.newInstance(postId, postType))
            adapter.addFragment(PraiseFragment.newTypeInstance(postId, postType, PraiseOp.HEART.typeId.toString()))
            adapter.addFragment(PraiseFragment.newTypeInstance(postId, postType, PraiseOp.RICH.typeId.toString()))
            adapter.addFragment(PraiseFragment.newTypeInstance(postId, postType, PraiseOp.GOOD.typeId.toString()))
            adapter.addFragment(PraiseFragment.newTypeInstance(postId, postType, PraiseOp.LOVE.typeId.toString()))
            adapter.addFragment(PraiseFragment.newTypeInstance(postId, postType, PraiseOp.RUA.typeId.toString()))
            findViewById<ViewPager>(R.id.dyVp).adapter = adapter
            val commonNavigator = CommonNavigator(this@DynamicDetailActivity)
            // The tabs keep their natural widths and scroll instead of being stretched to fit the
            // screen.
            commonNavigator.isReselectWhenLayout = false
            commonNavigator.setAdjustMode(false)
            commonNavigator.isSkimOver = true
            val dataSource = mutableListOf(
                PraiseTabEntity("评论", commentCount.dealNum().toString()),
                PraiseTabEntity("点赞", likeCount.dealNum().toString()),
                heartTab, richTab, goodTab, loveTab, ruaTab
            )
            praiseAdapter = ClipPraiseAdapter(this@DynamicDetailActivity, findViewById(R.id.dyVp), dataSource)
            commonNavigator.adapter = praiseAdapter
            findViewById<MagicIndicator>(R.id.dyTab).visible()
            findViewById<MagicIndicator>(R.id.dyTab).setNavigator(commonNavigator)
            ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.dyTab), findViewById<ViewPager>(R.id.dyVp))
            findViewById<ViewPager>(R.id.dyVp).currentItem = 0
            // The limit is set to the tab count, so all seven pages are kept alive next to the
            // current one.
            findViewById<ViewPager>(R.id.dyVp).offscreenPageLimit = dataSource.size
            findViewById<ViewPager>(R.id.dyVp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Changing page closes the keyboard and hides the comment input on page 1.
                override fun onPageSelected(position: Int) {
                    KeyboardHelper.hideKeyboard(findViewById(R.id.recommendEt))
                    findViewById<EditText>(R.id.recommendEt).setGone(position == 1)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }
    }

    companion object {
        /**
         * Fade length in milliseconds for the title bar.
         */
        private const val FADE_DURATION_MS = 500

    }

    /**
     * Share results come back through activity results, so they are forwarded to UMShareAPI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The preview viewer and share API are released before the base class tears down the activity.
     */
    override fun onDestroy() {
        transferee.destroy()
        UMShareAPI.get(this).release()
        super.onDestroy()
    }
}
