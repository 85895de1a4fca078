/*
 * Lists products similar to the SKU in unionGoodsSkuId and opens a comparison of that SKU with a
 * tapped one. initData shows a loading view and requests the list, pull to refresh repeats the
 * request, and the two LiveData observers end the refresh and show the list or an empty,
 * no-network or error view.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.ActivityUnionGoodsSameBinding
import com.zalreren.common.ui.adapter.GoodsSameAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

/**
 * 相似产品: all the products like the SKU (unionGoodsSkuId), from the evaluation's 相似产品 更多; a
 * tap compares the product with that SKU, as a tap on the evaluation's own short list does.
 */
@Route(path = "/common/skuSame")
class UnionGoodsSameActivity : BaseActivity<ActivityUnionGoodsSameBinding, UnionGoodsViewModel>(), OnRefreshListener {

    @JvmField
    @Autowired(name = "unionGoodsSkuId")
    var unionGoodsSkuId = ""

    private val adapterSame by lazy { GoodsSameAdapter() }

    override fun initView() {
        binding.unionGoodsSameRefresh.setOnRefreshListener(this)
        // The compare route gets both SKU ids joined by a comma, this screen's id first: for ids A
        // and B, compareId is "A,B".
        binding.unionGoodsSameRv.linearLayoutVertical()
            .bindAdapter(adapterSame)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/common/skuCompare")
                    .withString("compareId", "$unionGoodsSkuId,${adapterSame.data[position].skuId}")
                    .navigation()
            }
    }

    override fun initData() {
        adapterSame.setLoadingView()
        mViewModel.getUnionGoodsSame(unionGoodsSkuId)
    }

    /**
     * Refresh skips the loading view, so the current rows stay until the reply replaces them.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getUnionGoodsSame(unionGoodsSkuId)
    }

    override fun startObserve() {
        mViewModel.goodsSkuList.observe(this) {
            // Closes the refresh animation after a 200 ms delay.
            binding.unionGoodsSameRefresh.finishRefresh(200)
            if (it.isEmpty()) adapterSame.setNoDataView() else adapterSame.setList(it)
        }
        mViewModel.goodsSkuListError.observe(this) {
            // An error replaces whatever list is showing, including one loaded earlier, with the
            // error or no-network view.
            binding.unionGoodsSameRefresh.finishRefresh(200)
            if (isNoNetwork(it)) adapterSame.setNoNetworkView() else adapterSame.setErrorView()
        }
    }

    override fun providerVMClass() = UnionGoodsViewModel::class.java
}
