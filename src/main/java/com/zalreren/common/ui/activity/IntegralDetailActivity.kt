/*
 * Shows the user's point total and a paged record of point changes beneath it. Loading runs in a
 * fixed order: initData fetches the total, and its observer writes the number and only then
 * requests a record page, whose observer fills the adapter and advances pageNum. Errors on the
 * total switch the whole page to a no-network or error state, and loadErrorClick restarts from the
 * total. Record errors arrive on settingError.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.getMinePoints
import com.zalreren.common.vm.requestIntegralRecord
import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityIntegralDetailBinding
import com.zalreren.common.ui.adapter.IntegralDetailAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView

@Route(path = "/common/IntegralDetail")
class IntegralDetailActivity : BaseActivity<ActivityIntegralDetailBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    private var pageNum = 1

    private var hasNextPage = false

    private val adapter by lazy {
        IntegralDetailAdapter()
    }

    /**
     * True until the first record page arrives, so the page-wide success state is shown only once.
     */
    private var firstLoad = true

    override fun initData() {
        mViewModel.getMinePoints()
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.apply {
            // Hooks the page-wide loading, error and success states to rootContent; the show calls
            // in the observers switch between them.
            initLoadSir(rootContent)

            refreshLayout.setOnRefreshListener(this@IntegralDetailActivity)

            recyclerView.linearLayoutVertical(false)
                .bindAdapter(adapter)
                .addOnLoadMoreListener(this@IntegralDetailActivity)
                .addOnRetryListener {
                    // Footer retry reloads page 1 and puts the adapter in its loading view until
                    // the result arrives.
                    pageNum = 1
                    adapter.setLoadingView()
                    mViewModel.launch { mViewModel.requestIntegralRecord(pageNum) }
                }

            backIcon.invoke {
                finish()
            }
        }
    }

    /** 刷新 */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        mViewModel.launch { mViewModel.requestIntegralRecord(pageNum) }
    }

    /** 加载更多 */
    override fun onLoadMore() {
        // Refresh is switched off while a next page loads. The page and error observers switch it
        // back on, or it is switched on at once when there is no next page.
        binding.refreshLayout.setEnableRefresh(false)
        if (hasNextPage) {
            mViewModel.launch { mViewModel.requestIntegralRecord(pageNum) }
        } else {
            adapter.loadMoreEnd()
            binding.refreshLayout.setEnableRefresh(true)
        }
    }

    /** 加载错误重试 */
    override fun loadErrorClick() {
        mViewModel.getMinePoints()
    }

    override fun startObserve() {

        mViewModel.minePoints.observe(this) {
            binding.numberText.setContent(it.toString())
            // Records are requested only here, after the total has loaded, using the current
            // pageNum, which is 1 on first load.
            mViewModel.launch { mViewModel.requestIntegralRecord(pageNum) }
        }

        mViewModel.minePointsError.observe(this) {
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }

        mViewModel.integralPage.observe(this) {
            // Example: with pages = 2, loading page 1 sets hasNextPage and moves pageNum to 2;
            // loading page 2 leaves pageNum at 2 and hasNextPage false.
            hasNextPage = pageNum < it.pages
            if (firstLoad) {
                showApiSuccess()
                firstLoad = false
            }
            binding.refreshLayout.finishRefresh(200)
            binding.refreshLayout.setEnableRefresh(true)
            if (it.records.isEmpty()) {
                adapter.setNoDataView()
            } else if (pageNum == 1) {
                adapter.setList(it.records)
            } else {
                adapter.addData(it.records)
            }
            if (hasNextPage) {
                pageNum++
            }
            adapter.loadMoreComplete()
        }

        mViewModel.settingError.observe(this) {
            binding.refreshLayout.finishRefresh(200)
            binding.refreshLayout.setEnableRefresh(true)
            // A failed later page only marks the footer as failed; a failed first page shows the
            // page-wide error state.
            if (hasNextPage && pageNum > 1) {
                adapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }
        }
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }
}
