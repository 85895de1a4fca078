package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityUnionGoodsDetailBinding
import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.ui.adapter.GoodsCommentAdapter
import com.zalreren.common.ui.adapter.UnionGoodsScoreAdapter
import com.zalreren.common.ui.adapter.UnionRecommendGoodsAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.DimensionScoreOp
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.op.UnionSourceOp
import com.zalreren.pethelper.util.ActivityUtil
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.LinkToRouteMapUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ThreadUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.util.union.IUnionOperatorInterface
import com.zalreren.pethelper.util.union.UnionFactory
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.GoodsShareDialog
import com.zhpan.bannerview.BannerViewPager

@Route(path = "/common/unionGoodsDetail")
class UnionGoodsDetailActivity : BaseActivity<ActivityUnionGoodsDetailBinding, UnionGoodsViewModel>() {

    private val goodsEntityLazy: Lazy<UnionGoodsBean> = lazy {
        intent.getSerializableExtra("unionGoodsEntity") as UnionGoodsBean
    }
    private val isFromNoteGoodsLazy: Lazy<Boolean> = lazy {
        intent.getBooleanExtra("isFromNoteGoods", false)
    }

    private var isTopBarVisible = false
    private var isGoodsOff = false

    private val scoreAdapter by lazy { UnionGoodsScoreAdapter() }

    private val bannerLazy = lazy { findViewById<BannerViewPager<BannerEntity>>(R.id.unionGoodsDetailBanner) }
    private val recommendAdapter by lazy { UnionRecommendGoodsAdapter() }

    private var goodsSkuBean: UnionGoodsSkuBean? = null

    private val goodsBean by goodsEntityLazy

    private val rankBanner by lazy { findViewById<BannerViewPager<BannerEntity>>(R.id.unionGoodsDetailRankBanner) }

    private val banner by bannerLazy

    private val isFromNoteGoods: Boolean get() = isFromNoteGoodsLazy.value

    private var isUpvoted = false
    private var upvoteCount = 0L

    private fun buildDetailHtml(detailImages: String): String {
        if (detailImages.isBlank()) return ""
        val sb = StringBuilder().append("<p>")
        detailImages.split(',').forEach { url ->
            sb.append("<img src=\""+url+"\"style=\"max-width: 100%;\">")
        }
        sb.append("<br></p>")
        return sb.toString()
    }

    private fun openLink(link: String) {
        if (link.isNotBlank()) {
            UnionFactory.createIUnion(goodsBean.goodsSource, object : IUnionOperatorInterface {
                override fun dismiss() {
                    dismissLoadingDialog()
                }

                override fun showDialog() {
                    showLoadingDialog()
                }

                override fun showMsg(msg: String) {
                    toast(msg)
                }
            })?.jump(link, this)
            ClipboardUtil.clearPrimaryClip(this)
        }
    }

