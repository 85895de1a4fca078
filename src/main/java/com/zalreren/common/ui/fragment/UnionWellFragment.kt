/*
 * Shows a paged two-column staggered list of union goods, with pull-to-refresh and load-more, and
 * opens a detail route when an item is tapped. Each request passes the current page to the view
 * model, and results come back on two observed streams: one for a page of records and one for
 * errors. A full page of records sets hasNext and advances page, so the next load-more asks for
 * the following page. Refresh and error retry reset page to 1. Refresh is switched off while a
 * load-more is running and switched back on when a result or an error arrives.
 */
package com.zalreren.common.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.ui.adapter.UnionGoodsAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * 联盟好货 推荐
 */
class UnionWellFragment :
  BaseFragment<FragmentCommonListBinding, UnionGoodsViewModel>(),
  OnRefreshListener,
  OnLoadMoreListener {


  companion object {

    /**
     * A response with at least this many records is taken to mean another page exists.
     */
    private const val GOODS_PAGE_SIZE = 20

    fun create(): UnionWellFragment {
      return UnionWellFragment()
    }
  }

  /**
   * 是否有下一页
   */
  private var hasNext = false

  /**
   * 商品Adapter
   */
  private val adapterGoods: UnionGoodsAdapter by lazy {
    UnionGoodsAdapter()
  }


  /**
   * 商品 当前页码
   */
  private var page = 1

  private fun initRv() {
    binding.commonRefresh
      .setOnRefreshListener(this)
    binding.commonRv
      .staggeredGridLayoutManager(2)
      .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
      .bindAdapter(adapterGoods)
      .addOnItemClickListener { _, _, position ->
        val bean = adapterGoods.data[position]
        // The tapped item is passed whole, as a Serializable extra under "unionGoodsEntity", to
        // the detail route.
        ARouter.getInstance()
          .build("/common/unionGoodsDetail")
          .withSerializable("unionGoodsEntity", bean)
          .navigation()
      }
      .addOnLoadMoreListener(this)
  }

  private fun setGoodsData(list: List<UnionGoodsBean>) {
    // Both the result path and the error path end the refresh animation and re-enable refresh,
    // undoing what onLoadMore switched off.
    binding.commonRefresh
      .finishRefresh(200)
    binding.commonRefresh
      .setEnableRefresh(true)
    if (list.isEmpty()) {
      adapterGoods.setNoDataView()
    } else {
      // Page 1 (first load, refresh or retry) replaces the list, and later pages append to it.
      if (page == 1) {
        adapterGoods.setList(list)
      } else {
        adapterGoods.addData(list)
      }
    }
    // page advances only after a full page. For example, 20 records on page 1 move page to 2,
    // while 7 records leave it at 1, so the next onLoadMore ends loading instead of requesting
    // again.
    if (hasNext){
      page++
    }
    adapterGoods.loadMoreComplete()
  }

  override fun initLazy() {
    mViewModel.getWellGoodsList(page)
  }


  override fun initView() {
    initLoadSir(binding.commonRefresh)
    initRv()
  }

  override fun loadErrorClick() {
    page = 1
    mViewModel.getWellGoodsList(page)
  }

  override fun onLoadMore() {
    // Refresh is disabled so a pull cannot reset page to 1 while a later page is loading.
    binding.commonRefresh
      .setEnableRefresh(false)
    if (hasNext){

      mViewModel.getWellGoodsList(page)
    }else{

      // No further page is expected, so the footer shows the end state and refresh is restored at
      // once, because no response will arrive to restore it.
      adapterGoods.loadMoreEnd()
      binding.commonRefresh
        .setEnableRefresh(true)
    }
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    page = 1
    mViewModel.getWellGoodsList(page)
  }

  override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java


  override fun startObserve() {
    mViewModel.recommendGoodsPage.observe(this, {
      // hasNext is set before setGoodsData runs, because that method reads it to decide whether to
      // advance page.
      hasNext = it.records.size >= GOODS_PAGE_SIZE
      setGoodsData(it.records)
      showApiSuccess()
    })
    mViewModel.recommendGoodsError.observe(this, {
      binding.commonRefresh
        .finishRefresh(200)
      binding.commonRefresh
        .setEnableRefresh(true)

      // While more pages were expected, a failed later page shows on the load-more footer and
      // loaded items stay. Otherwise the whole screen switches to a network or API error state.
      if (hasNext && page > 1) {
        adapterGoods.loadMoreFail()
      } else {
        if (isNoNetwork(it)) {
          showNoNetwork()
        } else {
          showApiError()
        }
      }


    })

  }
}
