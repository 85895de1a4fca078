/*
 * Renders a product SKU detail page as a vertical list of sections, where each SkuDetailEntity
 * carries its own layoutType. LayoutTypeResolver returns that type, and the init block maps every
 * SkuDetailOp type to a layout. convert then binds the matching view binding and, for sections
 * that hold lists, builds a fresh child adapter. Taps lead to other screens through ARouter routes
 * keyed by the constructor's skuId. Union buy links go through UnionFactory, whose callbacks show
 * and dismiss the one shared loading popup.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemSkuDetailAdditivieBinding
import com.zalreren.common.databinding.ItemSkuDetailBannerBinding
import com.zalreren.common.databinding.ItemSkuDetailCommentBinding
import com.zalreren.common.databinding.ItemSkuDetailCompareBinding
import com.zalreren.common.databinding.ItemSkuDetailEvaluateBinding
import com.zalreren.common.databinding.ItemSkuDetailIngredientBinding
import com.zalreren.common.databinding.ItemSkuDetailManufacturerBinding
import com.zalreren.common.databinding.ItemSkuDetailRawBinding
import com.zalreren.common.databinding.ItemSkuDetailReviewBinding
import com.zalreren.common.databinding.ItemSkuDetailSameBinding
import com.zalreren.common.databinding.ItemSkuDetailScoreBinding
import com.zalreren.common.entity.SkuDetailEntity
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.DimensionScoreOp
import com.zalreren.pethelper.op.SkuDetailOp
import com.zalreren.pethelper.util.ActivityUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.LinkToRouteMapUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ThreadUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.setKeywordContent
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.union.IUnionOperatorInterface
import com.zalreren.pethelper.util.union.UnionFactory

/**
 * skuId is the page's SKU and is used for every route parameter here, while the comment section
 * builds its route bean from item.skuId instead.
 */
class SkuDetailAdapter(private val skuId: String): BaseDelegateMultiAdapter<SkuDetailEntity, BaseViewHolder>(null){

