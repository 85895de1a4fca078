/*
 * Lists rebate order records for one RebateOrdersTypeOp, loading them page by page through
 * UnionGoodsViewModel.getGoodsOrderRecord and showing a skeleton placeholder while a first page is
 * pending. The first load, refresh and retry all reset page to 1 and show the skeleton, while
 * load-more reuses the advanced counter. On success, rebaseRecordPage sets hasNext, then setData
 * fills or appends rows, hides the skeleton for page 1 and advances page. On failure,
 * rebaseRecordError hides the skeleton and chooses between the load-more footer and a full-list
 * error view.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.entity.RebaseRecordBean
import com.zalreren.common.ui.adapter.RebateOrdersAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.RebateOrdersTypeOp
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

class RebateOrdersFragment : BaseFragment<FragmentCommonListBinding, UnionGoodsViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Holds the type id that newInstance copies from the op; it is empty if the arguments are
     * missing.
     */
    private val typeId: String by lazy {
        arguments?.getString(TYPE_ID, "") ?: ""
    }

    private val adapter by lazy {
        RebateOrdersAdapter()
    }

    /**
     * Next page to request; only setData moves it forward, and only when hasNext is true.
     */
    private var page = 1
    private var hasNext = false

    /**
     * Built on first access, and that build already shows the skeleton over commonRv with
     * item_rebate_order_skeleton rows; later show and hide calls act on this same instance.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv).adapter(adapter).duration(2000).load(R.layout.item_rebate_order_skeleton).color(R.color.skeleton_bg).show()
    }

    override fun initView() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical()
            .bindItemDecoration(GridSpaceItemDecoration(4.dp2pxToInt))
            .bindAdapter(adapter)
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts from page 1 with the skeleton shown, the same as initLazy and
                // onRefresh.
                page = 1
                skeleton.show()
                mViewModel.getGoodsOrderRecord(page, typeId)
            }
    }

    override fun initLazy() {
        skeleton.show()
        page = 1
        mViewModel.getGoodsOrderRecord(page, typeId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        skeleton.show()
        mViewModel.getGoodsOrderRecord(page, typeId)
    }

    override fun startObserve() {
        mViewModel.apply {
            rebaseRecordPage.observe(this@RebateOrdersFragment) {
                // Compared before setData advances page: requesting page 1 of 4 gives true, and
                // page 4 of 4 gives false.
                hasNext = page < it.pages
                setData(it.records)
            }
            rebaseRecordError.observe(this@RebateOrdersFragment) {
                // The skeleton is hidden on any failure so the error view or footer underneath can
                // be seen.
                skeleton.hide()
                binding.commonRefresh.finishRefresh(false)
                binding.commonRefresh.setEnableRefresh(true)
                // With hasNext set and a later page requested, rows are already shown, so the
                // failure goes to the load-more footer instead of a full-page error view.
                if (hasNext && page > 1) {
                    adapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapter.setNoNetworkView()
                    } else {
                        adapter.setErrorView()
                    }
                }
            }
        }
    }

    override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java

    private fun setData(records: List<RebaseRecordBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (records.isEmpty()) {
            // An empty first page hides the skeleton before the no-data view is set; load-more
            // never shows the skeleton, so later pages need no hide.
            if (page == 1) skeleton.hide()
            adapter.setNoDataView()
        } else {
            if (page == 1) {
                // A page-1 response replaces every row, which keeps refresh and retry from
                // duplicating records.
                adapter.setList(records)
                skeleton.hide()
            } else {
                adapter.addData(records)
            }
        }
        // Example: after page 2 of 3 loads, page becomes 3; after page 3, hasNext is false and
        // page stays 3, so the next onLoadMore ends the footer.
        if (hasNext) {
            page += 1
        }
        adapter.loadMoreComplete()
    }

    override fun onLoadMore() {
        // Pull-to-refresh stays disabled until the load-more request ends.
        binding.commonRefresh.setEnableRefresh(false)
        // Without more pages no request is sent, so the footer is ended and refresh re-enabled
        // here instead of in setData.
        if (hasNext) {
            mViewModel.getGoodsOrderRecord(page, typeId)
        } else {
            adapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    companion object {
        private const val TYPE_ID = "RebateOrdersFragment_Type"

        /**
         * Only typeOp.typeId is stored in the arguments, under a key specific to this fragment.
         */
        fun newInstance(typeOp: RebateOrdersTypeOp) = RebateOrdersFragment().apply {
            arguments = bundleOf(TYPE_ID to typeOp.typeId)
        }
    }
}
