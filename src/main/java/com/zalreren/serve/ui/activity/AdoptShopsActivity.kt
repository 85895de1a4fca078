/*
 * Shows the adoption listings of the user given by the userId extra as a paged, refreshable list,
 * and opens a listing's detail on tap. Pages are requested through
 * AdoptShopViewModel.loadFosterPage and come back on adoptLiveData or listErrorLiveData. pageNum
 * and hasMore decide whether a result replaces or extends the list, and whether load-more sends
 * anything. A refreshAdoptShops event reloads the list from page 1.
 */
package com.zalreren.serve.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityCommonListBinding
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getUserAdopt
import com.zalreren.pethelper.util.ext.addOnItemClickListener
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
import com.zalreren.serve.ui.adapter.AdoptAdapter
import com.zalreren.serve.vm.AdoptShopViewModel

/**
 * 我的送养
 */
@Route(path = "/serve/adoptShop")
class AdoptShopsActivity : BaseActivity<ActivityCommonListBinding, AdoptShopViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled by ARouter from the userId extra and used as fosterUserId in every page request.
     */
    @JvmField
    @Autowired(name = "userId")
    var userId: String = ""

    private var hasMore = false
    private var pageNum = 1
    /**
     * Created lazily on first use, so the list binding and the observers share one instance.
     */
    private val adoptAdapter by lazy { AdoptAdapter(true) }

    override fun providerVMClass(): Class<AdoptShopViewModel> = AdoptShopViewModel::class.java

    override fun initData() {
        pageNum = 1
        // The first page is requested with pageNum reset to 1, so its result replaces whatever the
        // list held.
        mViewModel.loadFosterPage(getUserAdopt(pageNum, fosterUserId = userId))
    }

    override fun initView() {
        // An edited adoption post goes back to review, so the list reloads from page 1.
        LiveEventBus.get("refreshAdoptShops", String::class.java).observe(this) { initData() }
        // This screen reuses a shared list layout, so the title is set in code.
        binding.commonBar.setTitle("我的送养")
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(adoptAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/serve/adoptDetail")
                    .withString("fosterId", adoptAdapter.data[position].fosterId)
                    .navigation()
            }.addOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun onLoadMore() {
        if (hasMore) {
            // Same request as initData but without the reset, so it asks for the page pageNum
            // already points to.
            mViewModel.loadFosterPage(getUserAdopt(pageNum, fosterUserId = userId))
        } else {
            adoptAdapter.loadMoreEnd()
        }
    }

    override fun startObserve() {
        mViewModel.adoptLiveData.observe(this) { page ->
            binding.commonRefresh.finishRefresh(200)
            // Example with pages = 3: after page 1, pageNum is 2; after page 2, it is 3; after
            // page 3, hasMore is false and pageNum stays at 3.
            hasMore = pageNum < page.pages
            if (pageNum == 1) {
                if (page.records.isEmpty()) adoptAdapter.setNoDataView() else adoptAdapter.setList(page.records)
            } else {
                adoptAdapter.addData(page.records)
            }
            if (hasMore) pageNum++
            adoptAdapter.loadMoreComplete()
        }
        mViewModel.listErrorLiveData.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            when {
                // Only a failure while paging past the first page keeps the rows and marks the
                // footer failed. An error on page 1 replaces the list with the no-network or
                // generic error view.
                hasMore && pageNum > 1 -> adoptAdapter.loadMoreFail()
                isNoNetwork(it) -> adoptAdapter.setNoNetworkView()
                else -> adoptAdapter.setErrorView()
            }
        }
    }
}
