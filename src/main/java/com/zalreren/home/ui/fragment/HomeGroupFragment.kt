/*
 * Builds a home feed page whose header shows up to three random hot groups, the user's followed
 * groups or a login prompt, above a paged list of group posts. Loading runs as a chain through the
 * view model. initLazy asks for hot groups. Their result or error then asks for the follow list
 * when logged in. The follow result or error in turn asks for page 1 of posts, and logged-out
 * users skip the follow step. The fields page, hasNext and followPosition are shared between the
 * request calls and the observers set up in startObserve. Bus events for likes, deletions, group
 * follow changes and login state patch the lists in place or restart the chain.
 */
package com.zalreren.home.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hitomi.tilibrary.transfer.Transferee
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.AttentionRefreshEntity
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.GroupBean
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.ui.adapter.HomeGroupAttAdapter
import com.zalreren.common.ui.adapter.HomeGroupHotAdapter
import com.zalreren.common.vm.GroupViewModel
import com.zalreren.home.R
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getFollowMap
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.ethanhua.skeleton.Skeleton
import kotlinx.android.synthetic.main.fragment_home_common_option.*

class HomeGroupFragment : BaseFragment<GroupViewModel>(), OnRefreshListener, OnLoadMoreListener {

    // Inflated against the list's parent so it gets matching layout params without being attached;
    // it becomes the post adapter's header, so it may only be first used once the fragment view
    // exists, as initRv does.
    private val headView by lazy { LayoutInflater.from(activity).inflate(R.layout.head_home_group, homeCommonRv.parent as ViewGroup, false) }
    // Each header view is looked up lazily inside headView, so none of these may be touched before
    // headView can inflate.
    private val homeGroupHotRoot by lazy { headView.findViewById<LinearLayout>(R.id.homeGroupHotRoot) }
    private val homeGroupHotAllRoot by lazy { headView.findViewById<ConstraintLayout>(R.id.homeGroupHotAllRoot) }
    private val homeGroupHotRv by lazy { headView.findViewById<RecyclerView>(R.id.homeGroupHotRv) }
    private val homeGroupAttRoot by lazy { headView.findViewById<LinearLayout>(R.id.homeGroupAttRoot) }
    private val homeGroupAttAllRoot by lazy { headView.findViewById<ConstraintLayout>(R.id.homeGroupAttAllRoot) }
    private val homeGroupAttRv by lazy { headView.findViewById<RecyclerView>(R.id.homeGroupAttRv) }
    private val homeGroupNoLoginRoot by lazy { headView.findViewById<LinearLayout>(R.id.homeGroupNoLoginRoot) }
    private val homeGroupLogin by lazy { headView.findViewById<TextView>(R.id.homeGroupLogin) }

    private val adapterHot by lazy { HomeGroupHotAdapter() }
    private val adapterAtt by lazy { HomeGroupAttAdapter() }
    // Post list adapter; since headView is its header, adapter positions are one higher than
    // indices into its data.
    private val adapterPost by lazy { CommonPostAdapter(true) }

    // Image viewer tied to the host activity; image previews open in it, image shares ask it for
    // the cached file, and onDestroy destroys it.
    internal val transferee: Transferee by lazy { Transferee.getDefault(rootActivity) }

    // Whether the last post response reported more pages than the page just requested; it is set
    // before setPostData runs and also decides how a post error is shown.
    private var hasNext = false
    // 1-based page of the next post request; reset to 1 before every fresh load and advanced only
    // after a page arrives while hasNext holds.
    private var page = 1

    // Position in adapterHot of the follow change in flight, or -1 when none is; it blocks further
    // taps until changeFollowData or changeFollowError resets it.
    private var followPosition = -1

    // The first access both builds and shows the skeleton over the refresh layout, so later show
    // and hide calls toggle that one instance.
    private val skeleton by lazy {
        Skeleton.bind(homeCommonRefresh).load(R.layout.fragment_recommend_view_skeleton).duration(2000)
            .color(R.color.skeleton_bg).show()
    }

