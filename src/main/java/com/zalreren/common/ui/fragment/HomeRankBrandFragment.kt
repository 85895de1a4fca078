/*
 * Shows a paged brand ranking list with pull-to-refresh and load-more, driven by RankViewModel.
 * Every request goes through mViewModel.getBrandRankList(page). The brandRankPage observer works
 * out hasNext from the page count and passes the records to setRankData, which fills the adapter
 * and advances page. The brandRankError observer chooses between a load-more failure and a full
 * error view. Refresh, load-more, retry and both observers share page and hasNext, so each path
 * that starts over sets page to 1 before requesting.
 */
package com.zalreren.common.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentHomeRankBrandBinding
import com.zalreren.common.databinding.HeadHomeRankBrandBinding
import com.zalreren.common.entity.UnionGoodsBrandBean
import com.zalreren.common.ui.adapter.RankBrandAdapter
import com.zalreren.common.vm.RankViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

/**
 *  description : 品牌榜模块碎片
 */
class HomeRankBrandFragment : BaseFragment<FragmentHomeRankBrandBinding, RankViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    companion object {
        fun newInstance(tab: String) = HomeRankBrandFragment().apply {
            // 将tab名称传递给新的碎片
            arguments = bundleOf("tabName" to tab)
        }
    }

    private var hasNext: Boolean = false
    /**
     * Falls back to an empty string when there are no arguments or no "tabName" entry.
     */
    private val tab by lazy { this.arguments?.getString("tabName", "") ?: "" }
    private val adapterBrand by lazy { RankBrandAdapter() }
    /**
     * Inflated against the list's parent without attaching, because the adapter adds its root as a
     * header; reading it needs binding to exist. onClick and initRv use this same instance.
     */
    private val headBinding by lazy {
        val parent = binding.rankBrandList.parent as ViewGroup
        HeadHomeRankBrandBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }
    /**
     * Next page to request, counting from 1; it advances only after a successful response that
     * reports more pages.
     */
    private var page: Int = 1

    override fun providerVMClass(): Class<RankViewModel> = RankViewModel::class.java

    override fun getFlag(): String = "1"

    override fun getExtraParameter(): MutableMap<String, String> =
        mutableMapOf("tabName" to tab)

    override fun initView() {
        initRv()
    }

    override fun onClick() {
        with(headBinding) {
            homeRankBrandStaple.invoke { ARouterUtil.startActivity("/common/rankStaple") }
            homeRankBrandReview.invoke { ARouterUtil.startActivity("/common/rankComments") }
        }
    }

    override fun initLazy() {
        adapterBrand.setLoadingView()
        mViewModel.getBrandRankList(page)
    }

    override fun startObserve() {
        mViewModel.brandRankPage.observe(this) {
            // Example: page 1 with pages 3 gives true, and setRankData moves page to 2; at page 3,
            // 3 < 3 is false and page stays 3.
            hasNext = page < it.pages
            setRankData(it.records)
        }
        mViewModel.brandRankError.observe(this) {
            binding.rankBrandRefresh.finishRefresh(200)
            binding.rankBrandRefresh.setEnableRefresh(true)
            // hasNext still reflects the last successful response. If it is true and a later page
            // was requested, the list already has data and only the load-more footer shows the
            // failure. Otherwise the whole list is replaced by a network or error view.
            if (hasNext && page > 1) {
                adapterBrand.loadMoreFail()
            } else {
                if (isNoNetwork(it)) adapterBrand.setNoNetworkView() else adapterBrand.setErrorView()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Starting at 1 makes setRankData replace the list instead of appending to it.
        page = 1
        mViewModel.getBrandRankList(page)
    }

    override fun onLoadMore() {
        // Disabled so a pull-to-refresh cannot set page back to 1 while this request is pending;
        // setRankData or the error observer turns it back on.
        binding.rankBrandRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.getBrandRankList(page)
        } else {
            // No request is made here, so refresh is re-enabled at once.
            adapterBrand.loadMoreEnd()
            binding.rankBrandRefresh.setEnableRefresh(true)
        }
    }

    private fun setRankData(list: List<UnionGoodsBrandBean>) {
        binding.rankBrandRefresh.finishRefresh(200)
        binding.rankBrandRefresh.setEnableRefresh(true)
        // An empty batch shows the no-data view, whatever the page.
        if (list.isEmpty()) {
            adapterBrand.setNoDataView()
        } else if (page == 1) {
            adapterBrand.setList(list)
        } else {
            adapterBrand.addData(list)
        }
        // Advancing page after the list update keeps the page == 1 check above tied to the page
        // that was just loaded.
        if (hasNext) page += 1
        adapterBrand.loadMoreComplete()
    }

    private fun initRv() = with(binding.rankBrandList) {
        binding.rankBrandRefresh.setOnRefreshListener(this@HomeRankBrandFragment)
        linearLayoutVertical()
            .bindAdapter(adapterBrand)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/common/brandDetail")
                    .withString(
                        "brandId",
                        adapterBrand.data[position].goodsBrandId
                    )
                    .withString(
                        "brandName",
                        adapterBrand.data[position].goodsBrandName
                    ).navigation()
            }
            .addOnLoadMoreListener(this@HomeRankBrandFragment)
            .addOnRetryListener {
                adapterBrand.setLoadingView()
                // Retry always starts over from the first page, behind a loading view.
                page = 1
                mViewModel.getBrandRankList(page)
            }
        adapterBrand.addHeaderView(headBinding.root)
        // Keeps the header shown together with the loading, error and no-data views.
        adapterBrand.headerWithEmptyEnable = true
    }

}
