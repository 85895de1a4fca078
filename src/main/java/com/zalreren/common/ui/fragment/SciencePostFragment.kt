/*
 * Shows a two-column staggered feed of posts loaded a page at a time through CommonViewModel. If
 * the channel id argument is blank it loads the general list, otherwise that channel's posts.
 * initView builds the list, and initLazy subscribes to bus events and sends the first request.
 * startObserve turns the view model's page, error and like results into adapter updates. The page
 * and hasNext fields are shared by every step: request reads page, and the page observer derives
 * hasNext. setPostData advances page only when more pages remain, and retry and bus reloads reset
 * page to 1 so the next result replaces the list.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.common.vm.loadPostListByChannel
import com.zalreren.common.vm.loadHomeWikiPost
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.FragmentSciencePostStaggerBinding
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.getPostListByChannelMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

class SciencePostFragment :
    BaseFragment<FragmentSciencePostStaggerBinding, CommonViewModel>(),
    OnLoadMoreListener {
    companion object {
        /**
         * Argument key for the channel id; newInstance defaults it to an empty string, which
         * selects the general list.
         */
        private const val TYPE_ID = "SciencePostFragment_TypeId"
        fun newInstance(tab: String, channelId: String = "") =
            SciencePostFragment().apply {
                arguments = bundleOf("tabName" to tab, TYPE_ID to channelId)
            }
    }

    /**
     * Missing arguments or a missing key also yield an empty string, so request takes the
     * general-list branch.
     */
    private val typeId: String by lazy { arguments?.getString(TYPE_ID, "") ?: "" }

    private val adapterStagger by lazy { StaggerAdapter() }
    /**
     * Number of the next page to request; while it is 1, a result replaces the list instead of
     * being appended.
     */
    private var page = 1
    /**
     * Set from each page result; it stays false until the first page arrives, so an early
     * load-more just ends loading.
     */
    private var hasNext = false
    /**
     * Sent together with likeStatus in the refreshPostLike event whenever postLiked emits.
     */
    private var likePostId = ""
    private var likeStatus = 0

    @SuppressLint("CheckResult")
    private fun initRv() {
        // A tapped post opens the detail route chosen by its post type, with its postId passed as
        // an extra.
        binding.scienceList
            .staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
            .bindAdapter(adapterStagger)
            .addOnItemClickListener { _, _, position ->
                ARouter
                    .getInstance()
                    .build(PublishOp.typeOf(adapterStagger.data[position].postType).detailPath)
                    .withString("postId", adapterStagger.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Going back to page 1 makes the next result go through setList and replace the
                // list.
                page = 1
                request()
            }
    }

    override fun initLazy() {
        // Every item whose postId matches the event's target gets the new like status, so
        // duplicate posts are all updated.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) {
            it?.let {
                adapterStagger.data.forEachIndexed { index, postDetailBean ->
                    if (it.targetId == postDetailBean.postId) {
                        adapterStagger.updateUpvote(index, it.likeStatus)
                    }
                }
            }
        }
        // Both this event and unLogin reload the feed from the first page.
        LiveEventBus.get("refreshCulRelationPost", String::class.java).observe(this) {
            page = 1
            request()
        }
        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            page = 1
            request()
        }
        // Shown before the first request so the empty list shows loading until a result or error
        // arrives.
        adapterStagger.setLoadingView()
        request()
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMore() {
        // When hasNext is true, setPostData has already advanced page, so this fetches the
        // following page.
        if (hasNext) {
            request()
        } else {
            adapterStagger.loadMoreEnd()
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    // Without a channel id the general list is loaded, otherwise the channel's posts.
    private fun request() {
        if (typeId.isNullOrBlank())
            // Both branches send the page, a tweet filter and the stored pet id; only this branch
            // is wrapped in mViewModel.launch.
            mViewModel.launch { mViewModel.loadHomeWikiPost(getListMap(page, pairs = arrayOf("filterTweet" to "1", "petId" to SPHelper.petsId))) }
        else
            mViewModel.loadPostListByChannel(
                getPostListByChannelMap(page, channelId = typeId, filterTweet = true, petId = SPHelper.petsId)
            )
    }

    override fun startObserve() {
        mViewModel.postFeedPage.observe(this) {
            // Example: requesting page 1 of 3 gives hasNext true, so setPostData moves page to 2;
            // on page 3, hasNext is false and page stays 3.
            hasNext = page < it.pages
            setPostData(it.records)
        }
        mViewModel.postFeedError.observe(this){
            // If more pages were expected and a later page was requested, the failure is reported
            // as a load-more failure and the loaded items stay. Otherwise a full-screen no-network
            // or error view replaces the list.
            if (hasNext && page > 1) {
                adapterStagger.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterStagger.setNoNetworkView()
                } else {
                    adapterStagger.setErrorView()
                }
            }
        }
        mViewModel.postLiked.observe(this){
            // Relays the like result to every refreshPostLike observer, including this fragment's
            // own handler in initLazy.
            LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(likePostId, likeStatus))
        }
    }

    private fun setPostData(list: List<PostDetailBean>) {
        // An empty result shows the no-data view whatever page was requested.
        if (list.isEmpty()) {
            adapterStagger.setNoDataView()
        } else {
            if (page == 1) {
                adapterStagger.setList(list)
            } else {
                adapterStagger.addData(list)
            }
        }
        // page advances only after the data is applied, so the next request asks for the following
        // page.
        if (hasNext) {
            page++
        }
        // Runs in every case, including after an empty result.
        adapterStagger.loadMoreComplete()
    }
}
