/*
 * Shows the detail page for one affiliate goods item that arrives as a serialized UnionGoodsBean
 * in the intent, and fills its banner, price, image description, score, review, editor comment,
 * comments and recommendations from UnionGoodsViewModel. initView wires the views and the first
 * WebView, and initData requests the detail by goodsId and source. The goodsBean observer in
 * startObserve either marks the goods as off or fires the secondary and recommendation requests
 * and then calls setGoodsData. The intent bean is shared mutable state: setGoodsData copies
 * fetched fields into it, and the click handlers read from it at tap time.
 */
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
import com.zalreren.common.vm.skuLike
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.DimensionScoreOp
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.op.UnionSourceOp
import com.zalreren.pethelper.util.ActivityUtil
import com.zalreren.pethelper.util.ActivityUtil.goWebsite
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.LinkToRouteMapUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ThreadUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.util.ext.transformUnion
import com.zalreren.pethelper.util.union.IUnionOperatorInterface
import com.zalreren.pethelper.util.union.UnionFactory
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.GoodsShareDialog
import com.zhpan.bannerview.BannerViewPager

/**
 * Other screens open this route with the bean under key "unionGoodsEntity", as the recommendation
 * list does below.
 */
@Route(path = "/common/unionGoodsDetail")
class UnionGoodsDetailActivity : BaseActivity<ActivityUnionGoodsDetailBinding, UnionGoodsViewModel>() {

    /**
     * The cast runs on first access of goodsBean and throws if the extra is absent or has another
     * type.
     */
    private val goodsEntityLazy: Lazy<UnionGoodsBean> = lazy {
        intent.getSerializableExtra("unionGoodsEntity") as UnionGoodsBean
    }
    /**
     * Defaults to false when the extra is absent; when true, the coupon and rebate rows are hidden
     * and the rebate is not backfilled from the intent bean.
     */
    private val isFromNoteGoodsLazy: Lazy<Boolean> = lazy {
        intent.getBooleanExtra("isFromNoteGoods", false)
    }

    /**
     * Records which of the two toolbar states is showing, so updateToolbarAlpha animates only when
     * the threshold is crossed and not on every scroll event.
     */
    private var isTopBarVisible = false
    /**
     * Set when the fetched detail has a blank goodsId; loadErrorClick then leaves the page instead
     * of retrying.
     */
    private var isGoodsOff = false

    private val scoreAdapter by lazy { UnionGoodsScoreAdapter() }

    /**
     * The lazy cast delays access to binding until first use, after the layout exists, and gives
     * the banner its element type.
     */
    @Suppress("UNCHECKED_CAST")
    private val bannerLazy = lazy { binding.banner as BannerViewPager<BannerEntity> }
    private val recommendAdapter by lazy { UnionRecommendGoodsAdapter() }

    /**
     * Stays null until the secondary data reaches setSkuData; commentAdd and commentMore do
     * nothing while it is null.
     */
    private var goodsSkuBean: UnionGoodsSkuBean? = null

    /**
     * This is the intent object itself, not a copy made here, so every assignment in setGoodsData
     * changes the bean that the share, buy and subscribe handlers read.
     */
    private val goodsBean by goodsEntityLazy

    @Suppress("UNCHECKED_CAST")
    private val rankBanner by lazy { binding.rankBanner as BannerViewPager<BannerEntity> }

    private val banner by bannerLazy

    private val isFromNoteGoods: Boolean get() = isFromNoteGoodsLazy.value

    /**
     * Both values come from setSkuData; the skuLiked observer sets isUpvoted and shows upvoteCount
     * + 1 without storing the new count.
     */
    private var isUpvoted = false
    private var upvoteCount = 0L

    /**
     * Splits a comma-separated URL list into one img tag per URL inside a single paragraph; a
     * blank input gives an empty string. For example, "a.jpg,b.jpg" gives <p> followed by two img
     * tags with max-width 100%, then <br></p>.
     */
    private fun buildDetailHtml(detailImages: String): String {
        if (detailImages.isBlank()) return ""
        val sb = StringBuilder().append("<p>")
        detailImages.split(',').forEach { url ->
            sb.append("<img src=\""+url+"\"style=\"max-width: 100%;\">")
        }
        sb.append("<br></p>")
        return sb.toString()
    }

