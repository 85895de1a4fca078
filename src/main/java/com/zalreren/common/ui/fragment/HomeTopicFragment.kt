/*
 * Shows a home feed with a paged list of posts under a header that holds either the user's
 * followed topics, a random few hot topics, or a login prompt. For a logged-in user, getFollow
 * starts a chain. followPage goes to setMineTopicData, which either shows followed topics and
 * requests posts or falls back to loadTopicPage. Then topicPage or topicListError requests posts.
 * Guests skip straight to requesting posts. Each post page arrives through postFeedPage, where
 * hasNext is computed from the current page before setPostData advances it. LiveEventBus messages
 * keep likes, deletions, follow state and login state in step with other screens.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentHomeCommonOptionBinding
import com.zalreren.common.databinding.HeadHomeTopicBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.entity.TopicRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.ui.adapter.HomeTopicAttAdapter
import com.zalreren.common.ui.adapter.TopicAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.getFollow
import com.zalreren.common.vm.TopicPostRequest
import com.zalreren.common.vm.loadTopicPage
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.MineFuncOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getFollowMap
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.getTopicMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

/**
 * 首页话题列表
 */
class HomeTopicFragment
    : BaseFragment<FragmentHomeCommonOptionBinding, CommonViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    companion object {

        /**
         * Argument key for the position passed to newInstance, read back lazily by appearPosition.
         */
        private const val APPEAR_POSITION = "HomeTopicFragment_Appear_Position"

        /**
         * Stores the tab name and position in the arguments, so both can be restored when the
         * fragment is recreated from its arguments.
         */
        fun newInstance(tab: String, appearPosition: Int = 0): HomeTopicFragment {
            val homeTopicFragment = HomeTopicFragment()
            homeTopicFragment.arguments =
                bundleOf("tabName" to tab, APPEAR_POSITION to appearPosition)
            return homeTopicFragment
        }
    }

    /**
     * 是否还有下一页
     */
    private var hasNext = false

    // Defaults to 0 when absent. 0 gives flag "1" and filterTweet "1". Any other value gives flag
    // "2" and an empty filterTweet.
    private val appearPosition: Int by lazy {
        arguments?.getInt(APPEAR_POSITION, 0) ?: 0
    }

    // Defaults to an empty string and is only passed on through getExtraParameter.
    private val tab: String by lazy {
        arguments?.getString("tabName", "") ?: ""
    }

    // Inflated against the list's parent with attachToRoot false, so it gets that parent's layout
    // params but is attached only as the adapter header in initRv.
    private val headBinding: HeadHomeTopicBinding by lazy {
        HeadHomeTopicBinding.inflate(
            LayoutInflater.from(
                (binding.commonList.parent as ViewGroup).context
            ), binding.commonList.parent as ViewGroup, false
        )
    }

    private val adapterAtt: HomeTopicAttAdapter by lazy {
        HomeTopicAttAdapter()
    }

    private val adapterHot: TopicAdapter by lazy {
        TopicAdapter()
    }

    private val adapterPost: CommonPostAdapter by lazy {
        CommonPostAdapter(true)
    }

    /**
     * 帖子当前页数
     */
    private var page = 1

    // -1 means no follow change is pending. Any other value is the adapterHot row awaiting a
    // result, and it is cleared by changeSuccess or userError.
    private var followPosition = -1

    // For example, appearPosition 0 gives "1", and 3 gives "2".
    override fun getFlag(): String {
        return if (appearPosition == 0) "1" else "2"
    }

    private fun goDetail(topicId: String) {
        ARouter.getInstance().build("/discover/topicDetail")
            .withString("topicId", topicId)
            .navigation()
    }

    private fun initHeadView() = headBinding.run {
        // Followed topics scroll horizontally with 12f spacing, and tapping one opens its detail
        // page.
        homeTopicAttRv.linearLayoutHorizontal().bindItemDecoration(HorizontalSpaceItemDecoration(12f)).bindAdapter(adapterAtt)
            .addOnItemClickListener { _, _, position ->
                goDetail((adapterAtt.getItem(position)).topicId)
            }
        homeTopicHotRv
            .linearLayoutVertical()
            .bindAdapter(adapterHot)
            .addOnItemClickListener { _, _, position ->
                goDetail((adapterHot.getItem(position)).topicId)
            }
            .addOnItemChildClickListener { _, _, position ->
                if (followPosition == -1) {
                    showLoadingDialog()
                    followPosition = position
                    mViewModel.changeFollow(getFollowChangeMap(
                        adapterHot.getItem(position).topicId, FollowTargetTypeOp.TOPIC
                    ))
                }
            }
        // The hot-topic title and its "all" entry open the same screen.
        homeTopicHot.invoke {
            ARouterUtil.startActivity("/common/hotTopic")
        }
        homeTopicSquare.invoke {
            ARouterUtil.startActivity("/discover/topic")
        }
        homeTopicAttAllRoot.invoke {
            // Opens the followed-items page with mineAttType 1 rather than a plain route.
            ARouter.getInstance().build(MineFuncOp.ATT.path).withInt("mineAttType", 1).navigation()
        }
        homeTopicHotAllRoot.invoke {
            ARouterUtil.startActivity("/common/hotTopic")
        }
        homeTopicLogin.invoke {
            ARouterUtil.startActivity("/common/oneKeyLogin")
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        // The detail route is chosen from each post's postType through PublishOp.typeOf, and the
        // postId is passed as an extra.
        binding.commonList.linearLayoutVertical()
            .bindAdapter(adapterPost)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterPost.getItem(position).postType).detailPath)
                    .withString("postId", adapterPost.getItem(position).postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from page 1 and shows the skeleton again before the request.
                page = 1
                skeleton.show()
                requestTopicPost(getListMap(
                    page,
                    pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")
                ))
            }
        // Removing before adding leaves at most one copy of this header on the adapter.
        adapterPost.removeHeaderView(headBinding.root)
        adapterPost.addHeaderView(headBinding.root)
    }

    // Logged-in refresh restarts the whole header chain. Its refresh indicator is finished later,
    // in setPostData or the postFeedError observer.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        if (isLogin()) {
            mViewModel.getFollow(
                getFollowMap(
                    SPHelper.userId,
                    1,
                    followTargetType = FollowTargetTypeOp.TOPIC
                )
            )
        } else {
            // Guests have no follow list to fetch. The refresh only ends after 200 ms and shows
            // the login prompt, and posts reload from page 1.
            binding.commonRefresh.finishRefresh(200)
            reloadAsGuest()
        }
    }

    // Non-empty: shows followed topics, hides the hot and login sections, keeps the range 0 to 5
    // through safeSubList, and requests posts from page 1. Empty: posts are requested only after
    // the hot topics answer.
    private fun setMineTopicData(list: List<TopicBean>) = headBinding.run {
        if (list.isNotEmpty()) {
            homeTopicAttRoot.visible()
            homeTopicHotRoot.gone()
            homeTopicNoLoginRoot.gone()
            adapterAtt.setList(list.safeSubList(0, 5))
            page = 1
            requestTopicPost(
                getListMap(
                    page,
                    pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")
                )
            )
        } else {
            homeTopicAttRoot.gone()
            // Asks for page 1 of 15 hot topics. The answer arrives in topicPage or topicListError.
            mViewModel.loadTopicPage(getTopicMap(1, 15, isHot = "1"))
        }
    }

    private fun setHotTopicData(list: List<TopicBean>) = headBinding.run {
        if (list.isNotEmpty()) {
            homeTopicHotRoot.visible()
            homeTopicAttRoot.gone()
            homeTopicNoLoginRoot.gone()
            // With 15 topics, the list is shuffled and the first 3 are kept, so the picks change
            // on each load. With 2 topics, both are shown in order.
            if (list.size >= 3) {
                adapterHot.setList(
                    list.shuffled().take(3)
                )
            } else {
                adapterHot.setList(list)
            }
        } else {
            homeTopicHotRoot.gone()
        }
        // Posts are requested whether or not any hot topic came back.
        page = 1
        requestTopicPost(
            getListMap(
                page,
                pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")
            )
        )
    }

    // Trace with pages = 3. Page 1 arrives with hasNext true, so the list is replaced and page
    // becomes 2. Page 2 is added and page becomes 3. Page 3 arrives with hasNext = 3 < 3 = false,
    // so page stays 3 and the next onLoadMore ends loading.
    private fun setPostData(list: List<PostDetailBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        when {
            list.isEmpty() -> {
                // An empty later page leaves the skeleton alone, since it was hidden when page 1
                // arrived.
                if (page == 1) {
                    skeleton.hide()
                }
                adapterPost.setNoDataView()
            }
            page == 1 -> {
                skeleton.hide()
                adapterPost.setList(list)
            }
            else -> {
                adapterPost.addData(list)
            }
        }
        // page advances only while more pages exist, so it always names the next page onLoadMore
        // should fetch.
        if (hasNext) {
            page++
        }
        // Called on every path, so the load-more footer leaves its loading state even for an empty
        // result.
        adapterPost.loadMoreComplete()
    }

    private fun dataEvent() {
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this@HomeTopicFragment) {
                it?.let {
                    // Every post whose id matches is updated, not just the first.
                    adapterPost.data.forEachIndexed { index, t ->
                        if (it.targetId == t.postId) {
                            // 列表带头布局，位置需加1
                            adapterPost.updateLikeStatus(index + 1, it.likeStatus)
                        }
                    }
                }
            }
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this) {
                it?.let { entity ->
                    adapterPost.data.toList().forEach { item ->
                        if (entity.postId == item.postId && entity.postType == item.postType) {
                            adapterPost.remove(item)
                            toast("删除成功")
                        }
                    }
                }
            }
        LiveEventBus.get("refreshTopic", TopicRefreshEntity::class.java)
            .observe(this@HomeTopicFragment) {
                it?.let { entity ->
                    adapterHot.data.forEachIndexed { index, item ->
                        if (entity.topicId == item.topicId) {
                            // The item is changed in place and only that row is redrawn.
                            // adapterHot has no header, so the index is used without an offset.
                            adapterHot.data[index].isFollow = entity.followStatus
                            adapterHot.notifyItemChanged(index)
                        }
                    }
                }
            }
        // After logout the header switches to the guest layout and posts reload.
        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            reloadAsGuest()
        }
        LiveEventBus.get("login", String::class.java).observe(this) {
            // After login the prompt is hidden and the same follow-first chain as initLazy runs
            // again.
            headBinding.homeTopicNoLoginRoot.setVisible(!isLogin())
            mViewModel.getFollow(
                getFollowMap(
                    SPHelper.userId,
                    1,
                    followTargetType = FollowTargetTypeOp.TOPIC
                )
            )
        }
    }

    // Bound over the refresh layout, and it shows as soon as it is first accessed. Later show()
    // and hide() calls toggle the same screen.
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRefresh)
            .load(R.layout.fragment_recommend_view_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * Shows the guest header (login prompt, no followed topics) and reloads posts from page 1.
     */
    private fun reloadAsGuest() {
        // The prompt is visible only while no user is logged in.
        headBinding.homeTopicNoLoginRoot.setVisible(!isLogin())
        headBinding.homeTopicAttRoot.gone()
        page = 1
        requestTopicPost(
            getListMap(
                page,
                pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")
            )
        )
    }

    // Runs TopicPostRequest inside the view model's launch. Results come back only through
    // postFeedPage or postFeedError.
    private fun requestTopicPost(paramsMap: Map<String, String>) =
        mViewModel.launch { TopicPostRequest(paramsMap, mViewModel)() }

    override fun startObserve() {
        mViewModel.postFeedPage.observe(this) {
            // Computed with the page that was just requested, before setPostData increments it.
            // For example, page 2 of 5 gives true.
            hasNext = page < it.pages
            setPostData(it.records)
        }
        mViewModel.postFeedError.observe(this) {
            skeleton.hide()
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            // If earlier pages reported more to come and a later page was requested, the failure
            // is shown as a load-more failure below the rows already loaded. Otherwise the list
            // shows a no-network or error view.
            if (hasNext && page > 1) {
                adapterPost.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterPost.setNoNetworkView()
                } else {
                    adapterPost.setErrorView()
                }
            }
        }
        // Every record came from the follow list, so each mapped topic is marked isFollow = 1.
        // followTargetId and the target name and avatar become the topic's fields.
        mViewModel.followPage.observe(this) { entity ->
            setMineTopicData(entity.records.map {
                TopicBean(
                    topicTag = it.topicTag,
                    topicId = it.followTargetId,
                    partNumber = it.partNumber,
                    topicAvatar = it.followTargetAvatar,
                    topicTitle = it.followTargetName,
                    isFollow = 1
                )
            })
        }
        // A followMessage emission is handled like an empty follow list: followed topics are
        // hidden and hot topics are fetched instead.
        mViewModel.followMessage.observe(this) {
            headBinding.homeTopicAttRoot.gone()
            mViewModel.loadTopicPage(getTopicMap(1, 15, isHot = "1"))
        }
        mViewModel.topicPage.observe(this) {
            setHotTopicData(it.records)
        }
        // A failed hot-topic load hides that section but still loads posts from page 1, so the
        // list does not stay on the skeleton.
        mViewModel.topicListError.observe(this@HomeTopicFragment) {
            headBinding.homeTopicHotRoot.gone()
            page = 1
            requestTopicPost(
                getListMap(
                    page,
                    pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")
                )
            )
        }
        // The row saved at tap time is toggled, then the lock is released for the next tap.
        mViewModel.changeSuccess.observe(this) {
            dismissLoadingDialog()
            adapterHot.toggleFollow(followPosition)
            followPosition = -1
        }
        // On failure the lock is released, but the row keeps its old follow state.
        mViewModel.userError.observe(this) {
            dismissLoadingDialog()
            followPosition = -1
        }
    }

    // initRv touches headBinding first, inflating it and adding it as the header. initHeadView
    // then wires its lists and click targets.
    override fun initView() {
        initRv()
        initHeadView()
        headBinding.homeTopicNoLoginRoot.setVisible(!isLogin())
    }

    // Bus observers are registered here rather than in initView, so events are observed only after
    // this lazy load. The guest path uses page as it stands, which is 1 on first load.
    override fun initLazy() {
        dataEvent()
        skeleton.show()
        if (isLogin()) {
            mViewModel.getFollow(
                getFollowMap(
                    SPHelper.userId,
                    1,
                    followTargetType = FollowTargetTypeOp.TOPIC
                )
            )
        } else {
            requestTopicPost(
                getListMap(
                    page,
                    pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")
                )
            )
        }
    }

    // Same entry as onRefresh, minus finishing the refresh indicator.
    override fun loadErrorClick() {
        page = 1
        if (isLogin()) {
            mViewModel.getFollow(
                getFollowMap(
                    SPHelper.userId,
                    1,
                    followTargetType = FollowTargetTypeOp.TOPIC
                )
            )
        } else {
            reloadAsGuest()
        }
    }

    override fun onLoadMore() {
        // Refresh stays off while the requested page is in flight and is turned back on when it
        // or its error arrives.
        binding.commonRefresh.setEnableRefresh(false)
        // With no further page, the footer shows the end state and refresh is turned back on at
        // once, since no request will re-enable it.
        if (hasNext) {
            requestTopicPost(
                getListMap(
                    page,
                    pairs = *arrayOf("filterTweet" to if (appearPosition == 0) "1" else "")
                )
            )
        } else {
            adapterPost.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    // Passes the tab name from the arguments to the base fragment.
    override fun getExtraParameter() = mutableMapOf(
        "tabName" to tab
    )

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    /**
     * 回滚到顶部
     */
    fun scrollToTop() {
        // Position 0 is the header, so this shows the topic section as well as the first post.
        binding.commonList.scrollToPosition(0)
    }
}
