/*
 * Shows a two-column staggered grid of goods, filtered by the kind type and category id that
 * newInstance puts in the arguments, and loads it page by page through UnionGoodsViewModel. Every
 * request goes through mViewModel.getUnionGoodsList. Results come back through recommendGoodsPage
 * and recommendGoodsError, which startObserve watches. The shared fields page and hasNext drive
 * all of it: a page result sets hasNext, then setGoodsData adds the items and moves page forward.
 * onLoadMore and the error observer both read those fields. Refresh, logout and retry reset page
 * to 1 so the next result replaces the list.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.FragmentCulUnionGoodsBinding
import com.zalreren.common.ui.adapter.UnionGoodsAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * @Description: 文化联盟商品
 */
class CulUnionGoodsFragment : BaseFragment<FragmentCulUnionGoodsBinding, UnionGoodsViewModel>(), OnLoadMoreListener {


    /**
     * Set only by the page observer, from the size of the latest result. It decides whether
     * onLoadMore asks for another page and whether an error is shown in the footer or over the
     * whole list.
     */
    private var hasNext = false  //记录是否还有下一页数据
    /**
     * Read once from the arguments and sent as promotionGoodsGroupType. It is an empty string when
     * the argument or the arguments bundle is missing.
     */
    private val kindType by lazy { arguments?.getString(PET_KIND_TYPE,"")?:"" }
    /**
     * Sent as promotionGoodsCategoryGroupId, and also falls back to an empty string.
     */
    private val categoryId by lazy { arguments?.getString(CATEGORY_ID,"")?:"" }

    private val adapterGoods by lazy {
        UnionGoodsAdapter()
    }

    /**
     * The number of the next page to request, not of the last one loaded. It starts at 1, only
     * setGoodsData moves it forward, and the refresh, logout and retry paths set it back to 1.
     */
    private var page = 1


    /**
     * The item click passes the whole bean, serialized under the key unionGoodsEntity, to the
     * detail route. Load-more callbacks come back to onLoadMore on this fragment.
     */
    private fun initRv() {
        binding.commonRv.staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
            .bindAdapter(adapterGoods)
            .addOnItemClickListener { _, _, position ->
                //页面跳转
                val unionGoodsEntity = adapterGoods.data[position]
                ARouter.getInstance()
                    .build("/common/unionGoodsDetail")
                    .withSerializable("unionGoodsEntity", unionGoodsEntity)
                    .navigation()
            }
            .addOnLoadMoreListener(this@CulUnionGoodsFragment)
    }

    /**
     * Example: the first page returns 20 items, so hasNext is true, the list is replaced and page
     * becomes 2. A second page of 5 items is appended, hasNext is false and page stays at 2.
     */
    private fun setGoodsData(list: List<UnionGoodsBean>) {
        // An empty result on any page calls setNoDataView and leaves the list untouched.
        if (list.isEmpty()) {
            adapterGoods.setNoDataView()//设置无数据页面
        } else {
            // Page 1 means a first load or a reset, so the list is replaced rather than appended
            // to.
            if (page == 1) {
                adapterGoods.setList(list)
            } else {
                adapterGoods.addData(list)
            }
        }

        //若还有下一页，页码自增1
        if (hasNext) page += 1
        // Called on every path, including an empty result, so the footer always leaves its loading
        // state.
        adapterGoods.loadMoreComplete()
    }



