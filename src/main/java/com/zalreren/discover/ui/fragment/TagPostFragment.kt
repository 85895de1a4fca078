/*
 * Shows a paged list of posts filtered by sort type and tag group, fetched through CommonViewModel
 * and rendered by CommonPostAdapter behind a skeleton placeholder. The first lazy load reads the
 * cache, while refresh, retry and the "refreshCurrentPage" event reset page to 1 and go to the
 * network. startObserve receives each result, sets hasNext from the page count and passes the
 * records to setPostData, which replaces or appends them and moves page forward. Event bus
 * messages patch like status or remove deleted posts in the list already shown.
 */
package com.zalreren.discover.ui.fragment

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.discover.R
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getPostListByTagMap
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

class TagPostFragment :
    BaseFragment<FragmentCommonListBinding, CommonViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Set in startObserve before setPostData runs, and read by both onLoadMore and the error
     * handler.
     */
    private var hasNext: Boolean = false

    /**
     * The "0" fallback applies only when the key is absent; newInstance always sets all three
     * keys, so its own defaults reach the request.
     */
    private val sortType by lazy { arguments?.getString(SORT_TYPE, "0") ?: "0" }

    private val tagGroupId by lazy { arguments?.getString(TAG_GROUP_ID, "0") ?: "0" }

    private val tagGroupRelateTagId by lazy { arguments?.getString(TAG_GROUP_RELATE_TAG_ID, "0") ?: "0" }

    private val adapterCommon by lazy { CommonPostAdapter() }

    /**
     * After a successful load this holds the next page to request, not the page already shown.
     */
    private var page: Int = 1

    companion object {
        private const val SORT_TYPE = "TagPostFragment_sortType"
        private const val TAG_GROUP_ID = "TagPostFragment_tagGroupId"
        private const val TAG_GROUP_RELATE_TAG_ID = "TagPostFragment_tagGroupRelateTagId"

        fun newInstance(
            sortType: String = "0",
            tagGroupId: String = "",
            tagGroupRelateTagId: String = ""
        ): TagPostFragment =
            TagPostFragment().apply {
                // These literals must match the companion constants or the lazy getters fall back
                // to their defaults.
                arguments = bundleOf(
                    "TagPostFragment_sortType" to sortType,
                    "TagPostFragment_tagGroupId" to tagGroupId,
                    "TagPostFragment_tagGroupRelateTagId" to tagGroupRelateTagId
                )
            }
    }

    /**
     * show() in the builder means the first access both binds and displays the placeholder;
     * initLazy makes that first access.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(adapterCommon)
            .duration(2000)
            .load(R.layout.item_dynamic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    private fun dataEvent() {
        LiveEventBus
            .get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) { entity ->
                entity ?: return@observe
                // Every row whose postId matches is updated, so duplicate posts in the list all
                // change.
                adapterCommon.data.forEachIndexed { i, bean ->
                    if (entity.targetId == bean.postId) {
                        adapterCommon.updateLikeStatus(i, entity.likeStatus)
                    }
                }
            }
        LiveEventBus
            .get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this) { entity ->
                entity ?: return@observe
                // Iterates over a copy because remove() changes adapter data during the loop; a
                // match needs both postId and postType, and the toast appears once per removed
                // row.
                adapterCommon.data.toList().forEach { bean ->
                    if (entity.postId == bean.postId && entity.postType == bean.postType) {
                        adapterCommon.remove(bean)
                        toast("删除成功")
                    }
                }
            }
    }

    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv
            .linearLayoutVertical()
            .bindAdapter(adapterCommon)
            .addOnItemClickListener { _, _, position ->
                val postDetailBean = adapterCommon.data[position]
                ARouter.getInstance()
                    .build(PublishOp.typeOf(postDetailBean.postType).detailPath)
                    .withString("postId", adapterCommon.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts from the first page over the network, not from the cache.
                page = 1
                skeleton.show()
                request()
            }
    }

    /**
     * The default goes to the network; only initLazy passes true to read the cache.
     */
    private fun request(isCache: Boolean = false) {
        mViewModel.getTagSecondPost(
            getPostListByTagMap(
                page,
                sortType = sortType,
                tagGroupId = tagGroupId,
                tagGroupRelateTagId = tagGroupRelateTagId
            ),
            if (isCache) CommonConstants.READ_CACHE else CommonConstants.REQUEST_NETWORK
        )
    }

    private fun setPostData(list: List<PostDetailBean>) {
        // Refresh is switched back on here because onLoadMore turns it off while a page is
        // loading.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            // With an empty result the no-data view is set whatever the page; the skeleton is
            // hidden only for the first page.
            if (page == 1) skeleton.hide()
            adapterCommon.setNoDataView()
        } else {
            if (page == 1) {
                adapterCommon.setList(list)
                skeleton.hide()
            } else {
                adapterCommon.addData(list)
            }
        }
        // Example: pages = 3 and page = 1 gives hasNext true and page 2; loading page 3 gives 3 <
        // 3 false, so page stays 3 and the next onLoadMore ends loading.
        if (hasNext) page++
        adapterCommon.loadMoreComplete()
    }

    /**
     * Subscribes to the bus events before the first request so that no update is missed while data
     * loads.
     */
    override fun initLazy() {
        dataEvent()
        skeleton.show()
        request(true)
    }

    override fun initView() {
        LiveEventBus.get("refreshCurrentPage", String::class.java)
            .observe(this) {
                page = 1
                request()
            }
        initRv()
    }

    override fun onLoadMore() {
        // Refresh stays off during a page fetch so a reset of page to 1 cannot overlap it;
        // setPostData or the error observer turns it back on.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            request()
        } else {
            adapterCommon.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        skeleton.show()
        request()
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    override fun startObserve() {
        mViewModel.postFeedPage.observe(this) { bean ->
            hasNext = page < bean.pages
            setPostData(bean.records)
        }
        mViewModel.postFeedError.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            skeleton.hide()
            // hasNext still holds the value from the last successful load. After a later page
            // fails, the footer shows a retry and the loaded list stays. A failed first page (first
            // load, refresh or retry) shows the error view on the whole list.
            if (hasNext && page > 1) {
                adapterCommon.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterCommon.setNoNetworkView()
                } else {
                    adapterCommon.setErrorView()
                }
            }
        }
    }
}
