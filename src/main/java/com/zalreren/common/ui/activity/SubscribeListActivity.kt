/*
 * Lists the user's price subscriptions page by page through UnionGoodsViewModel. Requests come
 * from initData, pull-to-refresh, retry and load-more, and all of them use pageNum. Results come
 * back through the observers set in startObserve, and handlePageBean sets hasMorePages before
 * showListData advances pageNum. Row taps open a detail screen, open the subscribe screen or start
 * a delete. removeRecord holds the single pending delete until its success or error observer
 * clears it. A swipe guide is shown once over the first row after data loads.
 */
package com.zalreren.common.ui.activity

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.aitsuki.swipe.SwipeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivitySubscribeListBinding
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.SubscribeSkuBean
import com.zalreren.common.ui.adapter.SubscribeAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.*
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 *
 * @description:  商品订阅列表
 */
@Route(path = "/common/subscribeList")
class SubscribeListActivity : BaseActivity<ActivitySubscribeListBinding, UnionGoodsViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    private val adapterSub by lazy { SubscribeAdapter() }

    /**
     * Page to request next. It is reset to 1 on refresh and retry, and raised by one after each
     * loaded page while more pages remain.
     */
    private var pageNum = 1
    /**
     * True while pageNum is below the page count in the last response.
     */
    private var hasMorePages = false
    private var removeRecord: SubscribeSkuBean? = null


    /**
     * Shows a one-step guide focused on the opened row. The block passed to invoke cancels the
     * queue and slides the menu closed again.
     */
    private fun initGuide(swipeLayout: SwipeLayout) {

        val guideQueue = FancyShowCaseQueue()
        guideQueue.add(
            FancyShowCaseView.Builder(this)
                .focusOn(swipeLayout)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .backgroundColor(getCol(R.color.transparent50))
                .closeOnTouch(true)
                .customView(R.layout.layout_subscribe_guide, object : OnViewInflateListener {
                    override fun onViewInflated(view: View) {
                        view.invoke(block = {
                            guideQueue.cancel()
                            swipeLayout.closeRightMenu(true)
                        })
                    }
                })
                .build()
        )
        guideQueue.show()

    }

    private fun initRv() {
        binding.refresh.setOnRefreshListener(this)
        binding.rv
            .linearLayoutVertical()
            .bindVerticalSpaceItemDecoration()
            .bindAdapter(adapterSub)
            .addOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.subscribeRoot -> {
                        ARouter.getInstance().build("/common/unionGoodsSkuDetail")
                            .withString("goodsSkuId", adapterSub.data[position].skuId)
                            .navigation()
                    }
                    R.id.subscribeUpdate -> {
                        // Rows with a blank or non-positive couponPrice are refused with a toast
                        // instead of opening the subscribe screen. For example, "0" is refused and
                        // "9.9" passes.
                        if (adapterSub.data[position].couponPrice.isBlank() || adapterSub.data[position].couponPrice.changeDouble() <= 0) {
                            toast("该商品暂不支持价格订阅")
                            return@addOnItemChildClickListener
                        }
                        ARouter.getInstance().build("/common/subscribeDetail")
                            .withString("goodsSkuId", adapterSub.data[position].skuId)
                            .navigation()
                    }
                    R.id.subscribeDelete -> {
                        // removeRecord is null when no delete is pending. A second delete tap is
                        // ignored until the first succeeds or fails.
                        if (removeRecord != null) return@addOnItemChildClickListener
                        // The row is stored before the request, so handleDeleteResult can find it
                        // by recordId even if positions shift in the meantime.
                        removeRecord = adapterSub.data[position]
                        mViewModel.deleteSubscribe(adapterSub.data[position].recordId)
                    }
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                pageNum = 1
                adapterSub.setLoadingView()
                mViewModel.getUserSubscribe(pageNum)
            }
    }

    /**
     * Page 1 replaces the rows and later pages append to them. finishRefresh(200) ends the pull
     * animation after a 200 ms delay.
     */
    private fun showListData(list: List<SubscribeSkuBean>) {
        binding.refresh.finishRefresh(200)
        binding.refresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            adapterSub.setNoDataView()
        } else {
            if (pageNum == 1) {
                adapterSub.setList(list)
            } else {
                adapterSub.addData(list)
            }
        }
        if (hasMorePages) pageNum += 1
        adapterSub.loadMoreComplete()
    }

    /**
     * hasMorePages must be set before showListData, which reads it to advance pageNum. For
     * example, with pages = 3 and pageNum = 1 it is true, so pageNum becomes 2. At pageNum = 3 it
     * is false and pageNum stays at 3.
     */
    private fun handlePageBean(bean: PageBean<SubscribeSkuBean>) {
        hasMorePages = pageNum < bean.pages
        showListData(bean.records)
        if (!SPHelper.isShowSubscribe() && adapterSub.data.size > 0) {
            // Delays the lookup of the first row's view by 300 ms. showSwipeGuide does nothing if
            // that view is not a SwipeLayout by then.
            Handler().postDelayed({
                showSwipeGuide()
            }, 300)
        }
    }

    //显示左滑引导
    private fun showSwipeGuide() {
        val target = adapterSub.getViewByPosition(0, R.id.swipeRoot)
        if (target is SwipeLayout) {
            target.openRightMenu(true)
            initGuide(target)
            // The shown flag is set only when the lookup finds a SwipeLayout. A failed lookup
            // therefore leaves the guide to be tried again on a later page load.
            SPHelper.setShowSubscribe(true)
        }
    }

    private fun handleLoadError(msg: String) {
        binding.refresh.finishRefresh(200)
        binding.refresh.setEnableRefresh(true)
        // With more pages expected and a later page requested, a failure is treated as a
        // load-more failure and the rows already shown stay. Otherwise the whole list shows a
        // network or error view.
        if (hasMorePages && pageNum > 1) adapterSub.loadMoreFail()
        else {
            if (isNoNetwork(msg)) adapterSub.setNoNetworkView()
            else adapterSub.setErrorView()
        }
    }

    private fun handleDeleteResult(it: Boolean?) {
        // Matches the pending row by recordId rather than by the position tapped. If removeRecord
        // is null, no row's recordId matches null, so the index is -1.
        val index = adapterSub.data.indexOfFirst { row -> row.recordId == removeRecord?.recordId }
        if (index == -1) {
            // The deleted row is no longer in the list, for example after a refresh.
        } else if (adapterSub.data.size == 1) {
            adapterSub.setList(listOf())
            adapterSub.setNoDataView()
        } else {
            // Removes the row whose record was stored at tap time. A single remaining row is
            // cleared and the no-data view is shown instead.
            adapterSub.removeAt(index)
        }
        removeRecord = null
    }

    private fun handleDeleteError(msg: String) {
        toast(msg)
        // Clears the pending record so a later delete tap is accepted again.
        removeRecord = null
    }

    override fun initData() {
        adapterSub.setLoadingView()
        mViewModel.getUserSubscribe(pageNum)
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
        initRv()
    }

    /**
     * Refresh is disabled while a next page loads, and showListData or handleLoadError enables it
     * again. With no more pages, loadMoreEnd stops paging and refresh is enabled right away.
     */
    override fun onLoadMore() {
        binding.refresh.setEnableRefresh(false)
        if (hasMorePages) {
            mViewModel.getUserSubscribe(pageNum)
        } else {
            adapterSub.loadMoreEnd(false)
            binding.refresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Setting pageNum back to 1 makes showListData replace the rows instead of appending, and
        // lets handleLoadError show a full-list error view.
        pageNum = 1
        mViewModel.getUserSubscribe(pageNum)
    }

    override fun startObserve() {
        mViewModel.subscribePage.observe(this, Observer {
            handlePageBean(it)
        })
        mViewModel.subscribeError.observe(this, Observer {
            handleLoadError(it)
        })
        mViewModel.deleteSubscribeSuccess.observe(this, Observer {
            handleDeleteResult(it)
        })
        // Delete failures arrive through wechatRemindError and release the pending delete.
        mViewModel.wechatRemindError.observe(this, Observer {
            handleDeleteError(it)
        })
    }

    override fun providerVMClass(): Class<UnionGoodsViewModel> {
        return UnionGoodsViewModel::class.java
    }

    override fun useImmersionBar(): Boolean = false
}
