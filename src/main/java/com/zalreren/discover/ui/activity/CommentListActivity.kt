/*
 * Shows one comment at the top and a paged list of its replies below. It lets a logged-in user
 * reply to that comment or to a reply, like either, remove a reply and pin or unpin the comment.
 * initData asks ArticleDetailModel for the comment detail and the first reply page, and
 * startObserve turns each LiveData result into UI updates. Clicks store the reply target, list
 * positions and page counters in fields; the matching observer reads them back when the result
 * arrives, so each result is applied to whatever those fields hold at that moment. switchIv's
 * selected state decides whether the emoji panel or the soft keyboard owns the bottom input area.
 */
package com.zalreren.discover.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zalreren.common.vm.replyLike
import com.zalreren.common.vm.likeComment
import com.zalreren.common.vm.setCommentTop
import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.CommentRefreshEntity
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.common.ui.adapter.ReplyCommentAdapter
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityCommentListBinding
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublisherOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.keyboard.getCurrentScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 评论详情
 */
@Route(path = "/discover/commentList")
class CommentListActivity : BaseActivity<ActivityCommentListBinding, ArticleDetailModel>(),
    OnRefreshListener, OnLoadMoreListener {

    // 回复选择中的回复评论entity
    private var selectedReply: ReplyDetailBean? = null

    /**
     * Its data list is where every click handler looks up rows by position, and the add and like
     * observers change that list in place.
     */
    private val replyAdapter by lazy {
        ReplyCommentAdapter()
    }

    /**
     * Provides the keyboard visibility and height flows and the show and hide calls that
     * setupKeyboardListeners uses to hand the input area between the keyboard and the emoji panel.
     */
    private val keyboardX by lazy {
        KeyboardX()
    }

    // 设置一级回复
    private var replyType = "0"  // 设置回复类型 0 回复文章 1回复评论
    /**
     * The reply target fields are set either by a click on a reply row or by a click on the header
     * comment. The send button reads replyUserId, and addReplyResult copies all three into the
     * locally built reply.
     */
    private var replyUserAvatar = ""
    private var replyUserId = ""
    private var replyUserNickname = ""

    // 刷新一级评论
    private var commentId = ""
    /**
     * Keeps the sent text, because the input is cleared before addReplyResult arrives and the
     * local reply still needs the content.
     */
    private var pendingReply = ""
    // 刷新二级回复
    private var replyPosition = 0

    /**
     * page is the next page to request. After a successful load it only goes up when more pages
     * exist: with pages = 3, loading page 1 sets hasMore and moves page to 2.
     */
    private var page = 1
    private var hasMore = false

    /**
     * -1 means no reply like is waiting, and replyLiked ignores its result in that case.
     */
    private var upvotePosition = -1
    // 文章评论点赞相关参数
    private var commentUpvoted = "" //当前是否点赞
    /**
     * The count is kept as a string and converted with changeLong each time a like is toggled.
     */
    private var commentUpvoteCount = "0"  //评论点赞数量

    // 刷新一级评论
    private var commentPostType = ""
    private var commentPostId = ""

    /**
     * Copied from the comment detail so that a click on the header can make the comment's author
     * the reply target.
     */
    private var commentUserId = ""
    private var commentUserAvatar = ""

    private fun initRecyclerView() {
        binding.commentListSrl.setOnRefreshListener(this)

        binding.commentListRv
                .linearLayoutVertical(false)
                .bindVerticalItemNormalDecoration()
                .bindAdapter(replyAdapter)
                .addOnItemClickListener { _, _, position ->
                    selectedReply = replyAdapter.data[position]
                    // 回复评论 回复类型
                    replyType = "1"
                    // selectedReply was assigned from the adapter data on the line above, so the
                    // !! calls read the row just tapped. The target is the reply's author, not
                    // that reply's own target.
                    replyUserAvatar = selectedReply!!.replyUserAvatar
                    replyUserId = selectedReply!!.replyUserId
                    replyUserNickname = selectedReply!!.replyUserNickname
                    // 展示键盘
                    binding.commentListLl.visibility = View.VISIBLE
                    // After a reply row is tapped, the input row becomes visible and the keyboard
                    // opens on it.
                    KeyboardHelper.showKeyboard(binding.commentListEt, true)
                    binding.commentListEt.hint = getString(R.string.detail_comment_replay) + selectedReply!!.replyUserNickname
                }
                .addOnItemChildClickListener { adapter, view, position ->
                    selectedReply = replyAdapter.data[position]
                    // Child clicks also overwrite selectedReply but leave the reply target fields
                    // as they were, so a later send still goes to the last target chosen by an
                    // item click or the header.
                    when (view.id) {
                        // 点击头像
                        R.id.articleCommentHeadCiv -> {
                            ARouterUtil.goToPerson(selectedReply!!.replyUserId, selectedReply!!.replyUserNickname)
                        }
                        // 点赞
                        R.id.articleCommentPraiseIv, R.id.articleCommentPraiseTv -> {
                            loginOperate {
                                // The row index is saved before the request so that replyLiked can
                                // find the row again. A second like click before the first answer
                                // replaces it.
                                upvotePosition = position
                                lifecycleScope.launch { mViewModel.replyLike(replyAdapter.data[position].replyId) }
                            }
                        }
                        // 更多
                        R.id.articleCommentMore -> {
                            loginOperate {
                                replyPosition = position
                                // replyPosition is read by replyRemoved, which removes that index
                                // once the server confirms.
                                mViewModel.removeReplyComment(hashMapOf("replyId" to replyAdapter.data[position].replyId))
                            }
                        }
                    }
                }
                .addOnLoadMoreListener(this)
                .addOnRetryListener {
                    // A retry resets to page 1, so the result replaces the list through setList
                    // instead of appending to it.
                    page = 1
                    replyAdapter.setLoadingView()
                    mViewModel.getReplyDetail(page, articleCommentId)
                }
    }

    private fun setupKeyboardListeners() {
        // 键盘状态监听
        keyboardX.visibleFlow().onEach { isKeyboardVisible ->
            // 键盘隐藏时重置状态
            if (!isKeyboardVisible && !binding.switchIv.isSelected) {
                binding.panelRoot.close()
                binding.switchIv.gone()
            }
        }.launchIn(binding.panelRoot.getCurrentScope())

        keyboardX.heightFlow().onEach { height ->
            if (height > 0) {
                // The switch button shows once the keyboard reports a positive height.
                // hideEmojiPanel and the branch above hide it again.
                binding.switchIv.visible()
            }
        }.launchIn(binding.panelRoot.getCurrentScope())

        binding.commentListEt.invoke {
            // Tapping the text field always returns to keyboard mode: the switch is deselected and
            // shows the emoji icon again.
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            if (!keyboardX.isKeyboardShow()) {
                keyboardX.showKeyboard(it)
            }
        }

        binding.switchIv.invoke {
            // Selected means the emoji panel is showing, so the icon turns into a keyboard icon
            // for switching back. The emoji view is created again on each open, with the EditText
            // as its target.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panelRoot.open()
                binding.emojiView.createView(this, binding.commentListEt)
                if (keyboardX.isKeyboardShow()) {
                    keyboardX.forceHideKeyboard(it)
                }
            } else {
                keyboardX.showKeyboard(binding.commentListEt)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // The status bar is set up here, and useImmersionBar returns false.
        ImmersionBar.with(this, false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init()

        // 初始化加载页面
        initLoadSir(binding.commentListSrl)
        initRecyclerView()

        binding.commentListBtn.invoke {
            // 判断是否登录了
            loginOperate {
                // Input that is empty or only whitespace sends nothing and leaves the field as it
                // is.
                val content = binding.commentListEt.text.toString().trim()
                if (content.isNotEmpty()) {
                    // A reply is always attached to this page's comment. replyType "0" or "1"
                    // tells whether it answers the comment itself or one of its replies.
                    commentId = articleCommentId
                    pendingReply = content
                    mViewModel.addReplyComment(hashMapOf(
                        "replyCommentId" to commentId, "replyType" to replyType,
                        "replyTargetUserId" to replyUserId, "replyContent" to content))
                    // The field is cleared as soon as the request is sent, without waiting for the
                    // result; pendingReply keeps the text.
                    binding.commentListEt.setText("")
                    hideEmojiPanel()
                }
            }
        }

        binding.commentListToolbar.leftView.invoke {
            // The panel and keyboard are closed before the activity finishes.
            hideEmojiPanel()
            finish()
        }

        setupKeyboardListeners()
    }

    /**
     * Resets the switch to unselected with the emoji icon, so the next open starts in keyboard
     * mode.
     */
    private fun hideEmojiPanel() {
        binding.switchIv.isSelected = false
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.switchIv.gone()
        binding.panelRoot.close()
        KeyboardHelper.hideKeyboard(binding.commentListEt)
    }

    /**
     * The detail request and the first reply page are sent together. page is still 1 here.
     */
    override fun initData() {
        mViewModel.run {
            getCommentDetail(articleCommentId)
            replyAdapter.setLoadingView()
            getReplyDetail(page, articleCommentId)
        }
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun providerVMClass(): Class<ArticleDetailModel> {
        return ArticleDetailModel::class.java
    }

    override fun startObserve() {
        mViewModel.run {
            replyPage.observe(this@CommentListActivity) { pageBean ->
                hasMore = page < pageBean.pages
                binding.commentListSrl.finishRefresh(200)
                // Turns refresh back on after onLoadMore switched it off.
                binding.commentListSrl.setEnableRefresh(true)
                // Any empty result, including one on a later page, goes to the no-data view
                // instead of appending nothing.
                if (pageBean.records.isEmpty()) {
                    replyAdapter.setNoDataView(EmptyHintOp.REPLY.hintStr)
                } else if (page == 1) {
                    replyAdapter.setList(pageBean.records)
                } else {
                    replyAdapter.addData(pageBean.records)
                }
                if (hasMore) {
                    page += 1
                }
                // Marks each successful load complete. loadMoreEnd is only called from onLoadMore
                // once hasMore is false.
                replyAdapter.loadMoreComplete()
            }
            replyPageError.observe(this@CommentListActivity) {
                binding.commentListSrl.finishRefresh(200)
                binding.commentListSrl.setEnableRefresh(true)
                // hasMore with page past 1 means an earlier page loaded and a later one failed,
                // so only the footer shows the failure. On a first load or refresh (page 1) the
                // whole list shows the network or error view.
                if (hasMore && page > 1) {
                    replyAdapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        replyAdapter.setNoNetworkView()
                    } else {
                        replyAdapter.setErrorView()
                    }
                }
            }

            // A detail result replaces the whole header, and the click handlers are set again each
            // time it arrives.
            commentDetailData.observe(this@CommentListActivity) {
                showApiSuccess()
                // 设置是否允许发表评论
                binding.commentListEt.isEnabled = it.commentStatus == 1
                // Resets the reply to target the comment itself, to match the performClick at the
                // end of this block.
                replyType = "0"
                commentUserAvatar = it.commentUserAvatar
                commentUserId = it.commentUserId
                commentUpvoteCount = it.commentUpvoteCount
                commentUpvoted = it.iupvoted
                // "2" is treated as pinned: it shows the top tag and decides what the more button
                // asks for.
                commentTopStatus = it.commentIsTop

                binding.articleCommentListTop.setVisible(commentTopStatus == "2")

                binding.articleCommentListHeadCiv.loadAvatar(it.commentUserAvatar, it.rankingLevel)
                binding.articleCommentListNameTv.text = it.commentUserNickname

                // The suffix is only added when the commenter is the publisher (SELF); adopt-type
                // posts use the serve text, all others the article text.
                val des = if (PublisherOp.typeOf(it.isPublisher) == PublisherOp.SELF) {
                    " " + getString(if (it.commentPostType == MessageTypeOp.ADOPT.typeId) R.string.serve_comment_des else R.string.art_comment_des)
                } else {
                    ""
                }
                val type = R.color.hint_text
                // Both callbacks click the header row, so tapping the name also starts a reply to
                // the comment.
                CustomTextView(this@CommentListActivity, binding.articleCommentListNameTv, it.commentUserNickname, des, des, type, {
                    binding.articleCommentListLl.performClick()
                }, {
                    binding.articleCommentListLl.performClick()
                }).transform()

                commentPostId = it.commentPostId
                commentPostType = it.commentPostType

                ImageLoader.load(this@CommentListActivity, getLevelRes(it.growthValue), binding.articleCommentListLvIv)

                binding.articleCommentListDateTv.text = TimeConvertUtil.convertBeforeTime(it.createTime)
                binding.articleCommentListPraiseTv.text = commentUpvoteCount
                binding.articleCommentListContentTv.setContent(it.commentContent)

                // "0" shows the unliked icon. Any other value shows the liked one.
                binding.articleCommentListPraiseIv.setImageResource(if (commentUpvoted == "0") R.mipmap.ic_un_praise else R.mipmap.ic_praise)

                // The icon forwards its click to the count text, so both share one like handler.
                binding.articleCommentListPraiseIv.invoke { binding.articleCommentListPraiseTv.performClick() }
                binding.articleCommentListPraiseTv.invoke { _ ->
                    loginOperate {
                        // The result is applied locally in commentLiked, which flips the current
                        // state.
                        likeComment(it.commentId)
                    }
                }
                binding.articleCommentListHeadCiv.invoke { _ ->
                    ARouterUtil.goToPerson(it.commentUserId, it.commentUserNickname)
                }
                binding.articleCommentListMore.invoke { _ ->
                    loginOperate {
                        // Passes true to pin when the status is not "2", and false to unpin.
                        setCommentTop(articleCommentId, commentTopStatus != "2")
                    }
                }
                // 进入键盘输入状态
                binding.articleCommentListLl.invoke { _ ->
                    replyType = "0"
                    // A click on the header makes the comment's author the reply target.
                    replyUserAvatar = commentUserAvatar
                    replyUserId = commentUserId
                    replyUserNickname = it.commentUserNickname
                    binding.commentListEt.hint = getString(R.string.detail_comment_replay) + it.commentUserNickname
                    binding.commentListLl.visibility = View.VISIBLE
                    KeyboardHelper.showKeyboard(binding.commentListEt, true)
                }
                // Clicked right away, so the page opens with the input showing and aimed at the
                // comment author.
                binding.articleCommentListLl.performClick()
            }
            commentDetailError.observe(this@CommentListActivity) {
                // Detail errors use the page-level state views; reply-list errors use the
                // adapter's own views.
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }

            // it is the new replyId. The reply is built from the fields captured at send time and
            // the current user's SPHelper values, then put at the top without loading the list
            // again.
            addReplyResult.observe(this@CommentListActivity) {
                // 手动添加评论
                replyAdapter.data.add(
                    index = 0,
                    element =
                    ReplyDetailBean(
                        replyCommentId = commentId,
                        replyContent = pendingReply,
                        replyId = it,
                        replyTargetUserAvatar = replyUserAvatar,
                        replyTargetUserId = replyUserId,
                        replyTargetUserNickname = replyUserNickname,
                        replyType = replyType,
                        replyUserAvatar = SPHelper.userAvatar,
                        replyUserId = SPHelper.userId,
                        growthValue = SPHelper.userGrowth,
                        replyUserNickname = SPHelper.userNickname
                    )
                )
                // The bean went straight into the data list instead of through an adapter add
                // call, so the whole list is redrawn here.
                replyAdapter.notifyDataSetChanged()
            }

            // 删除回复
            replyRemoved.observe(this@CommentListActivity) {
                // Removes the row whose index was saved when its more button was clicked. If the
                // list is then empty, the no-data view is shown.
                replyAdapter.removeAt(replyPosition)
                if (replyAdapter.data.isEmpty()) {
                    replyAdapter.setNoDataView(EmptyHintOp.REPLY.hintStr)
                }
            }
            upvoteError.observe(this@CommentListActivity) { toast(it) }
            addReplyError.observe(this@CommentListActivity) { toast(it) }

            // 评论点赞后置操作
            commentLiked.observe(this@CommentListActivity) {
                // Flips the local state without reading it from the response. Unliked "5" becomes
                // liked "6"; the field keeps the raw number and the text shows it formatted with
                // dealNum.
                if (commentUpvoted == "0") {
                    commentUpvoted = "1"
                    commentUpvoteCount = (commentUpvoteCount.changeLong() + 1).toString()
                    binding.articleCommentListPraiseTv.text = commentUpvoteCount.changeLong().dealNum()
                } else {
                    commentUpvoted = "0"
                    commentUpvoteCount = (commentUpvoteCount.changeLong() - 1).toString()
                    binding.articleCommentListPraiseTv.text = commentUpvoteCount.changeLong().dealNum()
                }
                binding.articleCommentListPraiseIv.setImageResource(if (commentUpvoted == "0") R.mipmap.ic_un_praise else R.mipmap.ic_praise)
            }
            // 回复点赞后置操作
            replyLiked.observe(this@CommentListActivity) {
                // Skipped while no reply like was started on this page.
                if (upvotePosition > -1) {
                    // Toggles that row the same way as the comment: the liked flag flips and the
                    // count moves by one, then the list is redrawn.
                    if (replyAdapter.data[upvotePosition].iupvoted == "0") {
                        replyAdapter.data[upvotePosition].iupvoted = "1"
                        replyAdapter.data[upvotePosition].replyUpvoteCount = (replyAdapter.data[upvotePosition].replyUpvoteCount.changeLong() + 1).toString()
                    } else {
                        replyAdapter.data[upvotePosition].iupvoted = "0"
                        replyAdapter.data[upvotePosition].replyUpvoteCount = (replyAdapter.data[upvotePosition].replyUpvoteCount.changeLong() - 1).toString()
                    }
                    replyAdapter.notifyDataSetChanged()
                }
            }
            // 通知刷新评论列表并关闭页面
            commentRemoved.observe(this@CommentListActivity) {
                // Sends the removed comment's id and its post id and type on the
                // refreshCommentList channel before closing, so pages listening on it can update.
                LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).post(
                    CommentRefreshEntity(
                        true,
                        articleCommentId,
                        postId = commentPostId,
                        postType = commentPostType
                    )
                )
                finish()
            }

            // 置顶更新
            commentTopChanged.observe(this@CommentListActivity) {
                // The local status flips only after the server confirms, swapping "2" (pinned) and
                // "1".
                commentTopStatus = if (commentTopStatus == "2") "1" else "2"
                // 置顶标签显示状态更新
                binding.articleCommentListTop.setVisible(commentTopStatus == "2")
                //刷新社区评论
                LiveEventBus.get<String>("refreshCommentTop").post("")
            }

            commentTopError.observe(this@CommentListActivity) { toast(it) }
        }
    }

    /**
     * Same as initData, but page is set back to 1 first, since earlier loads may have moved it
     * forward.
     */
    override fun loadErrorClick() {
        mViewModel.run {
            getCommentDetail(articleCommentId)
            replyAdapter.setLoadingView()
            page = 1
            getReplyDetail(page, articleCommentId)
        }
    }

    override fun onBackPressed() {
        // Back closes the emoji panel first, if it is open, and only finishes when it is closed.
        if (binding.panelRoot.isOpen()) {
            hideEmojiPanel()
        } else {
            finish()
        }
    }

    override fun onLoadMore() {
        // Refresh stays disabled while a load-more request is pending. It is re-enabled when
        // the result or error arrives.
        binding.commentListSrl.setEnableRefresh(false)
        // With no more pages, the footer shows the end and refresh is turned back on at once,
        // since no request was sent.
        if (hasMore) {
            mViewModel.getReplyDetail(page, articleCommentId)
        } else {
            replyAdapter.loadMoreEnd()
            binding.commentListSrl.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only the reply list reloads, not the header comment. page 1 makes the result replace the
        // list.
        page = 1
        mViewModel.getReplyDetail(page, articleCommentId)
    }

    /**
     * ARouter fills this from the "articleCommentId" extra. It stays "" until that injection runs,
     * and every request on this page uses it.
     */
    @JvmField
    @Autowired(name = "articleCommentId")
    var articleCommentId = ""

    /**
     * Starts as "1" (not pinned) until the comment detail overwrites it.
     */
    private var commentTopStatus = "1"
}
