/*
 * Shows a home feed. A header holds a banner, a three-column guide grid and an announcement
 * marquee, and below it sits a two-column staggered list of posts with pull-to-refresh and paging.
 * initView builds the list, the header and the banner, and shows a skeleton placeholder. initLazy
 * then asks the view model for page one. The recommend LiveData fills the header and the first
 * page, postPage appends the pages loaded later, and errorMessage resets the refresh state and
 * shows a failure view. The fields page, hasNext and isRefresh are shared by all of these paths,
 * and like and delete events from the event bus patch the list in place.
 */
package com.zalreren.home.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.databinding.HeadRecommendBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.home.R
import com.zalreren.home.ui.adapter.RecommendGuideAdapter
import com.zalreren.home.vm.HomeHotViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.PostInsertBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.uMPointMap
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.MarqueeViewAdapter
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zhpan.bannerview.BannerViewPager
import rxhttp.wrapper.cahce.CacheMode

/**
 * The fragment is its own refresh listener and its own load-more listener, so onRefresh and
 * onLoadMore both drive the same page and hasNext state.
 */
class HomeHotFragment : BaseFragment<FragmentCommonListBinding, HomeHotViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Set to true by a pull-to-refresh or a retry, and it decides the cache mode in request.
     * setRecommendData and the error observer clear it again.
     */
    private var isRefresh: Boolean = false

    /**
     * Each observer recomputes this as page < pages before calling setRecommendData, which uses it
     * to decide whether to advance page.
     */
    private var hasNext = false

    private val tab by lazy {
        // Falls back to an empty string when there are no arguments, and is reported through
        // getExtraParameter.
        arguments?.getString("tabName", "") ?: ""
    }

    private val insertType by lazy {
        arguments?.getInt(INSERT_TYPE, 0) ?: 0
    }

    /**
     * When insertList has entries, the synthetic insert row is placed at this index of the first
     * page.
     */
    private val insertPosition by lazy {
        arguments?.getInt(INSERT_POSITION, -1) ?: -1
    }

    /**
     * When not empty, these items are wrapped in one PostDetailBean and added to the first page in
     * setRecommendData.
     */
    private val insertList = mutableListOf<PostInsertBean>()

    override fun getFlag(): String = "1"

    override fun providerVMClass(): Class<HomeHotViewModel> = HomeHotViewModel::class.java

    // 推荐列表adapter
    private val adapterRecommend: StaggerAdapter by lazy {
        StaggerAdapter(true, isRecommend = true)
    }

    /**
     * The page number of the next request. A value of 1 means the list is replaced rather than
     * appended to.
     */
    private var page = 1


    private val headBinding by lazy {
        val viewGroup = binding.commonRv.parent as ViewGroup
        // The list's parent is passed so the header gets proper layout params, and it is not
        // attached because the adapter adds it as a header view.
        HeadRecommendBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

    }

    // banner
    private val banner: BannerViewPager<BannerEntity> by lazy {
        headBinding.root.findViewById(R.id.recommendBanner)
    }

    //跑马灯
    private val marqueeAdapter: MarqueeViewAdapter by lazy {
        MarqueeViewAdapter()
    }

    // 导航banner
    private val adapterGuide: RecommendGuideAdapter by lazy {
        RecommendGuideAdapter()
    }

    // 骨架屏

    private val skeleton: ViewSkeletonScreen by lazy {
        // The first access both creates the skeleton over the refresh layout and shows it. Later
        // calls only toggle show and hide.
        Skeleton.bind(binding.commonRefresh)
            .load(R.layout.fragment_recommend_view_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * Updates the like state of every row whose postId matches the event.
     */
    private val praiseObserver = Observer<LikeRefreshEntity> { likeEntity ->
        likeEntity?.let {
            adapterRecommend.data.forEachIndexed { index, postDetailBean ->
                if (likeEntity.targetId == postDetailBean.postId) {
                    // The header view added in initRv sits before the first data row, so the
                    // adapter position is one past the data index.
                    adapterRecommend.updateUpvote(index + 1, it.likeStatus)
                }
            }
        }

    }

    private val delObserver = Observer<DelRefreshEntity> { delEntity ->
        delEntity?.let {
            // It iterates over a copy because remove changes adapter.data during the loop. A row
            // matches only when both postId and postType are equal.
            adapterRecommend.data.toList().forEach {
                if (delEntity.postId == it.postId && delEntity.postType == it.postType) {
                    adapterRecommend.remove(it)
                    toast("删除成功")
                }
            }
        }

    }

    companion object {

        private const val INSERT_TYPE = "HomeHotFragment_InsertType"
        private const val INSERT_POSITION = "HomeHotFragment_Position"

        fun newInstance(tab: String, type: Int, position: Int): HomeHotFragment =
            HomeHotFragment().apply {
                // The same keys are read back by the lazy tab, insertType and insertPosition
                // fields.
                arguments = bundleOf("tabName" to tab, INSERT_TYPE to type, INSERT_POSITION to position)
            }
    }

    /**
     * Subscribes with the fragment as lifecycle owner, so delivery stops when the fragment is
     * destroyed.
     */
    private fun dataEvent() {
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this, praiseObserver)
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this, delObserver)
    }

    private fun initBanner() {
        banner.apply {
            setAdapter(BannerNetAdapter())
            // Ties the banner to this fragment's lifecycle.
            setLifecycleRegistry(lifecycle)
        }
    }

    private fun initHead() {
        headBinding.recommendMarquee.setAdapter(marqueeAdapter)
        headBinding.recommendGuideRv
            .gridLayoutManager(span = 3)
            .bindItemDecoration(
                itemDecoration = GridSpaceItemDecoration(
                    spacing = 12.getDp2pxToInt()
                )
            )
            .bindAdapter(adapterGuide)
            .setOnItemClickListener { _, _, i ->
                val entity = adapterGuide.data[i]
                MobclickAgent.onEvent(
                    activity,
                    "menu_total",
                    uMPointMap(entity.url, entity.title)
                )
                RouteMapperUtil.routeMapper(entity.url, entity.title)
                TrackManager.getInstance().clickBanner(BannerOp.ADVERTISING, entity.title)
            }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        // Sets up a two-column staggered grid with 6dp spacing. Tapping a row opens the detail
        // route for its post type and passes the postId.
        binding.commonRefresh.setOnRefreshListener(this)

        binding.commonRv
            .staggeredGridLayoutManager(
                span = 2
            )
            .bindItemDecoration(
                itemDecoration = GridSpaceItemDecoration(
                    spacing = 6.getDp2pxToInt()
                )
            )
            .bindAdapter(adapterRecommend)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterRecommend.data[position].postType).detailPath)
                    .withString("postId", adapterRecommend.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // A retry restarts from page one as a refresh and shows the skeleton again until a
                // response arrives.
                page = 1
                isRefresh = true
                skeleton.show()
                request()
            }
        // Removing the header before adding it keeps exactly one copy, even if initRv runs again
        // with the same lazily created header view.
        adapterRecommend.removeHeaderView(headBinding.root)
        adapterRecommend.addHeaderView(headBinding.root)   //add头布局
        // Keeps the header visible while the adapter shows an empty, error or no-network view.
        adapterRecommend.headerWithEmptyEnable = true

        initHead()
    }

    private fun request() {
        // A pull-to-refresh or retry goes through fetchRecommendEntity with the default cache mode.
        // The first lazy load asks the network and falls back to cached data if the request fails.
        if (isRefresh) {
            mViewModel.fetchRecommendEntity(page)
        } else {
            mViewModel.fetchRecommendEntity(
                page,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
            )
        }
    }

    private fun setBannerData(list: List<BannerEntity>) {
        if (list.isNotEmpty()) {
            banner.visible()
            // The click listener captures this list, so positions refer to the entries passed to
            // create.
            banner.setOnPageClickListener { _, position ->
                RouteMapperUtil.routeMapper(list[position].url, list[position].title)
                TrackManager.getInstance().clickBanner(BannerOp.MAIN, list[position].title)
            }
            banner.create(list)
        } else {
            banner.gone()
        }
    }

    /**
     * Ends any refresh animation after 200 ms and turns pull-to-refresh back on, which onLoadMore
     * had turned off.
     */
    private fun setRecommendData(list: MutableList<PostDetailBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        isRefresh = false
        // An empty response shows the no-data view on any page.
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapterRecommend.setNoDataView()
        } else {
            if (page == 1) {
                skeleton.hide()
                if (insertList.isNotEmpty()) {
                    val bean = PostDetailBean(
                        postInsertType = insertType,
                        postInsertList = insertList
                    )
                    // The list is changed before setList, so the insert row shifts every later
                    // post down by one.
                    list.add(insertPosition, bean)
                }
                adapterRecommend.setList(list)
            } else {
                adapterRecommend.addData(list)
            }
        }
        // For example, with pages = 3 a response for page 1 leaves page at 2. After page 3,
        // hasNext is false, page stays at 3 and the next onLoadMore ends loading.
        if (hasNext)
            page++

        adapterRecommend.loadMoreComplete()
    }

    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("tabName" to tab)
    }

    override fun initLazy() {
        request()
    }

    /**
     * initRv runs first so the header is attached before the banner inside it is configured. The
     * skeleton then covers the list until the first response.
     */
    override fun initView() {
        initRv()

        initBanner()
        skeleton.show()  // 显示骨架屏
    }

    override fun onLoadMore() {
        // Pull-to-refresh is off while the next page loads, and is turned back on when its
        // response or failure arrives.
        binding.commonRefresh.setEnableRefresh(false)
        // Later pages come back through postPage. Once the last page is reached, the footer shows
        // the end state and refresh is turned on again at once.
        if (hasNext) {
            mViewModel.fetchRecommendPost(page)
        } else {
            adapterRecommend.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page to 1 makes setRecommendData replace the list instead of appending to it.
        page = 1
        isRefresh = true
        request()
    }

    override fun onStart() {
        super.onStart()
        // The marquee flips only while the fragment is started.
        headBinding.recommendMarquee.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        headBinding.recommendMarquee.stopFlipping()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Like and delete subscriptions are registered each time view state is restored.
        dataEvent()
    }

    fun scrollToTop() {
        binding.commonRv.scrollToPosition(0)
    }

    override fun startObserve() {
        //首页
        mViewModel.recommend.observe(this) {
            skeleton.hide()
            setBannerData(it.bannerList)
            if (it.bannerList.isEmpty()) {
                headBinding.recommendGuideRv.gone()
            } else {
                headBinding.recommendGuideRv.visible()
                adapterGuide.setList(it.guideList)
            }
            if (it.guideList.isEmpty()) {
                headBinding.recommendGuideRv.gone()
            } else {
                headBinding.recommendGuideRv.visible()
                adapterGuide.setList(it.guideList)
            }
            marqueeAdapter.setData(it.announceList)
            //公告
            if (it.announceList.isEmpty()) {
                headBinding.noticeHeadLl.gone()
            } else {
                headBinding.noticeHeadLl.visible()
                // Restarting the flipping makes the marquee run with the newly set announcements.
                headBinding.recommendMarquee.run {
                    stopFlipping()
                    startFlipping()
                }
            }
            //动态列表
            hasNext = page < it.recommendEntity.pages

            setRecommendData(it.recommendEntity.records)

        }
        //列表刷新数据
        mViewModel.postPage.observe(this) {
            hasNext = page < it.pages
            setRecommendData(it.records)
        }

        mViewModel.errorMessage.observe(this) {
            skeleton.hide()
            /**刷新失败*/
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            isRefresh = false
            /**加载更多失败*/
            if (hasNext) {
                adapterRecommend.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterRecommend.setNoNetworkView()
                } else {
                    adapterRecommend.setErrorView()
                }
            }
        }
    }

}
