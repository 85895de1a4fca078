/*
 * Shows a two-column staggered grid of promotion goods, fetched page by page from
 * UnionGoodsViewModel for a category and pet kind received through ARouter. initData asks for the
 * category title and the first page; results and errors arrive through the LiveData observers set
 * in startObserve. The observers, renderGoods, onLoadMore and onRefresh all share page and
 * hasMore. page is the next page to ask for, and hasMore says whether the last response was a full
 * page. Pull-to-refresh is switched off while a later page loads and switched back on when that
 * load succeeds or fails.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.ui.adapter.UnionGoodsAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.common.databinding.ActivityCommonUnionGoodsBinding
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.util.getListMap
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
import kotlin.jvm.JvmField

@Route(path = "/common/commonUnionGoods")
class CommonUnionGoodsActivity : BaseActivity<ActivityCommonUnionGoodsBinding, UnionGoodsViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        /**
         * A response with at least this many records counts as full, meaning another page may
         * exist.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Filled from the route extra named here when ARouter injects fields; this and categoryId go
     * into every list request as filters.
     */
    @Autowired(name = "petKindType")
    @JvmField
    var petKind = ""

    @Autowired(name = "unionGoodsCategoryId")
    @JvmField
    var categoryId = ""

    private val goodsAdapter by lazy {
        UnionGoodsAdapter()
    }
    /**
     * Starts at 1 and advances only after a full page, so it names the page the next load-more
     * will request.
     */
    private var page = 1
    private var hasMore = false

    private fun setupRecyclerView() {
        goodsAdapter.run {
            binding.commonGoodsRv.staggeredGridLayoutManager(2)
                .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt, false))
                .bindAdapter(this)
                .addOnItemClickListener { _, _, position ->
                    ARouter.getInstance().build("/common/unionGoodsDetail")
                        .withSerializable("unionGoodsEntity", data[position])
                        .navigation()
                }
                .addOnLoadMoreListener(this@CommonUnionGoodsActivity)
                .addOnRetryListener { }
        }
    }

    private fun renderGoods(list: List<UnionGoodsBean>) {
        // Ends the refresh indicator after a 200 ms delay and re-enables the refresh that
        // onLoadMore turned off.
        binding.commonGoodsRefresh.finishRefresh(200)
        binding.commonGoodsRefresh.setEnableRefresh(true)
        // An empty result shows the no-data view whatever the page number.
        if (list.isEmpty()) {
            goodsAdapter.setNoDataView()
        } else {
            when(page){
                // Page 1 replaces the list, as after a pull-to-refresh; any later page is
                // appended.
                1 -> goodsAdapter.setList(list)
                else -> goodsAdapter.addData(list)
            }
        }
        // Move to the next page only after a full page came back
        if (hasMore) {
            page++
        }
        goodsAdapter.loadMoreComplete()
    }


    override fun initData() {
        goodsAdapter.setLoadingView()
        mViewModel.getUnionCategory(categoryId)
        mViewModel.getUnionGoodsList(
            getListMap(
                page, PAGE_SIZE,
                "promotionGoodsCategoryGroupId" to categoryId,
                "promotionGoodsGroupType" to petKind,
                "source" to ""
            )
        )
    }

    override fun initView() {
        setupRecyclerView()
    }

    override fun onLoadMore() {
        // Refresh is off so a pull cannot reset page to 1 while a later page is in flight;
        // renderGoods or the error observer turns it back on.
        binding.commonGoodsRefresh.setEnableRefresh(false)
        // With hasMore true the request uses the page already advanced in renderGoods; with
        // hasMore false no request is sent, the footer shows the end and refresh is re-enabled at
        // once.
        if (hasMore) {
            mViewModel.getUnionGoodsList(
                getListMap(
                    page, PAGE_SIZE,
                    "promotionGoodsCategoryGroupId" to categoryId,
                    "promotionGoodsGroupType" to petKind,
                    "source" to ""
                )
            )
        } else {
            goodsAdapter.loadMoreEnd()
            binding.commonGoodsRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page makes renderGoods replace the list; hasMore is left as is and gets
        // recomputed from the response.
        page = 1
        mViewModel.getUnionGoodsList(
            getListMap(
                page, PAGE_SIZE,
                "promotionGoodsCategoryGroupId" to categoryId,
                "promotionGoodsGroupType" to petKind,
                "source" to ""
            )
        )
    }

    override fun startObserve() {
        mViewModel.run {
            recommendGoodsPage.observe(this@CommonUnionGoodsActivity){
                // Example: 20 records set hasMore true and renderGoods moves page from 1 to 2. 13
                // records set it false, so page stays and the next load-more only shows the end.
                hasMore = it.records.size >= PAGE_SIZE
                renderGoods(it.records)
            }
            recommendGoodsError.observe(this@CommonUnionGoodsActivity){
                binding.commonGoodsRefresh.finishRefresh(200)
                binding.commonGoodsRefresh.setEnableRefresh(true)
                // hasMore and page decide how a failure shows. When a later page was requested and
                // more were expected, the footer shows a failed state. Otherwise the whole list shows
                // a no-network or error view.
                if(hasMore && page > 1){
                    goodsAdapter.loadMoreFail()
                }else{
                    if(isNoNetwork(it)){
                        goodsAdapter.setNoNetworkView()
                    }else{
                        goodsAdapter.setErrorView()
                    }
                }
            }
            // The toolbar title comes from the category group name; unionCategoryError sets a
            // fixed fallback title instead.
            unionCategory.observe(this@CommonUnionGoodsActivity){
                binding.commonGoodsBar.setTitle(it.promotionGoodsGroupName)
            }
            unionCategoryError.observe(this@CommonUnionGoodsActivity){
                binding.commonGoodsBar.setTitle("商品列表")
            }
        }
    }

    override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java

}