    /**
     * Built lazily, so context is first read only when a union jump needs the popup. Because
     * outside touches and the back key are both disabled, the popup closes only through
     * dismissLoadingPopup, called from the union dismiss callback.
     */
    private val loadingDialog: LoadingPopupView by lazy {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    init {
        // adapter中添加的子View点击事件
        addChildClickViewIds(R.id.skuDetailPraise)
        // 设置连接的Item类型和Item的布局
        setMultiTypeDelegate(LayoutTypeResolver())
        // The keys registered here must match the values LayoutTypeResolver reads from each
        // entity; convert's when branches use the same SkuDetailOp keys, so adding a section means
        // updating all three places.
        getMultiTypeDelegate()?.run {
            addItemType(SkuDetailOp.BANNER.layoutType,R.layout.item_sku_detail_banner)
            addItemType(SkuDetailOp.COMPARE.layoutType,R.layout.item_sku_detail_compare)
            addItemType(SkuDetailOp.SCORE.layoutType,R.layout.item_sku_detail_score)
            addItemType(SkuDetailOp.SAME.layoutType,R.layout.item_sku_detail_same)
            addItemType(SkuDetailOp.RAW.layoutType,R.layout.item_sku_detail_raw)
            addItemType(SkuDetailOp.INGREDIENT.layoutType,R.layout.item_sku_detail_ingredient)
            addItemType(SkuDetailOp.ADDITIVE.layoutType,R.layout.item_sku_detail_additivie)
            addItemType(SkuDetailOp.MANUFACTURER.layoutType,R.layout.item_sku_detail_manufacturer)
            addItemType(SkuDetailOp.REVIEW.layoutType,R.layout.item_sku_detail_review)
            addItemType(SkuDetailOp.EVALUATE.layoutType,R.layout.item_sku_detail_evaluate)
            addItemType(SkuDetailOp.COMMENT.layoutType,R.layout.item_sku_detail_comment)
        }
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun convert(holder: BaseViewHolder, item: SkuDetailEntity) {
        // itemViewType is the entity's layoutType, as returned by LayoutTypeResolver, so each
        // branch below handles exactly one registered layout.
        when(holder.itemViewType){
            SkuDetailOp.BANNER.layoutType -> {
                holder.getBinding(ItemSkuDetailBannerBinding::bind).apply {
                    // 设置banner的高度
                    val params = banner.layoutParams
                    // The banner is forced square at the screen width, so on a 1080px-wide screen
                    // it is 1080 by 1080 whatever the image's own ratio.
                    params.width = screenWidth
                    params.height = screenWidth
                    banner.layoutParams = params
                    // 加载图片
                    ImageLoader.load(context,item.skuImg,banner)
                    // 图片点击
                    banner.invoke{
                        with(PreviewUtil) { banner.singlePreview(item.skuImg) }
                    }
                    name.setKeywordContent(item.skuName)
                    brandName.text = item.brandName
                    praiseText.text = "好用（${item.upvoteCount.dealNum()}）"
                    // Only the value 1 gets the highlighted praise icon and primary colour; every
                    // other value gets the unpraised style. The tap itself is delivered through
                    // the child click id skuDetailPraise registered in init, not handled here.
                    if(item.isUpvoted == 1){
                        praiseIcon.setImageResource(R.mipmap.ic_goods_praise)
                        praiseText.setTextColor(context.getCol(R.color.colorPrimary))
                    }else{
                        praiseIcon.setImageResource(R.mipmap.ic_goods_un_praise)
                        praiseText.setTextColor(context.getCol(R.color.primary_text))
                    }

                    // 点击预约降价
                    subscribeLayout.invoke {
                        loginOperate {
                            // Price subscription needs a coupon price that is non-blank and parses
                            // above zero. For example, "12.5" opens the subscribe screen, while ""
                            // or "0" only shows the toast. Both outcomes run only through
                            // loginOperate.
                            if(item.skuCouponPrice.isNotBlank() && (item.skuCouponPrice.changeDouble() > 0)){
                                ARouter.getInstance().build("/common/subscribeDetail")
                                    .withString("goodsSkuId",skuId)
                                    .navigation()
                            }else{
                                toast("该商品暂不支持价格订阅")
                            }
                        }

                    }
                }
            }
            SkuDetailOp.COMPARE.layoutType -> {
                // A new child adapter is created on every bind, and the click lambdas below read
                // adapter.data by position, so they always see the list given to setList in this
                // same bind.
                val adapter = UnionGoodsSkuCompareAdapter()
                holder.getBinding(ItemSkuDetailCompareBinding::bind).apply {
                    recyclerView.linearLayoutVertical().bindVerticalSpaceItemDecoration().bindAdapter(adapter).apply {
                        // A tap on a row and a tap on any of its registered child views do the
                        // same thing: open that row's buy link for its goods source.
                        addOnItemClickListener{ _, _, position ->
                            jumpToGoodsLink(adapter.data[position].goodsBuyLink,adapter.data[position].goodsSource)
                        }
                        addOnItemChildClickListener{ _, _, position ->
                            jumpToGoodsLink(adapter.data[position].goodsBuyLink,adapter.data[position].goodsSource)
                        }
                    }.setList(item.compareList)
                    moreLayout.invoke {
                        ARouter.getInstance().build("/common/unionGoodsList")
                            .withBoolean("isUnionCompare",true)
                            .withString("unionGoodsSkuId",skuId)
                            .navigation()
                    }
                }
            }
            SkuDetailOp.SCORE.layoutType -> {
                holder.getBinding(ItemSkuDetailScoreBinding::bind).apply {
                    // The score string is parsed once and reused. For example, "87.6" sets the
                    // progress to 87.6 but shows the text "87", because toInt truncates; the bar
                    // and the number share the colour chosen by DimensionScoreOp.typeOf.
                    val value = item.score.changeDouble()
                    val adapter = UnionGoodsScoreAdapter()
                    skuDetailScoreProgress.apply {
                        progress = value.toFloat()
                        progressBarColor = context.getCol(DimensionScoreOp.typeOf(value).color)
                    }
                    skuDetailScoreNum.run {
                        // The qualified this@SkuDetailAdapter is needed because inside run on the
                        // TextView a bare context would resolve to the view's own context.
                        setTextColor(this@SkuDetailAdapter.context.getCol(DimensionScoreOp.typeOf(value).color))
                        text = value.toInt().toString()
                    }
                    skuDetailScoreRv.linearLayoutVertical().bindAdapter(adapter).setList(item.scoreList)
                }
            }
            SkuDetailOp.SAME.layoutType -> {
                val adapter = UnionGoodsSkuSameAdapter()
                holder.getBinding(ItemSkuDetailSameBinding::bind).apply {
                    skuDetailSameRv.linearLayoutHorizontal(false).bindAdapter(adapter).apply {
                        // The compare screen receives both ids joined by a comma, the current one
                        // first; for example skuId "12" and a tapped sku "34" give "12,34".
                        addOnItemClickListener { _, _, position ->
                            ARouter.getInstance().build("/common/skuCompare")
                                .withString("compareId","$skuId,${adapter.data[position].skuId}")
                                .navigation()
                        }
                    }.setList(item.sameList)
                    skuDetailSameMore.invoke {
                        ARouter.getInstance().build("/common/skuSame")
                            .withString("unionGoodsSkuId",skuId)
                            .navigation()
                    }
                }
            }
            SkuDetailOp.RAW.layoutType -> {
                holder.getBinding(ItemSkuDetailRawBinding::bind).apply {
                    skuDetailRaw.setKeywordContent(item.rawMaterials)
                }
            }
            SkuDetailOp.INGREDIENT.layoutType -> {
                holder.getBinding(ItemSkuDetailIngredientBinding::bind).apply {
                    val adapter = UnionGoodsIngredientAdapter()
                    // tipText gets LinkMovementMethod before its text is set, so the click span
                    // added below actually receives taps.
                    recyclerView.linearLayoutVertical().bindAdapter(adapter).setList(item.componentList)
                    // 让文字中的点击区域生效
                    tipText.movementMethod = LinkMovementMethod.getInstance()
                    // The builder appends the explanatory string and then a highlighted title;
                    // setForegroundColor and setClickSpan apply to that title, which opens the
                    // explanation page through IngredientExplainSpan.
                    TextUtil.getBuilder("")
                        .append(context.getString(R.string.union_goods_ingredient))
                        .append("《成分分析说明》").setForegroundColor(context.getCol(R.color.colorPrimary))
                        .setClickSpan(IngredientExplainSpan())
                        .into(tipText)
                }
            }
            SkuDetailOp.ADDITIVE.layoutType -> {
                holder.getBinding(ItemSkuDetailAdditivieBinding::bind).apply {
                    additive.setKeywordContent(item.additive)
                }
            }
            SkuDetailOp.MANUFACTURER.layoutType -> {
                holder.getBinding(ItemSkuDetailManufacturerBinding::bind).apply {
                    manufacturerText.text = item.manufacturer
                }
            }
            SkuDetailOp.REVIEW.layoutType -> {
                holder.getBinding(ItemSkuDetailReviewBinding::bind).apply {
                    // The page's script calls this bridge when an image is tapped; a bridge added
                    // after the load starts is only seen by the next page.
                    skuDetailReviewWeb.settings.javaScriptEnabled = true
                    // The anonymous object is exposed to page script as window.imageOnclick, and
                    // only its @JavascriptInterface method openImage can be called. WebView runs
                    // bridge calls off the main thread, so the preview is posted to the UI thread,
                    // opening the full image list at the index of the tapped src.
                    skuDetailReviewWeb.addJavascriptInterface(object {
                        @JavascriptInterface
                        fun openImage(img: String, urls: Array<String>) {
                            ThreadUtil.runOnUiThread {
                                PreviewUtil.articlePreview(context, urls.toMutableList(), urls.indexOf(img)){}
                            }
                        }
                    }, "imageOnclick")
                    // The review HTML is wrapped in a styled div and loaded with no base URL. On
                    // load, the appended script collects every img src into urls in document
                    // order, stretches each image to full width with auto height, and attaches an
                    // onclick that passes the tapped src and the whole list to the bridge.
                    skuDetailReviewWeb.loadDataWithBaseURL(
                        null, "<html><head><style type=\"text/css\">img { margin: 10px 0; } p,div { margin: 6px 0;} a:link {color: #0269c8;text-decoration: none;} a:visited {color: #0269c8;text-decoration: none;}</style></head><body><div style=\"color:#222;line-height:22px;\">${item.review}</div></body></html>" +
                                "<script type='text/javascript'>" +
                                "window.onload = function(){" +
                                "var img = document.getElementsByTagName('img');" +
                                "var urls = [];" +
                                "for(var p in  img){" +
                                "    if (typeof img[p] === 'object') {" +
                                "        urls.push(img[p].src)," +
                                "        img[p].style.width = '100%';" +
                                "        img[p].style.height ='auto';" +
                                "        img[p].onclick = function(e){" +
                                "            ImgClick(e.srcElement.src,urls);" +
                                "        };" +
                                "    }" +
                                "}};" +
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
                        "utf-8", null
                    )
                    // Every navigation request from the review page is caught here, and returning
                    // true stops the WebView from loading it. The URL is handed to
                    // LinkToRouteMapUtil.routeMapper, whose trailing lambda passes what it
                    // receives to goWebsite.
                    skuDetailReviewWeb.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            request: WebResourceRequest
                        ): Boolean {
                            LinkToRouteMapUtil.routeMapper(request.url.toString()){
                                with(ActivityUtil) { context.goWebsite(it) }
                            }
                            return true
                        }
                    }
                }

            }
            SkuDetailOp.EVALUATE.layoutType -> {
                holder.getBinding(ItemSkuDetailEvaluateBinding::bind).apply {
                    evaluateText.text = item.editorEvaluate
                }
            }
            SkuDetailOp.COMMENT.layoutType ->{
                holder.getBinding(ItemSkuDetailCommentBinding::bind).apply {

                    // With an empty comment list, only the placeholder icon is shown and the list
                    // and more-link are hidden. The add-comment link below is wired in both cases.
                    if(item.commentList.isEmpty()){
                        // 没有点评则显示nodata的图片
                        icon.visible()
                        recyclerView.gone()
                        moreLayout.gone()
                    }else{
                        icon.gone()
                        recyclerView.visible()
                        moreLayout.visible()
                        // A score that parses above zero is shown as given. For example, "4.5"
                        // becomes "（4.5分）", while "0" shows the no-score text.
                        scoreText.text = if(item.goodsCommentScore.changeFloat() > 0) "（${item.goodsCommentScore}分）" else "（暂无评分）"
                        val adapter = GoodsCommentAdapter()
                        recyclerView.linearLayoutVertical(false).bindVerticalSpaceItemDecoration().bindAdapter(adapter).apply {
                            addOnItemClickListener { _, _, position ->
                                ARouter.getInstance().build("/common/goodsCommentDetail")
                                    .withString("goodsCommentId",adapter.data[position].goodsCommentId)
                                    .navigation()
                            }
                        }.setList(item.commentList)

                        // 更多点评
                        moreLayout.invoke {
                            // The more-comments route and the add-comment route below both receive
                            // a UnionGoodsSkuBean built from the same item fields, passed as a
                            // Serializable extra.
                            ARouter.getInstance().build("/common/goodsCommentList")
                                .withSerializable("unionGoodsSkuEntity", UnionGoodsSkuBean(item.skuId,item.skuName,item.skuImg,brandId = item.brandId, brandName = item.brandName))
                                .navigation()
                        }
                    }
                    // 添加点评
                    addText.invoke {
                        ARouter.getInstance().build("/common/goodsCommentAdd")
                            .withSerializable("unionGoodsSkuEntity", UnionGoodsSkuBean(item.skuId,item.skuName,item.skuImg,brandId = item.brandId, brandName = item.brandName))
                            .navigation()
                    }
                }

            }
        }
    }

