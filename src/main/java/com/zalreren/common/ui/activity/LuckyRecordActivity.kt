/*
 * Lists the prize records for one lucky event in pages, with pull-to-refresh, load-more, retry and
 * a different screen per record. Every request goes through mViewModel.getLuckyRecord with the
 * current page, 15 and the luckyType extra. Results come back through the recordsData and
 * recordsErrorMsg observers set up in startObserve. page and hasMore are the shared paging state:
 * the observer sets hasMore from the response's page count, and showRecords advances page, so the
 * next onLoadMore asks for the following page. Refresh and retry reset page to 1, so the next
 * result replaces the list instead of being appended.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityLuckyRecordBinding
import com.zalreren.common.entity.LuckyRecordBean
import com.zalreren.common.ui.adapter.LuckyRecordAdapter
import com.zalreren.common.vm.LuckyViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getListMap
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
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.common.vm.loadYzCouponUrl

@Route(path = "/common/luckyRecord")
class LuckyRecordActivity : BaseActivity<ActivityLuckyRecordBinding, LuckyViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * A missing extra becomes an empty string, which is still sent as eventRecordEventId.
     */
    private val luckyType by lazy {
        intent.getStringExtra("luckyType")
            ?: ""
    }
    private val adapterRecord by lazy { LuckyRecordAdapter() }
    /**
     * The page to request next. It starts at 1 and is only increased by showRecords.
     */
    private var page = 1
    private var hasMore = false

    private fun initRv() {
        binding.luckyRecordRefresh.setOnRefreshListener(this)
        val recyclerView = binding.luckyRecordRv
        recyclerView.linearLayoutVertical()
            .bindVerticalSpaceItemDecoration()
            .bindAdapter(adapterRecord)
            .addOnItemClickListener { _, _, position ->
                if (adapterRecord.data[position].sendStatus == 3) {
                    ARouter.getInstance().build("/common/settingAddressList")
                        .withString(
                            "luckyRecordId",
                            adapterRecord.data[position].recordId
                        )
                        .navigation()
                } else {
                    if (adapterRecord.data[position].prizeType == 2) {
                        //有赞券码，先获取链接再跳转
                        showLoadingDialog()
                        // The coupon link arrives through yzCouponUrl, which dismisses this loading
                        // dialog and opens the link.
                        mViewModel.loadYzCouponUrl()
                    } else {
                        ARouter.getInstance().build("/common/prizeDetail")
                            .withString(
                                "luckyRecordId",
                                adapterRecord.data[position].recordId
                            )
                            .navigation()
                    }
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts again from the first page, so the response replaces the list rather
                // than adding to it.
                page = 1
                adapterRecord.setLoadingView()
                mViewModel.getLuckyRecord(getListMap(page, 15, "eventRecordEventId" to luckyType))
            }
    }

    private fun showRecords(list: List<LuckyRecordBean>) {
        // Ends any refresh in progress after a 200 ms delay and turns refresh back on, since
        // onLoadMore switched it off.
        binding.luckyRecordRefresh.finishRefresh(200)
        binding.luckyRecordRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            // An empty list shows the no-data view on any page, a load-more page included.
            adapterRecord.setNoDataView()
        } else {
            if (page == 1) adapterRecord.setList(list)
            else adapterRecord.addData(list)
        }
        // Example with pages = 3: the first response arrives with page 1, hasMore is true and page
        // becomes 2. The second response moves page to 3. The third leaves hasMore false, so page
        // stays 3 and the next onLoadMore ends loading.
        if (hasMore) page++
        adapterRecord.loadMoreComplete()
    }

    override fun initData() {
        adapterRecord.setLoadingView()
        mViewModel.getLuckyRecord(
            getListMap(
                page, 15,
                "eventRecordEventId" to luckyType
            )
        )
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMore() {
        // Refresh is off until the load-more ends. This stops a pull-to-refresh from starting
        // alongside it.
        binding.luckyRecordRefresh.setEnableRefresh(false)
        // hasMore comes from the last response, so this asks for the page that showRecords already
        // moved to.
        if (hasMore) mViewModel.getLuckyRecord(
            getListMap(
                page, 15,
                "eventRecordEventId" to luckyType
            )
        )
        else {
            adapterRecord.loadMoreEnd()
            // No request is sent here, so refresh is turned back on at once rather than in
            // showRecords or the error observer.
            binding.luckyRecordRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getLuckyRecord(getListMap(page, 15, "eventRecordEventId" to luckyType))
    }

    override fun startObserve() {
        mViewModel.recordsData.observe(this) {
            // A null value is ignored, leaving page, hasMore and the refresh state as they were.
            if (it == null) return@observe
            // Set before showRecords so that its page++ uses the new value.
            hasMore = page < it.pages
            showRecords(it.records)
        }
        mViewModel.recordsErrorMsg.observe(this) {
            binding.luckyRecordRefresh.finishRefresh(200)
            binding.luckyRecordRefresh.setEnableRefresh(true)
            // If a later page was requested and more were expected, only the load-more footer
            // shows the failure and the list stays. Otherwise the whole list shows a network or
            // generic error view.
            if (hasMore && page > 1) adapterRecord.loadMoreFail()
            else {
                if (isNoNetwork(it.orEmpty())) adapterRecord.setNoNetworkView()
                else adapterRecord.setErrorView()
            }
        }
        mViewModel.yzCouponUrl.observe(this) {
            dismissLoadingDialog()
            ARouter.getInstance().build("/common/yz")
                .withString("youZanTitle", "我的券码")
                .withString("youZanUrl", it)
                .navigation()
        }
        mViewModel.errorMessage.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }

    override fun providerVMClass(): Class<LuckyViewModel> = LuckyViewModel::class.java
}
