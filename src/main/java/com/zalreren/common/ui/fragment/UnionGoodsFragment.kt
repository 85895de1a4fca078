/*
 * Shows union goods in a two-column staggered grid, fetched 20 per page through
 * UnionGoodsViewModel, and opens a detail route with the tapped item. First load, refresh,
 * load-more and error retry all send the same parameter map: the current page, the category id
 * and, only when opened from the union home, the cat-or-dog value from SPHelper. The success
 * observer sets hasNext and then calls setGoodsData, which replaces or appends records and
 * advances page. The error observer chooses between marking load-more failed and showing a
 * full-page error. The page and hasNext fields carry state between these callbacks.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.ui.adapter.UnionGoodsAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * 联盟商品列表页
 */
class UnionGoodsFragment : BaseFragment<FragmentCommonListBinding, UnionGoodsViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * 商品分组id
     */
    private val categoryId by lazy { arguments?.getString(CATEGORY_ID,"")?:"" }

    /**
     * 是否从联盟首页传递的参数,是: promotionGoodsGroupType=cat|dog    否: ""
     */
    private val isFromUnionHome by lazy { arguments?.getBoolean(IS_FORM_UNION_HOME,false)?:false }

    private val adapterGoods: UnionGoodsAdapter by lazy { UnionGoodsAdapter() }

    /**
     * Number of the page to request next; it starts at 1, rises only after a successful response
     * with hasNext true, and refresh and retry reset it to 1.
     */
    private var page = 1

    /**
     * Set from the last successful response: true when it held at least GOODS_PAGE_SIZE records,
     * so 20 records give true and 13 give false; it decides whether onLoadMore sends a request.
     */
    private var hasNext = false

    /**
     * 初始化 RecyclerView
     */
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
            .bindAdapter(adapterGoods)
            .addOnItemClickListener { _, _, position ->
                val unionGoodsInfo = adapterGoods.data[position]
                // Passes the tapped record as a serializable extra under the key the detail route
                // reads.
                ARouter.getInstance().build("/common/unionGoodsDetail").withSerializable("unionGoodsEntity", unionGoodsInfo).navigation()
            }
            .addOnLoadMoreListener(this)
    }

    /**
     * 设置商品数据
     */
    private fun setGoodsData(list: List<UnionGoodsBean>) {
        binding.commonRefresh.finishRefresh(200)
        // Turns refresh back on after onLoadMore disabled it, whether this response came from
        // refresh, load-more or first load.
        binding.commonRefresh.setEnableRefresh(true)
        // An empty response shows the no-data view and neither replaces nor appends records.
        if (list.isEmpty()) adapterGoods.setNoDataView() else {
            // Page still holds the number of the page just loaded, because it is advanced only
            // afterwards, so page 1 replaces the list and later pages append.
            if (page == 1) adapterGoods.setList(list) else adapterGoods.addData(list)
        }
        // For example, page 1 returning 20 records makes page 2 the next request; returning 12
        // leaves page at 1 and load-more ends.
        if (hasNext) page++
        adapterGoods.loadMoreComplete()
    }

    override fun initLazy() {
        // First load uses the initial page value of 1.
        mViewModel.getUnionGoodsList(
            getListMap(
                page,
                GOODS_PAGE_SIZE,
                "promotionGoodsCategoryGroupId" to categoryId,
                "promotionGoodsGroupType" to if (isFromUnionHome) SPHelper.getCatOrDog() else "",
                "source" to "",
            )
        )
    }

    override fun initView() {
        initLoadSir(binding.commonRefresh)
        initRv()
    }

    override fun onLoadMore() {
        // Pull-to-refresh is disabled until the load-more request succeeds or fails.
        binding.commonRefresh.setEnableRefresh(false)
        // 如果有下一页的数据则继续加载
        if (hasNext) mViewModel.getUnionGoodsList(
            getListMap(
                page,
                GOODS_PAGE_SIZE,
                "promotionGoodsCategoryGroupId" to categoryId,
                "promotionGoodsGroupType" to if (isFromUnionHome) SPHelper.getCatOrDog() else "",
                "source" to "",
            )
        ) else {
            // No request will be sent, so refresh is enabled again here instead of in a response
            // callback.
            adapterGoods.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page makes the response replace the list; hasNext is recomputed when that
        // response arrives.
        page = 1
        mViewModel.getUnionGoodsList(
            getListMap(
                page,
                GOODS_PAGE_SIZE,
                "promotionGoodsCategoryGroupId" to categoryId,
                "promotionGoodsGroupType" to if (isFromUnionHome) SPHelper.getCatOrDog() else "",
                "source" to "",
            )
        )
    }

    override fun startObserve() {
        mViewModel.apply {
            // 联盟商品数据回调
            recommendGoodsPage.observe(this@UnionGoodsFragment) { pageEntity ->
                // 如果返回的数据不少于每页条数则有下一页的数据
                hasNext = pageEntity.records.size >= GOODS_PAGE_SIZE
                // hasNext must be set before this call, because setGoodsData reads it to advance
                // page.
                setGoodsData(pageEntity.records)
                showApiSuccess()
            }
            // 联盟商品数据失败回调
            recommendGoodsError.observe(this@UnionGoodsFragment) { msg ->
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
                // hasNext still holds the value from the last successful response, so a failure of a
                // later page after a full page keeps the list and marks load-more failed; otherwise
                // the whole page shows the network or API error state.
                if (hasNext && page > 1) {
                    // Page was not advanced, so the next load-more asks for the same page again.
                    adapterGoods.loadMoreFail()
                } else {
                    // The error message decides whether the no-network state or the general API
                    // error state is shown.
                    if (isNoNetwork(msg)) showNoNetwork() else showApiError()
                }
            }
        }
    }

    override fun loadErrorClick() {
        // Retry restarts from the first page so the result replaces the list.
        page = 1
        mViewModel.getUnionGoodsList(
            getListMap(
                page,
                GOODS_PAGE_SIZE,
                "promotionGoodsCategoryGroupId" to categoryId,
                "promotionGoodsGroupType" to if (isFromUnionHome) SPHelper.getCatOrDog() else "",
                "source" to "",
            )
        )
    }

    override fun providerVMClass() = UnionGoodsViewModel::class.java

    companion object {
        /** 分类id*/
        private const val CATEGORY_ID = "UnionGoodsFragment_CategoryId"
        /** 是否从联盟首页传递的参数 */
        private const val IS_FORM_UNION_HOME = "UnionGoodsFragment_Is_From_Union_Home"
        /** 每页的数据数量*/
        private const val GOODS_PAGE_SIZE = 20

        /**
         * The arguments are read lazily by categoryId and isFromUnionHome; if they are missing,
         * those fields fall back to an empty string and false.
         */
        fun newInstance(categoryId: String, isFromUnionHome: Boolean = false): UnionGoodsFragment {
            val args = bundleOf(
                CATEGORY_ID to categoryId,
                IS_FORM_UNION_HOME to isFromUnionHome,
            )
            val fragment = UnionGoodsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
