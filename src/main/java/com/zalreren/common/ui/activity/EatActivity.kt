/*
 * Shows food categories in a vertical list and the foods of the selected category in a
 * three-column grid. initData requests the categories, and when they arrive through the observed
 * view model data, the category at selectedIndex is marked and loadFoods asks for its foods. The
 * foods, or an error, are then drawn into the grid. Picking another category moves the selection
 * and reloads the grid. Tapping a food opens the detail route with its foodId, and the search bar
 * opens the search screen.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.databinding.ActivityEatBinding
import com.zalreren.common.entity.FoodCategoryBean
import com.zalreren.common.entity.FoodCategoryDetailBean
import com.zalreren.common.ui.adapter.EatAdapter
import com.zalreren.common.ui.adapter.EatTypeAdapter
import com.zalreren.common.vm.EatViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

/**
 * 宠物吃的
 */
@Route(path = "/common/eat")
class EatActivity : BaseActivity<ActivityEatBinding, EatViewModel>() {

    private val eatTypeAdapter by lazy { EatTypeAdapter() }
    private val eatAdapter by lazy { EatAdapter() }
    /**
     * Position of the highlighted category in eatTypeAdapter, starting at the first entry;
     * loadFoods reads the category id from this position.
     */
    private var selectedIndex=0

    override fun getFlag(): String = "15"

    override fun providerVMClass(): Class<EatViewModel> = EatViewModel::class.java

    override fun initData() {
        mViewModel.getFoodCategory()

    }

    override fun initView() {
        initLoadSir(binding.eatLl)
        initRecyclerViews()
        binding.eatSearchLl.invoke {
            ARouterUtil.startActivity("/common/eatSearch")
            TrackManager.getInstance().clickEvent("15", "15_3")

        }
        MobclickAgent.onEvent(this, "pet_tools_eat_list")

    }

    override fun loadErrorClick() {
        // 点击重试的时候, 重新加载一下
        mViewModel.getFoodCategory()
    }

    private fun initRecyclerViews() {
        binding.eatTypeRv.linearLayoutVertical()
            .bindAdapter(eatTypeAdapter).addOnItemClickListener { _, _, position ->
                if (selectedIndex!=position){
                    // Tapping the category already selected does nothing, so the grid is not
                    // cleared and fetched again; otherwise the old and new positions are passed so
                    // both rows can update before the new foods load.
                    eatTypeAdapter.changeSelection(selectedIndex,position)
                    selectedIndex=position
                    loadFoods()
                }
            }
        binding.eatRv.gridLayoutManager(3)
            .bindAdapter(eatAdapter)
            .addOnItemClickListener { _, _, pos ->
                //跳转到详情界面
                ARouter.getInstance()
                    .build("/common/eatDetail")
                    .withString("foodId", eatAdapter.data[pos].foodId)
                    .navigation()
            }.addOnRetryListener {
                // A retry from the grid's error view fetches the foods of the category still
                // selected.
                loadFoods()
            }
    }

    override fun startObserve() {
        mViewModel.run {
            this.foodCategories.observe(this@EatActivity){
                onCategoriesLoaded(it)
            }
            foodCategoryError.observe(this@EatActivity){
                onCategoriesError(it)
            }
            foodCategoryDetails.observe(this@EatActivity){
                onFoodsLoaded(it)
            }
            foodCategoryListError.observe(this@EatActivity){
                onFoodsError(it)
            }
        }
    }

    private fun onCategoriesLoaded(categories: List<FoodCategoryBean>) {
        // An empty category list shows the page-level empty state and returns before loadFoods,
        // which would otherwise read a category from an empty list.
        if (categories.isEmpty()) {
            showApiEmpty()
            return
        }
        eatTypeAdapter.setList(categories)
        // 标记当前选中的分类
        eatTypeAdapter.data[selectedIndex].isSelected = true
        // Foods are requested right away for the marked category, so the grid fills without a tap;
        // the page switches to its content state while that request runs.
        loadFoods()
        showApiSuccess()
    }
    private fun onCategoriesError(msg: String) {
        // The message picks the page-level state: a no-network error shows the network view and
        // any other error shows the general error view, from which loadErrorClick requests the
        // categories again.
        if (isNoNetwork(msg)) {
            showNoNetwork()
        } else {
            showApiError()
        }
    }

    private fun onFoodsLoaded(foods: List<FoodCategoryDetailBean>) {
        if (foods.isEmpty()) {
            eatAdapter.setNoDataView()
        } else {
            eatAdapter.setList(foods)
        }
    }

    private fun onFoodsError(msg: String) {
        // Items from an earlier category are cleared first so they do not remain beside the
        // network or error view.
        eatAdapter.setList(emptyList())
        if (isNoNetwork(msg)) {
            eatAdapter.setNoNetworkView()
        } else {
            eatAdapter.setErrorView()
        }
    }

    /**
     * 加载食物列表
     */
    fun loadFoods() {
        // Clearing before the loading view keeps the previous category's foods off screen while
        // the new request runs; the result comes back through onFoodsLoaded or onFoodsError.
        eatAdapter.setList(emptyList())
        eatAdapter.setLoadingView()
        mViewModel.getFoodCategoryList(eatTypeAdapter.data[selectedIndex].foodCategoryId)
    }
}
