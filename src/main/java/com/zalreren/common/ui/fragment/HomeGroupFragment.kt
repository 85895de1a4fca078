/*
 * Shows a home tab with a header and a paged post feed below it; the header holds up to three
 * randomly picked hot groups, the user's followed groups or a login prompt. Loading runs as a
 * chain: initLazy asks the view model for hot groups, and the groupPage observer fills the header
 * and, when logged in, requests follows, whose result or failure starts page 1 of the feed;
 * logged-out users go straight to the feed. page and hasNext are shared by refresh, load more,
 * retry and the feed observers. followPosition locks follow toggles in the hot grid until the view
 * model reports success or error, and LiveEventBus events keep likes, deletions, follow states and
 * login state in step with other screens.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.common.vm.GroupPostRequest
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentHomeCommonOptionBinding
import com.zalreren.common.databinding.HeadHomeGroupBinding
import com.zalreren.common.entity.AttentionRefreshEntity
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.GroupBean
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.ui.adapter.HomeGroupAttAdapter
import com.zalreren.common.ui.adapter.HomeGroupHotAdapter
import com.zalreren.common.vm.GroupViewModel
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.getFollow
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.MineFuncOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.*
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

/**
 * Acts as its own pull-to-refresh and load-more listener, so onRefresh and onLoadMore below are
 * wired in initRv rather than through separate objects.
 */
