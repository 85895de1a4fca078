/*
 * Shows a paged list of hot topics, opened through the router path on the class. Topic pages are
 * requested through the view model, and results and errors come back on LiveData observers set up
 * in startObserve, which fill the adapter and advance pageNum. Item taps open topic detail, and
 * child taps toggle follow state after a login check, with followPosition holding the row whose
 * request is in flight. A skeleton placeholder covers the list until the first page arrives or a
 * request fails.
 */
package com.zalreren.common.ui.activity

import com.zalreren.pethelper.constant.CommonConstants
import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityHotTopicBinding
import com.zalreren.common.ui.adapter.TopicAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.topicListRequest
import com.zalreren.common.vm.changeFollow
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getTopicMap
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
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

@Route(path = "/common/hotTopic")
class HotTopicActivity
    : BaseActivity<ActivityHotTopicBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    private val hotTopicAdapter by lazy {
        TopicAdapter()
    }

    // The builder chain ends with show(), so the first access to this property already displays
    // the skeleton; hide() is called once page one lands or an error arrives.
    private val skeletonScreen: SkeletonScreen by lazy {
        Skeleton.bind(binding.hotTopicRv)
            .adapter(hotTopicAdapter)
            .duration(2000)
            .load(R.layout.item_topic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    // -1 means no follow change is pending; any other value is the adapter row to toggle when
    // changeSuccess fires.
    private var followPosition = -1

    // Next page to request, starting at 1; refresh and retry reset it to 1.
    private var pageNum = 1

    // Set from each loaded page as pageNum < pages; read by onLoadMore and by the error observer.
    private var hasNextPage = false

    override fun initData() {
        requestTopics()
    }

    override fun initView() {
        initRecycler()
        skeletonScreen.show()
    }

    @SuppressLint("CheckResult")
    private fun initRecycler() {
        binding.hotTopicRv.apply {
            linearLayoutVertical()
                .bindAdapter(hotTopicAdapter)
                .addOnItemClickListener { _, _, position ->
                    ARouter.getInstance()
                        .build("/discover/topicDetail")
                        .withString("topicId", hotTopicAdapter.data[position].topicId)
                        .navigation()
                }
                .addOnItemChildClickListener { _, _, position ->
                    loginOperate {
                        // Further follow taps are ignored while one request is pending, so a
                        // second tap cannot overwrite the stored row before the first result
                        // returns.
                        if (followPosition == -1) {
                            showLoadingDialog()
                            followPosition = position
                            mViewModel.changeFollow(
                                getFollowChangeMap(
                                    hotTopicAdapter.data[position].topicId,
                                    FollowTargetTypeOp.TOPIC
                                )
                            )
                        }
                    }
                }
                .addOnLoadMoreListener(this@HotTopicActivity)
                .addOnRetryListener {
                    // Retry restarts from page 1 with the skeleton shown again.
                    pageNum = 1
                    skeletonScreen.show()
                    requestTopics()
                }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        requestTopics()
    }

    override fun onLoadMore() {
        // Refresh stays off while a next page loads; the page and error observers turn it back on.
        binding.hotTopicRefresh.setEnableRefresh(false)
        if (hasNextPage) {
            requestTopics()
        } else {
            // With no next page, the footer shows the end state and no request is made.
            hotTopicAdapter.loadMoreEnd()
            binding.hotTopicRefresh.setEnableRefresh(true)
        }
    }

    // Requests page pageNum with 15 items per page; the outcome is handled by the observers in
    // startObserve.
    fun requestTopics() {
        mViewModel.launch {
            topicListRequest(
                CommonConstants.REQUEST_NETWORK,
                getTopicMap(
                    pageNum,
                    15,
                    isHot = "1"
                ),
                mViewModel
            )
        }
    }

    override fun startObserve() {
        mViewModel.topicPage.observe(this) {
            // Example: with pages = 3, loading page 1 sets hasNextPage and moves pageNum to 2;
            // loading page 3 leaves hasNextPage false and pageNum at 3, so onLoadMore ends the
            // list instead of requesting again.
            hasNextPage = pageNum < it.pages
            binding.hotTopicRefresh.finishRefresh(200)
            binding.hotTopicRefresh.setEnableRefresh(true)
            // An empty page shows the no-data view; the skeleton is hidden here only for the first
            // page, because it was already hidden once page one loaded.
            if (it.records.isEmpty()) {
                if (pageNum == 1) {
                    skeletonScreen.hide()
                }
                hotTopicAdapter.setNoDataView()
            } else if (pageNum == 1) {
                hotTopicAdapter.setList(it.records)
                skeletonScreen.hide()
            } else {
                hotTopicAdapter.addData(it.records)
            }
            if (hasNextPage) {
                pageNum++
            }
            hotTopicAdapter.loadMoreComplete()
        }

        mViewModel.topicListError.observe(this) {
            skeletonScreen.hide()
            binding.hotTopicRefresh.finishRefresh(200)
            binding.hotTopicRefresh.setEnableRefresh(true)
            // A failure while a later page was expected marks only the load-more footer as failed
            // and keeps the loaded rows; otherwise the list shows a no-network or error view.
            if (hasNextPage && pageNum > 1) {
                hotTopicAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    hotTopicAdapter.setNoNetworkView()
                } else {
                    hotTopicAdapter.setErrorView()
                }
            }
        }

        // Flips the follow state of the stored row, then clears the pending marker so new taps are
        // accepted.
        mViewModel.changeSuccess.observe(this) {
            dismissLoadingDialog()
            hotTopicAdapter.toggleFollow(followPosition)
            followPosition = -1
        }

        // On failure the row keeps its state, but the pending marker is still cleared.
        mViewModel.userError.observe(this) {
            dismissLoadingDialog()
            followPosition = -1
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    override fun getFlag(): String {
        return "59"
    }
}
