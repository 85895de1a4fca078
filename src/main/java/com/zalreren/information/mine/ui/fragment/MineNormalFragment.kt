/*
 * Shows a paged list of one user's posts of one publish type, requested through getUserPostList
 * with the current page, the type and the user id from the arguments. initLazy registers the
 * event-bus observers, shows a skeleton placeholder and requests page 1. startObserve sends each
 * result to setPostData and each failure to the adapter's load-more or full-list error views. The
 * page counter and hasNext flag are shared by all of these: each result sets hasNext before the
 * list is updated, and onLoadMore reads it to either fetch the page after the last one loaded or
 * end loading.
 */
package com.zalreren.information.mine.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import rxhttp.wrapper.cahce.CacheMode
import com.zalreren.common.vm.getUserPostList
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.information.R
import com.zalreren.information.databinding.FragmentMineNormalBinding
import com.zalreren.pethelper.base.BaseFragment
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

class MineNormalFragment : BaseFragment<FragmentMineNormalBinding, CommonViewModel>(), OnLoadMoreListener {

    /**
     * Stays false until the first result arrives, so a load-more before then ends loading and a
     * first-page failure shows a full-list error view.
     */
    private var hasNext: Boolean = false
    /**
     * Falls back to the article publish type when there are no arguments or the key is absent.
     */
    private val type : String by lazy {
        arguments?.getString(TYPE, PublishOp.ARTICLE.publishType) ?: PublishOp.ARTICLE.publishType
    }

    private val userId : String by lazy {
        arguments?.getString("userId") ?: ""
    }

    private val adapterNormal : CommonPostAdapter by lazy {
        CommonPostAdapter(showType = false)
    }

    /**
     * 1-based page number of the next request; it is reset to 1 only by the retry listener.
     */
    private var page = 1

    /**
     * Created on first access and shown at once by show(); hide() puts the real adapter back on
     * the list.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.mineNormalRv)
            .adapter(adapterNormal)
            .duration(2000)
            .load(R.layout.item_dynamic_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    companion object MineNormalFragmentFactory{
        private const val TYPE = "MineNormalFragment_Type"
        /**
         * Values go into the arguments bundle, where the lazy type and userId properties read
         * them.
         */
        fun create(type : String, userId: String = ""): MineNormalFragment {
            val fragment = MineNormalFragment()
            fragment.arguments = bundleOf(TYPE to type, "userId" to userId)
            return fragment
        }
    }

    private fun dataEvent() {
        // Updates the like status of every loaded item whose postId matches, by its adapter index.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) {
            it ?: return@observe
            adapterNormal.data.forEachIndexed { index, item ->
                if (it.targetId == item.postId) adapterNormal.updateLikeStatus(index, it.likeStatus)
            }
        }
        // An item is removed only when both its postId and postType match the event, with one
        // toast per removed item.
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this) {
            it ?: return@observe
            // iterate over a copy, the adapter's list is changed by remove()
            adapterNormal.data.toList().forEach { item ->
                if (it.postId == item.postId && it.postType == item.postType) {
                    adapterNormal.remove(item)
                    toast("删除成功")
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() = with(binding.mineNormalRv) {
        linearLayoutVertical().bindAdapter(adapterNormal)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterNormal.data[position].postType).detailPath)
                    .withString("postId", adapterNormal.data[position].postId)
                    .navigation()
            }

            .addOnLoadMoreListener(this@MineNormalFragment)
            .addOnRetryListener {
                // Resetting to page 1 makes the next result replace the list through setList
                // instead of appending.
                page = 1
                skeleton.show()
                mViewModel.launch { mViewModel.getUserPostList(CacheMode.ONLY_NETWORK, getPostListMap(page, postType = type, postUserId = userId)) }
            }
    }

    /**
     * Page 1 replaces the list and hides the skeleton, while later pages append; an empty list
     * shows the no-data view on any page.
     */
    private fun setPostData(list: MutableList<PostDetailBean>) {
        if (list.isEmpty()) {
            if (page == 1) skeleton.hide()
            adapterNormal.setNoDataView()
        } else {
            if (page == 1) {
                skeleton.hide()
                adapterNormal.setList(list)
            } else {
                adapterNormal.addData(list)
            }
        }

        // For example, with pages = 3 and page = 1 the counter becomes 2; on the last page it
        // stays put, so hasNext stays false.
        if (hasNext) page++
        adapterNormal.loadMoreComplete()
    }

    override fun initLazy() {
        dataEvent()
        skeleton.show()
        mViewModel.launch { mViewModel.getUserPostList(CacheMode.ONLY_NETWORK, getPostListMap(page, postType = type, postUserId = userId)) }
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMore() {
        if (hasNext) {
            mViewModel.launch { mViewModel.getUserPostList(CacheMode.ONLY_NETWORK, getPostListMap(page, postType = type, postUserId = userId)) }
        } else {
            adapterNormal.loadMoreEnd()
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun startObserve() {
        mViewModel.postFeedPage.observe(this) {
            // Must run before setPostData, which reads hasNext to advance the page. With page 3 of
            // 3 it becomes false.
            hasNext = page < it.pages
            setPostData(it.records)
        }

        // hasNext is true only when an earlier page loaded, so the failure is marked as a
        // load-more failure and the page counter is left as it was.
        mViewModel.postFeedError.observe(this) {
            skeleton.hide()
            if (hasNext) {
                adapterNormal.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterNormal.setNoNetworkView()
                } else {
                    adapterNormal.setErrorView()
                }
            }
        }
    }
}
