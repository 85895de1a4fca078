/*
 * Shows a paged list of posts for one feature id taken from the fragment arguments, fetching each
 * page through CommonViewModel.getFeatureDetailList with a map built from the current page and
 * featureId. Requests start from initLazy, pull-to-refresh, retry and load-more. Replies come back
 * through the thematicDetails and tipsError observers set up in startObserve. The page and hasNext
 * fields are shared by all of these paths: the observer sets hasNext from the reply's page count
 * before setData runs, and setData then advances page. A skeleton covers the list during
 * first-page loads.
 */
package com.zalreren.information.mine.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.ui.adapter.ThematicDetailNormalAdapter
import com.zalreren.common.entity.ThematicDetailListBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getFeatureDetailList
import com.zalreren.information.R
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getThematicDetailMap
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

class CreatorCollegeFragment: BaseFragment<FragmentCommonListBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        /**
         * The id is stored under "thematicId", the same key that featureId reads back.
         */
        fun newInstance(featureId: String) = CreatorCollegeFragment().apply {
            arguments = bundleOf(
                "thematicId" to featureId
            )
        }
    }

    /**
     * Falls back to an empty id when the arguments or the key are missing.
     */
    private val featureId: String by lazy { arguments?.getString("thematicId", "") ?: "" }
    private val adapterDetail: ThematicDetailNormalAdapter by lazy { ThematicDetailNormalAdapter() }
    /**
     * The page number sent with the next request; it starts at 1 and is reset to 1 by refresh and
     * retry.
     */
    private var page = 1
    /**
     * Stays false until the first reply arrives, so a load-more before then ends the list.
     */
    private var hasNext = false

    // 骨架屏
    private val skeleton: SkeletonScreen by lazy {
        // Lazy so that binding exists by the time it is built; its first access already calls
        // show(), and later code toggles it with show() and hide().
        Skeleton.bind(binding.commonRv)
            .adapter(adapterDetail)
            .duration(2000)
            .load(R.layout.item_art_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun providerVMClass()=CommonViewModel::class.java

    override fun initView() {
        initRv()
    }

    override fun initLazy() {
        skeleton.show()
        mViewModel.launch { mViewModel.getFeatureDetailList(getThematicDetailMap(page, featureId = featureId)) }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        // An item click routes by the post's type to that type's detail path, passing the post id.
        // A retry resets page to 1 and reloads behind the skeleton.
        binding.commonRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(adapterDetail)
            .addOnItemClickListener{_,_, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterDetail.data[position].featurePostType).detailPath) // 动态跳转
                    .withString("postId", adapterDetail.data[position].featurePostPostId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener(retryBlock = {
                page = 1
                skeleton.show()
                mViewModel.launch { mViewModel.getFeatureDetailList(getThematicDetailMap(page, featureId = featureId)) }
            })
    }

    override fun startObserve() {
        mViewModel.apply {
            thematicDetails.observe(this@CreatorCollegeFragment) {
                // Example: on page 1 with pages = 3, hasNext is true and setData moves page to 2;
                // when page 3 loads with pages = 3, hasNext is false and page stays at 3.
                hasNext = page < it.pages
                setData(it.records)
            }

            tipsError.observe(this@CreatorCollegeFragment) {
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
                // The skeleton is only up for first-page loads, so it is only hidden here.
                if (page == 1) {
                    skeleton.hide()
                }
                // When more pages were expected, the error is shown as a load-more failure and the
                // loaded rows stay; otherwise an error or no-network view takes over the adapter.
                if (hasNext) {
                    adapterDetail.loadMoreFail()
                } else {
                    if (isNoNetwork(it)){
                        adapterDetail.setNoNetworkView()
                    }else{
                        adapterDetail.setErrorView()
                    }

                }
            }
        }
    }


    /**
     * 设置结果
     */
    private fun setData(detailList: MutableList<ThematicDetailListBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (detailList.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapterDetail.setNoDataView()
        } else {
            // Page 1 replaces the list, which lets refresh and retry clear old rows; later pages
            // are appended.
            if (page == 1) {
                adapterDetail.setList(detailList)
                skeleton.hide()
            } else {
                adapterDetail.addData(detailList)
            }
        }
        // Page only advances when another page exists, so it always names the page to request
        // next.
        if (hasNext)
            page++
        adapterDetail.loadMoreComplete()
    }

    /**
     * Refresh requests page 1 again, and setData then replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        skeleton.show()
        mViewModel.launch { mViewModel.getFeatureDetailList(getThematicDetailMap(page, featureId = featureId)) }
    }

    override fun onLoadMore() {
        // Refresh stays off while a load-more request is in flight. It is turned back on by
        // setData or the error observer, or at once when there is nothing more to load.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.launch { mViewModel.getFeatureDetailList(getThematicDetailMap(page, featureId = featureId)) }
        } else {
            adapterDetail.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }
}