class HomeGroupFragment : BaseFragment<FragmentHomeCommonOptionBinding, GroupViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        private const val APPEAR_POSITION = "HomeGroupFragment_Appear_Position"

        /**
         * appearPosition defaults to 0; position 0 makes every feed request send filterTweet "1"
         * and makes getFlag return "1", while any other value sends an empty filterTweet and
         * returns "2".
         */
        fun newInstance(
            tab: String,
            appearPosition: Int = 0
        ) =
            HomeGroupFragment()
                .apply {
                    arguments = bundleOf(
                        "tabName" to tab,
                        APPEAR_POSITION to appearPosition// 标记首页位置
                    )
                }
    }

    /**
     * Recomputed on every feed page as page < pages, before setPostData reads it to decide whether
     * page advances.
     */
    private var hasNext = false

    /**
     * Falls back to an empty string when the fragment was created without arguments.
     */
    private val tab by lazy {
        arguments?.getString("tabName", "") ?: ""
    }

    private val appearPosition by lazy {
        arguments?.getInt(APPEAR_POSITION, 0) ?: 0//默认为0
    }

    /**
     * Inflated against the post list's parent without attaching, so the header gets layout params
     * from that parent; the root is then attached as a header view of adapterPost in initRv.
     */
    private val headBinding: HeadHomeGroupBinding by lazy {
        val parent = binding.commonList.parent as ViewGroup
        HeadHomeGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    private val adapterHot by lazy {
        HomeGroupHotAdapter()
    }

    private val adapterAtt by lazy {
        HomeGroupAttAdapter()
    }

    private val adapterPost by lazy {
        CommonPostAdapter(true)
    }
    /**
     * Page number of the next feed request; every reload path resets it to 1, and setPostData
     * moves it forward only while hasNext holds.
     */
    private var page = 1

    /**
     * -1 means no follow change is pending; any other value is the hot-grid index waiting for
     * changeSuccess or userError, both of which reset it.
     */
    private var followPosition = -1

    /**
     * Every observer is bound to this fragment's lifecycle, so events are received only while the
     * fragment is active.
     */
    private fun dataEvent() {
        // 点赞更新数据
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this, {
                it ?: return@observe
                adapterPost.data.forEachIndexed { index, s ->
                    if (it.targetId == s.postId) {
                        // The index is shifted by one, which lines up with the single header view
                        // that initRv adds in front of the posts.
                        adapterPost.updateLikeStatus(index + 1, it.likeStatus)
                        return@forEachIndexed
                    }
                }
            })

        // 删除更新数据
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this, {
                it ?: return@observe
                for (s in adapterPost.data) {
                    // A post matches only when both postId and postType agree, so posts of
                    // different types that share an id are left alone.
                    if (it.postId == s.postId && it.postType == s.postType) {
                        adapterPost.remove(s)
                        toast("删除成功")
                        // Stopping right after remove matters because the loop walks the same list
                        // that remove has just shortened.
                        break
                    }
                }
            })

        // 关注更新数据
        LiveEventBus.get("refreshGroup", AttentionRefreshEntity::class.java)
            .observe(this, {
                it ?: return@observe
                adapterHot.data.forEachIndexed { index, s ->
                    if (it.targetId == s.groupId) {
                        // Writes the new status into the hot-group item and redraws just that
                        // cell; the hot adapter has no header, so index is used as is.
                        adapterHot.data[index].currentUserFollowStatus = it.followStatus
                        adapterHot.notifyItemChanged(index)
                        return@forEachIndexed
                    }
                }
            })

        LiveEventBus.get("unLogin", String::class.java)
            .observe(this, {
                // Logging out hides the followed row and shows the login prompt, then reloads the
                // feed from page 1 without asking for follows.
                headBinding.homeGroupAttRoot.gone()
                headBinding.homeGroupNoLoginRoot.visible()
                page = 1
                requestGroupPost(
                    getListMap(
                        page = page,
                        pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")// 如果是首页 需要加这个字段
                    )
                )
            })

        LiveEventBus.get("login", String::class.java)
            .observe(this, {
                // Logging in only requests follows; the followPage or followMessage observer then
                // reloads the feed, so no feed request is made here.
                headBinding.homeGroupNoLoginRoot.gone()
                mViewModel.getFollow(
                    getFollowMap(
                        SPHelper.getUserId(),
                        1,
                        followTargetType = FollowTargetTypeOp.GROUP
                    )
                )
            })
    }

    private fun initHeadView() {
        headBinding.apply {
            // The hot grid has three columns, which matches the three groups setHotGroupData
            // keeps.
            homeGroupHotRv.gridLayoutManager(3)
                .bindItemDecoration(
                    GridSpaceItemDecoration(
                        12.dp2pxToInt
                    )
                )
                .bindAdapter(adapterHot)
                .addOnItemClickListener { adapter, view, position ->
                    ARouter.getInstance().build("/discover/groupDetail")
                        .withString("groupId", adapterHot.data[position].let { it.groupId })
                        .navigation()
                }
                .addOnItemChildClickListener { adapter, view, position ->
                    if (followPosition != -1) return@addOnItemChildClickListener //已经进行了关注  其他操作不再执行 防连点
                    // The loading dialog and the stored position both stay until changeSuccess or
                    // userError, and the early return above blocks other taps meanwhile.
                    showLoadingDialog()
                    followPosition = position
                    mViewModel.changeFollow(
                        getFollowChangeMap(
                            adapterHot.data[position].let { it.groupId },
                            FollowTargetTypeOp.GROUP
                        )
                    )
                }

            homeGroupAttRv.linearLayoutHorizontal()
                .bindItemDecoration(
                    HorizontalSpaceItemDecoration(4f)
                )
                .bindAdapter(adapterAtt)
                .addOnItemClickListener { adapter, view, position ->
                    ARouter.getInstance().build("/discover/groupDetail")
                        .withString("groupId", adapterAtt.data[position].let { it.groupId })
                        .navigation()
                }

            // invoke here is the project's click helper on a view, taking the action to run on
            // tap.
            homeGroupHotAllRoot.invoke { //进入所有小区
                ARouterUtil.startActivity("/discover/group")
            }

            homeGroupAttAllRoot.invoke { //进入关注列表
                ARouter.getInstance().build(MineFuncOp.ATT.path)
                    .withInt("mineAttType", 0)
                    .navigation()
            }

            homeGroupLogin.invoke {
                ARouterUtil.startActivity("/common/oneKeyLogin")
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        // Pull refresh is turned off while a page loads in onLoadMore and turned back on in
        // setPostData, in the feed error observer or when no page remains.
        binding.commonRefresh.setOnRefreshListener(this)

        binding.commonList.apply {
            linearLayoutVertical()
                .bindAdapter(adapterPost)
                .addOnItemClickListener { adapter, view, position ->
                    // 帖子详情
                    ARouter.getInstance().build(PublishOp.typeOf(adapterPost.data[position].postType).detailPath)
                        .withString("postId", adapterPost.data[position].postId).navigation()
                }
                .addOnLoadMoreListener(this@HomeGroupFragment)
                .addOnRetryListener {
                    // A retry restarts the feed from page 1 and shows the skeleton again;
                    // setPostData or the error observer hides it.
                    page = 1
                    skeleton.show()
                    requestGroupPost(
                        getListMap(
                            page = page,
                            pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")// 如果是首页 需要加这个字段
                        )
                    )
                }
        }

        // Removing before adding keeps the header from being attached twice if initRv runs again,
        // since the lazy headBinding keeps the same root.
        adapterPost.removeHeaderView(headBinding.root)
        adapterPost.addHeaderView(headBinding.root)
    }

    /**
     * 设置小区数据
     */
    private fun setHotGroupData(list: List<GroupBean>) {
        // An empty list hides the whole hot section, but the follow or feed request below still
        // runs, so the feed loads either way.
        if (list.isNotEmpty()) {
            headBinding.homeGroupHotRoot.visible()
            if (list.size >= 3) {
                // With five groups, for example, three are picked at random; with two, both are
                // shown in their given order.
                adapterHot.setList(list.shuffled().take(3))
            } else {
                adapterHot.setList(list)
            }
        } else {
            headBinding.homeGroupHotRoot.gone()
        }

        // Logged-in users get their follows next, and the feed waits for that reply; logged-out
        // users get the login prompt and page 1 at once.
        if (isLogin()) {
            headBinding.homeGroupNoLoginRoot.gone()
            mViewModel.getFollow(
                getFollowMap(
                    SPHelper.getUserId(),
                    1,
                    followTargetType = FollowTargetTypeOp.GROUP
                )
            )
        } else {
            headBinding.homeGroupNoLoginRoot.visible()
            page = 1
            requestGroupPost(
                getListMap(
                    page = page,
                    pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")// 如果是首页 需要加这个字段
                )
            )
        }
    }

    /**
     * 设置已关注的小区
     */
    private fun setMineGroupData(list: List<GroupBean>) {
        if (list.isNotEmpty()) {
            headBinding.homeGroupAttRoot.visible()
            // The followed row gets the slice safeSubList(0, 7) returns, and whether or not any
            // follows exist, the feed then reloads from page 1.
            adapterAtt.setList(list.safeSubList(0, 7))
        } else {
            headBinding.homeGroupAttRoot.gone()
        }

        page = 1
        requestGroupPost(
            getListMap(
                page = page,
                pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")// 如果是首页 需要加这个字段
            )
        )
    }

    /**
     * 更新下方帖子列表
     */
    private fun setPostData(list: List<PostDetailBean>) {
        // Ends any pull-refresh animation after 200 ms, whichever path started this load.
        binding.commonRefresh.finishRefresh(200)

        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }

            // The no-data view is set whenever a page comes back empty, even after earlier pages
            // were shown.
            adapterPost.setNoDataView()
        } else {
            if (page == 1) {
                skeleton.hide()
                adapterPost.setList(list)
            } else {
                adapterPost.addData(list)
            }
        }

        // For example, with 3 pages in all, loading page 1 sets hasNext true and page to 2, page 2
        // moves it to 3, and page 3 leaves hasNext false, so the next onLoadMore calls
        // loadMoreEnd.
        if (hasNext) {
            page++
        }

        // 加载完毕
        adapterPost.loadMoreComplete()
        binding.commonRefresh.setEnableRefresh(true)
    }

    /**
     * Extra parameters carry the tab name given to newInstance.
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("tabName" to tab)
    }

    /**
     * Starts the load chain: hot groups first, then follows if logged in, then the post feed.
     */
    override fun initLazy() {
        dataEvent()
        skeleton.show()// 骨架展示
        mViewModel.getHotGroupList()// 拉取数据
    }

    /**
     * initRv runs first and reads headBinding, so the header is inflated before initHeadView sets
     * up its lists.
     */
    override fun initView() {
        initRv()
        initHeadView()
    }

    override fun onLoadMore() {
        // Refresh stays off until this page's result or error arrives, so a pull cannot reset page
        // during a load.
        binding.commonRefresh.setEnableRefresh(false)

        if (hasNext) {
            requestGroupPost(
                getListMap(
                    page = page,
                    pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")// 如果是首页 需要加这个字段
                )
            )
        } else {
            adapterPost.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // page resets here. When logged out, refresh hides the followed row and reloads the
        // post list from page 1.
        page = 1
        if (isLogin()) {
            mViewModel.getFollow(
                getFollowMap(
                    SPHelper.getUserId(),
                    1,
                    followTargetType = FollowTargetTypeOp.GROUP
                )
            )
        } else {
            // The logged-in branch leaves the refresh animation to setPostData once follows and
            // posts have arrived.
            binding.commonRefresh.finishRefresh(200)
            headBinding.homeGroupAttRoot.gone()
            requestGroupPost(
                getListMap(
                    page = page,
                    pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")// 如果是首页 需要加这个字段
                )
            )
        }
    }

    override fun getFlag(): String {
        return if (appearPosition == 0) "1" else "2"
    }

    fun scrollToTop() {
        binding.commonList.scrollToPosition(0)
    }

    /**
     * The request runs in the view model's scope and is given the view model; the postFeedPage and
     * postFeedError observers in startObserve handle feed pages and failures.
     */
    private fun requestGroupPost(paramsMap: Map<String, String>) =
        mViewModel.launch { GroupPostRequest(paramsMap, mViewModel)() }

    override fun startObserve() {
        mViewModel.postFeedPage.observe(this, {
            // hasNext must be set before setPostData, which uses it to advance page.
            hasNext = page < it.pages
            setPostData(it.records)
        })

        mViewModel.postFeedError.observe(this, {
            skeleton.hide()
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)

            // While more pages remain, an error on a later page marks only the load-more footer
            // as failed and keeps the loaded posts. Otherwise the whole list shows a network or
            // error view.
            if (hasNext && page > 1) {
                adapterPost.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterPost.setNoNetworkView()
                } else {
                    adapterPost.setErrorView()
                }
            }
        })

        mViewModel.groupPage.observe(this, {
            setHotGroupData(it.records)
        })

        mViewModel.groupPageError.observe(this, {
            // A hot-group failure hides only the hot section and then goes on as setHotGroupData
            // does, so follows and posts still load.
            headBinding.homeGroupHotRoot.gone()

            if (isLogin()) {
                mViewModel.getFollow(
                    getFollowMap(
                        SPHelper.getUserId(),
                        1,
                        followTargetType = FollowTargetTypeOp.GROUP
                    )
                )
            } else {
                headBinding.homeGroupNoLoginRoot.visible()
                page = 1
                requestGroupPost(
                    getListMap(
                        page = page,
                        pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")// 如果是首页 需要加这个字段
                    )
                )
            }
        })

        mViewModel.followPage.observe(this, {
            // Turns each follow record into a GroupBean that holds only the fields the
            // followed-row adapter uses.
            val mineAttList = it.records.map { bean ->
                GroupBean(
                    currentUserFollowStatus = bean.followTargetStatus,
                    followCount = bean.partNumber,
                    groupId = bean.followTargetId,
                    groupAvatar = bean.followTargetAvatar,
                    groupName = bean.followTargetName
                )
            }
            setMineGroupData(mineAttList)
        })

        mViewModel.followMessage.observe(this, {
            // When the follow request fails, the followed row is hidden and the feed still loads
            // from page 1.
            headBinding.homeGroupAttRoot.gone()
            page = 1
            requestGroupPost(
                getListMap(
                    page = page,
                    pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")// 如果是首页 需要加这个字段
                )
            )
        })

        mViewModel.changeSuccess.observe(this, {
            dismissLoadingDialog()
            // Uses the index stored at tap time, so the grid item that started the request is the
            // one that changes.
            adapterHot.toggleFollowStatus(followPosition)
            followPosition = -1 //重置关注标识
        })

        mViewModel.userError.observe(this, {
            dismissLoadingDialog()
            followPosition = -1
        })
    }

    override fun providerVMClass(): Class<GroupViewModel> = GroupViewModel::class.java

    /**
     * Created on first use and shown at once by the final show(); initLazy is the first place to
     * use it, and later show() and hide() calls reuse the same skeleton over the refresh layout.
     */
    private val skeleton by lazy {
        Skeleton.bind(binding.commonRefresh).load(R.layout.fragment_recommend_view_skeleton).duration(2000)
            .color(R.color.skeleton_bg).show()
    }
}
