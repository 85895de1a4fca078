/*
 * Shows the current user's followed groups as a paged list with pull-to-refresh, load-more, a
 * skeleton placeholder and a per-row follow toggle. The first load, refresh, retry and load-more
 * all call getFollow with the current page. The followPage observer works out hasNext and passes
 * the records to setGroupData, which replaces or appends rows and advances page, while
 * followMessage handles failures. A toggle records its row in followPosition, then changeSuccess
 * or userError clears it, and "refreshGroup" bus events patch the status of matching rows.
 */
package com.zalreren.information.mine.ui.fragment

import android.annotation.SuppressLint
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.getFollow
import com.zalreren.common.entity.AttentionRefreshEntity
import com.zalreren.common.entity.FollowBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.information.R
import com.zalreren.information.databinding.FragmentMineGroupBinding
import com.zalreren.information.mine.ui.adapter.MineGroupAdapter
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getFollowMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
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

class MineGroupFragment : BaseFragment<FragmentMineGroupBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    //我的群组列表适配器
    private val adapterGroup: MineGroupAdapter by lazy { MineGroupAdapter() }

    /**
     * Next page to request; reset to 1 by refresh and retry, and raised in setGroupData only while
     * hasNext is true.
     */
    private var page = 1
    /**
     * Set on each loaded page as page < pages, so it decides both whether onLoadMore fetches and
     * how followMessage reports a failure.
     */
    private var hasNext = false

    /**
     * -1 means no follow change is in flight; the click handler ignores taps until changeSuccess
     * or userError puts it back to -1, so only one change runs at a time.
     */
    private var followPosition = -1

    private fun dataEvent() {
        LiveEventBus.get(
            "refreshGroup",
            AttentionRefreshEntity::class.java
        ).observe(this@MineGroupFragment) {
            if (it != null) {
                // Every row whose followTargetId equals the event's targetId takes the new status,
                // and only those rows are redrawn.
                adapterGroup.data.forEachIndexed { index, s ->
                    if (it.targetId == s.followTargetId) {
                        adapterGroup.data[index].followTargetStatus = it.followStatus
                        adapterGroup.notifyItemChanged(index)
                    }
                }
            }
        }
    }


    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.mineGroupRefresh.setOnRefreshListener(this)
        binding.mineGroupRv.linearLayoutVertical()
            .bindAdapter(adapterGroup)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/discover/groupDetail")
                    .withString("groupId", adapterGroup.data[position].followTargetId).navigation()
            }
            .addOnItemChildClickListener { _, _, position ->
                if (followPosition == -1) {
                    showLoadingDialog()
                    // Stored before the request so changeSuccess knows which row to toggle once
                    // the server answers.
                    followPosition = position
                    mViewModel.changeFollow(
                        getFollowChangeMap(
                            adapterGroup.data[position].followTargetId,FollowTargetTypeOp.GROUP
                            )
                    )
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts from page 1 behind the skeleton, so the result replaces the list
                // rather than appending to it.
                page = 1
                skeleton.show()
                mViewModel.getFollow(getFollowMap(SPHelper.userId, page, followTargetType = FollowTargetTypeOp.GROUP))
            }
    }

    override fun initView() {
        initRv()
    }

    override fun initLazy() {
        // The bus observer is registered before the first request, so status changes sent from
        // elsewhere reach rows once they load.
        dataEvent()
        skeleton.show()
        mViewModel.getFollow(getFollowMap(SPHelper.userId, page, followTargetType = FollowTargetTypeOp.GROUP))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        skeleton.show()
        mViewModel.getFollow(getFollowMap(SPHelper.userId, page, followTargetType = FollowTargetTypeOp.GROUP))
    }

    override fun providerVMClass() = CommonViewModel::class.java

    override fun startObserve() {
        mViewModel.apply {
            followPage.observe(this@MineGroupFragment) {
                binding.mineGroupRefresh.finishRefresh(200)
                binding.mineGroupRefresh.setEnableRefresh(true)
                // Example: with page 1 and pages 3, hasNext is true; with page 3 and pages 3 it
                // becomes false.
                hasNext = page < it.pages
                setGroupData(it.records)
            }
            followMessage.observe(this@MineGroupFragment) {
                binding.mineGroupRefresh.finishRefresh(200)
                binding.mineGroupRefresh.setEnableRefresh(true)
                skeleton.hide()
                // While more pages were expected, the failure is shown on the load-more footer and
                // the rows already loaded stay visible; otherwise the whole list shows a
                // no-network or error view.
                if (hasNext) {
                    adapterGroup.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapterGroup.setNoNetworkView()
                    } else {
                        adapterGroup.setErrorView()
                    }
                }
            }
            changeSuccess.observe(this@MineGroupFragment) {
                dismissLoadingDialog()
                adapterGroup.toggleFollowStatus(followPosition)
                followPosition = -1
            }
            userError.observe(this@MineGroupFragment) {
                dismissLoadingDialog()
                followPosition = -1
            }

        }
    }

    override fun onLoadMore() {
        // Refresh is turned off while a further page loads. It is turned back on by the result
        // observers, or at once when there is nothing more to load.
        binding.mineGroupRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.getFollow(getFollowMap(SPHelper.userId, page, followTargetType = FollowTargetTypeOp.GROUP))
        } else {
            adapterGroup.loadMoreEnd()
            binding.mineGroupRefresh.setEnableRefresh(true)
        }
    }

    private fun setGroupData(list: List<FollowBean>) {
        // An empty page shows the no-data view on any page, but the skeleton is hidden only on
        // page 1.
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapterGroup.setNoDataView()
        } else {
            when (page) {
                1 -> {
                    adapterGroup.setList(list)
                    skeleton.hide()
                }
                else -> {
                    adapterGroup.addData(list)
                }
            }
        }
        // page moves on only when hasNext is true. For example, after page 1 of 3 it becomes 2, so
        // the next onLoadMore asks for page 2.
        if (hasNext) {
            page += 1
        }
        adapterGroup.loadMoreComplete()
    }


    /**
     * Built on first use, and show() runs as part of that build, so the first access also makes
     * the placeholder visible over the list.
     */
    private val skeleton: SkeletonScreen by lazy { Skeleton.bind(binding.mineGroupRv).adapter(adapterGroup).load(R.layout.item_group_skeleton).duration(2000).color(R.color.skeleton_bg).show() }
}
