/*
 * Plays post videos in a full-screen player, animating in and out with a view transition built
 * from the TransitionParam in the intent. In list mode (previewMode 0) it loads the post detail,
 * then pages further videos with pageNum and fetches a play auth each time the current item
 * changes. In single mode (previewMode 1) it requests the play auth for the passed post's vid
 * directly. Player taps point postBean at the tapped item and call ArticleDetailModel, and the
 * observers in startObserve apply each result to that same postBean and refresh the player and
 * comment dialog. initData acts only once initView has read postBean from the intent, and comments
 * posted here loop back through the refreshCommentList bus into observeRefreshEvents.
 */
package com.zalreren.common.ui.activity

import androidx.core.os.bundleOf
import androidx.core.view.animation.PathInterpolatorCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.source.VidAuth
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityVideoPlayBinding
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.AttentionRefreshEntity
import com.zalreren.common.entity.CommentRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.common.transition.TransitionParam
import com.zalreren.common.transition.ViewTransitionAnimator
import com.zalreren.common.view.CustomEditTextBottomPopup
import com.zalreren.common.view.OnVPRvAdapterItemListener
import com.zalreren.common.view.VideoCommentDialog
import com.zalreren.common.view.VideoPlayerView
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.common.vm.postLike
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.publishComment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.op.ShareDefaultImgOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DealSinaContentUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.dealShareImg
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.popWindow.ShareOperate
import com.zalreren.pethelper.view.popWindow.ShareVideoDialog
import kotlin.jvm.JvmField

/**
 *
 * @desc 视频单独播放
 *
 */
@Route(path = "/common/videoPlay")
class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, ArticleDetailModel>() {

    /**
     * targetAnimBean:View出入场的动画Bean
     * postBean:视频Item或视频的Bean
     */
    private lateinit var transitionController: ViewTransitionAnimator

    // 转场配置类
    private lateinit var targetAnimBean: TransitionParam

    /**
     * The post the next action applies to: read from the intent, then replaced by each item tapped
     * in the player. Observers mutate it in place, so a result is applied to whichever item was
     * tapped last.
     */
    private var postBean: PostDetailBean? = null
    /**
     * Null until the first comment tap, and each later tap replaces it. Every refresh goes through
     * ?., so results before that only update the player.
     */
    private var commentDialog: VideoCommentDialog? = null

    //点赞态
    private var isLike = 0

    //提交中的点赞态
    private var targetAttitude = 0
    /**
     * Next page requested by getVideoList. It starts at 1 and is incremented in the postPage
     * observer each time a page arrives, so a failed page is requested again with the same number.
     */
    private var pageNum = 1
    /**
     * Text of the last submitted comment, kept so the sentCommentId observer can broadcast it
     * together with the new comment id.
     */
    private var replyTarget = ""
    /**
     * Post id the video list pages from in onLoadMore; only the list-mode branch of initData sets
     * it, so it stays empty in single mode.
     */
    private var listPostId = ""

    //当前上下文的Post
    private var contextPostId = ""
    /**
     * Paired with contextPostId: comment refresh events are ignored unless both match, and the
     * like broadcast carries contextPostId.
     */
    private var contextPostType = ""

    /**
     * 0:视频列表预览
     * 1:单个视频预览
     */
    @Autowired(name = "isVideoPreview")
    @JvmField
    var previewMode = 0

    /**
     * The base immersion bar is turned off because initView configures a transparent status bar
     * itself.
     */
    override fun useImmersionBar(): Boolean = false

    override fun getFlag(): String = "35"

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    /**
     * Besides finishing, it drops this activity's state from TransitionHelper; onDestroy clears it
     * again.
     */
    override fun finish() {
        super.finish()
        TransitionHelper.clearTransition(this)
    }

