/*
 * Shows a paged, vertically scrolling list of goods SKUs fetched through
 * CommonViewModel.getRebatesList, with a feedback footer and tap-to-open SKU details. initView
 * builds the list. initLazy subscribes to two event-bus keys and issues the first request.
 * startObserve feeds the view model's page and error live data back into the adapter. The fields
 * page and hasNext hold the paging state: page is the page to request next, and hasNext,
 * recomputed from each response, decides whether onLoadMore requests another page or ends loading.
 * Every reload path sets page to 1 before requesting, so the next result replaces the list instead
 * of appending to it.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.FootScienceDimensionBinding
import com.zalreren.common.databinding.FragmentGoodsEvalutionBinding
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.ui.adapter.GoodsEvaluationAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.common.vm.getRebatesList

/**
 * description: 商品 - 评价页
 */
class GoodsEvaluationFragment : BaseFragment<FragmentGoodsEvalutionBinding, CommonViewModel>(), OnLoadMoreListener {


    /**
     * True while the last response reported more pages than the current page. It is set only in
     * the unionGoodsSkus observer, before setData runs.
     */
    private var hasNext = false

    /**
     * FooterView
     */
    private val footBinding: FootScienceDimensionBinding by lazy {
        // Inflated lazily against the RecyclerView's parent so the footer gets matching layout
        // params without being attached there. It reads binding, so first access must come after
        // the view exists, as it does in initRv.
        val parentRoot = binding.evaluationRv.parent as ViewGroup
        val context = parentRoot.context
        FootScienceDimensionBinding.inflate(LayoutInflater.from(context), parentRoot, false)
    }

    /**
     * 评价商品Adapter
     */
    private val adapterGoodsEvaluation: GoodsEvaluationAdapter by lazy {
        GoodsEvaluationAdapter()
    }

    /**
     * 当前页
     */
    private var page = 1


    /**
     * ====================================================Adapter相关========================================================
     */

    /**
     * 初始化Adapter
     */
    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.evaluationRv
            .linearLayoutVertical()
            .bindAdapter(adapterGoodsEvaluation)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/common/unionGoodsSkuDetail")
                    .withString("goodsSkuId", adapterGoodsEvaluation.data[position].skuId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Resetting page first makes the retried result replace the list through setList
                // instead of appending.
                page = 1
                request()
            }
        adapterGoodsEvaluation.addFooterView(footBinding.root)

        // The feedback screen opens only through loginOperate, which wraps the navigation.
        footBinding.scienceDimFeedback.invoke {
            loginOperate {
                ARouterUtil.startActivity("/common/feedback")
            }
        }
    }


    /**
     * ====================================================Init 数据请求========================================================
     */

    /**
     * 请求评价信息
     */
    private fun request() {
        // Requests the page held in page. The result arrives later through unionGoodsSkus or
        // unionGoodsSkusError, not as a return value.
        mViewModel.getRebatesList(page, SPHelper.getPetsKindType())
    }


    /**
     * ====================================================加载首次请求数据========================================================
     */

    /**
     * 设置返回的Page数据
     */
    private fun setData(list: List<UnionGoodsSkuBean>) {
        // An empty records list shows the no-data view instead of changing the list.
        if (list.isEmpty()) {
            adapterGoodsEvaluation.setNoDataView()
        } else {
            if (page == 1) {
                adapterGoodsEvaluation.setList(list)
            } else {
                adapterGoodsEvaluation.addData(list)
            }
        }

        // 判断是否有下一页
        if (hasNext) {
            // page advances only after a successful response. For example, page 1 of 3 gives
            // hasNext true and moves page to 2. Page 3 of 3 gives hasNext false and leaves page at
            // 3, so the next onLoadMore ends loading.
            page++
        }
        adapterGoodsEvaluation.loadMoreComplete()
    }

    /**
     * ====================================================创建、初始化========================================================
     */

    override fun initLazy() {
        // Both events restart from page 1, so the list is fetched again and replaced.
        LiveEventBus.get("refreshCulRelationPost", String::class.java).observe(this, Observer {
            page = 1
            request()
        })
        LiveEventBus.get("unLogin", String::class.java).observe(this, Observer {
            page = 1
            request()
        })

        // The loading view stays until the first result or error replaces it.
        adapterGoodsEvaluation.setLoadingView()
        request()
    }

    override fun initView() {
        initRv()
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java


    /**
     * ====================================================加载下一页========================================================
     */

    override fun onLoadMore() {
        // hasNext comes from the last response, so before any response it is false and load-more
        // ends at once.
        when {
            hasNext -> {
                request()
            }
            else -> {
                adapterGoodsEvaluation.loadMoreEnd()
            }
        }
    }


    /**
     * ====================================================View状态========================================================
     */

    /**
     * 控制加载UI状态
     */
    override fun startObserve() {
        mViewModel.run {
            unionGoodsSkus.observe(this@GoodsEvaluationFragment, Observer {
                // Computed before setData, which reads it to decide whether to advance page.
                hasNext = page < it.pages
                setData(it.records)
            })

            // Because page only advances on success, it still names the failed page here. After
            // page 1 of 3 loads, page is 2 and hasNext is true, so a failure on page 2 takes the
            // loadMoreFail branch.
            unionGoodsSkusError.observe(this@GoodsEvaluationFragment, Observer { errorMsg ->
                when {
                    // A failed first page, from the first load or a reload, shows a full-page
                    // view. Later-page failures keep the list and offer load-more retry.
                    hasNext && page > 1 -> adapterGoodsEvaluation.loadMoreFail()
                    else -> {
                        if (isNoNetwork(errorMsg))
                            adapterGoodsEvaluation.setNoNetworkView()
                        else
                            adapterGoodsEvaluation.setErrorView()
                    }
                }
            })
        }
    }

    companion object {
        fun newInstance(tab: String) = GoodsEvaluationFragment().apply {
            arguments = bundleOf(
                "tabName" to tab
            )
        }

    }

}
