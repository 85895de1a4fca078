/*
 * Shows a single article post, rendered as HTML in a WebView, together with a comment thread or
 * reply thread for that post, and handles following the author, rewarding the post with sweet
 * beans, and a comment box with a keyboard and emoji panel. Intent extras pick the post and
 * thread. initData asks ArticleDetailModel for the post, and the observers in startObserve react
 * to each result by filling the header, tags, WebView and thread tab. Reward and follow state are
 * cached in fields and flipped locally when the view model reports success. Event-bus messages
 * from the thread fragment change the input hint or close the screen.
 */
package com.zalreren.discover.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zalreren.common.vm.setReward
import com.zalreren.common.vm.getMinePoints
import com.zalreren.common.vm.requestCompare
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.util.ext.shapeBadgeSolid
import com.zalreren.common.vm.changeFollow
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.ArticleTagEntity
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityCommentReplyArtDetailBinding
import com.zalreren.discover.ui.adapter.ArticleTagAdapter
import com.zalreren.discover.ui.fragment.CommentReplyCommentDetailFragment
import com.zalreren.discover.ui.fragment.CommentReplyReplyDetailFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.OperateStatusOp
import com.zalreren.pethelper.op.PersonType
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ActivityUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LinkToRouteMapUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealPosterSource
import com.zalreren.pethelper.util.ext.dealRewardText
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isHttps
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setJxSpan
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.shapeBadgeSolid
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.keyboard.getCurrentScope
import com.zalreren.pethelper.view.popWindow.OperateRewardDialog
import com.zalreren.pethelper.view.popWindow.entity.RewardEntity

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Opened by ARouter path with the extras postId, articleCommentId, replyType and replyID; any
 * extra that is missing becomes an empty string.
 */
@Route(path = "/discover/commentReplyArticleDetail")
class CommentReplyArtDetailActivity : BaseActivity<ActivityCommentReplyArtDetailBinding, ArticleDetailModel>() {

    /**
     * Post key used for the detail, upvote and reward requests.
     */
    private val postId: String by lazy { intent.getStringExtra("postId") ?: "" }
    private val commentId: String by lazy { intent.getStringExtra("articleCommentId") ?: "" }
    /**
     * setupTabs opens the reply thread only when this and replyId are both non-empty.
     */
    private val commentReplyType: String by lazy { intent.getStringExtra("replyType") ?: "" }   //判断来自回复还是评论 如果有值，则代表来自回复 否则没有
    private val replyId: String by lazy { intent.getStringExtra("replyID") ?: "" }   //这边是回复id

    /**
     * Fixed to the article publish type. It is passed to every detail request and mapped through
     * MessageTypeOp when a reward is sent.
     */
    private val publishType: String = PublishOp.ARTICLE.publishType

    private val topicAdapter: ArticleTagAdapter by lazy { ArticleTagAdapter() }

    /**
     * Assigned only when a result is neither a violation nor deleted. The tagCategories observer
     * and the follow buttons read it.
     */
    private var postDetail: PostDetailBean? = null
    /**
     * Cleared on every successful detail result, then filled in order with the topic, matching
     * category tags and the adopt-mark card.
     */
    private val tagList: ArrayList<ArticleTagEntity> = arrayListOf()     // 用于存放topicTag和topic数据

    //打赏
    private var rewardNum = 0                     // 将要打赏的甜豆个数
    /**
     * Starts from the post's postReward value and is then flipped locally each time
     * rewardStatusChanged fires, without reloading.
     */
    private var rewardStatus: OperateStatusOp = OperateStatusOp.CLOSE
    /**
     * Taken from the post and incremented locally after each successful reward, so rewardDesTv
     * updates without a refetch.
     */
    private var rewardCount: Long = 0

    //用于显示评论和回复的Fragment
    private val fragments = arrayListOf<Fragment>()

    /**
     * Remembers the toolbar's visibility, so the fade animation runs only when it changes rather
     * than on every offset callback.
     */
    private var toolbarShown = false

    //键盘
    private var suppressKeyboard = true

    /**
     * Its visibility and height flows are collected in setupKeyboardListeners.
     */
    private val keyboardX by lazy { KeyboardX() }

