/*
 * Shows one food from the foodId extra, with a row each for cats and dogs. getFoodDetail fills
 * foodDetail, whose observer sets the name, image and remark and then styles both rows through
 * showEat. foodDetailError shows the no-network or the error state. initData and the retry send
 * the same request.
 */
package com.zalreren.common.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.zalreren.common.databinding.ActivityEatDetailBinding
import com.zalreren.common.entity.FoodCategoryDetailBean
import com.zalreren.common.vm.EatViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EatOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.visible

/**
 * Description: 食物详情（猫、狗能不能吃及说明），由能不能吃、搜索和链接打开
 */
@Route(path = "/common/eatDetail")
class EatDetailActivity : BaseActivity<ActivityEatDetailBinding, EatViewModel>() {

    /**
     * Read lazily from the intent, and "" when the extra is absent.
     */
    private val foodId by lazy { intent.getStringExtra("foodId") ?: "" }

    override fun providerVMClass(): Class<EatViewModel> = EatViewModel::class.java

    override fun initView() {
        initLoadSir(binding.foodDetailNsv)
    }

    override fun initData() {
        mViewModel.getFoodDetail(foodId)
    }

    override fun loadErrorClick() {
        mViewModel.getFoodDetail(foodId)
    }

    override fun onClick() {
    }

    override fun startObserve() {
        mViewModel.foodDetail.observe(this) { showFood(it) }
        mViewModel.foodDetailError.observe(this) {
            if (isNoNetwork(it)) showNoNetwork() else showApiError()
        }
    }

    private fun showFood(food: FoodCategoryDetailBean) {
        with(binding) {
            foodDetailTB.setTitle(food.foodName)
            ImageLoader.load(this@EatDetailActivity, food.foodImage, foodIv)
            foodTv.text = food.foodName
            foodRemarkTv.text = food.foodRemark
            // The cat and dog rows go through the same method and differ only in the can-eat value
            // and the views passed in.
            showEat(EatOp.typeOf(food.foodCatCanEat), catLl, catBgLl, catEatIv, catEatTv)
            showEat(EatOp.typeOf(food.foodDogCanEat), dogLl, dogBgLl, dogEatIv, dogEatTv)
        }
        showApiSuccess()
    }

    // Same rows as FoodAdapter: EAT_NONE hides the row.
    private fun showEat(eat: EatOp, row: LinearLayout, bg: LinearLayout, icon: ImageView, text: TextView) {
        // A row for EAT_NONE is hidden and left unstyled.
        if (eat == EatOp.EAT_NONE) {
            row.gone()
            return
        }
        // Made visible again, because an earlier emission could have hidden the same row.
        row.visible()
        // A new rounded background with a 12 dp radius is built on each call, filled with the
        // color that the EatOp carries.
        bg.background = DrawableCreator.Builder()
            .setCornersRadius(12.dp2px)
            .setSolidColor(getCol(eat.bgColor))
            .build()
        icon.setImageResource(eat.res)
        text.text = eat.content
        text.setTextColor(getCol(eat.textColor))
    }
}
