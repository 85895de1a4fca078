/*
 * Shows a post's comments as a paged list sorted by popularity or by time, with an optional sort
 * header, a skeleton placeholder while pages load, and per-row actions for liking, pinning,
 * deleting, reporting and opening a user or a comment thread. Requests go through
 * ArticleDetailModel's getCommentList extension, and the results come back through the LiveData
 * observers in startObserve. Those observers write the list, the paging state and the error views.
 * Every request path shares page, hasNext and byHotSort: each reload resets page to 1, and
 * setPostData moves page forward after a response that has more pages. Like and delete results do
 * not say which row they belong to, so the tapped index is stored in commentUpvotePosition or
 * deletePos before the request and read back in the matching observer.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentMoreCommentBinding
import com.zalreren.common.databinding.HeadMoreCommentBinding
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.CommentRefreshEntity
import com.zalreren.common.ui.adapter.ArticleCommentAdapter
import com.zalreren.common.ui.adapter.QuesCommentAdapter
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.common.vm.getCommentList
import com.zalreren.common.vm.likeComment
import com.zalreren.common.vm.setCommentTop
import com.zalreren.common.vm.removeComment
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.popWindow.OperatePostCommentDialog

/**
 * @Description: 更多评论
 */
class MoreCommentFragment : BaseFragment<FragmentMoreCommentBinding, ArticleDetailModel>(),
    OnLoadMoreListener {
    companion object {
        private const val IS_ADD_HEAD = "MoreCommentFragment_isAddHead"

        /**
         * Arguments go into a bundle rather than the constructor, so the lazy fields below can
         * read them back after the fragment is recreated; isAddHead controls whether the sort
         * header row is attached.
         */
        fun newInstance(postId:String, postType:String, isAddHead:Boolean = true): MoreCommentFragment {
            val bundle = bundleOf("postId" to postId,"postType" to postType,IS_ADD_HEAD to isAddHead)
            val fragment = MoreCommentFragment()
            fragment.arguments = bundle
            return fragment

        }
    }

    /**
     * This is set from each list response as page < pages and decides whether onLoadMore fetches
     * more and whether setPostData moves page forward.
     */
    private var hasNext = false
    /**
     * A missing arguments bundle or key yields an empty string, which PublishOp.typeOf then
     * classifies.
     */
    private val postType by lazy { arguments?.getString("postType", "") ?: "" }
    private val postId by lazy { arguments?.getString("postId", "") ?: "" }
    private val isAddHead by lazy { arguments?.getBoolean(IS_ADD_HEAD, true) ?: true }
    /**
     * This holds the adapter index of the row whose delete was requested, and the commentRemoved
     * observer reads that row back from it.
     */
    internal var deletePos = -1
    /*由于点赞回调,但是页面不会自动刷新,所以需要记录点了第几个*/
    private var commentUpvotePosition = -1
    /**
     * The adapter getter builds a new adapter on every access, so this lazy holder is the one
     * instance that the list, skeleton and observers all share.
     */
    internal val articleCommentAdapter by lazy { adapter }

    private var page = 1
    private var byHotSort = true

    /**
     * The header is inflated against the RecyclerView's parent so it gets matching layout params,
     * but attachToParent is false because addHeaderView attaches it.
     */
    private val headBinding:HeadMoreCommentBinding by lazy {
        (binding.moreCommentRv.parent as ViewGroup).let { parent ->
            HeadMoreCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }
    /**
     * 骨架详情布局
     */
    private val skeleton:SkeletonScreen by lazy {
        // The first access to this lazy value both builds the skeleton and shows it; later
        // show/hide calls toggle the same screen over the shared adapter.
        Skeleton.bind(binding.moreCommentRv)
            .adapter(articleCommentAdapter)
            .duration(2000)
            .load(R.layout.item_article_comment_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }
    /**
     * 生成adapter
     */
    val adapter: BaseQuickAdapter<ArticleCommentBean, BaseViewHolder>
        get() =
            if (PublishOp.typeOf(postType) == PublishOp.QUESTION) {//问答
                // Question posts get the question layout and every other post type gets the
                // article layout, so the data class is the same but the row views differ.
                QuesCommentAdapter()
            } else {
                ArticleCommentAdapter()
            }



    /**
     * 初始化Rv
     */
    private fun initRv() {
        // This must run before bindAdapter so the header is already the first row when the list
        // first lays out.
        if(isAddHead) articleCommentAdapter.addHeaderView(headBinding.root)
        binding.moreCommentRv
            .linearLayoutVertical(false)
            .bindVerticalSpaceItemDecoration(headerNoShowSize = 1)
            .bindAdapter(articleCommentAdapter)
            .addOnItemClickListener { _, _, position ->
                if (PublishOp.typeOf(postType) != PublishOp.QUESTION) {
                    // Tapping a row opens a detail page, and the route is chosen by post type.
                    // Both routes receive the row's commentId as articleCommentId.
                    ARouterUtil.startParamsActivity("/discover/commentList",
                        bundleOf("articleCommentId" to articleCommentAdapter.data[position].commentId))
                } else {
                    ARouterUtil.startParamsActivity("/discover/questionCommentDetail",
                        bundleOf("articleCommentId" to articleCommentAdapter.data[position].commentId))
                }

            }
            .addOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.articleCommentHeadCiv, R.id.commentHeadCiv -> ARouterUtil.goToPerson(
                        articleCommentAdapter.data[position].commentUserId,
                        articleCommentAdapter.data[position].commentUserNickname
                    )
                    R.id.articleCommentPraiseIv, R.id.articleCommentPraiseTv -> {
                        // The index is stored before the request because the commentLiked observer
                        // updates whichever row this index points to.
                        commentUpvotePosition = position
                        mViewModel.likeComment(articleCommentAdapter.data[position].commentId)
                    }
                    R.id.articleCommentMore,R.id.commentMore -> {
                        val item = articleCommentAdapter.data[position]
                        // The branch is chosen by the row's own commentPostType, not by postType.
                        // Non-question comments get the full dialog with pin/unpin, delete and
                        // report, and question comments get the smaller popup with only delete and
                        // report.
                        if (item.commentPostType != PublishOp.QUESTION.publishType) {
                            OperatePostCommentDialog.newInstance(item.commentPostUserId, item.commentUserId, item.commentIsTop)
                                .addTopBlock {
                                    mViewModel.setCommentTop(
                                        item.commentId,
                                        true
                                    )
                                }
                                .addUnTopBlock {
                                    mViewModel.setCommentTop(
                                        item.commentId,
                                        false
                                    )
                                }
                                .addDelBlock {
                                    deletePos = position
                                    // deletePos is written before the delete request starts,
                                    // because commentRemoved reads that row to build its refresh
                                    // event.
                                    mViewModel.launch { mViewModel.removeComment(hashMapOf("commentId" to item.commentId)) }
                                }
                                .addReportBlock {
                                    ARouter.getInstance().build("/common/report")
                                        .withString("reportTargetId", item.commentId)
                                        .withString("reportTargetType", ReportTypeOp.COMMENT.typeId)
                                        .navigation()

                                }
                                .show(childFragmentManager,OperatePostCommentDialog.OperatePostCommentDialogTAG)
                        } else {
                            DialogUtil.showCommentPop(rootActivity, view
                                , articleCommentAdapter.data[position].commentUserId
                                , {
                                deletePos = position
                                mViewModel.launch { mViewModel.removeComment(hashMapOf("commentId" to articleCommentAdapter.data[position].commentId)) }
                            }, {
                                ARouter.getInstance().build("/common/report")
                                    .withString("reportTargetId", articleCommentAdapter.data[position].commentId)
                                    .withString("reportTargetType", ReportTypeOp.COMMENT.typeId)
                                    .navigation()
                            })
                        }
                    }
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // A retry starts over at the first page with the skeleton shown, and it uses the
                // current sort order and a page size of 10.
                page = 1
                skeleton.show()
                mViewModel.getCommentList(postId, postType, byHotSort, page, 10)
            }

    }


    override fun initLazy() {
        // initLazy runs the first load, so nothing is requested until it is called; the skeleton
        // covers the list until the first response or error.
        skeleton.show()

        mViewModel.getCommentList(postId, postType,byHotSort, page, 10)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // Any refreshCommentTop event reloads from page 1 without showing the skeleton, so the
        // current rows stay visible until they are replaced.
        LiveEventBus.get("refreshCommentTop", String::class.java).observe(this,{
            page = 1
            mViewModel.getCommentList(postId, postType,byHotSort, page, 10)
        })
        initRv()
    }

    /**
     * 局部刷新列表数据
     */
    fun delData(commentId: String) {
        // The whole list is scanned and a later match overwrites an earlier one, so if an id is
        // duplicated the last occurrence is removed.
        var delPos = -1
        articleCommentAdapter.data.forEachIndexed { index, articleCommentBean ->
            if (articleCommentBean.commentId == commentId) delPos = index
        }
        // An id that is not in the list leaves the adapter untouched.
        if (delPos != -1) {
            articleCommentAdapter.data.removeAt(delPos)
            articleCommentAdapter.notifyDataSetChanged()
        }
    }
    /**
     * 插入数据
     */
    fun insertData(record: ArticleCommentBean) {
        // New comments go in at index 0 and the list scrolls to the top so the new row is visible;
        // page and hasNext are not changed.
        articleCommentAdapter.addData(0, record)
        articleCommentAdapter.notifyDataSetChanged()
        binding.moreCommentRv.scrollToPosition(0)
    }

    override fun onClick() {
    // Clicking the header's sort area flips the order through outClick and shows the label it
    // returns.
    headBinding.moreCommentSortLl.invoke {
        headBinding.moreCommentSortTv.text = outClick()
    }
    }

    override fun onLoadMore() {
        // page was already advanced by setPostData, so this requests the next unseen page, not the
        // one just shown.
        if (this.hasNext) {
            mViewModel.getCommentList(postId, postType,byHotSort, page, 10)
        } else {
            articleCommentAdapter.loadMoreEnd()
        }
    }

    fun outClick():String{
        // Changing the sort discards the loaded pages: page goes back to 1 and the skeleton covers
        // the list until the reordered first page arrives.
        byHotSort = !byHotSort
        page = 1
        skeleton.show()
        mViewModel.getCommentList(postId, postType,byHotSort, page, 10)
        // The label describes the new order, for example "按热度" once byHotSort becomes true.
        return if (byHotSort) return "按热度" else
            "按时间"
    }

    override fun startObserve() {
        mViewModel.commentListData.observe(this){
            // This runs before setPostData, which relies on it. For example, page 1 with pages = 3
            // gives true, so page becomes 2; when page 3 arrives, 3 < 3 is false, page stays 3 and
            // the next load-more shows the end.
            hasNext = page < it.pages
            setPostData(it.records)
        }
        mViewModel.commentLoadError.observe(this) {
            skeleton.hide()
            // If an earlier response had more pages and a later page was requested, only the
            // load-more footer shows the failure and the rows already loaded stay. Otherwise the
            // whole list is replaced by a no-network or error view.
            if (this.hasNext && page > 1) {
                articleCommentAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    articleCommentAdapter.setNoNetworkView()
                } else {
                    articleCommentAdapter.setErrorView()
                }
            }
        }

        mViewModel.commentRemoved.observe(this) {
            // The event is built from the row at deletePos, so that row must still be in the
            // adapter when this fires; this observer does not remove it.
            LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).post(CommentRefreshEntity(
                true,
                articleCommentAdapter.data[deletePos].commentId,
                postId = articleCommentAdapter.data[deletePos].commentPostId,
                postType = articleCommentAdapter.data[deletePos].commentPostType
            ))
        }

        mViewModel.removeCommentError.observe(this) {
            toast(it)
        }

        mViewModel.commentLiked.observe(this) {
            if (commentUpvotePosition > -1) {
                // The row's current state decides the toggle: iupvoted "0" with count "5" becomes
                // "1" with "6", and any other value decrements. commentUpvotePosition is not
                // cleared afterwards.
                if (articleCommentAdapter.data[commentUpvotePosition].iupvoted == "0") {
                    articleCommentAdapter.data[commentUpvotePosition].iupvoted = "1"
                    articleCommentAdapter.data[commentUpvotePosition].commentUpvoteCount = (articleCommentAdapter.data[commentUpvotePosition].commentUpvoteCount.changeLong() + 1).toString()
                } else {
                    articleCommentAdapter.data[commentUpvotePosition].iupvoted = "0"

                    articleCommentAdapter.data[commentUpvotePosition].commentUpvoteCount = (articleCommentAdapter.data[commentUpvotePosition].commentUpvoteCount.changeLong() - 1).toString()
                }
                articleCommentAdapter.notifyDataSetChanged()
            }
        }

        // A pin or unpin can move rows between pages, so the list is reloaded from page 1 rather
        // than patched in place.
        mViewModel.commentTopChanged.observe(this) {
            page = 1
            skeleton.show()
            mViewModel.getCommentList(postId, postType,byHotSort, page, 10)
        }

        mViewModel.commentTopError.observe(this) {
            toast(it)
        }
    }

    /**
     * 设置数据
     */
    private fun setPostData(list:List<ArticleCommentBean>){
        // An empty response sets the no-data view, with the hint text chosen by post type; the
        // skeleton is hidden here only for page 1.
        if (list.isEmpty()) {
            if (page == 1) skeleton.hide()

            articleCommentAdapter.setNoDataView(
                if (PublishOp.typeOf(postType) != PublishOp.QUESTION) {
                    EmptyHintOp.NO_COMMENT_EMPTY.hintStr
                } else {
                    getString(R.string.empty_empty)
                }
            )

        } else {
            // The first page replaces all rows and then hides the skeleton, and later pages are
            // appended after the rows already shown.
            if (page == 1) {
                articleCommentAdapter.setList(list)
                skeleton.hide()
            } else {
                articleCommentAdapter.addData(list)
            }
        }
        // page moves forward only when more pages remain, so when the last page has arrived it
        // stays on that page.
        if (this.hasNext) {
            page += 1
        }
        articleCommentAdapter.loadMoreComplete()
    }

    /**
     * BaseFragment uses this class to obtain mViewModel, the ArticleDetailModel on which every
     * request and observer in this fragment works.
     */
    override fun providerVMClass(): Class<ArticleDetailModel> {
        return ArticleDetailModel::class.java
    }
}
