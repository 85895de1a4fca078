/*
 * Shows a paged, pull-to-refresh list of articles related to one article, identified by the
 * injected postId and tagId. initData asks the view model for page 1 from cache behind a skeleton
 * placeholder. Refresh, retry and load-more make the same getPostList call over the network.
 * Results come back through postFeedPage or postFeedError, observed in startObserve. The request
 * methods and the result handlers share pageIndex and hasNextPage, and bus events for likes and
 * deletions patch the loaded items in place.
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
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.discover.R
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getPostRecommendListMap
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setErrorView

/**
 * 文章→更多 相关推荐
 */
@Route(path = "/discover/moreArticle")
class MoreArticleActivity : BaseActivity<ActivityCommonListBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Recomputed on each page result as pageIndex < total pages. onLoadMore reads it to choose
     * between requesting and ending, and the error handler reads it to choose the footer or the
     * full-list view.
     */
    private var hasNextPage = false

    @JvmField
    @Autowired(name = "tagId")
    var tagId = ""

    /**
     * Sent in every request as the postId, the article whose related posts are listed.
     */
    @JvmField
    @Autowired(name = "postId")
    var postId = ""

    //第几页 默认：第一页
    private var pageIndex = 1

    //相关文章
    private val recommendAdapter by lazy {
        // One adapter serves both the skeleton binding and the list, so data loaded while the
        // skeleton is up is kept for when it hides.
        CommonPostAdapter()
    }

    /**
     * Lazy, so the first access binds and shows the skeleton over commonRv; later show() and
     * hide() calls reuse this same screen.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(recommendAdapter).duration(2000)
            .load(R.layout.item_art_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * 注册liveData的监听
     */
    private fun observeLiveEvents() {
        //刷新点赞状态
        LiveEventBus
            .get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                // Null events are ignored.
                it ?: return@observe
                //遍历相关推荐列表
                recommendAdapter.data.forEachIndexed { i, item ->
                    when (it.targetId) {
                        // Matches on postId alone, so every loaded item with that id gets the new
                        // like status at its own index.
                        item.postId -> recommendAdapter.updateLikeStatus(i, it.likeStatus)
                    }
                }
            }

        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this) {
                it ?: return@observe
                // Iterates a copy because remove() changes recommendAdapter.data while the loop
                // runs; a match needs both postId and postType to be equal.
                recommendAdapter.data.toList().forEach { item ->
                    if (it.postId == item.postId
                        && it.postType == item.postType
                    ) {
                        recommendAdapter.remove(item)
                        // Runs once per removed item, so duplicates give several toasts.
                        toast("删除成功")
                    }
                }
            }
    }

    private fun initRecyclerView() {
        // A pull gesture calls onRefresh below.
        binding
            .commonRefresh
            .setOnRefreshListener(this)

        binding.commonRv
            .linearLayoutVertical()
            .bindAdapter(recommendAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.ARTICLE.detailPath)
                    .withString("postId", recommendAdapter.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from page 1 with the skeleton shown, and its result replaces
                // the list.
                pageIndex = 1
                skeleton.show()
                mViewModel.getPostList(
                    cacheMode = CommonConstants.REQUEST_NETWORK,
                    paramsMap = getPostRecommendListMap(
                        page = pageIndex,
                        postId = postId,
                        postType = PublishOp.ARTICLE.publishType,
                        postTagId = tagId
                    )
                )
            }
    }


    private fun handleListResult(list: MutableList<PostDetailBean>) {
        // Ends the refresh animation after 200 ms and re-enables refresh, which onLoadMore may
        // have turned off.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        when {
            // An empty result hides the skeleton only on page 1, then shows the no-data view on
            // either page.
            list.isEmpty() -> {
                if (pageIndex == 1)
                    skeleton.hide()
                recommendAdapter.setNoDataView()
            }
            pageIndex == 1 -> {
                // Page 1 replaces everything, so a refresh or retry drops earlier pages.
                recommendAdapter.setList(list)
                skeleton.hide()
            }
            else -> {
                // Later pages are appended.
                recommendAdapter.addData(list)
            }
        }
        if (hasNextPage)
            // Example: with 3 pages, loading page 1 gives hasNextPage true and pageIndex 2.
            // Loading page 3 gives 3 < 3 false, so pageIndex stays 3 and the next load-more ends
            // the list.
            pageIndex++
        recommendAdapter.loadMoreComplete()
    }

    override fun initData() {
        skeleton.show()
        // The first load asks for page 1 with the cache mode, while every later request uses the
        // network mode.
        mViewModel.getPostList(
            cacheMode = CommonConstants.READ_CACHE,
            paramsMap = getPostRecommendListMap(
                page = pageIndex,
                postId = postId,
                postType = PublishOp.ARTICLE.publishType,
                postTagId = tagId
            )
        )
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // Bus observers are registered before the list is set up.
        observeLiveEvents()
        binding.commonBar.setTitle("相关推荐")
        initRecyclerView()
    }

    override fun onLoadMore() {
        // Refresh is turned off while a page loads, so a pull can't reset pageIndex mid-request;
        // the result or error handler turns it back on.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNextPage) {
            mViewModel.getPostList(
                cacheMode = CommonConstants.REQUEST_NETWORK,
                paramsMap = getPostRecommendListMap(
                    page = pageIndex,
                    postId = postId,
                    postType = PublishOp.ARTICLE.publishType,
                    postTagId = tagId
                )
            )
        } else {
            // No pages remain, so the footer shows the end state and refresh comes back at once.
            recommendAdapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes handleListResult replace the list instead of appending.
        pageIndex = 1
        mViewModel.getPostList(
            cacheMode = CommonConstants.REQUEST_NETWORK,
            paramsMap = getPostRecommendListMap(
                page = pageIndex,
                postId = postId,
                postType = PublishOp.ARTICLE.publishType,
                postTagId = tagId
            )
        )
    }

    override fun startObserve() {
        //相关推荐
        mViewModel.postFeedPage.observe(this) {
            // Compared before handleListResult advances pageIndex, so it tells whether a page
            // after the one just loaded exists.
            hasNextPage = pageIndex < it.pages
            handleListResult(it.records)
        }

        mViewModel.postFeedError.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            skeleton.hide()
            // When more pages are expected and a later page was requested, a failure marks only
            // the load-more footer as failed and keeps the loaded items. Otherwise (page 1) the
            // whole list shows a no-network or error view.
            if (hasNextPage && pageIndex > 1)
                // pageIndex was already advanced by the last success, so it still names the failed
                // page, and the next load-more requests it again.
                recommendAdapter.loadMoreFail()
            else
                if (isNoNetwork(it)) recommendAdapter.setNoNetworkView()
            else
                recommendAdapter.setErrorView()
        }
    }

    override fun providerVMClass() = CommonViewModel::class.java
}