    override fun providerVMClass(): Class<GroupViewModel> = GroupViewModel::class.java

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_common_option
    }

    override fun initView() {
        initRv()
        initHeadView()
    }

    // Registers the bus observers, then starts the load chain with the hot group request while the
    // skeleton covers the list.
    override fun initLazy() {
        dataEvent()
        skeleton.show()
        mViewModel.requestHotGroupList()
    }

    private fun dataEvent() {
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this, Observer {
            it?.let {
                adapterPost.data.forEachIndexed { index, bean ->
                    if (it.targetId == bean.postId) {
                        // The +1 skips the header at adapter position 0; for example, the post at
                        // data index 2 is redrawn at position 3.
                        adapterPost.refreshLikeStatus(index + 1, it.likeStatus)
                    }
                }
            }
        })

        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this, Observer {
            it?.let {
                // iterate a copy, the adapter list shrinks on removal
                adapterPost.data.toList().forEach { bean ->
                    if (it.postId == bean.postId && it.postType == bean.postType) {
                        // Posts match on both id and type, and a toast is shown for each one
                        // removed.
                        adapterPost.remove(bean)
                        toast("删除成功")
                    }
                }
            }
        })

        // Keeps the follow state of a shown hot group in step with follow changes made elsewhere;
        // this adapter has no header, so data index equals position.
        LiveEventBus.get("refreshGroup", AttentionRefreshEntity::class.java).observe(this, Observer {
            it?.let { entity ->
                adapterHot.data.forEachIndexed { index, bean ->
                    if (entity.targetId == bean.groupId) {
                        adapterHot.data[index].currentUserFollowStatus = entity.followStatus
                        adapterHot.notifyItemChanged(index)
                    }
                }
            }
        })
        // On logout the followed row is hidden, the login prompt shown, and posts reload from page
        // 1.
        LiveEventBus.get("unLogin", String::class.java).observe(this, Observer {
            gone(homeGroupAttRoot)
            visible(homeGroupNoLoginRoot)
            page = 1
            mViewModel.requestGroupPostList(getListMap(page))
        })
        // On login the prompt is hidden and the follow list is requested; its result or error then
        // reloads posts from page 1.
        LiveEventBus.get("login", String::class.java).observe(this, Observer {
            gone(homeGroupNoLoginRoot)
            mViewModel.requestFollowList(getFollowMap(SPHelper.getUserId(), 1, targetType = FollowTargetTypeOp.GROUP))
        })
    }

    private fun initHeadView() {
        // Three-column grid of hot groups; a row tap opens the group detail, and a child view tap
        // sends a follow change for that group, ignored while another change is pending.
        homeGroupHotRv.gridLayoutManager(3).bindItemDecoration(GridSpaceItemDecoration(getDp2pxToInt(12))).bindAdapter(adapterHot).addOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/discover/groupDetail").withString("groupId", adapterHot.data[position].groupId).navigation()
        }.addOnItemChildClickListener { _, _, position ->
            if (followPosition == -1) {
                showLoadingDialog()
                followPosition = position
                mViewModel.changeFollow(getFollowChangeMap(adapterHot.data[position].groupId, FollowTargetTypeOp.GROUP))
            }
        }
        // Horizontal row of followed groups; a tap opens that group's detail.
        homeGroupAttRv.linearLayoutHorizontal().bindItemDecoration(HorizontalSpaceItemDecoration(4f)).bindAdapter(adapterAtt).addOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/discover/groupDetail").withString("groupId", adapterAtt.data[position].groupId).navigation()
        }

        // The two all-list links and the login button share one consumer instance each, subscribed
        // through clicksThrottleFirst.
        homeGroupHotAllRoot.clicksThrottleFirst().subscribe(OpenGroupListConsumer.instance)
        homeGroupAttAllRoot.clicksThrottleFirst().subscribe(OpenMyAttentionConsumer.instance)
        homeGroupLogin.clicksThrottleFirst().subscribe(OneKeyLoginConsumer.instance)
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        homeCommonRefresh.setOnRefreshListener(this)
        homeCommonRv.linearLayoutVertical().bindAdapter(adapterPost)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build(PublishOp.typeOf(adapterPost.data[position].postType).detailPath)
                    .withString("postId", adapterPost.data[position].postId)
                    .navigation()
            }.addOnLoadMoreListener(this).addOnRetryListener {
                // Retry after a post error restarts posts from page 1 under the skeleton, without
                // reloading the header lists.
                page = 1
                skeleton.show()
                mViewModel.requestGroupPostList(getListMap(page))
            }
        // Removing first keeps a single copy of headView as header if initRv runs again.
        adapterPost.removeHeaderView(headView)
        adapterPost.addHeaderView(headView)
        // A preview starts at the tapped thumbnail and opens in the shared transferee.
        adapterPost.setOnImagePreviewListener { config, bean ->
            config.setNowThumbnailIndex(bean)
            transferee.apply(config).show()
        }
        adapterPost.setOnImageShareListener {
            // Sharing takes the image file from transferee and shows the loading dialog while the
            // share utility works.
            ShareDialogUtil.imageShare(
                rootActivity,
                it,
                transferee.getImageFile(it),
                showLoading = { showLoadingDialog() },
                dismissLoading = { dismissLoadingDialog() })
        }
    }

    // Fills the hot row, then continues the chain according to login state.
    private fun setHotGroupData(list: List<GroupBean>) {
        if (list.isNotEmpty()) {
            visible(homeGroupHotRoot)
            // With 5 groups, 3 are picked at random; with 2 groups, both are shown in the given
            // order.
            if (list.size >= 3) {
                adapterHot.setList(list.shuffled().take(3))
            } else {
                adapterHot.setList(list)
            }
        } else {
            gone(homeGroupHotRoot)
        }

        // Logged in, the followed groups are fetched and their observer then loads posts; logged
        // out, the prompt is shown and posts load directly.
        if (isLogin()) {
            gone(homeGroupNoLoginRoot)
            mViewModel.requestFollowList(getFollowMap(SPHelper.getUserId(), 1, targetType = FollowTargetTypeOp.GROUP))
        } else {
            visible(homeGroupNoLoginRoot)
            page = 1
            mViewModel.requestGroupPostList(getListMap(page))
        }
    }

    // Shows followed groups limited by safeSubList(0, 7), hides the row when there are none, and
    // in both cases restarts posts from page 1.
    private fun setMineGroupData(list: List<GroupBean>) {
        if (list.isNotEmpty()) {
            visible(homeGroupAttRoot)
            adapterAtt.setList(list.safeSubList(0, 7))
        } else {
            gone(homeGroupAttRoot)
        }
        page = 1
        mViewModel.requestGroupPostList(getListMap(page))
    }

    // Applies one page of posts: page 1 replaces the list and hides the skeleton, later pages
    // append, and an empty page sets the no-data view.
    private fun setPostData(list: List<PostDetailBean>) {
        homeCommonRefresh.finishRefresh(200)
        homeCommonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) skeleton.hide()
            setNoDataView(adapterPost)
        } else {
            if (page == 1) {
                skeleton.hide()
                adapterPost.setList(list)
            } else {
                adapterPost.addData(list)
            }
        }

        // With 3 pages: page 1 gives hasNext true and page becomes 2, then page 2 leads to page 3.
        // Page 3 gives hasNext false, so page stays 3 and the next onLoadMore ends loading.
        if (hasNext) {
            page++
        }

        loadMoreComplete(adapterPost)
    }

    override fun startObserve() {
        // hasNext must be computed before setPostData, because setPostData advances page using it.
        mViewModel.groupPostListData().observe(this, { bean ->
            hasNext = page < bean.pages
            setPostData(bean.records)
        })
        // A failure while more pages exist is shown as a load-more failure so the loaded posts
        // stay; otherwise the whole list shows a no-network or error view. On the very first load
        // hasNext is still false, so the full view is used.
        mViewModel.groupPostListError().observe(this, {
            skeleton.hide()
            homeCommonRefresh.finishRefresh(200)
            homeCommonRefresh.setEnableRefresh(true)
            if (hasNext) {
                loadMoreFail(adapterPost)
            } else {
                if (isNoNetwork(it)) setNoNetworkView(adapterPost) else setErrorView(adapterPost)
            }
        })
        mViewModel.hotGroupListData().observe(this, { bean ->
            setHotGroupData(bean.records)
        })
        // A hot group failure hides that row but still continues the chain the same way
        // setHotGroupData does.
        mViewModel.hotGroupListError().observe(this, {
            gone(homeGroupHotRoot)
            if (isLogin()) mViewModel.requestFollowList(
                getFollowMap(
                    SPHelper.getUserId(),
                    1,
                    targetType = FollowTargetTypeOp.GROUP
                )
            ) else {
                page = 1
                mViewModel.requestGroupPostList(getListMap(page))
            }
        })
        // Follow records are copied into GroupBean, the type that setMineGroupData and adapterAtt
        // take.
        mViewModel.followListData().observe(this, { bean ->
            setMineGroupData(bean.records.map {
                GroupBean(
                    followTargetAvatar = it.followTargetAvatar,
                    followTargetName = it.followTargetName,
                    followTargetId = it.followTargetId,
                    partNumber = it.partNumber,
                    followTargetStatus = it.followTargetStatus
                )
            })
        })
        // A follow list failure hides the followed row and still loads posts from page 1.
        mViewModel.followListError().observe(this, {
            gone(homeGroupAttRoot)
            page = 1
            mViewModel.requestGroupPostList(getListMap(page))
        })
        // Success flips the follow state of the item at followPosition, then frees the guard for
        // the next tap; the error branch only frees it.
        mViewModel.changeFollowData().observe(this, {
            dismissLoadingDialog()
            adapterHot.changeFollowStatus(followPosition)
            followPosition = -1
        })
        mViewModel.changeFollowError().observe(this, {
            dismissLoadingDialog()
            followPosition = -1
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        transferee.destroy()
    }

    // Pull-to-refresh stays disabled while a next page loads and is turned back on by setPostData
    // or the error observer; with no next page, loading ends at once.
    override fun onLoadMore() {
        homeCommonRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.requestGroupPostList(getListMap(page))
        } else {
            loadMoreEnd(adapterPost)
            homeCommonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Logged in: the follow list reloads and then triggers posts from page 1. Logged out: the
        // posts reload from page 1, and the row stays hidden.
        page = 1
        if (isLogin()) {
            mViewModel.requestFollowList(getFollowMap(SPHelper.getUserId(), 1, targetType = FollowTargetTypeOp.GROUP))
        } else {
            // Logged out, the pull indicator closes at once; setPostData closes it again when the
            // posts arrive.
            homeCommonRefresh.finishRefresh(200)
            gone(homeGroupAttRoot)
            mViewModel.requestGroupPostList(getListMap(page))
        }
    }

    // The ?. skips the scroll and yields null when the list view is not present.
    fun scrollToTop() = homeCommonRv?.scrollToPosition(0)
}
