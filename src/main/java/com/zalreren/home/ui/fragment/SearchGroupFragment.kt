/*
 * Shows paged group search results for the keyword posted on the "searchAll" LiveEventBus channel.
 * Tapping a row opens the group detail route, and a child click toggles following of that group.
 * Keyword, refresh, retry and load-more paths all call getGroupListByName with
 * getGroupSearchMap(page, keyword). Results arrive on searchPage, which sets hasNext and feeds
 * setGroupData, and failures arrive on searchError. Follow changes go through changeFollow, with
 * followPosition acting as a one-at-a-time lock. The lock is set before the request and reset to
 * -1 by changeSuccess, which also toggles the row, or by userError. The bus observer is attached
 * in initResume and detached in initInvisible.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.common.vm.changeFollow
import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.entity.GroupBean
import com.zalreren.common.ui.adapter.GroupAdapter
import com.zalreren.common.vm.GroupViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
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
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getGroupSearchMap
import com.zalreren.common.databinding.FragmentCommonListBinding

/**
 * 小组搜索
 */
class SearchGroupFragment : BaseFragment<FragmentCommonListBinding, GroupViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Recomputed from each searchPage response and cleared on a new keyword. It decides whether
     * load-more requests again, and whether a failure goes to the footer or replaces the list.
     */
    private var hasNext = false
    private val adapterGroup: GroupAdapter by lazy {
        GroupAdapter()
    }
    /**
     * Number of the next page to request. It is reset to 1 by a new keyword, refresh or retry, and
     * advanced only when hasNext is true.
     */
    private var page = 1
    /**
     * -1 means no follow change is pending. Otherwise it holds the row index whose join status
     * will be toggled when changeSuccess arrives.
     */
    private var followPosition = -1
    private var keyword = ""

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(adapterGroup)
            .addOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/discover/groupDetail")
                    .withString("groupId", adapterGroup.data[position].groupId)
                    .navigation()
            }
            .addOnItemChildClickListener { adapter, view, position ->
                if (followPosition == -1) {
                    // Runs only when no follow change is pending, so taps during an outstanding
                    // request are ignored.
                    showLoadingDialog()
                    // Recorded before the request so that the result handler knows which row to
                    // toggle, even though the response carries no position.
                    followPosition = position
                    mViewModel.changeFollow(
                        getFollowChangeMap(
                            adapterGroup.data[position].groupId,
                            FollowTargetTypeOp.GROUP
                        )
                    )
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // The error view replaced the list, so retry reloads from page 1 behind the
                // loading view.
                page = 1
                adapterGroup.setLoadingView()
                mViewModel.getGroupListByName(getGroupSearchMap(page, groupName = keyword))
            }
    }

    private val observer = Observer<String> {
        if (it.isNotBlank()) {
            // A repeated keyword, for example the sticky value replayed on resume, does not reload
            // the list.
            if (keyword == it)
                return@Observer
            keyword = it
            adapterGroup.setLoadingView()
            page = 1
            // Cleared so that a failed first page of the new search shows the full error view
            // rather than a footer failure.
            hasNext = false
            mViewModel.getGroupListByName(getGroupSearchMap(page, groupName = keyword))
            TrackManager.getInstance().clickEvent("8","8_3", mutableMapOf("keyword" to keyword))
        } else {
            // A blank keyword is stored as empty and the empty view is shown without any request.
            keyword = ""
            searchClear()
        }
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
        adapterGroup.setNoDataView()
    }

    private fun setGroupData(list: MutableList<GroupBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            adapterGroup.setNoDataView()
        } else {
            // Page 1 replaces the rows, and later pages append to them.
            if (page == 1)
                adapterGroup.setList(list)
            else
                adapterGroup.addData(list)
        }
        // Advanced after applying the data. With pages=2, loading page 1 moves page to 2, while
        // loading page 2 leaves hasNext false and page at 2.
        if (hasNext) page++
        adapterGroup.loadMoreComplete()
    }

    override fun startObserve() {
        mViewModel.run {
            searchPage.observe(this@SearchGroupFragment) {
                // For example, page=2 with pages=4 gives true, so setGroupData will move page to
                // 3.
                hasNext = page < it.pages
                setGroupData(it.records)
            }
            searchError.observe(this@SearchGroupFragment) {
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
                // A later page's failure while more pages remain is reported in the load-more
                // footer. Otherwise (a failed page 1) a network or generic error view replaces the
                // list.
                if (hasNext && page > 1) {
                    adapterGroup.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapterGroup.setNoNetworkView()
                    } else {
                        adapterGroup.setErrorView()
                    }
                }
            }
            // Toggles the row recorded at click time, then releases the lock so another follow tap
            // is accepted.
            changeSuccess.observe(this@SearchGroupFragment) {
                dismissLoadingDialog()
                adapterGroup.toggleJoinStatus(followPosition)
                followPosition = -1
            }
            // Releases the lock without toggling, so the row keeps its previous join status.
            userError.observe(this@SearchGroupFragment) {
                dismissLoadingDialog()
                followPosition = -1
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets to page 1 so that setGroupData replaces the rows instead of appending.
        page = 1
        mViewModel.getGroupListByName(getGroupSearchMap(page, groupName = keyword))
    }

    override fun onLoadMore() {
        // Pull-to-refresh is off while the next page loads. It is turned back on by the result, by
        // the error handler, or in the branch where no pages remain.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.getGroupListByName(getGroupSearchMap(page, groupName = keyword))
        } else {
            adapterGroup.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }

    }


}
