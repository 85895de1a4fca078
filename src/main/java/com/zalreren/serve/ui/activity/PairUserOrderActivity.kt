/*
 * Shows the user's paged list of pairing orders, with a skeleton placeholder, pull-to-refresh,
 * load-more and retry. Each of these calls mViewModel.getPairUserOrder with the current page.
 * startObserve receives the result, works out hasMore, and passes the records to showPairOrders,
 * which fills the adapter and advances page. The fields page, hasMore and selectedPosition are
 * shared by all these callbacks. A LiveEventBus event writes a new status into the row the user
 * last tapped.
 */
package com.zalreren.serve.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getUserOrder
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPairUserOrderBinding
import com.zalreren.serve.entity.PairOrderBean
import com.zalreren.serve.ui.adapter.PairUserOrderAdapter
import com.zalreren.serve.vm.PairOrderViewModel

/**
 * 配种订单
 */
@Route(path = "/serve/pairUserOrder")
class PairUserOrderActivity : BaseActivity<ActivityPairUserOrderBinding, PairOrderViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Set from each response before showPairOrders runs. It decides whether page advances and
     * whether load-more sends another request.
     */
    private var hasMore = false
    /**
     * The 1-based page to request next. It is reset to 1 by init, refresh and retry. For example,
     * with pages = 3, the page-1 response moves it to 2, and the page-3 response leaves it at 3,
     * so the next load-more ends the list.
     */
    private var page = 1
    private val pairUserOrderAdapter by lazy { PairUserOrderAdapter() }
    /**
     * Stays at -1 until a row or child view is tapped. The event observer uses it to find the row
     * whose status changed.
     */
    private var selectedPosition: Int = - 1

    /**
     * Ends the refresh animation and turns refresh back on, which onLoadMore had turned off. It
     * then fills the adapter according to the page that was just requested.
     */
    private fun showPairOrders(list: MutableList<PairOrderBean>) {
        binding.userOrderRefresh.finishRefresh(200)
        binding.userOrderRefresh.setEnableRefresh(true)
        when {
            // An empty response on any page shows the no-data view. The skeleton is only showing
            // for page 1, so it is hidden only then.
            list.isEmpty() -> {
                if (page == 1) {
                    skeleton.hide()
                }
                pairUserOrderAdapter.setNoDataView()
            }
            // The first page replaces the whole list, and later pages are appended to it.
            page == 1 -> {
                pairUserOrderAdapter.setList(list)
                skeleton.hide()
            }
            else -> {
                pairUserOrderAdapter.addData(list)
            }
        }
        // The page advances only after the data is placed, so the page == 1 checks above still
        // refer to the page that was just loaded.
        if (hasMore) {
            page++
        }
        pairUserOrderAdapter.loadMoreComplete()
    }

    override fun providerVMClass(): Class<PairOrderViewModel> {
        return PairOrderViewModel::class.java
    }

    /**
     * Built on first access, and the chain ends in show(), so that first access already displays
     * the placeholder over userOrderRv.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.userOrderRv)
            .adapter(pairUserOrderAdapter)
            .duration(2000)
            .load(R.layout.item_serve_order_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun initData() {
        skeleton.show()
        page = 1
        mViewModel.getPairUserOrder(getUserOrder(page))
    }

    @SuppressLint("CheckResult")
    override fun initView() {

        // The payload string becomes the new pairOrderStatus of the last tapped row. The bounds
        // check skips the update if nothing was tapped or the list has since shrunk.
        LiveEventBus.get("refreshPairUserOrderList", String::class.java)
            .observe(this) {

                val listSize = pairUserOrderAdapter.data.size
                if (selectedPosition < 0 || selectedPosition >= listSize) {
                    return@observe
                }

                val pairOrder = pairUserOrderAdapter.data[selectedPosition]
                pairOrder.pairOrderStatus = it
                // All rows are redrawn, because only the data object was changed.
                pairUserOrderAdapter.notifyDataSetChanged()

            }

        binding.userOrderRefresh.setOnRefreshListener(this)
        binding.userOrderRv.linearLayoutVertical()
            .bindAdapter(pairUserOrderAdapter)
            .addOnItemClickListener { _, _, position ->
                selectedPosition = position
                ARouter.getInstance()
                    .build("/serve/pairUserOrderDetail")
                    .withString("pairOrderId", pairUserOrderAdapter.data[position].pairOrderId)
                    .navigation()
            }
            .addOnItemChildClickListener { _, view, position ->
                selectedPosition = position
                when (view.id) {
                    R.id.userOrderPjTv -> {
                        ARouter.getInstance()
                                .build("/serve/pairOrderComment")
                                .withSerializable("pairOrderId", pairUserOrderAdapter.data[position].pairOrderId)
                                .navigation()
                    }
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts again from page 1 and shows the skeleton again, as initData does.
                page = 1
                skeleton.show()
                mViewModel.getPairUserOrder(getUserOrder(page))
            }
    }

    override fun onLoadMore() {
        // Refresh is turned off while a page loads, so a refresh cannot reset page in the middle
        // of a load. It is turned back on by the response or error handlers, or right here when
        // there is nothing more to load.
        binding.userOrderRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getPairUserOrder(getUserOrder(page))
        } else {
            pairUserOrderAdapter.loadMoreEnd()
            binding.userOrderRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getPairUserOrder(getUserOrder(page))
    }

    override fun startObserve() {
        mViewModel.pairOrderPage.observe(this) {
            // This compares against page before showPairOrders increments it. For example, page 2
            // of 2 gives false.
            hasMore = this.page < it.pages
            showPairOrders(it.records)
        }
        mViewModel.listError.observe(this) {
            binding.userOrderRefresh.finishRefresh(200)
            binding.userOrderRefresh.setEnableRefresh(true)
            skeleton.hide()
            // If a later page was requested and more pages remain, the failure is treated as a
            // failed load-more, so the loaded rows stay and only the footer shows the failure.
            // Otherwise the whole list is replaced by the no-network or error view.
            if (hasMore && page > 1)
                pairUserOrderAdapter.loadMoreFail()
            else {
                if (isNoNetwork(it))
                    pairUserOrderAdapter.setNoNetworkView()
                else pairUserOrderAdapter.setErrorView()
            }
        }
    }
}
