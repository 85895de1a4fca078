/*
 * Shows a recommended-posts feed as a two-column staggered list, with a banner header, a skeleton
 * placeholder, pull-to-refresh and paged load-more. initView sets up the list, the header and the
 * skeleton, and initLazy subscribes to like and delete events before making the first request. The
 * view model answers through three LiveData streams: recommendEntity brings the banner and the
 * first page, postPages brings later pages, and recommendPostsError reports failures. The fields
 * page, isRefresh and hasNext are shared by the refresh, retry, load-more and result paths, and
 * they decide which page is fetched next and which cache mode is used.
 */
package com.zalreren.home.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.databinding.HeadTweetBinding
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.home.R
import com.zalreren.home.vm.RecommendViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.PostInsertBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zhpan.bannerview.BannerViewPager
import rxhttp.wrapper.cahce.CacheMode

/**
 * @Description: 推荐主页面
 */
class RecommendFragment : BaseFragment<FragmentCommonListBinding, RecommendViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Read from the "tabName" argument written by newInstance, and empty when it is absent;
     * getExtraParameter reports it.
     */
    private val tab: String by lazy {
        arguments?.getString("tabName", "") ?: ""
    }
    /**
     * Stored on the PostDetailBean that wraps insertList when it is put into the first page.
     */
    private val insertType: Int by lazy {
        arguments?.getInt(INSERT_TYPE, 0) ?: 0
    }
    /**
     * Index in the first-page list where the insert bean is placed, read from the bundle written
     * by newInstance.
     */
    private val insertPosition: Int by lazy {
        arguments?.getInt(INSERT_POSITION, -1) ?: -1
    }
    /**
     * When non-empty, all of its entries are wrapped into one PostDetailBean that is placed into
     * page 1 only.
     */
    private val insertList: MutableList<PostInsertBean> = mutableListOf()
    private val adapterRecommend: StaggerAdapter by lazy {
        StaggerAdapter(true)
    }
    /**
     * Next page to request, starting at 1; it is reset to 1 by refresh and retry, and it advances
     * after a result only when hasNext is true.
     */
    private var page = 1

    // 头部布局挂在列表的父布局下，通过反射调用 inflate
    private val headBinding: HeadTweetBinding by lazy {
        // The static inflate(LayoutInflater, ViewGroup, Boolean) is called with attachToParent set
        // to false, so the parent only supplies layout params; the view is attached later as an
        // adapter header in initRv.
        val parent = binding.commonRv.parent as ViewGroup
        HeadTweetBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as HeadTweetBinding
    }
    /**
     * The first access also inflates headBinding.
     */
    private val banner by lazy {
        headBinding.root.findViewById<BannerViewPager<BannerEntity>>(R.id.tweetBanner)
    }
    /**
     * Because show() ends the chain, the first access puts the placeholder over the refresh
     * layout; later show() and hide() calls toggle that same instance.
     */
    private val skeleton by lazy {
        //顶部骨架屏
        Skeleton.bind(binding.commonRefresh)
            .load(R.layout.fragment_recommend_view_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * 点赞
     */
    private val praiseObserver = Observer<LikeRefreshEntity?> {
        // The header takes adapter position 0, so data index i is updated at adapter position i +
        // 1; every post whose postId matches is updated.
        it?.let { likeEntity ->
            adapterRecommend.data.forEachIndexed { index, postEntity ->
                if (likeEntity.targetId == postEntity.postId) {
                    adapterRecommend.updateUpvote(index + 1,likeEntity.likeStatus)
                }
            }
        }
    }

    /**
     * 删除
     */
    private val delObserver = Observer<DelRefreshEntity?> {
        // The loop runs over a copy because removing from adapter.data while iterating it would
        // throw ConcurrentModificationException; a post is removed only when both postId and
        // postType match, and a toast is shown for each one removed.
        it?.let { delEntity ->
            adapterRecommend.data.toList().forEach { postEntity ->
                if (delEntity.postId == postEntity.postId && delEntity.postType == postEntity.postType) {
                    adapterRecommend.remove(postEntity)
                    toast("删除成功")
                }
            }
        }
    }

    /**
     * 观察事件
     */
    private fun dataEvent() {
        // Both subscriptions use the fragment as lifecycle owner, so events stop being delivered
        // once it is destroyed.
        LiveEventBus
            .get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this, praiseObserver)
        LiveEventBus
            .get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this, delObserver)
    }

    /**
     * 初始化轮播图
     */
    private fun initBanner() {
        //设置Lifecycle对象
        banner.apply {
            // The banner gets its adapter and lifecycle here, before setBannerData calls create
            // with the data.
            setAdapter(BannerNetAdapter())
            setLifecycleRegistry(lifecycle)
        }
    }

    /**
     * The map holds a single entry, the tab name under "tabName".
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["tabName"] = tab
        return map
    }

    /**
     * 初始化列表
     */
    @SuppressLint("CheckResult")
    private fun initRv() {
        // Item taps route to the detail path that PublishOp gives for the post's type and pass its
        // postId along.
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.staggeredGridLayoutManager(2).bindItemDecoration(
            GridSpaceItemDecoration(
                6.getDp2pxToInt()
            )
        ).bindAdapter(adapterRecommend).addOnItemClickListener { _, view, position ->
            ARouter.getInstance()
                .build(PublishOp.typeOf(adapterRecommend.data[position].postType).detailPath)
                .withString("postId", adapterRecommend.data[position].postId)
                .navigation()
        }.addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts from page 1 as a refresh, so request uses the default cache mode,
                // and it shows the skeleton again while waiting.
                page = 1
                isRefresh = true
                skeleton.show()
                request()
            }
        // Removing the header before adding it keeps a single header if initRv runs again;
        // headerWithEmptyEnable keeps the banner visible above the empty and error views.
        adapterRecommend.run {
            removeHeaderView(headBinding.root)
            addHeaderView(headBinding.root)
            headerWithEmptyEnable = true
        }
    }

    /**
     * 初始化
     */
    override fun initLazy() {
        // Events are subscribed first; then the first request runs with isRefresh false, so it can
        // fall back to cache.
        dataEvent()
        request()
    }

    /**
     * The list and header are set up before the banner, which is looked up inside headBinding.
     */
    override fun initView() {
        initRv()
        initBanner()
        skeleton.show()
    }

    /**
     * Set by refresh and retry, read by request to pick the cache mode, and cleared when a result
     * or an error arrives.
     */
    private var isRefresh = false

    /**
     * Pull-to-refresh reloads page 1 through loadRecommend, which reloads the banner as well.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        isRefresh = true
        request()
    }

    /**
     * Recomputed from every result as page < pages; for example, page 1 of 3 gives true.
     */
    private var hasNext = false

    /**
     * 普通加载更多
     */
    override fun onLoadMore() {
        // Pull-to-refresh is off during load-more so both cannot change page at the same time; a
        // result or an error turns it back on.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            // The result comes back through postPages, not recommendEntity.
            mViewModel.loadRecommendPosts(page)
        } else {
            adapterRecommend.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    /**
     * 请求推荐数据
     */
    private fun request() {
        if (isRefresh) {
            mViewModel.loadRecommend(page)
        } else {
            // On the first load, a cached response is shown if the network request fails;
            // refreshes always go through loadRecommend with the default cache mode.
            mViewModel.loadRecommend(page, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
        }
    }

    /**
     * 设置普通推荐数据
     */
    private fun setRecommendData(list: MutableList<PostDetailBean>) {
        // finishRefresh(200) ends the refresh animation after 200 ms; refresh is turned back on
        // whichever path loaded the data.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        isRefresh = false
        // An empty result shows the no-data view on any page, but hides the skeleton only on page
        // 1.
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapterRecommend.setNoDataView()
        } else {
            // Page 1 replaces the whole list, while later pages are appended.
            if (page == 1) {
                if (insertList.isNotEmpty()) {
                    val bean = PostDetailBean(
                        postInsertType = insertType,
                        postInsertList = insertList
                    )
                    list.add(insertPosition, bean)
                }
                adapterRecommend.setList(list)
            } else {
                adapterRecommend.addData(list)
            }
        }
        // With 3 pages, results for pages 1 and 2 advance page to 2 and then 3; the page-3 result
        // leaves hasNext false, so page stays at 3.
        if (hasNext) {
            page++
        }
        adapterRecommend.loadMoreComplete()
    }

    /**
     * 观察数据
     */
    override fun startObserve() {
        mViewModel.run {
            // hasNext is set before setRecommendData runs, because that method uses it to decide
            // whether page advances.
            recommendEntity.observe(this@RecommendFragment) { entity ->
                skeleton.hide()
                //设置广告数据
                setBannerData(entity.bannerList)
                hasNext = page < entity.recommendEntity.pages
                //设置推荐数据
                setRecommendData(entity.recommendEntity.records)
            }
            // Load-more results skip the banner and skeleton and go straight to the list.
            postPages.observe(this@RecommendFragment) {
                hasNext = page < it.pages
                setRecommendData(it.records)
            }
            // If more pages were expected, the failure is shown in the load-more footer; otherwise
            // a full no-network or error view is chosen by isNoNetwork.
            recommendPostsError.observe(this@RecommendFragment) {
                skeleton.hide()
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
                isRefresh = false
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

    /**
     * 设置广告数据
     */
    private fun setBannerData(list: List<BannerEntity>) {
        // The click listener captures this list, so each tap routes by that banner's url and title
        // and records a HOME_HOT banner click.
        if (list.isNotEmpty()) {
            banner.visible()
            banner.setOnPageClickListener { _, position ->
                RouteMapperUtil.routeMapper(list[position].url, list[position].title)
                TrackManager.getInstance().clickBanner(BannerOp.HOME_HOT, list[position].title)
            }
            banner.create(list)
        } else {
            banner.gone()
        }
    }

    /**
     * 返回顶部
     */
    fun scrollToTop() {
        // Jumps to adapter position 0, which is the banner header.
        binding.commonRv.scrollToPosition(0)
    }

    override fun providerVMClass(): Class<RecommendViewModel> = RecommendViewModel::class.java

    override fun getFlag(): String = "1"

    companion object{
        private const val INSERT_POSITION  = "RecommendFragment_Position"
        private const val INSERT_TYPE  = "RecommendFragment_InsertType"
        /**
         * The three values go into the arguments bundle, which the lazy properties above read on
         * first use.
         */
        fun newInstance(tab:String,insertType: Int,insertPosition:Int) = RecommendFragment().apply {
            arguments = bundleOf("tabName" to tab, INSERT_TYPE to insertType,INSERT_POSITION to insertPosition)
        }
    }
}
