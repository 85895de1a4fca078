/*
 * Shows one post's comments as a paged list loaded through ArticleDetailModel, ten per page.
 * initLazy shows a skeleton and requests page 1, and the startObserve observers send results into
 * updateComments, which replaces the list on page 1 and appends on later pages. A failed request
 * either rolls pageIndex back or shows an error or no-network view. ItemChildClickListener stores
 * the tapped row in praisePosition or removePosition before calling the view model, so the
 * matching result observer knows which row to change. A "refreshCommentList" bus event reloads
 * page 1, and this fragment posts that event itself after a delete, so its own observer reloads as
 * well.
 */
package com.zalreren.discover.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.ui.adapter.ArticleCommentAdapter
import com.zalreren.discover.R
import com.zalreren.discover.vm.ArticleDetailModel
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.bindAdapter
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.linearLayoutVertical
import com.zalreren.pethelper.util.ext.changeLong
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import kotlinx.android.synthetic.main.fragment_more_comment.*

class MoreCommentFragment : BaseFragment<ArticleDetailModel>(), BaseQuickAdapter.RequestLoadMoreListener {

    override fun getLayoutResId() = R.layout.fragment_more_comment


    companion object CommentFragmentFactory {
        /**
         * The post id and type are kept in the arguments bundle and read back lazily by postIdArg
         * and postTypeArg for every page request.
         */
        fun newInstance(postId: String, postType: String): MoreCommentFragment = MoreCommentFragment().apply {
            arguments = bundleOf(
                "postId" to postId,
                "postType" to postType)
        }
    }

