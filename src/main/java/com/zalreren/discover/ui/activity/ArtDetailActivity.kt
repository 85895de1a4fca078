/*
 * Runs the article detail screen: it asks ArticleDetailModel for the post by postId and, when
 * postDetailResult arrives, fills the author bar, HTML body, reward row, tags and counters, then
 * starts further requests (recommend list, tag categories, upvote count and upvote list). User
 * actions such as like, favorite, follow, comment, reward and the share-menu actions go to the
 * view model, and their LiveData results update the local counters and views. The LiveEventBus
 * events "refreshCommentList", "refreshPostLike" and "refreshDetail" carry changes back into the
 * comment and praise tabs or trigger a reload. The cached postDetail is shared by most handlers,
 * and many of them dereference it with !!, so they rely on a detail having been received first.
 */
package com.zalreren.discover.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.loadHotPostList
import rxhttp.wrapper.cahce.CacheMode
import kotlinx.coroutines.launch
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.updateRewardStatus
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.deletePost
import com.zalreren.common.vm.favoritePost
import com.zalreren.common.vm.praisePost
import com.zalreren.common.vm.publishComment
import com.zalreren.common.vm.requestCompare
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.isNoNetwork
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.ArticlePraiseBean
import com.zalreren.common.entity.ArticleTagEntity
import com.zalreren.common.entity.CommentRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.fragment.MoreCommentFragment
import com.zalreren.common.ui.fragment.TranspondFragment
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityArtDetailBinding
import com.zalreren.discover.ui.adapter.ArticleTagAdapter
import com.zalreren.discover.ui.fragment.PostPraiseFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.PraiseTabEntity
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.OperateStatusOp
import com.zalreren.pethelper.op.PersonType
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
import com.zalreren.pethelper.util.LinkToRouteMapUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.util.getPostRecommendListMap
import com.zalreren.pethelper.view.goodview.GoodView
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.keyboard.getCurrentScope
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
 * 文章详情页面
 */
@Route(path = "/discover/articleDetail")
class ArtDetailActivity : BaseActivity<ActivityArtDetailBinding, ArticleDetailModel>() {

    //帖子id
    internal val postId by lazy { intent.getStringExtra("postId") ?: "" }

    //评论、转发、点赞tab
    private var praiseTabAdapter: ClipPraiseAdapter? = null
    //收藏、点赞动画
    private lateinit var collectGoodView: GoodView
    /**
     * Both GoodView fields are created anew each time a usable detail arrives; the like and
     * favorite handlers use them, so they need at least one detail response first.
     */
    private lateinit var praiseGoodView: GoodView
    //点赞刷新数据
    private var likeTargetId: String = ""
    /**
     * Current like attitude of this user: 0 means not liked, and the like click then sends 1,
     * while any other value makes the click send 0. It also selects the PraiseOp icon and is
     * overwritten by each "refreshPostLike" event.
     */
    private var upvoteAttitude = 0
    /**
     * True while the post is not favorited. It is set from the detail and flipped by
     * favoriteSuccess after the count and icon have been adjusted.
     */
    private var unfavorited = false
    /**
     * The status sent with the last like request. The postLiked observer echoes it, together with
     * likeTargetId, in the LikeRefreshEntity it posts.
     */
    private var likeStatus = 0

    //互动按钮显示次数
    private var commentCount = 0L
    /**
     * These counters start from the detail response and are then changed locally by events.
     * dealNum formats them for the bottom labels and the three tab titles.
     */
    private var repostCount = 0L
    private var praiseCount = 0L
    private var favoriteCount = 0L

    //引导
    private var guideView: FancyShowCaseQueue? = null
    /**
     * Stays null until a detail arrives that is neither violating (postStatus 2) nor deleted. The
     * share dialog is only opened when it is non-null, which the !! in shareOperate depend on.
     */
    private var postDetail: PostDetailBean? = null
    //表情键盘工具类
    private val keyboardX: KeyboardX by lazy { KeyboardX() }

    //专题标签adapter
    private val topicAdapter: ArticleTagAdapter by lazy { ArticleTagAdapter() }
    //评论回复id
    private var replyCommentId: String = ""
    //帖子类型
    internal val publishType: String = PublishOp.ARTICLE.publishType
    /**
     * 标签
     */
    private val topicTags = arrayListOf<ArticleTagEntity>()
    /**
     * postArticleTags holds only the matched tag entries and is handed to the article editor on
     * edit. topicTags also holds the topic entry and the adoption marker and feeds topicAdapter.
     */
    private val postArticleTags = arrayListOf<ArticleTagEntity>()

    /*************************************************打赏数据**************************************************/

    //打赏金额
    internal var rewardAmount = 0

    //打赏人数
    private var rewardCount = 0L

    //可打赏状态
    private var rewardStatus = OperateStatusOp.CLOSE