    /**
     * A blank link does nothing. Otherwise UnionFactory picks a handler by goodsSource, and its
     * callbacks are routed to this activity's loading dialog and toast. Because of the safe call,
     * jump is skipped if no handler is returned, but the clipboard is cleared in either case.
     */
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

    /**
     * The threshold is half the banner height, and the banner is square at screen width. On a 1080
     * px screen, scrollY of 540 or more fades in the bar, its back and share buttons and the
     * title, and fades out the floating back and share. Any lower value reverses this.
     */
    private fun updateToolbarAlpha(scrollY: Int) {
        binding.apply {
            if (scrollY >= banner.height / 2) {
                if (!isTopBarVisible) {
                    ViewUtil.startAlphaAnimation(bar, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(barBack, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(barShare, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(back, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(share, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(barTitle, View.VISIBLE)
                    isTopBarVisible = true
                }
            } else {
                if (isTopBarVisible) {
                    ViewUtil.startAlphaAnimation(bar, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(barBack, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(barShare, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(back, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(share, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(barTitle, View.INVISIBLE)
                    isTopBarVisible = false
                }
            }
        }
    }

    /**
     * Width and height are both set to the screen width, so the banner is always square;
     * setLifecycleRegistry hands it this activity's lifecycle.
     */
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

    /**
     * Three columns with 12 dp spacing. Tapping an item opens another instance of this same route
     * with the tapped bean, so the new page runs its own detail request.
     */
    private fun initRecommendRv() {
        binding.recommendRv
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

    /**
     * Any row opens the review page. skuId is read when the row is tapped, so it is the value that
     * setGoodsData copied from the fetched bean.
     */
    private fun initScoreRv() {
        binding.scoreRv
            .linearLayoutVertical()
            .bindAdapter(scoreAdapter)
            .addOnItemClickListener { _, _, _ ->
                ARouter.getInstance().build("/common/unionGoodsReview")
                    .withString("unionGoodsSkuId", goodsBean.skuId)
                    .navigation()
            }
    }

    /** The page scripts of the detail and the review call imageOnclick.openImage when an image is tapped. */
    private val imageOnclick = object {

        // Methods marked JavascriptInterface are called on a WebView background thread, so the
        // preview is posted to the UI thread; indexOf gives -1 when img is not in urls.
        @JavascriptInterface
        fun openImage(img: String, urls: Array<String>) {
            ThreadUtil.runOnUiThread {
                PreviewUtil.articlePreview(
                    this@UnionGoodsDetailActivity,
                    urls.toMutableList(),
                    urls.indexOf(img)
                ) { }
            }
        }

    }

    /**
     * The interface is registered under the name that the page script in setGoodsData calls as
     * window.imageOnclick. initView runs this before any data is observed, so it is in place
     * before that page loads.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        binding.web.settings.apply {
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
        // Called by the page script when an image is tapped
        binding.web.addJavascriptInterface(imageOnclick, "imageOnclick")

    }

    /**
     * An empty list shows the placeholder image and hides the list and its more button. Otherwise
     * a new adapter is bound on each call, and tapping a row opens the comment detail by that
     * row's goodsCommentId.
     */
    private fun setCommentData(commentList: List<GoodsCommentBean>) {
        binding.apply {
            if (commentList.isEmpty()) {
                commentIv.visible()
                commentRv.gone()
                commentMore.gone()
            } else {
                commentIv.gone()
                commentRv.visible()
                commentMore.visible()

                val goodsCommentAdapter = GoodsCommentAdapter()
                commentRv.linearLayoutVertical(false).bindVerticalSpaceItemDecoration()
                    .bindAdapter(goodsCommentAdapter)
                    .addOnItemClickListener { _, _, position ->
                    ARouter.getInstance().build("/common/goodsCommentDetail")
                        .withString("goodsCommentId", goodsCommentAdapter.data[position].goodsCommentId)
                        .navigation()
                }.setList(commentList)
            }
        }
    }

    /**
     * Merges the fetched bean with the intent bean. Blank price and coupon fields on the fetched
     * bean are filled from the intent bean, but the buy link goes the other way: the intent bean
     * keeps its own link and takes the fetched one only when its own is blank.
     */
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

        // The rebate is backfilled only when the page was not opened from note goods.
        if (!isFromNoteGoods) {
            if (bean.goodsRebate.isNullOrBlank()) {
                bean.goodsRebate = goodsBean.goodsRebate
            }
        }

        // These copies are unconditional, so from here on the intent bean carries the fetched
        // skuId, category, score, name and banners used by the share, review and recommendation
        // actions.
        goodsBean.skuId = bean.skuId
        goodsBean.goodsBrandId = bean.goodsBrandId
        goodsBean.goodsCategoryId = bean.goodsCategoryId
        goodsBean.goodsCommentScore = bean.goodsCommentScore
        goodsBean.goodsName = bean.goodsName
        goodsBean.goodsDetailBanners = bean.goodsDetailBanners

        goodsBean.webUrl = bean.webUrl
        // This runs after the backfill above: if the fetched coupon link was blank, it already
        // holds the intent's link, so the intent bean keeps that value.
        goodsBean.goodsCouponLink = bean.goodsCouponLink

        // The same list feeds both the page-click preview and banner creation, so preview
        // positions match the shown pages.
        val bannerList = bean.goodsDetailBanners.map { BannerEntity(it) }.toMutableList()

        banner.setOnPageClickListener { _, position ->
            PreviewUtil.bannerPreview(this@UnionGoodsDetailActivity, banner, bannerList, position)
        }

        banner.create(bannerList)

        // The headline price is the coupon price with a yuan sign, not the sale price.
        binding.price.text = transformUnion("¥", bean.goodsCouponPrice.changeMoney(), 12, 20)
        // The original price is hidden when it is blank or equal as a string to the coupon price.
        // "99" and "99" hide it, but "99" and "99.00" show it struck through.
        if (bean.goodsOriginPrice.isNullOrBlank() || bean.goodsCouponPrice == bean.goodsOriginPrice) {
            binding.originalPrice.gone()
        } else {
            binding.originalPrice.visible()
            setOriginalPrice(bean.goodsOriginPrice)
        }

        binding.name.text = bean.goodsName
        binding.source.text = UnionSourceOp.nameOf(bean.goodsSource)

        if (isFromNoteGoods) {
            binding.couponRoot.gone()
            binding.rebateRoot.gone()
            binding.buy.text = "立即购买"
        } else {
            // The coupon row appears only when the coupon text is not blank.
            binding.couponRoot.setVisible(bean.goodsCouponText.isNotBlank())
            binding.coupon.text = bean.goodsCouponText

            if (bean.goodsSource == UnionSourceOp.TAOBAO.sourceId) {
                binding.rebateRoot.gone()
                binding.buy.text = "立即购买"
            } else {
                binding.rebateRoot.gone()
                if (changeDouble(bean.goodsRebate) > 0) {
                    binding.buy.text = "立即购买"
                } else {
                    binding.buy.text = "立即购买"
                }
            }
        }

        // The page script collects every img src, stretches each image to full width, and sends a
        // tap to window.imageOnclick.openImage with the tapped src and the full list. The base URL
        // is null.
        binding.web.loadDataWithBaseURL(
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

        // The comment sections need a real sku: a skuId that is non-empty and not "0", the same
        // test startObserve uses before the secondary request.
        binding.commentRoot.setVisible(goodsBean.skuId.length > 0 && goodsBean.skuId != "0")
        binding.botComment.setVisible(goodsBean.skuId.length > 0 && goodsBean.skuId != "0")
        // A score that changeFloat reads as greater than 0 is shown as is; anything else shows the
        // no-score text.
        binding.commentScore.text = if (changeFloat(goodsBean.goodsCommentScore) > 0) "（${goodsBean.goodsCommentScore}分）" else "（暂无评分）"
        
        // Switches the load state from loading to content; this happens only after the goods data
        // is bound.
        showApiSuccess()
    }

    /**
     * The strike-through flag is ORed into the existing paint flags, so the other flags are kept.
     */
    private fun setOriginalPrice(priceStr: String) {
        binding.originalPrice.paint.flags =
            binding.originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //Paint.STRIKE_THRU_TEXT_FLAG指中划线标记
        binding.originalPrice.text = transGoodsPrice(GoodsPayTypeOp.RMB.type, priceStr, true)
    }

    /**
     * Passes the range 0 to 6 to safeSubList, so the grid gets at most the first six records.
     */
    private fun setRecommendData(recommendList: List<UnionGoodsBean>) {
        binding.recommendRv.visible()
        recommendAdapter.setList(recommendList.safeSubList(0, 6))

    }

    /**
     * An empty review hides both review views. Otherwise the review HTML is embedded as is, with
     * the same image-tap script as the detail page. The interface is added before the load, and
     * the client below handles link taps.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun setReviewData(review: String) {
        if (review.isNotEmpty()) {
            binding.reviewTop.visible()
            binding.reviewRoot.visible()
            binding.reviewWeb.settings.javaScriptEnabled = true
            // Called by the page script when an image is tapped; added before the load so the page sees it
            binding.reviewWeb.addJavascriptInterface(imageOnclick, "imageOnclick")
            binding.reviewWeb.loadDataWithBaseURL(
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


            // shouldOverrideUrlLoading always returns true, so the WebView itself never navigates;
            // each URL goes to routeMapper with a block that calls goWebsite.
            binding.reviewWeb.webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    LinkToRouteMapUtil.routeMapper(request.url.toString()) {
                        goWebsite(it)
                    }
                    return true
                }
            }
        } else {
            binding.reviewTop.gone()
            binding.reviewRoot.gone()
        }
    }

    /**
     * The color comes from DimensionScoreOp.typeOf(score), and the number is truncated toward
     * zero, so 87.9 shows "87".
     */
    private fun setScoreProgress(score: Double) {
        binding.scoreProgress.progress = score.toFloat()
        binding.scoreProgress.progressBarColor = getCol(DimensionScoreOp.typeOf(score).color)
        binding.scoreNum.setTextColor(getCol(DimensionScoreOp.typeOf(score).color))
        binding.scoreNum.text = "${score.toInt()}"
    }

    /**
     * Supplies the intent bean's goodsId to the base class as an extra parameter.
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("goodsId" to goodsBean.goodsId)
    }

    /**
     * Stores the sku so that commenting and liking become possible. The score section shows only
     * when the score parses above 0: "4.5" shows it, while "0" or a blank value hides it.
     */
    private fun setSkuData(bean: UnionGoodsSkuBean) {

        goodsSkuBean = bean

        if (bean.score.isNotBlank() && changeDouble(bean.score) > 0) {
            binding.scoreTop.visible()
            binding.scoreRoot.visible()

            setScoreProgress(changeDouble(bean.score))

        } else {
            binding.scoreTop.gone()
            binding.scoreRoot.gone()
        }

        scoreAdapter.setList(bean.scoreList)

        setReviewData(bean.review)

        if (bean.editorComment.isNotBlank()) {
            binding.editorTop.visible()
            binding.editorRoot.visible()
            binding.editorComment.text = bean.editorComment
        } else {
            binding.editorTop.gone()
            binding.editorRoot.gone()
        }

        // Only the value 1 counts as upvoted; any other value is treated as not upvoted.
        isUpvoted = bean.isUpvoted == 1
        upvoteCount = bean.upvoteCount

        binding.optionRoot.visible()

        // The praise label and its icon color are rebuilt from the server count and flag on every
        // call.
        binding.praiseTv.text = "好用（${dealNum(bean.upvoteCount)}）"
        if (bean.isUpvoted == 1) {
            binding.praiseIv.setImageResource(R.mipmap.ic_goods_praise)
            binding.praiseTv.setTextColor(getCol(R.color.colorPrimary))
        } else {
            binding.praiseIv.setImageResource(R.mipmap.ic_goods_un_praise)
            binding.praiseTv.setTextColor(getCol(R.color.primary_text))
        }
    }

    /**
     * Uses the intent's goodsId and source; the result and any error arrive through the observers
     * in startObserve.
     */
    override fun initData() {
        mViewModel.getUnionGoodsDetail(goodsBean.goodsId, goodsBean.goodsSource)
    }

    /**
     * Immersion-bar padding is applied to bar before the load state is attached to root.
     * setupWebView must run here, before the detail data can arrive and load the page that calls
     * the interface.
     */
    override fun initView() {

        binding.run {
            ImmersionBar.with(this@UnionGoodsDetailActivity, false)
                .titleBar(bar).statusBarDarkFont(true, 0.2f).init()

            initLoadSir(root)

            initBannerLayout()
            initRankBanner()
            initScoreRv()
            initRecommendRv()
            setupWebView()
            
            binding.scroll.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
                updateToolbarAlpha(scrollY)
            }
        }
    }

    /**
     * A goods item already found to be off leaves the page; any other error retries the same
     * detail request.
     */
    override fun loadErrorClick() {
        if (isGoodsOff) onBackPressed()
        else mViewModel.getUnionGoodsDetail(goodsBean.goodsId, goodsBean.goodsSource)
    }

    /**
     * The three share buttons make the same call, using the first banner image as the thumbnail or
     * an empty string when there are no banners.
     */
    override fun onClick() {
        binding.run {
            back.invoke { onBackPressed() }
            share.invoke {
                ShareDialogUtil.h5Share(
                    this@UnionGoodsDetailActivity, goodsBean.webUrl,
                    goodsBean.goodsName, getString(R.string.union_goods_share),
                    if (goodsBean.goodsDetailBanners.isEmpty()) "" else goodsBean.goodsDetailBanners[0],
                    showLoadingBlock = { showLoadingDialog() },
                    dismissLoadingBlock = { dismissLoadingDialog() })
            }
            botShare.invoke {
                ShareDialogUtil.h5Share(
                    this@UnionGoodsDetailActivity, goodsBean.webUrl,
                    goodsBean.goodsName, getString(R.string.union_goods_share),
                    if (goodsBean.goodsDetailBanners.isEmpty()) "" else goodsBean.goodsDetailBanners[0],
                    showLoadingBlock = { showLoadingDialog() },
                    dismissLoadingBlock = { dismissLoadingDialog() })
            }
            barBack.invoke { onBackPressed() }
            barShare.invoke {
                ShareDialogUtil.h5Share(
                    this@UnionGoodsDetailActivity, goodsBean.webUrl,
                    goodsBean.goodsName, getString(R.string.union_goods_share),
                    if (goodsBean.goodsDetailBanners.isEmpty()) "" else goodsBean.goodsDetailBanners[0],
                    showLoadingBlock = { showLoadingDialog() },
                    dismissLoadingBlock = { dismissLoadingDialog() })
            }
            couponRoot.invoke {
                openLink(goodsBean.goodsCouponLink)
            }
            buy.invoke {
                openLink(goodsBean.goodsBuyLink)
            }
            copy.invoke {
                GoodsShareDialog.newInstance(goodsBean)
                    .setOpenWx {
                        ShareUtil.shareText(
                            this@UnionGoodsDetailActivity,
                            SHARE_MEDIA.WEIXIN,
                            it,
                            showLoadingBlock = { showLoadingDialog() },
                            dismissLoadingBlock = { dismissLoadingDialog() })
                    }
                    .show(supportFragmentManager, "GoodsShareDialogTag")
            }
            // Liking requires login, and a request is sent only while isUpvoted is false; the UI
            // changes only when skuLiked fires.
            praise.invoke {
                loginOperate {
                    if (!isUpvoted) mViewModel.launch { mViewModel.skuLike(this@UnionGoodsDetailActivity.goodsSkuBean!!.skuId) }
                }
            }

            scoreRoot.invoke {
                ARouter.getInstance().build("/common/unionGoodsReview")
                    .withString("unionGoodsSkuId", goodsBean.skuId)
                    .navigation()
            }

            recommendMore.invoke {
                ARouter.getInstance().build("/common/unionGoodsList")
                    .withBoolean("isUnionCompare", false)
                    .withString("unionGoodsCategoryId", goodsBean.goodsCategoryId)
                    .navigation()
            }

            commentAdd.invoke {
                goodsSkuBean?.let {
                    ARouter.getInstance().build("/common/goodsCommentAdd")
                        .withSerializable("unionGoodsSkuEntity", it).navigation()
                }
            }
            // Reuses commentAdd's handler, including its null check on goodsSkuBean.
            botComment.invoke {
                commentAdd.performClick()
            }
            commentMore.invoke {
                goodsSkuBean?.let {

                    ARouter.getInstance().build("/common/goodsCommentList")
                        .withSerializable("unionGoodsSkuEntity", it)
                        .navigation()
                }
            }
            // Price subscription is offered only when the coupon price is non-blank and parses
            // above 0; otherwise a toast is shown.
            subscribe.invoke {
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

    /**
     * Both WebViews are destroyed before super.onDestroy.
     */
    override fun onDestroy() {
        binding.web.destroy()
        binding.reviewWeb.destroy()
        super.onDestroy()
    }

    /**
     * A blank goodsId means the goods item is off. Otherwise the secondary request is fired first,
     * then the recommendation request, and setGoodsData runs last.
     */
    override fun startObserve() {
        mViewModel.goodsBean.observe(this) { bean ->

            if (bean.goodsId.isBlank()) {
                isGoodsOff = true
                showGoodsOut()
            } else {
                // Without a real sku there is no secondary request, so the option, score, review
                // and editor sections are hidden here, because setSkuData will never run.
                if (bean.skuId.length > 0 && bean.skuId != "0") {
                    mViewModel.requestUnionDetailSecondary(bean.skuId, bean.goodsBrandId)
                } else {
                    binding.optionRoot.gone()
                    binding.scoreTop.gone()
                    binding.scoreRoot.gone()
                    binding.reviewTop.gone()
                    binding.reviewRoot.gone()
                    binding.editorTop.gone()
                    binding.editorRoot.gone()
                }

                // Recommendations are requested only when the fetched bean has a category id.
                if (bean.goodsCategoryId.length > 0) {
                    mViewModel.getUnionGoodsRecommend(bean.goodsCategoryId)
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

        // Each secondary result refreshes the sku block and then the comment list.
        mViewModel.goodsSecondary.observe(this) { entity ->
            setSkuData(entity.unionSkuBean)
            setCommentData(entity.unionGoodsCommentList)
        }

        // An empty page hides the grid, and so does an error.
        mViewModel.recommendGoodsPage.observe(this) {
            if (it.records.isNotEmpty()) {
                setRecommendData(it.records)
            } else {
                binding.recommendRv.gone()
            }
        }

        mViewModel.recommendGoodsError.observe(this) {
            binding.recommendRv.gone()
        }

        // Shows one more like than the count from setSkuData and marks the sku as upvoted, which
        // stops further like requests from the praise button.
        mViewModel.skuLiked.observe(this) {

            binding.praiseIv.setImageResource(R.mipmap.ic_goods_praise)
            binding.praiseTv.setTextColor(getCol(R.color.colorPrimary))
            binding.praiseTv.text = "好用（${dealNum(upvoteCount + 1)}）"
            isUpvoted = true

        }
    }

    override fun getFlag(): String = "71"

    override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java

    override fun useImmersionBar(): Boolean = false

}
