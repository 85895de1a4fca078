/*
 * Shows a paged list of comments for one place, requested through ServeCommentViewModel with a map
 * built from the page index, the evaluation type and the id received by ARouter. First load,
 * pull-to-refresh and retry all reset pageIndex to 1 before requesting, while load-more requests
 * the current pageIndex only when hasMore is true. Results come back through two LiveData
 * observers: a page sets hasMore and is then shown (replacing or appending rows), and pageIndex
 * advances; an error shows either a load-more failure or a full-list error view. Tapping a comment
 * that has replies opens the reply list, and its more button opens a pop-up whose report action
 * opens the report screen.
 */
package com.zalreren.serve.ui.activity

import android.annotation.SuppressLint
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.getFosterCommentListMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.serve.R
import com.zalreren.serve.entity.ServeCommentBean
import com.zalreren.serve.ui.adapter.FosterCommentAdapter
import com.zalreren.serve.vm.ServeCommentViewModel
import com.zalreren.common.databinding.ActivityCommonListBinding

import kotlin.jvm.JvmField

@Route(path = "/serve/fosterMoreComment")
class ServeMoreCommentActivity : BaseActivity<ActivityCommonListBinding, ServeCommentViewModel>(), OnRefreshListener, OnLoadMoreListener{
    /**
     * Filled from the route extra named serveMoreCommentId, and sent as fosterEvaluationPlaceId in
     * every comment request.
     */
    @Autowired(name = "serveMoreCommentId")
    @JvmField
    var moreCommentId: String = ""
    /**
     * Mapped through EvaluationOp.typeOf for each request and for choosing the report type, and
     * passed on unchanged to the reply screen.
     */
    @Autowired(name = "serveCommentType")
    @JvmField
    var commentType: String = ""

    /**
     * Holds the next page to request, not the last one shown: showComments bumps it only while
     * hasMore is true, so with pages = 3, page 1 arriving gives hasMore = 1 < 3 and pageIndex
     * becomes 2.
     */
    private var pageIndex = 1
    // 是否存在下一页
    private var hasMore = false
    // 评论
    private val commentAdapter: FosterCommentAdapter by lazy {
        FosterCommentAdapter()
    }

