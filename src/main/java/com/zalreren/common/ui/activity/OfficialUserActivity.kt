/*
 * Shows a paged, pull-to-refresh list of official accounts. initData shows a skeleton placeholder
 * and asks the view model for page 1, and the officials and officialUserError live data return
 * results to the list. Refresh, load-more, retry and both observers share the page counter and the
 * hasMore flag. Refresh and retry reset page to 1, and a successful load moves page forward only
 * while more pages remain. Tapping a row opens the official's detail route and records a click
 * event.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityOfficialUserBinding
import com.zalreren.common.entity.OfficialBean
import com.zalreren.common.ui.adapter.OfficialUserAdapter
import com.zalreren.common.vm.OfficialViewModel
import com.zalreren.common.vm.loadOfficialUser
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

@Route(path = "/common/officialUser")
class OfficialUserActivity : BaseActivity<ActivityOfficialUserBinding, OfficialViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Set from each successful response just before handleList runs; onLoadMore only sends a
     * request while this is true.
     */
    private var hasMore: Boolean = false
    private val adapterUser: OfficialUserAdapter by lazy { OfficialUserAdapter() }
    /**
     * The page to request next. It starts at 1 and handleList moves it forward after a page
     * arrives.
     */
    private var page: Int = 1
    /**
     * The first access both builds and shows the placeholder over the list, so later show() and
     * hide() calls switch this same instance on and off.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.officialUserRv)
            .adapter(adapterUser)
            .duration(2000)
            .load(R.layout.item_official_user_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * 初始化列表
     */
    @SuppressLint("CheckResult")
    private fun setupRecyclerView() {
        binding.officialUserRefresh.setOnRefreshListener(this)
        binding.officialUserRv
            .linearLayoutVertical()
            .bindVerticalSpaceItemDecoration()
            .bindAdapter(adapterUser)
            .addOnItemClickListener { _, _, position ->
                val officialId = adapterUser.data[position].messagePushSenderId
                ARouter.getInstance().build("/common/official")
                    .withString("officialId", officialId)
                    .navigation()
                // The click is logged under this screen's flag from getFlag, with the official's
                // id attached.
                TrackManager.getInstance().clickEvent(
                    getFlag(),
                    "43_3",
                    mutableMapOf("id" to officialId)
                )
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts again from the first page, with the skeleton covering the list.
                page = 1
                skeleton.show()
                mViewModel.launch { mViewModel.loadOfficialUser(page) }
            }
    }


    /**
     * 处理成功的消息
     */
    private fun handleList(list: List<OfficialBean>) {
        // Ends the pull-to-refresh animation after a 200 ms delay, then turns refresh back on
        // after onLoadMore turned it off.
        binding.officialUserRefresh.finishRefresh(200)
        binding.officialUserRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapterUser.setNoDataView()
        } else {
            if (page == 1) {
                // Page 1 replaces the rows (first load, refresh or retry), and later pages are
                // appended.
                adapterUser.setList(list)
                skeleton.hide()
            } else {
                adapterUser.addData(list)
            }
        }
        // With pages = 3, a page 1 result sets hasMore true and page becomes 2. A page 3 result
        // gives 3 < 3, which is false, so page stays 3.
        if (hasMore) page++
        adapterUser.loadMoreComplete()
    }

    override fun initData() {
        skeleton.show()
        mViewModel.launch { mViewModel.loadOfficialUser(page) }
    }

    override fun initView() {
        setupRecyclerView()
    }

    override fun onLoadMore() {
        // Refresh stays off until the load-more result or error arrives.
        binding.officialUserRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.launch { mViewModel.loadOfficialUser(page) }
        } else {
            // No request is sent here, so the end footer is shown and refresh is turned back on at
            // once.
            adapterUser.loadMoreEnd()
            binding.officialUserRefresh.setEnableRefresh(true)
        }
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Unlike retry, refresh keeps the skeleton hidden and relies on the refresh layout's own
        // indicator.
        page = 1
        mViewModel.launch { mViewModel.loadOfficialUser(page) }
    }

    override fun startObserve() {
        mViewModel.officials.observe(this) {
            // Compares before handleList moves page forward, so page is still the page that just
            // loaded.
            this.hasMore = page < it.pages
            handleList(it.records)
        }

        mViewModel.officialUserError.observe(this) {
            binding.officialUserRefresh.finishRefresh(200)
            binding.officialUserRefresh.setEnableRefresh(true)
            skeleton.hide()
            // If more pages remain and a later page was requested, the failure comes from a
            // load-more, so the rows already shown are kept. Otherwise the whole list is replaced
            // by the no-network or error view.
            if (hasMore && page > 1) {
                adapterUser.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterUser.setNoNetworkView()
                } else {
                    adapterUser.setErrorView()
                }

            }
        }
    }

    /**
     * Screen flag sent with tracking events such as the row click.
     */
    override fun getFlag(): String = "43"

    /**
     * Tells the base activity which view model class to create for mViewModel.
     */
    override fun providerVMClass(): Class<OfficialViewModel> {
        return OfficialViewModel::class.java
    }
}
