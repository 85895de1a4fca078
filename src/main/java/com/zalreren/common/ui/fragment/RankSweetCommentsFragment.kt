/*
 * Shows a paged, vertical ranking of goods for the type id given to newInstance, using
 * GoodsEvaluationAdapter in its SWEET_COMMENTS mode. The first load, retry, refresh and load-more
 * all go through RankViewModel.getGoodsCommentsRankList with the shared page counter. Answers
 * arrive through the two observed LiveData fields, not as return values. On success the observer
 * sets hasNext before setData replaces or appends rows and then advances page, so page names the
 * next page to ask for while more remain.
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
import com.zalreren.pethelper.util.SPHelper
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

class RankSweetCommentsFragment : BaseFragment<FragmentRankStapleEvalutionBinding, RankViewModel>(),
    OnLoadMoreListener,
    OnRefreshListener {

    /**
     * Read once from the arguments set by newInstance; a fragment built without them queries with
     * an empty string.
     */
    private val typeId: String by lazy {
        arguments?.getString(TYPE_ID, "") ?: ""
    }

    private val adapterGoodsEvaluation by lazy {
        GoodsEvaluationAdapter(RankStapleKindOp.SWEET_COMMENTS)
    }

    /**
     * Page number sent with the next request, starting at 1; it moves forward only after a
     * successful response that reports more pages.
     */
    private var page = 1
    /**
     * False until the first response arrives, so a load-more before then just ends the footer
     * without requesting.
     */
    private var hasNext = false

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.rankStapleEvaluationSrf.setOnRefreshListener(this)
        binding.rankStapleEvaluationRv.linearLayoutVertical()
            .bindAdapter(adapterGoodsEvaluation)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/common/unionGoodsSkuDetail")
                    .withString("goodsSkuId", adapterGoodsEvaluation.data[position].skuId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from the first page so that setData replaces rows rather than
                // appending them.
                page = 1
                request()
            }
    }

    private fun request() {
        mViewModel.getGoodsCommentsRankList(page, typeId)
    }

    private fun setData(list: List<UnionGoodsSkuBean>) {
        // The refresh indicator is finished after a 200 ms delay and re-enabled, since onLoadMore
        // turns it off while a page loads.
        binding.rankStapleEvaluationSrf.finishRefresh(200)
        binding.rankStapleEvaluationSrf.setEnableRefresh(true)
        if (list.isEmpty()) {
            adapterGoodsEvaluation.setNoDataView()
        } else {
            // Page-1 answers (first load, refresh, retry) replace the whole list; later pages are
            // appended.
            if (page == 1) {
                adapterGoodsEvaluation.setList(list)
            } else {
                adapterGoodsEvaluation.addData(list)
            }
        }
        // Example: with 3 pages in total, the answers for pages 1 and 2 push page to 2 and then 3;
        // after page 3 hasNext is false and page stays 3.
        if (hasNext) {
            page += 1
        }
        adapterGoodsEvaluation.loadMoreComplete()
    }

    override fun initView() {
        initRv()
    }

    override fun initLazy() {
        adapterGoodsEvaluation.setLoadingView()
        request()
    }

    override fun startObserve() {
        mViewModel.unionGoodsSkus.observe(this, {
            // Compared with the page just requested, before setData advances it: page 2 of 2 gives
            // false.
            hasNext = page < it.pages
            setData(it.records)
        })
        mViewModel.unionGoodsSkusError.observe(this) {
            binding.rankStapleEvaluationSrf.finishRefresh(false)
            binding.rankStapleEvaluationSrf.setEnableRefresh(true)
            // With hasNext set and a later page requested, rows are already shown, so the failure
            // goes to the load-more footer instead of replacing the list with an error view.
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

    override fun providerVMClass(): Class<RankViewModel> = RankViewModel::class.java

    override fun onLoadMore() {
        // Pull-to-refresh stays disabled until the load-more request ends.
        binding.rankStapleEvaluationSrf.setEnableRefresh(false)
        // With no more pages no request is sent, so the footer is ended and refresh restored here,
        // since no response will arrive to do it.
        if (hasNext) {
            request()
        } else {
            adapterGoodsEvaluation.loadMoreEnd()
            binding.rankStapleEvaluationSrf.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 makes the response replace the list; hasNext is recomputed when that
        // response arrives.
        page = 1
        mViewModel.getGoodsCommentsRankList(page, typeId)
    }

    companion object {
        private const val TYPE_ID = "RankSweetCommentsFragment_Type"

        fun newInstance(typeId: String) = RankSweetCommentsFragment().apply {
            arguments = bundleOf(TYPE_ID to typeId)
        }
    }
}
