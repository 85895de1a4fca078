/*
 * Shows a paged two-column list of union goods in one of two modes chosen by an intent extra:
 * comparison goods for a SKU id, or recommended goods for a category id. initData shows the
 * loading view and requests the first page, and the view model's page and error LiveData, observed
 * in startObserve, drive every later change. onRecordsLoaded replaces or appends items and
 * advances page only after a full page. Refresh and retry reset page to 1, and load-more requests
 * again only while hasMore is true. Refresh is switched off during load-more and switched back on
 * by each response or error.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityUnionGoodsListBinding
import com.zalreren.common.ui.adapter.UnionGoodsAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * 相关推荐和商品比价更多列表 共用一个列表
 */
@Route(path = "/common/unionGoodsList")
class UnionGoodsListActivity : BaseActivity<ActivityUnionGoodsListBinding, UnionGoodsViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /** 是否是 商品比价 更多*/
    private val isCompare by lazy { intent.getBooleanExtra("isUnionCompare", false) }
    /** 相关推荐商品的分类id*/
    private val goodsCategoryId by lazy { intent.getStringExtra("unionGoodsCategoryId") ?: "" }
    /** 商品比价 的 商品SKU id*/
    private val skuId by lazy { intent.getStringExtra("unionGoodsSkuId") ?: "" }

    private val goodsAdapter by lazy { UnionGoodsAdapter() }

    /**
     * Holds the page the next request will ask for. After page 1 returns 20 records it becomes 2,
     * but after a short page it stays put.
     */
    private var page = 1 // 当前请求的页码

    /**
     * Set from the last response. With PAGE_SIZE 20, 20 records make it true and 13 make it false.
     */
    private var hasMore = false

    companion object {
        // 每页请求的个数
        private const val PAGE_SIZE = 20
    }


    /**
     * Returns a different flag string for the comparison and recommendation modes.
     */
    override fun getFlag(): String = if (isCompare) "73" else "75"

    override fun providerVMClass() = UnionGoodsViewModel::class.java

    override fun initView() {
        binding.unionGoodsListBar.setTitle(if (isCompare) "甜宠比价" else "相关推荐")
        initRecyclerView()
    }

    override fun startObserve() {
        mViewModel.recommendGoodsPage.observe(this) {
            // Must be set before onRecordsLoaded, which reads it to decide whether page advances.
            hasMore = it.records.size >= PAGE_SIZE
            onRecordsLoaded(it.records)
        }
        mViewModel.recommendGoodsError.observe(this) {
            // Ends a pending refresh and re-enables pull-to-refresh, which onLoadMore may have
            // switched off.
            binding.unionGoodsListRefresh.finishRefresh(200)
            binding.unionGoodsListRefresh.setEnableRefresh(true)
            // While more pages were expected and a later page was requested, a failure is shown
            // as a failed load-more and the loaded items stay. Otherwise the whole list is
            // replaced by the no-network or error view.
            if (hasMore && page > 1) {
                goodsAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    goodsAdapter.setNoNetworkView()
                } else {
                    goodsAdapter.setErrorView()
                }
            }
        }

    }

    override fun initData() {
        // The loading view stays until the first page or error arrives.
        goodsAdapter.setLoadingView()
        requestData()
    }

    /** 初始化RecyclerView*/
    private fun initRecyclerView() {
        binding.unionGoodsListRefresh.setOnRefreshListener(this)
        // Two staggered columns with 6dp spacing. Tapping an item opens the detail route with the
        // tapped bean passed as a serializable extra.
        binding.unionGoodsListRv
            .staggeredGridLayoutManager(2)
            .bindItemDecoration(
                GridSpaceItemDecoration(6.dp2pxToInt)
            )
            .bindAdapter(goodsAdapter)
            .addOnItemClickListener { _, _, position ->
                val item = goodsAdapter.data[position]
                // 跳转商品联盟详情
                ARouter.getInstance().build("/common/unionGoodsDetail")
                    .withSerializable("unionGoodsEntity", item)
                    .navigation()

            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from the first page rather than the failed one.
                page = 1
                goodsAdapter.setLoadingView()
                requestData()
            }


    }

    /**
     * Sends the current value of page, so callers set page before calling.
     */
    private fun requestData() {
        // 区分 商品比价 和 相关推荐商品 的接口地址
        if (isCompare) {
            mViewModel.getUnionGoodsCompare(skuId, page, PAGE_SIZE)
        } else {
            mViewModel.getUnionGoodsRecommend(goodsCategoryId, page, PAGE_SIZE)
        }

    }

    private fun onRecordsLoaded(list: List<UnionGoodsBean>) {
        binding.unionGoodsListRefresh.finishRefresh(200)
        binding.unionGoodsListRefresh.setEnableRefresh(true)
        // An empty page after the first leaves the list as it is. Since 0 is less than PAGE_SIZE,
        // hasMore is false and the next load-more ends the list.
        if (list.isEmpty()) {
            if (page == 1) {
                // 第一页就没有数据，显示空白页面
                goodsAdapter.setNoDataView()
            }
        } else {
            if (page == 1) {
                // Page 1, whether initial, refreshed or retried, replaces all items.
                goodsAdapter.setList(list)
            } else {
                goodsAdapter.addData(list)
            }
        }

        // Example: after page 2 returns 20 records, page becomes 3 for the next load-more.
        if (hasMore) {
            page++
        }

        goodsAdapter.loadMoreComplete()
    }


    override fun onLoadMore() {
        // 加载更多的时候，不许加载刷新
        binding.unionGoodsListRefresh.setEnableRefresh(false)

        // No request is sent when the last page was short, so refresh must be re-enabled here
        // instead of by an observer.
        if (hasMore) {
            requestData()
        } else {
            goodsAdapter.loadMoreEnd(false)
            binding.unionGoodsListRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestData()
    }



}
