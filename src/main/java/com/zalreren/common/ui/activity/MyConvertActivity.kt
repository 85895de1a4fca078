/*
 * Shows a paged list of OrderGoodsBean records with a skeleton placeholder, pull-to-refresh,
 * load-more and retry, and opens an order's detail on tap. Every load calls getOrderList with
 * getListMap(pageNum). The orderPage observer sets hasMore from the page count, then onDataLoaded
 * replaces the list on page 1 or appends the records. pageNum is the next page to fetch: refresh,
 * retry and a "refreshConvertList" bus event reset it to 1, and it advances only after a page
 * arrives while more remain. Pull-to-refresh is off during load-more and comes back on with a
 * result, an error or the end of the list.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityMyConvertBinding
import com.zalreren.common.entity.OrderGoodsBean
import com.zalreren.common.ui.adapter.ConvertAdapter
import com.zalreren.common.vm.AddressOrderViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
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

@Route(path = "/common/myConvert")
class MyConvertActivity : BaseActivity<ActivityMyConvertBinding, AddressOrderViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * The page to request next, counted from 1.
     */
    private var pageNum = 1
    /**
     * Recomputed on each response as pageNum < pages. It is false before the first response, so a
     * load-more at that point ends the list.
     */
    private var hasMore = false

    private val convertAdapter by lazy { ConvertAdapter() }

    /**
     * Lazy, so the first access binds the skeleton to the list and shows it; later calls only
     * toggle it.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.convertRv)
            .adapter(convertAdapter)
            .duration(2000)
            .load(R.layout.item_convert_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    private fun onDataLoaded(data: List<OrderGoodsBean>) {
        binding.convertSrf.finishRefresh(200)
        binding.convertSrf.setEnableRefresh(true)
        // For an empty result on page 1, the skeleton is hidden before the no-data view is set.
        if (data.isEmpty()) {
            if (pageNum == 1) skeleton.hide()
            convertAdapter.setNoDataView()
        } else if (pageNum == 1) {
            convertAdapter.setList(data)
            skeleton.hide()
        } else {
            convertAdapter.addData(data)
        }
        // With pages = 3, page 1 gives hasMore true and pageNum becomes 2. At pageNum 3, 3 < 3 is
        // false, so pageNum stays at 3.
        if (hasMore) {
            pageNum++
        }
        convertAdapter.loadMoreComplete()
    }

    override fun initData() {
        // The first access to skeleton already shows it in its initializer, so this show call
        // repeats that.
        skeleton.show()
        mViewModel.getOrderList(getListMap(pageNum))
    }

    override fun initView() {
        // The bus event reloads page 1 without showing the skeleton.
        LiveEventBus.get("refreshConvertList", String::class.java).observe(this@MyConvertActivity){
            pageNum = 1
            mViewModel.getOrderList(getListMap(pageNum))
        }
        binding.convertSrf.setOnRefreshListener(this@MyConvertActivity)

        binding.convertRv
            .linearLayoutVertical(false)
            .bindItemDecoration(GridSpaceItemDecoration(4.dp2pxToInt))
            .bindAdapter(convertAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/common/myConvertDetail")
                    .withString("goodsOrderId", convertAdapter.data[position].orderId)
                    .navigation()

            }
            .addOnLoadMoreListener(this@MyConvertActivity)
            .addOnRetryListener {
                // Retry restarts from page 1 with the skeleton shown, dropping any later-page
                // position.
                pageNum = 1
                skeleton.show()
                mViewModel.getOrderList(getListMap(pageNum))
            }

    }

    override fun onLoadMore() {
        binding.convertSrf.setEnableRefresh(false)
        // Without more pages, the list is marked as ended instead of sending a request.
        if (hasMore)
            mViewModel.getOrderList(getListMap(pageNum))
        else {
            convertAdapter.loadMoreEnd()
            binding.convertSrf.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        skeleton.show()
        mViewModel.getOrderList(getListMap(pageNum))
    }

    override fun startObserve() {
        mViewModel.apply {
            orderPage.observe(this@MyConvertActivity) {
                // hasMore is set before onDataLoaded, so the page increment there uses this
                // response's page count.
                hasMore = pageNum < it.pages
                onDataLoaded(it.records)
            }
            orderListError.observe(this@MyConvertActivity) {
                binding.convertSrf.finishRefresh(200)
                binding.convertSrf.setEnableRefresh(true)
                // Any error stops the refresh animation and hides the skeleton before the list is
                // marked.
                skeleton.hide()
                // A failure of a later page while more remain only marks load-more as failed and
                // keeps loaded items. Otherwise the list is replaced by a no-network or error view.
                if (hasMore && pageNum > 1)
                    convertAdapter.loadMoreFail()
                else {
                    if (isNoNetwork(it)) {
                        convertAdapter.setNoNetworkView()
                    } else {
                        convertAdapter.setErrorView()
                    }

                }
            }
        }
    }

    override fun providerVMClass(): Class<AddressOrderViewModel> {
        return AddressOrderViewModel::class.java
    }


}
