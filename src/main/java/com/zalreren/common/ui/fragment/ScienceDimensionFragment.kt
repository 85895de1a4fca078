/*
 * Shows a paged list of science guide entries for one kind, cycle type and dimension, loaded
 * through CultivateViewModel. initLazy requests the first page, each cluGuideLiveData result sets
 * hasNext and replaces or appends adapter data, and onLoadMore either requests the next page or
 * ends paging. messageLiveData failures become a load-more failure while more pages are expected,
 * otherwise a no-network or error view. Tapping an item routes to the detail screen by
 * knowledgeId, and the footer button opens the feedback route inside loginOperate.
 */
package com.zalreren.common.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.databinding.FootScienceDimensionBinding
import com.zalreren.common.databinding.FragmentScienceDimensionBinding
import com.zalreren.common.entity.CluGuideBean
import com.zalreren.common.ui.adapter.ScienceGuideDimAdapter
import com.zalreren.common.vm.CultivateViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.PetCycleOp
import com.zalreren.pethelper.op.ScienceDimensionOp
import com.zalreren.pethelper.util.*
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical

class ScienceDimensionFragment : BaseFragment<FragmentScienceDimensionBinding, CultivateViewModel>(), OnLoadMoreListener {


    /**
     * Recomputed on every result; false until the first result arrives, so a failure on the first
     * request shows a full-page view rather than a load-more failure.
     */
    private var hasNext: Boolean = false

    //ID loài
    private val kindId by lazy { arguments?.getString(KIND_ID) ?: "" }
    //Loại chu kỳ
    private val cycleType by lazy { arguments?.getInt(CYCLE_TYPE, 1) ?: 1 }
    //Loại kiến thức
    private val dim by lazy { arguments?.getInt(DIM_ID, 1) ?: 1 }

    override fun getFlag() = "65"

    /**
     * cycleType feeds both the tab name lookup and the raw id string, while dim only feeds the
     * title.
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf(
            "tabName" to PetCycleOp.nameOf(cycleType),
            "title" to ScienceDimensionOp.typeOf(dim).guideName,
            "id" to cycleType.toString()
        )
    }

    private val adapterGuide by lazy { ScienceGuideDimAdapter() }
    private val footBinding: FootScienceDimensionBinding by lazy {
        val parentViewGroup = binding.scienceDimList.parent as ViewGroup
        val layoutInflater = LayoutInflater.from(parentViewGroup.context)
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection
        // with a null receiver; attachToParent is false because the adapter adds the root as a
        // footer. Needs binding to exist, which holds since it is first read in initRv.
        val inflate = FootScienceDimensionBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
            .invoke(null, layoutInflater, parentViewGroup, false) as FootScienceDimensionBinding
        inflate
    }

    //trang hiện tại
    private var page = 1

    override fun initView() {
        initRv()
    }

    override fun initLazy() {
        adapterGuide.setLoadingView()
        mViewModel.getPetGuide(getScienceGuideMap(kindId, cycleType, dim, page))
    }

    override fun startObserve() {
        mViewModel.cluGuideLiveData.observe(this) {
            // With page 1 and pages 3, hasNext is true; with page 3 and pages 3, it is false.
            hasNext = page < it.pages
            setGuideData(it.records)
        }
        mViewModel.messageLiveData.observe(this) {
            // Existing items stay visible and only the load-more row reports failure while more
            // pages remain.
            if (hasNext) {
                adapterGuide.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    adapterGuide.setNoNetworkView()
                } else {
                    adapterGuide.setErrorView()
                }
            }
        }
    }

    /**
     * Khởi tạo danh sách
     */
    private fun initRv() {
        binding.scienceDimList.linearLayoutVertical()
            .bindAdapter(adapterGuide)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/common/scienceDetail")
                    .withString("scienceId", adapterGuide.data[position].knowledgeId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Resetting to 1 makes setGuideData replace the list instead of appending.
                page = 1
                mViewModel.getPetGuide(getScienceGuideMap(kindId, cycleType, dim, page))
            }
        adapterGuide.addFooterView(footBinding.root)
        footBinding.scienceDimFeedback.invoke {
            loginOperate {
                ARouterUtil.startActivity("/common/feedback")
            }
        }
    }

    override fun onLoadMore() {
        if (hasNext) {
            // page was already advanced in setGuideData, so this fetches the next unseen page.
            mViewModel.getPetGuide(getScienceGuideMap(kindId, cycleType, dim, page))
        } else {
            adapterGuide.loadMoreEnd()
        }
    }

    /**
     * Đặt dữ liệu hướng dẫn
     */
    private fun setGuideData(list: List<CluGuideBean>) {
        if (list.isEmpty()) {
            adapterGuide.setNoDataView()
        } else {
            // Page 1 replaces the adapter data; later pages are appended.
            if (page == 1) {
                adapterGuide.setList(list)
            } else {
                adapterGuide.addData(list)
            }
        }

        // Only advances while more pages remain, so after the last page onLoadMore goes to
        // loadMoreEnd.
        if (hasNext) {
            page++
        }
        adapterGuide.loadMoreComplete()
    }

    override fun providerVMClass() = CultivateViewModel::class.java

    companion object {
        private const val KIND_ID = "ScienceDimensionFragment_Kind_Id"
        private const val DIM_ID = "ScienceDimensionFragment_Dim_Id"
        private const val CYCLE_TYPE = "ScienceDimensionFragment_Cycle_Type"

        /**
         * Arguments are read back by the lazy fields, which default to an empty kind id and 1 for
         * cycle type and dim when missing.
         */
        fun newInstance(kindId: String, cycleType: Int, dim: Int) = ScienceDimensionFragment().apply {
            arguments = bundleOf(
                KIND_ID to kindId,
                DIM_ID to dim,
                CYCLE_TYPE to cycleType
            )
        }
    }
}
