/*
 * Shows the details of one brand, reached through the "/common/brandDetail" route with brandId and
 * brandName injected from the intent. initData asks RankViewModel for the brand. startObserve then
 * sends a result to bindBrandDetail, or sends an error string to the no-network or API-error
 * state. bindBrandDetail fills the header, the shop list and the goods list. It also stores webUrl
 * and brandImage, which the title bar's share action reads later, so sharing does nothing until a
 * brand with a web URL has loaded. Tapping a shop opens its link through a UnionFactory handler,
 * and tapping a goods row navigates to the SKU detail route.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityBrandDetailBinding
import com.zalreren.common.entity.BrandShopEntity
import com.zalreren.common.entity.UnionGoodsBrandBean
import com.zalreren.common.ui.adapter.BrandShopAdapter
import com.zalreren.common.ui.adapter.GoodsBrandDetailAdapter
import com.zalreren.common.vm.RankViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.union.IUnionOperatorInterface
import com.zalreren.pethelper.util.union.UnionFactory
import kotlin.jvm.JvmField

/**
 * 品牌详情页面
 */
@Route(path = "/common/brandDetail")
class BrandDetailActivity : BaseActivity<ActivityBrandDetailBinding, RankViewModel>() {

    /**
     * Filled from the "brandId" extra by the generated injector. It stays empty if the extra is
     * absent and is still sent to getBrandDetail.
     */
    @Autowired(name = "brandId")
    @JvmField
    var brandId = ""

    /**
     * Used as the title when no "brandName" extra is supplied, and is also placed in the share
     * title.
     */
    @Autowired(name = "brandName")
    @JvmField
    var brandName = "品牌详情"

    private val adapterShop by lazy { BrandShopAdapter() }
    private val adapterGoods by lazy { GoodsBrandDetailAdapter() }
    /**
     * Empty until a brand loads; onClick only shares when this is non-blank.
     */
    private var webUrl = ""
    private var brandImage = ""

    override fun providerVMClass(): Class<RankViewModel> = RankViewModel::class.java

    /**
     * Blank input returns before any handler is created. If createIUnion yields null, the safe
     * call skips the jump. The callback maps the handler's dialog and message hooks onto this
     * activity's loading dialog and toast.
     */
    private fun jumpToGoodsSource(goodsSource: String, link: String) {
        if (goodsSource.isBlank() || link.isBlank()) {
            return
        }
        UnionFactory.createIUnion(goodsSource, object : IUnionOperatorInterface {
            override fun showDialog() {
                showLoadingDialog()
            }

            override fun dismiss() {
                dismissLoadingDialog()
            }

            override fun showMsg(msg: String) {
                toast(msg)
            }
        })?.jump(link, this)
    }

    private fun initGoodsRv() {
        binding.brandDetailGoodsRv.run {
            // Reads adapterGoods.data at click time, so the position points into the list most
            // recently set by bindBrandDetail.
            linearLayoutVertical().bindAdapter(adapterGoods).addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/common/unionGoodsSkuDetail")
                    .withString("goodsSkuId", adapterGoods.data[position].skuId)
                    .navigation()
            }
        }
    }

    private fun initShopRv() {
        binding.brandDetailShopRv.run {
            linearLayoutVertical().bindAdapter(adapterShop).addOnItemClickListener { _, _, position ->
                val activityModel = adapterShop.data[position]
                // shopSource holds the GoodsSourceOp sourceId assigned in bindBrandDetail, and
                // that id selects the handler in jumpToGoodsSource.
                jumpToGoodsSource(activityModel.shopSource, activityModel.shopUrl)
            }
        }
    }

    private fun bindBrandDetail(bean: UnionGoodsBrandBean) {
        binding.run {
            webUrl = bean.webUrl
            brandImage = bean.goodsBrandImage
            ImageLoader.loadCorner(this@BrandDetailActivity, bean.goodsBrandImage, brandDetailLogo, 5.dp2pxToInt)
            brandDetailName.text = bean.goodsBrandName
            brandDetailIntro.text = bean.goodsBrandDescription
            //商铺列表
            val shopList = arrayListOf<BrandShopEntity>()
            // A shop row is added only when both its link and its name are non-blank. For example,
            // a link with a blank name is dropped, so the list holds zero to three rows in a fixed
            // source order.
            if (bean.brandShopTb.isNotBlank() && bean.brandShopTbName.isNotBlank()) {
                shopList.add(BrandShopEntity(GoodsSourceOp.TAOBAO.sourceId, bean.brandShopTbName, bean.brandShopTb))
            }
            if (bean.brandShopJd.isNotBlank() && bean.brandShopJdName.isNotBlank()) {
                shopList.add(BrandShopEntity(GoodsSourceOp.JD.sourceId, bean.brandShopJdName, bean.brandShopJd))
            }
            if (bean.brandShopPdd.isNotBlank() && bean.brandShopPddName.isNotBlank()) {
                shopList.add(BrandShopEntity(GoodsSourceOp.PDD.sourceId, bean.brandShopPddName, bean.brandShopPdd))
            }
            // shopList is never null here. An empty list hides the whole shop section instead of
            // showing an empty list.
            if (!shopList.isNullOrEmpty()) {
                brandDetailShopRoot.visible()
                adapterShop.setList(shopList)
            } else {
                brandDetailShopRoot.gone()
            }
            //商品列表
            if (bean.goodsSpecifications.isNullOrEmpty().not()) {
                adapterGoods.setList(bean.goodsSpecifications)
            } else {
                adapterGoods.setNoDataView()
            }
        }
        // Reached after both lists are set, whatever they contain.
        showApiSuccess()
    }

    private fun onBrandLoaded(bean: UnionGoodsBrandBean) {
        bindBrandDetail(bean)
    }

    private fun onBrandError(s: String) {
        // The error string alone decides which of the two failure states is shown.
        if (isNoNetwork(s)) {
            showNoNetwork()
        } else {
            showApiError()
        }
    }

    override fun initData() {
        // The request is made even when brandId is blank.
        mViewModel.getBrandDetail(brandId)
    }

    override fun initView() {
        // brandDetailScroll is the region that the load-state views cover.
        initLoadSir(binding.brandDetailScroll)
        binding.brandDetailBar.setTitle(brandName)
        initShopRv()
        initGoodsRv()
    }

    override fun onClick() {
        binding.brandDetailBar.rightView.invoke {
            // Tapping share before the brand loads, or for a brand with a blank webUrl, does
            // nothing.
            if (webUrl.isNotBlank()) {
                ShareDialogUtil.h5Share(this@BrandDetailActivity, webUrl, "甜宠品牌优选丨$brandName", "甜宠品牌榜上榜品牌，严格把关服务用户", brandImage.decodeImgUrl(), showLoadingBlock = {
                    showLoadingDialog()
                }) {
                    dismissLoadingDialog()
                }
            }
        }
    }

    override fun startObserve() {
        // Both observers are tied to this activity's lifecycle, so results arriving after it is
        // destroyed are not delivered.
        mViewModel.brandDetail.observe(this) {
            onBrandLoaded(it)
        }
        mViewModel.brandDetailError.observe(this) {
            onBrandError(it)
        }
    }
}
