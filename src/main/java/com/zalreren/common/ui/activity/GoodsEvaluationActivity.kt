/*
 * Lists reviewed goods SKUs page by page, with pull-to-refresh, load-more and retry. Tapping a row
 * opens the SKU detail screen. Each load calls getRebatesList with the current page, and results
 * arrive through two observed LiveData values: one with a page of SKUs and one with an error
 * string. The page observer sets hasMore before renderSkus, which fills the list and then advances
 * page. Pull-to-refresh is off during a load-more and comes back on when a result, an error or the
 * end of the list arrives.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityCommonListBinding
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.ui.adapter.GoodsEvaluationAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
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
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.common.vm.getRebatesList

/**
 *
 * @dec 评测列表Activity
 *
 */
@Route(path = "/common/reviews")
class GoodsEvaluationActivity : BaseActivity<ActivityCommonListBinding, CommonViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Stays false until the first page arrives, so errors from the first load always go to the
     * error views.
     */
    private var hasMore = false
    /**
     * This is the 1-based page to request next. Refresh and retry reset it to 1.
     */
    private var page = 1
    private val adapter by lazy { GoodsEvaluationAdapter() }

    override fun initData() {
        // The loading view shows until the first page or error arrives.
        adapter.setLoadingView()
        loadReviews()
    }

    override fun initView() {
        binding.commonBar.setTitle("测评")

        binding.commonRefresh.setOnRefreshListener(this)
        // Each row opens the SKU detail screen keyed by that row's skuId. Retry from an error view
        // restarts at page 1.
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/common/unionGoodsSkuDetail")
                    .withString("goodsSkuId", adapter.data[position].skuId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                page = 1
                loadReviews()
            }
    }

    private fun loadReviews() {
        mViewModel.getRebatesList(page)
    }

    override fun startObserve() {
        mViewModel.run {
            unionGoodsSkus.observe(this@GoodsEvaluationActivity) { skus: PageBean<UnionGoodsSkuBean> ->
                hasMore = page < skus.pages
                renderSkus(skus.records)
            }
            unionGoodsSkusError.observe(this@GoodsEvaluationActivity) { error: String ->
                binding.commonRefresh.finishRefresh(200)
                // onLoadMore may have switched refresh off, so every error switches it back on.
                binding.commonRefresh.setEnableRefresh(true)
                // While more pages remain and a later page was requested, a failure counts as a
                // failed load-more and the current list stays. Otherwise, including the first load
                // and a refresh of page 1, an error or no-network view is shown instead.
                if (hasMore && page > 1) {
                    adapter.loadMoreFail()
                } else {
                    when {
                        isNoNetwork(error) -> adapter.setNoNetworkView()
                        else -> adapter.setErrorView()
                    }
                }
            }
        }

    }

    private fun renderSkus(data: List<UnionGoodsSkuBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        when {
            // An empty result shows the no-data view whatever the page number. The page counter
            // still advances if hasMore is true.
            data.isEmpty() -> {
                adapter.setNoDataView()
            }
            // Page 1 replaces the rows, so a refresh drops all earlier pages.
            page == 1 -> adapter.setList(data)
            else -> adapter.addData(data)
        }
        // page moves forward only here, after rendering, so the next request from onLoadMore
        // already points at the following page.
        if (hasMore) {
            page++
        }
        adapter.loadMoreComplete()
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadReviews()
    }

    override fun onLoadMore() {
        // Pull-to-refresh is turned off until the load-more ends.
        binding.commonRefresh.setEnableRefresh(false)
        when (hasMore) {
            true -> loadReviews()
            false -> {
                // No request is made in this branch, so refresh is re-enabled here rather than by
                // the observers.
                adapter.loadMoreEnd()
                binding.commonRefresh.setEnableRefresh(true)
            }
        }
    }


}