    /**
     * Filled by setupPraiseTabs in the fixed order comments, reposts, praise. The bus handlers and
     * the sort click address index 0 and index 2 directly.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Callbacks that SharePostDetailDialog calls. The dialog is only shown from onClick when
     * postDetail is set, so the !! inside these methods rely on that.
     */
    private val shareOperate = object : ShareOperate() {

        // Opens the repost publisher and passes it the whole cached detail as "postEntity".
        override fun repost() {
            //转发帖子跳转发贴
            ARouter.getInstance().build("/publish/repost")
                .withSerializable("postEntity", postDetail!!)
                .navigation()
        }

        override fun noInteresting() {
            toast(getString(R.string.no_interesting))
        }

        // Passes postDetail unchecked; the poster page receives whatever is cached at this moment.
        override fun createPoster() {
            //生成海报
            ARouter.getInstance()
                .build("/common/sharePoster")
                .withSerializable("articleDetail", postDetail)
                .navigation()
        }

        // The answer comes back through the editPostDetail or editPostDetailError observers, and
        // both of them dismiss the loading dialog shown here.
        override fun edit() {
            showLoadingDialog()
            //进行编辑，获取帖子详情数据
            mViewModel.getEditDetail(postId, publishType)
        }

        // Deletion runs only from the dialog's positive button. On success the postDeleted
        // observer shows a toast, broadcasts "refreshCurrentPage" and finishes the screen.
        override fun del() {
            DialogUtil.showMessageDialog(this@ArtDetailActivity,
                "是否删除当前${PublishOp.typeOf(publishType).publishName}", "删除",
                owner = this@ArtDetailActivity,
                posBlock = { mViewModel.deletePost(postId, publishType) },
                negBlock = {}
            )
        }

        override fun report() {
            ARouter.getInstance()
                .build("/common/report")
                .withString("reportTargetId", postId)
                .withString("reportTargetType", ReportTypeOp.typeOf(publishType).typeId)
                .navigation()
        }

        // Requests the opposite of the status it is given; for example, a status that maps to OPEN
        // sends CLOSE. The loading dialog is dismissed by rewardStatusChanged or
        // rewardStatusError.
        override fun closeOrOpen(status: Int) {
            showLoadingDialog()
            lifecycleScope.launch { mViewModel.updateRewardStatus(
                postId,
                MessageTypeOp.typeOf(publishType),
                if (OperateStatusOp.typeOf(status) == OperateStatusOp.OPEN) OperateStatusOp.CLOSE else OperateStatusOp.OPEN,
            ) }
        }

        // A blank web URL returns before both the copy and the toast, so the user gets no feedback
        // in that case.
        override fun shareLink() {
            if (postDetail!!.postWebUrl.isNullOrBlank()) {
                return
            } else {
                ClipboardUtil.copyText(this@ArtDetailActivity, postDetail!!.postWebUrl)
            }
            toast(getString(R.string.line_copy_suc))
        }

        // The share image is the first image found in the HTML content, passed through
        // dealShareImg; the text is built from the web URL.
        override fun shareWb() {
            ShareUtil.shareImage(this@ArtDetailActivity,
                SHARE_MEDIA.SINA,
                dealShareImg(HtmlUtil.findHtmlImg(postDetail!!.postContent)),
                DealSinaContentUtil.shareArt(postDetail!!.postWebUrl),
                showLoadingBlock = {},
                dismissLoadingBlock = {}
            )
        }

        // Shares as a WeChat mini program card: H5ToAppPathOp.ART_DETAIL together with postId
        // gives the path, and the description is postContent run through HtmlUtil.replaceHtmlFlag.
        override fun shareWX() {
            ShareUtil.shareMini(this@ArtDetailActivity, SHARE_MEDIA.WEIXIN,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                HtmlUtil.replaceHtmlFlag(postDetail!!.postContent),
                dealShareImg(HtmlUtil.findHtmlImg(postDetail!!.postContent)),
                type = H5ToAppPathOp.ART_DETAIL,
                pathId = postId,
                shareType = ShareDefaultImgOp.POST.type,
                showLoadingBlock = {},
                dismissLoadingBlock = {}
            )
        }

        // This method and the QQ and WeChat Moments variants below differ only in the SHARE_MEDIA
        // target; all of them use the URL, the title, the processed text and the first content
        // image.
        override fun shareQzone() {
            ShareUtil.shareUrl(this@ArtDetailActivity, SHARE_MEDIA.QZONE,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                HtmlUtil.replaceHtmlFlag(postDetail!!.postContent), dealShareImg(HtmlUtil.findHtmlImg(postDetail!!.postContent)),
                showLoadingBlock = {},
                dismissLoadingBlock = {}
            )
        }

        override fun shareQQ() {
            ShareUtil.shareUrl(this@ArtDetailActivity, SHARE_MEDIA.QQ,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                HtmlUtil.replaceHtmlFlag(postDetail!!.postContent), dealShareImg(HtmlUtil.findHtmlImg(postDetail!!.postContent)),
                showLoadingBlock = {},
                dismissLoadingBlock = {}
            )
        }

        override fun shareFriendCircle() {
            ShareUtil.shareUrl(this@ArtDetailActivity, SHARE_MEDIA.WEIXIN_CIRCLE,
                postDetail!!.postWebUrl,
                postDetail!!.postTitle,
                HtmlUtil.replaceHtmlFlag(postDetail!!.postContent), dealShareImg(HtmlUtil.findHtmlImg(postDetail!!.postContent)),
                showLoadingBlock = {},
                dismissLoadingBlock = {}
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun startObserve() {
        super.startObserve()

        //帖子详情数据
        mViewModel.postDetailResult.observe(this) {
            // A violating post shows the violation page and hides the bottom bar without caching
            // the detail, so the share menu and the interaction handlers keep seeing the old value
            // (null on first load).
            if (it.postStatus == 2) {
                //帖子违规
                showViolation()
                binding.bottomLayout.gone()
                return@observe
            }

            // A deleted post (isDeleted 1) is handled the same way, but with the post-detail
            // deleted hint.
            if (it.isDeleted == 1) {
                showDel(EmptyHintOp.POST_DETAIL_DELTE.hintStr)
                binding.bottomLayout.gone()
                return@observe
            }

            //缓存帖子详情
            postDetail = it

            //评论输入框是否可用
            binding.recommendEt.isEnabled = postDetail!!.postStatus == 1
            // Shown again explicitly, because a reload through "refreshDetail" may follow a
            // response that had hidden the bottom bar. The comment input above is only enabled
            // when postStatus is 1.
            binding.bottomLayout.visible()

            //设置浏览量
            binding.articleDetailScanTv.text = dealNum(it.postPageViews)

            //文章位置
            binding.articleDetailLocalLl.visibility = if (it.postPoi.isNullOrBlank()) View.GONE else View.VISIBLE
            // The location row is hidden when postPoi is null or blank; the text is set either
            // way.
            binding.articleDetailLocalTv.text = it.postPoi

            //文章标题
            binding.articleContentTitle.text =
                setJxSpan(this, it.postTitle, it.postChosen, R.mipmap.ic_jx_big, 40f, 20f)
            //推荐
            loadRecommendList()

            //打赏信息
            bindRewardInfo(it)
            //创作者信息
            bindAuthorInfo(it)
            //绑定内容Web
            setupWebView(it)
            //精选
            showFeaturePosts(it)

            /**
             * 文章标签数据
             */
            topicTags.clear()
            // Both lists are cleared because this observer runs again after each "refreshDetail"
            // reload; without this, tags would pile up as duplicates.
            postArticleTags.clear()
            //专题数据
            if (!postDetail!!.topicTitle.isNullOrBlank()) {
                // The topic entry (isTopic true) is added first, so it always comes before the tag
                // entries that tagCategories appends later.
                topicTags.add(
                    ArticleTagEntity(
                        true,
                        false,
                        postDetail!!.topicTitle,
                        postDetail!!.postTopicId
                    )
                )
            }
            // Asked once postDetail is set, which the !! in the tagCategories observer needs.
            mViewModel.requestCompare(publishType)
            //点赞、评论数据
            upvoteAttitude = postDetail!!.upvoteAttitude
            commentCount = postDetail!!.postCommentCount
            repostCount = it.repostCount
            praiseCount = postDetail!!.postLikeCount
            favoriteCount = postDetail!!.postFavoriteCount
            // Inverts isFavorite: a value of 0 gives true, so the icon is ic_un_collect; for
            // example, 1 gives false and ic_collect.
            unfavorited = !(postDetail!!.isFavorite != 0)

            //数据赋值
            binding.recommendTv.text = dealNum(commentCount)
            binding.praiseTv.text = dealNum(praiseCount)
            binding.collectTv.text = dealNum(favoriteCount)
            binding.shareTv.text = dealNum(repostCount)

            //刷新点赞数据
            mViewModel.getUpvoteCount(postId, publishType)

            //获取点赞头像数据列表
            mViewModel.getUpvoteList(postId, publishType)
            //点赞
            collectGoodView = GoodView(this@ArtDetailActivity)
            // Recreated on every detail response, which replaces any animation view left from
            // earlier.
            praiseGoodView = GoodView(this@ArtDetailActivity)

            //图标赋值
            binding.praiseIv.setImageResource(PraiseOp.typeOf(upvoteAttitude).smallRes)
            binding.collectIv.setImageResource(
                if (unfavorited) R.mipmap.ic_un_collect else R.mipmap.ic_collect
            )

            //请求成功
            showApiSuccess()

            //是否显示用户引导
            showGuideOverlay()
        }

        // The result carries no state, so the direction comes from the local flag. For example,
        // with count 5 and unfavorited true it shows "+1", sets count 6 and then sets the flag to
        // false.
        mViewModel.favoriteSuccess.observe(this) {
            if (unfavorited) {
                collectGoodView.setText("+1").setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.accent_orange
                    )
                ).show(binding.collectIv)

                binding.collectIv.setImageResource(R.mipmap.ic_collect)
                favoriteCount += 1
            } else {
                collectGoodView.reset()
                binding.collectIv.setImageResource(R.mipmap.ic_un_collect)
                favoriteCount -= 1
            }
            binding.collectTv.text = dealNum(favoriteCount)
            unfavorited = !unfavorited
        }

        // Besides finishing, it broadcasts "refreshCurrentPage" so other screens can drop the
        // deleted post.
        mViewModel.postDeleted.observe(this) {
            //删除成功
            toast("删除成功")
            LiveEventBus.get<Any>("refreshCurrentPage").post("删除成功")
            finish()
        }


        // Shows whatever message the model posts here.
        mViewModel.errorMessage.observe(this) {
            //删除失败
            toast(it)
        }

        //设置专题标签
        mViewModel.tagCategories.observe(this) {
            // Tags are matched by String.contains on the postTagId string, so a tagId counts as a
            // match if it appears anywhere inside postTagId. Every category's tag list is scanned.
            if (postDetail!!.postTagId.isNotBlank()) {
                val tagFilter = it.map { it.tags }
                tagFilter.forEach {
                    it.filter { tag ->
                        postDetail!!.postTagId.contains(tag.tagId)
                    }.map { bean ->
                        ArticleTagEntity(
                            false,
                            false,
                            bean.tagName,
                            bean.tagId
                        ).let { tag ->
                            postArticleTags.add(tag)
                            // Each matched tag goes into both lists: the editor list and the list
                            // that is displayed.
                            topicTags.add(tag)
                        }
                    }
                }
            }
            // The adoption marker is an entry with isPushCard true and an empty title and id; the
            // click handler in initView routes it to the adoption clock page.
            if (postDetail!!.isAdoptMarkPost == 1) {
                //采纳标示
                topicTags.add(
                    ArticleTagEntity(
                        false,
                        true,
                        "",
                        ""
                    )
                )
            }
            // The list is only shown and bound when it has entries; when it is empty, the row
            // keeps its layout visibility.
            if (topicTags.isNotEmpty()) {
                binding.articleDetailTopicRv.visible()
                topicAdapter.setList(topicTags)
            }
        }

        // When categories fail, only the topic entry added by the detail observer can be present,
        // because the adoption marker is added only on success.
        mViewModel.categoryError.observe(this) {
            if (topicTags.isNotEmpty()) {
                binding.articleDetailTopicRv.visible()
                topicAdapter.setList(topicTags)
            }
        }

        //帖子详情 请求出错
        mViewModel.postDetailError.observe(this) {
            // Chooses between the no-network page and the generic error page; loadErrorClick
            // retries through initData.
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }

        //关注\取关
        mViewModel.changeSuccess.observe(this) {
            // The follow button is flipped locally from its own selected state rather than from a
            // server value, and its label follows the new state.
            binding.artBar.detailAttention.isSelected = !binding.artBar.detailAttention.isSelected
            binding.artBar.detailAttention.text = if (binding.artBar.detailAttention.isSelected) "已关注" else "关注"
        }
        // Any message from the user or follow request is shown as a toast.
        mViewModel.userError.observe(this) {
            toast(it)
        }

        //评论成功
        mViewModel.sentCommentId.observe(this) { commentId ->
            LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).post(
                CommentRefreshEntity(
                    false,
                    commentId,
                    replyCommentId,
                    postId,
                    publishType,
                    postDetail?.postUserId ?: "0"
                )
            )
        }

        // A failed send clears the pending reply id so the next comment does not carry it.
        mViewModel.commentSendError.observe(this) {
            replyCommentId = ""
        }

        //点赞
        mViewModel.postLiked.observe(this) {
            // Relays the pending likeTargetId and likeStatus through the bus, so this screen's
            // "refreshPostLike" handler, and any other subscriber, applies the change.
            LiveEventBus.get<Any>("refreshPostLike").post(
                LikeRefreshEntity(likeTargetId, likeStatus)
            )
        }

        /**
         * 打赏支付
         */
        //打赏金额列表
        mViewModel.rewardAmounts.observe(this) {
            // An empty amount list opens no dialog. Each amount is wrapped in a RewardEntity, and
            // RewardAmountSelected receives the confirm callback.
            if (it.isNotEmpty()) {
                OperateRewardDialog
                    .newInstance()
                    .setRewards(it.map {
                        RewardEntity(it)
                    }.toList())
                    .setConfirm(RewardAmountSelected(this))
                    .show(supportFragmentManager, OperateRewardDialog.OperateRewardDialogTAG)
            }
        }

        //打赏金额列表出错
        mViewModel.rewardAmountsError.observe(this) {
            // Shows the error message for a failed amount list request.
            toast(it)
        }
        //用户钱包 显示赞赏弹框
        mViewModel.minePoints.observe(this) {
            // Compares the wallet value with the chosen rewardAmount. For example, 3 against 5
            // shows the toast and stops, while 5 against 5 opens the reward dialog with
            // SendRewardAction.
            dismissLoadingDialog()
            if (it < rewardAmount) {
                toast("甜豆不足")
                return@observe
            }
            DialogUtil.showRewardDialog(this, rewardAmount, SendRewardAction(this))
        }

        mViewModel.minePointsError.observe(this) {
            dismissLoadingDialog()
            // Resets the chosen amount so a stale value cannot be reused on the next attempt.
            rewardAmount = 0
        }

        //打赏成功
        mViewModel.rewardSent.observe(this) {
            dismissLoadingDialog()
            rewardAmount = 0
            // The count is increased locally and is not reloaded; the description becomes visible
            // once the count is above 0.
            rewardCount++
            binding.rewardDesTv.setVisible(rewardCount > 0)
            binding.rewardDesTv.text = dealRewardText(rewardCount)
            toast("赞赏成功")
        }
        //打赏异常
        mViewModel.errorInfo.observe(this) { errInfo ->
            dismissLoadingDialog()
            // The error code "1002" opens the freeze dialog; any other code shows its errMsg as a
            // toast.
            if (errInfo.errCode == "1002") {
                DialogUtil.showFreezeDialog(this@ArtDetailActivity)
            } else {
                toast(errInfo.errMsg)
            }
        }

        //设置可赞赏成功
        mViewModel.rewardStatusChanged.observe(this) {
            dismissLoadingDialog()
            // Flips the local status instead of reading a server value, which keeps it matched to
            // the toggle that closeOrOpen requested; the reward row is visible only when the
            // status is OPEN.
            rewardStatus = if (rewardStatus == OperateStatusOp.OPEN) OperateStatusOp.CLOSE else OperateStatusOp.OPEN
            binding.rewardLl.setVisible(rewardStatus == OperateStatusOp.OPEN)
        }

        mViewModel.rewardStatusError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }

        // Opens the article publisher with the fetched edit data and the tag entries collected
        // from tagCategories.
        mViewModel.editPostDetail.observe(this) {
            dismissLoadingDialog()
            //跳转发送文章页面
            ARouter.getInstance()
                .build("/publish/article")
                .withSerializable("postEntity", it)
                .withSerializable("postArticleTag", postArticleTags)
                .navigation()
        }

        // Clears the loading state that edit() started and shows the message.
        mViewModel.editPostDetailError.observe(this) { msg ->
            dismissLoadingDialog()
            toast(msg)
        }

        mViewModel.praiseList.observe(this) {
            // Tabs are built only once: later praise lists, such as those after a "refreshDetail"
            // reload, are ignored because praiseTabAdapter is already set.
            if (praiseTabAdapter != null) return@observe
            setupPraiseTabs(binding, it)
        }
    }

    /**
     * Runs the two-step guide (share button, then the bottom interaction row) only while
     * SPHelper.isGuidePost is false.
     */
    private fun showGuideOverlay() {
        if (!SPHelper.isGuidePost) {
            //引导信息
            val share = FancyShowCaseView.Builder(this)
                .focusOn(binding.artBar.detailShareLl)
                .backgroundColor(getCol(R.color.transparent50)).closeOnTouch(true)
                .customView(R.layout.layout_post_share_guide, object : OnViewInflateListener {
                    override fun onViewInflated(view: View) {
                    }
                }).build()
            val like = FancyShowCaseView.Builder(this)
                .focusOn(binding.bottomLl)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .backgroundColor(getCol(R.color.transparent50))
                .closeOnTouch(true).customView(R.layout.layout_post_praise_guide, object : OnViewInflateListener {
                    override fun onViewInflated(view: View) {
                    }
                })
                .build()
            //显示引导页
            guideView = FancyShowCaseQueue().add(share).add(like)
            // The queue is shown before the listener is attached, and the flag is stored right
            // away, so the guide is not shown again even if the user leaves partway through.
            guideView!!.show()
            guideView!!.setCompleteListener(GuideCompleteListener())
            SPHelper.isGuidePost = true
        }
    }

    /**
     * Uses ONLY_NETWORK so the list is always fetched fresh. Besides 1 and 4, the request carries
     * postId, the article type and the post's tag ids, which is why it needs postDetail to be set.
     */
    private fun loadRecommendList() {
        /**
         * 获取推荐列表
         */
        lifecycleScope.launch { mViewModel.loadHotPostList(CacheMode.ONLY_NETWORK,
            getPostRecommendListMap(
                1,
                4,
                postId,
                PublishOp.ARTICLE.publishType,
                postTagId = postDetail!!.postTagId,
            )
        ) }
    }

    /**
     * Names only the first featuring entry, in bold. For example, one entry gives the name plus "
     * 收录了该内容", and two or more give the name plus " 等收录了该内容".
     */
    private fun showFeaturePosts(it: PostDetailBean) {
        if (it.featurePostVos.isNotEmpty()) {
            binding.embodyCl.root.visible()
            TextUtil.getBuilder("").append(it.featurePostVos[0].featureName)
                .setForegroundColor(
                    this
                        .getCol(R.color.title_text)
                )
                .setBold()
                .append(if (it.featurePostVos.size == 1) " 收录了该内容" else " 等收录了该内容")
                .into(binding.embodyCl.nameText)
            binding.embodyCl.root.invoke {
            }
        } else {
            // Hidden when featurePostVos is empty, so a reload clears an earlier section.
            binding.embodyCl.root.gone()
        }
    }

    /**
     * Copies the reward status and count from the detail; the reward row shows only when the
     * status is OPEN, and the description only when the count is above 0.
     */
    private fun bindRewardInfo(it: PostDetailBean) {
        rewardStatus = OperateStatusOp.typeOf(it.postReward)

        rewardCount = it.rewardCount
        binding.rewardLl.setVisible(
            rewardStatus == OperateStatusOp.OPEN
        )
        binding.rewardDesTv.setVisible(rewardCount > 0)
        binding.rewardDesTv.text = dealRewardText(rewardCount)
        // The click is handled by RewardClickHandler, which is built with this detail and this
        // activity.
        binding.rewardTv.invoke(block = RewardClickHandler(it, this))
    }

    /**
     * Wraps postContent in a styled HTML page. On load, its script gathers every img src into an
     * array, stretches each image to full width, and on a click calls
     * window.imageOnclick.openImage(src, urls).
     */
    @SuppressLint("JavascriptInterface")
    private fun setupWebView(it: PostDetailBean) {

        binding.run {
            // JavaScript must be on, otherwise the onload script and the image bridge never run.
            articleContentWv.settings.javaScriptEnabled = true

            //设置样式
            articleContentWv.loadDataWithBaseURL(
                null,
                "<html><head><style type=\"text/css\">img { margin: 10px 0; } p,div { margin: 22px 0;} a:link {color: #0269c8;text-decoration: none;} a:visited {color: #0269c8;text-decoration: none;}</style></head><body><div style=\"color:#222;line-height:22px;\">${it.postContent}</div></body></html>" +
                        "<script type='text/javascript'>" +
                        "window.onload = function(){var img = document.getElementsByTagName('img');var urls = [];for(var p in  img){    if (typeof img[p] === 'object') {        urls.push(img[p].src),        img[p].style.width = '100%';        img[p].style.height ='auto';        img[p].onclick = function(e){            ImgClick(e.srcElement.src,urls);        };    }}};" +
                        "function ImgClick(src,urls) {    var message = {        'imgUrl' : src,    };   window.imageOnclick.openImage(src,urls);};function clk(obj) {   window.location.href = obj.getAttribute('data-url');};</script>",
                "text/html", "utf-8", null
            )
            // Registered under "imageOnclick", the name the page script calls; renaming either one
            // breaks image preview.
            articleContentWv.addJavascriptInterface(object : Any() {
                private fun showImage(
                    binding: ActivityArtDetailBinding,
                    activity: ArtDetailActivity,
                    urls: Array<String>,
                    img: String,
                ) {
                    // While the send button is visible (the keyboard or emoji panel is up), a tap
                    // on an image only closes the input; a later tap opens the preview.
                    if (binding.detailRecommendBtn.isVisible()) {
                        activity.hideEmojiPanel()
                    } else {
                        // The start position is found with indexOf, so if the same URL appears
                        // twice, the preview opens at its first occurrence.
                        PreviewUtil.articlePreview(
                            activity, urls.toMutableList(),
                            urls.indexOf(img), {}
                        )
                    }
                }

                @JavascriptInterface
                fun openImage(img: String, urls: Array<String>) {
                    // Calls to a JavascriptInterface method arrive off the main thread, so the
                    // view work is posted to the UI thread.
                    runOnUiThread { showImage(this@run, this@ArtDetailActivity, urls, img) }
                }
            }, "imageOnclick")

            // This assignment replaces the client installed in initView, whichever was set first.
            // Every link is handed to LinkToRouteMapUtil.
            articleContentWv.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    LinkToRouteMapUtil.routeMapper(request.url.toString()) {}
                    // Returning true stops the WebView from loading any link itself.
                    return true
                }
            }
        }
    }

    /**
     * Puts the bottom bar back to its resting state: the emoji icon is reset, the panel is closed,
     * the send button is hidden, and the interaction row and soft keyboard are restored.
     */
    private fun hideEmojiPanel() {
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.switchIv.gone()
        binding.panelRoot.close()
        binding.detailRecommendBtn.gone()
        binding.bottomLl.visible()
        KeyboardHelper.hideKeyboard(binding.recommendEt)
    }

    /**
     * Collects two KeyboardX flows in panelRoot's scope and wires the input and emoji-switch
     * clicks; initView calls it once.
     */
    private fun setupKeyboardListeners() {
        keyboardX.visibleFlow().onEach {
            // A hidden keyboard collapses the input area only when the emoji panel is not
            // selected; with the panel selected, the keyboard is expected to disappear because the
            // panel takes its place.
            if (!it && !binding.switchIv.isSelected) {
                binding.panelRoot.close()

                binding.bottomLl.visible()
                binding.switchIv.gone()

                binding.detailRecommendBtn.gone()
            }
        }.launchIn(binding.panelRoot.getCurrentScope())

        keyboardX.heightFlow().onEach {
            // A height above 0 means the keyboard is up, so the interaction row is swapped for the
            // emoji switch and the send button.
            if (it > 0) {
                binding.bottomLl.gone()
                binding.switchIv.visible()

                binding.detailRecommendBtn.visible()
            }
        }.launchIn(binding.panelRoot.getCurrentScope())

        binding.recommendEt.invoke {
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            // A tap on the input clears the emoji selection and opens the keyboard only if it is
            // not already shown.
            if (!keyboardX.isKeyboardShow()) {
                keyboardX.showKeyboard(it)
            }
        }

        binding.switchIv.invoke {
            // The selected state decides the mode: selected opens the emoji panel and hides the
            // keyboard, and unselected brings the keyboard back.
            it.isSelected = !it.isSelected
            when (it.isSelected) {
                true -> {
                    binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                    binding.panelRoot.open()
                    binding.emojiView.createView(
                        this@ArtDetailActivity,
                        binding.recommendEt
                    )
                    if (keyboardX.isKeyboardShow()) {
                        // Force-hidden so the panel replaces the keyboard instead of stacking with
                        // it.
                        keyboardX.forceHideKeyboard(it)
                    }
                }
                false -> {
                    keyboardX.showKeyboard(binding.recommendEt)
                    binding.switchIv.setImageResource(R.mipmap.ic_emoji)
                }
            }
        }
    }

    /**
     * The follow button is configured only when the author is not the current user; for the user's
     * own posts it keeps its layout state.
     */
    private fun bindAuthorInfo(detailBean: PostDetailBean) {
        //关注头像昵称
        if (!SPHelper.isSelf(detailBean.postUserId)) {
            binding.artBar.detailAttention.visible()
            binding.artBar.detailAttention.isSelected = detailBean.isFollow == 1
            binding.artBar.detailAttention.text = if (binding.artBar.detailAttention.isSelected) "已关注" else "关注"
            binding.artBar.detailAttention.invoke {
                // Requires login; the changeSuccess observer then flips the button.
                loginOperate { mViewModel.changeFollow(getFollowChangeMap(detailBean.postUserId)) }
            }
        }

        // The creator badge is visible only when isCreator is non-blank; its image comes from
        // PersonType for the category type.
        binding.artBar.detailCreatorIv.setVisible(!detailBean.isCreator.isNullOrBlank())
        binding.artBar.detailCreatorIv.setImageResource(
            PersonType.typeOf(
                detailBean.subjectInformationCategoryType
            ).res
        )

        ImageLoader.loadAvatar(this, detailBean.postUserAvatar, binding.artBar.detailHeadCiv)
        binding.artBar.detailNickname.text = detailBean.postUserNickname
        binding.artBar.detailLvIv.visible()
        ImageLoader.load(
            this@ArtDetailActivity,
            getLevelRes(detailBean.growthValue),
            binding.artBar.detailLvIv
        )
        // The time line combines the create time, update time and post source through
        // dealPosterSource.
        binding.artBar.detailTime.text = dealPosterSource(
            detailBean.createTime,
            detailBean.updateTime,
            detailBean.postSource
        )

        binding.artBar.detailHeadCiv.invoke {
        }
    }

    /**
     * 评论、点赞、详情刷新事件
     */
    private fun observeLiveEvents() {
        // Applies only to events for this post and type. This screen posts the same event itself
        // after its own comment succeeds, with del false.
        LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).observe(this) { entity ->
            if (postId == entity.postId && publishType == entity.postType) {
                // Relies on setupPraiseTabs having filled fragments, with the comment fragment at
                // index 0.
                val fragment = fragments[0]
                if (fragment is MoreCommentFragment) {
                    if (entity.del) {
                        // A deletion decreases the count and then rewrites all three tab titles
                        // and the bottom label from the current counters.
                        commentCount--
                        fragment.delData(entity.commentId)
                        praiseTabAdapter!!.refreshTitles(
                            mutableListOf(
                                PraiseTabEntity("评论", "（${dealNum(commentCount)}）"),
                                PraiseTabEntity("转发", "（${dealNum(repostCount)}）"),
                                PraiseTabEntity("点赞", "（${dealNum(praiseCount)}）")
                            )
                        )
                        binding.recommendTv.text = dealNum(commentCount)
                    } else {
                        // The inserted comment is built locally from the SPHelper user fields; the
                        // flag is "1" when the commenter is the post author and "0" otherwise.
                        fragment.insertData(
                            ArticleCommentBean(
                                entity.comment,
                                entity.commentId,
                                entity.postId,
                                "",
                                entity.postType,
                                SPHelper.userAvatar,
                                SPHelper.userId,
                                SPHelper.userNickname,
                                SPHelper.userGrowth,
                                if (SPHelper.userId == entity.postUserId) "1" else "0",
                                entity.postUserId
                            )
                        )
                        // The reply target is cleared once the comment is shown, so the next
                        // comment starts without it.
                        replyCommentId = ""
                        commentCount++
                        praiseTabAdapter!!.refreshTitles(
                            mutableListOf(
                                PraiseTabEntity("评论", "（${dealNum(commentCount)}）"),
                                PraiseTabEntity("转发", "（${dealNum(repostCount)}）"),
                                PraiseTabEntity("点赞", "（${dealNum(praiseCount)}）")
                            )
                        )
                        binding.recommendTv.text = dealNum(commentCount)
                    }
                }
            }
        }

        // Statuses 1 through 5 count as liked. For example, status 3 plays "+1", sets the
        // PraiseOp(3) icon and raises praiseCount by one, while 0 resets the icon and lowers it by
        // one.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) { entity ->
            if (entity != null && entity.targetId == postId) {
                if (entity.likeStatus in 1..5) {
                    praiseGoodView.setText("+1").setTextColor(
                        ContextCompat.getColor(this, R.color.accent_orange)
                    ).show(binding.praiseIv)
                    binding.praiseIv.setImageResource(PraiseOp.typeOf(entity.likeStatus).smallRes)
                    praiseCount++
                    (fragments.getOrNull(2) as? PostPraiseFragment)?.operatorPraise(entity.likeStatus, true)
                } else {
                    praiseGoodView.reset()
                    binding.praiseIv.setImageResource(R.mipmap.ic_un_praise)
                    praiseCount--
                    (fragments.getOrNull(2) as? PostPraiseFragment)?.operatorPraise(upvoteAttitude, false)
                }
                binding.praiseTv.text = dealNum(praiseCount)
                // Updated last, after both branches have used the old value.
                upvoteAttitude = entity.likeStatus
                // Uses ?. because like events can arrive before the tabs exist.
                praiseTabAdapter?.refreshTitles(
                    mutableListOf(
                        PraiseTabEntity("评论", "（${dealNum(commentCount)}）"),
                        PraiseTabEntity("转发", "（${dealNum(repostCount)}）"),
                        PraiseTabEntity("点赞", "（${dealNum(praiseCount)}）")
                    )
                )
            }
        }

        // Any "refreshDetail" event reloads the post, and the whole postDetailResult observer runs
        // again.
        LiveEventBus.get("refreshDetail", String::class.java).observe(this) {
            mViewModel.getDetailByPostId(postId, publishType)
        }
    }

    /**
     * 点击监听
     */
    override fun onClick() {
        // Wires every click in the layout; the actions that change data are wrapped in
        // loginOperate.
        binding.run {
            artBar.detailBack.invoke {
                hideEmojiPanel()
                finish()
            }
            artBar.detailShareLl.invoke {
                // The menu opens only once a detail is cached; the edit and delete options are
                // offered only for the user's own posts.
                postDetail?.let {
                    //分享编辑删除下拉弹框
                    SharePostDetailDialog
                        .newInstance()
                        .showEditDel(SPHelper.isSelf(it.postUserId))
                        .setIShareOperate(shareOperate)
                        .setCurrentRewordStatus(rewardStatus.statusId)
                        .show(supportFragmentManager, "SharePostDetailDialogTag")
                }
            }

            // The bottom share entry reuses the top bar's handler by simulating its click.
            shareLl.invoke {
                artBar.detailShareLl.performClick()
            }
            //赞
            praiseLl.invoke {
                loginOperate {
                    likeTargetId = postId
                    // Toggles: 0 sends 1, and any other attitude sends 0. The icon and count
                    // change only later, through postLiked and the bus event.
                    likeStatus = if (upvoteAttitude == 0) 1 else 0
                    mViewModel.praisePost(postId, publishType, likeStatus)
                }
            }
            //收藏
            collectLl.invoke {
                // The same call is used in both directions; favoriteSuccess decides which way the
                // UI moves.
                loginOperate { mViewModel.favoritePost(postId, publishType) }
            }
            //评论、转发、点赞
            recommendLl.invoke {
                // Opens the full comment page for this post and type.
                ARouterUtil.startParamsActivity(
                    "/discover/moreComment", bundleOf("postId" to postId, "postType" to publishType)
                )
            }
            //发表评论
            detailRecommendBtn.invoke {
                // Requires login. The input is cleared and the panel is closed right after the
                // request starts; the list is updated later by sentCommentId.
                loginOperate {
                    replyCommentId = recommendEt.text.toString()
                    mViewModel.publishComment(postId, publishType, replyCommentId)
                    recommendEt.setText("")
                    hideEmojiPanel()
                }
            }
            // Asks the comment fragment to switch its sort and shows the label it returns; nothing
            // happens if index 0 is not that fragment.
            artCommentSortLl.invoke {
                (fragments[0] as? MoreCommentFragment)?.let { fragment ->
                    binding.artCommentSortTv.text = fragment.outClick()
                }
            }
        }
    }

    /**
     * Sets up the status bar, the bus observers, the load-state container, the tag row, the
     * initial WebView client and the keyboard handling.
     */
    override fun initView() {
        ImmersionBar.with(this, false).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init()

        observeLiveEvents()

        initLoadSir(binding.artDetailRoot)

        //专题Rv
        binding.articleDetailTopicRv.linearLayoutHorizontal().bindAdapter(topicAdapter)
            .addOnItemClickListener { _, _, position ->
                if (topicAdapter.data[position].isTopic) {
                    // Topic entries open topic detail, the adoption marker opens the adoption
                    // clock, and every other entry opens tag detail by its id.
                    ARouter.getInstance()
                        .build("/discover/topicDetail")
                        .withString("topicId", topicAdapter.data[position].topicAndTopicId)
                        .navigation()
                } else if (topicAdapter.data[position].isPushCard) {
                    ARouter.getInstance()
                        .build("/serve/adoptClock")
                        .withInt("adoptClockFrom", 0)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/common/tagDetail")
                        .withString("tagId", topicAdapter.data[position].topicAndTopicId)
                        .navigation()
                }
            }

        binding.run {
            // This client is replaced when setupWebView installs its own.
            articleContentWv.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                    when {
                        // https URLs load inside the WebView; any other scheme is handed to an
                        // ACTION_VIEW intent.
                        url.isHttps() -> {
                            view.loadUrl(url)
                        }
                        else -> {
                            // If no app can handle the URL, the exception is caught and the link
                            // does nothing.
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(intent)
                            } catch (e: Exception) {
                            }
                        }
                    }
                    return true
                }
            }
        }

        setupKeyboardListeners()
    }

    /**
     * 设置评论、转发、点赞tab
     */
    private fun setupPraiseTabs(
        binding: ActivityArtDetailBinding,
        it: List<ArticlePraiseBean>
    ) {
        // Titles come from the current counters, so tab order and title order must match the
        // fragment order below.
        val tabDataList = mutableListOf(
            PraiseTabEntity("评论", "（${dealNum(commentCount)}）"),
            PraiseTabEntity("转发", "（${dealNum(repostCount)}）"),
            PraiseTabEntity("点赞", "（${dealNum(praiseCount)}）")
        )
        fragments.clear()
        // Comment list first, repost list second, and praise list third with the initial praise
        // data; the bus handlers and the sort click depend on these indexes.
        fragments.add(MoreCommentFragment.newInstance(postId, publishType, false))
        fragments.add(TranspondFragment.newInstance(postId))
        fragments.add(PostPraiseFragment.newInstance(postId, publishType, it))
        binding.artVp.adapter = FragmentLazyStateAdapter(this, fragments)
        val creator = CommonNavigator(this).apply {
            isAdjustMode = false
            isSkimOver = true
            val vp = binding.artVp
            // Keeps a reference to the adapter so later counter changes can rewrite the titles
            // through refreshTitles.
            praiseTabAdapter = ClipPraiseAdapter(this@ArtDetailActivity, vp, tabDataList)
            adapter = praiseTabAdapter
        }
        binding.artTab.navigator = creator
        //绑定
        ViewPager2Helper.bind(binding.artTab, binding.artVp)
        binding.artTab.visible()
        binding.artCommentSortLl.visible()
        binding.artVp.currentItem = 0
        // With three fragments the limit is 3, so every page stays created; 1 applies only when
        // the list is empty.
        binding.artVp.offscreenPageLimit = if (fragments.isNotEmpty()) fragments.size else 1
        binding.artVp.onPageSelected {}
    }

    override fun onBackPressed() {
        // Back first closes an open emoji panel; only a second press finishes the screen.
        if (binding.panelRoot.isOpen()) {
            hideEmojiPanel()
        } else {
            finish()
        }
    }

    override fun loadErrorClick() {
        // Retrying after an error simply repeats the detail request.
        initData()
    }

    override fun initData() {
        // Only the detail is requested here; everything else is requested from its observer.
        mViewModel.getDetailByPostId(postId, publishType)
    }

    override fun onDestroy() {
        // The WebView is destroyed before the superclass teardown runs.
        binding.articleContentWv.destroy()
        super.onDestroy()
    }

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    override fun useImmersionBar(): Boolean = false

    /**
     * 引导完成监听
     */
    private class GuideCompleteListener : OnCompleteListener {
        override fun onComplete() {
        }
    }
}
