/*
 * Shows a paged brand ranking list with pull-to-refresh, load-more and a share button. initData
 * asks the RankViewModel for page 1 and for the share URL. startObserve passes the page, error and
 * share-URL results to onPageLoaded, onLoadFailed and onShareUrlLoaded. The fields page, hasMore
 * and brandUrl are the state these callbacks share with the refresh, load-more and retry
 * listeners. Refresh is switched off while a load-more request runs and switched back on after
 * each page or failure.
 */
package com.zalreren.common.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityRankBrandBinding
import com.zalreren.common.databinding.HeadRankBrandBinding
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.RankShareUrlBean
import com.zalreren.common.entity.UnionGoodsBrandBean
import com.zalreren.common.ui.adapter.RankBrandAdapter
import com.zalreren.common.vm.RankViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ShareDialogUtil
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
import com.zalreren.common.vm.fetchRankShareUrl

@Route(path = "/common/rankBrand")
class RankBrandActivity : BaseActivity<ActivityRankBrandBinding, RankViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    private val adapterBrand by lazy {
        RankBrandAdapter()
    }

    /**
     * Inflated against the list's parent so the layout params fit that container; attachToRoot is
     * false because the adapter adds the view as a header itself.
     */
    private val headBinding by lazy {
        val parent = binding.rankBrandRv.parent as ViewGroup
        HeadRankBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * The next page to request, starting at 1; it moves on only after a page arrives and more
     * pages remain.
     */
    private var page = 1

    private var brandUrl = ""

    /**
     * Whether pages exist beyond the one in page; it stays false until the first result arrives.
     */
    private var hasMore = false


    override fun getFlag(): String {
        return "78"
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun initData() {
        adapterBrand.setLoadingView()
        mViewModel.getBrandRankList(page)
        mViewModel.fetchRankShareUrl()
    }

    override fun onClick() {
        // A tap does nothing until a non-blank brand URL has come from the view model.
        binding.rankBrandBar.rightView.invoke {
            if (brandUrl.isNotBlank()) {
                ShareDialogUtil.h5Share(
                    this@RankBrandActivity,
                    brandUrl,
                    "喵汪家品牌榜丨百万数据喵汪家把关严选品牌",
                    "喵汪家品牌榜单，用户真实推荐，为您助力无忧养宠",
                    showLoadingBlock = { showLoadingDialog() },
                    dismissLoadingBlock = { dismissLoadingDialog() }
                )
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).run {
            fitsSystemWindows(true)
            statusBarColor("#0184F8")
            keyboardEnable(true)
            init()
        }
        setupRecyclerView()
    }

    override fun startObserve() {
        mViewModel.brandRankPage.observe(this) {
            onPageLoaded(it)
        }
        mViewModel.brandRankError.observe(this) {
            onLoadFailed(it)
        }
        mViewModel.rankShareUrl.observe(this) {
            onShareUrlLoaded(it)
        }
    }

    private fun setupRecyclerView() {
        binding.rankBrandRefresh.setOnRefreshListener(this)
        binding.rankBrandRv
            .linearLayoutVertical()
            .bindAdapter(adapterBrand)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/common/brandDetail")
                    .withString("brandId", adapterBrand.data[position].goodsBrandId)
                    .withString("brandName", adapterBrand.data[position].goodsBrandName)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from page 1 with the loading placeholder, the same as the
                // first load.
                adapterBrand.setLoadingView()
                page = 1
                mViewModel.getBrandRankList(page)
            }
        adapterBrand.addHeaderView(headBinding.root)
        adapterBrand.headerWithEmptyEnable = true
    }


    override fun onLoadMore() {
        // Refresh is switched off so a pull cannot reset page while a later page is loading; the
        // page and failure handlers switch it back on.
        binding.rankBrandRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getBrandRankList(page)
        } else {
            // With no pages left, the footer shows end-of-list and no request is sent.
            adapterBrand.loadMoreEnd()
            binding.rankBrandRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getBrandRankList(page)
    }

    private fun onPageLoaded(page: PageBean<UnionGoodsBrandBean>) {
        // this.page is the field, the page just requested, because the parameter has the same
        // name. For example, page 2 of 3 sets hasMore to true, and page 3 of 3 sets it to false.
        // This must run before showBrands, which reads hasMore.
        hasMore = this.page < page.pages
        showBrands(page.records)
        binding.rankBrandRefresh.finishRefresh()
        binding.rankBrandRefresh.setEnableRefresh(true)
    }

    private fun onLoadFailed(it: String) {
        binding.rankBrandRefresh.finishRefresh()
        binding.rankBrandRefresh.setEnableRefresh(true)
        // While more pages remain and a later page was requested, a failure goes to the load-more
        // footer and the loaded rows stay; otherwise the whole list becomes a no-network or error
        // view.
        if (hasMore && page > 1) {
            adapterBrand.loadMoreFail()
        } else {
            if (isNoNetwork(it)) {
                adapterBrand.setNoNetworkView()
            } else {
                adapterBrand.setErrorView()
            }
        }
    }

    /**
     * A blank URL in a later result does not replace one already stored.
     */
    private fun onShareUrlLoaded(it: RankShareUrlBean) {
        if (it.brandUrl.isNotBlank()) {
            brandUrl = it.brandUrl
        }
    }


    /**
     * Page 1 replaces the list, as after a refresh or retry, and later pages are appended; an
     * empty result shows the no-data view. page moves on only while hasMore is true. With 3 pages
     * in total, page goes from 1 to 2 to 3 and then stays at 3, so the next onLoadMore ends the
     * list.
     */
    private fun showBrands(result: List<UnionGoodsBrandBean>) {
        if (result.isEmpty()) {
            adapterBrand.setNoDataView()
        } else {
            if (page == 1) {
                adapterBrand.setList(result)
            } else {
                adapterBrand.addData(result)
            }
        }
        if (hasMore) {
            page++
        }
        adapterBrand.loadMoreComplete()
    }

    override fun providerVMClass(): Class<RankViewModel> = RankViewModel::class.java

}
