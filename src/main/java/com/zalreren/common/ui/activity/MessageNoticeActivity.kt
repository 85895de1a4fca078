/*
 * Shows a paged list of announcements with a skeleton placeholder during the first load,
 * pull-to-refresh and load-more paging. Every request calls announcementListRequest with the
 * current page and the same fixed filters, and results come back through the two LiveData
 * observers registered in startObserve. The fields page and hasMore are shared by all paths:
 * requests read page, the page observer sets hasMore from the reported page count, and showRecords
 * advances page after a successful load. Tapping a row opens the announcement route with that
 * row's id and records a click event.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityMessageNoticeBinding
import com.zalreren.common.ui.adapter.NoticeAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.announcementListRequest
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.AnnouncementBean
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setErrorView
import rxhttp.wrapper.cahce.CacheMode

@Route(path = "/common/messageNotice")
class MessageNoticeActivity : BaseActivity<ActivityMessageNoticeBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Next page to request. It is reset to 1 by the initial load, retry and refresh, and only
     * showRecords increments it.
     */
    private var page = 1
    /**
     * Stays false until the first page arrives, so a load-more before any result goes straight to
     * loadMoreEnd.
     */
    private var hasMore = false
    private val noticeAdapter by lazy {
        NoticeAdapter()
    }
    // Placeholder list shown while the first page loads
    private val skeleton : SkeletonScreen by lazy {
        Skeleton.bind(binding.messageNoticeRv)
            .adapter(noticeAdapter).duration(2000)
            .load(R.layout.item_notice_skeleton)
            .color(R.color.skeleton_bg).show()
    }

    /**
     * This flag is also passed to the item click tracking event.
     */
    override fun getFlag(): String {
        return "47"
    }

    override fun initData() {
        skeleton.show()
        page = 1
        // Requests from the network only, so this load never uses cached data.
        mViewModel.launch { mViewModel.announcementListRequest(CacheMode.ONLY_NETWORK, getListMap(page, pairs = *arrayOf("public" to "", "type" to "2"))) }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.messageNoticeRefresh.setOnRefreshListener(this)
        binding.messageNoticeRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(noticeAdapter)
            .addOnItemClickListener { _, _, position ->
                val announcementId = noticeAdapter.data[position].announcementId
                ARouter.getInstance().build("/common/announcement")
                    .withString("noticeId", announcementId)
                    .navigation()
                TrackManager.instance.clickEvent(
                    getFlag(), "47_3", mutableMapOf(
                        "id" to announcementId
                    )
                )
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts from page 1, so a successful result replaces the error view
                // through setList.
                page = 1
                skeleton.hide()
                mViewModel.launch { mViewModel.announcementListRequest(CacheMode.ONLY_NETWORK, getListMap(page, pairs = *arrayOf("public" to "", "type" to "2"))) }
            }
    }

    override fun onLoadMore() {
        // Refresh is turned off while a page is loading, so both cannot run together. It is turned
        // back on by showRecords, by the error observer, or right away when there are no more
        // pages.
        binding.messageNoticeRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.launch { mViewModel.announcementListRequest(CacheMode.ONLY_NETWORK, getListMap(page, pairs = *arrayOf("public" to "", "type" to "2"))) }
        } else {
            noticeAdapter.loadMoreEnd()
            binding.messageNoticeRefresh.setEnableRefresh(true)
        }
    }

    /**
     * Resetting page makes showRecords replace the list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.launch { mViewModel.announcementListRequest(CacheMode.ONLY_NETWORK, getListMap(page, pairs = *arrayOf("public" to "", "type" to "2"))) }
    }

    override fun startObserve() {
        mViewModel.announcementPage.observe(this) {
            // Computed before showRecords increments page. Example: page 1 of 3 pages gives true,
            // and page becomes 2. Page 3 of 3 gives false, and page stays 3.
            hasMore = page < it.pages
            showRecords(it.records)
        }
        mViewModel.announcementListError.observe(this){
            binding.messageNoticeRefresh.finishRefresh(200)
            binding.messageNoticeRefresh.setEnableRefresh(true)
            skeleton.hide()
            // When a later page was requested and more were expected, a failure only marks the
            // load-more footer as failed and keeps the loaded rows. Otherwise the whole list is
            // replaced with a no-network or error view.
            if (hasMore && page > 1) {
                noticeAdapter.loadMoreFail()
            }else {
                if (isNoNetwork(it)) {
                    noticeAdapter.setNoNetworkView()
                } else {
                    noticeAdapter.setErrorView()
                }
            }
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    private fun showRecords(records: MutableList<AnnouncementBean>) {
        binding.messageNoticeRefresh.finishRefresh(200)
        binding.messageNoticeRefresh.setEnableRefresh(true)
        // An empty result shows the no-data view on any page, not just the first.
        if (records.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            noticeAdapter.setNoDataView()
        } else if (page == 1) {
            noticeAdapter.setList(records)
            skeleton.hide()
        } else {
            noticeAdapter.addData(records)
        }
        // The page advances only when the observer found more pages, so the next load-more asks
        // for the following one.
        if (hasMore) {
            page++
        }
        // Runs even when no pages remain. The next scroll then reaches onLoadMore, which shows
        // loadMoreEnd.
        noticeAdapter.loadMoreComplete()
    }
}
