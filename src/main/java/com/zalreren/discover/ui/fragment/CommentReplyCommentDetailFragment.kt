/*
 * Shows one comment at the top and its replies in a paged list below, and lets the user like,
 * delete, report or reply to the comment or to any reply. initLazy asks ArticleDetailModel for the
 * comment and the first page of replies, and every result comes back through the LiveData
 * observers set up in startObserve, which fill the header views and the adapter. Tapping the
 * header or a row sets the reply target fields (replyType, reply and the replyTarget values), and
 * the public insertComment reads them to build its request. The addReplyResult observer reads the
 * same fields again to build the new row on the device. Row indices saved in replyCommentPosition
 * and position link a row action to the result that arrives later.
 */
package com.zalreren.discover.ui.fragment

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.likeComment
import com.zalreren.common.vm.removeComment
import com.zalreren.common.vm.replyLike
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.common.ui.adapter.ReplyCommentAdapter
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.FragmentCommentReplyCommentDetailBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublisherOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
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
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.CustomTextView

/**
 * The fragment is its own OnLoadMoreListener, and initRv passes it to the list as the load-more
 * callback.
 */
class CommentReplyCommentDetailFragment :
    BaseFragment<FragmentCommentReplyCommentDetailBinding, ArticleDetailModel>(),
    OnLoadMoreListener {

    companion object {
        /**
         * Bundle key under which newInstance stores the comment id and from which commentId reads
         * it back.
         */
        private const val ARTICLE_COMMENT_ID =
            "CommentReplyCommentDetailFragment_ARTICLE_COMMENT_ID"

        /**
         * Building the fragment this way is what fills the argument; a fragment made any other way
         * reads commentId as "".
         */
        fun newInstance(commentId: String) =
            CommentReplyCommentDetailFragment().apply {
                arguments = bundleOf(ARTICLE_COMMENT_ID to commentId)
            }
    }

    /**
     * Set in the replyPage observer from the server's page total, then read by setReplyData,
     * onLoadMore and replyPageError to decide paging and how errors are shown.
     */
    private var hasNext = false

    /**
     * Read once on first use; missing arguments or a missing key give "" rather than null.
     */
    val commentId by lazy {
        arguments?.getString(ARTICLE_COMMENT_ID, "") ?: ""
    }

    /**
     * Held as a string like the entity fields, so changeLong converts it before any plus or minus
     * one.
     */
    private var commentUpvoteCount = "0"
    /**
     * "0" shows the un-liked icon; any other value shows the liked icon.
     */
    private var iupvoted = ""
    private var reply: ReplyDetailBean? = null
    /**
     * "0" aims the next send at the main comment, "1" at the reply held in reply; insertComment
     * sends this value as is.
     */
    private var replyType = "0"
    private var replyTargetUserAvatar = ""
    private var replyTargetUserId = ""
    private var replyTargetUserNickname = ""
    private var replyContent = ""
    /**
     * Index of the reply row chosen for deletion, read by the replyRemoved observer.
     */
    private var position = 0

    private val replyCommentAdapter by lazy {
        ReplyCommentAdapter()
    }

    /**
     * Row whose like is pending; -1 means no reply like has been sent yet.
     */
    private var replyCommentPosition = -1

    /**
     * Number of the next page to request; it starts at 1 and advances only after a batch arrives
     * while more pages remain.
     */
    private var page = 1

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    private fun initRv() {
        binding.commentReplayRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(replyCommentAdapter)
            .addOnItemClickListener { adapter, view, position ->
                reply = replyCommentAdapter.data[position]
                // A row tap makes the next send a reply to that reply, and the target fields are
                // kept for the local row built in addReplyResult.
                replyType = "1"
                replyTargetUserAvatar = reply!!.replyUserAvatar
                replyTargetUserId = reply!!.replyUserId
                replyTargetUserNickname = reply!!.replyUserNickname
                // Posts the reply prompt text followed by the target nickname on the
                // CommentReplayDetailEditUI bus key.
                LiveEventBus.get("CommentReplayDetailEditUI", String::class.java)
                    .post("${getString(R.string.detail_comment_replay)}${reply!!.replyUserNickname}")
            }
            .addOnItemChildClickListener { adapter, view, position ->
                val reply: ReplyDetailBean? = replyCommentAdapter.data[position]

                // The local reply shadows the field, so child-view clicks never change the reply
                // target chosen by a row tap.
                when (view.id) {
                    R.id.articleCommentHeadCiv -> {
                        ARouterUtil.goToPerson(
                            reply!!.replyUserId, reply!!.replyUserNickname
                        )
                    }
                    R.id.articleCommentPraiseIv, R.id.articleCommentPraiseTv -> {
                        // Only one pending row is kept, so a second like tap before the first
                        // result arrives overwrites the index.
                        replyCommentPosition = position
                        //回复点赞
                        lifecycleScope.launch { mViewModel.replyLike(reply!!.replyId) }

                    }
                    R.id.articleCommentMore -> {
                        //回复更多操作
                        DialogUtil.showPosterCommentReplyPop(
                            requireContext(),
                            view,
                            reply!!.replyUserId,
                            {
                                //删除
                                reply?.apply {
                                    // The index is stored so the getReplyRemoved observer knows
                                    // which row to remove once the delete goes through.
                                    this@CommentReplyCommentDetailFragment.position =
                                        position
                                    mViewModel.removeReplyComment(
                                        hashMapOf(
                                            "replyId" to this.replyId
                                        )
                                    )
                                }
                            },
                            {
                                //举报
                                ARouter.getInstance().build("/common/report")
                                    .withString(
                                        "reportTargetId", reply!!.replyId
                                    ).withString(
                                        "reportTargetType", ReportTypeOp.REPLY.typeId
                                    ).navigation()
                            },
                        )

                    }
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over at page 1, so setReplyData replaces the list instead of
                // appending to it.
                page = 1
                mViewModel.getReplyDetail(page, commentId)
            }
    }

    /**
     * Page 1 replaces the adapter's rows and later pages append; an empty batch calls
     * setNoDataView instead of either.
     */
    private fun setReplyData(commentReplyList: List<ReplyDetailBean>) {

        if (commentReplyList.isEmpty()) {
            replyCommentAdapter.setNoDataView()
        } else {
            when (page) {
                1 -> {
                    replyCommentAdapter.setList(commentReplyList)
                }
                else -> {
                    replyCommentAdapter.addData(commentReplyList)
                }
            }
        }
        // hasNext was computed against the page before this increment. Example: with pages = 3,
        // page 1 gives true and page moves to 2; at page 3 the check 3 < 3 is false and page stays
        // 3.
        if (hasNext) {
            page++
        }
        replyCommentAdapter.loadMoreComplete()
    }

    /**
     * Both requests go out together, and the header and the list fill in independently through
     * their own observers.
     */
    override fun initLazy() {
        mViewModel.getCommentDetail(commentId)
        mViewModel.getReplyDetail(page, commentId)
    }

    override fun initView() {
        initLoadSir(binding.commentRootLl)
        initRv()
    }

    /**
     * Called with the typed text. The text is saved in replyContent because the addReplyResult
     * observer reuses it for the local row. With replyType "1" and no reply selected, nothing is
     * sent.
     */
    fun insertComment(content: String) {

        //评论
        replyContent = content

        if (replyType == "0") {
            //回复主评论
            mViewModel.addReplyComment(
                hashMapOf<String, String>(
                    "replyCommentId" to commentId,
                    "replyType" to replyType,
                    "replyContent" to replyContent,
                )
            )

        } else if (replyType == "1" && reply != null) {
            //回复某条回复

            reply?.let { comment ->
                mViewModel.addReplyComment(
                    hashMapOf<String, String>(
                        "replyCommentId" to commentId,
                        "replyType" to replyType,
                        "replyTargetId" to comment.replyId,
                        "replyTargetUserId" to comment.replyUserId,
                        "replyContent" to replyContent,
                    )
                )
            }
        }

    }

    /**
     * Reloads only the comment header; the reply list has its own retry in initRv.
     */
    override fun loadErrorClick() {
        mViewModel.getCommentDetail(commentId)
    }

    /**
     * Uses page as setReplyData left it, which already points at the next page to fetch.
     */
    override fun onLoadMore() {
        if (hasNext) {
            mViewModel.getReplyDetail(page, commentId)
        } else {
            replyCommentAdapter.loadMoreEnd()
        }
    }

    override fun startObserve() {
        mViewModel.commentDetailData.observe(this) { comment ->
            binding.apply {
                // Every new comment detail resets the target to the main comment.
                replyType = "0"
                iupvoted = comment.iupvoted

                commentHeadCiv.loadAvatar(comment.commentUserAvatar, comment.rankingLevel)
                //发帖用户标签
                val status = if (PublisherOp.typeOf(comment.isPublisher) == PublisherOp.SELF) {
                    // The label appears only when PublisherOp maps isPublisher to SELF, and adopt
                    // posts get their own wording.
                    if (comment.commentPostType == MessageTypeOp.ADOPT.typeId) {
                        " ${getString(R.string.serve_comment_des)}"
                    } else {
                        " ${getString(R.string.art_comment_des)}"
                    }
                } else {
                    ""
                }
                // Both click handlers given to CustomTextView click commentLl, so tapping the name
                // also selects the main comment as the target.
                CustomTextView(
                    requireContext(),
                    commentNameTv,
                    comment.commentUserNickname,
                    status,
                    status,
                    R.color.hint_text,
                    { commentLl.performClick() },
                    { commentLl.performClick() },
                ).transform()

                // The level badge comes from growthValue through getLevelRes.
                ImageLoader.load(requireContext(),
                    getLevelRes(comment.growthValue), commentLvIv
                )
                //评论时间
                commentDateTv.text = TimeConvertUtil.convertBeforeTime(comment.createTime)
                //评论内容
                commentContentTv.setContent(comment.commentContent)

                // Kept in the field so the commentLiked observer can move the count locally; this
                // first value is shown raw, while later updates go through dealNum.
                commentUpvoteCount = comment.commentUpvoteCount
                commentPraiseTv.text = commentUpvoteCount
                commentPraiseIv.setImageResource(
                    if (iupvoted == "0") {
                        R.mipmap.ic_un_praise
                    } else {
                        R.mipmap.ic_praise
                    }
                )

                // The icon forwards to the text view, so both trigger the same like handler.
                commentPraiseIv.invoke {

                    commentPraiseTv.performClick()
                }
                //点赞
                commentPraiseTv.invoke {
                    // The same call serves for like and unlike; the commentLiked observer toggles
                    // the local state when the result arrives.
                    mViewModel.likeComment(comment.commentId)
                }
                //跳转到用户界面
                commentHeadCiv.invoke {

                    ARouterUtil.goToPerson(
                        comment.commentUserId, comment.commentUserNickname
                    )
                }

                // Delete and report here act on the fragment's own commentId, not on any reply.
                commentMore.invoke {
                    DialogUtil.showPosterCommentReplyPop(
                        requireContext(),
                        it,
                        comment.commentUserId,
                        {
                            // The outcome arrives through the commentRemoved observer.
                            lifecycleScope.launch { mViewModel.removeComment(hashMapOf("commentId" to commentId)) }
                        },
                        {
                            ARouter.getInstance().build("/common/report")
                                .withString(
                                    "reportTargetId", commentId
                                ).withString(
                                    "reportTargetType", ReportTypeOp.COMMENT.typeId
                                ).navigation()

                        },
                    )
                }

                // Resets the target to the main comment and clears only the nickname;
                // replyTargetUserAvatar and replyTargetUserId keep their last values.
                commentLl.invoke {
                    replyType = "0"
                    replyTargetUserNickname = ""
                    LiveEventBus.get("CommentReplayDetailEditUI", String::class.java).post(
                        "${getString(R.string.detail_comment_replay)}${commentNameTv.obtainText()}"
                    )
                }
            }

            // After the header is filled, a click on commentLl is simulated so the editor prompt
            // starts out aimed at the main comment.
            showApiSuccess()
            binding.commentLl.performClick()

        }

        // A failed header load swaps the page to the no-network state or the general error state.
        mViewModel.commentDetailError.observe(this) { apiError ->
            if (isNoNetwork(apiError)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }

        // The new reply is added at the top of the list on the device and is not reloaded. It is
        // built from the current user's profile in SPHelper, the returned value as its replyId, and
        // the reply target fields as they stand when the result arrives.
        mViewModel.addReplyResult.observe(this) {
            replyCommentAdapter.data.apply {

                add(
                    0,
                    ReplyDetailBean(
                        replyContent = replyContent,
                        replyId = it,
                        replyTargetUserAvatar = replyTargetUserAvatar,
                        replyTargetUserId = replyTargetUserId,
                        replyTargetUserNickname = replyTargetUserNickname,
                        replyType = replyType,
                        replyUserAvatar = SPHelper.getUserAvatar(),
                        replyUserId = SPHelper.getUserId(),
                        growthValue = SPHelper.getUserGrowth(),
                        replyUserNickname = SPHelper.getUserNickname(),
                    )
                )
            }
            // The row was added straight to the backing list without telling the adapter, so the
            // whole list is redrawn here.
            replyCommentAdapter.notifyDataSetChanged()
        }
        mViewModel.addReplyError.observe(this) {
            // The error value is shown as a toast; the typed text and target stay as they were.
            toast(it)
        }

        // The state is flipped locally rather than reloaded. Example: iupvoted "0" with count "12"
        // becomes "1" and "13", and the text is set through dealNum.
        mViewModel.commentLiked.observe(this) {
            if (iupvoted == "0") {
                iupvoted = "1"
                commentUpvoteCount = (changeLong(commentUpvoteCount) + 1).toString()
                binding.commentPraiseTv.text = dealNum(changeLong(commentUpvoteCount))
            } else {
                iupvoted = "0"
                commentUpvoteCount = (changeLong(commentUpvoteCount) - 1).toString()
                binding.commentPraiseTv.text = dealNum(changeLong(commentUpvoteCount))
            }
            binding.commentPraiseIv.setImageResource(
                if (iupvoted == "0") {
                    R.mipmap.ic_un_praise
                } else {
                    R.mipmap.ic_praise
                }
            )
        }
        mViewModel.commentRemoved.observe(this) {
            // Posts an empty string on the commentReplayDetailFinish key whenever
            // getCommentRemoved emits.
            LiveEventBus.get("commentReplayDetailFinish", String::class.java).post("")
        }
        mViewModel.replyLiked.observe(this) {
            // replyCommentPosition stays -1 until a reply like is sent, so a getReplyLiked result
            // is ignored until then. It flips that row's iupvoted between "0" and "1" and moves
            // its count by one, e.g. "5" to "6".
            if (replyCommentPosition > -1) {
                if (replyCommentAdapter.data[replyCommentPosition].iupvoted == "0") {
                    replyCommentAdapter.data[replyCommentPosition].iupvoted = "1"
                    replyCommentAdapter.data[replyCommentPosition].replyUpvoteCount =
                        (changeLong(
                            replyCommentAdapter.data[replyCommentPosition].replyUpvoteCount
                        ) + 1).toString()
                } else {
                    replyCommentAdapter.data[replyCommentPosition].iupvoted = "0"
                    replyCommentAdapter.data[replyCommentPosition].replyUpvoteCount =
                        (changeLong(
                            replyCommentAdapter.data[replyCommentPosition].replyUpvoteCount
                        ) - 1).toString()
                }

                // Only the changed row is redrawn.
                replyCommentAdapter.notifyItemChanged(replyCommentPosition)
            }
        }

        // Removes the row whose index was saved when delete was chosen in its menu.
        mViewModel.replyRemoved.observe(this) {
            replyCommentAdapter.removeAt(position)
        }

        // The lambda parameter page shadows the field, so this.page is the page number just
        // requested, compared against the server's total pages.
        mViewModel.replyPage.observe(this) { page: PageBean<ReplyDetailBean> ->
            hasNext = this.page < page.pages

            setReplyData(page.records)
        }

        // When hasNext is true, a later page failed, so only the load-more footer shows the
        // failure; otherwise the list's no-network or error view is shown.
        mViewModel.replyPageError.observe(this) { apiError ->
            if (hasNext) {
                replyCommentAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(apiError)) {
                    replyCommentAdapter.setNoNetworkView()
                } else {
                    replyCommentAdapter.setErrorView()
                }
            }
        }
    }
}
