/*
 * Shows a paged, pull-to-refresh list of posts under a header row that holds a banner, which is
 * filled only for the tweet post type. initLazy starts the event listeners, shows the skeleton,
 * requests banners and loads the first page from cache. Refresh, retry and load-more all go
 * through getListData, whose results come back through the view model's LiveData in startObserve.
 * The shared page and hasNext fields link these steps: refresh and retry reset page to 1, and page
 * moves forward only after a response that reports more pages. Like and delete events from
 * LiveEventBus update rows that are already loaded.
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
import com.zalreren.common.databinding.FragmentCommonPostBinding
import com.zalreren.common.databinding.HeadTweetBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadHotPostList
import com.zalreren.common.vm.getPostList
import com.zalreren.common.vm.loadBanners
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.getAllPostListMap
import com.zalreren.pethelper.util.getHotPostListMap
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zhpan.bannerview.BannerViewPager

/**
 * 通用类型的推文列表 Fragment
 */
class CommonTweetFragment : BaseFragment<FragmentCommonPostBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Set from every successful page response as page < pages. It is read by onLoadMore,
     * setPostData and the error observer.
     */
    private var hasNext = false

    override fun getFlag(): String = "2"

    /**
     * Inflated with the RecyclerView's parent for layout params but not attached to it. initRv
     * adds it as the adapter header, so adapter position 0 is this header.
     */
    private val headBinding: HeadTweetBinding by lazy {
        val parent = binding.commonPostRv.parent as ViewGroup
        HeadTweetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Found inside the header layout, so the first access also inflates headBinding.
     */
    private val banner: BannerViewPager<BannerEntity> by lazy {
        headBinding.root.findViewById<BannerViewPager<BannerEntity>>(R.id.tweetBanner)
    }
    private val tab: String by lazy {
        arguments?.getString("tabName", "") ?: ""
    }
    private val postType: String by lazy {
        arguments?.getString(TYPE, "0") ?: "0"
    }
    private val tagId: String by lazy {
        arguments?.getString(TAG_ID, "") ?: ""
    }
    /**
     * A kind of 1 loads all posts of postType without a tag, 2 loads hot posts, and any other
     * value loads posts filtered by tagId.
     */
    private val kind: Int by lazy {
        arguments?.getInt(KIND, 0) ?: 0
    }
    private val adapterPost: CommonPostAdapter by lazy {
        CommonPostAdapter(true)
    }
    /**
     * One-based page number sent with every list request.
     */
    private var page = 1
    /**
     * Lazy, so the first access binds the skeleton over the RecyclerView and shows it straight
     * away. It shimmers with a 2000 ms duration.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonPostRv)
            .adapter(adapterPost)
            .duration(2000)
            .load(R.layout.item_dynamic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /*** 监听帖子点赞和删除事件 */
    private fun dataEvent() {
        // Observers are bound to this fragment's lifecycle, and every post whose id matches has
        // its like status updated.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) {
            it?.let { likeRefreshEntity ->
                if (adapterPost.data.isNullOrEmpty()) return@observe
                // 列表带有头部，位置需加 1
                adapterPost.data.forEachIndexed { index, postDetailBean ->
                    if (likeRefreshEntity.targetId == postDetailBean.postId) {
                        // For example, a matching post at data index 2 is updated at adapter
                        // position 3.
                        adapterPost.updateLikeStatus(index + 1, likeRefreshEntity.likeStatus)
                    }
                }
            }
        }

        // A post is removed only when both postId and postType match. The toast is shown once for
        // each removed row.
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this) {
            it?.let { delRefreshEntity ->
                adapterPost.data.toList().forEach { postDetailBean ->
                    if (delRefreshEntity.postId == postDetailBean.postId && delRefreshEntity.postType == postDetailBean.postType) {
                        // Iterating over the toList copy keeps this removal from changing the list
                        // being looped over.
                        adapterPost.remove(postDetailBean)
                        toast("删除成功")
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG_ID = "CommonTweetFragment_TagId"
        private const val TYPE = "CommonTweetFragment_Type"
        private const val KIND = "CommonTweetFragment_Kind"
        /**
         * Stores each value under the key that the lazy properties read back. The default kind of
         * 0 takes the tag-filtered branch.
         */
        fun newInstance(
            tab: String,
            postType: String,
            tagId: String,
            kind: Int = 0
        ) = CommonTweetFragment().apply {
            arguments = bundleOf(
                "tabName" to tab,
                TYPE to postType,
                TAG_ID to tagId,
                KIND to kind
            )
        }
    }

    /**
     * 附带当前 tab 名称作为额外参数
     */
    override fun getExtraParameter(): MutableMap<String, String> = mutableMapOf("tabName" to tab)

    /**
     * Listeners are registered before any request is made. The first load passes isReadCache =
     * true, so it reads cached data instead of the network.
     */
    override fun initLazy() {
        dataEvent()
        skeleton.show()
        // Only the tweet post type requests banners, both here and in onRefresh.
        if (postType == PublishOp.TWEET.publishType)
            mViewModel.loadBanners(BannerOp.TWEET)
        getListData(true)
    }

    override fun initView() {
        initRv()
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    /**
     * isReadCache selects READ_CACHE or REQUEST_NETWORK. Every branch sends the current page, so
     * callers must set page first.
     */
    private fun getListData(isReadCache: Boolean = false) {
        when (kind) {
            1 -> {
                if (isReadCache) {
                    mViewModel.getPostList(CommonConstants.READ_CACHE, getAllPostListMap(page, postType = postType))
                } else {
                    mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, getAllPostListMap(page, postType = postType))
                }
            }
            // The hot-list call is wrapped in mViewModel.launch, unlike the getPostList branches.
            2 -> { // 热门
                if (isReadCache) {
                    mViewModel.launch { mViewModel.loadHotPostList(CommonConstants.READ_CACHE, getHotPostListMap(
                            page,
                            postType = postType
                        )) }
                } else {
                    mViewModel.launch { mViewModel.loadHotPostList(CommonConstants.REQUEST_NETWORK, getHotPostListMap(
                            page,
                            postType = postType
                        )) }
                }
            }
            else -> {
                if (isReadCache) {
                    mViewModel.getPostList(CommonConstants.READ_CACHE, getAllPostListMap(page, postType = postType, postTagId = tagId))
                } else {
                    mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, getAllPostListMap(page, postType = postType, postTagId = tagId))
                }
            }
        }
    }


    /**
     * 初始化 Banner
     */
    private fun initBanner() {
        banner.setAdapter(BannerNetAdapter())
        banner.setLifecycleRegistry(lifecycle)
    }

    /**
     * 初始化帖子列表
     */
    @SuppressLint("CheckResult")
    private fun initRv() {
        // The banner is configured only for the tweet type. For other types the header is still
        // added, but the banner is never given data.
        if (postType == PublishOp.TWEET.publishType) {
            initBanner()
        }
        binding.commonPostRefresh.setOnRefreshListener(this)
        // A click opens the detail route of the post type's detail path, passing the clicked
        // post's postId.
        binding.commonPostRv.linearLayoutVertical().bindAdapter(adapterPost)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(postType).detailPath)
                    .withString(
                        "postId",
                        adapterPost.data[position].postId
                    )
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts again from page 1 and goes to the network, not the cache.
                page = 1
                skeleton.show()
                getListData()
            }
        // The header is added after the adapter is bound, so dataEvent has to offset positions by
        // one.
        adapterPost.addHeaderView(headBinding.root)
    }

    /**
     * 设置 Banner 数据
     */
    private fun setBannerData(list: List<CommonBannerBean>) {
        // An empty banner list hides the banner instead of creating an empty pager.
        if (list.isNotEmpty()) {
            banner.visible()
            val bannerEntities =
                list.map { bean ->
                    BannerEntity(
                        bean.bannerUrl,
                        bean.bannerCopywritingUrl,
                        bean.bannerDescription
                    )
                }
            // The click listener uses the bannerEntities list built in this call, so each position
            // maps to the entity with that index.
            banner.setOnPageClickListener { _, position ->
                RouteMapperUtil.routeMapper(bannerEntities[position].url, bannerEntities[position].title)
                TrackManager.getInstance().clickBanner(BannerOp.TWEET, bannerEntities[position].title)
            }
            banner.create(bannerEntities)
        } else {
            banner.gone()
        }
    }

    /**
     * 设置帖子列表的数据
     */
    private fun setPostData(list: List<PostDetailBean>?) {
        // Ends any running refresh after 200 ms and turns refresh back on, because onLoadMore
        // turns it off.
        binding.commonPostRefresh.finishRefresh(200)
        binding.commonPostRefresh.setEnableRefresh(true)
        // An empty result hides the skeleton only on page 1, but the no-data view is set for any
        // page.
        if (list.isNullOrEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapterPost.setNoDataView()
        } else {
            // Page 1 replaces the whole list, which covers refresh and retry. Later pages are
            // appended.
            if (page == 1) {
                adapterPost.setList(list)
                skeleton.hide()
            } else {
                adapterPost.addData(list)
            }
        }
        // Example with pages = 3: page 1 gives hasNext true and page becomes 2, then page 2 gives
        // page 3. The page 3 response sets hasNext to 3 < 3, which is false, so page stays 3.
        if (hasNext) {
            page++
        }
        adapterPost.loadMoreComplete()
    }

    override fun startObserve() {
        /** 成功获取Banner数据**/
        mViewModel.bannerList.observe(this) {
            setBannerData(it)
        }

        /** 获取Banner数据失败**/
        mViewModel.bannerError.observe(this) {
            banner.gone()
        }

        /** 帖子列表数据**/
        mViewModel.postFeedPage.observe(this) {
            // hasNext is computed before setPostData runs, while page still holds the number that
            // was requested.
            hasNext = page < it.pages
            setPostData(it.records)
        }

        mViewModel.postFeedError.observe(this) { error ->
            binding.commonPostRefresh.finishRefresh(200)
            binding.commonPostRefresh.setEnableRefresh(true)
            skeleton.hide()
            // hasNext still reflects the last successful response. Only a failed later page gets
            // the load-more retry footer. A first-page failure, from a first load or a refresh,
            // replaces the list with a full error view.
            if (hasNext && page > 1)
                adapterPost.loadMoreFail()
            else {
                // A first-page failure shows a no-network view when isNoNetwork matches the error,
                // and a general error view otherwise.
                if (isNoNetwork(error)) adapterPost.setNoNetworkView()
                else adapterPost.setErrorView()
            }
        }
    }

    override fun onLoadMore() {
        // Pull-to-refresh is off while a page loads. It comes back on in setPostData, in the error
        // observer, or right away when there is no next page.
        binding.commonPostRefresh.setEnableRefresh(false)
        if (hasNext) {
            getListData()
        } else {
            // Without a next page the footer shows the end state and no request is made.
            adapterPost.loadMoreEnd()
            binding.commonPostRefresh.setEnableRefresh(true)
        }
    }

    /**
     * Refresh starts again from page 1 and reloads banners for the tweet type. It always requests
     * the network.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        if (postType == PublishOp.TWEET.publishType)
            mViewModel.loadBanners(BannerOp.TWEET)
        getListData()
    }
}
