/*
 * Lists the foster places that belong to userId, one page at a time, from FosterShopViewModel.
 * initData restarts at page 1 and runs on first load, on pull-to-refresh and whenever a
 * "refreshFosterShops" event arrives. The fosterPlace observer replaces the list on page 1,
 * appends otherwise, and moves pageNum forward only while more pages remain. onLoadMore asks for
 * the current pageNum or marks the list ended, and listError chooses between a load-more failure
 * and a full-list error view. Tapping an item opens that place's detail screen by its
 * fosteragePlaceId.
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
import com.zalreren.pethelper.util.getUserFosterPlace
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
import com.zalreren.serve.ui.adapter.FosterAdapter
import com.zalreren.serve.vm.FosterShopViewModel

/**
 * 我的寄养场所
 */
@Route(path = "/serve/fosterShop")
class FosterShopsActivity : BaseActivity<ActivityCommonListBinding, FosterShopViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Autowired from the "userId" route extra and used as the owner filter for every page request.
     */
    @JvmField
    @Autowired(name = "userId")
    var userId: String = ""

    /**
     * Starts false and is set only by the page observer, so a load-more before the first response
     * ends the list.
     */
    private var hasMore = false
    private var pageNum = 1
    private val fosterAdapter by lazy { FosterAdapter(true) }

    override fun providerVMClass(): Class<FosterShopViewModel> = FosterShopViewModel::class.java

    override fun initData() {
        pageNum = 1
        mViewModel.loadPlaces(getUserFosterPlace(pageNum, fosterPlaceUserId = userId))
    }

    override fun initView() {
        // An edited place goes back to review, so the list reloads from page 1.
        LiveEventBus.get("refreshFosterShops", String::class.java).observe(this) { initData() }
        binding.commonBar.setTitle("我的寄养")
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(fosterAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/serve/fosterDetail")
                    .withString("fosterPlaceId", fosterAdapter.data[position].fosteragePlaceId)
                    .navigation()
            }.addOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    /**
     * Sends the same query as initData but with the advanced pageNum, so the observer appends the
     * result.
     */
    override fun onLoadMore() {
        if (hasMore) {
            mViewModel.loadPlaces(getUserFosterPlace(pageNum, fosterPlaceUserId = userId))
        } else {
            fosterAdapter.loadMoreEnd()
        }
    }

    override fun startObserve() {
        mViewModel.fosterPlace.observe(this) { page ->
            binding.commonRefresh.finishRefresh(200)
            // pageNum still equals the page just fetched here. For example, pages = 2 after page 1
            // gives hasMore true, and pageNum then becomes 2.
            hasMore = pageNum < page.pages
            if (pageNum == 1) {
                if (page.records.isEmpty()) fosterAdapter.setNoDataView() else fosterAdapter.setList(page.records)
            } else {
                fosterAdapter.addData(page.records)
            }
            if (hasMore) pageNum++
            fosterAdapter.loadMoreComplete()
        }
        mViewModel.listError.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            when {
                // Only a failed later page keeps the loaded rows, and load-more can retry the
                // unadvanced pageNum. A failed first page or refresh shows a network or generic
                // error view.
                hasMore && pageNum > 1 -> fosterAdapter.loadMoreFail()
                isNoNetwork(it) -> fosterAdapter.setNoNetworkView()
                else -> fosterAdapter.setErrorView()
            }
        }
    }
}
