/*
 * Shows a paged list of follow records for one group and lets the user toggle following on a row.
 * requestFans sends the group id, the current page and the parsed follow type to CommonViewModel.
 * Results come back through its followPage and followMessage observers, which fill the adapter or
 * show a status view. The page and hasMore fields are shared by refresh, load-more and those
 * observers. clickedPosition carries a tapped row from the click handler to the changeSuccess or
 * userError observer.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityFollowBinding
import com.zalreren.common.entity.FollowBean
import com.zalreren.common.ui.adapter.GroupFansAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getFollow
import com.zalreren.common.vm.changeFollow
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.getFansMap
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
import com.zalreren.pethelper.util.ext.toast
import kotlin.jvm.JvmField

/**
 * 小组粉丝列表
 */
@Route(path = "/common/groupFansList")
class GroupFansListActivity : BaseActivity<ActivityFollowBinding, CommonViewModel>(), OnRefreshListener,
    OnLoadMoreListener {
    /**小组id*/
    @JvmField
    @Autowired(name = "groupId")
    var groupId: String = ""

    /**
     * The key is spelled followtargetType with a lowercase t, matching the extra read by the
     * injector. FollowTargetTypeOp.typeOf parses it on every request.
     */
    @JvmField
    @Autowired(name = "followtargetType")
    var followTargetType = ""

    /**是否有更多数据*/
    private var hasMore: Boolean = false

    private val adapterFollow: GroupFansAdapter by lazy {
        GroupFansAdapter()
    }

    /**
     * -1 means no follow change is pending. A child click sets it, and either result observer
     * resets it.
     */
    private var clickedPosition = -1

    /**
     * The next page to request. It starts at 1 and returns to 1 on refresh or retry. It advances
     * only after a page arrives while more pages remain.
     */
    private var page = 1


    /**
     * The request does not return data. The answer arrives later in the followPage or
     * followMessage observer.
     */
    private fun requestFans() {
        mViewModel.getFollow(
            getFansMap(groupId, page, followTargetType = FollowTargetTypeOp.typeOf(followTargetType))
        )
    }

    private fun initRecycler() {
        binding.followRefresh.setOnRefreshListener(this)
        binding.followRv.linearLayoutVertical()
            .bindAdapter(adapterFollow)
            .addOnItemClickListener { _, _, position ->
                adapterFollow.data[position].apply {
                    // Tapping a row opens the person page for that row's followUserId.
                    ARouterUtil.goToPerson(followUserId, followTargetNickname)
                }
            }
            .addOnItemChildClickListener { _, _, position ->
                adapterFollow.data[position].apply {
                    // Stored so the changeSuccess observer knows which row to toggle once the
                    // server confirms.
                    clickedPosition = position
                    //切换关注状态
                    mViewModel.changeFollow(getFollowChangeMap(followUserId))
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener { page = 1;adapterFollow.setLoadingView();requestFans() }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.followBar.setTitle("成员列表")
        initRecycler()
    }

    override fun initData() {
        adapterFollow.setLoadingView()
        requestFans()
    }

    /**
     * Page 1 replaces the list and later pages are appended. Example with pages = 3: page 1
     * arrives, hasMore is true, setList runs and page becomes 2. Page 2 is appended and page
     * becomes 3. Page 3 gives hasMore = 3 < 3 = false, so page stays 3 and the next onLoadMore
     * ends loading.
     */
    private fun showFollowList(list: List<FollowBean>) {
        binding.followRefresh.finishRefresh(200)
        binding.followRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            adapterFollow.setNoDataView()
        } else {
            if (page == 1) {
                adapterFollow.setList(list)
            } else {
                adapterFollow.addData(list)
            }
        }

        // On the last page, page is not advanced, so onLoadMore takes its end branch.
        if (hasMore) {
            page++
        }
        adapterFollow.loadMoreComplete()
    }

    override fun startObserve() {
        mViewModel.followPage.observe(this) { bean ->
            hasMore = page < bean.pages
            showFollowList(bean.records)
        }
        mViewModel.followMessage.observe(this) {
            // Turns refresh back on, since onLoadMore disabled it while a later page was loading.
            binding.followRefresh.finishRefresh(200)
            binding.followRefresh.setEnableRefresh(true)
            // While more pages remain and a later page was requested, a failure is shown as a
            // load-more failure that keeps the loaded rows. Otherwise the whole list gives way to
            // a no-network or error view.
            if (hasMore && page > 1) {
                adapterFollow.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterFollow.setNoNetworkView()
                } else {
                    adapterFollow.setErrorView()
                }
            }
        }

        mViewModel.changeSuccess.observe(this) {
            dismissLoadingDialog()
            // Flips only the row recorded at click time. The list is not requested again.
            adapterFollow.toggleFollowStatus(clickedPosition)
            clickedPosition = -1
        }
        mViewModel.userError.observe(this) {
            dismissLoadingDialog()
            toast(it)
            clickedPosition = -1
        }
    }

    override fun onLoadMore() {
        // Pull-to-refresh stays off while a later page loads, so a reset of page cannot overlap
        // the request. showFollowList, the followMessage observer or the end branch below turn it
        // back on.
        binding.followRefresh.setEnableRefresh(false)
        if (hasMore) {
            requestFans()
        } else {
            adapterFollow.loadMoreEnd()
            binding.followRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With page at 1, the result goes through setList and replaces every loaded row.
        page = 1
        requestFans()
    }

}
