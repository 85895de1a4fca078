/*
 * Lists goods from one source that match a search keyword, pages through the results, and lets the
 * user add or remove goods in the shared selection held by NoteSelGoodsManager. A keyword arrives
 * through the sticky "searchNoteGoods" bus event and resets paging before getData asks the view
 * model for results. The YZ page result goes through setGoodsData, which uses page and hasNext to
 * decide whether to replace or append, then moves page forward. Selection changes post
 * "refreshNoteSelGoodsNum", and a "refreshNoteSelGoodsStatus" event syncs every loaded row's
 * isSelected flag with the shared list.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.ui.adapter.GoodsChooseAdapter
import com.zalreren.common.vm.NoteGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.goToGoodsWeb
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.manager.NoteSelGoodsManager

class GoodsChooseSearchFragment : BaseFragment<FragmentCommonListBinding, NoteGoodsViewModel>(),
  OnRefreshListener, OnLoadMoreListener {

  /**
   * Recomputed from each YZ result as page < pages; onLoadMore only requests another page while it
   * is true, and setGoodsData only advances page while it is true.
   */
  private var hasNext = false

  /**
   * Read once from the arguments set by newInstance, falling back to an empty string; getData
   * compares it with the YZ source id to pick the request.
   */
  private val goodsSource by lazy {
    arguments?.getString(GOODS_SOURCE,"")?:""
  }

  private val adapterGoods by lazy { GoodsChooseAdapter() }

  /**
   * One-based page to request next; a result for page 1 replaces the list and later pages are
   * appended, and a refresh, a new keyword and an error retry all set it back to 1.
   */
  private var page = 1

  private var keyword = ""

  /**
   * initResume registers the keyword observer only while this is true; when it is false, one
   * registration is skipped and the flag is set back to true.
   */
  private var isRefresh = true

  companion object {

    private const val GOODS_SOURCE = "GoodsChooseSearchFragment_Goods_Source"

    /**
     * The source goes into the arguments bundle rather than a constructor, so the system can
     * restore it when it recreates the fragment.
     */
    fun newInstance(goodsSource: String): GoodsChooseSearchFragment {
      val fragment = GoodsChooseSearchFragment()
      fragment.arguments = bundleOf(GOODS_SOURCE to goodsSource)
      return fragment
    }

  }


  /**
   * 加入已选商品列表
   */
  private fun addSelData(goodsBean: NoteGoodsBean) {
    // Goods are matched by goodsId, so tapping an item that is already in the list adds nothing
    // and posts no count refresh.
    if (NoteSelGoodsManager.instance.selGoodsList.none { it.goodsId == goodsBean.goodsId }) {
      NoteSelGoodsManager.instance.selGoodsList.add(goodsBean)
      LiveEventBus.get("refreshNoteSelGoodsNum", String::class.java).post("")
    }
  }

  /**
   * 重置商品选中状态
   */
  private fun dataEvent() {
    // Uses this fragment as the lifecycle owner. On each event, every loaded row's flag is
    // recomputed against the shared list, and an empty list simply clears them all.
    LiveEventBus.get("refreshNoteSelGoodsStatus", String::class.java)
      .observe(this, { _ ->
        if (NoteSelGoodsManager.instance.selGoodsList.isEmpty()) {
          adapterGoods.data.forEach {
            it.isSelected = false
          }
        } else {
          adapterGoods.data.forEachIndexed { i, bean ->
            adapterGoods.data[i].isSelected =
              NoteSelGoodsManager.instance.selGoodsList.any { bean.goodsId == it.goodsId }
          }
        }
        adapterGoods.notifyDataSetChanged()
      })
  }

  /**
   * 选中商品数据处理
   */
  private fun dealGoodsData(list: MutableList<NoteGoodsBean>): MutableList<NoteGoodsBean>{
    // Only ever sets flags to true: an incoming item that is not in the selection keeps the
    // isSelected value it arrived with. Each item is checked against every selected goods entry.
    if (NoteSelGoodsManager.instance.selGoodsList.isNotEmpty()) {
      list.forEach {
        NoteSelGoodsManager.instance.selGoodsList.forEach { selGoods ->
          if (it.goodsId == selGoods.goodsId){
            it.isSelected = true
          }
        }

      }
    }
    return list
  }

  /**
   * 从已选商品列表中移除商品
   */
  private fun delSelData(goodsBean: NoteGoodsBean) {
    // Keeps the last index whose goodsId matches; if nothing matches it stays -1, the removal is
    // skipped, and the count refresh is still posted.
    var index = -1
    NoteSelGoodsManager.instance.selGoodsList.forEachIndexed { i, noteGoodsBean ->
      if (goodsBean.goodsId == noteGoodsBean.goodsId) {
        index = i
      }
    }
    if (index in NoteSelGoodsManager.instance.selGoodsList.indices) {
      NoteSelGoodsManager.instance.selGoodsList.removeAt(index)
    }
    LiveEventBus.get("refreshNoteSelGoodsNum", String::class.java).post("")
  }

  // 请求数据
  private fun getData() {
    // The current page and keyword go with both requests; only the YZ source uses its own view
    // model call.
    if (goodsSource == GoodsSourceOp.YZ.sourceId) {
      mViewModel.getYzGoods(page, keyWord = keyword)
    } else {
      mViewModel.getOtherGoods(page, goodsSource, keyWord = keyword)
    }
  }

  /**
   * Reports the tab name for the source and the current keyword, which is empty until the first
   * non-blank search.
   */
  override fun getExtraParameter(): MutableMap<String, String> {
    return mutableMapOf<String, String>().apply {
      this["tabName"] = GoodsSourceOp.nameOf(goodsSource)
      this["keyword"] = keyword
    }
  }


  private fun initRv() {
    binding.commonRefresh.setOnRefreshListener(this)
    binding.commonRv.linearLayoutVertical()
      .bindVerticalItemNormalDecoration()
      .bindAdapter(adapterGoods)
      .addOnItemClickListener { _, _, position ->
        val noteGoodsBean = adapterGoods.data[position]
        // YZ items open in a web page with a loading dialog. Other items are copied into a
        // UnionGoodsBean and opened through the router; note that the sale price is passed as the
        // coupon price.
        if (noteGoodsBean.goodsSource == GoodsSourceOp.YZ.sourceId) {
          goToGoodsWeb(
            rootActivity,
            noteGoodsBean.clickURL,
            noteGoodsBean.goodsSource,
            loadingBlock = {
              showLoadingDialog()
            },
            dismissBlock = {
              dismissLoadingDialog()
            }
          )
        } else {
          val bean = UnionGoodsBean().apply {
            this.goodsId = noteGoodsBean.goodsId
            this.goodsSource = noteGoodsBean.goodsSource
            this.goodsCouponPrice = noteGoodsBean.goodsSalePrice
            this.goodsOriginPrice = noteGoodsBean.goodsOriginPrice
            this.goodsCouponText = noteGoodsBean.goodsCouponText
            this.goodsCouponLink = noteGoodsBean.goodsCouponLink
            this.goodsBuyLink = noteGoodsBean.clickURL
            this.goodsRebate = noteGoodsBean.goodsRebate
          }

          ARouter.getInstance().build("/common/unionGoodsDetail")
            .withBoolean("isFromNoteGoods", true)
            .withSerializable("unionGoodsEntity", bean)
            .navigation()
        }

      }
      .addOnItemChildClickListener { _, _, position ->
        val bean = adapterGoods.data[position]
        // Deselecting is always allowed. Selecting is capped at 5: with 5 goods already chosen, a
        // tap only shows the toast, and both the row and the shared list stay as they were.
        if (bean.isSelected) {
          adapterGoods.change(position)
          delSelData(bean)
        } else {
          if (NoteSelGoodsManager.instance.selGoodsList.size >= 5) {
            toast("添加商品已达上限")
          } else {
            adapterGoods.change(position)
            addSelData(bean)
          }
        }

      }
      .addOnLoadMoreListener(this)
  }

  /**
   * 搜索框文字为空的处理
   */
  private fun searchClear() {
    // Only empties the adapter; keyword, page and hasNext keep their last values.
    adapterGoods.setList(emptyList())
  }


  override fun getFlag() = "63"

  /**
   * Restarts from page 1 with the current keyword.
   */
  override fun onRefresh(refreshLayout: RefreshLayout) {
    page = 1
    getData()
  }

  override fun onLoadMore() {
    // Pull-to-refresh is switched off while a page loads. It is switched back on by setGoodsData
    // or the error handler, or right away when there is no next page.
    binding.commonRefresh.setEnableRefresh(false)
    if (hasNext) {
      getData()
    } else {
      adapterGoods.loadMoreEnd()
      binding.commonRefresh.setEnableRefresh(true)
    }
  }

  // 处理数据
  private fun setGoodsData(list: MutableList<NoteGoodsBean>) {
    // Ends the refresh animation after 200 ms, whether or not the list is empty.
    binding.commonRefresh.finishRefresh(200)
    binding.commonRefresh.setEnableRefresh(true)
    if (list.isEmpty()) {
      adapterGoods.setNoDataView("没有找到你想要的商品？ \n向左滑动试试~")
    } else {
      if (page == 1) {
        adapterGoods.setList(dealGoodsData(list))
      } else {
        adapterGoods.addData(dealGoodsData(list))
      }
    }
    // hasNext was computed against the page just loaded. For example, after loading page 1 of 3,
    // hasNext is true and page becomes 2; on page 3 of 3 it is false, so page stays.
    if (hasNext) page++
    adapterGoods.loadMoreComplete()
  }

  override fun initView() {
    dataEvent()
    initRv()

  }


  /**
   * A blank keyword only clears the list. A non-blank one shows the loading view and restarts
   * paging from page 1, with hasNext false until the first result arrives.
   */
  private val observer = Observer<String> {
    if (it.isNotBlank()) {
      keyword = it
      adapterGoods.setLoadingView()
      page = 1
      hasNext = false
      getData()
    } else {
      searchClear()
    }
  }

  override fun startObserve() {
    mViewModel.run {
      // For example, page 2 with pages = 2 gives false, so the next load-more shows the end of the
      // list.
      yzGoodsPage.observe(this@GoodsChooseSearchFragment, {
        hasNext = page < it.pages
        setGoodsData(it.records)
      })
      yzGoodsError.observe(this@GoodsChooseSearchFragment, {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        // hasNext still reflects the last successful page, so an error on a later page after it
        // means a failed load-more; otherwise the whole list shows a network or error view.
        if (hasNext && page > 1) adapterGoods.loadMoreFail() else {
          if (isNoNetwork(it)) adapterGoods.setNoNetworkView()
            else adapterGoods.setErrorView()
        }
      })
    }
  }

  override fun initInvisible() {
    super.initInvisible()
    // Detaching while hidden stops searches typed for other tabs from reloading this list; sticky
    // observing in initResume replays the latest keyword when the fragment comes back.
    LiveEventBus.get("searchNoteGoods", String::class.java).removeObserver(observer)
  }

  override fun initResume() {
    if (isRefresh) {
      LiveEventBus.get("searchNoteGoods", String::class.java)
        .observeStickyForever(observer)
    } else {
      isRefresh = true
    }
  }

  /**
   * Retrying from the error view always restarts at page 1.
   */
  override fun loadErrorClick() {
    page = 1
    getData()
  }

  override fun providerVMClass() = NoteGoodsViewModel::class.java


}
