/*
 * Shows a paged, pull-to-refresh list of posts for the thematic id passed in the arguments, and
 * opens a post's detail route when a row is tapped. The first lazy load, a pull-to-refresh and a
 * retry all reset to page 1 and show skeleton rows. Load-more asks for the current page only if
 * the last response reported more pages. Every request goes through the view model's
 * loadThematicDetails, and replies arrive through the thematicDetails and tipsError observers,
 * which share the page and hasNext fields with the listeners.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.common.vm.loadThematicDetails
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.ThematicDetailListBean
import com.zalreren.common.ui.adapter.ThematicDetailNormalAdapter
import com.zalreren.home.R
import com.zalreren.home.databinding.FragmentCommonSelectionBinding
import com.zalreren.home.vm.ThematicViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getThematicDetailMap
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
import com.zalreren.pethelper.util.ext.isNoNetwork

class CommonSelectionFragment : BaseFragment<FragmentCommonSelectionBinding, ThematicViewModel>(), OnRefreshListener,OnLoadMoreListener{
    companion object {
        /**
         * The id is stored under "thematicId", the same key featureId reads back; if arguments are
         * missing, featureId becomes an empty string.
         */
        fun newInstance(featureId : String): CommonSelectionFragment {
            val fragment = CommonSelectionFragment()
            fragment.arguments = bundleOf("thematicId" to featureId)
            return fragment
        }
    }

    /**
     * Recomputed on every successful response and false before the first one, so a load-more
     * before any data arrives just ends the list.
     */
    private var hasNext: Boolean = false
    private val featureId by lazy { arguments?.getString("thematicId","") ?: "" }
    private val adapterDetail by lazy { ThematicDetailNormalAdapter() }
    /**
     * One-based page to request next; only setData advances it, and only when the response says
     * more pages exist.
     */
    private var page = 1
    // Placeholder rows shown over the list while a page is loading
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.comSelRv)
            .adapter(adapterDetail)
            .duration(2000)
            .load(R.layout.item_art_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.comSelRefresh.setOnRefreshListener(this)
        binding.comSelRv.linearLayoutVertical().bindVerticalItemNormalDecoration()
            .run {
                // A tap builds the detail route from the row's post type via PublishOp.typeOf and
                // passes that row's post id.
                bindAdapter(adapterDetail)
                    .addOnItemClickListener{ _, _, position ->
                        ARouter.getInstance().build(PublishOp.typeOf(adapterDetail.data[position].featurePostType).detailPath)
                            .withString("postId", adapterDetail.data[position].featurePostPostId)
                            .navigation()
                    }
                    .addOnLoadMoreListener(this@CommonSelectionFragment)
                    .addOnRetryListener {
                        // Retry restarts from page 1 exactly like a refresh, with skeleton rows
                        // shown again.
                        page = 1
                        skeleton.show()
                        mViewModel.loadThematicDetails(getThematicDetailMap(page,featureId = featureId))

                    }
            }
    }

    override fun providerVMClass(): Class<ThematicViewModel> = ThematicViewModel::class.java

    override fun initView() {
        initRv()
    }

    override fun initLazy() {
        skeleton.show()
        mViewModel.loadThematicDetails(getThematicDetailMap(page,featureId = featureId))
    }

    override fun onLoadMore() {
        // Refresh stays disabled while a load-more is pending. It is re-enabled by setData, by the
        // tipsError observer, or at once when there is no next page.
        binding.comSelRefresh.setEnableRefresh(false)
        if(hasNext){
            mViewModel.loadThematicDetails(getThematicDetailMap(page,featureId = featureId))
        }else{
            adapterDetail.loadMoreEnd()
            binding.comSelRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        skeleton.show()
        mViewModel.loadThematicDetails(getThematicDetailMap(page,featureId = featureId))
    }

    override fun startObserve() {
        mViewModel.run {
            thematicDetails.observe(this@CommonSelectionFragment) {
                // Example: page 2 of 3 gives hasNext true, so setData moves page to 3; on page 3
                // hasNext is false and page stays at 3.
                hasNext = page < it.pages
                setData(it.records)
            }
            tipsError.observe(this@CommonSelectionFragment){
                binding.comSelRefresh.finishRefresh(200)
                binding.comSelRefresh.setEnableRefresh(true)
                // The skeleton is shown only for page-1 loads, so only those need it hidden.
                if (page == 1) skeleton.hide()
                // If hasNext is true and page is above 1, a later page failed while earlier rows
                // are shown, so only the load-more footer reports it. Otherwise (a failed page 1)
                // the whole list is replaced by a no-network or error view.
                if(hasNext && page > 1) adapterDetail.loadMoreFail() else  if(isNoNetwork(it)) adapterDetail.setNoNetworkView() else adapterDetail.setErrorView()
            }
        }

    }

    private fun setData(detailList: MutableList<ThematicDetailListBean>) {
        binding.comSelRefresh.finishRefresh(200)
        binding.comSelRefresh.setEnableRefresh(true)
        // An empty result shows the no-data view on any page, not only the first.
        if (detailList.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapterDetail.setNoDataView()
        } else {
            if (page == 1) {
                // Page 1 replaces the whole list, discarding rows from before a refresh or retry,
                // while later pages are appended.
                adapterDetail.setList(detailList)
                skeleton.hide()
            } else {
                adapterDetail.addData(detailList)
            }
        }
        // Advancing only when hasNext keeps page on the last page once the end is reached, so a
        // refresh still starts cleanly from 1.
        if(hasNext) page++
        adapterDetail.loadMoreComplete()
    }

}
