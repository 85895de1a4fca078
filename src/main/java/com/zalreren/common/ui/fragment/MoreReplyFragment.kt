/*
 * Shows a paged list of replies to one comment, fetched through ArticleDetailModel and shown in
 * ReplyCommentAdapter, with a skeleton screen over the list until the first page arrives. The list
 * callbacks start work such as liking, deleting or paging, and the LiveData observers registered
 * in startObserve apply the results. Row indexes for likes and deletes are saved in fields when
 * the request starts, because the observers read them later. Tapping a row sends that reply's
 * author out on the event bus, and insertData adds a locally built reply to the top of the list.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentMoreReplyBinding
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.common.ui.adapter.ReplyCommentAdapter
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.common.vm.replyLike
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.*

class MoreReplyFragment : BaseFragment<FragmentMoreReplyBinding, ArticleDetailModel>() ,
    OnLoadMoreListener{

    companion object {
        /**
         * The id is stored under the "articleCommentId" key, which is the key the commentId
         * delegate reads back.
         */
        fun newInstance(commentId: String): MoreReplyFragment {
            val fragment = MoreReplyFragment()

            fragment.arguments = bundleOf("articleCommentId" to commentId)

            return fragment
        }
    }

    private val commentId by lazy {
        // Falls back to an empty string when the fragment has no arguments or the key is absent.
        arguments?.getString("articleCommentId", "") ?: ""
    }

    // 点赞评论位置
    var replyCommentPosition = -1
    // Index of the row whose delete request is pending; the replyRemoved observer removes this
    // row.
    var position = 0

    // 骨架屏
    private val skeleton: SkeletonScreen by lazy {
        // Being lazy, the first access binds the skeleton to the list and shows it at once.
        Skeleton.bind(binding.moreReplyRv)
            .adapter(replyCommentAdapter)
            .duration(2000)
            .load(R.layout.item_article_comment_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    // 是否有更多评论
    private var hasNext = false

    // 评论适配器
    private val replyCommentAdapter by lazy { ReplyCommentAdapter(false) }

    // 评论页数
    private var page = 1

    // The row most recently tapped; both click listeners set it before any of the reply!! reads
    // below.
    var reply: ReplyDetailBean?=null

    private fun initRv() {
        binding.moreReplyRv
            .linearLayoutVertical(false)
            .bindVerticalItemNormalDecoration()
            .bindAdapter(replyCommentAdapter)
            .addOnItemClickListener { _, _, position ->
                reply = replyCommentAdapter.data[position]

                // Only the tapped reply's id and author are copied into the target fields of a new
                // bean; its other fields keep their defaults.
                LiveEventBus
                    .get("ques_comment_operate", ReplyDetailBean::class.java)
                    .post(
                        ReplyDetailBean(
                            replyId = reply!!.replyId,
                            replyTargetUserAvatar = reply!!.replyUserAvatar,
                            replyTargetUserId = reply!!.replyUserId,
                            replyTargetUserNickname = reply!!.replyUserNickname,
                        )
                    )
            }
            .addOnItemChildClickListener { _, view, position ->
                reply = replyCommentAdapter.data[position]

                when (view.id) {
                    // 头像
                    R.id.articleCommentHeadCiv -> {
                        // Tapping the avatar opens the profile of the reply's author.
                        ARouterUtil.goToPerson(
                            reply!!.replyUserId,
                            reply!!.replyUserNickname
                        )
                    }
                    // 点赞
                    R.id.articleCommentPraiseIv, R.id.articleCommentPraiseTv -> {
                        loginOperate(){
                            // The position is saved before the like request so the replyLiked
                            // observer knows which row to flip.
                            replyCommentPosition = position
                            mViewModel.launch { mViewModel.replyLike(reply!!.replyId) }
                        }
                    }
                    // 更多
                    R.id.articleCommentMore -> {
                        loginOperate {
                            // The pop-up offers delete, report and open-post actions; each block
                            // reads the reply that was tapped.
                            DialogUtil.showPosterCommentPop(
                                requireContext(),
                                view,
                                reply!!.replyUserId,
                                deleteBlock = {
                                    reply?.run {
                                        // The index is kept so the replyRemoved observer removes
                                        // this row once the delete request completes.
                                        this@MoreReplyFragment.position = position
                                        mViewModel.removeReplyComment(
                                            hashMapOf("replyId" to this.replyId)
                                        )
                                    }
                                },
                                reportBlock = {
                                    ARouter.getInstance()
                                        .build("/common/report")
                                        .withString(
                                            "reportTargetId",
                                            reply!!.replyId
                                        )
                                        // 举报回复
                                        .withString(
                                            "reportTargetType",
                                            ReportTypeOp.REPLY.typeId
                                        )
                                        .navigation()
                                },
                                postBlock = {
                                    if (reply!!.replyPostType == MessageTypeOp.ADOPT.typeId) {
                                        // Adoption posts open their own detail page keyed by
                                        // "fosterId"; every other type gets its route from
                                        // PublishOp.
                                        ARouter.getInstance().build("/serve/adoptDetail")
                                            .withString("fosterId", reply!!.replyPostId).navigation()
                                    } else {
                                        ARouter.getInstance()
                                            .build(PublishOp.typeOf(reply!!.replyPostType).detailPath)
                                            .withString("postId", reply!!.replyPostId)
                                            .navigation()
                                    }
                                }
                            )
                        }
                    }
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Going back to page 1 makes setReplyData replace the list rather than append to
                // it.
                page = 1
                skeleton.show()
                mViewModel.getReplyDetail(page, commentId)
            }
    }

    /**
     * 设置评论结果
     */
    private fun setReplyData(data: List<ReplyDetailBean>) {
        // An empty result hides the skeleton only on the first page, but the no-data view is set
        // for empty results on any page.
        if (data.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }

            replyCommentAdapter.setNoDataView()
        } else {
            // Page 1 replaces the adapter contents, and later pages are appended after them.
            if (page == 1) {
                replyCommentAdapter.setList(data)

                skeleton.hide()
            } else {
                replyCommentAdapter.addData(data)
            }
        }

        // The page number moves forward only while more pages remain. For example, after page 1 of
        // 3 it becomes 2, but after page 3 of 3 it stays 3.
        if (hasNext) {
            page++
        }

        // Ends the adapter's loading state after each successful result, whether the list was
        // filled or empty.
        replyCommentAdapter.loadMoreComplete()
    }

    override fun initLazy() {
        // The first fetch runs here with page 1, and the skeleton covers the list until a result
        // or an error arrives.
        skeleton.show()
        mViewModel.getReplyDetail(page, commentId)
    }
    override fun initView() {
        initRv()
    }

    fun insertData(
        replyId: String,
        replyContent: String,
        replyTargetUserAvatar: String,
        replyTargetUserId: String,
        replyTargetUserNickname: String,
        replyType: String,
    ) {
        // The new reply is built from the given target data plus the current user's profile stored
        // in SPHelper, then placed at index 0 so it shows at the top. This shifts every saved row
        // index by one.
        replyCommentAdapter.data.add(index = 0, ReplyDetailBean(
            replyContent = replyContent,
            replyId = replyId,
            replyTargetUserAvatar = replyTargetUserAvatar,
            replyTargetUserId = replyTargetUserId,
            replyTargetUserNickname = replyTargetUserNickname,
            replyType = replyType,
            replyUserAvatar = SPHelper.userAvatar,
            replyUserId = SPHelper.userId,
            growthValue = SPHelper.userGrowth,
            replyUserNickname = SPHelper.userNickname,
        ))

        // The whole list is refreshed, not just the inserted row.
        replyCommentAdapter.notifyDataSetChanged()
    }

    override fun startObserve() {
        mViewModel.replyPage.observe(this, Observer {
            // hasNext is worked out before setReplyData reads it. For example, page 2 with pages =
            // 2 gives false, so paging ends.
            hasNext = page < it.pages

            setReplyData(it.records)
        })

        mViewModel.replyPageError.observe(this, Observer {
            skeleton.hide()

            // If more pages were expected, the error came from loading more and only the footer
            // shows a failure. Otherwise the whole list is replaced by a no-network or error view.
            if(hasNext) {
                replyCommentAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    replyCommentAdapter.setNoNetworkView()
                } else {
                    replyCommentAdapter.setErrorView()
                }
            }
        })

        mViewModel.replyLiked.observe(this, Observer {
            // An index of -1 means no like has been sent yet.
            if (replyCommentPosition > -1) {
                // Flags are compared as strings: "0" becomes "1" and the count goes up by one, for
                // example "5" becomes "6". Any other flag becomes "0" and the count goes down by
                // one.
                if (replyCommentAdapter.data[replyCommentPosition].iupvoted == "0") {
                    replyCommentAdapter.data[replyCommentPosition].iupvoted = "1"

                    replyCommentAdapter.data[replyCommentPosition].replyUpvoteCount = (changeLong(
                        replyCommentAdapter.data[replyCommentPosition].replyUpvoteCount
                    ) + 1).toString()
                } else {
                    replyCommentAdapter.data[replyCommentPosition].iupvoted = "0"

                    replyCommentAdapter.data[replyCommentPosition].replyUpvoteCount = (changeLong(
                        replyCommentAdapter.data[replyCommentPosition].replyUpvoteCount
                    ) - 1).toString()
                }

                replyCommentAdapter.notifyDataSetChanged()
            }
        })

        mViewModel.replyRemoved.observe(this, Observer {
            // Removes the row index saved in the delete block when the request was sent.
            replyCommentAdapter.removeAt(position)
        })
    }

    override fun onLoadMore() {
        // Fetches the page already advanced by setReplyData, or marks the end of the list when no
        // more pages remain.
        if (hasNext) {
            mViewModel.getReplyDetail(page, commentId)
        } else {
            replyCommentAdapter.loadMoreEnd()
        }
    }

    // Tells BaseFragment which model class to create for mViewModel.
    override fun providerVMClass(): Class<ArticleDetailModel> {
        return ArticleDetailModel::class.java
    }


}