    /**
     * Returns false because initView sets up ImmersionBar itself, with a white status bar and dark
     * font.
     */
    override fun useImmersionBar() = false

    // 滚动超过文章内容位置时显示顶部标题栏，否则隐藏
    private fun updateToolbarAlpha(offset: Int) {
        // The AppBarLayout offset is 0 when expanded and negative while collapsing, so -offset is
        // the distance scrolled. Example: offset -300 with the WebView at y=250 gives 300 >= 250,
        // so the toolbar fades in; offset -100 fades it out if it is showing.
        if (-offset >= binding.articleContentWv.y) {
            if (!toolbarShown) {
                ViewUtil.startAlphaAnimation(binding.artBar1.root, View.VISIBLE)
                toolbarShown = true
            }
        } else if (toolbarShown) {
            ViewUtil.startAlphaAnimation(binding.artBar1.root, View.INVISIBLE)
            toolbarShown = false
        }
    }

    /**
     * Also re-run by loadErrorClick. Results arrive through postDetailResult or postDetailError in
     * startObserve.
     */
    override fun initData() {
        mViewModel.getDetailByPostId(postId, publishType)
        mViewModel.getUpvoteCount(postId, publishType)
    }

    override fun initView() {
        //状态栏
        ImmersionBar.with(this, false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init()

        // Event-bus observers are registered first, so hint and finish messages from the thread
        // fragment are received from the start.
        observeEvents()

        // Every collapse offset is passed to updateToolbarAlpha.
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                updateToolbarAlpha(verticalOffset)
            }
        )
        initLoadSir(binding.csl)

        // The topic list scrolls horizontally. A click routes on the entry's flags.
        binding.articleDetailTopicRv.linearLayoutHorizontal().bindAdapter(topicAdapter).addOnItemClickListener { _, _, position ->
            val bean = topicAdapter.data[position]
            // isTopic is checked before isPushCard, so an entry with both set opens the topic
            // page. Entries with neither flag open the tag page using the same id field.
            if (bean.isTopic) {
                //帖子 标签
                ARouter.getInstance().build("/discover/topicDetail").withString("topicId", topicAdapter.data[position].topicAndTopicId).navigation()
            } else if (bean.isPushCard) {
                //打卡推送卡片
                ARouter
                    .getInstance()
                    .build("/serve/adoptClock")
                    .withInt(
                        "adoptClockFrom",
                        0
                    )
                    .navigation()
            } else {
                //普通标签
                ARouter.getInstance().build("/common/tagDetail").withString("tagId", topicAdapter.data[position].topicAndTopicId).navigation()
            }
        }

