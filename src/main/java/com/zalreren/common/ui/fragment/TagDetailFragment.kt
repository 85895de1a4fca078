/*
 * Shows a paged list of posts for one tag, loading pages through CommonViewModel and showing the
 * results or errors it sends on postFeedPage and postFeedError. newInstance stores the type and
 * tag id as arguments, request builds a query from them and the current page, and the observers in
 * startObserve pass each page to setPostData. setPostData replaces the list on page 1 and appends
 * on later pages. The page observer sets hasNext before setPostData advances page, so onLoadMore
 * asks for another page only while more remain. Event-bus listeners update like status, remove
 * deleted posts and reload from page 1.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.R
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.TagRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getPostListByCondition
import com.zalreren.common.databinding.FragmentTagDetailBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getPostListByConditionMap
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setErrorView

/**
 * 标签下帖子列表
 */
class TagDetailFragment : BaseFragment<FragmentTagDetailBinding, CommonViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Set to page < pages on every successful response; it controls both the page increment and
     * whether load-more sends a request.
     */
    private var hasNext = false

    /**
     * Defaults to 0 when no arguments exist; type 2 selects sortType "1" and also broadcasts the
     * tag's post total.
     */
    private val type by lazy { arguments?.getInt(TYPE, 0) ?: 0 }
    private val tagId by lazy { arguments?.getString(TAG_POST_TAG_ID, "") ?: "" }
    private val adapterCommon: CommonPostAdapter by lazy { CommonPostAdapter() }
    /**
     * 1-based page of the next request; refresh, retry and refreshCurrentPage reset it to 1 so the
     * response replaces the list instead of appending.
     */
    private var page = 1
    /**
     * Lazy, so the first access binds the placeholder rows to detailList and shows them; later
     * show and hide calls toggle that same screen, and binding must already exist when it is first
     * touched.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.detailList)
            .adapter(adapterCommon)
            .duration(2000)
            .load(R.layout.item_dynamic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    private fun dataEvent() {
        // Compares every loaded item with the event's targetId and updates the like status at each
        // matching index.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this, Observer {
                if (it != null) {
                    adapterCommon.data.forEachIndexed { index, entity ->
                        if (it.targetId == entity.postId) {
                            adapterCommon.updateLikeStatus(index, it.likeStatus)
                        }
                    }
                }
            })

        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this, Observer {
                if (it != null) {
                    // 遍历副本，避免删除时修改正在遍历的列表
                    adapterCommon.data.toList().forEach { entity ->
                        if (it.postId == entity.postId && it.postType == entity.postType) {
                            // A post is removed only when both postId and postType match; each
                            // match removes one entity and shows a toast.
                            adapterCommon.remove(entity)
                            toast("删除成功")
                        }
                    }
                }
            })

        LiveEventBus.get("refreshCurrentPage", String::class.java)
            .observe(this, Observer {
                // Starting again from page 1 makes the next response replace the whole list.
                page = 1
                request()
            })
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.refreshLayout.setOnRefreshListener(this)
        // Tapping an item opens the detail route that PublishOp maps from the item's postType and
        // passes the item's postId.
        binding.detailList.linearLayoutVertical()
            .bindAdapter(adapterCommon)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterCommon.data[position].postType).detailPath)
                    .withString("postId", adapterCommon.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from the first page and shows the placeholder rows again while
                // the request runs.
                page = 1
                skeleton.show()
                request()
            }
    }

    private fun request(isCache: Boolean = false) {
        // Type 2 maps to sortType "1"; any other type, including the default 0, maps to "0".
        val postType = if (type == 2) "1" else "0"
        mViewModel.getPostListByCondition(
            getPostListByConditionMap(page = page, sortType = postType, postTagId = tagId)
        )
    }

    private fun setPostData(list: List<PostDetailBean>) {
        // Ends the refresh animation after 200 ms and turns pull-to-refresh back on after
        // onLoadMore turned it off.
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapterCommon.setNoDataView()
        } else {
            // Page 1 replaces the data, so a pull-to-refresh drops the pages that were loaded
            // before.
            if (page == 1) {
                adapterCommon.setList(list)
                skeleton.hide()
            } else {
                adapterCommon.addData(list)
            }
        }
        // Example: on page 1 of 3, hasNext is true and page becomes 2; on page 3 of 3, hasNext is
        // false and page stays 3.
        if (hasNext) {
            page++
        }
        adapterCommon.loadMoreComplete()
    }

    override fun initLazy() {
        // Listeners are registered before the first request, and the placeholder appears while
        // that request runs.
        dataEvent()
        skeleton.show()
        request(true)
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMore() {
        // Pull-to-refresh stays off during a load-more so that page cannot be reset mid-load;
        // setPostData or the error observer turns it back on, as does the no-more branch below.
        binding.refreshLayout.setEnableRefresh(false)
        if (hasNext) {
            request()
        } else {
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
            postFeedPage.observe(this@TagDetailFragment, Observer {
                // Compares the page just requested with the total page count before setPostData
                // increments page, e.g. page 2 of 2 gives false.
                hasNext = page < it.pages
                setPostData(it.records)
                if (type == 2) {
                    // Only type 2 broadcasts the tag's total post count, paired with its tag id.
                    LiveEventBus.get("tagPosterCount", TagRefreshEntity::class.java).post(TagRefreshEntity(tagId, it.total.toLong()))
                }
            })

            postFeedError.observe(this@TagDetailFragment, Observer {
                binding.refreshLayout.finishRefresh(200)
                binding.refreshLayout.setEnableRefresh(true)
                skeleton.hide()
                // hasNext still holds the last successful result. When more pages were expected
                // and a later page failed, the failure keeps the list and marks only load-more as
                // failed; otherwise the whole list is replaced by an error or no-network view.
                if (hasNext && page > 1) {
                    adapterCommon.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapterCommon.setNoNetworkView()
                    } else {
                        adapterCommon.setErrorView()
                    }
                }
            })
        }
    }

    override fun providerVMClass() = CommonViewModel::class.java

    companion object {
        private const val TYPE = "TagPostDetailFragment_Type"
        private const val TAG_POST_TAG_ID = "TagPostTagDetailFragment_TagId"

        /**
         * @param type 帖子类型
         */
        fun newInstance(type: Int = 0, tagId: String = ""): TagDetailFragment {
            // These keys are read back lazily by the type and tagId fields.
            val args = bundleOf(TYPE to type, TAG_POST_TAG_ID to tagId)
            val fragment = TagDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