    /**
     * 监听刷新事件
     */
    private fun observeRefreshEvents() {
        // Events from every sender arrive here, including this screen's own sentCommentId
        // broadcast, so anything not about the current post and type is dropped.
        LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).observe(this) {
            if (contextPostId != it.postId || contextPostType != it.postType) {
                return@observe
            }
            // A deletion only lowers the count, for example postCommentCount 5 becomes 4, and the
            // dialog and player are redrawn from the same bean.
            if (it.del) {
                postBean?.run {
                    postCommentCount--
                    commentDialog?.refreshComment(this)
                    binding.playerView.refreshCommentOperate(this)
                }
            } else {
                commentDialog?.run {
                    // The new comment is inserted locally, not reloaded, using the current user's
                    // profile from SPHelper; the author flag is "1" only when that user owns the
                    // post.
                    val entity = if (SPHelper.userId == it.postUserId) {
                        //isAuthor，0:用户评论 1：作者评论
                        "1"
                    } else {
                        "0"
                    }
                    //评论成功后插入新评论
                    fragment?.insertData(
                        ArticleCommentBean(it.comment,
                            it.commentId,
                            it.postId,
                            "",
                            it.postType,
                            SPHelper.userAvatar,
                            SPHelper.userId,
                            SPHelper.userNickname,
                            SPHelper.userGrowth,
                            entity,
                            it.postUserId))
                    // This increment sits inside commentDialog?.run, so an added comment changes
                    // no count if the dialog was never opened.
                    postBean?.let { bean ->
                        bean.postCommentCount++
                        refreshComment(bean)
                        // Qualified because inside run the receiver is the dialog, not the
                        // activity.
                        this@VideoPlayActivity.binding.playerView.refreshCommentOperate(bean)
                    }
                    toast("发表成功")
                }
            }
        }
        // Any "video_animal" event closes the screen at once, whatever its payload, without the
        // exit animation.
        LiveEventBus.get("video_animal", String::class.java).observe(this) {
            finish()
        }
        // Follow changes posted from any screen reach the player by target user id and new status.
        LiveEventBus.get("refreshUserAtt", AttentionRefreshEntity::class.java).observe(this) {
            binding.playerView.refreshAttentionOperate(it.targetId, it.followStatus)
        }
    }

    /**
     * In list mode the detail request comes first, and the postDetailResult observer then fills
     * the player, starts paging and requests auth. In single mode the auth request and setData run
     * together.
     */
    override fun initData() {
        postBean?.let {
            if (previewMode == 0) {
                //视频列表预览
                binding.playerView.run {
                    // Attaches the load, error and empty states to the player view, which the
                    // postDetail observers switch between.
                    initLoadSir(this, false, false)
                    listPostId = it.postId
                    contextPostId = it.postId
                    contextPostType = it.postType
                    mViewModel.getDetailByPostId(it.postId, it.postType)
                }
            } else {
                //单个视频预览
                if (!it.postVid.isNullOrBlank()) {
                    // The auth arrives later through videoAuthData, which hands it to the player
                    // with setAuth.
                    mViewModel.getVideoAuth(it.postVid)
                    binding.playerView.setData(mutableListOf(it), previewMode)
                } else {
                    // A single-mode post without a vid reaches initData with nothing further done
                    // here; initView has already given it to the player.
                    log("postVid isNull")
                }
            }
        }
    }

    /**
     * Registers the bus observers, sets a transparent status bar without keyboard handling, starts
     * the 320 ms enter animation on the player view, reads the post and wires the player
     * callbacks.
     */
    override fun initView() {
        //注册刷新事件
        observeRefreshEvents()

        //状态栏设置
        ImmersionBar.with(this, false).run {
            transparentStatusBar()
            keyboardEnable(false)
            init()
        }

        // The intent must carry a TransitionParam under "videoAnimal"; without it this line throws
        // before the post is read or any listener is set. The same controller later runs the exit
        // animation in onBackPressed.
        targetAnimBean = intent.getParcelableExtra("videoAnimal")!!
        //创建控制器
        transitionController = ViewTransitionAnimator.Builder()
            .setView(binding.playerView)
            .setInterpolator(PathInterpolatorCompat.create(0.32f,0.94f,0.6f,1f))
            .setDuration(320)
            .build()
        //开始入场动画
        transitionController.enter(targetAnimBean) {
            //入场动画结束回调
        }
        //取值
        val postBeanTmp = intent.getSerializableExtra("articleDetail")
        // Any other value, or none, leaves postBean null, so initData and loadErrorClick then do
        // nothing.
        if (postBeanTmp is PostDetailBean) {
            postBean = postBeanTmp
        }
        // In single mode a post whose vid is blank is put into the player here, while one with a
        // vid is set in initData after its auth request.
        if (previewMode == 1) {
            if (postBean!!.postVid.isNullOrBlank()) {
                binding.playerView.setData(mutableListOf(postBean!!), previewMode)
            }
        }
        // 注册上下滑动刷新事件
        binding.playerView.setOnRefreshDataListener(object : VideoPlayerView.OnRefreshDataListener {
            // Requests the next page for listPostId with the current pageNum; the postPage
            // observer appends the results.
            override fun onLoadMore() {
                mViewModel.getVideoList(listPostId, pageNum)
            }

            // The parameter shadows the field: only the context id and type move to the new item,
            // postBean does not, and the new item's auth goes to the player through videoAuthData.
            override fun onCurrentPostChanged(postBean: PostDetailBean) {
                contextPostId = postBean.postId
                contextPostType = postBean.postType
                mViewModel.getVideoAuth(postBean.postVid)
            }
        })
        binding.playerView.setOnVPRvAdapterItemListener(object : OnVPRvAdapterItemListener {
            // Each item callback first points postBean at the tapped item so later results and
            // share actions apply to it.
            override fun onAvatarClick(detailBean: PostDetailBean) {
                postBean = detailBean
                ARouterUtil.goToPerson(detailBean.postUserId, detailBean.postUserNickname)
            }

            override fun onAttClick(detailBean: PostDetailBean) {
                postBean = detailBean
                // The follow request runs only after the login check passes; changeSuccess then
                // flips isFollow on postBean.
                loginOperate {
                    mViewModel.changeFollow(getFollowChangeMap(detailBean.postUserId))
                }
            }

            override fun onCommentClick(detailBean: PostDetailBean) {
                postBean = detailBean
                // Taken from the item so that a like from inside the comment dialog toggles from
                // the item's current state.
                isLike = detailBean.upvoteAttitude
                // The dialog reports which of its buttons was tapped, and each case is routed
                // below.
                commentDialog = VideoCommentDialog(detailBean) { clickType ->
                    when (clickType) {
                        VideoCommentDialog.COMMENT -> {
                            // The typed text is read when the popup is dismissed; blank text sends
                            // nothing and leaves replyTarget as it was.
                            val commentPopup = CustomEditTextBottomPopup(this@VideoPlayActivity)
                            XPopup.Builder(this@VideoPlayActivity)
                                .autoOpenSoftInput(true)
                                .setPopupCallback(object : SimpleCallback() {
                                    override fun onDismiss(popupView: BasePopupView?) {
                                        val comment = commentPopup.comment
                                        if (!comment.isNullOrBlank()) {
                                            // Stored before publishing so the sentCommentId
                                            // observer can broadcast the text together with the
                                            // new id.
                                            replyTarget = comment
                                            mViewModel.publishComment(detailBean.postId, detailBean.postType, comment)
                                        }
                                    }
                                })
                                .asCustom(commentPopup)
                                .show()
                        }
                        VideoCommentDialog.COMMENT_MORE -> {
                            // Opens the full comment list for this post by id and type.
                            ARouterUtil.startParamsActivity(
                                "/discover/moreComment",
                                bundleOf(Pair("postId", detailBean.postId), Pair("postType", detailBean.postType)))
                        }
                        // Reuses this listener's own onPraiseClick, so the same login check and
                        // toggle apply.
                        VideoCommentDialog.PRAISE -> onPraiseClick(detailBean)
                        VideoCommentDialog.COLLECT -> loginOperate {
                            mViewModel.updateFavorite(detailBean.postId, detailBean.postType)
                        }
                    }
                }
                // Shown with VideoCommentTag, and a new dialog instance is created for each tap.
                commentDialog?.show(supportFragmentManager, VideoCommentDialog.VideoCommentTag)
            }

            override fun onShareClick(detailBean: PostDetailBean) {
                postBean = detailBean
                // The share actions read postBean, which was set just above to this item.
                ShareVideoDialog
                    .newInstance()
                    .setShareOperate(shareOperate)
                    .show(supportFragmentManager, "ShareVideoDialog")
            }

            override fun onPraiseClick(detailBean: PostDetailBean) {
                postBean = detailBean
                isLike = detailBean.upvoteAttitude
                loginOperate {
                    // Toggle: any upvoteAttitude above 0 counts as liked and submits 0; otherwise
                    // 1 is submitted. The value is kept until postLiked or an upvote-count load
                    // error (upvoteError); a failed like goes to postLikeError, not observed here.
                    targetAttitude = if (isLike > 0) 0 else 1
                    // Runs the postLike extension inside the view model's launch; the result
                    // arrives through postLiked.
                    mViewModel.launch { mViewModel.postLike(detailBean.postId, detailBean.postType, targetAttitude) }
                }
            }

            override fun onPlay() {
            }

            override fun onSeekBarDrag(progress: Int) {
            }
        })
        // The back icon goes through onBackPressed so it plays the same exit animation as the
        // system back.
        binding.backIv.invoke {
            onBackPressed()
        }
    }

    /**
     * Retry in list mode: reloads the detail for the current postBean and points the comment and
     * like context back at it.
     */
    override fun loadErrorClick() {
        postBean?.let {
            if (previewMode == 0) {
                contextPostId = it.postId
                contextPostType = it.postType
                mViewModel.getDetailByPostId(it.postId, it.postType)
            }
        }
    }

    /**
     * 分享操作
     */
    private val shareOperate = object : ShareOperate() {

        // Weibo share: the text is built from the web url by post type, and the image from
        // postImage through dealShareImg.
        override fun shareWb() {
            postBean!!.let {
                val img = dealShareImg(it.postImage)
                val content = when (PublishOp.typeOf(it.postType)) {
                    PublishOp.ARTICLE -> {
                        DealSinaContentUtil.shareArt(it.postWebUrl)
                    }
                    PublishOp.TWEET -> {
                        DealSinaContentUtil.shareDynamic(it.postWebUrl)
                    }
                    PublishOp.NOTE -> {
                        DealSinaContentUtil.shareNote(it.postWebUrl)
                    }
                    PublishOp.QUESTION -> {
                        DealSinaContentUtil.shareQuestion(it.postWebUrl)
                    }
                }
                ShareUtil.shareImage(
                    this@VideoPlayActivity,
                    SHARE_MEDIA.SINA,
                    img,
                    content,
                    showLoadingBlock = { showLoadingDialog() },
                    dismissLoadingBlock = { dismissLoadingDialog() })
            }
        }

        // WeChat mini-program share: the detail path follows the post type, the description is the
        // content with HTML tags removed, and the post id is passed as the path id.
        override fun shareWX() {
            postBean!!.let {
                val miniType = when (PublishOp.typeOf(it.postType)) {
                    PublishOp.ARTICLE -> {
                        H5ToAppPathOp.ART_DETAIL
                    }
                    PublishOp.TWEET -> {
                        H5ToAppPathOp.TWEET_DETAIL
                    }
                    PublishOp.NOTE -> {
                        H5ToAppPathOp.NOTE_DETAIL
                    }
                    PublishOp.QUESTION -> {
                        H5ToAppPathOp.QA_DETAIL
                    }
                }
                ShareUtil.shareMini(
                    this@VideoPlayActivity,
                    SHARE_MEDIA.WEIXIN,
                    it.postWebUrl,
                    it.postTitle,
                    description = HtmlUtil.replaceHtmlFlag(it.postContent),
                    thumbUrl = dealShareImg(it.postImage),
                    type = miniType,
                    pathId = it.postId,
                    shareType = ShareDefaultImgOp.POST.type,
                    showLoadingBlock = { showLoadingDialog() },
                    dismissLoadingBlock = { dismissLoadingDialog() })
            }
        }

        // Moments, QQ and Qzone shares pass the same url, title, content and image; only the
        // platform differs.
        override fun shareFriendCircle() {
            postBean!!.let {
                ShareUtil.shareUrl(
                    this@VideoPlayActivity,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    it.postWebUrl,
                    it.postTitle,
                    it.postContent,
                    dealShareImg(it.postImage),
                    showLoadingBlock = { showLoadingDialog() },
                    dismissLoadingBlock = { dismissLoadingDialog() })
            }
        }

        // Same arguments as shareFriendCircle, sent to QQ.
        override fun shareQQ() {
            postBean!!.let {
                ShareUtil.shareUrl(
                    this@VideoPlayActivity,
                    SHARE_MEDIA.QQ,
                    it.postWebUrl,
                    it.postTitle,
                    it.postContent,
                    dealShareImg(it.postImage),
                    showLoadingBlock = { showLoadingDialog() },
                    dismissLoadingBlock = { dismissLoadingDialog() })
            }
        }

        // Same arguments as shareFriendCircle, sent to Qzone.
        override fun shareQzone() {
            postBean!!.let {
                ShareUtil.shareUrl(
                    this@VideoPlayActivity,
                    SHARE_MEDIA.QZONE,
                    it.postWebUrl,
                    it.postTitle,
                    it.postContent,
                    dealShareImg(it.postImage),
                    showLoadingBlock = { showLoadingDialog() },
                    dismissLoadingBlock = { dismissLoadingDialog() })
            }
        }

        // Copies only a non-blank web url, and the toast shows only when something was copied.
        override fun shareLink() {
            postBean!!.run {
                if (!postWebUrl.isNullOrBlank()) {
                    ClipboardUtil.copyText(this@VideoPlayActivity, postWebUrl)
                    toast(getString(R.string.line_copy_suc))
                }
            }
        }

        // Opens the report screen with the post id and a report type mapped from the post type; a
        // null postBean does nothing.
        override fun report() {
            postBean?.let {
                ARouter.getInstance()
                    .build("/common/report")
                    .withString("reportTargetId", it.postId)
                    .withString("reportTargetType", ReportTypeOp.typeOf(it.postType).typeId)
                    .navigation()
            }
        }

        // Passes postBean to the poster screen under the same "articleDetail" key this screen
        // reads.
        override fun createPoster() {
            //海报
            ARouter.getInstance()
                .build("/common/sharePoster")
                .withSerializable("articleDetail", postBean)
                .navigation()
        }
    }

    /**
     * finish runs only from the exit animation's end callback, so the screen stays until the
     * animation completes.
     */
    override fun onBackPressed() {
        //开始出场动画
        transitionController.exit {
            //出场动画结束回调
            finish()
        }
    }

    /**
     * Releases the share API, destroys the player and cancels any running transition before the
     * base class is torn down.
     */
    override fun onDestroy() {
        UMShareAPI.get(this).release()
        binding.playerView.destroy()
        transitionController.cancelAnimation()
        TransitionHelper.clearTransition(this)
        super.onDestroy()
    }

    /**
     * Both pause and stop mark the player as backgrounded. onStart and onResume clear the flag.
     */
    override fun onPause() {
        super.onPause()
        binding.playerView.setOnBackground(true)
    }

    override fun onStart() {
        super.onStart()
        binding.playerView.setOnBackground(false)
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.setOnBackground(false)
    }

    override fun onStop() {
        super.onStop()
        binding.playerView.setOnBackground(true)
    }

    /**
     * Applies view model results to postBean, the player and the comment dialog, and reloads or
     * pages the list in list mode.
     */
    override fun startObserve() {
        //点赞 收藏 关注 评论
        mViewModel.postLiked.observe(this) {
            // Commits the pending toggle: for example with isLike 0 and targetAttitude 1,
            // upvoteAttitude becomes 1 and postLikeCount goes from 10 to 11. The change is then
            // broadcast under contextPostId and targetAttitude returns to 0.
            postBean?.run {
                this@VideoPlayActivity.isLike = targetAttitude
                upvoteAttitude = this@VideoPlayActivity.isLike
                if (this@VideoPlayActivity.isLike > 0) {
                    postLikeCount++
                } else {
                    postLikeCount--
                }
                commentDialog?.refreshPraise(this)
                binding.playerView.refreshPraiseOperate(this)
                LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(contextPostId, upvoteAttitude))
                targetAttitude = 0
            }
        }

        mViewModel.upvoteError.observe(this) {
            // A failed upvote-count load (not a failed like, which goes to postLikeError) clears
            // the pending like state. The item's upvoteAttitude and postLikeCount stay unchanged.
            targetAttitude = 0
        }

        // The follow state is flipped locally, not read back: 0 becomes 1 and shows the success
        // toast, and any other value becomes 0.
        mViewModel.changeSuccess.observe(this) {
            postBean?.run {
                this.isFollow = if (this.isFollow == 0) 1 else 0
                if (this.isFollow == 1) {
                    toast("关注成功")
                }
                binding.playerView.refreshAttOperate(this)
            }
        }

        mViewModel.userError.observe(this) {
        }

        // Broadcasts the new comment as an addition (del false) with the stored text; this
        // screen's own refreshCommentList observer then inserts it and raises the count.
        mViewModel.sentCommentId.observe(this) {
            LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java)
                .post(CommentRefreshEntity(false, it, replyTarget, postBean!!.postId, postBean!!.postType, postBean!!.postUserId))
        }

        mViewModel.commentSendError.observe(this) {
            toast("发表失败")
        }

        // Favorite toggles the same way as follow, 0 to 1 and anything else to 0, and only the
        // comment dialog is redrawn.
        mViewModel.favoriteSuccess.observe(this) {
            postBean?.run {
                this.isFavorite = if (this.isFavorite == 0) 1 else 0
                commentDialog?.refreshCollect(this)
            }
        }

        mViewModel.favoriteError.observe(this) {
        }

        // A post with postStatus 2 or isDeleted 1 shows its hint page with a black back arrow and
        // nothing is loaded. Otherwise the post becomes the first item, the list starts paging
        // from contextPostId and its video auth is requested.
        mViewModel.postDetailResult.observe(this) { beanTmp ->
            if (beanTmp.postStatus == 2) {
                //显示违规提示
                showViolation()
                binding.backIv.setImageResource(R.mipmap.ic_arrow_back_black)
                return@observe
            }
            if (beanTmp.isDeleted == 1) {
                //帖子被删除 显示相应的空页面
                binding.backIv.setImageResource(R.mipmap.ic_arrow_back_black)
                showDel(EmptyHintOp.POST_DETAIL_DELTE.hintStr)
                return@observe
            }
            showApiSuccess()
            binding.playerView.run {
                setData(mutableListOf(beanTmp), previewMode)
                mViewModel.getVideoList(contextPostId, pageNum)
                mViewModel.getVideoAuth(beanTmp.postVid)
            }
        }

        mViewModel.postDetailError.observe(this) {
            showApiError()
        }

        // pageNum moves on before the records are added, so the next onLoadMore asks for the
        // following page.
        mViewModel.postPage.observe(this) { record ->
            pageNum++
            binding.playerView.addMoreData(
                record.records.map {
                    /**
                     * Each record is copied field by field into a new PostDetailBean; fields not
                     * listed here keep the bean's defaults.
                     */
                    PostDetailBean().also { bean ->
                        bean.postVid = it.postVid
                        bean.postImage = it.postImage
                        bean.isFavorite = it.isFavorite
                        bean.postCommentCount = it.postCommentCount
                        bean.postLikeCount = it.postLikeCount
                        bean.isFollow = it.isFollow
                        bean.isLike = it.isLike
                        bean.upvoteAttitude = it.upvoteAttitude
                        bean.postTitle = it.postTitle
                        bean.postId = it.postId
                        bean.postType = it.postType
                        bean.postUserAvatar = it.postUserAvatar
                        bean.postUserId = it.postUserId
                        bean.postUserNickname = it.postUserNickname
                        bean.postWebUrl = it.postWebUrl
                        bean.rankingLevel = it.rankingLevel
                    }
                }
            )
        }

        mViewModel.postPageError.observe(this) {

        }

        // Builds the Aliyun VidAuth from the returned video id and play auth and passes it to the
        // player.
        mViewModel.videoAuthData.observe(this) {
            VidAuth().also { vidAuth ->
                vidAuth.vid = it.videoMeta.videoId
                vidAuth.playAuth = it.playAuth
                binding.playerView.setAuth(vidAuth)
            }
        }

        mViewModel.videoAuthError.observe(this) {

        }
    }
}
