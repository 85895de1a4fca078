/*
 * Shows the same paged post list for one feature id and type, laid out in a two-column staggered
 * grid. A skeleton placeholder covers the refresh layout during the first load and during retries.
 * Requests go through mViewModel.loadThematicDetails with the current page. The thematicDetails
 * observer sets hasNext and calls setData, which hides the skeleton on a first page and replaces
 * or appends rows. The tipsError observer hides the skeleton and shows either a load-more failure
 * or a full error view. page and hasNext are the state shared by all of these paths.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.common.vm.loadThematicDetails
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.entity.ThematicDetailListBean
import com.zalreren.common.ui.adapter.ThematicDetailStaggerAdapter
import com.zalreren.home.R
import com.zalreren.home.vm.ThematicViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getThematicDetailMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

class ThematicDetailStaggerFragment : BaseFragment<FragmentCommonListBinding, ThematicViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Falls back to an empty string when there are no arguments or no such key.
     */
    private val featureId: String by lazy { arguments?.getString(FEATURE_ID, "") ?: "" }

    private val type: String by lazy { arguments?.getString(TYPE, "") ?: "" }

    private val adapterStagger: ThematicDetailStaggerAdapter by lazy { ThematicDetailStaggerAdapter() }

    /**
     * Holds the page to request next; setData advances it only while hasNext holds.
     */
    private var page: Int = 1

    /**
     * Set from each response as page < pages, and read by onLoadMore and by the error handler.
     */
    private var hasNext = false

    /**
     * Built on first access, and building it also shows it. That first access is skeleton.show()
     * in initLazy, and binding must already be usable by then.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRefresh)
            .duration(2000)
            .load(R.layout.skeleton_stagger)
            .color(R.color.skeleton_bg)
            .show()
    }

    companion object {

        private const val FEATURE_ID = "ThematicDetailStaggerFragment_Feature_Id"

        private const val TYPE = "ThematicDetailStaggerFragment_Type"

        fun newInstance(featureId: String, type: String): ThematicDetailStaggerFragment {
            return ThematicDetailStaggerFragment().apply {
                arguments = bundleOf(FEATURE_ID to featureId, TYPE to type)
            }
        }
    }

    override fun providerVMClass(): Class<ThematicViewModel> = ThematicViewModel::class.java

    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        // Two columns, with a 6 dp gap converted to pixels for the item decoration.
        binding.commonRv.staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
            .bindAdapter(adapterStagger)
            .addOnItemClickListener { _, _, position ->
                adapterStagger.data[position].apply {
                    ARouter.getInstance().build(PublishOp.typeOf(postDetail.postType).detailPath)
                        .withString("postId", postDetail.postId)
                        .navigation()
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts at page 1 and covers the list with the skeleton again, while
                // hasNext keeps its last value.
                page = 1
                skeleton.show()
                mViewModel.loadThematicDetails(
                    getThematicDetailMap(
                        page = page, featureId = featureId, type = type
                    )
                )
            }
    }

    /**
     * Unlike the vertical list, an empty response sets the no-data view on any page, not only the
     * first. The skeleton is hidden only when the page just loaded is page 1, since later pages
     * never show it.
     */
    private fun setData(list: List<ThematicDetailListBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapterStagger.setNoDataView()
        } else {
            if (page == 1) {
                adapterStagger.setList(list)
                skeleton.hide()
            } else {
                adapterStagger.addData(list)
            }
        }
        // Example with pages = 2: page 1 loads, hasNext is true and page becomes 2. Page 2 loads,
        // hasNext is false and page stays 2.
        if (hasNext) {
            page++
        }
        adapterStagger.loadMoreComplete()
    }

    override fun initView() {
        initRv()
    }

    override fun initLazy() {
        // The first request is for page 1, with the skeleton shown until data or an error arrives.
        skeleton.show()
        mViewModel.loadThematicDetails(
            getThematicDetailMap(
                page = page,
                featureId = featureId,
                type = type
            )
        )
    }

    override fun startObserve() {
        mViewModel.apply {
            thematicDetails.observe(this@ThematicDetailStaggerFragment) {
                // An empty result with pages = 0 gives 1 < 0, which is false, so load-more ends
                // after the first page.
                hasNext = page < it.pages
                setData(it.records)
            }

            tipsError.observe(this@ThematicDetailStaggerFragment) {
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
                // Hidden on every error so that the error, no-network or load-more footer view is
                // visible.
                skeleton.hide()
                // While more pages remain, a later page's failure is shown as a load-more failure
                // and the loaded items stay. Otherwise (a failed page 1) the whole list gets an
                // error view.
                if (hasNext && page > 1) {
                    adapterStagger.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapterStagger.setNoNetworkView()
                    } else {
                        adapterStagger.setErrorView()
                    }
                }
            }
        }
    }

    override fun onLoadMore() {
        // Refresh stays off until the page arrives or fails, so a pull cannot reset page.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            // Refresh is switched back on by setData or by the error handler once this page
            // resolves.
            mViewModel.loadThematicDetails(
                getThematicDetailMap(
                    page = page,
                    featureId = featureId,
                    type = type
                )
            )
        } else {
            // There is no page left to fetch, so loading is marked ended and refresh is restored
            // right away.
            adapterStagger.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets page but neither hasNext nor the skeleton. A failure here still shows the full
        // error view, because the hasNext && page > 1 check is false at page 1.
        page = 1
        mViewModel.loadThematicDetails(
            getThematicDetailMap(
                page = page,
                featureId = featureId,
                type = type
            )
        )
    }
}
