/*
 * Shows one paged, pull-to-refresh list of ranked goods for a single tab and kind, both read from
 * the fragment arguments. request() asks the view model for the current page. Its two LiveData
 * streams answer either with records, which go to setData, or with an error, which goes to the
 * error observer. The shared fields page and hasNext drive the paging: setData moves page forward
 * only while more pages exist, load-more requests only while hasNext holds, and refresh or retry
 * reset page to 1 first. Tapping a row opens the goods detail route with that row's skuId.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.databinding.FragmentRankStapleEvalutionBinding
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.ui.adapter.GoodsEvaluationAdapter
import com.zalreren.common.vm.RankViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.RankStapleKindOp
import com.zalreren.pethelper.op.RankStapleOp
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
import com.zalreren.pethelper.util.ext.isNoNetwork

class RankStapleEvaluationFragment : BaseFragment<FragmentRankStapleEvalutionBinding, RankViewModel>(),
    OnLoadMoreListener,
    OnRefreshListener {

    companion object RankStapleEvaluationFactory {
        private const val KIND_TYPE_ID = "RankStapleEvaluationFragment_Type_Id"

        /**
         * Puts the tab name and kind id into the arguments bundle; the lazy tab and kindId
         * properties read them back, and a missing key gives an empty string.
         */
        fun create(tab: String, kindId : String): RankStapleEvaluationFragment {
            return RankStapleEvaluationFragment().apply {
                arguments = bundleOf(
                    "tabName" to tab,
                    KIND_TYPE_ID to kindId
                )
            }
        }
    }

    override fun getFlag(): String = "79"

    private val kindId: String by lazy { arguments?.getString(KIND_TYPE_ID, "")?: "" }

    private val tab: String by lazy { arguments?.getString("tabName", "")?: "" }

    override fun providerVMClass(): Class<RankViewModel> = RankViewModel::class.java

    private val adapterGoodsEvaluation: GoodsEvaluationAdapter by lazy {
        // The adapter uses the kind that matches the tab name, the same kind whose typeId is sent
        // with each request.
        GoodsEvaluationAdapter(RankStapleKindOp.typeOf(tab))
    }

    /**
     * page is the next page to request, starting at 1; hasNext says whether the last response
     * reported more pages than the one just shown.
     */
    private var page = 1
    private var hasNext = false

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.rankStapleEvaluationSrf.setOnRefreshListener(this)
        binding.rankStapleEvaluationRv.linearLayoutVertical()
            .bindAdapter(adapterGoodsEvaluation)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/common/unionGoodsSkuDetail")
                    .withString("goodsSkuId", adapterGoodsEvaluation.data[position].skuId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            // Retry reloads from the first page
            .addOnRetryListener {
                page = 1
                request()
            }
    }

    private fun request() {
        mViewModel.getGoodsRankList(page, kindId, RankStapleKindOp.typeOf(tab).typeId)
    }

    override fun getExtraParameter(): MutableMap<String, String> {
        // Joins the name of the op looked up by kindId directly to the tab text, with no
        // separator.
        return mutableMapOf("tabName" to "${RankStapleOp.typeOf(kindId).typeName}${tab}")
    }

    override fun initLazy() {
        adapterGoodsEvaluation.setLoadingView()
        request()
    }

    override fun startObserve() {
        mViewModel.unionGoodsSkus.observe(this) {
            // This is set before setData so that setData can decide whether to advance page; for
            // example, page 1 of 3 pages sets hasNext to true, and page becomes 2 after the list
            // is shown.
            hasNext = page < it.pages
            setData(it.records)
        }

        mViewModel.unionGoodsSkusError.observe(this) {
            binding.rankStapleEvaluationSrf.finishRefresh(false)
            binding.rankStapleEvaluationSrf.setEnableRefresh(true)
            // A pending next page past the first means this error came from a load-more, so only
            // the footer fails. Otherwise the whole list is replaced by a no-network or error view.
            if (hasNext && page > 1) {
                adapterGoodsEvaluation.loadMoreFail()
            } else {
                isNoNetwork(it).run {
                    if (this)
                        adapterGoodsEvaluation.setNoNetworkView()
                    else
                        adapterGoodsEvaluation.setErrorView()
                }
            }
        }
    }

    private fun setData(list: List<UnionGoodsSkuBean>) {
        binding.rankStapleEvaluationSrf.finishRefresh(200)
        binding.rankStapleEvaluationSrf.setEnableRefresh(true)
        // An empty result replaces the whole list with the no-data view, even when it answers a
        // later page.
        if (list.isEmpty()) {
            adapterGoodsEvaluation.setNoDataView()
        } else if (page == 1) {
            adapterGoodsEvaluation.setList(list)
        } else {
            adapterGoodsEvaluation.addData(list)
        }
        // After the last page, page stays where it is, so the next load-more finds hasNext false
        // and ends instead of requesting again.
        if (hasNext) {
            page++
        }
        adapterGoodsEvaluation.loadMoreComplete()
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMore() {
        // Refresh is turned off while a load-more is pending; setData, the error observer, or the
        // no-more-pages branch turns it back on.
        binding.rankStapleEvaluationSrf.setEnableRefresh(false)
        hasNext.run {
            if (this) {
                request()
            } else {
                adapterGoodsEvaluation.loadMoreEnd()
                binding.rankStapleEvaluationSrf.setEnableRefresh(true)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh starts again at page 1, so setData replaces the list instead of appending to it.
        page = 1
        request()
    }
}
