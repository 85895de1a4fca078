/*
 * Shows goods of one type, optionally limited to one merchant, in a two-column staggered grid with
 * pull-to-refresh and load-more, fetched through GoodsViewModel.getGoodsList. newInstance stores
 * the type and merchant IDs as arguments, and the lazy properties read them back. Each request
 * path (first load, LoadSir retry, refresh, load-more) builds its parameters with goodsMap from
 * those IDs and the current page. Retry and refresh reset page to 1 first. Results and errors come
 * back through the goodsPage and goodsListError observers, which update page, hasNext, the refresh
 * layout and the LoadSir state.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentGoodsBinding
import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.ui.adapter.GoodsAdapter
import com.zalreren.common.vm.GoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.goodsMap
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

class GoodsFragment(
) : BaseFragment<FragmentGoodsBinding, GoodsViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * 商品种类ID
     */
    private val goodsTypeId: String by lazy {
        // Falls back to an empty string when arguments are missing or lack the key, so the ID is
        // never null.
        arguments?.getString(GOODS_TYPE_ID, "") ?: ""
    }

    /**
     * 商品商户ID
     */
    private val merchantId: String by lazy {
        // Uses the same empty-string fallback. newInstance also defaults it to empty when no
        // merchant is given.
        arguments?.getString(MERCHANT_ID, "") ?: ""
    }

    /**
     * 商品Adapter
     */
    private val adapterGoods: GoodsAdapter by lazy {
        GoodsAdapter()
    }

    /**
     * 当前页面
     */
    private var page = 1

    /**
     * 是否具有下一页
     */
    private var hasNext = false

    /**
     * ====================================================创建、初始化========================================================
     */

    /**
     * 初始化Rv
     */
    @SuppressLint("CheckResult")
    private fun initRv(){
        // Pull-to-refresh is routed to onRefresh.
        binding.goodsRefresh.setOnRefreshListener(this)
        // Two columns with 6.dp2pxToInt spacing. Tapping an item opens goods detail with that
        // item's goodsId.
        binding.goodsRv
            .staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
            .bindAdapter(adapterGoods)
            .addOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/common/goodsDetail")
                    .withString("goodsId", adapterGoods.data[position].goodsId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
    }

    override fun initLazy() {
        // LoadSir is registered on the refresh layout before the first request, so showApiSuccess,
        // showNoNetwork and showApiError have a target when the observers fire.
        initLoadSir(binding.goodsRefresh)
        // The first request uses page as it stands, which is 1 on a new fragment.
        mViewModel.getGoodsList(
            goodsMap(
                goodsTypeId,
                merchantId,
                page = page
            ).toMutableMap()
        )
    }

    override fun initView() {
        initRv()
    }

    override fun providerVMClass() = GoodsViewModel::class.java

    /**
     * 加载错误
     */
    override fun loadErrorClick() {
        // A LoadSir retry restarts from page 1 so the result replaces the grid.
        page = 1
        mViewModel.getGoodsList(
            goodsMap(
                goodsTypeId,
                merchantId,
                page = page
            ).toMutableMap()
        )
    }

    /**
     * ====================================================加载下一页========================================================
     */

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        // Pull-to-refresh is disabled while a load-more request is in flight. It is re-enabled when
        // the page or its error arrives, or at once when there is no next page.
        binding.goodsRefresh.setEnableRefresh(false)
        // hasNext is false until a response arrives, so load-more before then ends at once.
        when {
            hasNext -> {
                mViewModel.getGoodsList(
                    goodsMap(
                        goodsTypeId,
                        merchantId,
                        page = page
                    ).toMutableMap()
                )
            }
            else -> {
                adapterGoods.loadMoreEnd()
                binding.goodsRefresh.setEnableRefresh(true)
            }
        }
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page sends the result through setList. The refresh indicator is stopped in
        // setGoodsData or in the error observer.
        page = 1
        mViewModel.getGoodsList(
            goodsMap(
                goodsTypeId,
                merchantId,
                page = page
            ).toMutableMap()
        )
    }

    /**
     * ====================================================相关UI========================================================
     */

    /**
     * 设置返回的Page数据
     */
    private fun setGoodsData(list: List<GoodsBean>) {
        // Stops the refresh indicator after 200 ms and turns refresh back on after onLoadMore has
        // turned it off.
        binding.goodsRefresh.finishRefresh(200)
        binding.goodsRefresh.setEnableRefresh(true)
        // An empty records list shows the no-data view instead of changing the grid.
        if (list.isEmpty()) {
            adapterGoods.setNoDataView()
        } else {
            if (page == 1) {
                adapterGoods.setList(list)
            } else {
                adapterGoods.addData(list)
            }
        }

        // 判断是否有下一页
        if (hasNext) {
            // page advances only after success. For example, page 2 of 4 gives hasNext true and
            // moves page to 3. Page 4 of 4 leaves page at 4, and the next onLoadMore calls
            // loadMoreEnd.
            page++
        }
        adapterGoods.loadMoreComplete()
    }

    /**
     * ====================================================View状态========================================================
     */

    /**
     * 控制加载UI状态
     */
    override fun startObserve() {
        mViewModel.run {
            goodsPage.observe(this@GoodsFragment, Observer {
                // Set before setGoodsData, which reads it to decide whether to advance page.
                hasNext = page < it.pages
                setGoodsData(it.records)
                // Switches LoadSir back to the content view, which is needed after a retry from an
                // error screen.
                showApiSuccess()
            })

            goodsListError.observe(this@GoodsFragment, Observer { errorMsg ->
                binding.goodsRefresh.finishRefresh(200)
                // Re-enabled here too, so a failed load-more does not leave pull-to-refresh
                // switched off.
                binding.goodsRefresh.setEnableRefresh(true)
                when {
                    // A failed first page, from the first load or a refresh, shows a LoadSir
                    // screen. Later-page failures only mark load-more as failed.
                    hasNext && page > 1 -> adapterGoods.loadMoreFail()
                    else -> {
                        // isNoNetwork chooses between the LoadSir no-network screen and the
                        // generic error screen.
                        if (isNoNetwork(errorMsg))
                            showNoNetwork()
                        else
                            showApiError()
                    }
                }
            })
        }
    }

    companion object {
        // 商品种类ID
        private const val GOODS_TYPE_ID = "GoodsFragment_Goods_Type_Id"
        // 商品所属商户ID
        private const val MERCHANT_ID = "GoodsFragment_Merchant_Id"

        /**
         * @param goodsTypeId 商品种类ID
         * @param merchantId 商品所属商户ID
         */
        fun newInstance(
            goodsTypeId: String,
            merchantId: String = ""
        ) = GoodsFragment().apply {
            // The bundle keys are the private constants that the lazy properties read back.
            arguments = bundleOf(
                GOODS_TYPE_ID to goodsTypeId,
                MERCHANT_ID to merchantId
            )
        }

    }

}
