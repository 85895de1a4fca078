/*
 * Shows a paged feed of posts for one channel, filtered by the sort type, tag group, tag and
 * channel id from the arguments, in either a vertical list or a two-column staggered grid.
 * initView reads the list style from shared preferences, sets the refresh listener and binds the
 * RecyclerView through exUI. initLazy then subscribes to bus events, shows the skeleton and reads
 * the cached first page. Requests go through ChannelViewModel, and startObserve passes its page,
 * error and like results into setPostData or the error views. The shared page and hasNext fields
 * drive paging, and every branch picks the adapter by the same isNormalTypeUi && !isFromHome test,
 * so a fragment from home always uses the grid.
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
import com.zalreren.common.R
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
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * Acts as its own listener for both kinds of load: onRefresh comes from the refresh layout, and
 * onLoadMore comes from whichever adapter exUI binds.
 */
class ChannelTypePostFragment : BaseFragment<FragmentChannelPostBinding, ChannelViewModel>(), OnRefreshListener, OnLoadMoreListener {
    companion object {
        private const val SORT_TYPE = "ChannelTypePostFragment_sortType"
        //频道group id值
        private const val TAG_GROUP_ID = "ChannelTypePostFragment_tagGroupId"
        private const val TAG_ID = "ChannelTypePostFragment_tagId"
        private const val CHANNEL_ID= "ChannelTypePostFragment_tagGroupRelateTagId"
        private const val IS_FROM_HOME = "ChannelTypePostFragment_isFromHome"
        /**
         * Every value goes into the bundle, so these defaults are what the fragment reads when it
         * is built here; the fallbacks in the lazy getters below apply only when arguments is null
         * or lacks a key.
         */
        fun newInstance(sortType: String = "0", tagGroupId: String = "", tagId: String = "", channelId: String = "", isFromHome:Boolean = false) =
            ChannelTypePostFragment().apply {
                arguments = bundleOf(
                    SORT_TYPE to sortType,
                    TAG_GROUP_ID to tagGroupId,
                    TAG_ID to tagId,
                    CHANNEL_ID to channelId,
                    IS_FROM_HOME to isFromHome
                )
            }
    }

    /**
     * Set from each page result as page < pages before setPostData runs; it decides whether page
     * advances and whether onLoadMore fetches or ends.
     */
    private var hasNext: Boolean = false
    private var isNormalTypeUi = false
    private val sortType by lazy { arguments?.getString(SORT_TYPE, "0") ?: "0" }
    private val tagGroupId by lazy { arguments?.getString(TAG_GROUP_ID, "") ?: "" }
    private val tagId by lazy { arguments?.getString(TAG_ID, "") ?: "" }
    private val channelId by lazy { arguments?.getString(CHANNEL_ID, "0") ?: "0" }
    private val isFromHome by lazy { arguments?.getBoolean(IS_FROM_HOME, false) ?: false }
    //普通的adapter
    private val adapterCommon : CommonPostAdapter by lazy {
        CommonPostAdapter()
    }
    //交错的adapter
    private val adapterStagger: StaggerAdapter by lazy {
        StaggerAdapter()
    }
    /**
     * Page number of the next request: reset to 1 by refresh, retry and refreshCurrentPage, and
     * incremented in setPostData only when hasNext holds. Example: page 1 arrives with pages = 3,
     * so hasNext is true and page becomes 2 for the next load-more.
     */
    private var page: Int = 1
    /**
     * One shared instance, so exUI can remove it by reference before the grid adds it again, which
     * keeps the spacing from stacking when the style toggles.
     */
    private val itemDecoration by lazy {
        GridSpaceItemDecoration(6.dp2pxToInt)
    }
    /**
     * Sent in the refreshPostLike event each time postLiked emits.
     */
    private var likePostId = ""
    private var likeStatus = 0

