/*
 * Shows a wiki home with a hot-banner header above a paged post list. initData and retry call
 * requestWiki, which fetches banners and the first post page together, and later pages come
 * through getHomeWikiPost. Results arrive on wikiLiveData, postFeedPage and postFeedError, and the
 * first two feed showPosts. showPosts and onLoadMore share the page and hasMore fields: after a
 * page is shown, page moves forward only while more remain, so onLoadMore asks for the page it
 * already holds. Login and logout events restart at page 1, like and delete events patch rows in
 * place, and the app bar offset fades the title.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ktx.immersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityWikiAllBinding
import com.zalreren.common.databinding.HeadHomeWikiBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.ui.adapter.HomeWikiHotAdapter
import com.zalreren.common.vm.HomeWikiViewModel
import com.zalreren.common.vm.getHomeWikiPost
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import kotlin.math.abs

@Route(path = "/common/wikiAll")
class WikiAllActivity : BaseActivity<ActivityWikiAllBinding,HomeWikiViewModel>(), OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Inflated against the RecyclerView's parent for layout params but not attached, because the
     * adapter adds it as a header view.
     */
    private val headBinding: HeadHomeWikiBinding by lazy {
        val parent = binding.wikiAllRv.parent as ViewGroup
        HeadHomeWikiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Holds the page just loaded until showPosts advances it, so it is also the next page
     * onLoadMore requests.
     */
    private var page = 1
    private var hasMore = false
    /**
     * Tracks the current faded state so an animation starts only when the threshold is crossed,
     * not on every offset change.
     */
    private var titleVisible = false
    private val hotAdapter: HomeWikiHotAdapter by lazy {
        HomeWikiHotAdapter()
    }
    private val postAdapter: CommonPostAdapter by lazy {
        CommonPostAdapter(true)
    }

    override fun getFlag(): String = "68"

    override fun providerVMClass(): Class<HomeWikiViewModel> = HomeWikiViewModel::class.java

    override fun useImmersionBar(): Boolean = false

    private fun observeEvents() {
        // 点赞结果刷新
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) {
            // Null events are ignored. Every post whose id matches is updated.
            it?.let { entity ->
                postAdapter.data.forEachIndexed { index, postDetailBean ->
                    if (entity.targetId == postDetailBean.postId) {
                        // Passes one more than the data index, because the adapter holds one
                        // header view ahead of the data.
                        postAdapter.updateLikeStatus(index + 1, entity.likeStatus)
                    }
                }
            }
        }

        // 删除结果刷新
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this) {
            it?.let { entity ->
                postAdapter.data.toList().forEach { postDetailBean ->
                    if (entity.postId == postDetailBean.postId && entity.postType == postDetailBean.postType) {
                        postAdapter.remove(postDetailBean)
                        toast("删除成功")
                    }
                }
            }
        }

        // 退出登录刷新
        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            // Starts over at page 1 and refetches posts only, without banners. Because page is 1,
            // showPosts then replaces the list instead of appending to it.
            page = 1
            mViewModel.getHomeWikiPost(
                getListMap(
                    page,
                    pairs = *arrayOf("filterTweet" to "1")
                )
            )
        }

        // 登录刷新
        LiveEventBus.get("login", String::class.java).observe(this) {
            page = 1
            mViewModel.getHomeWikiPost(
                getListMap(
                    page,
                    pairs = *arrayOf("filterTweet" to "1")
                )
            )
        }

    }

    override fun initData() {
        // The loading view covers the list until the first combined result or error arrives.
        postAdapter.setLoadingView()
        mViewModel.requestWiki(
            BannerOp.WIKI, getListMap(
                page,
                pairs = *arrayOf("filterTweet" to "1")
            )
        )
    }

    override fun initView() = binding.run {
        immersionBar {
            titleBar(wikiAllBar)
            statusBarDarkFont(true, 0.2f)
        }
        observeEvents()
        setSupportActionBar(wikiAllBar)
        // Registers this activity so that every app bar scroll reaches onOffsetChanged and the
        // title fade.
        wikiAllAppBar.addOnOffsetChangedListener(this@WikiAllActivity)
        initRecyclerView()
        initHeadView()
    }

    /*滑动渐变*/
    private fun updateTitleVisibility(percentage: Float) {
        // The fraction of the app bar's total scroll range. With a range of 200 and an offset of
        // -110, the percentage is 0.55 and the title fades in; at -100 it is 0.5 and the title
        // fades out.
        val titleMinPosition = 0.52f
        binding.apply {
            if (percentage >= titleMinPosition) {
                if (!titleVisible) {
                    // A target of 0 is the value of View.VISIBLE.
                    ViewUtil.startAlphaAnimation(wikiAllTitle, 0)
                    ViewUtil.startAlphaAnimation(wikiAllLine.root, 0)
                    titleVisible = true
                }
            } else {
                if (titleVisible) {
                    ViewUtil.startAlphaAnimation(wikiAllTitle, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(wikiAllLine.root, View.INVISIBLE)
                    titleVisible = false
                }
            }
        }
    }

    private fun initHeadView() {
        headBinding.apply {
            // Three-column grid with 12dp spacing between the hot items.
            homeWikiHotRv.gridLayoutManager(3).bindItemDecoration(
                GridSpaceItemDecoration(
                    12.dp2pxToInt
                )
            ).bindAdapter(hotAdapter)
                .addOnItemClickListener { _, _, position ->
                    RouteMapperUtil.routeMapper(
                        hotAdapter.data[position].url,
                        hotAdapter.data[position].title
                    )
                    // Tracked as a WIKI banner click after the item's url and title have been
                    // routed.
                    TrackManager.instance.clickBanner(
                        BannerOp.WIKI,
                        hotAdapter.data[position].title
                    )
                }
            homeWikiHotAllRoot.invoke {
                // Opens the route of the tabbed WikiActivity.
                ARouterUtil.startActivity("/common/wiki")
            }
        }

    }

    @SuppressLint("CheckResult")
    private fun initRecyclerView() = binding.apply {
        wikiAllRv.linearLayoutVertical().bindAdapter(postAdapter)
            .addOnItemClickListener { _, _, position ->
                val data = postAdapter.data[position]
                // The detail screen's route depends on the post type, and the post id is passed
                // along for it to load.
                ARouter.getInstance().build(PublishOp.typeOf(data.postType).detailPath)
                    .withString("postId", data.postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this@WikiAllActivity)
            .addOnRetryListener {
                // Retry resets to page 1 and reloads banners together with posts, as initData
                // does.
                page = 1
                postAdapter.setLoadingView()
                mViewModel.requestWiki(
                    BannerOp.WIKI, getListMap(
                        page,
                        pairs = *arrayOf("filterTweet" to "1")
                    )
                )
            }

        postAdapter.apply {
            // Removing before adding keeps a repeated call from stacking a second copy of the same
            // header.
            removeHeaderView(headBinding.root)
            addHeaderView(headBinding.root)
        }
    }

    private fun showBanners(list: List<BannerEntity>) {
        headBinding.homeWikiHotRoot.visible()
        // Passes indices 0 until 3 to safeSubList, so the grid holds no more than the first three
        // banners.
        hotAdapter.setList(list.safeSubList(0, 3))
    }

    private fun showPosts(list: List<PostDetailBean>) {
        // An empty result shows the no-data view on any page.
        if (list.isEmpty()) {
            postAdapter.setNoDataView()
        } else {
            // Page 1 replaces the whole list, and any later page is appended to it.
            if (page == 1) {
                postAdapter.setList(list)
            } else {
                postAdapter.addData(list)
            }
        }
        // 是否有更多
        if (hasMore) {
            // Example: with 3 pages in total, page 1 loads and hasMore is true, so page becomes 2.
            // Page 2 loads and page becomes 3. When page 3 loads, 3 < 3 is false, so page stays 3.
            page++
        }
        // Runs on every result, whether or not more pages remain.
        postAdapter.loadMoreComplete()
    }

    override fun onClick(): Unit = binding.run {
        wikiAllBack.invoke {
            onBackPressed()
        }
        wikiAllSearchRoot.invoke {
            ARouterUtil.startActivity("/common/wikiSearch")
        }
    }

    /**
     * Requests the page value that showPosts already advanced. Once hasMore is false, the adapter
     * is told loading has ended and no request is sent.
     */
    override fun onLoadMore() {
        // 是否有更多
        if (hasMore) {
            mViewModel.getHomeWikiPost(
                getListMap(
                    page,
                    pairs = *arrayOf("filterTweet" to "1")
                )
            )
        } else {
            postAdapter.loadMoreEnd()
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            wikiLiveData.observe(this@WikiAllActivity) {
                // Each banner's url, copywriting url and description map to a BannerEntity. An
                // empty banner list hides the hot section.
                if (it.bannerList.isNotEmpty()) {
                    val listBannerEntity =
                        it.bannerList.map { homeBean ->
                            BannerEntity(
                                homeBean.bannerUrl,
                                homeBean.bannerCopywritingUrl,
                                homeBean.bannerDescription
                            )
                        }
                    showBanners(listBannerEntity)
                } else {
                    headBinding.homeWikiHotRoot.gone()
                }
                // 是否有更多
                hasMore = if (page >= it.postEntity.pages) {
                    false
                } else {
                    true
                }
                showPosts(it.postEntity.records)
            }

            postFeedPage.observe(this@WikiAllActivity) {
                // 是否有更多
                hasMore = page < it.pages

                showPosts(it.records)
            }

            postFeedError.observe(this@WikiAllActivity) {
                // While hasMore is true and a later page was requested, a failure is shown as a
                // load-more failure and the list is kept. Otherwise the whole list area is replaced
                // with a network or error view.
                if (hasMore && page > 1) {
                    postAdapter.loadMoreFail()
                } else {
                    when {
                        // isNoNetwork picks between the network view and the generic error view.
                        isNoNetwork(it) -> postAdapter.setNoNetworkView()
                        else -> postAdapter.setErrorView()
                    }
                }
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is zero when the bar is fully expanded and grows in magnitude as it
        // collapses, so abs gives a fraction from 0 to 1 of the total scroll range.
        updateTitleVisibility(
            abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        )
    }


}
