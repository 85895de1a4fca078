/*
 * Shows goods types in a vertical list and the goods groups of the selected type in a three-column
 * grid. initData asks the view model for the types of typeId, and onTypesLoaded puts a recommended
 * entry first, then requests page one of groups. Tapping a type, retrying or scrolling to the end
 * requests another page through loadGoodsList. currentPage, hasMorePages, groupId and
 * recommendFlag are shared state that each request and result handler reads. Tapping a group
 * routes to the goods screen with that group's category id and name.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGoodsTypeBean
import com.zalreren.common.entity.UnionGroupBean
import com.zalreren.common.ui.adapter.UnionGoodsGroupAdapter
import com.zalreren.common.ui.adapter.UnionGoodsTypeAdapter
import com.zalreren.common.databinding.ActivityUnionGoodsCategoryBinding
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getGoodsListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * 描述：商品分类列表界面
 */
@Route(path = "/common/unionGoodsCategoryList")
class UnionGoodsCategoryActivity : BaseActivity<ActivityUnionGoodsCategoryBinding, UnionGoodsViewModel>(),
        OnLoadMoreListener {

    /** RecyclerView当前选中项 */
    private var selectedTypePosition = 0

    /** 联盟商品是否有下一页 */
    private var hasMorePages = false

    /** 是否来自推荐商品 */
    private val fromRecommendGoods by lazy {
        // Falls back to false when the extra is absent, and is passed on unchanged to the goods
        // screen.
        intent.getBooleanExtra("isFromRecommendGoods", false)
    }

    /** 分组id */
    private var groupId = ""

    /** 推荐分类 */
    private var recommendFlag = ""

    /** 分类id */
    private val typeId by lazy {
        // Falls back to an empty string when the extra is absent; it is sent with the type request
        // and with every page request.
        intent.getStringExtra("unionGoodsCategoryType") ?: ""
    }

    /** 联盟商品当前页码 */
    private var currentPage = 1

    /** 商品分类适配器 */
    private val typeAdapter by lazy { UnionGoodsTypeAdapter() }

    /** 商品适配器 */
    private val groupAdapter by lazy { UnionGoodsGroupAdapter() }


    override fun initData() {
        //先获取分类数据，成功后获取商品数据
        mViewModel.getUnionGoodsType(typeId)
    }

    override fun initView() {
        //错误页
        initLoadSir(binding.categoryLl)
        initRecyclerViews()
    }

    override fun loadErrorClick() {
        //错误页点击重试
        mViewModel.getUnionGoodsType(typeId)
    }

    /**
     * Relies on hasMorePages as set by the most recent successful page.
     */
    override fun onLoadMore() {
        //加载更多
        if (hasMorePages) loadGoodsList()
        else groupAdapter.loadMoreEnd()
    }

    override fun startObserve() {
        mViewModel.goodsTypeList.observe(this) { onTypesLoaded(it) }
        mViewModel.goodsTypeError.observe(this) { onGoodsPageError(it) }

        mViewModel.unionGroupPage.observe(this) { onGoodsPageLoaded(it) }
        mViewModel.unionGroupPageError.observe(this) { onGoodsPageErrorLoad(it) }
    }

    override fun providerVMClass() = UnionGoodsViewModel::class.java

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerViews() {
        //分类
        binding.categoryRv.linearLayoutVertical().bindAdapter(typeAdapter).addOnItemClickListener { _, _, position ->
            if (selectedTypePosition != position) {
                typeAdapter.changeSelection(selectedTypePosition, position)
                groupAdapter.setList(emptyList())
                //清空组，显示加载界面
                groupAdapter.setLoadingView()
                currentPage = 1
                // Position 0 is the recommended entry that onTypesLoaded inserts, so only that
                // entry sends the flag "1".
                recommendFlag = if (position == 0) "1" else ""
                groupId = typeAdapter.data[position].groupId
                //加载商品数据
                loadGoodsList()
                // Assigned last so the next tap is compared with this position; tapping the
                // already selected type does nothing.
                selectedTypePosition = position
            }
        }

        binding.groupRv.gridLayoutManager(3).bindAdapter(groupAdapter).addOnItemClickListener { _, _, position ->
            val groupBean = groupAdapter.data[position]
            //跳转联盟商品界面，并传入筛选条件
            ARouter.getInstance().build("/common/unionGoods")
                    .withBoolean("isFromRecommendGoods", fromRecommendGoods)
                    .withString("unionGoodsCategoryId", groupBean.categoryId)
                    .withString("unionGoodsCategoryName", groupBean.categoryName)
                    .navigation()

        }.addOnLoadMoreListener(this).addOnRetryListener {
            //重试，重新加载第一页
            groupAdapter.setLoadingView()
            // Restarting from page one makes setGroupData replace the list instead of appending to
            // it.
            currentPage = 1
            loadGoodsList()
        }
    }

    //获取分类id下的商品数据
    private fun loadGoodsList() {
        mViewModel.getGoodsCategoryList(
                getGoodsListMap(currentPage, type = typeId, groupId = groupId, isRecommended = recommendFlag))
    }

    /**
     * 分组联盟商品数据成功
     */
    private fun onGoodsPageLoaded(pageBean: PageBean<UnionGroupBean>) {
        //刷新数据,计算是否还有下一页
        hasMorePages = currentPage < pageBean.pages
        setGroupData(pageBean.records)
    }

    //加载数据
    private fun setGroupData(listData: List<UnionGroupBean>) {
        // An empty record list shows the no-data view, whatever the page number.
        if (listData.isEmpty()) {
            groupAdapter.setNoDataView()
        } else {
            if (currentPage == 1) groupAdapter.setList(listData)
            else groupAdapter.addData(listData)
        }

        // Advances only when another page exists, so currentPage names the page the next load-more
        // asks for.
        if (hasMorePages) currentPage++
        groupAdapter.loadMoreComplete()
    }

    private fun onGoodsPageErrorLoad(it: String) {
        // A failure past the first page belongs to a load-more call, so only the footer shows
        // the failure; otherwise the whole group list shows the no-network or error view.
        if (currentPage > 1) groupAdapter.loadMoreFail()
        else groupAdapter.run { if (isNoNetwork(it)) setNoNetworkView() else setErrorView() }
    }

    /**
     * 分类联盟商品流程
     * @param it List<UnionGoodsTypeBean>
     */
    private fun onTypesLoaded(it: List<UnionGoodsTypeBean>?) {
        // When there are no types, the page shows its empty state and no group request is sent.
        if (it.isNullOrEmpty()) showApiEmpty()
        else {
            showApiSuccess()
            val list = ArrayList<UnionGoodsTypeBean>().apply { add(UnionGoodsTypeBean("", "推荐")) }
            list.addAll(it)
            typeAdapter.setList(list)
            // On first load selectedTypePosition is 0, so the recommended entry starts selected.
            typeAdapter.data[selectedTypePosition].isSelected = true
            //获取商品数据
            currentPage = 1
            //加载中的loading
            groupAdapter.setLoadingView()
            //默认选中推荐，加载商品
            recommendFlag = "1"
            // groupId keeps its current value here; it is an empty string until a type is tapped.
            loadGoodsList()
        }
    }

    private fun onGoodsPageError(it: String) {
        // A failed type load switches the state of the whole page, and its retry goes through
        // loadErrorClick, which repeats the type request.
        if (isNoNetwork(it)) showNoNetwork() else showApiError()
    }
}