    /**
     * The first access builds the skeleton over the refresh layout and shows it at once; later
     * calls reuse it through show and hide.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.channelRefresh)
            .load(R.layout.item_channel_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun initView() {
        isNormalTypeUi = SPHelper.getSp("isNormalTypeUi", false) as Boolean
        initRv()
    }

    /**
     * 监听数据
     */
    private fun dataEvent() {
        //监听点赞状态
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) {
            // Every row whose postId matches is updated, not just the first, and only in the
            // adapter the current style uses.
            it?.let { entity ->
                if (isNormalTypeUi && !isFromHome) {
                    adapterCommon.data.forEachIndexed { index, postDetailBean ->
                        if (entity.targetId == postDetailBean.postId) {
                            adapterCommon.updateLikeStatus(index, entity.likeStatus)
                        }
                    }
                } else {
                    adapterStagger.data.forEachIndexed { index, postDetailBean ->
                        if (entity.targetId == postDetailBean.postId) {
                            adapterStagger.updateUpvote(index, entity.likeStatus)
                        }
                    }
                }
            }
        }

        //监听删除状态
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this) {
            it?.let { entity ->
                // The post is removed from the adapter that shows the list.
                val adapter: BaseQuickAdapter<PostDetailBean, BaseViewHolder> = if (isNormalTypeUi && !isFromHome) adapterCommon else adapterStagger
                // Iterates over a copy so that remove can change adapter.data during the loop; a
                // row must match both id and type, and the toast is shown once for each removed
                // row.
                adapter.data.toList().forEach { postDetailBean ->
                    if (entity.postId == postDetailBean.postId && entity.postType == postDetailBean.postType) {
                        adapter.remove(postDetailBean)
                        toast("删除成功")
                    }
                }
            }
        }

        LiveEventBus.get("refreshCurrentPage", String::class.java).observe(this) {
            // The list is not cleared here; setPostData replaces it with setList when page 1
            // arrives.
            page = 1
            request()
        }

        //切换列表样式
        LiveEventBus.get("channel_type_exchange_ui", Boolean::class.java).observe(this) {
            // isFromHome still takes priority in exUI, so this switch leaves a home fragment on
            // the grid.
            isNormalTypeUi = it
            exUI()
        }
    }

    /**
     * 刷新UI
     */
    private fun exUI() {
        if (isNormalTypeUi && !isFromHome) {
            // Removed before both layouts because only the grid uses the spacing, and the grid
            // branch adds it back.
            binding.channelRv.removeItemDecoration(itemDecoration)
            // An item click opens the detail route for the post's type through ARouter and passes
            // its postId; retry restarts from page 1 with the skeleton.
            binding.channelRv.linearLayoutVertical().bindAdapter(adapterCommon).addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterCommon.data[position].postType).detailPath)
                    .withString("postId", adapterCommon.data[position].postId)
                    .navigation()
            }.addOnLoadMoreListener(this).addOnRetryListener {
                page = 1
                skeleton.show()
                request()
            }
            // Rows already loaded into the other adapter are copied over, so switching style keeps
            // the current list without a new request while page stays as it is.
            if (adapterStagger.data.isNotEmpty()) {
                adapterCommon.setList(adapterStagger.data)
            }
        } else {
            binding.channelRv.removeItemDecoration(itemDecoration)
            binding.channelRv.staggeredGridLayoutManager(2).bindItemDecoration(itemDecoration)
                .bindAdapter(adapterStagger).addOnItemClickListener { _, _, position ->
                    ARouter.getInstance()
                        .build(PublishOp.typeOf(adapterStagger.data[position].postType).detailPath)
                        .withString("postId", adapterStagger.data[position].postId)
                        .navigation()
                }.addOnLoadMoreListener(this).addOnRetryListener {
                    page = 1
                    skeleton.show()
                    request()
                }
            if (adapterCommon.data.isNotEmpty()) {
                adapterStagger.setList(adapterCommon.data)
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initRv() {
        binding.channelRefresh.setOnRefreshListener(this)
        exUI()
    }

    //请求数据
    private fun request(isCache: Boolean = false) {
        // page is read when the map is built, so callers must set it first; isCache chooses
        // between READ_CACHE and REQUEST_NETWORK for loadChannelPost.
        mViewModel.launch { loadChannelPost(mViewModel,
            if (isCache) CommonConstants.READ_CACHE else CommonConstants.REQUEST_NETWORK,
            getPostListByChannelMap(page, sortType = sortType, tagGroupId = tagGroupId, tagId = tagId, channelId = channelId)
        ) }
    }

    /**
     * 设置数据
     */
    private fun setPostData(list: List<PostDetailBean>) {
        // Refresh is finished and pull-to-refresh is enabled again for every page, which undoes
        // the disable in onLoadMore.
        binding.channelRefresh.finishRefresh(200)
        binding.channelRefresh.setEnableRefresh(true)
        // An empty result shows the no-data view on the active adapter for any page; the skeleton
        // is hidden only for page 1.
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            if (isNormalTypeUi && !isFromHome) {
                adapterCommon.setNoDataView()
            } else {
                adapterStagger.setNoDataView()
            }
        } else {
            // Page 1 replaces the list and hides the skeleton; later pages are appended.
            if (page == 1) {
                if (isNormalTypeUi && !isFromHome) {
                    adapterCommon.setList(list)
                } else {
                    adapterStagger.setList(list)
                }
                skeleton.hide()
            } else {
                if (isNormalTypeUi && !isFromHome) {
                    adapterCommon.addData(list)
                } else {
                    adapterStagger.addData(list)
                }
            }
        }
        // Both branches end the load-more state the same way; loadMoreEnd is reached only from
        // onLoadMore once hasNext is false.
        if (hasNext) {
            page++
            if (isNormalTypeUi && !isFromHome) {
                adapterCommon.loadMoreComplete()
            } else {
                adapterStagger.loadMoreComplete()
            }
        } else {
            if (isNormalTypeUi && !isFromHome) {
                adapterCommon.loadMoreComplete()
            } else {
                adapterStagger.loadMoreComplete()
            }

        }
    }

    /**
     * The first load reads only the cache; network data comes from refresh, retry, load-more or
     * refreshCurrentPage.
     */
    override fun initLazy() {
        dataEvent()
        skeleton.show()
        //读取缓存
        request(true)
    }

    override fun providerVMClass() = ChannelViewModel::class.java

    /**
     * The active adapter is cleared before the network request, so the list stays empty until page
     * 1 or an error arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        if (isNormalTypeUi && !isFromHome) {
            adapterCommon.setList(emptyList())
        } else {
            adapterStagger.setList(emptyList())
        }
        request()
    }

    override fun onLoadMore() {
        // Pull-to-refresh is disabled while the load-more call is in flight and enabled again when
        // its page or error arrives.
        binding.channelRefresh.setEnableRefresh(false)
        // Without a further page, the adapter is told loading has ended and refresh is enabled
        // again right away, because no response will arrive to do it.
        if (hasNext) {
            request()
        } else {
            if (isNormalTypeUi && !isFromHome) {
                adapterCommon.loadMoreEnd()
            } else {
                adapterStagger.loadMoreEnd()
            }
            binding.channelRefresh.setEnableRefresh(true)
        }
    }

    override fun startObserve() {
        mViewModel.postFeedPage.observe(this) {
            // Computed from the page number used for this request, before setPostData may
            // increment it.
            hasNext = page < it.pages
            setPostData(it.records)
        }
        mViewModel.postFeedError.observe(this) {
            binding.channelRefresh.finishRefresh(200)
            binding.channelRefresh.setEnableRefresh(true)
            // The skeleton is hidden for every error, whichever page failed.
            skeleton.hide()
            // While more pages remain past the first, the error is treated as a failed load-more and
            // loaded rows stay visible. Otherwise the whole list is replaced by a no-network or error view.
            if (hasNext && page > 1) {
                if (isNormalTypeUi && !isFromHome) {
                    adapterCommon.loadMoreFail()
                } else {
                    adapterStagger.loadMoreFail()
                }
            } else {
                if (isNoNetwork(it)){
                    if (isNormalTypeUi && !isFromHome) {
                        adapterCommon.setNoNetworkView()
                    } else {
                        adapterStagger.setNoNetworkView()
                    }
                }else{
                    if (isNormalTypeUi && !isFromHome) {
                        adapterCommon.setErrorView()
                    } else {
                        adapterStagger.setErrorView()
                    }
                }
            }
        }

        // Turns a like result into the same bus event that the like observer in dataEvent handles,
        // so this fragment and any other subscriber update their rows.
        mViewModel.postLiked.observe(this) {
            LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(likePostId, likeStatus))
        }
    }
}
