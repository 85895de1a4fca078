/*
 * Shows a two-column staggered list of posts for one tag and pages through it using
 * CommonViewModel. Each request sends the current page, the tag id and a sort value; results come
 * back through the postFeedPage or postFeedError observers set in startObserve. setPostData and
 * onLoadMore then drive the paging through the page and hasNext fields. LiveEventBus events update
 * likes, remove deleted posts or reload from page one, all in the same adapter.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentTagDetailBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.TagRefreshEntity
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getPostListByCondition
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.getPostListByConditionMap
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

class TagDetailRecommendFragment : BaseFragment<FragmentTagDetailBinding, CommonViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Read once from the arguments and 0 when absent. Only the value 2 changes behaviour: it
     * selects sort value "1" and makes each successful response broadcast the tag's post total.
     */
    private val type: Int by lazy { arguments?.getInt(TYPE, 0) ?: 0 }
    private val tagId: String by lazy { arguments?.getString(TAG_POST_TAG_ID, "") ?: "" }
    private val adapterCommon: StaggerAdapter by lazy { StaggerAdapter() }
    /**
     * Recomputed on every successful response. It decides whether page advances, whether
     * onLoadMore requests again, and whether an error counts as a failed load-more.
     */
    private var hasNext = false

    /**
     * The page number the next request will ask for. Refresh, error retry and the
     * refreshCurrentPage event reset it to 1, and only setPostData increases it.
     */
    private var page = 1

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    override fun initLazy() {
        dataEvent()
        request(true)
    }

    private fun dataEvent() {
        // Every loaded item whose postId equals the event's targetId gets its upvote state updated
        // at its own index, so duplicates are all updated.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this, {
            it?.let {
                adapterCommon.data.withIndex().forEach { indexedValue ->
                    if (it.targetId == indexedValue.value.postId) {
                        adapterCommon.updateUpvote(indexedValue.index, it.likeStatus)
                    }
                }
            }
        })

        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this, {
            it?.let {
                // Iterate over a copy so removing from the adapter does not break the loop
                adapterCommon.data.toList().forEach { bean ->
                    if (it.postId == bean.postId && it.postType == bean.postType) {
                        adapterCommon.remove(bean)
                        toast("删除成功")
                    }
                }
            }
        })

        // The String payload is ignored. Resetting page to 1 makes the reply replace the whole
        // list through setList.
        LiveEventBus.get("refreshCurrentPage", String::class.java).observe(this, {
            page = 1
            request()
        })
    }

    override fun initView() {
        initLoadSir(binding.refreshLayout)
        initRv()
    }

    /**
     * 请求错误
     */
    override fun loadErrorClick() {
        page = 1
        request()
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.refreshLayout.setOnRefreshListener(this)
        // Uses two columns with 6dp spacing. A click opens the detail route chosen by the clicked
        // item's postType and passes its postId.
        binding.detailList.staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(getDp2pxToInt(6)))
            .bindAdapter(adapterCommon)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build(PublishOp.typeOf(adapterCommon.data[position].postType).detailPath)
                    .withString("postId", adapterCommon.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
    }

    private fun request(isCache:Boolean = false) {
        // For example, type 2 sends sortType "1", while type 0 or any other value sends "0".
        val postTag = if (type == 2) {
            "1"
        } else {
            "0"
        }
        // Nothing is updated here. The response is handled asynchronously by the observers
        // registered in startObserve.
        mViewModel.getPostListByCondition(
            getPostListByConditionMap(
                page, postTagId = tagId, sortType = postTag
            )
        )
    }

    override fun onLoadMore() {
        // Pull-to-refresh is switched off until the next page arrives or fails.
        binding.refreshLayout.setEnableRefresh(false)
        if (hasNext) {
            request()
        } else {
            // No request will follow, so refresh is re-enabled here instead of in setPostData or
            // the error observer.
            adapterCommon.loadMoreEnd()
            binding.refreshLayout.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        request()
    }

    override fun startObserve() {
        mViewModel.run {
            postFeedPage.observe(this@TagDetailRecommendFragment, { pageBean ->
                hasNext = page < pageBean.pages
                setPostData(pageBean.records)
                if(type==2){
                    // Posts the tag id with the server's total record count converted to Long.
                    LiveEventBus.get("tagPosterCount", TagRefreshEntity::class.java).post(TagRefreshEntity(tagId,pageBean.total.toLong()))
                }
                showApiSuccess()
            })
            postFeedError.observe(this@TagDetailRecommendFragment, {
                binding.refreshLayout.finishRefresh(200)
                binding.refreshLayout.setEnableRefresh(true)
                // A failure of a later page while more pages exist is treated as a failed
                // load-more and keeps the current list. Otherwise the whole page switches to a
                // no-network or error state.
                if (hasNext && page > 1) {
                    adapterCommon.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        showNoNetwork()
                    } else {
                        showApiError()
                    }
                }
            })

        }
    }

    private fun setPostData(data: List<PostDetailBean>) {
        // Ends the refresh animation after a 200 ms delay and re-enables the pull-to-refresh that
        // onLoadMore switched off.
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.setEnableRefresh(true)
        if (data.isNullOrEmpty()) {
            adapterCommon.setNoDataView()
        } else {
            // Page 1 replaces the list, so a refresh drops old items. Later pages are appended.
            if (page == 1) {
                adapterCommon.setList(data)
            } else {
                adapterCommon.addData(data)
            }
        }
        if (hasNext) {
            page++
        }
        // Called even when no page follows. In that case the next onLoadMore reaches loadMoreEnd
        // instead of requesting.
        adapterCommon.loadMoreComplete()
    }

    companion object {

        private const val TAG_POST_TAG_ID = "TagPostTagDetailFragment_TagId"
        private const val TYPE = "TagPostDetailFragment_Type"

        /**
         * Stores both values in the arguments bundle under the private keys that the lazy type and
         * tagId properties read.
         */
        fun create(type: Int = 0, tagId: String = ""): TagDetailRecommendFragment {
            return TagDetailRecommendFragment().apply {
                arguments = bundleOf(
                    TYPE to type,
                    TAG_POST_TAG_ID to tagId
                )
            }
        }
    }

}
