/*
 * Shows one merchant's shop. The router-injected shopId goes to GoodsViewModel.getShopDetail, both
 * on start and on the load-error retry, and the answer comes back through the shopDetail LiveData.
 * showShop fills the header, then builds the fragment list and the title list in step and hands
 * both to initClipTabAndVp2. A failed request switches the page to the no-network state or the
 * generic error state, as isNoNetwork decides.
 */
package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityShopBinding
import com.zalreren.common.entity.ShopBean
import com.zalreren.common.entity.ShopEntity
import com.zalreren.common.ui.fragment.GoodsFragment
import com.zalreren.common.ui.fragment.ShopDetailFragment
import com.zalreren.common.vm.GoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork

/**
 * 店铺: a merchant's page (shopId, from a product's 店铺 row): its banner, logo and name, its goods
 * under 全部 and each of its goods categories, and 店铺详情 (ShopDetailFragment).
 */
@Route(path = "/common/shop")
class ShopActivity : BaseActivity<ActivityShopBinding, GoodsViewModel>() {

    @JvmField
    @Autowired(name = "shopId")
    var shopId = ""

    override fun initView() {
        // The load state is bound to the view pager, and showShop ends it with showApiSuccess once
        // the tabs exist.
        initLoadSir(binding.shopVp)
    }

    override fun initData() {
        mViewModel.getShopDetail(shopId)
    }

    override fun loadErrorClick() {
        mViewModel.getShopDetail(shopId)
    }

    override fun onClick() {
        binding.shopBack.invoke { onBackPressed() }
    }

    override fun startObserve() {
        mViewModel.shopDetail.observe(this) { showShop(it) }
        mViewModel.shopDetailError.observe(this) {
            if (isNoNetwork(it)) showNoNetwork() else showApiError()
        }
    }

    private fun showShop(bean: ShopBean) {
        ImageLoader.load(this, bean.merchantImage, binding.shopBanner)
        ImageLoader.load(this, bean.merchantAvatar, binding.shopLogo)
        binding.shopName.text = bean.merchantName
        binding.shopTitle.text = bean.merchantName
        // Tab 0 is 全部, then the categories in the order given, then the shop's details.
        val fragments = mutableListOf<Fragment>(GoodsFragment.newInstance("", shopId))
        val titles = mutableListOf("全部")
        // fragments and titles grow together, so index i of one always matches index i of the
        // other. A shop with two categories gets four tabs: 全部, the two categories and 店铺详情.
        bean.goodsCategoryList.forEach {
            fragments += GoodsFragment.newInstance(it.goodsCategoryId, shopId)
            titles += it.goodsCategoryName
        }
        // The detail tab receives only the description, owner id, nickname, creation time and
        // location, packed into a ShopEntity in that order.
        fragments += ShopDetailFragment.newInstance(
            ShopEntity(bean.merchantDescription, bean.merchantUserId, bean.userNickname, bean.createTime, bean.merchantLocation)
        )
        titles += "店铺详情"
        initClipTabAndVp2(this, fragments, titles, binding.shopTab, binding.shopVp, false)
        // Called after the tabs are attached, so the page leaves its loading state only once
        // content exists.
        showApiSuccess()
    }

    override fun providerVMClass() = GoodsViewModel::class.java
}
