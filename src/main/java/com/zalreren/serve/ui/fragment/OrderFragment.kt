/*
 * Shows one status type of business orders as a paged list, with pull-to-refresh, load-more, retry
 * and a skeleton placeholder while loading. Every request goes through
 * mViewModel.getBusinessOrderList. Results come back through orderPage or orderListError, which
 * startObserve watches. The page observer sets hasNext before handing the records to setTopicData.
 * The fields page and hasNext are shared by all handlers: initLazy, onRefresh and retry reset page
 * to 1, and only setTopicData moves it forward. Status changes posted on the event bus as
 * "id:status" patch the matching loaded order in place.
 */
package com.zalreren.serve.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.OrderTypeOp
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.getBusinessOrder
import com.zalreren.serve.R
import com.zalreren.serve.entity.ServeOrderBean
import com.zalreren.serve.ui.adapter.BusinessOrderAdapter
import com.zalreren.serve.vm.OrderViewModel

class OrderFragment: BaseFragment<FragmentCommonListBinding, OrderViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Built lazily, so the first access binds the skeleton over commonRv and shows it at once.
     * Later show() and hide() calls only toggle it.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(orderAdapter)
            .duration(2000)
            .load(R.layout.item_serve_order_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }
    /**
     * Sent as the status filter with every request. It is an empty string when the fragment has no
     * arguments or no TYPE_ID entry.
     */
    private val typeId: String by lazy {
        arguments?.getString(TYPE_ID, "") ?: ""
    }
    private val orderAdapter: BusinessOrderAdapter by lazy { BusinessOrderAdapter() }

    /**
     * Next page to request, starting at 1. It is reset to 1 by initLazy, onRefresh and retry, and
     * raised only in setTopicData.
     */
    private var page = 1
    /**
     * Recomputed from each orderPage result as page < total pages, before setTopicData reads it.
     */
    private var hasNext = false

    /**
     * 设置订单数据
     */
    private fun setTopicData(list: List<ServeOrderBean>) {
        // The 200 is a delay before the refresh header closes. Refresh is switched back on here
        // because onLoadMore turns it off while a page loads.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        // An empty result shows the no-data view on any page. The skeleton is hidden only on page
        // 1, the case where a first load, refresh or retry showed it.
        if (list.isNullOrEmpty()) {
            //显示空布局
            if (page == 1) {
                skeleton.hide()
            }
            orderAdapter.setNoDataView()
        } else {
            // Page 1 replaces the whole list after a first load, refresh or retry; later pages are
            // appended.
            if (page == 1) {
                orderAdapter.setList(list)
                skeleton.hide()
            } else {
                orderAdapter.addData(list)
            }
        }
        // With 3 total pages: page 1 arrives, 1 < 3, so page becomes 2. Page 2 gives 2 < 3, so
        // page becomes 3. Page 3 gives 3 < 3, false, so page stays 3 and the next onLoadMore ends
        // the list.
        if (hasNext) {
            this.page += 1
        }
        orderAdapter.loadMoreComplete()
    }

    override fun initLazy() {
        skeleton.show()
        page = 1
        mViewModel.getBusinessOrderList(getBusinessOrder(page, status = typeId))
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // 监听订单状态变化，消息格式为 订单ID:状态
        LiveEventBus.get<String>("refreshBusinessOrderList", String::class.java)
            .observe(this, {
                // refreshData[0] is the order ID and refreshData[1] the new status. Only the first
                // loaded order with that ID changes, and an ID not in the list is ignored.
                val refreshData = it.split(":")
                val newList = orderAdapter.data.filter{ order-> order.fosterageOrderId == refreshData[0]}
                if (newList.isNotEmpty()){
                    newList[0].fosterageOrderStatus = refreshData[1]
                    orderAdapter.notifyDataSetChanged()
                }
            })

        binding.commonRefresh.setOnRefreshListener(this)

        binding.commonRv.linearLayoutVertical()
            .bindAdapter(orderAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/serve/businessOrderDetail")
                    .withString("fosterOrderId", orderAdapter.data[position].fosterageOrderId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // 重新加载
                page = 1
                skeleton.show()
                mViewModel.getBusinessOrderList(getBusinessOrder(page, status = typeId))
            }
    }

    override fun onLoadMore() {
        // Pull-to-refresh stays off while a further page loads, and setTopicData or the error
        // observer turns it back on. The else branch re-enables it at once because no request is
        // made.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.getBusinessOrderList(getBusinessOrder(page, status = typeId))
        } else {
            orderAdapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        skeleton.show()
        mViewModel.getBusinessOrderList(getBusinessOrder(page, status = typeId))
    }

    override fun startObserve() {
        mViewModel.orderPage.observe(this) {
            hasNext = this.page < it.pages
            setTopicData(it.records)
        }
        mViewModel.orderListError.observe(this) {
            // First-page and load-more failures both arrive here, so the refresh header, refresh
            // switch and skeleton are reset before the error is placed.
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            skeleton.hide()
            // When hasNext is set and a later page was requested, an earlier page has loaded and
            // more remain, so the failure goes to the load-more footer instead of replacing the
            // list with an error view.
            if (hasNext && page > 1) {
                orderAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    orderAdapter.setNoNetworkView()
                } else {
                    orderAdapter.setErrorView()
                }
            }
        }
    }

    companion object {
        private const val TYPE_ID = "OrderFragment_Type"
        /**
         * Stores the type's typeId under TYPE_ID, where the lazy typeId field reads it on first
         * use.
         */
        fun newInstance(orderTypeOp: OrderTypeOp) =
            OrderFragment().apply {
                arguments = bundleOf(TYPE_ID to orderTypeOp.typeId)
            }

    }


    override fun providerVMClass(): Class<OrderViewModel> = OrderViewModel::class.java
}