    /**
     * 跳转到联盟商品链接
     * @param link String
     * @param goodsSource String
     */
    private fun jumpToGoodsLink(link:String,goodsSource:String){
        // A blank link is ignored. createIUnion returns a nullable value, so when it gives null
        // for this goodsSource, nothing happens.
        if(link.isNotBlank()){
            // The callback object connects the union jump's progress to this adapter: messages
            // become toasts, and showDialog and dismiss drive the shared loadingDialog.
            val iUnion = UnionFactory.createIUnion(goodsSource, object: IUnionOperatorInterface{
                override fun showMsg(msg: String) {
                    toast(msg)
                }
                override fun showDialog() {
                    showLoadingPopup()
                }
                override fun dismiss() {
                    dismissLoadingPopup()
                }
            })
            iUnion?.jump(link,context)
        }
    }

    private fun showLoadingPopup(): BasePopupView {
        // show returns the popup itself, so a caller could chain further popup calls on the
        // result.
        return loadingDialog.show()
    }

    private fun dismissLoadingPopup() {
        // Closes the shared popup through XPopup's smartDismiss.
        loadingDialog.smartDismiss()
    }

    /**
     * Registered in init as the adapter's type delegate; it trusts each entity's own layoutType,
     * so the list order and the section kinds come entirely from the data.
     */
    class LayoutTypeResolver : BaseMultiTypeDelegate<SkuDetailEntity>() {
        override fun getItemType(data: List<SkuDetailEntity>, position: Int): Int {
            return data[position].layoutType
        }
    }
    // 什么是成分分析说明
    class IngredientExplainSpan: ClickableSpan() {
        /**
         * Opens the in-app web route titled with the section name, loading the URL stored in
         * SPHelper under the ingredient-explanation tip key.
         */
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/common/web")
                .withString("title","成分分析说明")
                .withString("protocolUrl",SPHelper.getTip(TipsConstants.UNION_GOODS_INGREDIENT_EXPLAIN))
                .navigation()
        }

        /**
         * Removes the default link underline, so the span shows only the primary colour set
         * through the builder.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

    }
}
