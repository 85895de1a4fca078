/*
 * Shows withdrawal records as a paged list backed by UnionGoodsViewModel. Page 1 is loaded in
 * initData and on refresh or retry, and later pages are loaded through onLoadMore. Replies arrive
 * through the withdrawalRecordPage and withdrawalRecordError LiveData observed in startObserve.
 * There setData and the error handler stop the refresh animation, hide the skeleton placeholder
 * and update the adapter. The page and hasMore fields carry paging state between these paths:
 * setData advances page after each reply that reports more pages, so the next load-more requests
 * the following page.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityCommonListBinding
import com.zalreren.common.entity.WithdrawalRecordBean
import com.zalreren.common.ui.adapter.WithdrawalRecordAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

@Route(path = "/common/unionWithdrawalRecord")
class WithdrawalRecordActivity :
    BaseActivity<ActivityCommonListBinding, UnionGoodsViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    private val recordAdapter by lazy { WithdrawalRecordAdapter() }

    /**
     * Next page to request, starting at 1; advanced in setData only while hasMore is true.
     */
    private var page = 1
    /**
     * True while the last reply's page number is below its total page count.
     */
    private var hasMore = false

    override fun providerVMClass(): Class<UnionGoodsViewModel> {
        return UnionGoodsViewModel::class.java
    }

    /**
     * Skeleton placeholder over commonRv, built on first access from the skeleton item layout with
     * a 2000 ms duration. It is shown while page 1 loads and hidden by setData or the error
     * observer.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(recordAdapter)
            .duration(2000)
            .load(R.layout.item_with_draw_record_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * First load shows the placeholder, then requests page 1.
     */
    override fun initData() {
        skeleton.show()
        page = 1
        mViewModel.getWithdrawalRecord(getListMap(page))
    }

    override fun initView() {
        binding.commonBar.title = "提现记录"

        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical().bindItemDecoration(
            GridSpaceItemDecoration(
                4.dp2pxToInt
            )
        ).bindAdapter(recordAdapter)
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts from page 1 behind the skeleton.
                page = 1
                skeleton.show()
                mViewModel.getWithdrawalRecord(getListMap(page))
            }
    }

    override fun startObserve() {
        mViewModel.withdrawalRecordPage.observe(this) {
            // With 2 total pages, page 1 gives hasMore true and setData moves page to 2; the page
            // 2 reply gives false and page stays 2.
            hasMore = page < it.pages
            setData(it.records)
        }

        mViewModel.withdrawalRecordError.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            skeleton.hide()
            // hasMore still holds the value from the last successful load. When true and a later
            // page was requested, the failure is treated as a load-more failure and the loaded
            // rows are kept.
            if (hasMore && page > 1) {
                recordAdapter.loadMoreFail()
            } else {
                when {
                    isNoNetwork(it) -> recordAdapter.setNoNetworkView()
                    else -> recordAdapter.setErrorView()
                }
            }
        }
    }

    private fun setData(data: List<WithdrawalRecordBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)

        when {
            // An empty reply hides the skeleton only on page 1 but sets the no-data view whatever
            // the page.
            data.isEmpty() -> {
                if (page == 1) {
                    skeleton.hide()
                }
                recordAdapter.setNoDataView()
            }
            // The first page replaces the list before the skeleton is removed; later pages are
            // appended.
            page == 1 -> {
                recordAdapter.setList(data)
                skeleton.hide()
            }
            else -> recordAdapter.addData(data)
        }

        if (hasMore) {
            page++
        }
        // Runs after every reply, including the first page and empty ones.
        recordAdapter.loadMoreComplete()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh always reloads page 1 and shows the skeleton until the reply arrives.
        page = 1
        skeleton.show()
        mViewModel.getWithdrawalRecord(getListMap(page))
    }

    override fun onLoadMore() {
        // Refresh is disabled until the load-more ends.
        binding.commonRefresh.setEnableRefresh(false)
        // page already holds the next page number because setData advanced it.
        if (hasMore) {
            mViewModel.getWithdrawalRecord(getListMap(page))
        } else {
            // With no more pages the list is marked fully loaded and pull-to-refresh is given back
            // at once, since no reply will come to re-enable it.
            recordAdapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }
}
