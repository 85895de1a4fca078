/*
 * Lets the user pick goods for a note, either from a recently added list or from category tabs for
 * one goods source, and then returns RESULT_OK to the caller. A grid of sources decides which
 * panel shows. Position 0 loads the recent list through the view model's nearGoods and
 * nearGoodsError. Any other position stores that source id and requests goods types, and on
 * success one GoodsChooseFragment per category is built in a tab-and-pager. The chosen goods live
 * in NoteSelGoodsManager's shared list, which this activity adds to and removes from; its size
 * drives the counter text, which is also refreshed by the "refreshNoteSelGoodsNum" bus event.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityGoodsChooseBinding
import com.zalreren.common.entity.GoodsSourceEntity
import com.zalreren.common.entity.NoteGoodsTypeBean
import com.zalreren.common.ui.adapter.GoodsChooseAdapter
import com.zalreren.common.ui.adapter.GoodsChooseSourceAdapter
import com.zalreren.common.ui.fragment.GoodsChooseFragment
import com.zalreren.common.view.GoodsChooseDialog
import com.zalreren.common.vm.NoteGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.goToGoodsWeb
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.manager.NoteSelGoodsManager
import com.zalreren.pethelper.view.popWindow.ShopKindChoosePop

/**
 * 商品选择页面
 */
@Route(path = "/common/goodsChoose")
class GoodsChooseActivity : BaseActivity<ActivityGoodsChooseBinding, NoteGoodsViewModel>() {

    /**
     * Request code passed to the search route's navigation and matched in onActivityResult; a
     * RESULT_OK with data under this code closes this page the same way the next button does.
     */
    companion object {
        const val REQUEST_SEARCH_GOODS = 101
    }

    /**
     * Tells the base activity which view model class to create for mViewModel.
     */
    override fun providerVMClass(): Class<NoteGoodsViewModel> {
        return NoteGoodsViewModel::class.java
    }

    override fun getFlag(): String {
        return "62"
    }

    /**
     * Holds the "最近添加" entry at position 0 followed by one entry per GoodsSourceOp value, so
     * positions above 0 map to real sources.
     */
    private val sourceAdapter by lazy { GoodsChooseSourceAdapter() }

    /**
     * Recent goods list; each row's isSelected is set from the shared selection when data arrives
     * and is flipped by change(position) on child clicks.
     */
    private val nearAdapter by lazy { GoodsChooseAdapter() }

    /**
     * Empty while the recent entry is chosen, otherwise the sourceId of the chosen source; it is
     * handed to every category fragment and decides which group field each one gets.
     */
    private var selectedSourceId = ""

    /**
     * Position currently selected in the source grid; it starts at 0 to match the recent entry,
     * which is created with its flag set to true.
     */
    private var selectedSourceIndex = 0

    /**
     * Read from SPHelper when the activity is constructed and read again only in the kind popup
     * callback.
     */
    private var isDog = SPHelper.getCatOrDog() == DefaultKindOp.DOG.kindType

    /**
     * Shows the loading view before the request so the list is not blank; the result arrives
     * through the nearGoods observer registered in startObserve.
     */
    override fun initData() {
        nearAdapter.setLoadingView()
        mViewModel.getNearGoodsList()
    }

    /**
     * Registers the bus observer first, then writes the counter from the shared list's current
     * size, so a selection kept from earlier visits is counted at once.
     */
    override fun initView() {
        observeSelGoodsNum()
        binding.goodsChooseNum.text = "已选择${NoteSelGoodsManager.instance.selGoodsList.size}件商品"
        //初始化搜索导航
        initSourceRecyclerView()
        //初始化最近添加
        initNearRecyclerView()
        //更新宠物类型
        updatePetHeader()
    }

