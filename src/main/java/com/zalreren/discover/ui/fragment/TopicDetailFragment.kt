/*
 * Shows a paged, pull-to-refresh list of posts filtered by topic, tag and classification tag,
 * loaded through TopicViewModel. request() sends the current page and filters. startObserve then
 * handles the result: a page result goes through setPostData, which fills or appends the adapter
 * and may advance page, while an error shows a load-more failure or an empty-state view. Refresh,
 * retry and the "refreshCurrentPage" event reset page to 1. Load-more requests the page already
 * stored. Bus events for likes and deletions patch the loaded rows in place.
 */
package com.zalreren.discover.ui.fragment

import com.zalreren.common.vm.getPostListByCondition
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.discover.R
import com.zalreren.discover.vm.TopicViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.getPostListByConditionMap
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.common.databinding.FragmentCommonListBinding

class TopicDetailFragment : BaseFragment<FragmentCommonListBinding, TopicViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Set from each successful response as page < pages. It decides both whether setPostData
     * advances page and whether onLoadMore sends another request.
     */
    private var hasNext = false

    companion object {
        private const val TYPE = "TopicDetailFragment_Type"
        private const val TOPIC_ID = "TopicDetailFragment_TopicId"
        private const val TAG_ID = "TopicDetailFragment_TagId"
        private const val CLASSIFICATION_TAG_ID =
            "TopicDetailFragment_classificationTagId"

        /**
         * Absent filters become empty strings in the bundle. A type of 2 makes request() sort with
         * "1" and makes startObserve post the result's total.
         */
        fun newInstance(type:Int = 0, topicId: String, classificationTagId: String = "", tagId: String = ""): TopicDetailFragment =
            TopicDetailFragment().apply {
                arguments = bundleOf(
                    Pair(TYPE, type),
                    Pair(TOPIC_ID, topicId),
                    Pair(CLASSIFICATION_TAG_ID, classificationTagId),
                    Pair(TAG_ID, tagId)
                )
            }
    }

    /**
     * Read once on first use; missing arguments fall back to 0 or an empty string, like the other
     * argument fields below.
     */
    private val type: Int by lazy {
        arguments?.getInt(TYPE, 0) ?: 0
    }

    private val topicId: String by lazy {
        arguments?.getString(TOPIC_ID, "") ?: ""
    }

    private val tagId: String by lazy {
        arguments?.getString(TAG_ID, "") ?: ""
    }

    private val classificationTagId: String by lazy {
        arguments?.getString(CLASSIFICATION_TAG_ID, "") ?: ""
    }

    private val adapterCommon: CommonPostAdapter by lazy {
        CommonPostAdapter()
    }

    /**
     * Built on first use, and the chain ends in show(), so the first access already displays the
     * placeholder over commonRv, with adapterCommon as the adapter it stands in for.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(adapterCommon).duration(2000)
            .load(R.layout.item_dynamic_skeleton).color(R.color.skeleton_bg).show()
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        // A tap routes to the detail path chosen by the tapped post's postType and passes its
        // postId. Retry restarts from page 1 with the skeleton shown.
        binding.commonRv.linearLayoutVertical()
            .bindAdapter(adapterCommon)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterCommon.data[position].postType).detailPath)
                    .withString("postId", adapterCommon.data[position].postId)
                    .navigation()
            }.addOnLoadMoreListener(this)
            .addOnRetryListener {
                page = 1
                skeleton.show()
                request()
            }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page makes setPostData replace the list with setList instead of appending.
        page = 1
        skeleton.show()
        request()
    }

    override fun onLoadMore() {
        // Refresh stays off while more is loading. setPostData, the error observer or the
        // no-more-pages branch below turns it back on.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext){
            request()
        }
        else{
            adapterCommon.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    private var page = 1

    private fun request(){
        // Each filter is sent as stored, empty strings included; sortType is "1" only for type 2.
        mViewModel.getPostListByCondition(getPostListByConditionMap(page = page, sortType = if (type == 2) "1" else "0", postTopicId = topicId, postTagId = tagId, classificationTagId = classificationTagId))
    }

    private fun setPostData(list: List<PostDetailBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        // An empty result shows the no-data view; the skeleton is hidden only when this was page
        // 1.
        if (list.isEmpty()){
            if (page == 1){
                skeleton.hide()
            }
            adapterCommon.setNoDataView()
        }else{
            if (page == 1){
                adapterCommon.setList(list)
                skeleton.hide()
            }else{
                adapterCommon.addData(list)
            }
        }
        // page only moves forward when more pages exist. For example, with pages = 3: after page
        // 1, hasNext is true and page becomes 2. After page 3, 3 < 3 is false, so page stays 3 and
        // the next load-more ends the list.
        if (hasNext){
            page++
        }
        adapterCommon.loadMoreComplete()
    }

    override fun startObserve() {
        mViewModel.postFeedPage.observe(this) {
            // Must run before setPostData, which reads hasNext; page here is still the page just
            // requested.
            hasNext =  page < it.pages
            setPostData(it.records)
            if (type == 2){
                // Shares the topic's post total with other screens through the bus.
                LiveEventBus.get("topicPosterCount", Long::class.java).post(it.total.toLong())
            }
        }

        mViewModel.postFeedError.observe(this) {
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            skeleton.hide()
            // hasNext still holds the last successful response, so with page above 1 a failure
            // here is for a later page and keeps the shown list. Otherwise (a failed page 1) the
            // whole list is replaced by a network or error view.
            if (hasNext && page > 1){
                adapterCommon.loadMoreFail()
            }
            else{
                if (isNoNetwork(it)){
                    adapterCommon.setNoNetworkView()
                }
                else{
                    adapterCommon.setErrorView()
                }
            }
        }
    }

    private fun dataEvent() {
        // Every loaded row whose postId matches the event's targetId gets the new like status.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) {
            it?.apply {
                adapterCommon.data.forEachIndexed { index, postDetailBean ->
                    if (targetId == postDetailBean.postId) {
                        adapterCommon.updateLikeStatus(index, likeStatus)
                    }
                }
            }
        }

        // A row is removed only when both postId and postType match, and a toast is shown for each
        // removed row.
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this) {
            it?.apply {
                // iterate a copy so removing from the adapter does not break the loop
                adapterCommon.data.toList().forEach { postDetailBean ->
                    if (postId == postDetailBean.postId && postType == postDetailBean.postType) {
                        adapterCommon.remove(postDetailBean)
                        toast("删除成功")
                    }
                }
            }
        }
    }

    override fun providerVMClass(): Class<TopicViewModel> = TopicViewModel::class.java

    override fun initView() {
        // Reloads from page 1 without showing the skeleton; the event's string value is not used.
        LiveEventBus.get("refreshCurrentPage", String::class.java).observe(this) {
            page = 1
            request()
        }
        initRv()
    }

    override fun initLazy() {
        // Bus listeners are registered before the first request, then the skeleton is shown while
        // page 1 loads.
        dataEvent()
        skeleton.show()
        request()
    }
}
