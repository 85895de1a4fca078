/*
 * Shows the paged reports filed under one blacklist entry. initData and pull-to-refresh reset
 * pageNum to 1 and send a request. The blackReportPage observer replaces the list on page 1,
 * appends later pages and advances pageNum only while more pages remain, so onLoadMore either
 * fetches the next unfetched page or ends the list. Errors either fail the pending load-more or
 * swap the list for a network or generic error view. Tapping a row opens the report detail with
 * that report's id and this blacklistId.
 */
package com.zalreren.serve.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.serve.databinding.ActivityBlackReportBinding
import com.zalreren.serve.ui.adapter.ReportListAdapter
import com.zalreren.serve.vm.AdoptBlackViewModel

/**
 * 黑名单的举报列表 (a blacklisted adopter with more than one report)
 */
@Route(path = "/serve/adoptBlackReport")
class BlackReportListActivity : BaseActivity<ActivityBlackReportBinding, AdoptBlackViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled through ARouter's autowiring under the "blacklistId" key. It is sent with every page
     * request and passed on to the detail screen.
     */
    @JvmField
    @Autowired(name = "blacklistId")
    var blacklistId: String = ""

    private var hasMore = false
    /**
     * Page number the next request asks for. For example, with 3 pages the responses for pages 1
     * and 2 move it to 2 and then 3; the third response leaves it at 3 and sets hasMore to false.
     */
    private var pageNum = 1
    private val reportAdapter by lazy { ReportListAdapter() }

    override fun providerVMClass(): Class<AdoptBlackViewModel> = AdoptBlackViewModel::class.java

    private fun requestReports() {
        mViewModel.getBlackReportList(getListMap(pageNum, pairs = *arrayOf("blacklistId" to blacklistId)))
    }

    /**
     * Resetting to 1 first makes the observer replace the list instead of appending to it.
     */
    override fun initData() {
        pageNum = 1
        requestReports()
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.recyclerView.linearLayoutVertical()
            .bindAdapter(reportAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/serve/adoptBlackReportDetail")
                    .withString("blackReportId", reportAdapter.data[position].reportId)
                    .withString("blacklistId", blacklistId)
                    .navigation()
            }.addOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun onLoadMore() {
        if (hasMore) requestReports() else reportAdapter.loadMoreEnd()
    }

    override fun startObserve() {
        mViewModel.blackReportPage.observe(this) { page ->
            binding.refreshLayout.finishRefresh(200)
            // Runs before the increment, so pageNum is still the page just fetched.
            hasMore = pageNum < page.pages
            if (pageNum == 1) {
                if (page.records.isEmpty()) reportAdapter.setNoDataView() else reportAdapter.setList(page.records)
            } else {
                reportAdapter.addData(page.records)
            }
            if (hasMore) pageNum++
            reportAdapter.loadMoreComplete()
        }
        mViewModel.blackReportError.observe(this) {
            binding.refreshLayout.finishRefresh(200)
            when {
                // A later page failed. Because pageNum was not advanced, the next load-more
                // retries the same page. Any other failure, including a failed refresh, shows a
                // placeholder in place of the whole list.
                hasMore && pageNum > 1 -> reportAdapter.loadMoreFail()
                isNoNetwork(it) -> reportAdapter.setNoNetworkView()
                else -> reportAdapter.setErrorView()
            }
        }
    }
}
