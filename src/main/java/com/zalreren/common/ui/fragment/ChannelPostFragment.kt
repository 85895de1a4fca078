/*
 * Shows a paged feed of channel posts either as a vertical list or as a two-column staggered grid,
 * and carries the loaded posts across when the layout switches. newInstance stores the sort, group
 * and channel filters as arguments, which are read lazily when a request is built. initView reads
 * the saved layout choice and binds the RecyclerView; initLazy subscribes to bus events, shows a
 * skeleton and asks for the cached first page. ViewModel results reach startObserve, which sets
 * hasNext and hands records to setPostData, and the shared page counter is advanced there and
 * reset by refresh, retry and bus events. Every branch picks the list adapter only when isNormalUi
 * && !isFromHome, so a home-screen instance always uses the grid.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentChannelPostBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.common.vm.ChannelViewModel
import com.zalreren.common.vm.loadChannelPost
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getPostListByChannelMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.common.R

/**
 * The fragment is its own refresh and load-more listener, so `this` is passed both to the refresh
 * layout and to whichever adapter is bound.
 */
class ChannelPostFragment:BaseFragment<FragmentChannelPostBinding, ChannelViewModel>(), OnRefreshListener, OnLoadMoreListener {
    companion object {
        private const val SORT_TYPE = "ChannelPostFragment_sortType"
        private const val TAG_GROUP_ID = "ChannelPostFragment_tagGroupId"
        private const val CHANNEL_ID = "ChannelPostFragment_tagGroupRelateTagId"
        private const val IS_FROM_HOME = "ChannelPostFragment_isFromHome"
        /**
         * An empty string given here is stored and kept, because getString falls back to "0" only
         * when the key is absent, so tagGroupId and channelId default to "" rather than "0".
         */
        fun newInstance(sortType: String = "0", tagGroupId: String = "",channelId: String = "",isFromHome:Boolean = false): ChannelPostFragment {
            val fragment = ChannelPostFragment()
            fragment.arguments = bundleOf(
                SORT_TYPE to sortType,
                TAG_GROUP_ID to tagGroupId,
                CHANNEL_ID to channelId,
                IS_FROM_HOME to isFromHome
            )
            return fragment
        }
    }
    private fun dataEvent()
    {
        // Every item whose postId equals targetId gets the new status: the list adapter through
        // updateLikeStatus, the grid adapter through updateUpvote.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this, {
            it?.apply {
                if (isNormalUi && !isFromHome){
                    adapterCommon.data.forEachIndexed{ index, postDetail ->
                        if (targetId == postDetail.postId){
                            adapterCommon.updateLikeStatus(index, likeStatus)
                        }
                    }
                }
                else{
                    adapterStagger.data.forEachIndexed{ index, entity ->
                        if (targetId == entity.postId){
                            adapterStagger.updateUpvote(index, likeStatus)
                        }
                    }
                }

            }
        })

        // A post is removed only when both postId and postType match, and the toast fires once for
        // each removed item.
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this, {
            it?.apply {
                // iterate over a copy, since matching items are removed from the adapter
                // The post is removed from the adapter that shows the list.
                val adapter: BaseQuickAdapter<PostDetailBean, BaseViewHolder> = if (isNormalUi && !isFromHome) adapterCommon else adapterStagger
                adapter.data.toList().forEach { common ->
                    if (this.postId == common.postId && this.postType == common.postType){
                        adapter.remove(common)
                        toast("删除成功")
                    }
                }
            }
        })
        // The payload is ignored; the page resets to 1 and a network request follows without
        // clearing the list, because setPostData replaces the list for page 1.
        LiveEventBus.get("refreshCurrentPage", String::class.java).observe(this, {
          page = 1
          request()
        })
        // The Boolean payload switches layouts at once, but this observer does not write it back
        // to SPHelper.
        LiveEventBus.get("channel_exchange_ui", Boolean::class.java).observe(this, {
            isNormalUi = it
            exUI()
        })
    }
    /**
     * Rebinds the RecyclerView for the current mode. The decoration is always removed first, so
     * the grid branch re-adding it never stacks copies. The page counter is left as it is, so
     * load-more continues from where the other layout stopped.
     */
    private fun exUI(){
        if(isNormalUi && !isFromHome){
            binding.channelRv.removeItemDecoration(itemDecoration)
            // The clicked position indexes the adapter's data, and the post's type selects the
            // detail route through PublishOp.typeOf.
            binding.channelRv.linearLayoutVertical().bindAdapter(adapterCommon).addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterCommon.data[position].postType).detailPath)
                    .withString("postId", adapterCommon.data[position].postId)
                    .navigation()
            }.addOnLoadMoreListener(this).addOnRetryListener {
                // Retry starts over from page 1 with the skeleton covering the list until
                // setPostData or the error observer hides it.
                page = 1
                skeleton.show()
                request()
            }
            // Copying from the other adapter keeps already loaded posts visible after a switch; an
            // empty source leaves this adapter's data unchanged.
            if(adapterStagger.data.isNotEmpty()){
                adapterCommon.setList(adapterStagger.data)
            }
        }
        else
        {
            binding.channelRv.removeItemDecoration(itemDecoration)
            binding.channelRv.staggeredGridLayoutManager(2).bindItemDecoration(itemDecoration).bindAdapter(adapterStagger).addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterStagger.data[position].postType).detailPath)
                    .withString("postId", adapterStagger.data[position].postId)
                    .navigation()
            }.addOnLoadMoreListener(this).addOnRetryListener {
                page = 1
                skeleton.show()
                request()
            }
            if(adapterCommon.data.isNotEmpty()){
                adapterStagger.setList(adapterCommon.data)
            }
        }
    }
    private fun initRv() {
        binding.channelRefresh.setOnRefreshListener(this@ChannelPostFragment)
        exUI()
    }


    /**
     * isCache selects READ_CACHE or REQUEST_NETWORK, and the filter map is built from page at call
     * time, so callers set page before calling.
     */
    private fun request(isCache: Boolean = false){
        mViewModel.launch { loadChannelPost(mViewModel, if (isCache) CommonConstants.READ_CACHE else CommonConstants.REQUEST_NETWORK,
            getPostListByChannelMap(page, sortType = sortType,tagGroupId = tagGroupId, channelId = channelId)) }
    }

    /**
     * Set in startObserve just before setPostData runs. Example: page 1 of 3 gives true and page
     * becomes 2; on page 3 it is false, page stays 3, and the next onLoadMore ends paging.
     */
    private var hasNext: Boolean = false
    private fun setPostData(postData: List<PostDetailBean>){
        // Stops the refresh animation after 200 ms and re-enables refresh, which onLoadMore
        // disables.
        binding.channelRefresh.finishRefresh(200)
        binding.channelRefresh.setEnableRefresh(true)
        when {
            // An empty result on any page shows the no-data view, but the skeleton is hidden only
            // when it was a first-page load.
            postData.isEmpty() -> {
                if (page == 1) {
                    skeleton.hide()
                }
                if (isNormalUi && !isFromHome) adapterCommon.setNoDataView()
                else adapterStagger.setNoDataView()
            }
            page == 1 -> {
                if (isNormalUi && !isFromHome) adapterCommon.setList(postData) else adapterStagger.setList(postData)
                skeleton.hide()
            }
            else -> {
                if (isNormalUi && !isFromHome) adapterCommon.addData(postData) else adapterStagger.addData(postData)
            }
        }
        if (hasNext) page++
        (if (isNormalUi && !isFromHome) adapterCommon else adapterStagger).loadMoreComplete()
    }


    private val sortType: String by lazy { arguments?.getString(SORT_TYPE, "0")?:"0" }
    private val tagGroupId: String by lazy { arguments?.getString(TAG_GROUP_ID, "0")?:"0" }
    private val channelId: String by lazy { arguments?.getString(CHANNEL_ID, "0")?:"0" }
    private val isFromHome: Boolean by lazy { arguments?.getBoolean(IS_FROM_HOME, false)?:false }
    private val adapterCommon: CommonPostAdapter by lazy { CommonPostAdapter() }
    private val adapterStagger: StaggerAdapter by lazy { StaggerAdapter() }
    private var page: Int = 1
    private val itemDecoration: GridSpaceItemDecoration by lazy { GridSpaceItemDecoration(getDp2pxToInt(6)) }
    /**
     * These two values are what the postLiked observer forwards on the bus.
     */
    private var likePostId: String = ""
    private var likeStatus: Int = 0

    /**
     * Stays false until initView reads the saved preference.
     */
    private var isNormalUi = false

    /**
     * Binding happens on first access and ends with show(), so the first read displays the
     * skeleton over channelRefresh and needs the view binding to exist.
     */
    private val skeleton: SkeletonScreen by lazy { Skeleton.bind(binding.channelRefresh).load(R.layout.item_channel_skeleton).duration(2000)
        .color(R.color.skeleton_bg).show() }

    override fun initLazy() {
        dataEvent()
        skeleton.show()
        // The first load reads the cache; later requests in this file go to the network.
        request(true)
    }

    override fun initView() {
        // Missing preference means the grid layout.
        isNormalUi = SPHelper.getSp("isNormalUi", false) as Boolean
        initRv()
    }

    override fun onLoadMore() {
        // Pull-to-refresh is off while a load-more is in flight, so the two do not run together.
        binding.channelRefresh.setEnableRefresh(false)
        // With no next page no response will come to re-enable refresh, so the else branch does it
        // right away after ending load-more.
        if (hasNext) {
            request()
        } else {
            (if (isNormalUi && !isFromHome) adapterCommon else adapterStagger).loadMoreEnd()
            binding.channelRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing hasNext means a load-more triggered during the refresh ends instead of
        // requesting page 2, and the emptied adapter is refilled by the page-1 result.
        page = 1
        hasNext = false
        if (isNormalUi && !isFromHome) adapterCommon.setList(emptyList()) else adapterStagger.setList(emptyList())
        request()
    }

    override fun startObserve() {
        with(mViewModel){
            postFeedPage.observe(this@ChannelPostFragment, {
                // The comparison uses page before setPostData increments it; pages is the total
                // page count from the response.
                hasNext = page < it.pages

                setPostData(it.records)
            })
            postFeedError.observe(this@ChannelPostFragment, {
                // Refresh is stopped and the skeleton hidden on every error, before the branch
                // chooses a footer or full-list view.
                binding.channelRefresh.finishRefresh(200)
                binding.channelRefresh.setEnableRefresh(true)
                skeleton.hide()
                // With a later page requested and more pages left, the failure is treated as a
                // load-more failure, so the loaded list stays and the footer allows a retry.
                // Otherwise the whole list is replaced by a no-network or error view.
                if (hasNext && page > 1) (if (isNormalUi && !isFromHome) adapterCommon else adapterStagger).loadMoreFail()
                else {
                    if (isNoNetwork(it)) {
                        if (isNormalUi && !isFromHome) adapterCommon.setNoNetworkView()
                        else adapterStagger.setNoNetworkView()
                    } else {
                        if (isNormalUi && !isFromHome) adapterCommon.setErrorView()
                        else adapterStagger.setErrorView()
                    }
                }
            })
            postLiked.observe(this@ChannelPostFragment, {
                // The like is rebroadcast on the bus, so the refreshPostLike observer in dataEvent
                // of this fragment also receives it.
                LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(likePostId, likeStatus))
            })
        }
    }

    /**
     * Returns the ViewModel class the base fragment is typed on.
     */
    override fun providerVMClass(): Class<ChannelViewModel> = ChannelViewModel::class.java

}
