/*
 * Shows a paged list of goods reviews with two filter menus in a header, one for pet kind and one
 * for domestic or imported. The filters and the page number are held in page, kindParam and
 * inOutParam, and every load goes through request(). Results come back only through the two
 * observers in startObserve. On success, hasNext is set, then setData fills or extends the adapter
 * and moves page forward. Refresh, retry and every filter choice set page back to 1 before they
 * request again.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FootScienceDimensionBinding
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.databinding.HeadEvaluationMenuBinding
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.ui.adapter.GoodsEvaluationAdapter
import com.zalreren.common.ui.menu.EvaluationMenu
import com.zalreren.common.ui.menu.EvaluationMenuBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.op.InOutOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.common.vm.getRebatesList

/**
 * @desc 宠物好物评测 列表数据展示页面
 */
class HomeGoodsEvaluationFragment : BaseFragment<FragmentCommonListBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Falls back to an empty string when arguments or the "tabName" entry is missing, so
     * getExtraParameter never gets null.
     */
    private val tab by lazy { arguments?.getString("tabName", "") ?: "" }

    /**
     * Only set on a successful response and kept when a request fails. Both onLoadMore and the
     * error observer read it.
     */
    private var hasNext = false

    companion object {
        /**
         * Stores the tab under the same "tabName" key that tab reads back.
         */
        fun newInstance(tab: String): HomeGoodsEvaluationFragment = HomeGoodsEvaluationFragment().apply {
            arguments = bundleOf("tabName" to tab)
        }
    }

    override fun getExtraParameter(): MutableMap<String, String> = mutableMapOf("tabName" to tab)

    /**
     * 评测筛选菜单头布局
     */
    private val headBinding by lazy {
        // Inflated against the list's parent with attachToRoot false, so the header gets layout
        // params for that container without being added to it. This is lazy and needs binding, so
        // it must first be touched after the view exists.
        val parent = binding.commonRv.parent as ViewGroup
        HeadEvaluationMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * 科学铲屎脚布局
     */
    private val footBinding by lazy {
        val parent = binding.commonRv.parent as ViewGroup
        FootScienceDimensionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * 宠物好物评测
     */
    private val adapterGoodsEvaluation by lazy { GoodsEvaluationAdapter() }

    /**
     * The 1-based number of the next page to request. Refresh, retry and filter changes set it to
     * 1, and setData only moves it forward while hasNext is true.
     */
    internal var page = 1

    /**
     * Sent to request() as given. It stays empty while the first kind entry, whose id is "", is
     * selected.
     */
    internal var kindParam = ""

    internal var inOutParam = ""

    /**
     * 宠物种类对应数据
     */
    private val kindItems by lazy {
        // The first entry has an empty id and is created checked, so no kind filter is applied at
        // start.
        arrayListOf(
            EvaluationMenuBean("全部", "种类", "", true),
            EvaluationMenuBean(DefaultKindOp.CAT.kindName, DefaultKindOp.CAT.kindName, DefaultKindOp.CAT.kindType, false),
            EvaluationMenuBean(DefaultKindOp.DOG.kindName, DefaultKindOp.DOG.kindName, DefaultKindOp.DOG.kindType, false)
        )
    }

    private val evaluationBreedMenu by lazy {
        // When a choice is made, the header label shows the bean's selected text. It is coloured
        // primary_text for the empty-id entry and colorPrimary otherwise. The list then reloads
        // from page 1 with the new id.
        EvaluationMenu(requireContext()) {
            headBinding.zlTv.text = it.selected
            headBinding.zlTv.setTextColor(getCol(if (it.id.isEmpty()) R.color.primary_text else R.color.colorPrimary))
            kindParam = it.id
            page = 1
            request()
        }
    }

    /**
     * 国产/进口对应数据
     */
    private val inOutItems by lazy {
        arrayListOf(
            EvaluationMenuBean("全部", "国产/进口", "", true),
            EvaluationMenuBean(InOutOp.IN.typeName, InOutOp.IN.typeName, InOutOp.IN.type, false),
            EvaluationMenuBean(InOutOp.OUT.typeName, InOutOp.OUT.typeName, InOutOp.OUT.type, false)
        )
    }

    private val evaluationAddressMenu by lazy {
        // Works like the kind menu, but it writes inOutParam and the inOutTv label.
        EvaluationMenu(requireContext()) {
            headBinding.inOutTv.text = it.selected
            headBinding.inOutTv.setTextColor(getCol(if (it.id.isEmpty()) R.color.primary_text else R.color.colorPrimary))
            inOutParam = it.id
            page = 1
            request()
        }
    }

    private val skeleton by lazy {
        // The first access binds the skeleton over the refresh layout and shows it, so initView's
        // show() also creates it.
        Skeleton.bind(binding.commonRefresh)
            .load(R.layout.fragment_goods_evaluation_view_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun initView() {
        binding.commonRv.setBackgroundColor(getCol(R.color.bg_default))
        initRv()
        evaluationBreedMenu.setData(kindItems)
        evaluationAddressMenu.setData(inOutItems)
        skeleton.show()
    }

    /**
     * The adapter is lazy and outlives the view, so headers and footers are removed before they
     * are added. Without this, running initRv again would stack duplicate header and footer views.
     */
    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.apply {

            linearLayoutVertical()

            bindAdapter(adapterGoodsEvaluation)
                .addOnItemClickListener { _, _, position ->
                    ARouter.getInstance()
                        .build("/common/unionGoodsSkuDetail")
                        .withString("goodsSkuId", adapterGoodsEvaluation.data[position].skuId)
                        .navigation()
                }
                .addOnLoadMoreListener(this@HomeGoodsEvaluationFragment)
                .addOnRetryListener {
                    // Retry starts again from the first page and shows the skeleton, because the
                    // error view replaced the list.
                    page = 1
                    skeleton.show()
                    request()
                }
        }
        // Keeps the filter header visible while an empty, error or no-network view is showing, so
        // the filters can still be changed.
        adapterGoodsEvaluation.headerWithEmptyEnable = true
        adapterGoodsEvaluation.run {
            removeAllHeaderView()
            removeAllFooterView()
            addHeaderView(headBinding.root)
            addFooterView(footBinding.root)
        }
        // A tap on the footer's feedback view runs through loginOperate before it starts the
        // feedback route.
        footBinding.scienceDimFeedback.invoke { loginOperate { ARouterUtil.startActivity("/common/feedback") } }
    }

    internal fun request() {
        // Only issues the call. The reply is handled by the unionGoodsSkus and unionGoodsSkusError
        // observers.
        mViewModel.getRebatesList(page, kindParam, inOutParam)
    }

    private fun setData(list: List<UnionGoodsSkuBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        // An empty reply sets the no-data view. The skeleton is hidden only for page 1, since it
        // is already hidden for later pages.
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapterGoodsEvaluation.setNoDataView()
        } else {
            if (page == 1) {
                skeleton.hide()
                // setList replaces the items, so a refresh or filter change drops items from an
                // earlier query. Later pages are appended with addData.
                adapterGoodsEvaluation.setList(list)
            } else {
                adapterGoodsEvaluation.addData(list)
            }
        }

        // page only moves forward after the data is applied. For example, with pages = 3, the
        // reply for page 1 gives hasNext true and page becomes 2. The reply for page 3 gives 3 <
        // 3, which is false, so page stays 3.
        if (hasNext)
            page++
        adapterGoodsEvaluation.loadMoreComplete()
    }

    override fun onClick() {
        binding.run {

            headBinding.zlLl.invoke {
                // Each filter row opens its menu as a popup anchored to the row that was tapped.
                XPopup.Builder(requireContext())
                    .atView(it)
                    .asCustom(evaluationBreedMenu)
                    .show()
            }

            headBinding.inOutLl.invoke {
                XPopup.Builder(requireContext())
                    .atView(it)
                    .asCustom(evaluationAddressMenu)
                    .show()
            }

        }
    }

    override fun onLoadMore() {
        // Pull-to-refresh is off while the next page loads, so a refresh cannot set page back to 1
        // during the load. setData or the error observer turns it back on.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext)
            request()
        else {
            // No request is made when hasNext is false. The adapter is marked as having no more
            // items, and refresh is turned back on here because no reply will arrive to do it.
            adapterGoodsEvaluation.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        request()
    }

    override fun initLazy() {
        // The first page is requested here, not in initView. initView only sets up the list and
        // shows the skeleton.
        request()
    }

    override fun startObserve() {
        mViewModel.run {
            unionGoodsSkus.observe(this@HomeGoodsEvaluationFragment) {
                // This is computed before setData, which moves page forward based on it. It
                // compares against the page that was just requested.
                hasNext = page < it.pages
                setData(it.records)
            }

            unionGoodsSkusError.observe(this@HomeGoodsEvaluationFragment) {
                // The skeleton is hidden on any failure so that the load-more, error or no-network
                // state can be seen.
                skeleton.hide()
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
                // This relies on hasNext from the last successful response. When a later page was
                // requested and more pages were expected, the failure is shown as a load-more
                // failure and the loaded list is kept. Otherwise the whole list area shows the
                // no-network or error view.
                if (hasNext && page > 1) {
                    adapterGoodsEvaluation.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) adapterGoodsEvaluation.setNoNetworkView()
                    else adapterGoodsEvaluation.setErrorView()
                }
            }


        }
    }

    override fun getFlag(): String = "1"

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
