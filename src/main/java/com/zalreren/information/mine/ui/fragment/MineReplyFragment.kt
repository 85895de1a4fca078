/*
 * Shows a paged, pull-to-refresh list of replies loaded by MineViewModel.loadReplyList(page) into
 * the replyPage and replyMsg LiveData. Results and failures are handled in startObserve, and both
 * handlers end the refresh animation and turn refresh back on. The page counter and hasNext flag
 * are shared by the result handler, onLoadMore, onRefresh and the retry listener. onLoadMore
 * switches refresh off before asking for the next page, so a pull-to-refresh cannot reset page
 * while a load-more request is still open.
 */
package com.zalreren.information.mine.ui.fragment

import android.annotation.SuppressLint
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.information.R
import com.zalreren.information.databinding.FragmentMineReplyBinding
import com.zalreren.information.mine.ui.adapter.MineReplyAdapter
import com.zalreren.information.mine.vm.MineViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

class MineReplyFragment :
    BaseFragment<FragmentMineReplyBinding,
            MineViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Set from each result's page count before setPostData runs; false before the first result.
     */
    private var hasNext: Boolean = false

    private var page = 1

    /**
     * Created and shown on first access, which is initLazy, and shown again on each refresh or
     * retry.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.mineReplayRv)
            .adapter(mineReplyAdapter)
            .duration(2000)
            .load(R.layout.item_message_common_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    private val mineReplyAdapter: MineReplyAdapter by lazy {
        MineReplyAdapter()
    }

    private fun setPostData(list: MutableList<ReplyDetailBean>) {
        // finishRefresh(200) ends the pull-to-refresh indicator after a 200 ms delay, and refresh
        // is turned back on after onLoadMore switched it off.
        binding.mineReplaySml.finishRefresh(200)
        binding.mineReplaySml.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) skeleton.hide()
            mineReplyAdapter.setNoDataView()
        } else {
            if (page == 1) {
                mineReplyAdapter.setList(list)
                skeleton.hide()
            } else {
                mineReplyAdapter.addData(list)
            }
        }

        // Advances only when more pages remain. For example, pages = 2 and page = 1 gives page 2,
        // and the next load-more asks for it.
        if (hasNext) page++
        mineReplyAdapter.loadMoreComplete()
    }

    override fun initLazy() {
        skeleton.show()
        mViewModel.loadReplyList(page)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.mineReplaySml.setOnRefreshListener(this)
        // For replyType "0" the articleCommentId extra carries replyCommentId; any other type
        // sends replyTargetId instead.
        binding.mineReplayRv.linearLayoutVertical()
            .bindVerticalSpaceItemDecoration(6f, 6f)
            .bindAdapter(mineReplyAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/discover/replyDetail")
                    .withString(
                        "articleCommentId",
                        if (mineReplyAdapter.data[position].replyType == "0") mineReplyAdapter.data[position].replyCommentId
                        else mineReplyAdapter.data[position].replyTargetId
                    )
                    .withString("replyType", mineReplyAdapter.data[position].replyType)
                    .withString("replyID", mineReplyAdapter.data[position].replyId)
                    .navigation()
            }
            .addOnLoadMoreListener(this@MineReplyFragment)
            .addOnRetryListener {
                // Resetting to page 1 makes the next result replace the list instead of appending.
                page = 1
                skeleton.show()
                mViewModel.loadReplyList(page)
            }
    }

    override fun onLoadMore() {
        // Refresh is switched off until the load-more request ends.
        binding.mineReplaySml.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.loadReplyList(page)
        } else {
            mineReplyAdapter.loadMoreEnd()
            // No request will finish, so refresh is turned back on here.
            binding.mineReplaySml.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Page 1 makes the result replace the list through setList and sets hasNext again from its
        // page count.
        page = 1
        skeleton.show()
        mViewModel.loadReplyList(page)
    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun startObserve() {
        mViewModel.replyPage.observe(this) {
            hasNext = page < it.pages
            setPostData(it.records)
        }

        mViewModel.replyMsg.observe(this) {
            binding.mineReplaySml.finishRefresh(200)
            binding.mineReplaySml.setEnableRefresh(true)
            skeleton.hide()
            // A failure counts as a load-more failure only when a later page was requested. After
            // a refresh, page is 1, so even with hasNext true the full-list no-network or error
            // view is shown.
            if (hasNext && page > 1) {
                mineReplyAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    mineReplyAdapter.setNoNetworkView()
                } else {
                    mineReplyAdapter.setErrorView()
                }
            }
        }
    }
}
