/*
 * Shows one channel's posts in a two-column staggered list, with a horizontal row of the channel's
 * tag groups above it. initLazy shows a skeleton and calls request, which asks CommonViewModel for
 * one page of posts and for the channel tags. The observers in startObserve feed the results into
 * the two adapters. The shared page and hasNext fields drive paging: refresh and retry reset page
 * to 1, and load-more only requests when hasNext is set. Like changes posted on the
 * "refreshPostLike" bus key update the upvote state of matching items in the list.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.common.vm.getChannelType
import com.zalreren.common.vm.loadPostListByChannel
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.home.R
import com.zalreren.home.databinding.FragmentHomeChannelStaggerBinding
import com.zalreren.home.ui.adapter.ChannelTypeAdapter
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getPostListByChannelMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

class HomeChannelFragment : BaseFragment<FragmentHomeChannelStaggerBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Falls back to an empty string when the fragment has no arguments or no "tabName" entry.
     */
    private val tab by lazy { arguments?.getString("tabName", "") ?: "" }

    /**
     * Used as the channel id both for the post and tag requests and for the tag-group navigation.
     */
    private val typeId by lazy { arguments?.getString(TYPE_ID, "") ?: "" }

    override fun getFlag() = "1"

    private val adapterStagger by lazy { StaggerAdapter() }

    private val adapterChannelType by lazy { ChannelTypeAdapter() }

    /**
     * The 1-based page to request next; it only moves forward in setPostData.
     */
    private var page = 1

    /**
     * Passes the tab name on to BaseFragment as an extra parameter.
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("tabName", tab)
        }
    }

    override fun initView() {
        initRv()
    }


    /**
     * Both calls run on every request, so a load-more also fetches the channel tags again.
     */
    private fun request() {
        mViewModel.loadPostListByChannel(
            getPostListByChannelMap(
                page,
                channelId = typeId,
                filter = "1"
            )
        )
        mViewModel.getChannelType(typeId)
    }

    /**
     * Handles a page of posts: ends the refresh animation after 200 ms and turns pull-to-refresh
     * back on, since load-more turns it off.
     */
    private fun setPostData(list: MutableList<PostDetailBean>) {
        binding.homeChannelRefresh.finishRefresh(200)
        binding.homeChannelRefresh.setEnableRefresh(true)
        when {
            // An empty result shows the no-data view on any page; the skeleton is only hidden when
            // the first page is empty.
            list.isEmpty() -> {
                //处理首页的骨架屏
                if (page == 1) {
                    skeleton.hide()
                }
                adapterStagger.setNoDataView()
            }
            // The first page replaces the list and later pages are appended.
            page == 1 -> {
                adapterStagger.setList(list)
                skeleton.hide()
            }
            else -> {
                adapterStagger.addData(list)
            }
        }
        // Runs after the data is shown, so the next request asks for the following page. For
        // example, with 3 pages in total and page 1 loaded, hasNext is true and page becomes 2.
        if (hasNext) {
            page++
        }
        adapterStagger.loadMoreComplete()
    }


    /**
     * The first access binds the skeleton over the refresh layout and shows it; later calls to
     * show() and hide() toggle that same instance.
     */
    private val skeleton by lazy {
        Skeleton.bind(binding.homeChannelRefresh)
            .duration(2000)
            .load(R.layout.skeleton_stagger)
            .color(R.color.skeleton_bg)
            .show()
    }

    private var hasNext = false

    override fun startObserve() {
        // hasNext must be set before setPostData, which reads it. With 2 pages in total and page 2
        // loaded, hasNext becomes false and page stays at 2.
        mViewModel.postFeedPage.observe(this, {
            //是否还有下一页
            hasNext = page < it.pages
            setPostData(it.records)
        })
        mViewModel.postFeedError.observe(this, {
            binding.homeChannelRefresh.finishRefresh(200)
            binding.homeChannelRefresh.setEnableRefresh(true)
            skeleton.hide()
            // With more pages left and a later page requested, only the load-more footer shows the
            // failure and loaded items stay; otherwise the whole list is replaced by a no-network
            // or error view.
            if (hasNext && page > 1) {
                adapterStagger.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterStagger.setNoNetworkView()
                } else {
                    adapterStagger.setErrorView()
                }
            }
        })
        // Posts to the same bus key that initLazy listens on, so every list observing that key can
        // update its like state.
        mViewModel.postLiked.observe(this, {
            LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(likePostId, likeStatus))
        })
        mViewModel.channelTags.observe(this, {
            adapterChannelType.setList(it)
        })
    }

    override fun initLazy() {
        // Checks every item in the list, so each item whose postId matches the target is updated,
        // duplicates included.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                it?.let { likeRefresh ->
                    adapterStagger.data.forEachIndexed { index, postDetailBean ->
                        if (likeRefresh.targetId == postDetailBean.postId) {
                            adapterStagger.updateUpvote(index, likeRefresh.likeStatus)
                        }
                    }
                }
            }
        // The skeleton stays visible until the first page arrives or the request fails.
        skeleton.show()
        request()
    }


    //刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Starts again from the first page; setPostData then replaces the list instead of
        // appending to it.
        page = 1
        request()
    }


    override fun onLoadMore() {
        // Pull-to-refresh stays off while a further page loads; setPostData or the error observer
        // turn it back on, and so does the else branch when there are no more pages.
        binding.homeChannelRefresh.setEnableRefresh(false)
        if (hasNext) {
            request()
        } else {
            adapterStagger.loadMoreEnd()
            binding.homeChannelRefresh.setEnableRefresh(true)
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {

        // Tapping a tag group opens the channel-type screen with this channel's id and the tag
        // group's id and name.
        binding.homeChannelTypeRv
            .linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(12f))
            .bindAdapter(adapterChannelType)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/common/channelType")
                    .withString("channelId", typeId)
                    .withString("tagTypeId", adapterChannelType.data[position].tagGroupId)
                    .withString("title", adapterChannelType.data[position].tagGroupName)
                    .navigation()
            }

        binding.homeChannelRefresh.setOnRefreshListener(this)
        // Tapping a post opens the detail route that PublishOp gives for its post type.
        binding.homeChannelRv
            .staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(6.getDp2pxToInt()))
            .bindAdapter(adapterStagger)
            .addOnItemClickListener { _, _, position ->
                //去动态详情页
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterStagger.data[position].postType).detailPath)
                    .withString("postId", adapterStagger.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry works like a refresh but shows the skeleton again while the first page
                // loads.
                page = 1
                skeleton.show()
                request()
            }

    }

    private var likeStatus = 0
    private var likePostId = ""

    override fun providerVMClass() = CommonViewModel::class.java


    companion object {
        private const val TYPE_ID = "HomeChannelFragment_TypeId"

        /**
         * If typeId is left at its default, requests go out with an empty channel id.
         */
        fun newInstance(tab: String, typeId: String = ""): HomeChannelFragment {

            return HomeChannelFragment().also {
                it.arguments = bundleOf("tabName" to tab, TYPE_ID to typeId)
            }
        }
    }


}
