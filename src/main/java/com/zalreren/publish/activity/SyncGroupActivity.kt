/*
 * Lets the user choose one of their followed groups to sync a post to, and returns the choice as
 * the activity result. The list loads page by page through getFollow with the same group filter
 * for the current user. Loads come from initData, pull-to-refresh, retry and load-more. Results
 * return through followPage to onGroupsLoaded, which sets hasMore before showGroups advances page.
 * Pull-to-refresh is switched off during load-more and turned back on by both result handlers. The
 * first page is preceded by an entry with an empty id that stands for not syncing.
 */
package com.zalreren.publish.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.FollowBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getFollow
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getFollowMap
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
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.publish.adapter.SyncGroupAdapter
import com.zalreren.publish.databinding.ActivitySyncGroupBinding

/**
 * 描述：同步小组发送的页面
 */
@Route(path = "/publish/syncGroup")
class SyncGroupActivity : BaseActivity<ActivitySyncGroupBinding, CommonViewModel>(),
        OnRefreshListener, OnLoadMoreListener {

    private val adapterGroup by lazy { SyncGroupAdapter() }

    /**是否还有更多的数据 */
    private var hasMore = false
    /**
     * Number of the next page to request; only showGroups advances it, and refresh or retry reset
     * it to 1.
     */
    private var page = 1

    @SuppressLint("CheckResult")
    private fun setupRecycler() {
        //设置刷新
        binding.syncGroupRefresh.setOnRefreshListener(this)
        // A row tap returns followTargetId as groupId and followTargetName as groupName, then
        // leaves through onBackPressed.
        binding.syncGroupRv.linearLayoutVertical()
                .bindVerticalSpaceItemDecoration()
                .bindAdapter(adapterGroup)
                .addOnItemClickListener { _, _, position ->
                    val intent = Intent()
                    //设置提交的消息的回调
                    intent.putExtra("groupId", adapterGroup.data[position].followTargetId)
                    intent.putExtra("groupName", adapterGroup.data[position].followTargetName)
                    setResult(Activity.RESULT_OK, intent)
                    // Picking the leading no-sync row returns an empty groupId.
                    this@SyncGroupActivity.onBackPressed()
                }
                .addOnLoadMoreListener(this@SyncGroupActivity)
                .addOnRetryListener {
                    page = 1
                    // Retry shows the loading view and restarts at page 1, so the next result
                    // replaces the list.
                    adapterGroup.setLoadingView()
                    mViewModel.getFollow(getFollowMap(SPHelper.getUserId(), page, followTargetType = FollowTargetTypeOp.GROUP))
                }
    }

    /**
     * 显示所有的小组
     */
    private fun showGroups(list: List<FollowBean>) {
        // Ends the refresh indicator after a 200 ms delay and turns refresh back on, since
        // onLoadMore may have disabled it.
        binding.syncGroupRefresh.finishRefresh(200)
        binding.syncGroupRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            adapterGroup.setNoDataView()
        } else if (page == 1) {
            ArrayList<FollowBean>().apply {
                // The no-sync entry is added only when page 1 is loaded, so adapter position 0 is
                // this entry and the fetched groups start at position 1.
                add(0, FollowBean(
                        followTargetName = "不同步至小组",
                        followTargetId = "",
                        isNoSyncGroup = true
                ))
                addAll(list)
                //设置数据
                adapterGroup.setList(this)
            }
        } else {
            //添加数据
            adapterGroup.addData(list)
        }
        // Same paging rule as the drafts screen: with pages = 2, loading page 1 moves page to 2.
        // Loading page 2 leaves it at 2 because 2 < 2 is false.
        if (hasMore) {
            page++
        }
        adapterGroup.loadMoreComplete()
    }

    private fun onGroupsLoaded(bean: PageBean<FollowBean>) {
        // hasMore is computed from the page just requested, before showGroups increments it.
        hasMore = page < bean.pages
        showGroups(bean.records)
    }

    private fun onGroupsError(s: String) {
        binding.syncGroupRefresh.finishRefresh(200)
        binding.syncGroupRefresh.setEnableRefresh(true)
        // With more pages pending, the error is treated as a failed load-more. Otherwise the whole
        // list shows a no-network or generic error view, chosen from the message.
        if (hasMore) {
            adapterGroup.loadMoreFail()
        } else {
            if (isNoNetwork(s)) {
                adapterGroup.setNoNetworkView()
            } else {
                adapterGroup.setErrorView()
            }
        }
    }

    override fun initView() {
        setupRecycler()
    }

    override fun initData() {
        // page still holds its initial value of 1 here.
        mViewModel.getFollow(getFollowMap(SPHelper.getUserId(), page, followTargetType = FollowTargetTypeOp.GROUP))
    }

    override fun onLoadMore() {
        //在执行上拉加载命令时，禁掉刷新功能，加载结束后再打开
        binding.syncGroupRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getFollow(getFollowMap(SPHelper.getUserId(), page, followTargetType = FollowTargetTypeOp.GROUP))
        } else {
            // No request is made on this path, so no result handler will turn refresh back on; it
            // is re-enabled here.
            adapterGroup.loadMoreEnd()
            binding.syncGroupRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 makes showGroups rebuild the list with the no-sync entry at the top.
        page = 1
        mViewModel.getFollow(getFollowMap(SPHelper.getUserId(), page, followTargetType = FollowTargetTypeOp.GROUP))
    }

    override fun startObserve() {
        mViewModel.run {
            followPage.observe(this@SyncGroupActivity, ::onGroupsLoaded)
            followMessage.observe(this@SyncGroupActivity, ::onGroupsError)
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

}
