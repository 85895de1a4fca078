/*
 * Shows a paged list of foster orders fed by OrderViewModel. initData, pull-to-refresh, retry and
 * load-more all call getUserOrderList with the current pageNum, and results return through the
 * orderPage and orderListError LiveData observed in startObserve. onPageLoaded sets hasMore before
 * showOrderList replaces or appends rows and advances pageNum, so between loads pageNum names the
 * next page to request. A skeleton placeholder covers first-page loads. clickedPosition remembers
 * the last tapped row, so a status string posted on the refreshUserOrderList bus event can be
 * written into that row.
 */
package com.zalreren.serve.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityCommonListBinding
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getUserOrder
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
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
import com.zalreren.serve.entity.ServeOrderBean
import com.zalreren.serve.ui.adapter.UserOrderAdapter
import com.zalreren.serve.vm.OrderViewModel

@Route(path = "/serve/userOrder")
class UserOrderActivity: BaseActivity<ActivityCommonListBinding, OrderViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Set only in onPageLoaded from the server's page count; it stays false until the first page
     * arrives, so an early load-more just ends the list.
     */
    private var hasMore = false
    /**
     * One-based number of the next page to request; initData, refresh and retry reset it to 1,
     * which makes showOrderList replace rows instead of appending.
     */
    private var pageNum = 1
    /**
     * Adapter index of the last tapped row, or -1 before any tap; updateOrderStatus bounds-checks
     * it because the list may have been reloaded since.
     */
    private var clickedPosition = -1
    private val userOrderAdapter by lazy { UserOrderAdapter() }
    /**
     * Created on first access. While shown, the skeleton rows stand in for userOrderAdapter in
     * commonRv, and hide() puts the real adapter back.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(userOrderAdapter)
            .duration(2000)
            .load(R.layout.item_serve_order_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun initData() {
        skeleton.show()
        pageNum = 1
        mViewModel.getUserOrderList(getUserOrder(pageNum))
    }

    @SuppressLint("CheckResult")
    override fun initView() {

        // The posted string becomes the new status of the last clicked order; observation is tied
        // to this activity's lifecycle.
        LiveEventBus.get("refreshUserOrderList", String::class.java)
            .observe(this) {
                updateOrderStatus(it)
            }

        // 初始化标题栏
        binding.commonBar.setTitle("寄养记录")

        // 初始化刷新控件
        binding.commonRefresh.setOnRefreshListener(this)

        // 初始化 RecyclerView
        val recyclerView = binding.commonRv
        recyclerView.linearLayoutVertical()
            .bindAdapter(userOrderAdapter).addOnItemClickListener { _, _, position ->
                clickedPosition = position
                ARouter.getInstance()
                    .build("/serve/userOrderDetail")
                    .withString("fosterOrderId", userOrderAdapter.data[position].fosterageOrderId)
                    .navigation()
            }.addOnItemChildClickListener { _, view, position ->
                clickedPosition = position
                // 点击评价
                if (view.id == R.id.userOrderPjTv) {
                    // Passes the whole ServeOrderBean under the key forsterServeOrderBean, so the
                    // bean must be Serializable.
                    ARouter.getInstance().build("/serve/orderComment")
                        .withSerializable("forsterServeOrderBean", userOrderAdapter.data[position])
                        .navigation()

                }
            }.addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Starts over from page 1 with the skeleton, as on first load.
                pageNum = 1
                skeleton.show()
                mViewModel.getUserOrderList(getUserOrder(pageNum))
            }
    }

    /**
     * Refresh is disabled while a page is in flight, so a pull cannot reset pageNum mid-request.
     * showOrderList or onLoadFailed re-enables it, or the else branch does so at once when no
     * pages remain.
     */
    override fun onLoadMore() {
        binding.commonRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getUserOrderList(getUserOrder(pageNum))
        } else {
            userOrderAdapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    /**
     * Reloads from page 1; the refresh animation is finished when data or an error comes back.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        mViewModel.getUserOrderList(getUserOrder(pageNum))
    }

    override fun startObserve() {
        mViewModel.orderPage.observe(this, ::onPageLoaded)
        mViewModel.orderListError.observe(this, ::onLoadFailed)
    }

    override fun providerVMClass(): Class<OrderViewModel> = OrderViewModel::class.java

    // 处理订单状态的更新
    private fun updateOrderStatus(status: String) {
        val size = userOrderAdapter.data.size
        // Skips the update when no row was tapped or the list has shrunk below the remembered
        // index.
        if (clickedPosition >= 0 && clickedPosition < size) {
            val item = userOrderAdapter.data[clickedPosition]
            item.fosterageOrderStatus = status
            // Redraws every row, since only a field of an existing item changed.
            userOrderAdapter.notifyDataSetChanged()
        }
    }

    private fun showOrderList(msgData: List<ServeOrderBean>) {

        // 先停止刷新
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)

        // 无数据
        if (msgData.isEmpty()) {
            // Only first-page loads show the skeleton, so only then is it hidden.
            if (pageNum == 1) skeleton.hide()
            userOrderAdapter.setNoDataView()
        } else {
            if (pageNum == 1) {
                userOrderAdapter.setList(msgData)
                skeleton.hide()
            } else {
                userOrderAdapter.addData(msgData)
            }
        }

        // 还有下一页时页码递增
        if (hasMore) {
            pageNum ++
        }
        userOrderAdapter.loadMoreComplete()
    }

    private fun onPageLoaded(page: PageBean<ServeOrderBean>) {
        // pageNum still holds the page just requested here, so hasMore is true only while it is
        // below the total page count.
        hasMore = pageNum < page.pages
        showOrderList(page.records)
    }

    private fun onLoadFailed(message: String) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        skeleton.hide()
        // Once a page has loaded, more remain and a later page was requested, a failure keeps the
        // rows and only marks load-more as failed.
        if (hasMore && pageNum > 1) {
            userOrderAdapter.loadMoreFail()
            return
        }
        // In every other failure the whole list gives way to a no-network or generic error view,
        // chosen from the message text.
        if (isNoNetwork(message)) {
            userOrderAdapter.setNoNetworkView()
        } else {
            userOrderAdapter.setErrorView()
        }
    }
}
