/*
 * Shows a two-column staggered list of note posts for the tagId and postId taken from the
 * launching intent, paged through CommonViewModel. initData, pull-to-refresh, retry and load-more
 * all call getPostList with parameters built from page, postId and tagId. Results and failures
 * come back through postFeedPage and postFeedError, which are observed in startObserve. Each
 * response sets hasMore, renderPosts advances page, and refresh and retry reset page to 1. Like
 * changes travel over the refreshPostLike event bus key and update the upvote state of matching
 * items.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.getPostList
import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityCommonListBinding
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.discover.R
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getPostRecommendListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 *  查看更多帖子
 **/

@Route(path = "/discover/moreNote")
class MoreNoteActivity : BaseActivity<ActivityCommonListBinding, CommonViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Filled by the injector from the tagId extra, and stays empty when the extra is missing.
     */
    @Autowired(name = "tagId")
    @JvmField
    var tagId: String = ""

    /**
     * Sent as postId in every list request, alongside tagId.
     */
    @Autowired(name = "postId")
    @JvmField
    var postId: String = ""

    /**
     * Next page to request, starting at 1. Refresh and retry reset it to 1, and renderPosts
     * advances it only while hasMore holds, so after the last page it keeps that page's number.
     */
    private var page = 1
    /**
     * Recomputed on each successful response as page < pages: page 2 of 3 gives true and page 3 of
     * 3 gives false. It decides whether onLoadMore requests or ends, and which branch an error
     * takes.
     */
    private var hasMore = false
    private var likeStatus = 0

    /**
     * Bound lazily over the refresh layout with the stagger skeleton layout. The first access also
     * shows it, so even a first-time hide() creates it before hiding it.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRefresh)
            .duration(2000) // mills seconds
            .load(R.layout.skeleton_stagger)
            .color(R.color.skeleton_bg)
            .show()
    }
    private val adapterStagger by lazy { StaggerAdapter() }
    private var targetId = ""


    /**
     * Listens on the refreshPostLike bus key, tied to this activity's lifecycle, and checks every
     * loaded post on each event.
     */
    private fun observeLikeEvents() {
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                it?.run {
                    this@MoreNoteActivity.adapterStagger.data.forEachIndexed { index, any ->
                        val post = any
                        // Each item whose postId matches is updated in place at its own adapter
                        // index, without reloading the list.
                        if (targetId == post.postId) {
                            this@MoreNoteActivity.adapterStagger.updateUpvote(index, likeStatus)
                        }

                    }
                }
            }
    }

    /**
     * Applies one page of results: page 1 replaces the list, later pages append, and an empty
     * result shows the no-data view. With 3 pages, page 1 arrives, hasMore is true, the list is
     * set and page becomes 2.
     */
    private fun renderPosts(records: List<PostDetailBean>) {
        // Ends any pull-to-refresh after a 200 ms delay and turns refresh back on, since
        // onLoadMore switches it off.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        when {
            records.isEmpty() -> {
                if (page == 1) {
                    skeleton.hide()
                }
                adapterStagger.setNoDataView()
            }
            page == 1 -> {
                adapterStagger.setList(records)
                skeleton.hide()
            }
            else -> adapterStagger.addData(records)
        }
        // page moves on only from a page that has a successor, so the next onLoadMore asks for the
        // first page not yet loaded.
        if (hasMore) {
            page++
        }
        adapterStagger.loadMoreComplete()
    }

    override fun initData() {
        // Only this first load passes READ_CACHE. Refresh, retry and load-more use REQUEST_NETWORK.
        skeleton.show()
        mViewModel.getPostList(
            cacheMode = CommonConstants.READ_CACHE,
            paramsMap = getPostRecommendListMap(
                page = page,
                postId = postId,
                postType = PublishOp.NOTE.publishType,
                postTagId = tagId
            )
        )
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        observeLikeEvents()
        binding.commonBar.setTitle("相关推荐")
        binding.commonRefresh.setOnRefreshListener(this)
        // Two spans with 6 dp spacing. Tapping an item opens the note detail route with that
        // item's postId.
        binding.commonRv.staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
            .bindAdapter(adapterStagger)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build(PublishOp.NOTE.detailPath)
                    .withString("postId", adapterStagger.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts at page 1 with a network request, so its response takes the
                // page-1 branch of renderPosts and hides the skeleton.
                page = 1
                skeleton.show()
                mViewModel.getPostList(
                    cacheMode = CommonConstants.REQUEST_NETWORK,
                    paramsMap = getPostRecommendListMap(
                        page = page,
                        postId = postId,
                        postType = PublishOp.NOTE.publishType,
                        postTagId = tagId
                    )
                )
            }
    }

    override fun onLoadMore() {
        // Pull-to-refresh is turned off until the load-more request succeeds or fails.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getPostList(
                cacheMode = CommonConstants.REQUEST_NETWORK,
                paramsMap = getPostRecommendListMap(
                    page = page,
                    postId = postId,
                    postType = PublishOp.NOTE.publishType,
                    postTagId = tagId
                )
            )
        } else {
            adapterStagger.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarting at page 1 makes renderPosts replace the list instead of appending, and the
        // new response recomputes hasMore.
        page = 1
        mViewModel.getPostList(
            cacheMode = CommonConstants.REQUEST_NETWORK,
            paramsMap = getPostRecommendListMap(
                page = page,
                postId = postId,
                postType = PublishOp.NOTE.publishType,
                postTagId = tagId
            )
        )
    }

    override fun startObserve() {
        mViewModel.apply {
            postFeedPage.observe(this@MoreNoteActivity) {
                //是否还有更多数据
                hasMore = page < it.pages
                renderPosts(it.records)
            }
            postFeedError.observe(this@MoreNoteActivity) {
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
                skeleton.hide()
                when {
                    // When more pages were expected and a later page failed, the failure goes to
                    // the load-more footer and loaded items stay. Otherwise (page 1) the whole
                    // list shows a network or error view.
                    hasMore && page > 1 -> {
                        adapterStagger.loadMoreFail()
                    }
                    // isNoNetwork decides from the error value whether the no-network view or the
                    // generic error view fills the list.
                    isNoNetwork(it) -> {
                        adapterStagger.setNoNetworkView()
                    }
                    else -> {
                        adapterStagger.setErrorView()
                    }
                }
            }
            // Each postLiked emission rebroadcasts targetId and likeStatus on refreshPostLike.
            // observeLikeEvents in this activity receives it too, so this list updates by the same
            // path as other observers.
            postLiked.observe(this@MoreNoteActivity){
                LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
                    .post(LikeRefreshEntity(targetId, likeStatus))
            }
        }
    }

    /**
     * Returns CommonViewModel's class, matching the ViewModel type parameter given to
     * BaseActivity.
     */
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