        // Temporary client until setupWebview installs its own. Example: an https link is loaded
        // in place, while a link such as tel: is handed to ACTION_VIEW.
        binding.articleContentWv.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.isHttps()) {
                    view.loadUrl(url)
                } else {
                    // A failure, for example when no app handles the scheme, is dropped so the
                    // click does nothing.
                    try {
                        val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        this@CommentReplyArtDetailActivity.startActivity(intent)
                    } catch (e: Exception) {
                        //do nothing
                    }
                }
                // Returning true keeps the WebView from loading the URL itself; only the explicit
                // loadUrl above navigates.
                return true
            }
        }

        // 初始化键盘相关
        setupKeyboardListeners()
    }

    /**
     * Retrying simply repeats both initial requests.
     */
    override fun loadErrorClick() {
        initData()
    }

    /**
     * When the emoji panel is open, the first back press only closes the panel and keyboard; the
     * next one finishes.
     */
    override fun onBackPressed() {
        if (binding.panelRoot.isOpen()) {
            hideKeyboardAndPanel()
        } else {
            finish()
        }
    }

    override fun onClick() {
        binding.backIv.invoke {
            hideKeyboardAndPanel()
            finish()
        }
        binding.artBar1.backIv.invoke {
            hideKeyboardAndPanel()
            finish()
        }

        // Posting requires passing loginOperate and at least one thread fragment; otherwise
        // nothing is sent and the text stays.
        binding.commentBtn.invoke {
            loginOperate {
                if (fragments.isNotEmpty()) {

                    // The fragment's type decides whether the text becomes a new comment or a new
                    // reply.
                    val firstFragment: Fragment? = fragments[0]   //只有一个
                    if (firstFragment is CommentReplyCommentDetailFragment) {   //评论
                        firstFragment.insertComment(binding.commentEt.obtainText())
                    }
                    if (firstFragment is CommentReplyReplyDetailFragment) {      //回复
                        firstFragment.insertReply(binding.commentEt.obtainText())
                    }
                    // The input is cleared only after its text has been handed to the fragment.
                    binding.commentEt.clear()
                    hideKeyboardAndPanel()
                }
            }
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        binding.articleContentWv.destroy()
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun startObserve() {
        super.startObserve()
        mViewModel.postDetailResult.observe(this) {
            // A violation status is checked before the deleted flag, so a post that is both shows
            // the violation state. Both states hide the bottom input bar.
            if (it.postStatus == 2) {
                showViolation()
                binding.bottomLayout.gone()
            } else if (it.isDeleted == 1) {
                showDel(EmptyHintOp.POST_DETAIL_DELTE.hintStr)
                binding.bottomLayout.gone()
            } else {
                //  分享按钮隐藏
                binding.artBar1.detailShareLl.invisible()

                // postDetail is set before requestCompare and the binders below, so later
                // observers and click handlers can read it.
                this.postDetail = it
                mViewModel.requestCompare(publishType)
                binding.bottomLayout.visible()
                //其他
                binding.articleDetailScanTv.text = it.postPageViews.dealNum()
                // The location row is hidden when postPoi is null or blank.
                binding.articleDetailLocalLl.visibility = if (it.postPoi.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.articleDetailLocalTv.text = it.postPoi

                //文章标题
                binding.articleContentTitle.text = setJxSpan(this@CommentReplyArtDetailActivity, it.postTitle, it.postChosen, R.mipmap.ic_jx_big, 40.0f, 20.0f)
                // 打赏
                bindReward(it)
                //用户数据
                bindPersonFlag(it)
                //webView
                setupWebview(it)
                //数据收录
                bindFeaturePosts(it)

                // 标签
                tagList.clear()
                // Runs on each successful result, rebuilding the single thread fragment and the
                // tab setup.
                setupTabs()

                // The topic entry goes in first, flagged isTopic, so it leads the tag row.
                if (it.topicTitle.isNullOrBlank().not()) {
                    tagList.add(ArticleTagEntity(true, false, it.topicTitle, it.postTopicId))
                }

                showApiSuccess()

                // After a 500 ms delay the app bar collapses, bringing the thread into view once
                // content is bound.
                Handler().postDelayed({ binding.appBar.setExpanded(false) }, 500)
            }


        }
        // Adds each tag whose tagId is found by String.contains in postTagId. Then, if
        // isAdoptMarkPost is 1, it appends a push-card entry with empty text and id.
        mViewModel.tagCategories.observe(this) { categories ->
            if (!postDetail!!.postTagId.isBlank()) {
                categories.forEach { category ->
                    category.tags
                        .filter { tag -> postDetail!!.postTagId.contains(tag.tagId) }
                        .forEach { tag ->
                            tagList.add(ArticleTagEntity(false, false, tag.tagName, tag.tagId))
                        }
                }
            }
            if (postDetail!!.isAdoptMarkPost == 1) {
                tagList.add(ArticleTagEntity(false, true, "", ""))
            }
            // With no entries, the RecyclerView's visibility is left as it is.
            if (tagList.isNotEmpty()) {
                binding.articleDetailTopicRv.visible()
                topicAdapter.setList(tagList)
            }
        }

        // If categories fail, the topic entry gathered earlier is still shown.
        mViewModel.categoryError.observe(this) {
            if (tagList.isNotEmpty()) {
                binding.articleDetailTopicRv.visible()
                topicAdapter.setList(tagList)
            }
        }

        mViewModel.postDetailError.observe(this) {
            // A no-network failure gets its own state; every other failure shows the generic API
            // error.
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }

        // Each success flips both follow buttons from their current state; they stay in step
        // because bindPersonFlag gives them the same starting state.
        mViewModel.changeSuccess.observe(this) {
            //更新关注的
            binding.attentionAtt.isSelected = !binding.attentionAtt.isSelected
            binding.attentionAtt.text = if (binding.attentionAtt.isSelected) "已关注" else "关注"
            binding.artBar1.detailAttention.isSelected = !binding.artBar1.detailAttention.isSelected
            binding.artBar1.detailAttention.text = if (binding.artBar1.detailAttention.isSelected) "已关注" else "关注"
        }
        mViewModel.userError.observe(this) {
            toast(it)
        }

        // Reward step two: the amount list opens the picker dialog. Confirming a count above 0
        // stores it and queries the user's points. An empty list shows nothing.
        mViewModel.rewardAmounts.observe(this) {
            it.let { rewards ->
                if (rewards.isNotEmpty()) {
                    OperateRewardDialog
                            .newInstance()
                            .setRewards(rewards.map { entity -> RewardEntity(entity) }.toList())
                            .setConfirm { num ->
                                if (num > 0) {
                                    rewardNum = num
                                    showLoadingDialog()
                                    mViewModel.getMinePoints()
                                } else {
                                    toast("请选择赞赏甜豆")
                                }
                            }
                            .show(supportFragmentManager, OperateRewardDialog.OperateRewardDialogTAG)
                }
            }
        }
        mViewModel.rewardAmountsError.observe(this) {
            toast(it)
        }
        // Reward step three compares the balance with rewardNum. Example: a balance of 5 with
        // rewardNum 10 shows the shortage toast; a balance of 10 opens the confirm dialog.
        mViewModel.minePoints.observe(this) {
            //查询成功
            dismissLoadingDialog()
            if (it < rewardNum) {
                toast("甜豆不足")
            } else {
                DialogUtil.showRewardDialog(this, rewardNum) {
                    //确认后打赏
                    showLoadingDialog()
                    // Launched in lifecycleScope. The result comes back through rewardSent or
                    // errorInfo.
                    lifecycleScope.launch { mViewModel.setReward(postId, MessageTypeOp.typeOf(publishType), rewardNum.toString()) }
                }
            }
        }

        // Resetting rewardNum means a later confirm must pick an amount again.
        mViewModel.minePointsError.observe(this) {
            //查询失败
            dismissLoadingDialog()
            rewardNum = 0
        }

        // Example: rewardCount going from 0 to 1 makes rewardDesTv visible with dealRewardText(1).
        mViewModel.rewardSent.observe(this) {
            //成功
            dismissLoadingDialog()
            rewardNum = 0
            rewardCount++
            binding.rewardDesTv.setVisible(rewardCount > 0)
            binding.rewardDesTv.text = dealRewardText(rewardCount)
            toast("赞赏成功")
        }

        mViewModel.errorInfo.observe(this) {
            // 打赏失败
            dismissLoadingDialog()
            // Error code "1002" shows the freeze dialog instead of a toast.
            if (it.errCode == "1002") {
                DialogUtil.showFreezeDialog(this)
            } else {
                toast(it.errMsg)
            }
        }

        // Flips the cached OPEN/CLOSE state and shows the reward row only when it is OPEN.
        mViewModel.rewardStatusChanged.observe(this) {    //开启/关闭打赏成功
            dismissLoadingDialog()
            rewardStatus = if (rewardStatus == OperateStatusOp.OPEN) OperateStatusOp.CLOSE else OperateStatusOp.OPEN
            binding.rewardLl.setVisible(rewardStatus == OperateStatusOp.OPEN)
        }

        mViewModel.rewardStatusError.observe(this) {    //开启/关闭打赏失败
            dismissLoadingDialog()
            toast(it)
        }
    }

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    /**
     * Fills the main header and the collapsed toolbar (artBar1) with the same author data.
     */
    private fun bindPersonFlag(detailBean: PostDetailBean) {
        binding.apply {
            //关注
            if (!SPHelper.isSelf(detailBean.postUserId)) {
                attentionAtt.visible()
                attentionAtt.isSelected = detailBean.isFollow == 1
                attentionAtt.text = if (attentionAtt.isSelected) "已关注" else "关注"

                //去关注
                attentionAtt.invoke {
                    loginOperate {
                        mViewModel.changeFollow(getFollowChangeMap(postDetail!!.postUserId, FollowTargetTypeOp.USER))
                    }
                }

                artBar1.detailAttention.visible()
                artBar1.detailAttention.isSelected = detailBean.isFollow == 1
                artBar1.detailAttention.text = if (artBar1.detailAttention.isSelected) "已关注" else "关注"
                //去关注
                artBar1.detailAttention.invoke {
                    loginOperate {
                        mViewModel.changeFollow(getFollowChangeMap(postDetail!!.postUserId, FollowTargetTypeOp.USER))
                    }
                }
            }
            //认证
            creatorIv.setVisible(detailBean.isCreator.isNullOrBlank().not())
            creatorIv.setImageResource(PersonType.typeOf(detailBean.subjectInformationCategoryType).res)
            artBar1.detailCreatorIv.setVisible(detailBean.isCreator.isNullOrBlank().not())
            artBar1.detailCreatorIv.setImageResource(PersonType.typeOf(detailBean.subjectInformationCategoryType).res)
            //徽章
            badgeTv.text = detailBean.badgeName
            shapeBadgeSolid(badgeTv, detailBean.badgeBackgroundColor)
            // The badge row is shown only when the badge name and the highlight image are both
            // non-blank.
            badgeRl.setVisible(detailBean.badgeName.isNullOrBlank().not() && detailBean.badgeHighlightImage.isNullOrBlank().not())
            badgeRl.invoke {
                ARouter
                        .getInstance()
                        .build("/information/badgeList")
                        .withString("userId", detailBean.postUserId)
                        .navigation()
            }
            ImageLoader.load(this@CommentReplyArtDetailActivity, detailBean.badgeHighlightImage, badgeIv)

            ImageLoader.loadAvatar(this@CommentReplyArtDetailActivity, detailBean.postUserAvatar, dyCiv)

            ImageLoader.loadAvatar(this@CommentReplyArtDetailActivity, detailBean.postUserAvatar, artBar1.detailHeadCiv)

            dyNameTv.text = detailBean.postUserNickname
            artBar1.detailNameTv.text = detailBean.postUserNickname

            // lv
            lvIv.visible()
            // The level icon comes from getLevelRes(growthValue) and is shown in both headers.
            ImageLoader.load(this@CommentReplyArtDetailActivity, getLevelRes(detailBean.growthValue), lvIv)
            artBar1.detailLvIv.visible()
            ImageLoader.load(this@CommentReplyArtDetailActivity, getLevelRes(detailBean.growthValue), artBar1.detailLvIv)

            //帖子发布日期
            dyDateTv.text = dealPosterSource(detailBean.createTime, detailBean.updateTime, detailBean.postSource)
            artBar1.detailDateTv.text = dealPosterSource(detailBean.createTime, detailBean.updateTime, detailBean.postSource)

            //去个人主页
            dyCiv.invoke {
                ARouterUtil.goToPerson(detailBean.postUserId, detailBean.postUserNickname)
            }
            // The toolbar avatar reuses dyCiv's handler by calling performClick, so both avatars
            // open the same profile.
            artBar1.detailHeadCiv.invoke {
                binding.dyCiv.performClick()
            }
        }
    }

    //打赏
    private fun bindReward(it: PostDetailBean) {
        // Seeds the reward fields from the post; the observers later change them locally.
        rewardStatus = OperateStatusOp.typeOf(it.postReward)
        rewardCount = it.rewardCount
        binding.rewardLl.setVisible(rewardStatus == OperateStatusOp.OPEN)
        binding.rewardDesTv.setVisible(rewardCount > 0)
        binding.rewardDesTv.text = dealRewardText(rewardCount)
        // Rewarding your own post only shows a message. For others, the SCORE pay type config is
        // fetched, which fires rewardAmounts.
        binding.rewardTv.invoke { _ ->
            if (SPHelper.isSelf(it.postUserId)) {
                toast(getString(R.string.app_reward_message))
            } else {
                mViewModel.getRewardConfig(GoodsPayTypeOp.SCORE.type.toString())
            }
        }
    }

    private fun setupTabs() {
        // Cleared first because each detail result calls this again.
        fragments.clear()
        val titles: MutableList<String> = ArrayList()
        titles.add("评论")
        // Example: replyType "1" with replyID "" still opens the comment thread, because both
        // values must be non-empty.
        if (commentReplyType.isNotEmpty() && replyId.isNotEmpty()) {
            fragments.add(CommentReplyReplyDetailFragment.newInstance(commentId, commentReplyType, replyId)) //fragment
        } else {
            fragments.add(CommentReplyCommentDetailFragment.newInstance(commentId)) //fragment
        }

        // There is always one title, 评论, whichever fragment is chosen.
        initClipTabAndVp2(this, fragments, titles, binding.dyTab, binding.dyVp, false)
    }

    @SuppressLint("JavascriptInterface")
    private fun setupWebview(it: PostDetailBean) {
        // JavaScript must be on for the script below to resize images and send clicks back.
        binding.articleContentWv.settings.apply {
            javaScriptEnabled = true
        }

        val replaceContent = it.postContent
        // Wraps postContent in fixed styles. On load, the script collects every img src, sets
        // width to 100% with auto height, and makes each click call window.imageOnclick.openImage
        // with the clicked src and the full list.
        val html =
            "<html><head><style type=\"text/css\">img { margin: 10px 0; } p,div { margin: 22px 0;} a:link {color: #0269c8;text-decoration: none;} a:visited {color: #0269c8;text-decoration: none;}</style></head><body><div style=\"color:#222;line-height:22px;\">" +
                    replaceContent +
                    "</div></body></html>" +
                    "<script type='text/javascript'>" +
                    "window.onload = function(){" +
                    "var img = document.getElementsByTagName('img');" +
                    "var urls = [];" +
                    "for(var p in  img){" +
                    "    if (typeof img[p] === 'object') {" +
                    "        urls.push(img[p].src)," +
                    "        img[p].style.width = '100%';" +
                    "        img[p].style.height ='auto';" +
                    "        img[p].onclick = function(e){" +
                    "            ImgClick(e.srcElement.src,urls);" +
                    "        };" +
                    "    }" +
                    "}" +
                    "};" +
                    "function ImgClick(src,urls) {" +
                    "    var message = {" +
                    "        'imgUrl' : src," +
                    "    };" +
                    "   window.imageOnclick.openImage(src,urls);" +
                    "};" +
                    "function clk(obj) {" +
                    "   window.location.href = obj.getAttribute('data-url');" +
                    "};" +
                    "</script>"
        // A null base URL means relative links in postContent have no origin to resolve against.
        binding.articleContentWv.loadDataWithBaseURL(
            null,
            html,
            "text/html",
            "utf-8",
            null
        )
        // The name imageOnclick must match window.imageOnclick in the script. JavascriptInterface
        // methods are called on a WebView thread, so the work is moved to the UI thread.
        binding.articleContentWv.addJavascriptInterface(object {
            @JavascriptInterface
            fun openImage(img: String, urls: Array<String>) {
                runOnUiThread {
                    hideKeyboardAndPanel()
                    // The start index is the clicked src's position in urls; indexOf returns -1 if
                    // it is missing.
                    PreviewUtil.articlePreview(
                            this@CommentReplyArtDetailActivity,
                            urls.toMutableList(),
                            urls.indexOf(img)
                    ) {
                        // This callback runs ImmersionBar setup again, enabling keyboard handling
                        // and auto dark mode.
                        ImmersionBar.with(this@CommentReplyArtDetailActivity, false)
                                .fitsSystemWindows(true)
                                .autoDarkModeEnable(true, 0.2f)
                                .keyboardEnable(true)
                                .init()
                    }
                }
            }
        }, "imageOnclick")

        // Replaces the client set in initView, so from here on every link goes through
        // LinkToRouteMapUtil and the WebView never navigates itself.
        binding.articleContentWv.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The fallback lambda opens the URL through ActivityUtil.goWebsite.
                LinkToRouteMapUtil.routeMapper(request.url.toString()) {
                    with(ActivityUtil) { this@CommentReplyArtDetailActivity.goWebsite(it) }
                }
                return true
            }
        }
    }

    //数据收录
    private fun bindFeaturePosts(it: PostDetailBean) {
        // The row shows the first feature's name in bold. Example: one entry reads "X 收录了该内容", and
        // three read "X 等收录了该内容".
        if (it.featurePostVos.isNotEmpty()) {
            binding.embodyCl.root.visible()
            TextUtil
                    .getBuilder("")
                    .append(it.featurePostVos[0].featureName)
                    .setForegroundColor(getCol(R.color.title_text))
                    .setBold()
                    .append(if (it.featurePostVos.size == 1) " 收录了该内容" else " 等收录了该内容")
                    .into(binding.embodyCl.nameText)

            binding.embodyCl.root.invoke { _ ->
                val subjectInformationCategoryType = it.subjectInformationCategoryType
                // A single feature opens its thematic page directly; several open a popup listing
                // them all, anchored to the row.
                if (it.featurePostVos.size == 1) {
                    ARouter
                            .getInstance()
                            .build("/home/thematicDetail")
                            .withString(
                                    "thematicId",
                                    it.featurePostVos[0].featurePostFeatureId
                            )
                            .withString(
                                    "personType",
                                    subjectInformationCategoryType
                            )
                            .navigation()
                } else {
                    DialogUtil.showEmbodyPop(
                            this@CommentReplyArtDetailActivity,
                            subjectInformationCategoryType,
                            it.featurePostVos.map { itemBean ->
                                EmbodyEntity(
                                        itemBean.featurePostFeatureId,
                                        itemBean.featureName
                                )
                            },
                            binding.embodyCl.root
                    )
                }
            }
        } else {
            binding.embodyCl.root.gone()
        }
    }

    // 键盘监听器
    private fun setupKeyboardListeners() {
        //软键盘显示隐藏监听
        keyboardX.visibleFlow().onEach {
            // When the keyboard hides and the emoji toggle is not selected, the panel closes and
            // the toggle hides. When the emoji panel replaced the keyboard, it stays open.
            if (!it && !binding.switchIv.isSelected) {
                binding.panelRoot.close()
                binding.switchIv.gone()

            }
        }.launchIn(binding.panelRoot.getCurrentScope())

        //软键盘高度监听
        keyboardX.heightFlow().onEach {
            // Any positive keyboard height reveals the emoji toggle.
            if (it > 0) {
                binding.switchIv.visible()
            }
        }.launchIn(binding.panelRoot.getCurrentScope())
        //编辑框获取焦点，并显示软键盘
        binding.commentEt.invoke { view ->
            binding.switchIv.isSelected = false
            // Tapping the input always returns the toggle to its emoji icon and unselected state.
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            if (!keyboardX.isKeyboardShow()) {
                keyboardX.showKeyboard(view)
            }
        }

        //显示表情，并且隐藏软键盘
        binding.switchIv.invoke { view ->
            view.isSelected = !view.isSelected
            // When selected, this opens the emoji panel bound to commentEt and then hides the
            // keyboard if it is up. When unselected, it brings the keyboard back.
            if (view.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panelRoot.open()
                binding.emojiView.createView(this@CommentReplyArtDetailActivity, binding.commentEt)

                //显示面板并且隐藏软键盘
                if (keyboardX.isKeyboardShow()) {
                    keyboardX.forceHideKeyboard(view)
                }
            } else {
                keyboardX.showKeyboard(binding.commentEt)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
    }

    private fun observeEvents() {
        // Finishes this screen when the thread fragment posts on commentReplayDetailFinish.
        LiveEventBus.get("commentReplayDetailFinish", String::class.java).observe(this) {
            finish()
        }

        LiveEventBus.get("CommentReplayDetailEditUI", String::class.java).observe(this) {
            binding.commentEt.hint = it
            // The first hint update only sets the text; each later one also opens the keyboard.
            if (suppressKeyboard) {
                suppressKeyboard = false
                return@observe
            }
            KeyboardHelper.showKeyboard(binding.commentEt)
        }
    }

    /**
     * Resets the toggle icon, hides the toggle, closes the panel and hides the keyboard. It is
     * used by back, the back buttons, sending a comment and opening an image.
     */
    private fun hideKeyboardAndPanel() {
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.switchIv.gone()
        binding.panelRoot.close()
        KeyboardHelper.hideKeyboard(binding.commentEt)
    }
}
