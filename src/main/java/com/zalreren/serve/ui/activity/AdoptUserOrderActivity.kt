/*
 * Shows a paged list of adoption orders fetched through AdoptOrderViewModel, with a skeleton
 * placeholder, pull-to-refresh and load-more. initData, onRefresh, the retry view and onLoadMore
 * each request page pageNum, and startObserve routes the ViewModel's page and error LiveData to
 * handlePageBean and handleLoadError. handlePageBean sets hasMore before handleOrderList replaces
 * or appends rows and advances pageNum, so these two fields together decide the next request. A
 * status string posted on the event bus rewrites the row that was last opened.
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
import com.zalreren.common.databinding.ActivityCommonListBinding
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getUserOrder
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
import com.zalreren.serve.entity.AdoptOrderBean
import com.zalreren.serve.ui.adapter.AdoptUserOrderAdapter
import com.zalreren.serve.vm.AdoptOrderViewModel

@Route(path = "/serve/adoptUserOrder")
class AdoptUserOrderActivity : BaseActivity<ActivityCommonListBinding, AdoptOrderViewModel>(),
        OnRefreshListener, OnLoadMoreListener {
    // 骨架屏
    private val skeleton: SkeletonScreen by lazy {
        // Built on first access, and that first access already shows the placeholder over
        // commonRv; later showSkeleton and hideSkeleton calls only toggle it.
        Skeleton.bind(binding.commonRv)
                .adapter(adoptUserOrderAdapter)
                .duration(2000)
                .load(R.layout.item_serve_order_skeleton)
                .color(R.color.skeleton_bg)
                .show()
    }

    private val adoptUserOrderAdapter by lazy { AdoptUserOrderAdapter() }
    /**
     * Page to request next: set to 1 on first load, refresh and retry, and advanced only after a
     * page arrives while hasMore is true.
     */
    private var pageNum = 1
    // 最近一次点击的订单下标
    private var clickPosition = -1

    /**
     * Applies a status received on the event bus to the row at clickPosition, which only an item
     * click sets; the guards cover no click yet and a list that has shrunk since, e.g. after a
     * refresh returned fewer rows. notifyDataSetChanged rebinds every row, not just the changed
     * one.
     */
    private fun updateOrderStatus(status: String) {
        // 还没有点击过订单，不做数据更新
        if (clickPosition < 0) return
        // 越界检查
        if (clickPosition >= adoptUserOrderAdapter.data.size)  return
        // 更新下标处的订单状态
        val item: AdoptOrderBean = adoptUserOrderAdapter.data[clickPosition]
        item.adoptOrderStatus = status
        adoptUserOrderAdapter.notifyDataSetChanged()
    }

    override fun providerVMClass(): Class<AdoptOrderViewModel> = AdoptOrderViewModel::class.java

    @SuppressLint("CheckResult")
    override fun initView() {
        // The observer is bound to this activity's lifecycle, and each String posted under this
        // key becomes the new status of the last clicked order.
        LiveEventBus.get("refreshAdoptUserOrderList", String::class.java)
                .observe(this) {
                    updateOrderStatus(it)
                }


        binding.commonBar.setTitle("领养记录")

        binding.commonRefresh.setOnRefreshListener(this)

        binding.commonRv.linearLayoutVertical()
                .bindAdapter(adoptUserOrderAdapter)
                .addOnItemClickListener { _, _, position ->
                    // 点击，记录下标并跳转订单详情
                    clickPosition = position
                    ARouter.getInstance().build("/serve/adoptUserOrderDetail")
                            .withString("adoptOrderId", adoptUserOrderAdapter.data[position].adoptOrderId)
                            .navigation()
                }
                .addOnLoadMoreListener(this)
                .addOnRetryListener {
                    // 点击重试
                    pageNum = 1
                    showSkeleton()
                    // Starts again from page 1 with the placeholder shown, the same steps as
                    // initData.
                    mViewModel.getAdoptUserOrder(getUserOrder(pageNum))
                }
    }

    /**
     * True when the page just received was below the server's page count; onLoadMore and
     * handleLoadError read it.
     */
    private var hasMore = false
    /**
     * 处理订单列表
     */
    private fun handleOrderList(records: List<AdoptOrderBean>) {
        // Ends the refresh animation after a 200 ms delay and turns refreshing back on, since
        // onLoadMore switches it off while a next page loads.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)

        when {
            // 如果服务器返回的列表为空
            records.isEmpty() -> {
                // 并且是第一页
                if (pageNum == 1) {
                    // 不显示骨架屏
                    hideSkeleton()
                }
                // 显示没有数据的界面
                adoptUserOrderAdapter.setNoDataView()
            }
            // 如果服务器返回的列表不为空
            else -> {
                // Page 1 replaces all rows, so a refresh drops any pages appended earlier; later
                // pages are appended.
                if (pageNum == 1) {
                    // 刷新，重新设置数据，隐藏骨架屏
                    adoptUserOrderAdapter.setList(records)
                    hideSkeleton()
                } else {
                    // 加载更多，则添加数据
                    adoptUserOrderAdapter.addData(records)
                }
            }
        }
        // 更新页码信息
        if (hasMore) pageNum++

        adoptUserOrderAdapter.loadMoreComplete()
    }


    /**
     * hasMore must be set before handleOrderList runs, because that method reads it to advance
     * pageNum. With pages = 3, page 1 gives 1 < 3 and pageNum becomes 2. Page 2 gives 2 < 3 and
     * pageNum becomes 3. Page 3 gives 3 < 3, which is false, so pageNum stays 3 and the next
     * onLoadMore ends the list.
     */
    private fun handlePageBean(pageBean: PageBean<AdoptOrderBean>) {
        // 当前页码小于总页数，还有更多数据
        hasMore = pageNum < pageBean.pages

        handleOrderList(pageBean.records)
    }

    /**
     * 处理加载错误
     */
    private fun handleLoadError(error: String) {
        // 结束下拉刷新
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        hideSkeleton()

        // 如果有更多数据，显示加载更多失败
        if (hasMore && pageNum > 1) {
            // When a later page was requested, the error counts as a failed next page and the
            // rows already loaded stay.
            adoptUserOrderAdapter.loadMoreFail()
        } else {
            // 判断是否出现网络问题，弹出没有网络的界面
            when {
                // This branch runs for page-1 failures (first load, refresh or retry) and whenever
                // no further page is expected; the whole list is replaced by a no-network or
                // generic error view, chosen from the error text.
                isNoNetwork(error) -> adoptUserOrderAdapter.setNoNetworkView()
                else -> adoptUserOrderAdapter.setErrorView()
            }
        }
    }



    override fun startObserve() {
        // Both page results and error strings come back through ViewModel LiveData that is
        // observed for this activity's lifecycle.
        mViewModel.getAdoptOrderPage().observe(this) { handlePageBean(it) }
        mViewModel.getAdoptOrderPageError().observe(this) { handleLoadError(it) }
    }

    private fun hideSkeleton() {
        skeleton.hide()
    }

    private fun showSkeleton() {
        skeleton.show()
    }

    override fun initData() {
        showSkeleton()

        pageNum = 1
        mViewModel.getAdoptUserOrder(getUserOrder(pageNum))
    }

    override fun onLoadMore() {
        // Pull-to-refresh stays off while a next page is requested, so a refresh cannot reset
        // pageNum mid-request; the response handler, the error handler or the else branch below
        // turns it back on.
        binding.commonRefresh.setEnableRefresh(false)
        // 底部加载，如果页码小于总页数，证明还有新数据，则拉取新数据
        if (hasMore) {
            mViewModel.getAdoptUserOrder(getUserOrder(pageNum))
        } else {
            // 否则没有新数据，显示没有更多数据
            adoptUserOrderAdapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    /**
     * hasMore keeps its old value until the page-1 response recomputes it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        showSkeleton()
        mViewModel.getAdoptUserOrder(getUserOrder(pageNum))
    }
}
