/*
 * Shows the paged default records of the user given by the adoptViolationUserId extra, with
 * pull-to-refresh and load-more. Requests go through AdoptOrderViewModel.getAdoptViolation, and
 * the results come back on getAdoptViolationPage or getAdoptViolationError. pageNum and hasMore,
 * updated only in those observers and in initData, decide whether a page replaces or extends the
 * list.
 */
package com.zalreren.serve.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getListMap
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
import com.zalreren.serve.databinding.ActivityAdoptDefaultRecordBinding
import com.zalreren.serve.ui.adapter.AdoptOrderRecordAdopt
import com.zalreren.serve.vm.AdoptOrderViewModel

/**
 * 领养人违约记录 (opened from the publisher's order detail)
 */
@Route(path = "/serve/adoptBusinessOrderRecordDetail")
class AdoptDefaultRecordActivity : BaseActivity<ActivityAdoptDefaultRecordBinding, AdoptOrderViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Injected by ARouter from the extra of the same name and sent with every page request.
     */
    @JvmField
    @Autowired(name = "adoptViolationUserId")
    var adoptViolationUserId: String = ""

    private var hasMore = false
    private var pageNum = 1
    private val recordAdapter by lazy { AdoptOrderRecordAdopt() }

    override fun providerVMClass(): Class<AdoptOrderViewModel> = AdoptOrderViewModel::class.java

    private fun requestRecords() {
        // Both the first load and each load-more use this one request, so they differ only in
        // pageNum.
        mViewModel.getAdoptViolation(getListMap(pageNum, pairs = *arrayOf("adoptViolationUserId" to adoptViolationUserId)))
    }

    override fun initData() {
        pageNum = 1
        requestRecords()
    }

    override fun initView() {
        binding.recordRefresh.setOnRefreshListener(this)
        binding.recordRv.linearLayoutVertical()
            .bindAdapter(recordAdapter)
            .addOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun onLoadMore() {
        // With no pages left, the adapter is told the list has ended and no request is sent.
        if (hasMore) requestRecords() else recordAdapter.loadMoreEnd()
    }

    override fun startObserve() {
        mViewModel.getAdoptViolationPage().observe(this) { page ->
            binding.recordRefresh.finishRefresh(200)
            // With pages = 2: page 1 gives hasMore true and pageNum becomes 2. Then page 2 gives 2
            // < 2, which is false, so pageNum stays at 2 and further load-more calls just end the
            // list.
            hasMore = pageNum < page.pages
            if (pageNum == 1) {
                if (page.records.isEmpty()) recordAdapter.setNoDataView() else recordAdapter.setList(page.records)
            } else {
                recordAdapter.addData(page.records)
            }
            if (hasMore) pageNum++
            recordAdapter.loadMoreComplete()
        }
        mViewModel.getAdoptViolationError().observe(this) {
            binding.recordRefresh.finishRefresh(200)
            when {
                // A load-more failure marks only the footer as failed and leaves pageNum unchanged
                // for a retry. A first-page failure replaces the list with the no-network or error
                // view.
                hasMore && pageNum > 1 -> recordAdapter.loadMoreFail()
                isNoNetwork(it) -> recordAdapter.setNoNetworkView()
                else -> recordAdapter.setErrorView()
            }
        }
    }
}
