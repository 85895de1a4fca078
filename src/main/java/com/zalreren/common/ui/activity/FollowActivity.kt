/*
 * Shows one user's paged follow list or fans list, chosen by the routed `follow` flag, and lets
 * each row be opened or have its follow state changed. Requests go through CommonViewModel, and
 * its followPage, followMessage, changeSuccess and userError LiveData feed back into the page
 * counter, the adapter and the skeleton. `page` and `hasMore` are shared by refresh, load-more and
 * retry. Refresh and retry reset `page` to 1, and each successful response advances it only while
 * more pages remain. `currentPosition` holds the row whose follow change is in flight, and
 * LiveEventBus events patch matching rows in place.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.getFans
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.getFollow
import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityFollowBinding
import com.zalreren.common.entity.AttentionRefreshEntity
import com.zalreren.common.entity.FollowBean
import com.zalreren.common.ui.adapter.FollowAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.getFansMap
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getFollowMap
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
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import kotlin.jvm.JvmField

@Route(path = "/common/follow")
class FollowActivity : BaseActivity<ActivityFollowBinding, CommonViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {


    @Autowired(name = "isFollow")
    @JvmField
    var follow: Boolean = false    //false: 粉丝列表 true:关注列表


    /**
     * Identifies whose list is shown and is sent with every page request; it stays empty unless
     * the route supplies it.
     */
    @Autowired(name = "userId")
    @JvmField
    var userId: String = ""

    /**
     * Page number sent with the next request; 1 means the response replaces the list rather than
     * being appended.
     */
    private var page = 1
    /**
     * Set from each page response, before onListLoaded runs, as page < total pages.
     */
    private var hasMore = false
    /**
     * Row whose follow change is pending, or -1 when none is; item child clicks are ignored while
     * it is not -1, so only one change runs at a time.
     */
    private var currentPosition: Int = -1


    /**
     * Built on first use, so it takes whatever `follow` holds at that moment.
     */
    private val adapter by lazy {
        FollowAdapter(follow)
    }

    /**
     * The builder ends in show(), so the first access to `skeleton` also displays the placeholder
     * rows over followRv.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.followRv)
            .adapter(adapter)
            .duration(2000)
            .load(R.layout.item_expert_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    private fun observeLiveEvents() {

        // Keeps rows in step with follow changes announced elsewhere. Rows whose target id (follow
        // list) or follower id (fans list) equals the event's targetId get its followStatus and
        // are redrawn. A null event is ignored.
        LiveEventBus.get("refreshUserAtt", AttentionRefreshEntity::class.java)
            .observe(this) { refresh ->
                refresh ?: return@observe

                for ((index, f) in adapter.data.withIndex()) {

                    if (follow) {
                        /**
                         * 刷新关注状态
                         */
                        if (refresh.targetId == f.followTargetId) {
                            adapter.data[index].followTargetStatus = refresh.followStatus
                            adapter.notifyItemChanged(index)
                        }

                    } else {

                        /**
                         * 刷新粉丝状态
                         */
                        if (refresh.targetId == f.followUserId) {
                            adapter.data[index].followTargetStatus = refresh.followStatus
                            adapter.notifyItemChanged(index)
                        }

                    }


                }


            }
    }

    /**
     * 请求数据
     */
    private fun requestData(){
        // Both branches send the current `page`; the result arrives later through followPage or
        // followMessage, not as a return value.
        if (follow){
            mViewModel.getFollow(getFollowMap(userId,page))
        }else{
            mViewModel.launch { mViewModel.getFans(getFansMap(userId,page)) }
        }
    }

    private fun initRecyclerView() {
        binding.followRefresh.setOnRefreshListener(this)
        binding.followRv
            .linearLayoutVertical()
            .bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->

                //跳转个人详情页面
                ARouterUtil.goToPerson(
                    if (follow) adapter.data[position].followTargetId
                    else adapter.data[position].followUserId
                    ,
                    adapter.data[position].followTargetNickname
                )

            }.addOnItemChildClickListener { _, _, position ->
                //关注 or 取消关注
                if (currentPosition == -1) {
                    // The dialog is dismissed and `currentPosition` cleared in the changeSuccess
                    // or userError observer.
                    showLoadingDialog()
                    currentPosition = position
                    mViewModel.changeFollow(getFollowChangeMap(
                        if (follow) adapter.data[position].followTargetId
                        else adapter.data[position].followUserId
                    ))
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts from the first page, so the response replaces the list instead of
                // being appended to it.
                page = 1
                skeleton.show()
                requestData()
            }
    }

    /**
     * Called with each page's records. An empty list shows the no-data view, page 1 replaces the
     * rows, and later pages append. Refresh is re-enabled here because onLoadMore turns it off.
     */
    private fun onListLoaded(list: List<FollowBean>) {
        binding.followRefresh.finishRefresh(200)
        binding.followRefresh.setEnableRefresh(true)
        when {
            list.isEmpty() -> {
                if (page == 1) {
                    skeleton.hide()
                }
                adapter.setNoDataView()
            }
            page == 1 -> {
                adapter.setList(list)
                skeleton.hide()
            }
            else -> {
                adapter.addData(list)
            }
        }
        // For example, on page 1 of 3, hasMore is true and page becomes 2. On page 3, 3 < 3 is
        // false, so page stays 3 and the next onLoadMore ends loading.
        if (hasMore) {
            page++
        }
        adapter.loadMoreComplete()
    }

    override fun initData() {
        skeleton.show()
        requestData()
    }

    @SuppressLint("CheckResult")
    override fun initView() {

        observeLiveEvents()
        binding.followBar.setTitle(
            if (follow) "关注列表" else "粉丝列表"
        )

        initRecyclerView()
    }

    /**
     * Refresh is disabled while a later page loads, so a pull cannot reset `page` mid-request;
     * onListLoaded or the followMessage observer turns it back on.
     */
    override fun onLoadMore() {
        binding.followRefresh.setEnableRefresh(false)
        if (hasMore) {
            requestData()
        } else {
            adapter.loadMoreEnd()
            binding.followRefresh.setEnableRefresh(true)
        }
    }

    /**
     * Reuses requestData with page 1; the result observers call finishRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestData()
    }

    override fun startObserve() {
        mViewModel.run {
            followPage.observe(this@FollowActivity){
                // hasMore must be set before onListLoaded, which reads it to decide whether to
                // advance `page`.
                hasMore = page < it.pages
                onListLoaded(it.records)
            }
            followMessage.observe(this@FollowActivity){
                binding.followRefresh.finishRefresh(200)
                binding.followRefresh.setEnableRefresh(true)
                skeleton.hide()
                // If a later page was requested and more were expected, the failure only marks
                // load-more as failed and keeps the shown rows. Otherwise the list shows a
                // no-network or error view.
                if (hasMore && page > 1) {
                    adapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapter.setNoNetworkView()
                    } else {
                        adapter.setErrorView()
                    }
                }
            }
            changeSuccess.observe(this@FollowActivity){
                dismissLoadingDialog()
                // toggleFollowStatus uses the row saved at click time; resetting to -1 then allows
                // the next click.
                adapter.toggleFollowStatus(currentPosition)
                currentPosition = -1
            }

            userError.observe(this@FollowActivity){
                dismissLoadingDialog()
                toast(it)
                currentPosition = -1
            }



        }
    }



    /**
     * 指定当前Activity的ViewModel对象
     */
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

}
