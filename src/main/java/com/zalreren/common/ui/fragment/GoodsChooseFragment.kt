/*
 * Shows one page-by-page list of goods for a single source and type, and lets the user pick goods
 * into the shared selection held by NoteSelGoodsManager. Requests go through the view model,
 * calling getYzGoods or getOtherGoods depending on the source. Results come back through the
 * yzGoodsPage observer into setGoodsData, which replaces or appends rows and marks those already
 * selected. Tapping a row's child view toggles it in the shared list, allowing up to five goods,
 * and posts a count event. A separate bus event makes every row's flag match the shared list
 * again.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.ui.adapter.GoodsChooseAdapter
import com.zalreren.common.vm.NoteGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.goToGoodsWeb
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.manager.NoteSelGoodsManager

class GoodsChooseFragment : BaseFragment<FragmentCommonListBinding, NoteGoodsViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Stores the three strings in the arguments bundle, and the lazy properties below read them
     * back. Two keys are private constants; "tabName" is a literal that must match the one used in
     * tabName.
     */
    companion object GoodsChooseFactory {
        private const val GOODS_SOURCE = "GoodsChooseFragment_Goods_Source"
        private const val GOODS_TYPE_ID = "GoodsChooseFragment_Goods_Type_Id"
        fun newInstance(
            goodsSource: String,
            goodsTypeId: String,
            tabName: String
        ): GoodsChooseFragment {
            val args = bundleOf(GOODS_SOURCE to goodsSource, GOODS_TYPE_ID to goodsTypeId, "tabName" to tabName)
            val fragment = GoodsChooseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once, on first access. If there are no arguments or no such key, the value is an empty
     * string.
     */
    private val tabName: String by lazy {
        arguments?.getString("tabName", "") ?: ""
    }

    private val goodsSource: String by lazy {
        arguments?.getString(GOODS_SOURCE, "") ?: ""
    }

    private val goodsTypeId: String by lazy {
        arguments?.getString(GOODS_TYPE_ID, "") ?: ""
    }
    private val adapterGoods: GoodsChooseAdapter by lazy { GoodsChooseAdapter() }

    /**
     * Number of the next page to request. It starts at 1, goes back to 1 on refresh, retry or
     * error click, and only setGoodsData moves it forward.
     */
    private var page = 1
    /**
     * Set from each yzGoodsPage result as page < pages. For example, page 1 of 3 gives true, and
     * page 3 of 3 gives false.
     */
    private var hasNext = false

    override fun getFlag(): String = "62"

    override fun getExtraParameter(): MutableMap<String, String> =
        mutableMapOf("tabName" to tabName, "type" to goodsSource)

    /**
     * The loading view is set before the first request, so it shows until setGoodsData or the
     * error observer replaces it.
     */
    override fun initLazy() {
        adapterGoods.setLoadingView()
        getData()
    }

    override fun initView() {
        initRv()
        dataEvent()
    }

    private fun dataEvent() {
        // The observer is tied to this fragment's lifecycle. On each post, every loaded row's
        // isSelected is set again by matching goodsId against the shared selection. The whole
        // adapter is then redrawn, because any row may have changed.
        LiveEventBus.get("refreshNoteSelGoodsStatus", String::class.java).observe(this) {
            if (NoteSelGoodsManager.instance.selGoodsList.isEmpty()) {
                adapterGoods.data.forEach {
                    it.isSelected = false
                }
            } else {
                adapterGoods.data.forEachIndexed { index, goodsBean ->
                    adapterGoods.data[index].isSelected =
                        NoteSelGoodsManager.instance.selGoodsList.any { selGoodsBean ->
                            goodsBean.goodsId == selGoodsBean.goodsId
                        }
                }
            }

            adapterGoods.notifyDataSetChanged()
        }
    }

    /**
     * Can only set flags to true and never clears them. It changes the given beans in place and
     * returns the same list.
     */
    private fun dealGoodsData(list: List<NoteGoodsBean>): List<NoteGoodsBean> {
        if (NoteSelGoodsManager.instance.selGoodsList.isNotEmpty()) {
            list.forEach { goodsBean ->
                NoteSelGoodsManager.instance.selGoodsList.forEach { selGoodsBean ->
                    if (goodsBean.goodsId == selGoodsBean.goodsId) {
                        goodsBean.isSelected = true
                    }
                }
            }
        }
        return list
    }

    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(adapterGoods)
            .addOnItemClickListener() { _, _, position ->
                        val goodsBean = adapterGoods.data[position]
                        // Goods from the YZ source open a web page, with the loading dialog shown
                        // and hidden through the two callbacks. Other goods are copied into a
                        // UnionGoodsBean and sent to the detail route. Note that the sale price
                        // goes into the coupon-price field.
                        if (goodsBean.goodsSource == GoodsSourceOp.YZ.sourceId) {
                            goToGoodsWeb(rootActivity, goodsBean.clickURL,
                                goodsBean.goodsSource, {
                                    showLoadingDialog()
                                }, {
                                    dismissLoadingDialog()
                                })
                        } else {
                            val goodsEntity = UnionGoodsBean()
                            goodsEntity.goodsId = goodsBean.goodsId
                            goodsEntity.goodsSource = goodsBean.goodsSource
                            goodsEntity.goodsCouponPrice = goodsBean.goodsSalePrice
                            goodsEntity.goodsOriginPrice = goodsBean.goodsOriginPrice
                            goodsEntity.goodsCouponText = goodsBean.goodsCouponText
                            goodsEntity.goodsCouponLink = goodsBean.goodsCouponLink
                            goodsEntity.goodsBuyLink = goodsBean.clickURL
                            goodsEntity.goodsRebate = goodsBean.goodsRebate
                            ARouter.getInstance().build("/common/unionGoodsDetail")
                                .withBoolean("isFromNoteGoods", true)
                                .withSerializable("unionGoodsEntity", goodsEntity).navigation()
                        }
                    }
            .addOnItemChildClickListener({ _, _, position ->
                        val goodsBean: NoteGoodsBean = adapterGoods.data[position]
                        // A selected row is toggled and removed from the shared list. An
                        // unselected row is added only while the list holds fewer than 5, so the
                        // cap is five. For example, at size 4 the tap adds the item and the size
                        // becomes 5; the next unselected tap only shows the toast.
                        if (goodsBean.isSelected) {
                            adapterGoods.change(position)
                            delSelData(goodsBean)
                        } else {
                            if (NoteSelGoodsManager.instance.selGoodsList.size < 5) {
                                adapterGoods.change(position)
                                addSelData(goodsBean)
                            } else {
                                toast("添加商品已达上限")
                            }
                        }
                    })
            .addOnRetryListener({
                    // Retry puts the loading view back and starts again from page 1.
                    adapterGoods.setLoadingView()
                    page = 1
                    getData()
                })
            .addOnLoadMoreListener(this)
    }

    override fun loadErrorClick() {
        page = 1
        getData()
    }

    override fun onLoadMore() {
        // Pull-to-refresh is switched off until the next page arrives or fails.
        binding.commonRefresh.setEnableRefresh(false)
        // When there is no further page, no request will come back to turn refresh on again, so
        // the end footer is shown and refresh is turned back on here.
        if (hasNext) {
            getData()
        } else {
            adapterGoods.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData()
    }

    private fun getData() {
        // The current value of page is sent as the page number, and the source decides which
        // view-model call is made.
        if (goodsSource == GoodsSourceOp.YZ.sourceId) {
            mViewModel.getYzGoods(page, goodsTypeId)
        } else {
            mViewModel.getOtherGoods(page, goodsSource, goodsTypeId)
        }

    }

    override fun startObserve() {
        mViewModel.yzGoodsPage.observe(this) {
            // hasNext is set before setGoodsData runs, so that its page++ check uses this
            // response.
            hasNext = page < it.pages
            setGoodsData(it.records)
        }
        mViewModel.yzGoodsError.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            // When a later page was requested and a further page is known to exist, only the
            // load-more footer shows the failure and rows already loaded stay. Otherwise the whole
            // list is replaced by the no-network or error view.
            if (hasNext && page > 1) {
                adapterGoods.loadMoreFail()
            } else {
                // isNoNetwork on the error chooses between the no-network view and the general
                // error view.
                if (isNoNetwork(it)) adapterGoods.setNoNetworkView() else adapterGoods.setErrorView()
            }
        }
    }

    /**
     * Ends the refresh animation after a 200 ms delay and turns refresh back on. An empty result
     * takes the no-data branch whatever the page number. Otherwise page 1 replaces the rows and
     * later pages are appended.
     */
    private fun setGoodsData(list: List<NoteGoodsBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        when {
            list.isEmpty() -> {
                adapterGoods.setNoDataView()
            }
            page == 1 -> {
                adapterGoods.setList(dealGoodsData(list))
            }
            else -> {
                adapterGoods.addData(dealGoodsData(list))
            }
        }
        // For example, after page 1 of 3 is shown, page becomes 2, and the next onLoadMore asks
        // for page 2. On the last page, page stays where it is.
        if (hasNext) page++
        adapterGoods.loadMoreComplete()
    }
    /**
     * Scans the shared list for the same goodsId. The bean is added, and the count event posted,
     * only if no match is found, so a goodsId is never stored twice.
     */
    private fun addSelData(goodsBean: NoteGoodsBean) {
        var has = false
        if (NoteSelGoodsManager.instance.selGoodsList.isNotEmpty()) {
            NoteSelGoodsManager.instance.selGoodsList.forEachIndexed { index, bean ->
                goodsBean.let {
                    if (bean.goodsId == goodsBean.goodsId) {
                        has = true
                    }
                }
            }
        }
        if (!has) {
            NoteSelGoodsManager.instance.selGoodsList.add(goodsBean)
            LiveEventBus.get("refreshNoteSelGoodsNum", String::class.java).post("")
        }
    }

    /**
     * Keeps the index of the last entry whose goodsId matches and removes only that one. The count
     * event is posted even when nothing matched.
     */
    private fun delSelData(goodsBean: NoteGoodsBean) {
        var index = -1
        NoteSelGoodsManager.instance.selGoodsList.forEachIndexed { p, bean ->
            if (goodsBean.goodsId == bean.goodsId) {
                index = p
            }
        }
        if (index >= 0 && index < NoteSelGoodsManager.instance.selGoodsList.size) {
            NoteSelGoodsManager.instance.selGoodsList.removeAt(index)
        }
        LiveEventBus.get("refreshNoteSelGoodsNum", String::class.java).post("")
    }

    /**
     * Gives the base class the view-model type it creates for mViewModel.
     */
    override fun providerVMClass(): Class<NoteGoodsViewModel> = NoteGoodsViewModel::class.java
}
