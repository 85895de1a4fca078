/*
 * Shows a vertical, paged list of posts for one feature id and type, with pull-to-refresh and
 * load-more. Every request goes through mViewModel.loadThematicDetails with the current page: from
 * initLazy, onRefresh, the retry listener and onLoadMore. Successful results come back through the
 * thematicDetails observer, which sets hasNext and then calls setData to replace or append rows
 * and advance page. Failures come back through tipsError, which chooses between a load-more
 * failure and a full error view. page and hasNext are shared by all these paths, so each path sets
 * them before the response is handled.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.common.vm.loadThematicDetails
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.entity.ThematicDetailListBean
import com.zalreren.common.ui.adapter.ThematicDetailNormalAdapter
import com.zalreren.home.vm.ThematicViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getThematicDetailMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

class ThematicDetailNormalFragment : BaseFragment<FragmentCommonListBinding, ThematicViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Falls back to an empty string when there are no arguments or no such key, and is read only
     * once, on first use.
     */
    private val featureId: String by lazy { arguments?.getString(FEATURE_ID, "") ?: "" }

    private val type: String by lazy { arguments?.getString(TYPE, "") ?: "" }

    private val adapterNormal: ThematicDetailNormalAdapter by lazy { ThematicDetailNormalAdapter() }

    /**
     * Holds the page to request next. It starts at 1, and setData advances it only while hasNext
     * holds, so after the last page it keeps the last page number.
     */
    private var page: Int = 1

    /**
     * Set from each response as page < pages. It decides whether onLoadMore fetches, and whether
     * an error is shown as a load-more failure or as a full error view.
     */
    private var hasNext = false

    companion object {

        private const val FEATURE_ID = "ThematicDetailNormalFragment_Feature_Id"

        private const val TYPE = "ThematicDetailNormalFragment_Type"

        /**
         * Puts both values into the arguments bundle; a fragment built any other way reads them as
         * empty strings.
         */
        fun newInstance(featureId: String, type: String): ThematicDetailNormalFragment {
            return ThematicDetailNormalFragment().apply {
                arguments = bundleOf(FEATURE_ID to featureId, TYPE to type)
            }
        }
    }

    override fun providerVMClass(): Class<ThematicViewModel> = ThematicViewModel::class.java

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(adapterNormal)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build(PublishOp.typeOf(adapterNormal.data[position].postDetail.postType).detailPath)
                    .withString("postId", adapterNormal.data[position].postDetail.postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from page 1 and shows the loading view while the request runs.
                page = 1
                adapterNormal.setLoadingView()
                mViewModel.loadThematicDetails(
                    getThematicDetailMap(
                        page = page, featureId = featureId, type = type
                    )
                )
            }.setLoadingView()
    }

    /**
     * Runs only from the thematicDetails observer, after hasNext is set. It reads page before
     * incrementing it, so page == 1 means the first page just arrived: a non-empty first page
     * replaces all rows, a later page appends, and an empty later page changes nothing.
     */
    private fun setData(list: List<ThematicDetailListBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) {
                adapterNormal.setNoDataView()
            }
        } else {
            if (page == 1) {
                adapterNormal.setList(list)
            } else {
                adapterNormal.addData(list)
            }
        }
        // Example with pages = 3: after page 1, hasNext is true and page becomes 2. After page 3,
        // hasNext is false and page stays 3, so the next onLoadMore ends loading instead of
        // requesting.
        if (hasNext) {
            page++
        }
        adapterNormal.loadMoreComplete()
    }

    override fun initView() {
        initRv()
    }

    override fun initLazy() {
        mViewModel.loadThematicDetails(
            getThematicDetailMap(
                page = page, featureId = featureId, type = type
            )
        )
    }

    override fun startObserve() {
        mViewModel.apply {
            thematicDetails.observe(this@ThematicDetailNormalFragment) {
                // Compares the page just requested, before setData increments it; page = 2 with
                // pages = 2 gives false.
                hasNext = page < it.pages
                setData(it.records)
            }

            tipsError.observe(this@ThematicDetailNormalFragment) {
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
                // hasNext is true only after an earlier successful load with pages left, so the
                // rows already shown are kept and only the load-more footer fails.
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

    override fun onLoadMore() {
        // Refresh stays off until the page arrives or fails, so a pull cannot reset page.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.loadThematicDetails(
                getThematicDetailMap(
                    page = page,
                    featureId = featureId,
                    type = type
                )
            )
        } else {
            // There is no further page and so no response to wait for, which is why refresh is
            // turned back on here at once.
            adapterNormal.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Clearing hasNext means a failure of this refresh shows a full error view instead of a
        // load-more failure.
        hasNext = false
        adapterNormal.setLoadingView()
        mViewModel.loadThematicDetails(
            getThematicDetailMap(
                page = page,
                featureId = featureId,
                type = type
            )
        )
    }


}
