/*
 * Shows paged user search results, matched by nickname, in a vertical list with pull-to-refresh
 * and load-more, and lets a row toggle following. The keyword comes from the sticky "searchAll"
 * event-bus subscription, attached in initResume and removed in initInvisible. ExpertViewModel
 * returns pages through expertPages, which set hasNext before setExpertData replaces or appends
 * rows. Load errors come back through expertError. Follow changes run one at a time:
 * followPosition records the row in flight, and changeSuccess or userError clears it.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.common.vm.changeFollow
import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.common.ui.adapter.ExpertAdapter
import com.zalreren.common.vm.ExpertViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.getExpertMap
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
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

class SearchUserFragment : BaseFragment<FragmentCommonListBinding, ExpertViewModel>(),
        OnRefreshListener,
        OnLoadMoreListener {

    private val adapterExpert by lazy {
        ExpertAdapter()
    }
    /**
     * -1 means no follow change is pending. Any other value is the adapter position whose toggle
     * waits on changeSuccess.
     */
    private var followPosition = -1
    /**
     * Next page to request. setExpertData advances it only while hasNext is true.
     */
    private var page = 1
    private var keyword = ""
    private var hasNext = false

    // Reacts to the shared search keyword: reloads on a new keyword, clears the list on a blank one
    private val observer = Observer<String> {
        if (it.isNotBlank()) {
            // The sticky keyword is redelivered when observing restarts on resume, and this check
            // avoids searching again for the same text.
            if (keyword == it) {
                return@Observer
            }

            keyword = it
            adapterExpert.setLoadingView()
            page = 1
            // Reset so that a failure of this first request falls into the full-list error branch.
            hasNext = false
            mViewModel.getExpert(getExpertMap(page, userNickname = keyword))

            TrackManager.getInstance()
                    .clickEvent("8", "8_3", mutableMapOf(
                            Pair("keyword", keyword)
                    ))
        } else {
            // Clearing keyword lets the same text typed again later trigger a new search.
            keyword = ""
            searchClear()
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
                .bindAdapter(adapterExpert)
                .addOnItemClickListener { _, _, position ->
                    val data = adapterExpert.data[position]
                    // Opens the tapped user's profile using their userId and userNickname.
                    ARouterUtil.goToPerson(data.userId, data.userNickname)
                }
                .addOnItemChildClickListener { _, _, position ->
                    if (followPosition == -1) {
                        showLoadingDialog()
                        followPosition = position
                        mViewModel.changeFollow(getFollowChangeMap(adapterExpert.data[position].userId))
                    }
                }
                .addOnLoadMoreListener(this)
                .addOnRetryListener {
                    // Retry restarts the nickname search at page 1.
                    page = 1
                    adapterExpert.setLoadingView()
                    mViewModel.getExpert(getExpertMap(page, userNickname = keyword))
                }
    }

    private fun searchClear() {
        adapterExpert.setList(listOf())
    }

    private fun setExpertData(list: MutableList<UserInfoBean>) {
        // Ends any refresh after 200 ms and re-enables pull-to-refresh, which onLoadMore turned
        // off.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            // An empty later page leaves the current rows in place.
            if (page == 1) {
                adapterExpert.setNoDataView()
            }
        } else {
            if (page == 1) {
                adapterExpert.setList(list)
            } else {
                adapterExpert.addData(list)
            }
        }

        // With pages = 4 and page = 3, hasNext is true and page becomes 4. Then page 4 of 4 gives
        // false and page stays 4.
        if (hasNext) {
            page++
        }
        adapterExpert.loadMoreComplete()
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMore() {
        binding.commonRefresh.setEnableRefresh(false)
        // When no page remains, load-more is ended at once and refresh restored, since no response
        // will arrive to do it.
        if (hasNext) {
            mViewModel.getExpert(getExpertMap(page, userNickname = keyword))
        } else {
            adapterExpert.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getExpert(getExpertMap(page, userNickname = keyword))
    }

    override fun startObserve() {
        mViewModel.expertPages.observe(this, Observer {
            // Derived from the page just fetched, before setExpertData may increment it.
            hasNext = page < it.pages
            setExpertData(it.records)
        })

        mViewModel.expertError.observe(this, Observer {
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            // A later page's failure with more pages pending keeps the rows and marks load-more
            // as failed. Otherwise (a failed page 1) the list is replaced by a no-network or error
            // view.
            if (hasNext && page > 1) {
                adapterExpert.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterExpert.setNoNetworkView()
                } else {
                    adapterExpert.setErrorView()
                }
            }
        })

        mViewModel.changeSuccess.observe(this, Observer {
            dismissLoadingDialog()
            // Flips the follow state of the row recorded when the request started, then clears the
            // lock so another follow tap is accepted.
            adapterExpert.toggleFollow(followPosition)
            followPosition = -1
        })

        mViewModel.userError.observe(this, Observer {
            // On failure the row is left unchanged, but the lock is still released.
            dismissLoadingDialog()
            followPosition = -1
        })
    }

    override fun providerVMClass(): Class<ExpertViewModel> = ExpertViewModel::class.java


    /**
     * Paired with initResume, so keywords are received only between resume and becoming invisible.
     */
    override fun initInvisible() {
        LiveEventBus.get("searchAll", String::class.java).removeObserver(observer)
    }

    override fun initResume() {
        LiveEventBus.get("searchAll", String::class.java).observeStickyForever(observer)
    }

}
