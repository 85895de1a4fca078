/*
 * Shows a product detail screen for the goodsId passed through the "/common/goodsDetail" route.
 * initData requests the detail, and when goodsDetail emits, bindGoods fills the square image
 * banner, SKU row, prices, shop row, tags, HTML description and buy button. The loaded GoodsBean
 * is kept in goods, and the chosen SKU is marked by isSelected flags inside that bean: bindGoods
 * sets the first flag, and the SKU dialog can later replace the whole bean. Buying first passes
 * loginOperate and then requests the user's points; the minePoints observer checks the balance
 * against the selected SKU and either routes to "/common/convertConfirm" or shows a toast.
 * Scrolling past half the banner fades the toolbar in.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.getMinePoints
import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.webkit.WebSettings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityGoodsDetailBinding
import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.GoodsDetailTagEntity
import com.zalreren.common.entity.GoodsSkuBean
import com.zalreren.common.ui.adapter.GoodsDetailSkuAdapter
import com.zalreren.common.ui.adapter.GoodsDetailTagAdapter
import com.zalreren.common.view.GoodsSkuDialog
import com.zalreren.common.vm.GoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.MoneyUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.changeScore
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zhpan.bannerview.BannerViewPager

@Route(path = "/common/goodsDetail")
class GoodsDetailActivity : BaseActivity<ActivityGoodsDetailBinding, GoodsViewModel>() {

    /**
     * Filled from the route extra named goodsId when ARouter injection runs; if that extra is
     * absent it stays empty and is still sent to getGoodsDetail.
     */
    @Autowired(name = "goodsId")
    @JvmField
    var goodsId: String = ""
    /**
     * The same object that goodsDetail emitted, or the bean returned by the SKU dialog; it is null
     * until the first successful load, and the click handlers check for that.
     */
    private var goods: GoodsBean? = null
    /**
     * Records which state the toolbar is already in, so the fade animations start only when
     * scrolling crosses the threshold, not on every scroll event.
     */
    private var toolbarVisible = false

    @Suppress("UNCHECKED_CAST")
    private val bannerView by lazy { binding.bannerPager as BannerViewPager<BannerEntity> }
    private val tagAdapter by lazy { GoodsDetailTagAdapter() }
    private val skuAdapter by lazy { GoodsDetailSkuAdapter() }
    /**
     * Read by the shop click; it stays empty until bindGoods runs, so a tap before loading opens
     * the shop route with an empty shopId.
     */
    private var merchantId = ""
    private var salePrice = "0"

    /**
     * The threshold is half the banner height, and setupBanner makes the banner as tall as the
     * screen is wide. On a 1080 px wide screen, for example, the toolbar, its back button and its
     * title fade in at scrollY 540, while the floating back button fades out.
     */
    private fun updateToolbarAlpha(scrollY: Int) {
        if (scrollY >= bannerView.height / 2) {
            if (!toolbarVisible) {
                ViewUtil.startAlphaAnimation(binding.toolbar, View.VISIBLE)
                ViewUtil.startAlphaAnimation(binding.toolbarBackButton, View.VISIBLE)
                ViewUtil.startAlphaAnimation(binding.backButton, View.INVISIBLE)
                ViewUtil.startAlphaAnimation(binding.toolbarTitle, View.VISIBLE)
                toolbarVisible = true
            }
            return
        }
        if (toolbarVisible) {
            ViewUtil.startAlphaAnimation(binding.toolbar, View.INVISIBLE)
            ViewUtil.startAlphaAnimation(binding.toolbarBackButton, View.INVISIBLE)
            ViewUtil.startAlphaAnimation(binding.backButton, View.VISIBLE)
            ViewUtil.startAlphaAnimation(binding.toolbarTitle, View.INVISIBLE)
            toolbarVisible = false
        }
    }

    /**
     * Makes the banner square at screen width and creates it with an empty list, so bindGoods only
     * has to call refreshData. Registering the activity lifecycle hands the banner's lifecycle
     * handling to the activity.
     */
    private fun setupBanner() {
        with(bannerView) {
            val params = layoutParams
            params.width = screenWidth
            params.height = screenWidth
            layoutParams = params
            setAdapter(BannerNetAdapter())
            setLifecycleRegistry(lifecycle)
            create(emptyList())
        }
    }

    private fun setupTagList() {
        binding.tagRecyclerView.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(12f))
            .bindAdapter(tagAdapter)
    }

    private fun setupSkuList() {
        binding.skuRecyclerView.flowLayoutManager().bindAdapter(skuAdapter)
        // Pass touches on the SKU list on to the SKU row
        binding.skuRecyclerView.setOnTouchListener { _, event -> binding.skuLayout.onTouchEvent(event) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // The description script needs JavaScript enabled. Wide viewport with overview mode,
        // together with textZoom 100, keeps the HTML at the layout width set by its viewport meta
        // tag.
        binding.detailWebView.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            displayZoomControls = false
            builtInZoomControls = false
            textZoom = 100
            setAppCacheEnabled(true)
            allowFileAccess = true
            loadsImagesAutomatically = true
        }
    }

    /**
     * Out of stock is checked before removed, so an item that is both shows the out-of-stock
     * label. Only when neither applies is the button enabled.
     */
    private fun updateBuyButton(noGoods : Boolean, isOff : Boolean) {
        when {
            noGoods -> {
                binding.buyButton.setEnabled(false)
                binding.buyButton.setText("无货")
            }
            isOff -> {
                binding.buyButton.setEnabled(false)
                binding.buyButton.setText("已下架")
            }
            else -> {
                binding.buyButton.setEnabled(true)
                binding.buyButton.setText("立即兑换")
            }
        }

    }

    private fun bindGoods(bean: GoodsBean) {
        merchantId = bean.goodsMerchantId
        // Preselect the cheapest SKU that is in stock
        val defaultSkuIndex = if (bean.skuList.isEmpty()) {
            0
        } else {
            // Sold-out SKUs (goodsSkuNum 0) are skipped. For example, prices 5.0 (stock 0), 8.0
            // and 6.5 leave 8.0 and 6.5, so index 2 is chosen. If every SKU is sold out,
            // minByOrNull returns null and index 0 is used.
            val min = bean.skuList.filter { it.goodsSkuNum != 0L }.minByOrNull { it.goodsSkuSalePrice.changeDouble() }
            if (min != null) bean.skuList.indexOf(min) else 0
        }
        // This flag is set on the bean's own list elements, and goods points to that same bean, so
        // the minePoints observer later finds this SKU through isSelected.
        bean.skuList.getOrNull(defaultSkuIndex)?.isSelected = true
        val skuList = bean.skuList.toMutableList()
        // The SKU row appears only when there are at least two SKUs. With one SKU or none, the
        // row, its title and its divider are hidden, and the buy button skips the dialog.
        if (bean.skuList.size > 1) {
            binding.skuUnitText.text = bean.skuUnit
            skuList.add(
                GoodsSkuBean(
                    goodsSkuName = bean.skuUnit,
                    isSelected = true
                )
            )
            skuAdapter.setList(skuList)
        } else {
            binding.skuTitleLayout.gone()
            binding.skuLayout.gone()
            binding.skuLineImage.gone()
        }
        // goodsImage holds comma-separated image URLs, and each URL becomes one banner page.
        val bannerList = bean.goodsImage.split(",").map { BannerEntity(it) }.toList()
        bannerView.refreshData(bannerList)

        binding.nameText.text = bean.goodsName
        // The price lines read the default SKU chosen above. goodsPayType 1 shows the score only;
        // any other value shows money plus score, and the original price is struck through by
        // adding STRIKE_THRU_TEXT_FLAG to the paint flags.
        if (bean.skuList.isEmpty()) {
            binding.priceText.text = ""
        } else if (bean.goodsPayType == 1) {
            binding.priceText.text = "${bean.skuList[defaultSkuIndex].goodsSkuSaleScore.changeScore()}甜豆"
            binding.originPriceText.paint.flags = binding.originPriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.originPriceText.text = "${bean.skuList[defaultSkuIndex].goodsSkuOriginScore.changeScore()}甜豆"
        } else {
            binding.priceText.text = "${bean.skuList[defaultSkuIndex].goodsSkuSalePrice.changeMoney()}元+${bean.skuList[defaultSkuIndex].goodsSkuSaleScore.changeScore()}甜豆"
            binding.originPriceText.paint.flags = binding.originPriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.originPriceText.text = "${bean.skuList[defaultSkuIndex].goodsSkuOriginPrice.changeMoney()}元"
        }
        ImageLoader.load(this, bean.merchantAvatar, binding.shopLogo)
        binding.shopNameText.text = bean.merchantName
        // Tags are shown in this order: comma-separated goodsTag entries (default type), then
        // category names (type 2), then a level tag (type 3) when goodsLevel is above zero.
        val tagList = mutableListOf<GoodsDetailTagEntity>()
        if (bean.goodsTag.isNotBlank()) {
            bean.goodsTag.split(",").map { GoodsDetailTagEntity(it) }.toList().also { tagList.addAll(it) }
        }
        if (bean.goodsCategoryName.isNotBlank()) {
            bean.goodsCategoryName.split(",").map { GoodsDetailTagEntity(it, 2) }.toList().also { tagList.addAll(it) }
        }
        if (bean.goodsLevel > 0) {
            GoodsDetailTagEntity("LV${bean.goodsLevel}开启兑换", 3).also { tagList.add(it) }
        }
        if (tagList.isEmpty()) {
            binding.tagRecyclerView.gone()
        } else {
            binding.tagRecyclerView.visible()
            tagAdapter.setList(tagList)
        }

        // The goodsContent HTML is wrapped in a viewport-locked page. Its script stretches every
        // img to full width and, on a tap, calls window.imageOnclick.openImage with the tapped src
        // and the list of all image URLs, so it depends on an object with that name existing in
        // the page.
        val htmlData =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, viewport-fit=cover\"><style type=\"text/css\"> p { margin: 8px 0;}</style></head><body>" + "<div style=\"color:#222;line-height:22px;\">${bean.goodsContent}</div>" + "</body></html>" + "<script type='text/javascript'>" + "window.onload = function(){var img = document.getElementsByTagName('img');var urls = [];for(var p in  img){" + "    if (typeof img[p] === 'object') {" + "        urls.push(img[p].src)," + "        img[p].style.width = '100%';" + "        img[p].style.height ='auto';" + "        img[p].onclick = function(e){" + "            ImgClick(e.srcElement.src,urls);" + "        };" + "    }}" + "};" + "function ImgClick(src,urls) {" + "    var message = {" + "        'imgUrl' : src," + "    };" + "   window.imageOnclick.openImage(src,urls);" + "};" + "function clk(obj) {" + "   window.location.href = obj.getAttribute('data-url');" + "};" + "</script>"
        // With a null base URL, relative links inside goodsContent have nothing to resolve
        // against.
        binding.detailWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)
        updateBuyButton(bean.goodsInventory == 0, bean.goodsRemoved == 1)
        showApiSuccess()
    }

    private fun showSkuDialog() {
        // The OK callback replaces goods with the dialog's bean and labels the row with the
        // selected SKU's name, or with skuUnit when no SKU is flagged. The buy callback stores the
        // returned bean only after login passes, so the minePoints observer reads the dialog's
        // selection.
        GoodsSkuDialog.newInstance(goods!!)
            .setOkBlock { goods ->
                this.goods = goods
                val index = this.goods!!.skuList.indexOfFirst { it.isSelected }
                if (index != -1) {
                    binding.skuUnitText.text = goods.skuList[index].goodsSkuName
                } else {
                    binding.skuUnitText.text = goods.skuUnit
                }
            }
            .setBuyBlock {
                loginOperate {
                    goods = it
                    showLoadingDialog()
                    mViewModel.getMinePoints()
                }
            }.show(supportFragmentManager, "GoodsSkuDialog")
    }

    override fun initData() {
        // Any result arrives through the observers registered in startObserve and does not come
        // back as a return value.
        mViewModel.getGoodsDetail(goodsId)
    }

    override fun initView() {
        ImmersionBar.with(this, false).run {
            titleBar(binding.toolbar)
            statusBarDarkFont(true, 0.20f)
            init()
        }
        // The content layout becomes the load-state host, and showApiSuccess, showApiError and
        // showNoNetwork switch it from the observers and bindGoods.
        initLoadSir(binding.contentLayout)
        setupBanner()
        setupTagList()
        setupSkuList()
        setupWebView()
        binding.scrollLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            updateToolbarAlpha(scrollY)
        }
    }

    override fun loadErrorClick() {
        mViewModel.getGoodsDetail(goodsId)
    }

    override fun onClick() {
        binding.backButton.invoke { onBackPressed() }
        binding.toolbarBackButton.invoke { onBackPressed() }
        binding.shopLayout.invoke {
            ARouter.getInstance().build("/common/shop")
                .withString("shopId", merchantId)
                .navigation()
        }
        binding.skuLayout.invoke {
            if (goods != null) showSkuDialog()
        }
        binding.buyButton.invoke {
            // An empty skuList leaves the tap doing nothing. A single SKU skips the dialog and
            // relies on the flag set in bindGoods.
            if (goods == null) return@invoke
            if (goods!!.skuList.isNotEmpty()) {
                if (goods!!.skuList.size > 1) {
                    showSkuDialog()
                } else {
                    loginOperate {
                        showLoadingDialog()
                        mViewModel.getMinePoints()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        binding.detailWebView.destroy()
        super.onDestroy()
    }

    /**
     * Returns false because initView configures ImmersionBar itself, using the toolbar as the
     * title bar.
     */
    override fun useImmersionBar(): Boolean = false

    override fun providerVMClass(): Class<GoodsViewModel> = GoodsViewModel::class.java

    override fun startObserve() {
        mViewModel.goodsDetail.observe(this) {
            goods = it
            bindGoods(it)
        }
        mViewModel.goodsDetailError.observe(this) {
            // isNoNetwork decides which state is shown: a network failure shows the no-network
            // view, and any other error shows the API error view, whose retry goes through
            // loadErrorClick.
            if (isNoNetwork(it)) showNoNetwork() else showApiError()
        }
        mViewModel.minePoints.observe(this) {
            dismissLoadingDialog()
            // Takes the first SKU flagged isSelected in goods and compares the balance against its
            // goodsSkuSalePrice with MoneyUtil.moneyCompare. A result of 0 or more counts as
            // enough, so a balance exactly equal to the price passes.
            salePrice = goods!!.skuList.filter { it.isSelected }[0].goodsSkuSalePrice
            val enoughBalance = MoneyUtil.moneyCompare(it.toString(), salePrice) >= 0
            if (enoughBalance) {
                if (goods != null) {
                    // The whole goods bean, including its SKU selection flags, is passed as a
                    // serializable extra.
                    ARouter.getInstance().build("/common/convertConfirm")
                        .withSerializable("goodsEntity", goods)
                        .navigation()
                }
            } else {
                toast("甜豆不足，暂无法购买")
            }
        }
        // The loading dialog opened before getMinePoints is closed on failure as well, and the
        // error value is shown directly as a toast.
        mViewModel.minePointsError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }

}
