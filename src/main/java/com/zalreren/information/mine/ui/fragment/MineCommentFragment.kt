/*
 * Shows comment records from loadMineCommentList in a paged list, with pull-to-refresh, load-more
 * and retry. Each load runs loadMineCommentList with the current page through the view model's
 * launch. The commentPage and commentLoadError observers then update the adapter. page and hasNext
 * are shared by every load path: refresh and retry reset page to 1, and setPostData advances it
 * only while more pages exist. Tapping a row opens the detail screen of the post that the comment
 * belongs to.
 */
package com.zalreren.information.mine.ui.fragment

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.information.R
import com.zalreren.information.databinding.FragmentMineCommentBinding
import com.zalreren.information.mine.ui.adapter.MineCommentAdapter
import com.zalreren.information.mine.vm.MineViewModel
import com.zalreren.information.mine.vm.loadMineCommentList
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork

/**
 * 方法功能:我的-评论:我的帖子下的评论
 */
class MineCommentFragment : BaseFragment<FragmentMineCommentBinding, MineViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    private val mineCommentAdapter: MineCommentAdapter by lazy {
        MineCommentAdapter()
    }

    /**
     * Next page to request. setPostData increments it only while hasNext is true, so after the
     * last page it keeps that page's number.
     */
    private var page = 1

    /**
     * Set from each successful page as page < pages. It decides whether load-more requests again
     * and also how a load error is shown.
     */
    private var hasNext: Boolean = false

    /**
     * Built and shown on first access, then hidden once a first page, an empty page or an error
     * arrives.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.mineCommentRv)
            .adapter(mineCommentAdapter)
            .duration(2000)
            .load(R.layout.item_message_common_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun initLazy() {
        skeleton.show()
        // page is still 1 here, so the first result replaces the list.
        mViewModel.launch { mViewModel.loadMineCommentList(page) }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        //默认recyclerView
        binding.mineCommentSml.setOnRefreshListener(this)
        with(binding.mineCommentRv) {
            linearLayoutVertical()
                .bindVerticalSpaceItemDecoration(6F, 6F)
                .bindAdapter(mineCommentAdapter)
                .addOnItemClickListener { _, _, position ->
                    if (mineCommentAdapter.data[position].commentPostType == MessageTypeOp.ADOPT.typeId) {
                        ARouter.getInstance()
                            .build("/serve/adoptDetail")
                            .withString("fosterId", mineCommentAdapter.data[position].commentPostId)
                            .navigation()
                    } else {
                        ARouter.getInstance()
                            .build(
                                PublishOp.typeOf(
                                    mineCommentAdapter.data[position].commentPostType
                                ).detailPath
                            )
                            .withString("postId", mineCommentAdapter.data[position].commentPostId)
                            .navigation()
                    }


                }
                .addOnLoadMoreListener(this@MineCommentFragment)
                .addOnRetryListener {
                    // Retry restarts from the first page, so its result replaces the rows instead
                    // of being appended.
                    page = 1
                    skeleton.show()
                    mViewModel.launch { mViewModel.loadMineCommentList(page) }
                }
        }
    }

    /**
     * Refresh stays off until the load-more request ends, or at once when load-more is ended.
     */
    override fun onLoadMore() {
        //在加载更多的时候屏蔽下拉刷新
        binding.mineCommentSml.setEnableRefresh(false)
        // When there is no next page, no request is sent, so refresh is enabled here. Otherwise
        // the commentPage or commentLoadError observer turns it back on.
        if (hasNext) {
            mViewModel.launch { mViewModel.loadMineCommentList(page) }
        } else {
            mineCommentAdapter.loadMoreEnd()
            binding.mineCommentSml.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        skeleton.show()
        mViewModel.launch { mViewModel.loadMineCommentList(page) }
    }

    override fun startObserve() {
        mViewModel.run {
            commentPage.observe(this@MineCommentFragment, Observer { list ->
                binding.mineCommentSml.finishRefresh(200)
                binding.mineCommentSml.setEnableRefresh(true)
                // This is checked before setPostData increments page. Example: page 2 of 2 gives
                // false, so page stays 2.
                hasNext = page < list.pages
                setPostData(list.records)
            })
            commentLoadError.observe(this@MineCommentFragment, Observer {
                binding.mineCommentSml.finishRefresh(200)
                binding.mineCommentSml.setEnableRefresh(true)
                skeleton.hide()
                // The choice depends only on hasNext from the last good page. If more pages were
                // expected, the failure is shown as a load-more failure and the rows stay.
                // Otherwise the list is replaced by a no-network view or an error view.
                if (hasNext) {
                    mineCommentAdapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        mineCommentAdapter.setNoNetworkView()
                    } else {
                        mineCommentAdapter.setErrorView()
                    }
                }
            })
        }
    }

    private fun setPostData(list: MutableList<ArticleCommentBean>) {
        when {
            // An empty page shows the no-data view. The skeleton is hidden only for a first page,
            // because only first-page loads show it.
            list.isEmpty() -> {
                if (page == 1) {
                    skeleton.hide()
                }

                mineCommentAdapter.setNoDataView()
            }
            // A first page replaces the rows, and later pages are appended after them.
            page == 1 -> {
                mineCommentAdapter.setList(list)

                skeleton.hide()
            }
            else -> {
                mineCommentAdapter.addData(list)
            }
        }
        // Example: after page 1 of 3 loads, page becomes 2 for the next load-more.
        if (hasNext) {
            page++
        }
        mineCommentAdapter.loadMoreComplete()
    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java
}