    /**
     * The event observers are bound to this fragment's lifecycle and are registered before the
     * first request. The pet kind is read from SPHelper at each request, so a reload picks up a
     * changed kind.
     */
    override fun initLazy() {

        //监听刷新事件
        LiveEventBus.get("refreshCulRelationPost", String::class.java).observe(this) {
            page = 1
            mViewModel.getUnionGoodsList(
                getListMap(
                    page,
                    GOODS_PAGE_SIZE,
                    "promotionGoodsCategoryGroupId" to categoryId,
                    "promotionGoodsGroupType" to kindType,
                    "promotionGoodsKind" to SPHelper.getPetsKindType(),
                    "source" to ""
                )
            )
        }

        //监听退出登录事件
        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            page = 1
            mViewModel.getUnionGoodsList(
                getListMap(
                    page,
                    GOODS_PAGE_SIZE,
                    "promotionGoodsCategoryGroupId" to categoryId,
                    "promotionGoodsGroupType" to kindType,
                    "promotionGoodsKind" to SPHelper.getPetsKindType(),
                    "source" to ""
                )
            )
        }


        //初始化时展示加载页面
        adapterGoods.setLoadingView()

        // page is still 1 here on first run, so this loads the first page.
        mViewModel.getUnionGoodsList(
            getListMap(
                page,
                GOODS_PAGE_SIZE,
                "promotionGoodsCategoryGroupId" to categoryId,
                "promotionGoodsGroupType" to kindType,
                "promotionGoodsKind" to SPHelper.getPetsKindType(),
                "source" to ""
            )
        )
    }

    override fun initView() {
        initRv()
    }

    /**
     * Retrying after an error always starts again from page 1, which replaces the list.
     */
    override fun loadErrorClick() {
        page = 1
        mViewModel.getUnionGoodsList(
            getListMap(
                page,
                GOODS_PAGE_SIZE,
                "promotionGoodsCategoryGroupId" to categoryId,
                "promotionGoodsGroupType" to kindType,
                "promotionGoodsKind" to SPHelper.getPetsKindType(),
                "source" to ""
            )
        )
    }

    /**
     * When hasNext is false, no request is sent and the footer shows that the end was reached.
     */
    override fun onLoadMore() {
        if (hasNext) {
            mViewModel.getUnionGoodsList(
                getListMap(
                    page,
                    GOODS_PAGE_SIZE,
                    "promotionGoodsCategoryGroupId" to categoryId,
                    "promotionGoodsGroupType" to kindType,
                    "promotionGoodsKind" to SPHelper.getPetsKindType(),
                    "source" to ""
                )
            )
        } else {
            adapterGoods.loadMoreEnd()
        }
    }

    override fun startObserve() {
        mViewModel.run {

            recommendGoodsPage.observe(this@CulUnionGoodsFragment) {
                // Example: 20 records sets true and 19 sets false. A final page of exactly 20
                // still sets true, so one more page is requested.
                hasNext = it.records.size >= GOODS_PAGE_SIZE
                setGoodsData(it.records)
            }

            recommendGoodsError.observe(this@CulUnionGoodsFragment) {
                // hasNext still reflects the last successful page. While it is true and a later
                // page was requested, the failure is treated as a load-more, so loaded items stay
                // and only the footer shows failure. Otherwise, including a failed first page, the
                // whole list is replaced by a no-network or error view.
                if (hasNext && page > 1) {
                    adapterGoods.loadMoreFail()
                } else {
                    if (isNoNetwork(it)){
                        adapterGoods.setNoNetworkView()
                    }else{
                        adapterGoods.setErrorView()
                    }
                }
            }
        }
    }

    override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java

    /**
     * 创建带参数的实例
     */
    companion object {
        private const val PET_KIND_TYPE = "CulUnionGoodsFragment_Pet_Kind_Type"
        private const val CATEGORY_ID = "CulUnionGoodsFragment_CategoryId"

        /**
         * Used both as the request size and as the threshold for hasNext, so the two must stay the
         * same.
         */
        private const val GOODS_PAGE_SIZE = 20
        /**
         * The values travel in the arguments bundle, so the lazy fields can read them back after
         * the fragment is recreated.
         */
        fun newInstance(kindType:String,categoryId:String) = CulUnionGoodsFragment().apply {
            val bundle = bundleOf(
                PET_KIND_TYPE to kindType,
                CATEGORY_ID to categoryId
            )
            arguments = bundle
        }
    }
}
