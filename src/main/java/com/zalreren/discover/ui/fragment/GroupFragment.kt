/*
 * Shows a paged, pull-to-refresh list of groups for one kind id, with a skeleton placeholder over
 * the list while the first page loads. Every request goes through the view model's
 * getGroupListByKind with the current page. Results come back through searchPage and are merged by
 * setGroupData, which moves page forward only while more pages remain. Join and leave taps call
 * changeFollow one at a time, guarded by followPosition, which changeSuccess or userError clears.
 * Loading starts in initLazy, which also registers the "refreshGroup" bus listener that keeps
 * follow status in sync with changes made elsewhere.
 */
package com.zalreren.discover.ui.fragment

import com.zalreren.common.vm.changeFollow
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.entity.AttentionRefreshEntity
import com.zalreren.common.entity.GroupBean
import com.zalreren.common.ui.adapter.GroupAdapter
import com.zalreren.common.vm.GroupViewModel
import com.zalreren.discover.R
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getGroupMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

class GroupFragment : BaseFragment<FragmentCommonListBinding, GroupViewModel>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Falls back to "0" when the fragment has no arguments or the key is absent.
     */
    private val kindId: String by lazy { arguments?.getString(KIND_ID, "0") ?: "0" }

    private val adapterGroup by lazy { GroupAdapter() }
    /**
     * The page to request next: it starts at 1, refresh and retry reset it to 1, and setGroupData
     * increments it only when hasNext is true.
     */
    private var page = 1
    private var followPosition = -1     //处于 加入退出 操作的下标
    private var hasNext = false
    /**
     * The builder ends with show(), so the first access binds the skeleton to the list and
     * displays it at once; later calls only show or hide it.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(adapterGroup)
            .load(R.layout.item_group_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    companion object {
        private const val KIND_ID = "GroupFragment_KindId"

        /**
         * Callers must use this factory so that kindId can read the id back from the arguments.
         */
        fun newInstance(kindId: String) = GroupFragment().apply {
            arguments = bundleOf(KIND_ID to kindId)
        }
    }

    private fun dataEvent() {
        // The observer is tied to this fragment's lifecycle, and every row whose groupId matches
        // targetId is updated, not just the first match.
        LiveEventBus.get("refreshGroup", AttentionRefreshEntity::class.java).observe(this, {
            it?.apply {
                adapterGroup.data.forEachIndexed { index, groupBean ->
                    if (this.targetId == groupBean.groupId) {
                        adapterGroup.data[index].currentUserFollowStatus = this.followStatus
                        adapterGroup.notifyItemChanged(index)
                    }
                }
            }
        })
    }


    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(adapterGroup)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/discover/groupDetail")
                    .withString("groupId", adapterGroup.data[position].groupId)
                    .navigation()
            }
            .addOnItemChildClickListener { _, _, position ->
                if (followPosition == -1) {
                    showLoadingDialog()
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
                page = 1
                skeleton.show()
                mViewModel.getGroupListByKind(getGroupMap(page, groupKindId = kindId))
            }
    }

    /**
     * For example, with pages = 3: page 1 sets the list and page becomes 2; page 2 appends and
     * page becomes 3; on page 3 hasNext is 3 < 3 = false, so page stays at 3 and the next
     * load-more ends the list.
     */
    private fun setGroupData(list: List<GroupBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        // An empty result shows the no-data view on any page; the skeleton is hidden only when the
        // empty result is the first page.
        if (list.isEmpty()) {
            if (page == 1) {
                //如果是第一页
                skeleton.hide()

            }
            adapterGroup.setNoDataView()
        } else {
            if (page == 1) {
                adapterGroup.setList(list)
                skeleton.hide()
            } else {
                adapterGroup.addData(list)
            }
        }
        if (hasNext) {
            page++
        }
        adapterGroup.loadMoreComplete()
    }

    override fun startObserve() {
        mViewModel.searchPage.observe(this, {
            // This check runs before setGroupData, while page still holds the number that was just
            // requested.
            hasNext = page < it.pages
            setGroupData(it.records)
        })
        mViewModel.searchError.observe(this, {
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            skeleton.hide()
            // While further pages remain, a failed later page is shown on the load-more footer
            // and loaded rows stay; otherwise (page 1) the whole list shows a no-network or error
            // view.
            if (hasNext && page > 1) {
                adapterGroup.loadMoreFail()
            } else {
                when {
                    isNoNetwork(it) -> {
                        adapterGroup.setNoNetworkView()
                    }
                    else -> {
                        adapterGroup.setErrorView()
                    }
                }
            }
        })
        mViewModel.changeSuccess.observe(this, {
            dismissLoadingDialog()
            // Toggles the row saved when it was tapped, then frees the guard so a new tap can send
            // another request.
            adapterGroup.toggleJoinStatus(followPosition)
            followPosition = -1
        })
        mViewModel.userError.observe(this, {
            dismissLoadingDialog()
            // On failure the row is left unchanged, and only the loading dialog and the tap guard
            // are reset.
            followPosition = -1
        })
    }

    override fun initView() {
        initRv()
    }

    override fun initLazy() {
        dataEvent()
        skeleton.show()
        mViewModel.getGroupListByKind(getGroupMap(page, groupKindId = kindId))
    }

    override fun onLoadMore() {
        // Refresh stays off while a next page loads; setGroupData, the error observer or the
        // no-more branch below turn it back on.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.getGroupListByKind(getGroupMap(page, groupKindId = kindId))
        } else {
            adapterGroup.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Drops back to the first page, so setGroupData replaces the list instead of appending to
        // it.
        page = 1
        skeleton.show()
        mViewModel.getGroupListByKind(getGroupMap(page, groupKindId = kindId))
    }

    override fun providerVMClass() = GroupViewModel::class.java
}
