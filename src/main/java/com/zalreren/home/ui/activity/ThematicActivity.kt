/*
 * Shows one feature list as a paginated vertical list whose items open a detail screen through the
 * router. Results come back through the observers set up in startObserve: onListLoaded sets
 * hasMore from the server's page count, then renderList shows the page and advances pageIndex, so
 * load-more asks for the page after the last one received. Pull-to-refresh works differently from
 * the other request paths. It asks for page 1 without touching pageIndex and sets the refreshing
 * flag, and only a successful response resets the paging state. A failed refresh that still has
 * items on screen leaves both the items and the paging state unchanged.
 */
package com.zalreren.home.ui.activity

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityCommonListBinding
import com.zalreren.home.R
import com.zalreren.home.entity.ThematicBean
import com.zalreren.home.entity.ThematicListBean
import com.zalreren.home.ui.adapter.ThematicAdapter
import com.zalreren.home.vm.ThematicViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork

@Route(path = "/home/thematic")
class ThematicActivity : BaseActivity<ActivityCommonListBinding, ThematicViewModel>(), OnRefreshListener, OnLoadMoreListener {

    // 所属功能列表id
    private val featureListId by lazy {
        // Read from the "thematicListId" extra and sent as "featureListId"; an empty string is
        // used when the extra is absent.
        intent.getStringExtra("thematicListId") ?: ""
    }
    // 话题列表适配器
    private val thematicAdapter by lazy {
        ThematicAdapter()
    }
    // 页码
    private var pageIndex = 1
    // 是否还有下一页
    private var hasMore = false
    // 是否正在下拉刷新
    private var refreshing = false

    /**
     * Bound to the RecyclerView together with the real adapter, so show() puts
     * item_thematic_skeleton placeholder rows in place of thematicAdapter and hide() puts it back;
     * building it already shows it.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(thematicAdapter)
            .duration(2000)
            .load(R.layout.item_thematic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun providerVMClass() = ThematicViewModel::class.java

    override fun initData() {
        skeleton.show()
        mViewModel.getFeatureList(getListMap(pageIndex, pairs = *arrayOf("featureListId" to featureListId)))
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.commonRefresh.setOnRefreshListener(this)
        // A click reads the item at the clicked position and passes its featureId as "thematicId"
        // to the detail route.
        binding.commonRv.linearLayoutVertical(false)
            .bindAdapter(thematicAdapter)
            .addOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/home/thematicDetail")
                    .withString("thematicId", thematicAdapter.data[position].featureId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry leaves refreshing false, so onListLoaded keeps pageIndex 1 and the first
                // page replaces the list.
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
            thematicAdapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // hasMore and pageIndex are left as is until the page-1 response arrives, so a failed
        // refresh keeps the loaded pages and the next load-more still asks for the next page.
        refreshing = true
        mViewModel.getFeatureList(getListMap(1, pairs = *arrayOf("featureListId" to featureListId)))
    }

    override fun startObserve() {
        mViewModel.thematicList.observe(this, Observer(this::onListLoaded))
        mViewModel.featureListError.observe(this, Observer(this::onListError))
    }

    private fun onListLoaded(bean: ThematicListBean) {
        // The reset must come before hasMore is computed, so the page count is compared with page
        // 1; without it page 1 would be appended with addData. Example: with pageIndex 4 and pages
        // 5, a refresh response sets pageIndex to 1, hasMore to true, replaces the list and then
        // moves pageIndex to 2.
        if (refreshing) {
            refreshing = false
            pageIndex = 1
        }
        with(bean) {
            binding.commonBar.setTitle(featureListName)
            hasMore = pageIndex < featurePage.pages
            renderList(featurePage.records)
        }
    }

    private fun renderList(list: List<ThematicBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)

        if (list.isEmpty()) {
            // Only first-page requests show the skeleton, so only page 1 hides it.
            if (pageIndex == 1) {
                skeleton.hide()
            }
            thematicAdapter.setNoDataView()
        } else {
            if (pageIndex == 1) {
                thematicAdapter.setList(list)
                skeleton.hide()
            } else {
                thematicAdapter.addData(list)
            }
        }
        // Advancing only after a success keeps a failed load-more pointing at the page that
        // failed.
        if (hasMore){
            pageIndex++
        }
        thematicAdapter.loadMoreComplete()
    }

    private fun onListError(error: String) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        skeleton.hide()
        // A failed refresh keeps the items already shown.
        val wasRefreshing = refreshing
        // The flag is cleared before the check so a later error is not taken for a refresh error;
        // a failed refresh with nothing on screen falls through to the branches below.
        refreshing = false
        if (wasRefreshing && thematicAdapter.data.isNotEmpty()) {
            return
        }
        // There is no page check here: hasMore starts false, so a failed first load shows the
        // error view, but once a page has reported more pages any failure goes to the load-more
        // footer and the next load-more requests the same pageIndex again.
        if (hasMore) {
            thematicAdapter.loadMoreFail()
        } else {
            if (isNoNetwork(error)) {
                thematicAdapter.setNoNetworkView()
            } else {
                thematicAdapter.setErrorView()
            }
        }
    }



}
