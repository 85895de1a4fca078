/*
 * Shows a paged feed of posts in a RecyclerView whose header can hold a banner, with a skeleton
 * placeholder, pull-to-refresh and load-more. initView builds the list and header, and initLazy
 * then registers event-bus observers, shows the skeleton, loads banners for the tweet type and
 * asks for the first page from cache. Results come back through the view model's LiveData in
 * startObserve, which sets hasNext and hands records to setPostData. The page counter is shared by
 * every load path: refresh and retry reset it to 1, and only a successful page with more pages
 * after it advances it.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.common.vm.loadHotPostList
import com.zalreren.common.vm.getPostList
import com.zalreren.common.vm.loadBanners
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
import com.zalreren.common.entity.PageBean
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.getAllPostListMap
import com.zalreren.pethelper.util.getHotPostListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zhpan.bannerview.BannerViewPager

class MainTweetRecommendFragment : BaseFragment<FragmentCommonPostBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener{

    /**
     * Inflated against the RecyclerView's parent so the header gets matching layout params, but
     * not attached, because addHeaderView attaches it.
     */
    private val headBinding by lazy {
        val parent = binding.commonPostRv.parent as ViewGroup
        HeadTweetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    private val banner by lazy {
        headBinding.root.findViewById<BannerViewPager<BannerEntity>>(R.id.tweetBanner)
    }
    /**
     * Each argument falls back to a default when arguments are absent or lack the key, so a
     * fragment built without newInstance still has values.
     */
    private val tab by lazy {
        arguments?.getString("tabName","") ?: ""
    }

    private val postType by lazy {
        arguments?.getString(TYPE,"0") ?: "0"
    }

    private val tagId by lazy {
        arguments?.getString(TAG_ID,"") ?: ""
    }

    private val kind by lazy {
        arguments?.getInt(KIND, 0) ?: 0
    }
    /**
     * Only set from the latest page response, so it stays false until the first page arrives.
     */
    private var hasNext = false

    private val adapterPost by lazy {
        CommonPostAdapter(hasHead = true)
    }
    private var page = 1

    /**
     * 骨架屏
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonPostRv).adapter(adapterPost).duration(2000)
            .load(R.layout.item_dynamic_skeleton).color(R.color.skeleton_bg).show()
    }

    private fun dataEvent() {
        //LiveEventBus 刷新点赞
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                if (null != it && adapterPost.data.isNotEmpty()) {
                    // The adapter has a header at position 0, so data index i sits at adapter
                    // position i + 1; a post id matched at index 2 updates position 3.
                    adapterPost.data.forEachIndexed { index, postDetailBean ->
                        if (it.targetId == postDetailBean.postId) {
                            adapterPost.updateLikeStatus(index + 1, it.likeStatus)
                        }
                    }
                }
            }
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this){
            if (it != null){
                // Stops after the first match because removing while iterating the same list would
                // otherwise go on over a changed collection.
                for (data in adapterPost.data){
                    if (it.postId == data.postId && it.postType == data.postType){
                        adapterPost.remove(data)
                        toast("删除成功")
                        break
                    }
                }
            }
        }
    }

    /**
     * 获取帖子数据接口
     * @param isReadCache Boolean 是否读取缓存
     */
    private fun getListData(isReadCache: Boolean = false) {
        // kind 1 requests all posts without a tag, kind 2 requests the hot list inside a view
        // model coroutine, and any other kind, including the default 0, requests all posts
        // filtered by tagId.
        when(kind){
            1->{
                if (isReadCache) {
                    mViewModel.getPostList(CommonConstants.READ_CACHE, getAllPostListMap(page, postType = postType))
                } else {
                    mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, getAllPostListMap(page, postType = postType))
                }
            }
            2 ->{
                if (isReadCache) {
                    mViewModel.launch { mViewModel.loadHotPostList(CommonConstants.READ_CACHE, getHotPostListMap(page, postType = postType)) }
                } else {
                    mViewModel.launch { mViewModel.loadHotPostList(CommonConstants.REQUEST_NETWORK, getHotPostListMap(page, postType = postType)) }
                }
            }
            else ->
            {
                if (isReadCache) {
                    mViewModel.getPostList(CommonConstants.READ_CACHE, getAllPostListMap(page, postType = postType, postTagId = tagId ))
                } else {
                    mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, getAllPostListMap(page, postType = postType, postTagId = tagId))
                }
            }
        }
    }

    /**
     * 初始化banner
     */
    private fun initBanner() {
        banner.setAdapter(BannerNetAdapter())
        banner.setLifecycleRegistry(lifecycle)
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        // The banner is only given an adapter and lifecycle for the tweet type, matching the only
        // case where banners are requested.
        if (postType == PublishOp.TWEET.publishType) {
            initBanner()
        }

        binding.commonPostRefresh.setOnRefreshListener(this)

         binding.commonPostRv.linearLayoutVertical()
            .bindAdapter(adapterPost).addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build(PublishOp.typeOf(postType).detailPath)
                    .withString("postId", adapterPost.data[position].postId).navigation()
            }
            .addOnLoadMoreListener(this).addOnRetryListener {
                // Retry restarts from the first page with the skeleton, so a success replaces the
                // list instead of appending.
                page = 1
                skeleton.show()
                getListData()
            }
        adapterPost.addHeaderView(headBinding.root)
    }

    /**
     * 设置Banner数据
     */
    private fun setBannerData(list: List<CommonBannerBean>) {
        // An empty banner list hides the banner, so the header takes no space for it.
        if (list.isNotEmpty()) {
            banner.visible()
            val entityList = list.map {
                BannerEntity(
                    it.bannerUrl, it.bannerCopywritingUrl, it.bannerDescription
                )
            }
            // The click position indexes entityList, which is built from the same list given to
            // create, so positions line up.
            banner.setOnPageClickListener { _, position ->
                RouteMapperUtil.routeMapper(entityList[position].url, entityList[position].title)
                TrackManager.getInstance().clickBanner(BannerOp.TWEET, entityList[position].title)
            }
            banner.create(entityList)
        } else {
            banner.gone()
        }
    }

    /**
     * 设置Post数据
     */
    private fun setPostData(list: List<PostDetailBean>) {
        binding.commonPostRefresh.finishRefresh(200)
        binding.commonPostRefresh.setEnableRefresh(true)
        // An empty first page hides the skeleton before showing the empty view; on later pages the
        // skeleton is already hidden.
        if (list.isEmpty()) {
            //初次加载为空情况处理
            if (page == 1) skeleton.hide()
            adapterPost.setNoDataView()
        } else {
            // Page 1 replaces the list, covering both the first load and a refresh, while later
            // pages append.
            if (page == 1) {
                adapterPost.setList(list)
                skeleton.hide()
            } else {
                adapterPost.addData(list)
            }
        }
        // With 3 pages in total, page 1 leaves page at 2 and page 2 leaves it at 3; page 3 gives
        // hasNext false, so page stays 3 and the next onLoadMore ends loading.
        if (hasNext) page++
        adapterPost.loadMoreComplete()
    }

    override fun initLazy() {
        dataEvent()
        skeleton.show()
        when(postType){
            PublishOp.TWEET.publishType ->{
                mViewModel.loadBanners(BannerOp.TWEET)
            }
        }
        getListData(true)
    }

    override fun startObserve() {
        //Banner 回调
        mViewModel.bannerList.observe(this) {
            setBannerData(it)
        }
        mViewModel.bannerError.observe(this) {
            banner.gone()
        }
        //获取帖子数据成功
        mViewModel.postFeedPage.observe(this) {
            // hasNext is worked out before setPostData, which reads it to decide whether to move
            // page forward.
            hasNext = page < it.pages
            setPostData(it.records)
        }
        //获取帖子数据失败
        mViewModel.postFeedError.observe(this) {
            binding.commonPostRefresh.finishRefresh(200)
            binding.commonPostRefresh.setEnableRefresh(true)
            skeleton.hide()
            // While more pages exist, a failure of a later page counts as a failed load-more, so
            // the footer shows a retry and the list stays as it is. A first-page failure, from a
            // first load or a refresh, shows the full network or error view.
            if (hasNext && page > 1) adapterPost.loadMoreFail() else if (isNoNetwork(it)) adapterPost.setNoNetworkView() else adapterPost.setErrorView()
        }
    }

    override fun onLoadMore() {
        // Pull-to-refresh is turned off until the next page arrives or fails.
        binding.commonPostRefresh.setEnableRefresh(false)
        // With no next page no request is made, so the footer shows the end and refresh is turned
        // back on at once.
        if (hasNext) getListData() else {
            adapterPost.loadMoreEnd()
            binding.commonPostRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // hasNext keeps its old value until the first page comes back, so a failure during refresh
        // with page 1 still takes the full error view.
        page = 1
        if (postType == PublishOp.TWEET.publishType) {
            mViewModel.loadBanners(BannerOp.TWEET)
        }
        getListData()
    }

    override fun getFlag(): String = "2"

    override fun initView() {
        initRv()
    }

    /**
     * Passes the tab name to the base fragment as an extra parameter.
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("tabName" to tab)
    }

    companion object {

        private const val TYPE = "CommonTweetFragment_Type"

        private const val TAG_ID = "CommonTweetFragment_TagId"

        private const val KIND = "CommonTweetFragment_Kind"

        /**
         * Stores the values under the keys the lazy properties read, so kind left at 0 selects the
         * tag-filtered request.
         */
        fun newInstance(tab:String, postType: String, tagId: String, kind: Int = 0): MainTweetRecommendFragment {
            return MainTweetRecommendFragment().apply {
                arguments = bundleOf("tabName" to tab, TYPE to postType,TAG_ID to tagId,KIND to kind)
            }
        }
    }

    /**
     * Tells the base fragment which view model class to create for mViewModel.
     */
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
