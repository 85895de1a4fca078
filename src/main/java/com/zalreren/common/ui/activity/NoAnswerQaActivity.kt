/*
 * Shows a paged list of question posts, with pull-to-refresh, load-more, a retry action and a
 * skeleton placeholder. Every request builds a NoAnswerQaPostLoader for page pageNum with the
 * question post type and launches it through the view model. Results come back through
 * postFeedPage or postFeedError into onPageLoaded or onPageError. pageNum holds the page to
 * request next: refresh and retry reset it to 1, and showPosts advances it only while more pages
 * remain. LiveEventBus events update like state or remove deleted posts in the loaded rows.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityNoAnswerQaBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.PageBean
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.NoAnswerQaPostLoader
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getPostListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast

@Route(path = "/common/noAnswer")
class NoAnswerQaActivity :
    BaseActivity<ActivityNoAnswerQaBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener  {
    /**
     * Next page to request, starting at 1. While a request is in flight it still equals the
     * requested page, because showPosts increments it only after the data is shown.
     */
    private var pageNum = 1
    /**
     * Set by onPageLoaded from the total page count. onLoadMore sends a request only when this is
     * true.
     */
    private var hasNextPage = false
    private val adapterPost by lazy { CommonPostAdapter() }
    /**
     * The first access, in initData, binds the skeleton to the list and already shows it. Later
     * show and hide calls reuse this same screen.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.noAnswerRv).adapter(adapterPost)
            .load(R.layout.item_dynamic_skeleton)
            // 动画时长
            .duration(2000)
            // 骨架屏背景颜色
            .color(R.color.skeleton_bg)
            .show()
    }

    companion object {
        /**
         * Every row whose postId equals the event's targetId gets its like state updated in place.
         * A null event or an empty list changes nothing.
         */
        private fun NoAnswerQaActivity.onPostLiked(entity: LikeRefreshEntity?) {
            if (entity != null && adapterPost.data.isNotEmpty()) {
                adapterPost.data.forEachIndexed { index, postDetailBean ->
                    if (entity.targetId == postDetailBean.postId) {
                        adapterPost.updateLikeStatus(index, entity.likeStatus)
                    }
                }
            }
        }

        /**
         * A row is removed only when both postId and postType match the event. One toast is shown
         * for each removed row.
         */
        private fun NoAnswerQaActivity.onPostDeleted(entity: DelRefreshEntity?) {
            if (null != entity) {
                // 遍历副本，避免删除时修改正在遍历的列表
                adapterPost.data.toList().forEach { postDetailBean ->
                    if (entity.postId == postDetailBean.postId && entity.postType == postDetailBean.postType) {
                        adapterPost.remove(postDetailBean)
                        toast("删除成功")
                    }
                }
            }
        }


        private fun NoAnswerQaActivity.onPageLoaded(page: PageBean<PostDetailBean>) {
            // pageNum is still the page just received here. With pageNum 2 and pages 3 this is
            // true; with pageNum 3 and pages 3 it becomes false and load-more stops.
            hasNextPage = pageNum < page.pages
            showPosts(page.records)
        }

        private fun NoAnswerQaActivity.onPageError(channelAuthState: String) {
            skeleton.hide()
            binding.noAnswerRefresh.finishRefresh(200)
            binding.noAnswerRefresh.setEnableRefresh(true)
            // With more pages pending and a later page requested, the rows already shown stay and
            // only the footer reports failure; otherwise the whole list shows a network or error
            // view.
            if (hasNextPage && pageNum > 1) {
                adapterPost.loadMoreFail()
            } else {
                if (isNoNetwork(channelAuthState)) {
                    adapterPost.setNoNetworkView()
                } else {
                    adapterPost.setErrorView()
                }
            }
        }
    }

    /**
     * 监听实时刷新事件
     */
    private fun observeLiveEvents() {
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                onPostLiked(it)
            }
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this) {
            onPostDeleted(it)
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.noAnswerRefresh
            .setOnRefreshListener(this)
        // A tapped row opens the detail screen chosen by its post type's detailPath and passes the
        // row's postId.
        binding.noAnswerRv.linearLayoutVertical()
            .bindAdapter(adapterPost)
            .addOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterPost.data[position].postType).detailPath)
                    .withString("postId", adapterPost.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from page 1 and shows the skeleton again until the first page
                // or an error arrives.
                pageNum = 1
                skeleton.show()
                mViewModel.launch(NoAnswerQaPostLoader(
                    getPostListMap(
                        page = pageNum,
                        postType = PublishOp.QUESTION.publishType
                    )
                , mViewModel))
            }
    }

    private fun showPosts(posts: List<PostDetailBean>) {
        binding.noAnswerRefresh.finishRefresh(200)
        binding.noAnswerRefresh.setEnableRefresh(true)
        // An empty page shows the no-data view and hides the skeleton only on page 1. The first
        // page replaces the whole list. Later pages are appended.
        when {
            posts.isEmpty() -> {
                if (pageNum == 1) {
                    skeleton.hide()
                }
                adapterPost.setNoDataView()
            }
            pageNum == 1 -> {
                adapterPost.setList(posts)
                skeleton.hide()
            }
            else -> {
                adapterPost.addData(posts)
            }
        }
        // Advancing after the data is shown makes the next onLoadMore ask for the following page.
        // For example, page 1 of 3 arriving leaves pageNum at 2.
        if (hasNextPage){
            pageNum++
        }
        adapterPost.loadMoreComplete()
    }

    override fun initData() {
        skeleton.show()
        mViewModel.launch(NoAnswerQaPostLoader(
            getPostListMap(
                page = pageNum,
                postType = PublishOp.QUESTION.publishType
            )
        , mViewModel))
    }

    override fun initView() {
        observeLiveEvents()
        initRv()
    }

    override fun onLoadMore() {
        // Refresh is off until the load-more ends, so a pull cannot reset the page meanwhile.
        binding.noAnswerRefresh.setEnableRefresh(false)
        if (hasNextPage) {
            mViewModel.launch(NoAnswerQaPostLoader(
                getPostListMap(
                    page = pageNum,
                    postType = PublishOp.QUESTION.publishType
                )
            , mViewModel))
        } else {
            // No request will follow to end this load-more, so the footer is closed here and
            // refresh is enabled again.
            adapterPost.loadMoreEnd()
            binding.noAnswerRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh asks for page 1 without showing the skeleton. showPosts then replaces the list,
        // because pageNum is 1.
        pageNum = 1
        mViewModel.launch(NoAnswerQaPostLoader(
            getPostListMap(
                page = pageNum,
                postType = PublishOp.QUESTION.publishType
            )
        , mViewModel))
    }

    override fun startObserve() {
        mViewModel.run {
            // Page data and errors arrive on separate streams, both observed for this activity's
            // lifecycle.
            postFeedPage.observe(this@NoAnswerQaActivity) {
                onPageLoaded(it)
            }

            postFeedError.observe(this@NoAnswerQaActivity) {
                onPageError(it)
            }
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