    /**
     * Restarting at page 1 makes showComments replace the list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 赋值
        pageIndex = 1
        // vm调用
        mViewModel.getServeComment(
            getFosterCommentListMap(
                pageIndex,
                evaluationType = EvaluationOp.typeOf(commentType),
                fosterEvaluationPlaceId = moreCommentId
            )
        )
    }

    /**
     * Refresh stays off until showComments or the error observer turns it back on, so a pull-down
     * cannot reset pageIndex while a later page is still loading.
     */
    override fun onLoadMore() {
        // 取消加载监听，避免出现多次加载
        binding.commonRefresh.setEnableRefresh(false)
        if (hasMore) {
            // vm调用
            mViewModel.getServeComment(
                getFosterCommentListMap(
                    pageIndex,
                    evaluationType = EvaluationOp.typeOf(commentType),
                    fosterEvaluationPlaceId = moreCommentId
                )
            )
        } else {
            // 提示数据全部加载完成
            commentAdapter.loadMoreEnd()
            // 重新恢复监听
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.commonBar.setTitle("评价列表")
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindVerticalSpaceItemDecoration()
            .bindAdapter(commentAdapter)
            .addOnItemClickListener { _, _, position ->
                // 存在回复时，点击评论进入回复列表
                if(commentAdapter.data[position].replyCount.changeInt() > 0) {
                    // The reply list receives the comment id, the reply id and the raw
                    // commentType.
                    ARouter.getInstance().build("/serve/fosterReply")
                        .withString("serveCommentId", commentAdapter.data[position].evaluationId)
                        .withString("serveReplyId", commentAdapter.data[position].evaluationReplyId)
                        .withString("serveCommentType", commentType)
                        .navigation()
                }
            }
            .addOnItemChildClickListener { _, view, position ->
                if(view.id == R.id.commentMore){
                    operateCommentMore(position,view)
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // 赋值
                pageIndex = 1
                // Same sequence as initData: the loading view replaces the error view before page
                // 1 is requested again.
                commentAdapter.setLoadingView()
                // vm调用
                mViewModel.getServeComment(
                    getFosterCommentListMap(
                        pageIndex,
                        evaluationType = EvaluationOp.typeOf(commentType),
                        fosterEvaluationPlaceId = moreCommentId
                    )
                )
            }
    }

    /**
     * 评论操作
     *
     * @param index          具体卡片对应的索引
     * @param view           操作点击view
     */
    private fun operateCommentMore(index: Int, view: View) {
        // Only the second callback does anything here; it reports the comment at index, with the
        // type FPSTERCOMMENT when commentType maps to FOSTER and PAIR_COMMENT in every other case.
        DialogUtil.showCommentPop(this, view, "-1", {}, {
            ARouter.getInstance().build("/common/report")
                .withString("reportTargetId", commentAdapter.data[index].evaluationId)
                .withString(
                    "reportTargetType",
                    if(EvaluationOp.typeOf(commentType) == EvaluationOp.FOSTER) {
                        ReportTypeOp.FPSTERCOMMENT.typeId
                    } else{
                        ReportTypeOp.PAIR_COMMENT.typeId
                    }
                ).navigation()
        })
    }

    /**
     * The loading view is shown before the first request so the list is not empty while it waits.
     */
    override fun initData() {
        // 赋值
        pageIndex = 1
        commentAdapter.setLoadingView()
        // vm调用
        mViewModel.getServeComment(
            getFosterCommentListMap(
                pageIndex,
                evaluationType = EvaluationOp.typeOf(commentType),
                fosterEvaluationPlaceId = moreCommentId
            )
        )
    }

    override fun startObserve() {
        // hasMore is computed before showComments runs, while pageIndex still equals the page just
        // received; with pages = 2, page 2 arriving gives 2 < 2 = false, so the next load-more
        // ends the list.
        mViewModel.serveCommentPage.observe(this) {
            /*
             * 1.赋值当前是否存在下一页
             * 2.展示列表
             */
            hasMore = pageIndex < it.pages
            showComments(it.records)
        }
        mViewModel.commentPageError.observe(this) {
            // finishRefresh(200) ends the pull-down animation after a 200 ms delay, and refresh is
            // enabled again because load-more may have disabled it.
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            // When a later page was requested and more pages remain, a failure is shown as a
            // load-more failure and the loaded rows stay. Otherwise the whole list is replaced by
            // the no-network or error view.
            if (hasMore && pageIndex > 1) {
                commentAdapter.loadMoreFail()
            } else {
                if(isNoNetwork(it)){
                    commentAdapter.setNoNetworkView()
                }else{
                    commentAdapter.setErrorView()
                }
            }
        }
    }

    /*
     * 显示评论列表
     */
    private fun showComments(eveColList: List<ServeCommentBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        // An empty page after the first leaves the rows already shown untouched; only an empty
        // first page shows the no-data view.
        if (eveColList.isEmpty()) {
            if (pageIndex == 1) {
                commentAdapter.setNoDataView()
            }
        } else {
            if (pageIndex == 1) {
                commentAdapter.setList(eveColList)
            } else {
                commentAdapter.addData(eveColList)
            }
        }
        // 赋值
        if (hasMore) {
            // When no pages remain, pageIndex stays put, and only a refresh, retry or first load
            // resets it to 1.
            pageIndex++
        }
        // 完成
        commentAdapter.loadMoreComplete()
    }

    /**
     * Supplies ServeCommentViewModel, the type of mViewModel used for every request in this
     * screen.
     */
    override fun providerVMClass() = ServeCommentViewModel::class.java

}
