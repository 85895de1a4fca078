/*
 * Shows the detail screen for one post. ARouter injects the route extras. The detail is either
 * taken from postBean or fetched by id and tweetType. ArticleDetailModel results come back through
 * LiveData observers registered in startObserve, which bind the layout, fill the tag, topic and
 * assist lists, and switch the load service between loading, success and error pages. The toolbar
 * button and postMoreClick open ShareOperateHandler, whose actions read the activity's fields. A
 * reward runs postDetailReward, then RewardObserver, then the points request, then PointsObserver,
 * which confirms and calls rewardPost.
 */
package com.zalreren.discover.ui.activity

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.ui.adapter.ArticleTagAdapter
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.OperateStatusOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DealSinaContentUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.dealShareImg
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.popWindow.OperateRewardDialog
import com.zalreren.pethelper.view.popWindow.RewardBean
import com.zalreren.pethelper.view.popWindow.ShareOperate

/**
 * <pre>
 *     desc   : 动态详情
 * <pre/>
 */
@Route(path = RouterPath.Discover.PAGE_DYNAMIC_DETAIL)
class DynamicDetailActivity : BaseActivity<DiscoverActivityDynamicDetailBinding, ArticleDetailModel>(),
    Proxy {

    /**
     * Filled by ARouter.inject in initView. It is the post id for fetching, editing, deleting,
     * reporting, closing or opening, and rewarding.
     */
    @Autowired(name = RouterParam.ID)
    @JvmField
    var id: String = ""

    /**
     * Sent with id to the detail, edit and delete calls, and mapped through ReportTypeOp,
     * PublishOp or MessageTypeOp depending on the action.
     */
    @Autowired(name = RouterParam.POST_TYPE)
    @JvmField
    var tweetType: String = ""

    @Autowired(name = RouterParam.USERNAME)
    @JvmField
    var userName: String = ""

    /**
     * report() only opens the report page when this is non-blank.
     */
    @Autowired(name = RouterParam.USERID)
    @JvmField
    var userId: String = ""

    /**
     * shareLink copies this value and every share channel sends it. A blank value makes shareLink
     * do nothing.
     */
    @Autowired(name = RouterParam.POST_WEB_URL)
    @JvmField
    var shareWebUrl: String = ""

    /**
     * When present, initView posts it straight into the detail LiveData and no fetch is made.
     * get_detail_bean also reads it.
     */
    @Autowired(name = RouterParam.REVIEW_POST_BEAN)
    @JvmField
    var postBean: PostDetailBean? = null

    /**
     * Set only by the detail observer's onSuccess, so it stays null until the first detail
     * arrives. While it is null, the toolbar menu does nothing and errors show the full-page error
     * view.
     */
    private var currentPostDetail: PostDetailBean? = null
    /**
     * Tags and topics each get their own adapter instance. Both are built lazily on their first
     * use in the detail onSuccess.
     */
    private val tagAdapter: ArticleTagAdapter by lazy { ArticleTagAdapter() }
    private val topicAdapter: ArticleTagAdapter by lazy { ArticleTagAdapter() }
    /**
     * Starts with an empty list. It is refilled from assistantList by setList every time the
     * detail arrives.
     */
    private val mAdapter =
        init_hide<AssistDynamicAdapter> { AssistDynamicAdapter(R.layout.adapter_assist_dynamic, arrayListOf()) }
    /**
     * Holds the reward amount picked in RewardObserver. PointsObserver compares the balance with
     * it and passes it to rewardPost. It stays 0 until the user makes a pick.
     */
    private var loadState = 0
    /**
     * Marks that the user tapped reward. initRequestData also calls getRewardTags, and with this
     * flag still false that result opens no dialog.
     */
    private var rewardRequested = false

    override fun layoutId(): Int {
        return R.layout.discover_activity_dynamic_detail
    }


    /**
     * The first back press only closes the emoticon panel. The next one leaves the screen.
     */
    override fun onBackPressed() {
        if (viewDataBinding.editCommentBar.isShowEmoticon()) {
            viewDataBinding.editCommentBar.hideEmoticon()
        } else {
            super.onBackPressed()
        }
    }

    override fun initLayout() {
        super.initLayout()
        viewDataBinding.toolbar.apply {
            setBackIconTint(R.color.common_black)
            // Logged-out users are sent to login. Logged-in users get the more sheet only once
            // currentPostDetail is loaded; before that the tap does nothing.
            onRightClick {
                if (ResultUtil.isLogin()) {
                    currentPostDetail?.let {
                        ShareOperateHandler(this@DynamicDetailActivity).shareBar(it).show(
                            supportFragmentManager,
                            ArticleDetailsActivity.articleMoreTAG
                        )
                    }
                } else {
                    toLogin()
                }
            }
        }
        //输入框
        viewDataBinding.editCommentBar.apply {
            setMentionCircleBackTextColor(R.color.colorPrimary)
            setVisibleWithoutComment(true)
            hideLocalPhoto()
            hideCamera()
            moveCursor2Position()
            // A null map is ignored. Sending needs login and then isAuntState. Only the image
            // entry of the map is forwarded, converted by toEditEntity.
            onCommentSendListener {
                it?.let { map ->
                    if (ResultUtil.isLogin()) {
                        if (ResultUtil.isAuntState()) {
                            // The ids come from currentPostDetail; if either one is null, an
                            // empty string is sent in its place.
                            mViewModel.mComment(currentPostDetail?.postId ?: "",
                                currentPostDetail?.postType ?: "",
                                "",
                                map[ModuleServiceManager.ImageService.IMAGE_DATA]?.toEditEntity(),
                                null)
                        } else {
                            toastError("美容师未审核")
                        }
                    } else {
                        toLogin()
                    }
                }
            }
        }
    }

    override fun initView() {
        // Injection must run first. Until it does, id, tweetType and postBean hold their defaults,
        // and the branch below would fetch with an empty id.
        ARouter.getInstance().inject(this)
        //获取传递的postBean，没有用id拉去详情
        if (postBean == null) {
            // The loading dialog opened here is closed by the detail observer's onSuccess or
            // onError.
            mViewModel.post_DETAIL(id, tweetType)
            getLoadingDialog(postBean?.postTitle ?: "")?.show()
        } else {
            // The value is set before startObserve registers its observer. LiveData hands the
            // latest value to the observer once it becomes active, so the passed bean is bound the
            // same way a fetched one is.
            mViewModel.assistantDetailMutableLiveData.value = Status.success(postBean)
        }

    }

    override fun initRequestData() {
        // Fetched up front. The result only matters once postDetailReward has subscribed and
        // raised rewardRequested.
        mViewModel.getRewardTags()
    }

    override fun startObserve() {
        //帖子详情
        mViewModel.assistantDetailMutableLiveData.observeState(this,
            onSuccess = {
                closeLoadingDialog()
                currentPostDetail = it
                viewDataBinding.apply {
                    // Data-binding variables. proxy lets the layout call this activity's Proxy
                    // methods such as postPraiseClick.
                    detailBean = it
                    proxy = this@DynamicDetailActivity
                    //标签
                    viewDataBinding.includeLabel.recyclerView.layoutManager =
                        LinearLayoutManagerWrapper(this@DynamicDetailActivity,
                            LinearLayoutManager.VERTICAL)
                    // Visibility is decided by postTagName, while the list itself comes from
                    // postTag.
                    if (it.postTagName.isNotNullOrBlank()) {
                        viewDataBinding.includeLabel.vmLabel.setVisible()
                        tagAdapter.setList(it.postTag)
                        viewDataBinding.includeLabel.recyclerView.adapter = tagAdapter
                    } else {
                        viewDataBinding.includeLabel.vmLabel.setGone()
                    }

                    topicAdapter.setList(it.postTopic)
                    includeTopic.recyclerView.layoutManager =
                        LinearLayoutManagerWrapper(this@DynamicDetailActivity,
                            LinearLayoutManager.VERTICAL)
                    // onSuccess runs again on each refresh, and adding a decoration every time
                    // would stack the spacing. The zero-count check adds it once.
                    if (includeTopic.recyclerView.itemDecorationCount == 0) includeTopic.recyclerView.addItemDecoration(DecorationHelper.getDefaultGrid(10,
                        colorXaRes(R.color.common_white_20_alpha),
                        4,
                        true))
                    includeTopic.recyclerView.adapter = topicAdapter
                    // This branch only hides the section. Otherwise its visibility is whatever the
                    // layout sets.
                    if (it.postTopic.isEmpty()) {
                        includeTopic.vmTopic.setGone()
                    }
                    mAdapter.setList(it.assistantList)

                    includeAssist.recyclerView.apply {
                        adapter = mAdapter
                        layoutManager =
                            LinearLayoutManagerWrapper(this@DynamicDetailActivity,
                                LinearLayoutManager.VERTICAL)
                        // Same guard as the topic grid: one divider no matter how many times the
                        // detail is re-bound.
                        if (itemDecorationCount == 0) addItemDecoration(DecorationHelper.getCommonDivider(1))
                    }

                    if (it.assistantList.isEmpty()) {
                        viewDataBinding.includeAssist.vmAssist.setGone()
                    }
                }

            },
            onStart = {
                if (viewDataBinding.mLoadService.currentCallback != LoadingCallBack::class.java) {
                    // The loading page is shown only if it isn't already current, so repeated
                    // starts don't reset it.
                    viewDataBinding.mLoadService.showCallback(LoadingCallBack::class.java)
                }
            },
            onEnd = {
                if (viewDataBinding.mLoadService.currentCallback == LoadingCallBack::class.java) {
                    // Only the loading page is replaced. An error page set in onError stays up.
                    viewDataBinding.mLoadService.showSuccess()
                }
            },
            onError = { isNetworkError, errMsg, code ->
                closeLoadingDialog()
                if (currentPostDetail == null) {
                    // Errors after a successful load leave the content as it is. With no content,
                    // the error page gets a retry lambda that calls getAssistantDetail(id).
                    // Network errors use the net-error config; other errors also raise a debug
                    // toast with message and code.
                    if (isNetworkError) {
                        viewDataBinding.mLoadService.showCallback(ErrorCallback::class.java,
                            VPair(ResultUtil.requestNetErrorToastConfig()) { mViewModel.getAssistantDetail(id) })
                    } else {
                        toastDebugError("$errMsg $code")
                        viewDataBinding.mLoadService.showCallback(ErrorCallback::class.java,
                            VPair(ResultUtil.requestErrorConfig()) { mViewModel.getAssistantDetail(id) })
                    }
                }
            })

        //评论点赞
        mViewModel.commentDetailPraise.observeState(this, onSuccess = {
            getLoadingDialog()?.dismiss()
            mViewModel.getAssistantDetail(currentPostDetail?.postId ?: "")
        })

        //点赞
        mViewModel.praiseLiveData.observeState(this,
            onSuccess = {
                mViewModel.refreshPostDetail(id, tweetType)
            },
            onError = { _, errMsg, _ ->
                closeLoadingDialog()
                toast(errMsg)
            })
        // Closes the dialog opened by praise_comment and toasts the returned text.
        mViewModel.praiseCommentLiveData.observeState(this,
            onSuccess = {
                getLoadingDialog()?.dismiss()
                toast(it)
            })

        // Answers edit(). Fetched edit data goes to jumpToEdit with its postId, postType and
        // labelId. Errors go through ResultUtil.loginError.
        mViewModel.editDetailLiveData.observeState(this,
            onSuccess = {
                it?.apply {
                    mViewModel.jumpToEdit(postId, postType, labelId, this@DynamicDetailActivity)
                }
            }, onError = { isNetworkError, errMsg, code ->
                ResultUtil.loginError(isNetworkError, errMsg, code)
                closeLoadingDialog()
            })

        // Answers the confirm action in del(). After a successful delete the screen is closed.
        // Network and other errors produce different toasts.
        mViewModel.deleteLiveData.observeState(this, onSuccess = {
            closeLoadingDialog()
            toast(it)
            finish()
        }, onError = { isNetworkError, errMsg, code ->
            closeLoadingDialog()
            if (isNetworkError) {
                toast(ResultUtil.requestNetErrorToastConfig())
            } else {
                toastError("$errMsg $code")
            }
        })


        // Both observers receive every state. This one only reports errors, as a toast.
        mViewModel.userPointsLiveData.observeState(this,
            onSuccess = {
                // Success is handled by the observer below.
            },
            onError = { isNetworkError, errMsg, code ->
                ResultUtil.loginError(isNetworkError, errMsg, code, TipsResultType.Toast)
            })
        // Passes the balance as a Long to PointsObserver, which checks it against loadState.
        mViewModel.userPointsLiveData.observeState(this, onSuccess = {
            closeLoadingDialog()
            it?.apply {
                PointsObserver(this@DynamicDetailActivity).onChanged(restMoney.toLong())
            }
        })
    }


    /**
     * Login is checked here through applicationViewModel's user, not ResultUtil. The user's own
     * post is refused before any request.
     */
    fun postDetailReward() {
        if (applicationViewModel.userBean.value?.isLogin() == true) {
            if (currentPostDetail?.isSelfPost == true) {
                toast("不能给自己打赏哦~")
                return
            }
            // This registers an observer on the first call only, then requests the tags that feed
            // RewardObserver; one tap opens at most one dialog.
            rewardRequested = true
            if (!mViewModel.jointRewardTags.hasObservers()) {
                mViewModel.jointRewardTags.observeState(this,
                    onSuccess = {
                        if (rewardRequested) {
                            // Cleared before the dialog opens, so later tag emissions don't open a
                            // second one.
                            rewardRequested = false
                            RewardObserver(this).onChanged(it)
                        }
                    },
                    onError = { _, errMsg, _ ->
                        toastError("$errMsg")
                    })
            }
            // Runs on every tap. Because rewardRequested is now true, the next successful emission
            // opens the dialog.
            mViewModel.getRewardTags()

        } else {
            toast("请先登录")
        }
    }


    /**
     * Actions of the more sheet. It is a nested class holding the activity, so every field and
     * model call goes through activity.
     */
    private class ShareOperateHandler(private val activity: DynamicDetailActivity) : ShareOperate() {

        /**
         * The report target type is ReportTypeOp.typeOf(tweetType).typeId.
         */
        override fun report() {
            if (activity.userId.isNotBlank()) {
                ARouter.getInstance().build("/common/report")
                    .withString("reportTargetId", activity.id)
                    .withString("reportTargetType", ReportTypeOp.typeOf(activity.tweetType).typeId)
                    .navigation()
            }
        }

        override fun edit() {
            //编辑
            activity.showLoading()
            // Loading is closed by the editDetailLiveData error branch. On success the flow moves
            // on to jumpToEdit.
            activity.mViewModel.getEditDetail(activity.id, activity.tweetType)
        }

        /*分享海报*/
        override fun createPoster() {
            //审核未通过不可分享
            val postStatus = activity.currentPostDetail!!.postAuditStatus
            // String comparison against the audit status. The same gate, with the same toast,
            // opens every share channel except shareLink.
            if (postStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            ARouter.getInstance().build("/common/sharePoster")
                .withSerializable("articleDetail", activity.currentPostDetail)
                .navigation()
        }

        override fun del() {
            // The prompt text is built from PublishOp's publishName for tweetType. Cancel does
            // nothing. Deleting only happens on confirm.
            DialogUtil.showMessageDialog(activity,
                "是否删除当前" + PublishOp.typeOf(activity.tweetType).publishName,
                "删除",
                lifecycleOwner = activity,
                confirmAction = {
                    activity.mViewModel.deletePost(activity.id, activity.tweetType)
                },
                cancelAction = {},
            )
        }

        override fun shareLink() {
            when {
                // There is only one branch, so a blank URL gives no copy and no message.
                !activity.shareWebUrl.isNullOrBlank() -> {
                    ClipboardUtil.copyText(activity, activity.shareWebUrl)
                    toast(activity.getString(com.zalreren.common.R.string.line_copy_suc))
                }
            }

        }

        override fun shareWX() {
            //审核未通过不可分享
            val postStatus = activity.currentPostDetail!!.postAuditStatus
            if (postStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            // The content has HTML flags removed by HtmlUtil. The mini share also carries the
            // TWEET_DETAIL path and id. The loading view covers the call from onStart to onFinish.
            ShareUtil.shareMini(activity,
                SHARE_MEDIA.WEIXIN,
                activity.shareWebUrl,
                activity.currentPostDetail!!.postTitle,
                HtmlUtil.replaceHtmlFlag(activity.currentPostDetail!!.postContent),
                activity.currentPostDetail!!.postImage.dealShareImg(),
                H5ToAppPathOp.TWEET_DETAIL,
                activity.id,
                onStart = {
                    activity.showLoading()
                },
                onFinish = {
                    activity.dismissLoading()
                })
        }

        override fun shareFriendCircle() {
            //审核未通过不可分享
            val postStatus = activity.currentPostDetail!!.postAuditStatus
            if (postStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            // Unlike shareWX, postContent is sent as it is, without HTML stripping.
            ShareUtil.shareUrl(activity,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                activity.shareWebUrl,
                activity.currentPostDetail!!.postTitle,
                activity.currentPostDetail!!.postContent,
                activity.currentPostDetail!!.postImage.dealShareImg(),
                onStart = {
                    activity.showLoading()
                },
                onFinish = {
                    activity.dismissLoading()
                })
        }

        override fun shareWb() {
            //审核未通过不可分享
            val postStatus = activity.currentPostDetail!!.postAuditStatus
            if (postStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            // An image share. Title and content are not sent; the text is built from shareWebUrl
            // by DealSinaContentUtil. The two trailing lambdas are the start and finish callbacks.
            ShareUtil.shareImage(activity,
                SHARE_MEDIA.SINA,
                activity.currentPostDetail!!.postImage.dealShareImg(),
                DealSinaContentUtil.shareDynamic(activity.shareWebUrl),
                {
                    activity.showLoading()
                },
                {
                    activity.dismissLoading()
                })
        }

        override fun shareQQ() {
            //审核未通过不可分享
            val postStatus = activity.currentPostDetail!!.postAuditStatus
            if (postStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            // Same arguments as shareFriendCircle, sent to SHARE_MEDIA.QQ.
            ShareUtil.shareUrl(activity,
                SHARE_MEDIA.QQ,
                activity.shareWebUrl,
                activity.currentPostDetail!!.postTitle,
                activity.currentPostDetail!!.postContent,
                activity.currentPostDetail!!.postImage.dealShareImg(),
                onStart = {
                    activity.showLoading()
                },
                onFinish = {
                    activity.dismissLoading()
                })
        }

        override fun shareQzone() {
            //审核未通过不可分享
            val postStatus = activity.currentPostDetail!!.postAuditStatus
            if (postStatus == "2") {
                toast("审核未通过，请修改后再试")
                return
            }
            // Same arguments as shareFriendCircle, sent to SHARE_MEDIA.QZONE.
            ShareUtil.shareUrl(activity,
                SHARE_MEDIA.QZONE,
                activity.shareWebUrl,
                activity.currentPostDetail!!.postTitle,
                activity.currentPostDetail!!.postContent,
                activity.currentPostDetail!!.postImage.dealShareImg(),
                onStart = {
                    activity.showLoading()
                },
                onFinish = {
                    activity.dismissLoading()
                })
        }

        override fun closeOrOpen(status: Int) {
            activity.showLoading()
            // Toggles the status: a status mapping to OPEN sends CLOSE, and anything else sends
            // OPEN.
            activity.mViewModel.changeOperateStatus(activity.id,
                MessageTypeOp.typeOf(activity.tweetType),
                if (OperateStatusOp.typeOf(status) == OperateStatusOp.OPEN) OperateStatusOp.CLOSE else
                    OperateStatusOp.OPEN)
        }

    }

    //点赞
    override fun postPraiseClick(post: Post) {
       // A null postId is sent as an empty string.
       mViewModel.changeOperateStatus(post.postId ?: "",post.postType, OperateStatusOp.PARISE)
    }

    //分享
    override fun postShareClick(post: Post) {
        // Copies webUrl and always toasts success, with no blank check.
        ClipboardUtil.copyText(this,post.webUrl)
        toast(getString(R.string.line_copy_suc))
    }

    //其它
    override fun postMoreClick(post: Post) {
        // The sheet is built from get_detail_bean, so it gets the passed postBean or an empty
        // PostDetailBean, not currentPostDetail.
        ShareOperateHandler(this@DynamicDetailActivity).shareBar(get_detail_bean()).show(
            supportFragmentManager,
            ArticleDetailsActivity.articleMoreTAG,
        )
    }

    fun comment() {
        viewDataBinding.editCommentBar.let {
            // Opens the keyboard on the bar's input target, then puts the cursor in place for
            // typing.
            KeyboardUtils.showSoftInput(it.getKeyboardInputTarget())
            it.moveCursor2Position()
        }
    }

    fun get_detail_bean(): PostDetailBean {
        // Never returns null. Without a passed bean, a new default PostDetailBean is returned on
        // every call.
        return postBean ?: PostDetailBean()

    }
    /*回复*/
    override fun commentReplyClick(commentId: String?, replyComment: String, targetId: String?,
                                   targetType: String?) {
        getLoadingDialog()?.show()
        // Null ids or types are sent as empty strings. The image argument is the ImageService's
        // local photo path.
        mViewModel.mComment(commentId ?: "",
            targetId ?: "",
            targetType ?: "",
            ModuleServiceManager.ImageService?.localPhotoPath(),
            null)
    }


    fun praise_comment(postBean: PostComment?) {
        // A null comment is ignored without showing the loading dialog.
        if (postBean != null) {
            getLoadingDialog()?.show()
            mViewModel.praiseComment(postBean)
        }
    }


    /**
     * 打赏甜豆选择
     */
    private class RewardObserver(private val activity: DynamicDetailActivity) : Observer<List<Int>> {
        /**
         * A null or empty tag list opens no dialog. Each Int becomes one RewardBean option.
         */
        override fun onChanged(t: List<Int>?) {
            t?.apply {
                if (isNotEmpty()) {
                    OperateRewardDialog(map { RewardBean(it) }.toList()) {
                        // Only a positive pick moves on: it is stored in loadState and the balance
                        // is requested. Zero or less just asks the user to choose.
                        if (it > 0) {
                            activity.loadState = it
                            activity.showLoading()
                            activity.mViewModel.getUserPoints()
                        } else {
                            toast("请选择赞赏甜豆")
                        }
                    }.show(activity.supportFragmentManager, OperateRewardDialog.operateRewardDialogTAG)
                }
            }
        }
    }

    private class PointsObserver(private val activity: DynamicDetailActivity) : Observer<Long> {
        /**
         * Closes the loading opened by RewardObserver. With loadState 10, a balance of 8 gives the
         * shortfall toast, while a balance of 10 or more opens the confirm dialog. A null balance
         * only closes the loading.
         */
        override fun onChanged(t: Long?) {
            activity.dismissLoading()
            t?.apply {
                when {
                    t < activity.loadState -> {
                        toast("甜豆不足")
                    }
                    else -> {
                        // The confirm action sends the same amount to rewardPost as a string, for
                        // example "10".
                        DialogUtil.showRewardDialog(activity, activity.loadState) {
                            activity.showLoading()
                            //打赏
                            activity.mViewModel.rewardPost(activity.id,
                                MessageTypeOp.typeOf(activity.tweetType),
                                activity.loadState.toString())
                        }
                    }
                }
            }
        }
    }


}
