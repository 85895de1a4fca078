/*
 * Shows a paged, two-column staggered list of one group's posts, loaded through GroupViewModel.
 * The arguments written by newInstance are read lazily and combined with the current page into
 * each request. The observers in startObserve receive each result, compute hasNext, fill the
 * adapter and advance page. Pull-to-refresh, retry and the "refreshCurrentPage" event reset page
 * to 1 before requesting, while load-more requests only while hasNext holds. Event bus observers
 * keep like states and deletions made elsewhere in step with the shown list.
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
import com.zalreren.common.vm.GroupViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getPostListByConditionMap
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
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
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

class GroupDetailRecommendFragment : BaseFragment<FragmentCommonListBinding, GroupViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * A type of 2 makes the request sort with "1", turns filtering on and publishes each result's
     * total to "groupPosterCount". Any other value sorts with "0" without filtering, and a missing
     * argument reads as 0.
     */
    private val type: Int by lazy {
        arguments?.getInt(TYPE, 0) ?: 0
    }

    /**
     * Missing arguments read as empty strings, as do the tag ids below.
     */
    private val groupId: String by lazy {
        arguments?.getString(GROUP_ID, "") ?: ""
    }

    private val tagId: String by lazy {
        arguments?.getString(TAG_ID, "") ?: ""
    }

    private val classificationTagId: String by lazy {
        arguments?.getString(CLASSIFICATION_TAG_ID, "") ?: ""
    }

    private val adapterCommon: StaggerAdapter by lazy {
        StaggerAdapter()
    }

    /**
     * page is the page the next request asks for. It is advanced only in setPostData when hasNext
     * is true, and hasNext stays false until the first result arrives.
     */
    private var page = 1
    private var hasNext: Boolean = false

    companion object GroupDetailFactory {

        private const val GROUP_ID = "GroupDetailFragment_GroupId"
        private const val TAG_ID = "GroupDetailFragment_TagId"
        private const val CLASSIFICATION_TAG_ID = "GroupDetailFragment_classificationTagId"
        private const val TYPE = "GroupDetailFragment_Type"

        /**
         * Only groupId has no default value, and the keys are private, so callers supply arguments
         * through this function.
         */
        fun newInstance(type: Int = 0, groupId: String, classificationTagId: String = "", tagId: String = "") = GroupDetailRecommendFragment().apply {
            arguments = bundleOf(
                Pair(TYPE, type),
                Pair(GROUP_ID, groupId),
                Pair(CLASSIFICATION_TAG_ID, classificationTagId),
                Pair(TAG_ID, tagId)
            )
        }
    }

    override fun providerVMClass(): Class<GroupViewModel> = GroupViewModel::class.java

    private fun dataEvent() {
        LiveEventBus
            .get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                if (it != null) {
                    // Matches by postId alone, and every matching index gets the new like status.
                    adapterCommon.data.forEachIndexed { index, postsChannelBean ->
                        if (it.targetId == postsChannelBean.postId) {
                            adapterCommon.updateUpvote(index, it.likeStatus)
                        }
                    }
                }
            }

        LiveEventBus
            .get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this) {
                if (it != null) {
                    // Iterates over a copy so that removing items from the adapter does not change
                    // the list being walked. A post is removed only when both postId and postType
                    // match, and one toast is shown per removed post.
                    adapterCommon.data.toList().forEach { postsChannelBean ->
                        if (it.postId == postsChannelBean.postId && it.postType == postsChannelBean.postType) {
                            adapterCommon.remove(postsChannelBean)
                            toast("删除成功")
                        }
                    }
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        // pos indexes the adapter data. The post's postType picks the detail route through
        // PublishOp.typeOf, and its postId is passed as "postId".
        binding.commonRv.staggeredGridLayoutManager(2).bindItemDecoration(
            GridSpaceItemDecoration(6.getDp2pxToInt())
        ).bindAdapter(adapterCommon).addOnItemClickListener { _, _, pos ->
            ARouter.getInstance()
                .build(PublishOp.typeOf(adapterCommon.data[pos].postType).detailPath)
                .withString("postId", adapterCommon.data[pos].postId)
                .navigation()
        }.addOnLoadMoreListener(this)
    }

    private fun request() {
        // For example, type 2 gives sortType "1" with isFilter true, and type 0 gives "0" with
        // isFilter false.
        val state = if (type == 2) "1" else "0"
        mViewModel.getPostListByCondition(getPostListByConditionMap(page, postGroupId = groupId, sortType = state, postTagId = tagId, classificationTagId = classificationTagId, isFilter = type == 2))
    }

    override fun startObserve() {
        mViewModel.postFeedPage.observe(this) {
            // Set before setPostData, which reads it to decide whether to advance page. With pages
            // = 3, a result for page 2 sets hasNext true and page becomes 3. A result for page 3
            // sets it false and page stays 3.
            hasNext = page < it.pages
            setPostData(it.records)
            if (type == 2)
                LiveEventBus.get("groupPosterCount", Long::class.java).post(it.total.toLong())
            showApiSuccess()
        }
        mViewModel.postFeedError.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            // While more pages remain, a failed later page only marks the load-more footer as
            // failed and keeps the shown list. Otherwise (or for a failed page 1) the whole view
            // switches to the no-network or error state.
            if (hasNext && page > 1) adapterCommon.loadMoreFail() else {
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }
        }
    }

    override fun initLazy() {
        // Event observers are registered here, before the first request for page 1.
        dataEvent()
        request()
    }


    override fun initView() {
        LiveEventBus.get("refreshCurrentPage", String::class.java)
            .observe(this){
                // Resetting to 1 makes setPostData replace the list rather than append to it.
                page = 1
                request()
            }
        initLoadSir(binding.commonRefresh)
        initRv()
    }


    override fun loadErrorClick() {
        page = 1
        request()
    }

    override fun onLoadMore() {
        // With no next page, the footer shows the end state and nothing is requested.
        if (hasNext) {
            request()
        } else {
            adapterCommon.loadMoreEnd()
        }
        // Pull-to-refresh is enabled again after each load-more call.
        binding.commonRefresh.setEnableRefresh(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        request()
    }

    private fun setPostData(list: List<PostDetailBean>) {
        binding.commonRefresh.finishRefresh(200)
        // An empty result shows the no-data view. Otherwise page 1 replaces the adapter's list and
        // later pages append to it.
        if (list.isEmpty()) {
            adapterCommon.setNoDataView()
        } else {
            if (page == 1) {
                adapterCommon.setList(list)
            } else {
                adapterCommon.addData(list)
            }
        }
        //页码增加
        if (hasNext) page++
        adapterCommon.loadMoreComplete()
    }
}