    private fun updateToolbarAlpha(scrollY: Int) {
        binding.apply {
            if (scrollY >= banner.height / 2) {
                if (!isTopBarVisible) {
                    ViewUtil.startAlphaAnimation(unionGoodsDetailBar, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(unionGoodsDetailBarBack, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(unionGoodsDetailBarShare, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(unionGoodsDetailBack, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(unionGoodsDetailShare, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(unionGoodsDetailBarTitle, View.VISIBLE)
                    isTopBarVisible = true
                }
            } else {
                if (isTopBarVisible) {
                    ViewUtil.startAlphaAnimation(unionGoodsDetailBar, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(unionGoodsDetailBarBack, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(unionGoodsDetailBarShare, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(unionGoodsDetailBack, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(unionGoodsDetailShare, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(unionGoodsDetailBarTitle, View.INVISIBLE)
                    isTopBarVisible = false
                }
            }
        }
    }

    private fun initBannerLayout() {
        val params = banner.layoutParams
        params.width = getScreenWidth()
        params.height = getScreenWidth()
        banner.layoutParams = params
        banner.apply {
            setAdapter(BannerNetAdapter())
            setLifecycleRegistry(lifecycle)
        }
    }

    private fun initRankBanner() {
        rankBanner.apply {
            setAdapter(BannerNetAdapter())
            setLifecycleRegistry(lifecycle)
        }
    }

    private fun initRecommendRv() {
        binding.unionGoodsDetailRecommendRv
            .gridLayoutManager(3)
            .bindItemDecoration(GridSpaceItemDecoration(getDp2pxToInt(12)))
            .bindAdapter(recommendAdapter)
            .addOnItemClickListener { _, _, position ->
                val nextGoodsBean = recommendAdapter.data[position]
                ARouter.getInstance().build("/common/unionGoodsDetail")
                    .withSerializable("unionGoodsEntity", nextGoodsBean)
                    .navigation()
            }
    }

    private fun initScoreRv() {
        binding.unionGoodsDetailScoreRv
            .linearLayoutVertical()
            .bindAdapter(scoreAdapter)
            .addOnItemClickListener { _, _, _ ->
                ARouter.getInstance().build("/common/unionGoodsReview")
                    .withString("unionGoodsSkuId", goodsBean.skuId)
                    .navigation()
            }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.unionGoodsDetailWeb.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            //禁用放大缩小
            setDisplayZoomControls(false)
            builtInZoomControls = false
            textZoom = 100
            //支持缓存
            setAppCacheEnabled(true)
            allowFileAccess = true
            loadsImagesAutomatically = true

        }

    }

    private fun setCommentData(commentList: List<GoodsCommentBean>) {
        binding.apply {
            if (commentList.isEmpty()) {
                unionGoodsDetailCommentIv.visible()
                unionGoodsDetailCommentRv.gone()
                unionGoodsDetailCommentMore.gone()
            } else {
                unionGoodsDetailCommentIv.gone()
                unionGoodsDetailCommentRv.visible()
                unionGoodsDetailCommentMore.visible()

                val goodsCommentAdapter = GoodsCommentAdapter()
                unionGoodsDetailCommentRv.linearLayoutVertical(false).bindVerticalSpaceItemDecoration()
                    .bindAdapter(goodsCommentAdapter)
                    .addOnItemClickListener { _, _, position ->
                    ARouter.getInstance().build("/common/goodsCommentDetail")
                        .withString("goodsCommentId", goodsCommentAdapter.data[position].goodsCommentId)
                        .navigation()
                }.setList(commentList)
            }
        }
    }

    private fun setGoodsData(bean: UnionGoodsBean) {

        if (bean.goodsCouponPrice.isNullOrBlank()) {
            bean.goodsCouponPrice = goodsBean.goodsCouponPrice
        }
        if (bean.goodsOriginPrice.isNullOrBlank()) {
            bean.goodsOriginPrice = goodsBean.goodsOriginPrice
        }
        if (bean.goodsSalePrice.isNullOrBlank()) {
            bean.goodsSalePrice = goodsBean.goodsSalePrice
        }
        if (bean.goodsCouponText.isNullOrBlank()) {
            bean.goodsCouponText = goodsBean.goodsCouponText
        }
        if (bean.goodsCouponLink.isNullOrBlank()) {
            bean.goodsCouponLink = goodsBean.goodsCouponLink
        }
        if (goodsBean.goodsBuyLink.isNullOrBlank()) {
            goodsBean.goodsBuyLink = bean.goodsBuyLink
        }

        if (!isFromNoteGoods) {
            if (bean.goodsRebate.isNullOrBlank()) {
                bean.goodsRebate = goodsBean.goodsRebate
            }
        }

        goodsBean.skuId = bean.skuId
        goodsBean.goodsBrandId = bean.goodsBrandId
        goodsBean.goodsCategoryId = bean.goodsCategoryId
        goodsBean.goodsCommentScore = bean.goodsCommentScore
        goodsBean.goodsName = bean.goodsName
        goodsBean.goodsDetailBanners = bean.goodsDetailBanners

        goodsBean.webUrl = bean.webUrl

        val bannerList = bean.goodsDetailBanners.map { BannerEntity(it) }.toList()

        banner.setOnPageClickListener { _, position ->
            PreviewUtil.bannerPreview(this@UnionGoodsDetailActivity, banner, bannerList, position)
        }

        banner.create(bannerList)

        binding.unionGoodsDetailPrice.text = "¥".transform(changeMoney(bean.goodsCouponPrice), 12, 20)
        if (bean.goodsOriginPrice.isNullOrBlank() || bean.goodsCouponPrice == bean.goodsOriginPrice) {
            binding.unionGoodsDetailOriginalPrice.gone()
        } else {
            binding.unionGoodsDetailOriginalPrice.visible()
            setOriginalPrice(bean.goodsOriginPrice)
        }

        binding.unionGoodsDetailName.text = bean.goodsName
        binding.unionGoodsDetailSource.text = UnionSourceOp.nameOf(bean.goodsSource)

        if (isFromNoteGoods) {
            binding.unionGoodsDetailCouponRoot.gone()
            binding.unionGoodsDetailRebateRoot.gone()
            binding.unionGoodsDetailBuy.text = "立即购买"
        } else {
            binding.unionGoodsDetailCouponRoot.setVisible(bean.goodsCouponText.isNotBlank())
            binding.unionGoodsDetailCoupon.text = bean.goodsCouponText

            if (bean.goodsSource == UnionSourceOp.TAOBAO.sourceId) {
                binding.unionGoodsDetailRebateRoot.gone()
                binding.unionGoodsDetailBuy.text = "立即购买"
            } else {
                binding.unionGoodsDetailRebateRoot.gone()
                if (changeDouble(bean.goodsRebate) > 0) {
                    binding.unionGoodsDetailBuy.text = "立即购买"
                } else {
                    binding.unionGoodsDetailBuy.text = "立即购买"
                }
            }
        }

        binding.unionGoodsDetailWeb.loadDataWithBaseURL(
            null,
            "<html><head></head><body><div style=\"color:#222;line-height:22px;\">${buildDetailHtml(bean.goodsDetailImage)}</div></body></html>" +
                    "<script type='text/javascript'>" +
                    "window.onload = function(){" +
                    "var img = document.getElementsByTagName('img');var urls = [];" +
                    "for(var p in  img){" +
                    "    if (typeof img[p] === 'object') {" +
                    "        urls.push(img[p].src)," +
                    "        img[p].style.width = '100%';" +
                    "        img[p].style.height ='auto';" +
                    "        img[p].onclick = function(e){" +
                    "            ImgClick(e.srcElement.src,urls);" +
                    "        };" +
                    "    }" +
                    "}" +
                    "};" +
                    "" +
                    "function ImgClick(src,urls) {" +
                    "    var message = {" +
                    "        'imgUrl' : src," +
                    "    };" +
                    "   window.imageOnclick.openImage(src,urls);" +
                    "};" +
                    "function clk(obj) {" +
                    "   window.location.href = obj.getAttribute('data-url');" +
                    "};" +
                    "</script>",
            "text/html",
            "utf-8",
            null
        )

        binding.unionGoodsDetailCommentRoot.setVisible(goodsBean.skuId.length > 0 && goodsBean.skuId != "0")
        binding.unionGoodsDetailBotComment.setVisible(goodsBean.skuId.length > 0 && goodsBean.skuId != "0")
        binding.unionGoodsDetailCommentScore.text = if (changeFloat(goodsBean.goodsCommentScore) > 0) "（${goodsBean.goodsCommentScore}分）" else "（暂无评分）"
        
        showApiSuccess()
    }

    private fun setOriginalPrice(priceStr: String) {
        binding.unionGoodsDetailOriginalPrice.paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG //Paint.STRIKE_THRU_TEXT_FLAG指中划线标记
        binding.unionGoodsDetailOriginalPrice.text = transGoodsPrice(GoodsPayTypeOp.RMB.type, priceStr, true)
    }

    private fun setRecommendData(recommendList: List<UnionGoodsBean>) {
        binding.unionGoodsDetailRecommendRv.visible()
        recommendAdapter.setList(recommendList.safeSubList(0, 6))

    }

    @SuppressLint("JavascriptInterface")
    private fun setReviewData(review: String) {
        if (review.isNotEmpty()) {
            binding.unionGoodsDetailReviewTop.visible()
            binding.unionGoodsDetailReviewRoot.visible()
            binding.unionGoodsDetailReviewWeb.loadDataWithBaseURL(
                null,
                "<html><head><style type=\"text/css\">img { margin: 10px 0; } p,div { margin: 6px 0;} a:link {color: #0269c8;text-decoration: none;} a:visited {color: #0269c8;text-decoration: none;}</style></head><body><div style=\"color:#222;line-height:22px;\">$review</div></body></html>" +
                        "<script type='text/javascript'>" +
                        "window.onload = function(){" +
                        "var img = document.getElementsByTagName('img');var urls = [];" +
                        "for(var p in  img){" +
                        "    if (typeof img[p] === 'object') {" +
                        "        urls.push(img[p].src)," +
                        "        img[p].style.width = '100%';" +
                        "        img[p].style.height ='auto';" +
                        "        img[p].onclick = function(e){" +
                        "            ImgClick(e.srcElement.src,urls);" +
                        "        };" +
                        "    }" +
                        "}" +
                        "};" +
                        "" +
                        "function ImgClick(src,urls) {" +
                        "    var message = {" +
                        "        'imgUrl' : src," +
                        "    };" +
                        "   window.imageOnclick.openImage(src,urls);" +
                        "};" +
                        "function clk(obj) {" +
                        "   window.location.href = obj.getAttribute('data-url');" +
                        "};" +
                        "</script>",
                "text/html",
                "utf-8",
                null
            )
            // Called by the page script when an image is tapped
            binding.unionGoodsDetailReviewWeb.addJavascriptInterface(object {

                @JavascriptInterface
                fun openImage(img: String, urls: Array<String>) {
                    ThreadUtil.runOnUiThread {
                        PreviewUtil.articlePreview(
                            this@UnionGoodsDetailActivity,
                            urls.toList(),
                            urls.indexOf(img)
                        ) { }
                    }
                }

            }, "imageOnclick")


            binding.unionGoodsDetailReviewWeb.webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    LinkToRouteMapUtil.routeMapper(request.url.toString()) {
                        ActivityUtil.goWebsite(this@UnionGoodsDetailActivity, it)
                    }
                    return true
                }
            }
        } else {
            binding.unionGoodsDetailReviewTop.gone()
            binding.unionGoodsDetailReviewRoot.gone()
        }
    }

    private fun setScoreProgress(score: Double) {
        binding.unionGoodsDetailScoreProgress.progress = score.toFloat()
        binding.unionGoodsDetailScoreProgress.progressBarColor = getCol(DimensionScoreOp.typeOf(score).color)
        binding.unionGoodsDetailScoreNum.setTextColor(getCol(DimensionScoreOp.typeOf(score).color))
        binding.unionGoodsDetailScoreNum.text = "${score.toInt()}"
    }

    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("goodsId" to goodsBean.goodsId)
    }

    private fun setSkuData(bean: UnionGoodsSkuBean) {

        goodsSkuBean = bean

        if (bean.score.isNotBlank() && changeDouble(bean.score) > 0) {
            binding.unionGoodsDetailScoreTop.visible()
            binding.unionGoodsDetailScoreRoot.visible()

            setScoreProgress(changeDouble(bean.score))

        } else {
            binding.unionGoodsDetailScoreTop.gone()
            binding.unionGoodsDetailScoreRoot.gone()
        }

        scoreAdapter.setList(bean.scoreList)

        setReviewData(bean.review)

        if (bean.editorComment.isNotBlank()) {
            binding.unionGoodsDetailEditorTop.visible()
            binding.unionGoodsDetailEditorRoot.visible()
            binding.unionGoodsDetailEditorComment.text = bean.editorComment
        } else {
            binding.unionGoodsDetailEditorTop.gone()
            binding.unionGoodsDetailEditorRoot.gone()
        }

        isUpvoted = bean.isUpvoted == 1
        upvoteCount = bean.upvoteCount

        binding.unionGoodsDetailOptionRoot.visible()

        binding.unionGoodsDetailPraiseTv.text = "好用（${dealNum(bean.upvoteCount)}）"
        if (bean.isUpvoted == 1) {
            binding.unionGoodsDetailPraiseIv.setImageResource(R.mipmap.ic_goods_praise)
            binding.unionGoodsDetailPraiseTv.setTextColor(getCol(R.color.colorPrimary))
        } else {
            binding.unionGoodsDetailPraiseIv.setImageResource(R.mipmap.ic_goods_un_praise)
            binding.unionGoodsDetailPraiseTv.setTextColor(getCol(R.color.primary_text))
        }
    }

    override fun initData() {
        mViewModel.fetchUnionGoodsDetail(goodsBean.goodsId, goodsBean.goodsSource)
    }

    override fun initView() {

        binding.run {
            ImmersionBar.with(this@UnionGoodsDetailActivity, false)
                .titleBar(unionGoodsDetailBar).statusBarDarkFont(true, 0.2f).init()

            initLoadSir(unionGoodsDetailRoot)

            initBannerLayout()
            initRankBanner()
            initScoreRv()
            initRecommendRv()
            setupWebView()
            
            binding.unionGoodsDetailScroll.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
                updateToolbarAlpha(scrollY)
            }
        }
    }

    override fun loadErrorClick() {
        if (isGoodsOff) onBackPressed()
        else mViewModel.fetchUnionGoodsDetail(goodsBean.goodsId, goodsBean.goodsSource)
    }

    override fun onClick() {
        binding.run {
            unionGoodsDetailBack.invoke { onBackPressed() }
            unionGoodsDetailShare.invoke {
                ShareDialogUtil.h5Share(
                    this@UnionGoodsDetailActivity, goodsBean.webUrl,
                    goodsBean.goodsName, getString(R.string.union_goods_share),
                    if (goodsBean.goodsDetailBanners.isEmpty()) "" else goodsBean.goodsDetailBanners[0],
                    openAction = { showLoadingDialog() },
                    dismissAction = { dismissLoadingDialog() })
            }
            unionGoodsDetailBotShare.invoke {
                ShareDialogUtil.h5Share(
                    this@UnionGoodsDetailActivity, goodsBean.webUrl,
                    goodsBean.goodsName, getString(R.string.union_goods_share),
                    if (goodsBean.goodsDetailBanners.isEmpty()) "" else goodsBean.goodsDetailBanners[0],
                    openAction = { showLoadingDialog() },
                    dismissAction = { dismissLoadingDialog() })
            }
            unionGoodsDetailBarBack.invoke { onBackPressed() }
            unionGoodsDetailBarShare.invoke {
                ShareDialogUtil.h5Share(
                    this@UnionGoodsDetailActivity, goodsBean.webUrl,
                    goodsBean.goodsName, getString(R.string.union_goods_share),
                    if (goodsBean.goodsDetailBanners.isEmpty()) "" else goodsBean.goodsDetailBanners[0],
                    openAction = { showLoadingDialog() },
                    dismissAction = { dismissLoadingDialog() })
            }
            unionGoodsDetailCouponRoot.invoke {
                openLink(goodsBean.goodsCouponLink)
            }
            unionGoodsDetailBuy.invoke {
                openLink(goodsBean.goodsBuyLink)
            }
            unionGoodsDetailCopy.invoke {
                GoodsShareDialog.newInstance(goodsBean)
                    .setOpenWx {
                        ShareUtil.shareText(
                            this@UnionGoodsDetailActivity,
                            SHARE_MEDIA.WEIXIN,
                            it,
                            openAction = { showLoadingDialog() },
                            dismissAction = { dismissLoadingDialog() })
                    }
                    .show(supportFragmentManager, "GoodsShareDialogTag")
            }
            unionGoodsDetailPraise.invoke {
                loginOperate {
                    if (!isUpvoted) mViewModel.likeSku(this@UnionGoodsDetailActivity.goodsSkuBean!!.skuId)
                }
            }

            unionGoodsDetailScoreRoot.invoke {
                ARouter.getInstance().build("/common/unionGoodsReview")
                    .withString("unionGoodsSkuId", goodsBean.skuId)
                    .navigation()
            }

            unionGoodsDetailRecommendMore.invoke {
                ARouter.getInstance().build("/common/unionGoodsList")
                    .withBoolean("isUnionCompare", false)
                    .withString("unionGoodsCategoryId", goodsBean.goodsCategoryId)
                    .navigation()
            }

            unionGoodsDetailCommentAdd.invoke {
                goodsSkuBean?.let {
                    ARouter.getInstance().build("/common/goodsCommentAdd")
                        .withSerializable("unionGoodsSkuEntity", it).navigation()
                }
            }
            unionGoodsDetailBotComment.invoke {
                unionGoodsDetailCommentAdd.performClick()
            }
            unionGoodsDetailCommentMore.invoke {
                goodsSkuBean?.let {

                    ARouter.getInstance().build("/common/goodsCommentList")
                        .withSerializable("unionGoodsSkuEntity", it)
                        .navigation()
                }
            }
            unionGoodsDetailSubscribe.invoke {
                loginOperate {
                    if (goodsBean.goodsCouponPrice.isNotBlank() && changeDouble(goodsBean.goodsCouponPrice) > 0) {
                        ARouter.getInstance().build("/common/subscribeDetail")
                            .withString("goodsSkuId", goodsBean.skuId)
                            .navigation()
                    } else {
                        toast("该商品暂不支持价格订阅")
                    }

                }
            }
        }
    }

    override fun onDestroy() {
        binding.unionGoodsDetailWeb.destroy()
        binding.unionGoodsDetailReviewWeb.destroy()
        super.onDestroy()
    }

    override fun startObserve() {
        mViewModel.goodsBean.observe(this) { bean ->

            if (bean.goodsId.isBlank()) {
                isGoodsOff = true
                showGoodsOut()
            } else {
                if (bean.skuId.length > 0 && bean.skuId != "0") {
                    mViewModel.requestUnionDetailSecondary(bean.skuId, bean.goodsBrandId)
                } else {
                    binding.unionGoodsDetailOptionRoot.gone()
                    binding.unionGoodsDetailScoreTop.gone()
                    binding.unionGoodsDetailScoreRoot.gone()
                    binding.unionGoodsDetailReviewTop.gone()
                    binding.unionGoodsDetailReviewRoot.gone()
                    binding.unionGoodsDetailEditorTop.gone()
                    binding.unionGoodsDetailEditorRoot.gone()
                }

                if (bean.goodsCategoryId.length > 0) {
                    mViewModel.fetchRecommendGoods(bean.goodsCategoryId)
                }
                setGoodsData(bean)
            }
        }

        mViewModel.goodsBeanError.observe(this) { errorCode ->
            if (isNoNetwork(errorCode)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }

        mViewModel.goodsSecondary.observe(this) { entity ->
            setSkuData(entity.unionSkuBean)
            setCommentData(entity.unionGoodsCommentList)
        }

        mViewModel.recommendGoodsPage.observe(this) {
            if (it.records.isNotEmpty()) {
                setRecommendData(it.records)
            } else {
                binding.unionGoodsDetailRecommendRv.gone()
            }
        }

        mViewModel.recommendGoodsError.observe(this) {
            binding.unionGoodsDetailRecommendRv.gone()
        }

        mViewModel.petRankMessage.observe(this) {

            binding.unionGoodsDetailPraiseIv.setImageResource(R.mipmap.ic_praise)
            binding.unionGoodsDetailPraiseTv.setTextColor(getCol(R.color.colorPrimary))
            binding.unionGoodsDetailPraiseTv.text = "好用（${dealNum(upvoteCount + 1)}）"
            isUpvoted = true

        }
    }

    override fun getFlag(): String = "71"

    override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java

    override fun useImmersionBar(): Boolean = false

}