    // skeleton placeholder shown over the list while the first page loads
    private val skeletonScreen: RecyclerViewSkeletonScreen by lazy {
        // The first read of this lazy property already calls show(), so the show() in initLazy is
        // a second call on the same skeleton screen.
        Skeleton.bind(moreCommentRv)
            .adapter(commentAdapter)
            .duration(2000)
            .load(R.layout.item_article_comment_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }
    private val postTypeArg by lazy {
        arguments?.getString("postType", "") ?: ""
    }
    private val postIdArg by lazy {
        arguments?.getString("postId", "") ?: ""
    }
    // Adapter index of the row waiting for a delete result, or -1 when no delete is pending; it is
    // set when the delete is confirmed in the popup and reset after the row is removed.
    private var removePosition = -1

    // Adapter index of the last tapped praise control. It is never reset, so each praise result
    // applies to the row tapped most recently.
    private var praisePosition = -1

    private val commentAdapter by lazy { ArticleCommentAdapter() }

    // One-based page number of the last request. onLoadMoreRequested raises it before the request,
    // and the error observer lowers it again when a later page fails.
    private var pageIndex = 1
    private var hasMore = false
    // These views are inflated with the RecyclerView's parent to get layout params but are not
    // attached (false); the adapter shows them when one is set as its empty view.
    private val emptyView by lazy {
        layoutInflater.inflate(
            R.layout.view_empty,
            moreCommentRv.parent as ViewGroup,
            false
        )
    }
    private val errorView by lazy {
        layoutInflater.inflate(
            R.layout.view_error,
            moreCommentRv.parent as ViewGroup,
            false
        )
    }
    private val noNetworkView by lazy {
        layoutInflater.inflate(
            R.layout.view_no_network,
            moreCommentRv.parent as ViewGroup,
            false
        )
    }

    override fun initLazy() {
        skeletonScreen.show()
        mViewModel.getCommentList(postIdArg, postTypeArg, pageIndex, 10)
    }

    override fun startObserve() {
        mViewModel.commentListData().observe(this) {
            // For example, with 3 pages reported, page 2 gives hasMore = true and page 3 gives
            // false, so the next load-more call ends paging.
            hasMore = pageIndex < it.pages
            updateComments(it.records)
        }

        mViewModel.commentListError().observe(this) {
            skeletonScreen.hide()
            // hasMore still reflects the last successful page, so true with pageIndex above 1
            // means a later page failed and the list is kept. Otherwise the first page failed and
            // the empty area shows either the no-network or the generic error view.
            if(hasMore && pageIndex > 1) {
                // If page 3 fails, pageIndex drops back to 2, so the next load-more again raises
                // it to 3 and retries the same page.
                pageIndex--
                commentAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    commentAdapter.emptyView = noNetworkView
                } else {
                    commentAdapter.emptyView = errorView
                }

            }
        }

        // The result value is ignored; the row at the stored position is removed locally.
        mViewModel.deleteCommentResult().observe(this) {
            commentAdapter.remove(removePosition)
            removePosition = -1
            LiveEventBus.get("refreshCommentList")
                .post("refreshCommentList")
        }

        // toggle the praise state and count of the tapped comment
        mViewModel.praiseCommentResult().observe(this) {
            if(praisePosition > -1) {
                // The toggle uses the row's local iupvoted flag, not the result value. A count of
                // "12" parsed by changeLong becomes "13" on praise and goes back to "12" when the
                // praise is removed.
                if((commentAdapter.data[praisePosition] as ArticleCommentBean.Record).iupvoted == "0") {
                    (commentAdapter.data[praisePosition] as ArticleCommentBean.Record).iupvoted = "1"
                    (commentAdapter.data[praisePosition] as ArticleCommentBean.Record).commentUpvoteCount = (changeLong((commentAdapter.data[praisePosition] as ArticleCommentBean.Record).commentUpvoteCount) + 1L).toString()
                } else {
                    (commentAdapter.data[praisePosition] as ArticleCommentBean.Record).iupvoted = "0"
                    (commentAdapter.data[praisePosition] as ArticleCommentBean.Record).commentUpvoteCount = (changeLong((commentAdapter.data[praisePosition] as ArticleCommentBean.Record).commentUpvoteCount) - 1L).toString()
                }
                // The whole list is redrawn, not only the changed row.
                commentAdapter.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        emptyView.findViewById<TextView>(R.id.emptyTv).text =
            EmptyHintOp.NO_COMMENT_EMPTY.hintStr
        // Both retry views reset to page 1 and show the skeleton again before reloading;
        // clicksThrottleFirst drops repeated taps.
        errorView.findViewById<View>(R.id.errorRoot).clicksThrottleFirst()
            .subscribe{
                pageIndex = 1
                skeletonScreen.show()
                mViewModel.getCommentList(postIdArg, postTypeArg, pageIndex, 10)
            }
        noNetworkView.findViewById<View>(R.id.noNetworkRoot).clicksThrottleFirst()
            .subscribe{
                pageIndex = 1
                skeletonScreen.show()
                mViewModel.getCommentList(postIdArg, postTypeArg, pageIndex, 10)
            }


        // The bus refresh reloads page 1 without the skeleton, and the page-1 branch of
        // updateComments then replaces the current rows.
        LiveEventBus.get("refreshCommentList", String::class.java)
            .observe(this, {
                pageIndex = 1
                mViewModel.getCommentList(postIdArg, postTypeArg, pageIndex, 10)
            })
        // This fragment is registered as the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested.
        commentAdapter.setOnLoadMoreListener(this, moreCommentRv)

        moreCommentRv
            .linearLayoutVertical(false)
            .bindAdapter(commentAdapter)
            .setOnItemChildClickListener(ItemChildClickListener(this))

    }

    private fun updateComments(list: List<ArticleCommentBean.Record>) {
        // An empty page 1 clears the rows and hides the skeleton. An empty later page leaves the
        // rows in place and only sets the empty view.
        if(list.isEmpty()) {
            if(pageIndex == 1) {
                skeletonScreen.hide()
                commentAdapter.replaceData(ArrayList())
            }
            commentAdapter.emptyView = emptyView
        } else {
            when(pageIndex) {
                1 -> {
                    commentAdapter.setNewData(list)
                    skeletonScreen.hide()
                }
                else -> {
                    commentAdapter.addData(list)
                }
            }
        }

        // Every branch ends the load-more footer's loading state.
        commentAdapter.loadMoreComplete()
    }

    // Being nested, this class can reach the fragment's private adapter, positions and view model
    // through the fragment reference it holds.
    class ItemChildClickListener(private val fragment: MoreCommentFragment) : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (view.id) {
                R.id.articleCommentHeadCiv ->{
                    ARouterUtil.goToPerson((fragment.commentAdapter.data[position] as ArticleCommentBean.Record).commentUserId,(fragment.commentAdapter.data[position] as ArticleCommentBean.Record).commentUserNickname)
                }
                R.id.articleCommentLl -> {
                    ARouterUtil.startParamsActivity(
                        "/discover/commentList",
                        bundleOf("articleCommentId" to (fragment.commentAdapter.data[position] as ArticleCommentBean.Record).commentId)
                    )
                }
                // Both the praise icon and the praise count start the same praise request.
                R.id.articleCommentPraiseIv,
                R.id.articleCommentPraiseTv -> {
                    fragment.praisePosition = position
                    fragment.mViewModel.praiseComment((fragment.commentAdapter.data[position] as ArticleCommentBean.Record).commentId)
                }
                R.id.articleCommentMore -> {
                    DialogUtil.showCommentPop(
                        fragment.rootActivity,
                        view,
                        (fragment.commentAdapter.data[position] as ArticleCommentBean.Record).commentUserId,
                        {
                            // The position is captured when the popup is built and used later by
                            // the delete result observer.
                            fragment.removePosition = position
                            fragment.mViewModel.deleteComment(hashMapOf(
                                "commentId" to (fragment.commentAdapter.data[position] as ArticleCommentBean.Record).commentId
                            ))
                        },
                        {
                            ARouter.getInstance().build("/common/report")
                                .withString(
                                    "reportTargetId",
                                    (fragment.commentAdapter.data[position] as ArticleCommentBean.Record).commentId
                                )
                                .withString(
                                    "reportTargetType",
                                    ReportTypeOp.COMMENT.typeId
                                )
                                .navigation()
                        }
                    )
                }
            }
        }
    }

    // The pre-increment makes the request use the next page number. When no pages remain, the
    // footer is switched to its end state.
    override fun onLoadMoreRequested() {
        if(hasMore) {
            mViewModel.getCommentList(postIdArg, postTypeArg, ++pageIndex, 10)
        } else {
            commentAdapter.loadMoreEnd()
        }
    }

    fun addComment(record: ArticleCommentBean.Record) {
        // Inserting at index 0 shifts every stored position by one, so praisePosition and
        // removePosition point one row too early after this call.
        commentAdapter.addData(0, record)
        commentAdapter.notifyDataSetChanged()
    }

    // The base class uses this class to obtain mViewModel.
    override fun providerVMClass() = ArticleDetailModel::class.java
}
