/*
 * Shows a paged two-column staggered feed of posts for one topic, narrowed by the tag ids passed
 * in the arguments. request() builds a query from the current page and those arguments.
 * TopicViewModel answers through postFeedPage or postFeedError, which startObserve turns into
 * adapter updates and new values for page and hasNext. Refresh, retry and the "refreshCurrentPage"
 * event reset page to 1, while load-more requests only when hasNext is true. Bus events also
 * update likes or drop deleted posts in the shown list without refetching.
 */
package com.zalreren.discover.ui.fragment

import com.zalreren.common.vm.getPostListByCondition
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.discover.vm.TopicViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getPostListByConditionMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

class TopicDetailRecommendFragment : BaseFragment<FragmentCommonListBinding, TopicViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        /**
         * The bundle keys written here must match the ones the lazy properties below read back. A
         * type of 2 switches sorting and filtering, and turns on the total-count event.
         */
        fun newInstance(type: Int = 0,
                        topicId: String,
                        classificationTagId: String = "",
                        tagId: String = ""
        ) = TopicDetailRecommendFragment().apply {
            arguments = bundleOf(
                "TopicDetailFragment_Type" to type,
                "TopicDetailFragment_TopicId" to topicId,
                "TopicDetailFragment_classificationTagId" to classificationTagId,
                "TopicDetailFragment_TagId" to tagId
            )
        }
    }

    /**
     * Each value is read once on first use. A missing bundle or key gives 0 or an empty string.
     */
    private val type by lazy { arguments?.getInt("TopicDetailFragment_Type", 0) ?: 0 }
    private val topicId by lazy { arguments?.getString("TopicDetailFragment_TopicId", "") ?: "" }

    private val tagId by lazy { arguments?.getString("TopicDetailFragment_TagId", "") ?: "" }
    private val classificationTagId by lazy { arguments?.getString("TopicDetailFragment_classificationTagId", "") ?: "" }
    private val adapterCommon by lazy { StaggerAdapter() }
    /**
     * The next page to request. It advances only after a page arrives and more pages remain.
     */
    private var page = 1
    /**
     * Set in the postFeedPage observer as page < pages, before setPostData runs. For example, page
     * 1 with 3 pages gives true, and page becomes 2.
     */
    private var hasNext = false

    private fun dataEvent() {
        LiveEventBus
            .get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                if (it != null) {
                    // Every item whose postId matches gets the new like status, not just the first
                    // one.
                    for ((index, itData) in adapterCommon.data.withIndex()) {
                        if (it.targetId == itData.postId) {
                            adapterCommon.updateUpvote(index, it.likeStatus)
                        }
                    }
                }
            }
        LiveEventBus
            .get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this) {
                if (it != null) {
                    // iterate over a copy: removing from the adapter changes its data list
                    for (itData in adapterCommon.data.toList()) {
                        // An item is removed only if both postId and postType match, and a toast
                        // appears for each item removed.
                        if (it.postId == itData.postId && it.postType == itData.postType) {
                            adapterCommon.remove(itData)
                            toast("删除成功")
                        }
                    }
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun initRv() = with(binding){

        commonRefresh.setOnRefreshListener(this@TopicDetailRecommendFragment)
        commonRv
            .staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
            .bindAdapter(adapterCommon)
            .addOnItemClickListener{_, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterCommon.data[position].postType).detailPath)
                    .withString("postId", adapterCommon.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this@TopicDetailRecommendFragment)

    }

    /**
     * For type 2 the query sends sortType "1" and isFilter true; any other type sends "0" and
     * false.
     */
    private fun request() {
        mViewModel
        .getPostListByCondition(
            getPostListByConditionMap(
                page = page,
                postTopicId = topicId,
                sortType = if (type == 2) "1" else "0",
                postTagId = tagId,
                classificationTagId = classificationTagId,
                isFilter = type == 2
            ))
    }

    private fun setPostData(response: List<PostDetailBean>) = with(binding.commonRefresh) {
        // Ends the refresh animation after 200 ms and re-enables pull-to-refresh, which onLoadMore
        // turned off.
        finishRefresh(200)
        setEnableRefresh(true)
        // An empty result shows the no-data view on any page. Page 1 replaces the list, and later
        // pages are appended to it.
        if (response.isEmpty()) {
            adapterCommon.setNoDataView()
        } else if (page == 1) {
            adapterCommon.setList(response)
        } else {
            adapterCommon.addData(response)
        }
        // The page stays put on the last page, so page 2 of 2 keeps page at 2.
        if (hasNext) ++page
        adapterCommon.loadMoreComplete()
    }

    override fun providerVMClass(): Class<TopicViewModel> = TopicViewModel::class.java

    override fun initView() {
        // An external refresh request reloads the feed from the first page.
        LiveEventBus.get("refreshCurrentPage", String::class.java).observe(this) {
            page = 1
            request()
        }

        initLoadSir(binding.commonRefresh)
        initRv()

    }

    override fun startObserve() {
        mViewModel.apply {
            postFeedPage.observe(this@TopicDetailRecommendFragment) {

                // Uses the page just requested: page 2 of 2 gives false, and no further load-more
                // request follows.
                hasNext = page < it.pages
                setPostData(it.records)
                // For type 2 only, the total number of posts is broadcast as a Long.
                if(type == 2){ LiveEventBus.get("topicPosterCount", Long::class.java).post(it.total.toLong())}
                showApiSuccess()
            }

            postFeedError.observe(this@TopicDetailRecommendFragment) {
                // Puts the refresh control back the same way a successful load does.
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
              // A failed later page while more pages exist marks load-more as failed and keeps
              // the shown list. Otherwise (or for a failed page 1) the whole-page no-network or
              // error state is shown.
              if (hasNext && page > 1){
                  adapterCommon.loadMoreFail()
              }else{
                  if (isNoNetwork(it)) {
                      showNoNetwork()
                  } else {
                      showApiError()
                  }
              }
            }
        }
    }

    override fun initLazy() {
        // The bus observers are bound to this fragment's lifecycle, and the first page is
        // requested once the fragment first loads.
        dataEvent()
        request()
    }


    override fun loadErrorClick() {
        page = 1
        request()
    }

    override fun onLoadMore() {
        with(binding.commonRefresh) {
            // Turned off so a pull-to-refresh cannot reset page while the next page is loading.
            setEnableRefresh(false)
//    请求更多数据   hasNext  是判断有没有下一页
            if (hasNext) {
                request()
            } else {
                // With no further pages, the list's end is marked and refresh is allowed again
                // right away.
                adapterCommon.loadMoreEnd()
                setEnableRefresh(true)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page makes the next result replace the list rather than append to it.
        page = 1
        request()
    }

}
