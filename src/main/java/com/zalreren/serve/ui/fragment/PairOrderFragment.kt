/*
 * Lists pair business orders of one status type page by page, with pull-to-refresh, load-more,
 * retry and a skeleton while the first page loads. Requests go through
 * mViewModel.getPairBusinessOrder. Results return through pairOrderPage or listError, both
 * observed in startObserve. The page observer computes hasNext before setTopicData fills the
 * adapter. The fields page and hasNext are shared across handlers: initLazy, onRefresh and retry
 * set page to 1, and setTopicData alone advances it. Status updates posted on the event bus as
 * "id:status" change the matching loaded order in place.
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
import com.zalreren.pethelper.op.PairOrderTypeOp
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
import com.zalreren.pethelper.util.getPairOrder
import com.zalreren.serve.R
import com.zalreren.serve.entity.PairOrderBean
import com.zalreren.serve.ui.adapter.PairOrderAdapter
import com.zalreren.serve.vm.PairOrderViewModel

class PairOrderFragment: BaseFragment<FragmentCommonListBinding, PairOrderViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Lazy, so its first use binds the skeleton to commonRv and shows it. After that, show() and
     * hide() just switch it on and off.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(orderAdapter)
            .duration(2000)
            .load(R.layout.item_message_common_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }
    /**
     * Status filter for every request. It becomes an empty string when arguments or the TYPE_ID
     * entry are missing.
     */
    private val typeId: String by lazy {
        arguments?.getString(TYPE_ID, "") ?: ""
    }
    private val orderAdapter: PairOrderAdapter by lazy { PairOrderAdapter() }

    /**
     * Page number the next request asks for, starting at 1. Only setTopicData increments it.
     */
    private var page = 1
    /**
     * Set by the pairOrderPage observer as page < total pages, just before setTopicData uses it.
     */
    private var hasNext = false

    /**
     * 设置订单数据
     */
    private fun setTopicData(list: List<PairOrderBean>) {
        // The header closes after 200 ms. Refresh is re-enabled because onLoadMore disables it for
        // the duration of a page load.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        // An empty page shows the no-data view. The skeleton is still up only on page 1, so it is
        // hidden only then.
        if (list.isNullOrEmpty()) {
            //显示空布局
            if (page == 1) {
                skeleton.hide()
            }
            orderAdapter.setNoDataView()
        } else {
            // Page 1 replaces the list contents; later pages are added to the end.
            if (page == 1) {
                orderAdapter.setList(list)
                skeleton.hide()
            } else {
                orderAdapter.addData(list)
            }
        }
        // For 2 total pages: page 1 arrives, 1 < 2, so page becomes 2. Page 2 gives 2 < 2, false,
        // so page stays 2 and the next onLoadMore shows the end of the list.
        if (hasNext) {
            this.page += 1
        }
        orderAdapter.loadMoreComplete()
    }

    override fun initLazy() {
        skeleton.show()
        page = 1
        mViewModel.getPairBusinessOrder(getPairOrder(page, status = typeId))
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // 监听订单状态变化，消息格式为 订单ID:状态
        LiveEventBus.get<String>("refreshPairBusinessOrderList", String::class.java)
            .observe(this, {
                // Splitting on ":" gives the pair order ID, then the new status. Only the first
                // loaded order with that ID is updated; unknown IDs change nothing.
                val refreshData = it.split(":")
                val newList = orderAdapter.data.filter{ order-> order.pairOrderId == refreshData[0]}
                if (newList.isNotEmpty()){
                    newList[0].pairOrderStatus = refreshData[1]
                    orderAdapter.notifyDataSetChanged()
                }
            })

        binding.commonRefresh.setOnRefreshListener(this)

        binding.commonRv.linearLayoutVertical()
            .bindAdapter(orderAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/serve/pairBusinessOrderDetail")
                    .withString("pairOrderId", orderAdapter.data[position].pairOrderId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // 重新加载
                page = 1
                skeleton.show()
                mViewModel.getPairBusinessOrder(getPairOrder(page, status = typeId))
            }
    }

    override fun onLoadMore() {
        // Refresh is off while another page is fetched; setTopicData or the error observer
        // restores it. With no next page, it is restored immediately.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.getPairBusinessOrder(getPairOrder(page, status = typeId))
        } else {
            orderAdapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    /**
     * No skeleton is shown here, unlike initLazy and retry; the refresh header is the only loading
     * sign until a result or error closes it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getPairBusinessOrder(getPairOrder(page, status = typeId))
    }

    override fun startObserve() {
        mViewModel.pairOrderPage.observe(this) {
            hasNext = this.page < it.pages
            setTopicData(it.records)
        }
        mViewModel.listError.observe(this) {
            // Refresh and load-more failures both land here, so the header, refresh switch and
            // skeleton are reset before deciding where the error appears.
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            skeleton.hide()
            // If a later page was requested and more were pending, the error is shown on the
            // load-more footer and the loaded items stay. Otherwise the list is swapped for a
            // no-network or generic error view.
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
        private const val TYPE_ID = "PairOrderFragment_Type"
        /**
         * Puts the type's typeId into the arguments under TYPE_ID for the lazy typeId field to
         * read.
         */
        fun newInstance(pairOrderTypeOp: PairOrderTypeOp) =
            PairOrderFragment().apply {
                arguments = bundleOf(TYPE_ID to pairOrderTypeOp.typeId)
            }

    }


    override fun providerVMClass(): Class<PairOrderViewModel> = PairOrderViewModel::class.java
}
