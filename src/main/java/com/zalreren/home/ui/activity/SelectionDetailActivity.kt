/*
 * Shows one feature's title above a paged, pull-to-refresh list of its posts. initData requests
 * the feature detail for the title and also requests the first page. Each result in
 * thematicDetails either replaces or extends the adapter's data and advances page while more pages
 * exist. onLoadMore, onRefresh and the retry listener all reuse load with the current page. page
 * holds the page load will request next, and hasNext records whether the last result reported
 * more.
 */
package com.zalreren.home.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityCommonListBinding
import com.zalreren.common.vm.loadThematicDetails
import com.zalreren.home.ui.adapter.SelectionDetailAdapter
import com.zalreren.home.vm.ThematicViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getThematicDetailMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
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
 * One selection (a feature of a selection list): its name (v1/feature/get/{id}) over its posts,
 * paged; a post opens its detail.
 */
@Route(path = "/home/selectionDetail")
class SelectionDetailActivity : BaseActivity<ActivityCommonListBinding, ThematicViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Read by load and getFeatureDetail. Routes pass it under the key thematicId; otherwise
     * requests go out with the empty string.
     */
    @Autowired(name = "thematicId")
    @JvmField
    var thematicId: String = ""

    private val adapterSelection by lazy { SelectionDetailAdapter() }

    /**
     * Results advance this only when more pages exist.
     */
    private var page = 1

    private var hasNext = false

    override fun providerVMClass() = ThematicViewModel::class.java

    /**
     * Sends the current page and thematicId without changing page, so callers reset or advance it
     * themselves.
     */
    private fun load() {
        mViewModel.loadThematicDetails(getThematicDetailMap(page = page, featureId = thematicId))
    }

    override fun initView() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(adapterSelection)
            .addOnItemClickListener { _, _, position ->
                val post = adapterSelection.data[position].postDetail
                // The detail route comes from the post's postType, with postId as the only extra.
                ARouter.getInstance().build(PublishOp.typeOf(post.postType).detailPath)
                    .withString("postId", post.postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from the first page and shows the loading view until a result
                // arrives.
                page = 1
                adapterSelection.setLoadingView()
                load()
            }.setLoadingView()
    }

    override fun initData() {
        mViewModel.getFeatureDetail(thematicId)
        load()
    }

    override fun startObserve() {
        mViewModel.featureDetail.observe(this) {
            binding.commonBar.title = it.featureName
        }
        mViewModel.thematicDetails.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            // With pages at 3, the result for page 1 sets hasNext and moves page to 2. The result
            // for page 3 clears hasNext and leaves page at 3, so the next onLoadMore ends loading.
            hasNext = page < it.pages
            if (page == 1) {
                // An empty first page shows the no-data view, while an empty later page simply
                // adds nothing.
                if (it.records.isEmpty()) adapterSelection.setNoDataView() else adapterSelection.setList(it.records)
            } else {
                adapterSelection.addData(it.records)
            }
            if (hasNext) page++
            adapterSelection.loadMoreComplete()
        }
        mViewModel.tipsError.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            when {
                // A failed later page keeps the loaded list and marks load-more as failed. A
                // failure while page is 1 replaces the list with the no-network or error view.
                hasNext && page > 1 -> adapterSelection.loadMoreFail()
                isNoNetwork(it) -> adapterSelection.setNoNetworkView()
                else -> adapterSelection.setErrorView()
            }
        }
    }

    override fun onLoadMore() {
        if (hasNext) load() else adapterSelection.loadMoreEnd()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh restarts at page 1, so the first-page branch in the result observer replaces the
        // whole list.
        page = 1
        load()
    }
}
