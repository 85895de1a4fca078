/*
 * Shows one feature list as a paginated two-column grid whose items open a detail screen through
 * the router. initData asks the view model for the first page, and the two observers registered in
 * startObserve pass every result to onListLoaded or every error to onListError. pageIndex and
 * hasMore are shared by all request paths. onListLoaded sets hasMore from the server's page count,
 * then renderList shows the page and advances pageIndex, so onLoadMore asks for the page after the
 * last one that arrived. Pull-to-refresh, the retry view and load-more all use the same
 * getFeatureList call and differ only in how they set pageIndex first.
 */
package com.zalreren.home.ui.activity

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityCommonListBinding
import com.zalreren.home.R
import com.zalreren.home.entity.ThematicBean
import com.zalreren.home.entity.ThematicListBean
import com.zalreren.home.ui.adapter.SelectionAdapter
import com.zalreren.home.vm.ThematicViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * 精选
 */
@Route(path = "/home/selection")
class SelectionActivity : BaseActivity<ActivityCommonListBinding, ThematicViewModel>(), OnRefreshListener, OnLoadMoreListener {

    // 所属功能列表id
    private val featureListId by lazy {
        // Read from the "thematicListId" extra and sent to the view model as "featureListId"; an
        // empty string is used when the extra is absent.
        intent.getStringExtra("thematicListId") ?: ""
    }
    // 话题列表适配器
    private val adapterSelection by lazy {
        SelectionAdapter()
    }
    // 页码
    private var pageIndex = 1
    // 是否还有下一页
    private var hasMore = false

    /**
     * Building the skeleton already calls show(), so the first access covers the refresh layout
     * with the skeleton_stagger placeholder until a first-page result or an error calls hide().
     */
    private val skeleton by lazy {
        Skeleton.bind(binding.commonRefresh)
            .duration(2000)
            .load(R.layout.skeleton_stagger)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun providerVMClass() = ThematicViewModel::class.java

    override fun initData() {
        skeleton.show()
        mViewModel.getFeatureList(getListMap(pageIndex, pairs = *arrayOf("featureListId" to featureListId)))
    }

    override fun startObserve() {
        mViewModel.thematicList.observe(this, Observer(this::onListLoaded))
        mViewModel.featureListError.observe(this, Observer(this::onListError))
    }

    override fun initView() {
        initRv()
    }

    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        // The grid has two columns with 6dp spacing; a click reads the item at the clicked
        // position from the adapter's data and passes its featureId as "thematicId".
        binding.commonRv.gridLayoutManager(2)
            .bindItemDecoration(
                GridSpaceItemDecoration(6.dp2pxToInt)
            )
            .bindAdapter(adapterSelection)
            .addOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/home/thematicDetail")
                    .withString("thematicId", adapterSelection.data[position].featureId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Starting over from page 1 makes renderList replace the list instead of appending
                // to it.
                pageIndex = 1
                skeleton.show()
                mViewModel.getFeatureList(getListMap(pageIndex, pairs = *arrayOf("featureListId" to featureListId)))
            }
    }

    override fun onLoadMore() {
        // Refresh stays off until the page arrives or fails, so a pull cannot reset pageIndex.
        binding.commonRefresh.setEnableRefresh(false)
        // pageIndex already holds the next page number, because renderList advanced it after the
        // last success.
        if (hasMore) {
            mViewModel.getFeatureList(getListMap(pageIndex, pairs = *arrayOf("featureListId" to featureListId)))
        } else {
            adapterSelection.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // pageIndex is reset before the response, so a failed refresh reaches onListError with
        // pageIndex 1 and takes the error-view branch.
        pageIndex = 1
        mViewModel.getFeatureList(getListMap(pageIndex, pairs = *arrayOf("featureListId" to featureListId)))
    }

    private fun onListLoaded(bean: ThematicListBean) {
        with(bean) {
            binding.commonBar.setTitle(featureListName)
            // Example: with pages = 3, after page 1 hasMore is true and pageIndex becomes 2; when
            // page 3 arrives 3 < 3 is false, pageIndex stays 3 and the next onLoadMore ends
            // loading.
            hasMore = pageIndex < featurePage.pages
            renderList(featurePage.records)
        }
    }

    private fun renderList(list: List<ThematicBean>) {
        // Ends the refresh animation after 200 ms and turns pull-to-refresh back on after
        // onLoadMore switched it off.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)

        // An empty page swaps the list for the no-data view whatever its number; the skeleton is
        // hidden only for page 1, since only first-page requests show it.
        if (list.isEmpty()) {
            if (pageIndex == 1) {
                skeleton.hide()
            }
            adapterSelection.setNoDataView()
        } else {
            if (pageIndex == 1) {
                adapterSelection.setList(list)
                skeleton.hide()
            } else {
                adapterSelection.addData(list)
            }
        }
        // pageIndex is advanced only after the page is rendered, so the page-1 checks above still
        // refer to the page that just arrived.
        if (hasMore){
            pageIndex++
        }
        adapterSelection.loadMoreComplete()
    }

    private fun onListError(error: String) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        skeleton.hide()
        // When hasMore is set and a later page was requested, the failure is reported on the
        // load-more footer and the shown items stay. Otherwise the whole list is swapped for an
        // error view.
        if (hasMore && pageIndex > 1) {
            // pageIndex is not changed on failure, so the next load-more asks for the same page
            // again.
            adapterSelection.loadMoreFail()
        } else {
            if (isNoNetwork(error)) {
                adapterSelection.setNoNetworkView()
            } else {
                adapterSelection.setErrorView()
            }
        }
    }

}
