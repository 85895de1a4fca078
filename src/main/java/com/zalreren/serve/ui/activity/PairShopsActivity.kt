/*
 * Lists userId's pairing posts page by page from PairShopViewModel. initData restarts at page 1
 * and runs on first load, on pull-to-refresh and on each "refreshPairShops" event. The pairPage
 * observer replaces the list for page 1, appends later pages and advances pageNum only while pages
 * remain. onLoadMore either requests the current pageNum or ends the list, and pageError chooses
 * between failing the load-more and showing a full-list error view. A tap opens the pairing detail
 * by its pairId.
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
import com.zalreren.pethelper.util.getPairUserList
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
import com.zalreren.serve.ui.adapter.PairAdapter
import com.zalreren.serve.vm.PairShopViewModel

/**
 * 我的配对
 */
@Route(path = "/serve/pairShop")
class PairShopsActivity : BaseActivity<ActivityCommonListBinding, PairShopViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Autowired from the "userId" extra and sent as pairUserId on every page request.
     */
    @JvmField
    @Autowired(name = "userId")
    var userId: String = ""

    /**
     * Set only by the page observer. It is false until then, so an early load-more ends the list.
     */
    private var hasMore = false
    /**
     * Always the next page to ask for, because it advances only after a successful page that is
     * not the last.
     */
    private var pageNum = 1
    private val pairAdapter by lazy { PairAdapter(true) }

    override fun providerVMClass(): Class<PairShopViewModel> = PairShopViewModel::class.java

    override fun initData() {
        pageNum = 1
        mViewModel.getUserPairList(getPairUserList(pageNum, pairUserId = userId))
    }

    override fun initView() {
        // An edited pairing post goes back to review, so the list reloads from page 1.
        LiveEventBus.get("refreshPairShops", String::class.java).observe(this) { initData() }
        binding.commonBar.setTitle("我的配对")
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(pairAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/serve/pairDetail")
                    .withString("pairId", pairAdapter.data[position].pairId)
                    .navigation()
            }.addOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    /**
     * Sends no request when the last page is already shown; the adapter shows its end state
     * instead.
     */
    override fun onLoadMore() {
        if (hasMore) {
            mViewModel.getUserPairList(getPairUserList(pageNum, pairUserId = userId))
        } else {
            pairAdapter.loadMoreEnd()
        }
    }

    override fun startObserve() {
        mViewModel.pairPage.observe(this) { page ->
            binding.commonRefresh.finishRefresh(200)
            // With pages = 1, the first response sets hasMore to false, pageNum stays 1 and
            // load-more ends.
            hasMore = pageNum < page.pages
            if (pageNum == 1) {
                if (page.records.isEmpty()) pairAdapter.setNoDataView() else pairAdapter.setList(page.records)
            } else {
                pairAdapter.addData(page.records)
            }
            if (hasMore) pageNum++
            pairAdapter.loadMoreComplete()
        }
        mViewModel.pageError.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            when {
                // Only a failed later page keeps the rows. Load-more can retry because pageNum was
                // not advanced.
                hasMore && pageNum > 1 -> pairAdapter.loadMoreFail()
                isNoNetwork(it) -> pairAdapter.setNoNetworkView()
                else -> pairAdapter.setErrorView()
            }
        }
    }
}
