/*
 * Shows a paged list of balance records of one type, given as the typeId of a BalanceTypeOp
 * argument, with pull-to-refresh and load-more. Every fetch goes through
 * UnionGoodsViewModel.getBalanceRecord with the current page and typeId. Results return through
 * the balanceRecordPage and balanceRecordError observers. hasNext is set from each result before
 * setData replaces or appends rows and advances page. Tapping a row opens a detail screen with the
 * record passed as a serializable extra.
 */
package com.zalreren.common.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.entity.BalanceRecordBean
import com.zalreren.common.ui.adapter.BalanceAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.BalanceTypeOp
import com.zalreren.pethelper.view.decoration.SpacesItemDecoration
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork

class BalanceFragment : BaseFragment<FragmentCommonListBinding, UnionGoodsViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    private var hasNext = false

    companion object {
        private const val TYPE_ID = "BalanceFragment_Type"

        fun newInstance(typeOp: BalanceTypeOp): BalanceFragment {
            val fragment = BalanceFragment()
            fragment.arguments = bundleOf(TYPE_ID to typeOp.typeId)
            return fragment
        }
    }

    /**
     * A missing bundle or key gives an empty type id, which is still sent with each request.
     */
    private val typeId:String by lazy { arguments?.getString(TYPE_ID,"")?:"" }

    private val adapterBalance:BalanceAdapter by lazy { BalanceAdapter() }

    /**
     * One-based page the next fetch requests. It is reset to 1 by initLazy and reload, and
     * advanced only in setData.
     */
    private var page = 1

    /**
     * Built on first access, bound over the list with this adapter and shown at once. initLazy and
     * reload show it again, and results or errors hide it.
     */
    private val skeleton:SkeletonScreen by lazy {Skeleton.bind(binding.commonRv)
            .adapter(adapterBalance)
            .duration(2000)
            .load(R.layout.item_notice_skeleton)
            .color(R.color.skeleton_bg)
            .show()}

    override fun initLazy() {
        skeleton.show()
        page = 1
        mViewModel.getBalanceRecord(page,typeId)
    }

    override fun initView() {
        binding.let {
            // The refresh listener is set here. The list gets spacing, the adapter, row clicks,
            // load-more and a retry action that runs reload.
            it.commonRefresh.setOnRefreshListener(this)
            it.commonRv.linearLayoutVertical()
                .bindItemDecoration(SpacesItemDecoration(requireContext()))
                .bindAdapter(adapterBalance)
                .addOnItemClickListener(this::onItemClick)
                .addOnLoadMoreListener(this)
                .addOnRetryListener(this::retry)
        }
    }

    private fun retry() {
        reload()
    }

    private fun reload(){
        page = 1
        skeleton.show()
        mViewModel.getBalanceRecord(page,typeId)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int):Unit{
        // The record at the tapped position goes to the detail route as a Serializable extra, so
        // BalanceRecordBean has to stay serializable.
        ARouter.getInstance().build("/common/balanceDetail")
            .withSerializable("balanceDetailBean",adapterBalance.data[position])
            .navigation()
    }


    /**
     * Refresh stays off while the fetch is in flight and is enabled again when its page or error
     * returns.
     */
    override fun onLoadMore() {
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext){
            mViewModel.getBalanceRecord(page,typeId)
        }else{
            adapterBalance.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    /**
     * A pull also shows the skeleton, because it goes through reload.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        reload()
    }


    override fun startObserve() {
        mViewModel.apply {
            balanceRecordPage.observe(this@BalanceFragment){
                // With pages = 2, page 1 gives hasNext true and setData moves page to 2. The
                // page-2 result gives 2 < 2 false, so page stays 2 and the next load-more ends the
                // list.
                hasNext = page < it.pages
                setData(it.records)
            }
            balanceRecordError.observe(this@BalanceFragment){
                // An error finishes the refresh as failed, unlike the timed finish after a
                // success.
                binding.commonRefresh.finishRefresh(false)
                binding.commonRefresh.setEnableRefresh(true)
                skeleton.hide()
                // A failure of a later page while more pages remain is shown as a failed load-more
                // that keeps the rows. Otherwise the list shows a no-network or error view.
                if (hasNext && page > 1){
                    adapterBalance.loadMoreFail()
                }else{
                    if (isNoNetwork(it)){
                        adapterBalance.setNoNetworkView()
                    }else{
                        adapterBalance.setErrorView()
                    }
                }
            }
        }
    }

    private fun setData(list: List<BalanceRecordBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            //说明没有数据
            if (page == 1) {
                skeleton.hide()
            }
            adapterBalance.setNoDataView()
        } else {
            if (page == 1) {
                adapterBalance.setList(list)
                skeleton.hide()
            } else {
                adapterBalance.addData(list)
            }
        }
        // Advancing only while pages remain keeps page on the last number fetched once the end is
        // reached.
        if (hasNext) {
            page += 1
        }
        adapterBalance.loadMoreComplete()
    }

    override fun providerVMClass(): Class<UnionGoodsViewModel> {
        return UnionGoodsViewModel::class.java
    }
}
