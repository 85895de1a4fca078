/*
 * Shows paged goods search results for the keyword posted on the "searchAll" LiveEventBus channel,
 * and opens a goods detail route by skuId when a row is tapped. A new keyword resets paging and
 * calls request, which asks GroupViewModel for one page. The unionGoodsSkus result sets hasNext
 * and passes its records to setGroupData, while unionGoodsSkusError picks between a footer failure
 * and a full-list error view. page, hasNext and keyword are shared by the keyword observer,
 * refresh, load-more and retry paths. The observer is attached in initResume and removed in
 * initInvisible, and its sticky subscription replays the latest keyword whenever it is attached
 * again.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.common.vm.loadRebatesByName
import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.ui.adapter.GoodsEvaluationAdapter
import com.zalreren.common.vm.GroupViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.getEvaluationSearchMap
import com.zalreren.common.databinding.FragmentCommonListBinding

/**
 * 评测搜索
 */
class SearchEvaluationFragment : BaseFragment<FragmentCommonListBinding, GroupViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Set from each page response before its data is applied, and cleared on a new keyword.
     * Decides whether a later failure shows in the load-more footer or replaces the whole list.
     */
    private var hasNext = false
    private val adapterGoodsEvaluation: GoodsEvaluationAdapter by lazy {
        GoodsEvaluationAdapter()
    }
    /**
     * Number of the next page to request. A new keyword, refresh or retry resets it to 1, and
     * setGroupData advances it only when hasNext is true.
     */
    private var page = 1
    /**
     * Last keyword acted on. It is compared with incoming values so that a replayed sticky keyword
     * does not restart the search.
     */
    private var keyword = ""

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(adapterGoodsEvaluation)

            .addOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/common/unionGoodsSkuDetail")
                    .withString("goodsSkuId", adapterGoodsEvaluation.data[position].skuId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // The error view has replaced the list, so retry starts again from page 1 behind
                // the loading view.
                page = 1
                adapterGoodsEvaluation.setLoadingView()
                request()
            }
    }
    private val observer = Observer<String> {
        // A blank keyword searches nothing and shows the empty view instead.
        if (it.isNotBlank()) {
            // Returns early on a repeated keyword, such as the sticky value delivered again when
            // the fragment resumes.
            if (keyword == it)
                return@Observer
            keyword = it
            adapterGoodsEvaluation.setLoadingView()
            page = 1
            // Cleared so that a failure of the new search's first page takes the full error branch
            // rather than the footer.
            hasNext = false
            request()
            TrackManager.getInstance().clickEvent("8","8_3", mutableMapOf("keyword" to keyword))
        } else {
            keyword = ""
            searchClear()
        }
    }
    /**
     * 获取评测搜索结果
     */
    private fun request() {
        // Sends the current page and keyword. The outcome arrives asynchronously through the
        // unionGoodsSkus or unionGoodsSkusError observers.
        mViewModel.loadRebatesByName(getEvaluationSearchMap(page, keyword = keyword))
    }

    override fun initResume() {
        LiveEventBus.get("searchAll", String::class.java)
            .observeStickyForever(observer)
    }

    override fun initInvisible() {
        LiveEventBus.get("searchAll", String::class.java)
            .removeObserver(observer)
    }

    override fun providerVMClass() = GroupViewModel::class.java

    override fun initView() {
        initRv()
    }

    private fun searchClear() {
        adapterGoodsEvaluation.setNoDataView()
    }

    /**
     * 设置列表数据
     * @param list MutableList<UnionGoodsSkuBean>
     */
    private fun setGroupData(list: MutableList<UnionGoodsSkuBean>) {
        // Stops the refresh indicator and turns pull-to-refresh back on, since onLoadMore turns it
        // off while a page is loading.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            adapterGoodsEvaluation.setNoDataView()
        } else {
            // Page 1, whether from a new keyword, refresh or retry, replaces the rows. Later pages
            // are appended.
            if (page == 1)
                adapterGoodsEvaluation.setList(list)
            else
                adapterGoodsEvaluation.addData(list)
        }
        // Incremented only after the data is applied, so the page == 1 check above sees the page
        // just loaded. With pages=3, loading page 1 sets the list and moves page to 2.
        if (hasNext) page++
        adapterGoodsEvaluation.loadMoreComplete()
    }

    override fun startObserve() {
        mViewModel.run {
            unionGoodsSkus.observe(this@SearchEvaluationFragment) {
                // With page=1 and pages=1, hasNext is false and page stays 1, so the next
                // onLoadMore ends loading instead of requesting.
                hasNext = page < it.pages
                setGroupData(it.records)
            }
            unionGoodsSkusError.observe(this@SearchEvaluationFragment) {
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
                // Failures of a later page while more pages remain go to the footer, keeping loaded
                // rows visible. A failed page 1 (refresh or retry) shows the error view.
                if (hasNext && page > 1) {
                    adapterGoodsEvaluation.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapterGoodsEvaluation.setNoNetworkView()
                    } else {
                        adapterGoodsEvaluation.setErrorView()
                    }
                }
            }
        }
    }
    /**
     * 下拉刷新
     * @param refreshLayout RefreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        request()
    }

    /**
     * 列表上拉加载
     */
    override fun onLoadMore() {
        // Pull-to-refresh is off while the next page loads. It is turned back on by the result, by
        // the error handler, or just below when there is nothing more to load.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            request()
        } else {
            adapterGoodsEvaluation.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }

    }


}
