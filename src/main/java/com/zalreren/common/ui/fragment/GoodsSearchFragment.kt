/*
 * Shows a paged, pull-to-refresh list of goods search results for one goods source taken from the
 * fragment arguments. It searches again whenever the sticky "searchGoods" keyword event changes.
 * While the fragment is visible, an observer on that event resets paging and asks the view model
 * for page 1. Results come back through startObserve into setGoodsData, which replaces or appends
 * adapter rows and moves the page counter forward. Tapping a row opens a web page for the YZ
 * source or routes to a detail screen for other sources. A child click hands the row's link to a
 * union jumper.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.ui.adapter.GoodsSearchAdapter
import com.zalreren.common.vm.NoteGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.goToGoodsWeb
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.manager.NoteSelGoodsManager
import com.zalreren.pethelper.util.union.IUnionOperatorInterface
import com.zalreren.pethelper.util.union.UnionFactory

class GoodsSearchFragment :
    BaseFragment<FragmentCommonListBinding, NoteGoodsViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Read in initResume: while true, each resume registers the sticky observer; a false value
     * skips one registration and is set back to true.
     */
    private var isRefresh: Boolean = true
    /**
     * True when the last loaded page is below the reported total page count. It gates load-more
     * and decides how errors are shown.
     */
    private var hasNext: Boolean = false
    /**
     * Falls back to an empty string when no arguments were set; getData compares it with the YZ
     * source id to pick the request.
     */
    private val goodsSource: String by lazy { arguments?.getString(GOODS_SOURCE, "") ?: "" }
    private var keyword: String = ""
    private val adapterGoods: GoodsSearchAdapter by lazy { GoodsSearchAdapter() }
    /**
     * One-based page to request next. It is reset to 1 for a new keyword, refresh or retry, and
     * advanced only in setGoodsData.
     */
    private var page: Int = 1

    companion object {
        private const val GOODS_SOURCE = "GoodsSearchFragment_Goods_Source"

        /**
         * The source is kept in the arguments bundle, so it is restored when the system recreates
         * the fragment.
         */
        fun newInstance(goodsSource: String): GoodsSearchFragment {
            return GoodsSearchFragment().apply {
                arguments = bundleOf(
                    GOODS_SOURCE to goodsSource
                )
            }
        }
    }

    override fun initResume() {
        if (isRefresh) {
            // Sticky observation delivers the last posted keyword at once, so a search posted
            // while this tab was hidden still runs. Forever observers ignore the lifecycle, which
            // is why initInvisible removes it.
            LiveEventBus.get("searchGoods", String::class.java).observeStickyForever(observer)
        } else {
            isRefresh = true
        }
    }

    override fun initInvisible() {
        super.initInvisible()
        LiveEventBus.get("searchGoods", String::class.java).removeObserver(observer)
    }

    /**
     * An unchanged keyword is ignored, so the sticky value redelivered on each resume does not
     * refetch. For example, with keyword "cat", a redelivered "cat" does nothing.
     */
    private val observer = Observer<String> { value ->
        if (value.isBlank()) {
            keyword = ""
            searchClear()
            return@Observer
        }
        if (keyword != value) {
            keyword = value
            adapterGoods.setLoadingView()
            page = 1
            hasNext = false
            getData()
        }
    }


    /**
     * Resetting to page 1 makes setGoodsData replace the list rather than append to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData()
    }

    override fun onLoadMore() {
        // Refresh stays disabled during a load-more so both requests cannot run at once. It is
        // re-enabled by setGoodsData, by the error observer, or at once when there are no more
        // pages.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            getData()
        } else {
            adapterGoods.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun startObserve() {
        mViewModel.yzGoodsPage.observe(this, Observer {
            // This is computed before setGoodsData advances page, so it compares against the page
            // just loaded. With page 1 of 3, hasNext is true and page becomes 2.
            hasNext = page < it.pages
            setGoodsData(it.records)
        })
        mViewModel.yzGoodsError.observe(this, Observer {
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            // With a later page requested and more pages known, the failure is treated as a
            // load-more failure and the shown list is kept. Otherwise the whole list is replaced
            // by a no-network or error view.
            if (hasNext && page > 1) {
                adapterGoods.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterGoods.setNoNetworkView()
                } else {
                    adapterGoods.setErrorView()
                }
            }
        })
    }

    override fun loadErrorClick() {
        page = 1
        getData()
    }

    /**
     * The YZ source has its own request; every other source passes the source id along with page
     * and keyword.
     */
    private fun getData() {
        if (goodsSource == GoodsSourceOp.YZ.sourceId) {
            mViewModel.getYzGoods(page, keyWord = keyword)
        } else {
            mViewModel.getOtherGoods(page, goodsSource, keyWord = keyword)
        }
    }

    /**
     * A blank link does nothing. When the factory returns no handler, no jump happens, but the
     * clipboard is still cleared.
     */
    private fun goUnion(link: String, source: String) {
        if (link.isNotBlank()) {
            val iUnion = UnionFactory.createIUnion(source, object : IUnionOperatorInterface {
                override fun dismiss() {
                    dismissLoadingDialog()
                }

                override fun showDialog() {
                    showLoadingDialog()
                }

                override fun showMsg(msg: String) {
                    toast(msg)
                }
            })
            iUnion?.jump(link, rootActivity)
            ClipboardUtil.clearPrimaryClip(rootActivity)
        }
    }

    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)

        binding.commonRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(adapterGoods)
            .addOnItemClickListener { _, _, position ->
                val dataBean = adapterGoods.data[position]
                // YZ rows open their click URL directly. Other sources copy the row's fields into
                // a UnionGoodsBean and route to the union detail screen.
                if (dataBean.goodsSource == GoodsSourceOp.YZ.sourceId) {
                    goToGoodsWeb(rootActivity, dataBean.clickURL, dataBean.goodsSource, { showLoadingDialog() }) {
                        dismissLoadingDialog()
                    }
                } else {
                    val unionGoodsEntity = UnionGoodsBean().apply {
                        goodsId = dataBean.goodsId
                        goodsSource = dataBean.goodsSource
                        goodsCouponPrice = dataBean.goodsSalePrice
                        goodsOriginPrice = dataBean.goodsOriginPrice
                        goodsCouponText = dataBean.goodsCouponText
                        goodsCouponLink = dataBean.goodsCouponLink
                        goodsBuyLink = dataBean.clickURL
                        goodsRebate = dataBean.goodsRebate
                    }
                    ARouter.getInstance().build("/common/unionGoodsDetail")
                        .withSerializable("unionGoodsEntity", unionGoodsEntity)
                        .navigation()
                }
            }
            .addOnItemChildClickListener { _, _, position ->
                goUnion(adapterGoods.data[position].clickURL, adapterGoods.data[position].goodsSource)
            }
            .addOnRetryListener {
                // Retry restarts from page 1 and shows the loading view until a result or error
                // arrives.
                adapterGoods.setLoadingView()
                page = 1
                getData()
            }
            .addOnLoadMoreListener(this)

    }

    private fun searchClear() {
        adapterGoods.setList(listOf())
    }


    private fun setGoodsData(list: List<NoteGoodsBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        // When no rows come back, the no-data view is shown instead of the list.
        if (list.isEmpty()) {
            adapterGoods.setNoDataView("没有找到你想要的商品？ \n向左滑动试试~")
        } else {
            // Page 1 replaces the adapter contents; later pages are appended after the rows
            // already shown.
            if (page == 1) {
                adapterGoods.setList(dealGoodsData(list))
            } else {
                adapterGoods.addData(dealGoodsData(list))
            }
        }
        // The page only moves forward when more pages exist, so after the final page it stays on
        // the page just loaded.
        if (hasNext) page++
        adapterGoods.loadMoreComplete()
    }

    // Marks the goods that are already in the selected list
    private fun dealGoodsData(list: List<NoteGoodsBean>): List<NoteGoodsBean> {
        // Flags are set on the passed entities in place and only ever set to true. Each row is
        // compared with every selected goods id.
        if (NoteSelGoodsManager.instance.selGoodsList.isNotEmpty()) {
            list.forEach { entity ->
                NoteSelGoodsManager.instance.selGoodsList.forEach { selEntity ->
                    if (entity.goodsId == selEntity.goodsId) {
                        entity.isSelected = true
                    }
                }
            }
        }
        return list
    }


    override fun initView() {
        initRv()
    }

    override fun providerVMClass() = NoteGoodsViewModel::class.java

    override fun getFlag(): String = "64"

    /**
     * Built on each call, so it reports the keyword current at that moment together with the
     * display name of the source.
     */
    override fun getExtraParameter(): MutableMap<String, String> =
        mutableMapOf(
            "tabName" to GoodsSourceOp.nameOf(goodsSource),
            "keyword" to keyword
        )
}