    override fun startObserve() {
        //搜索最近添加商品
        mViewModel.nearGoods.observe(this) {
            // Converted to a mutable list because markSelectedGoods sets flags on the items and
            // showNearList takes a MutableList.
            showNearList(it.toMutableList())
        }
        //搜索最近添加商品失败
        mViewModel.nearGoodsError.observe(this) {
            // isNoNetwork picks between the no-network view and the generic error view for the
            // same failure.
            if (isNoNetwork(it)) {
                nearAdapter.setNoNetworkView()
            } else {
                nearAdapter.setErrorView()
            }
        }
        //商品分类加载成功
        mViewModel.goodsTypes.observe(this) {
            // A type load switches from the recent panel to the tab and pager; goodsTypeError
            // below does the reverse, so a failed source load falls back to the recent panel.
            binding.goodsChooseNearRoot.gone()
            binding.goodsChooseTab.visible()
            binding.goodsChooseVp.visible()
            //根据结果构造商品分类标签
            initGoodsTabs(it.toMutableList())
        }
        mViewModel.goodsTypeError.observe(this) {
            binding.goodsChooseNearRoot.visible()
            binding.goodsChooseTab.gone()
            binding.goodsChooseVp.gone()
        }
    }

    override fun onClick() {
        binding.goodsChooseBack.invoke {
            onBackPressed()
        }
        binding.goodsChooseBot.invoke {
            // The dialog's click block gets a goods item and opens its clickURL through
            // goToGoodsWeb, with the loading dialog shown and dismissed around that call.
            GoodsChooseDialog.newInstance().setClickBlock {
                goToGoodsWeb(
                    this,
                    it.clickURL,
                    it.goodsSource,
                    { showLoadingDialog() },
                    { dismissLoadingDialog() })
            }.show(supportFragmentManager, "GoodsChooseDialog")
        }
        binding.goodsChooseHelp.invoke {
            // Opens the web route with a fixed title and the URL stored in SPHelper under
            // NOTE_GOODS_TIP.
            ARouter.getInstance().build("/common/web")
                .withString("title", "商品推荐说明")
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.NOTE_GOODS_TIP))
                .navigation()
        }
        binding.goodsChooseSearchRoot.invoke {
            // Started for a result so that a successful search can also close this page; see
            // onActivityResult.
            ARouter.getInstance().build("/common/goodsChooseSearch")
                .navigation(this, REQUEST_SEARCH_GOODS)
        }
        binding.goodsChooseNext.invoke {
            // The intent carries only this text extra; the chosen goods stay in
            // NoteSelGoodsManager's list rather than in the result.
            val intent = Intent()
            intent.putExtra("return", "返回笔记页面")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.goodsChooseKindRoot.invoke {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .asCustom(ShopKindChoosePop(this) {
                    // The popup callback re-reads the kind, refreshes the header, and reloads
                    // goods types only when a source other than the recent entry is selected.
                    isDog = SPHelper.getCatOrDog() == DefaultKindOp.DOG.kindType
                    //更新宠物类型
                    updatePetHeader()
                    //更新搜索标签
                    if (selectedSourceId.isNotBlank()) {
                        mViewModel.getNoteGoodsType()
                    }
                })
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that is not OK, or one with null data, leaves this page open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when(requestCode){
                REQUEST_SEARCH_GOODS -> {
                    val intent = Intent()
                    intent.putExtra("return", "返回笔记页面")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Retries the goods type request only; the recent list has its own retry through
     * addOnRetryListener.
     */
    override fun loadErrorClick() {
        //重试搜索
        mViewModel.getNoteGoodsType()
    }

    //------------------------------------------ 特色逻辑 --------------------------------------------------

    /**
     * 初始化搜索行
     */
    private fun initSourceRecyclerView() {
        binding.goodsChooseSourceRv.apply {
            // Five columns, so the recent entry and the sources share rows in order.
            gridLayoutManager(5)
                .bindAdapter(sourceAdapter)
                //条目点击搜索
                .addOnItemClickListener { _, _, position ->
                    if (selectedSourceIndex != position) {
                        //改变选中
                        sourceAdapter.changeSelected(selectedSourceIndex, position)
                        //判断点击是否是最近添加
                        if (position == 0) {
                            //清空搜索来源id
                            selectedSourceId = ""
                            //显示最近添加
                            binding.goodsChooseNearRoot.visible()
                            //隐藏搜索列表
                            binding.goodsChooseTab.gone()
                            binding.goodsChooseVp.gone()
                            //加载最近添加数据
                            nearAdapter.setLoadingView()
                            mViewModel.getNearGoodsList()
                        } else {
                            //记录搜索来源id
                            selectedSourceId =
                                sourceAdapter.data[position].sourceId
                            //搜索相应导航目录
                            mViewModel.getNoteGoodsType()
                        }
                        //记录当前选中
                        selectedSourceIndex = position
                    }
                }
        }

        //导航栏目
        val sourceList = mutableListOf(
            GoodsSourceEntity(
                "-1",
                "最近添加",
                R.mipmap.ic_goods_choose_near,
                true
            )
        )
        // Sources are added in GoodsSourceOp declaration order and built without the fourth
        // argument that entry 0 passes as true.
        GoodsSourceOp.values().map { sourceEnum ->
            GoodsSourceEntity(
                sourceEnum.sourceId,
                sourceEnum.sourceName,
                sourceEnum.sourceImg
            )
        }.run {
            sourceList.addAll(this)
        }
        sourceAdapter.setList(sourceList)
    }

    /**
     * 初始化商品导航tab
     */
    private fun initGoodsTabs(categorys: MutableList<NoteGoodsTypeBean>) {
        // pets and names are parallel lists, so fragment i is shown under tab title names[i].
        val pets = mutableListOf<GoodsChooseFragment>()
        val names = mutableListOf<String>()
        categorys.forEach {
            // If selectedSourceId equals the YZ source id, the fragment gets yzGoodsGroupNo; for
            // every other source it gets yzGoodsGroupId.
            pets.add(
                GoodsChooseFragment.newInstance(
                    selectedSourceId,
                    if (selectedSourceId == GoodsSourceOp.YZ.sourceId) it.yzGoodsGroupNo else it.yzGoodsGroupId,
                    it.yzGoodsGroupName
                )
            )
            names.add(it.yzGoodsGroupName)
        }

        binding.goodsChooseTab.run {
            initClipTabAndVp2(this@GoodsChooseActivity, 
                pets,
                names,
                this,
                binding.goodsChooseVp,
                false
            )
        }
    }

    /**
     * 初始化最近添加列表
     */
    private fun initNearRecyclerView() {
        binding.goodsChooseNearRv.apply {
            linearLayoutVertical()
                .bindVerticalItemNormalDecoration()
                .bindAdapter(nearAdapter)
                .addOnItemClickListener { _, _, position ->
                    val goods = nearAdapter.data[position]
                    if (goods.goodsSource == GoodsSourceOp.YZ.sourceId) {
                        goToGoodsWeb(
                            this@GoodsChooseActivity,
                            goods.clickURL,
                            goods.goodsSource,
                            { showLoadingDialog() },
                            { dismissLoadingDialog() })
                    } else {
                        val unionGoodsEntity = UnionGoodsBean().apply {
                            this.goodsId = goods.goodsId
                            this.goodsSource = goods.goodsSource
                            this.goodsCouponPrice = goods.goodsSalePrice
                            this.goodsOriginPrice = goods.goodsOriginPrice
                            this.goodsCouponText = goods.goodsCouponText
                            this.goodsCouponLink = goods.goodsCouponLink
                            this.goodsBuyLink = goods.clickURL
                            this.goodsRebate = goods.goodsRebate
                        }
                        ARouter.getInstance().build("/common/unionGoodsDetail")
                            .withBoolean("isFromNoteGoods", true)
                            .withSerializable("unionGoodsEntity", unionGoodsEntity)
                            .navigation()
                    }
                }
                .addOnItemChildClickListener { _, _, position ->
                    val goods = nearAdapter.data[position]
                    // Toggles the row. A selected row is cleared and removed from the shared list.
                    // An unselected row is added only while the shared list, counted as a whole
                    // and not just this adapter's rows, holds fewer than 5; with 5 already chosen,
                    // a toast is shown and the row stays unchanged.
                    if (goods.isSelected) {
                        nearAdapter.change(position)
                        removeSelectedGoods(goods)
                    } else {
                        if (NoteSelGoodsManager.instance.selGoodsList.size >= 5) {
                            toast("添加商品已达上限")
                        } else {
                            nearAdapter.change(position)
                            addSelectedGoods(goods)
                        }
                    }
                }
                .addOnRetryListener {
                    // Shows the loading view again before refetching the recent list.
                    nearAdapter.setLoadingView()
                    mViewModel.getNearGoodsList()
                }
        }
    }


    private fun addSelectedGoods(goodsBean: NoteGoodsBean) {
        // Adds the goods only if no entry has the same goodsId, so a duplicate leaves both the
        // list and the counter unchanged.
        NoteSelGoodsManager.instance.selGoodsList.none {
            it.goodsId == goodsBean.goodsId
        }.run {
            if (this) {
                NoteSelGoodsManager.instance.selGoodsList.add(goodsBean)
                binding.goodsChooseNum.text =
                    "已选择${NoteSelGoodsManager.instance.selGoodsList.size}件商品"
            }
        }
    }


    /**
     * 注册选择商品livebus事件
     */
    private fun observeSelGoodsNum() {
        // The String payload is ignored; any post just re-reads the shared list size. Observing
        // with this activity ties the subscription to its lifecycle.
        LiveEventBus.get(
            "refreshNoteSelGoodsNum",
            String::class.java
        ).observe(this) {
            binding.goodsChooseNum.text =
                "已选择${NoteSelGoodsManager.instance.selGoodsList.size}件商品"
        }
    }

    /**
     * 展示商品列表
     */
    private fun showNearList(it: MutableList<NoteGoodsBean>) {
        // An empty result shows the no-data view with its message instead of an empty list.
        if (it.isNotEmpty()) {
            nearAdapter.setList(markSelectedGoods(it))
        } else {
            nearAdapter.setNoDataView("最近没有添加过商品")
        }
    }

    private fun markSelectedGoods(it: MutableList<NoteGoodsBean>): MutableList<NoteGoodsBean> {
        // Marks each row whose goodsId matches any chosen goods; it only sets flags to true and
        // never clears them. For example, with A chosen and rows A and B, only A is marked.
        if(NoteSelGoodsManager.instance.selGoodsList.isNotEmpty()){
            it.forEach { goods ->
                NoteSelGoodsManager.instance.selGoodsList.forEach { selGoods ->
                    if(goods.goodsId == selGoods.goodsId){
                        goods.isSelected = true
                    }
                }
            }
        }
        return it
    }


    /**
     * 去除选中的商品
     */
    private fun removeSelectedGoods(goodsBean: NoteGoodsBean) {
        // forEachIndexed keeps overwriting index, so only the last match is removed; with no
        // match, index stays -1, nothing is removed, and the counter is still rewritten.
        var index = -1
        NoteSelGoodsManager.instance.selGoodsList.forEachIndexed { i, noteGoodsBean ->
            if (goodsBean.goodsId == noteGoodsBean.goodsId) {
                index = i
            }
        }
        if (index >= 0 && index < NoteSelGoodsManager.instance.selGoodsList.size) {
            NoteSelGoodsManager.instance.selGoodsList.removeAt(index)
        }

        binding.goodsChooseNum.text =
            "已选择${NoteSelGoodsManager.instance.selGoodsList.size}件商品"
    }

    /**
     * 更新宠物图标和名称
     */
    private fun updatePetHeader() {
        // Picks the dog or cat icon and name from isDog, which the kind popup callback refreshes
        // before calling this.
        if (isDog) {
            binding.goodsChooseKindImg.setImageResource(R.mipmap.ic_default_dog)
            binding.goodsChooseKindName.text = "汪星"
        } else {
            binding.goodsChooseKindImg.setImageResource(R.mipmap.ic_default_cat)
            binding.goodsChooseKindName.text = "喵星"
        }
    }

}
