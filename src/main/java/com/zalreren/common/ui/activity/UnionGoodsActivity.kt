/*
 * Shows a paged two-column staggered grid of union goods for one category and opens a detail page
 * when an item is tapped. initData, pull-to-refresh and retry all request page 1 with the skeleton
 * shown, and load-more requests the current page. Results come back through two LiveData streams
 * watched in startObserve: pages go through onPageLoaded into onRecordsReceived, and failures go
 * to onPageLoadError. The shared state is page, the next page to ask for, and hasMore, which says
 * whether the last page was full.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityUnionGoodsBinding
import com.zalreren.common.entity.PageBean
import com.zalreren.common.ui.adapter.UnionGoodsAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * Description: 联盟商品分类列表
 */
@Route(path = "/common/unionGoods")
class UnionGoodsActivity : BaseActivity<ActivityUnionGoodsBinding, UnionGoodsViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        /**
         * A response with fewer records than this is taken as the last page.
         */
        private const val pageSize = 20
    }

    @JvmField
    @Autowired(name = "unionGoodsCategoryId")
    var categoryId :String = ""

    @JvmField
    @Autowired(name = "unionGoodsCategoryName")
    var categoryName :String = ""

    /**
     * 是否为热销爆款 详情页
     */
    private val isFromRecommendGoods by lazy {
        // Defaults to false when the extra is missing; when true every request sends source "2",
        // otherwise source is empty.
        intent.getBooleanExtra("isFromRecommendGoods", false)
    }

    private var page = 1
    private val adapterGoods: UnionGoodsAdapter by lazy { UnionGoodsAdapter() }
    private var hasMore = false
    /**
     * Bound over the refresh layout and shown on first access; it covers the grid until page 1
     * arrives or fails.
     */
    private val skeleton: ViewSkeletonScreen by lazy {
        //模拟数据时的item布局
        Skeleton.bind(binding.refresh).duration(2000).load(R.layout.skeleton_stagger).color(R.color.skeleton_bg).show()
    }

    private fun initRv() {
        binding.refresh.setOnRefreshListener(this)
        binding.rv.staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
            .bindAdapter(adapterGoods)
            .addOnItemClickListener { _, _, position ->
                val bean = adapterGoods.data[position]
                // The tapped record is passed to the detail route as a Serializable extra.
                ARouter.getInstance()
                    .build("/common/unionGoodsDetail")
                    .withSerializable("unionGoodsEntity", bean).navigation()
            }.addOnLoadMoreListener(this)
            .addOnRetryListener {
                // A retry starts over like a refresh, at page 1 with the skeleton shown.
                page = 1
                skeleton.show()
                mViewModel.getUnionGoodsList(getListMap(page, pageSize,
                    "promotionGoodsCategoryId" to categoryId,
                    "source" to if (isFromRecommendGoods) "2" else ""
                ))
            }
    }


    private fun onRecordsReceived(list: List<UnionGoodsBean>) {
        // Ends the refresh animation after 200 ms and turns pull-to-refresh back on after
        // onLoadMore turned it off.
        binding.refresh.finishRefresh(200)
        binding.refresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            // An empty later page leaves the list unchanged; only an empty first page shows the
            // no-data view.
            if (page == 1) {
                skeleton.hide()
                adapterGoods.setNoDataView()
            }
        } else {
            if (page == 1) {
                //这里主要是为了播放骨架屏 后面加载更多时不需要播放
                adapterGoods.setList(list)
                skeleton.hide()
            } else {
                adapterGoods.addData(list)
            }
        }
        // Example: page 1 returns 20 records, so hasMore is true and page becomes 2. Page 2 then
        // returns 7, so hasMore is false and page stays 2.
        if (hasMore) {
            page++
        }
        adapterGoods.loadMoreComplete()
    }

    private fun onPageLoaded(bean: PageBean<UnionGoodsBean>) {
        // Set before onRecordsReceived runs, because that method reads it to decide whether page
        // advances.
        hasMore = bean.records.size >= pageSize
        onRecordsReceived(bean.records)
    }

    private fun onPageLoadError(s: String) {
        binding.refresh.finishRefresh(200)
        binding.refresh.setEnableRefresh(true)
        skeleton.hide()
        // hasMore still holds the result of the last successful page, so an error of a later page
        // after a full page shows on the load-more footer and keeps loaded items. Otherwise the
        // list is replaced by the no-network or error view.
        if (hasMore && page > 1) {
            adapterGoods.loadMoreFail()
        } else {
            if (isNoNetwork(s)) {
                adapterGoods.setNoNetworkView()
            } else {
                adapterGoods.setErrorView()
            }
        }
    }


    override fun initData() {
        skeleton.show()
        mViewModel.getUnionGoodsList(getListMap(page, pageSize,
            "promotionGoodsCategoryId" to categoryId,
            "source" to if (isFromRecommendGoods) "2" else ""))
    }

    override fun initView() {
        binding.bar.setTitle(categoryName)
        initRv()
    }


    override fun startObserve() {
        mViewModel.recommendGoodsPage.observe(this) {
            onPageLoaded(it)
        }
        mViewModel.recommendGoodsError.observe(this) {
            onPageLoadError(it)
        }
    }

    override fun providerVMClass() = UnionGoodsViewModel::class.java
    override fun onLoadMore() {
        // Pull-to-refresh stays off while a later page loads. It comes back on when the result or
        // error is handled, or right away below when there is nothing more.
        binding.refresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getUnionGoodsList(getListMap(page, pageSize,
                "promotionGoodsCategoryId" to categoryId,
                "source" to if (isFromRecommendGoods) "2" else ""))
        } else {
            // No request is made after a short page; the footer shows that the list has ended.
            adapterGoods.loadMoreEnd()
            binding.refresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // hasMore keeps its old value until the page-1 response recomputes it.
        page = 1
        skeleton.show()
        mViewModel.getUnionGoodsList(getListMap(page, pageSize,
            "promotionGoodsCategoryId" to categoryId,
            "source" to if (isFromRecommendGoods) "2" else ""))
    }
}
