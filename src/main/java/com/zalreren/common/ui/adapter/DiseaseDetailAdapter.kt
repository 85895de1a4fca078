/*
 * Renders a disease or symptom detail page as a list of sections, where each DiseaseDetailEntity's
 * diseaseDetailType picks one of four layouts: image and text, a list of entries, related posts,
 * or an HTML reference block. DiseaseTypeDelegate reads the type from each entity, init registers
 * a layout for each type id, and convert binds the matching view binding. Types 1 to 3 fill nested
 * RecyclerViews and use ARouter to open a detail page when a row is tapped. Type 3 loads HTML into
 * a WebView, where an injected script sends image taps through a JavaScript bridge to an image
 * preview and every link is routed by the app.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemDiseaseImageTextBinding
import com.zalreren.common.databinding.ItemDiseaseListBinding
import com.zalreren.common.databinding.ItemDiseaseReferMaterialBinding
import com.zalreren.common.databinding.ItemDiseaseRelatedScienceBinding
import com.zalreren.common.entity.DiseaseDetailEntity
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ActivityUtil
import com.zalreren.pethelper.util.LinkToRouteMapUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ThreadUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * detailType set to 1 makes entry rows open disease detail pages and selects the disease
 * placeholder text; any other value selects the symptom route and placeholder.
 */
class DiseaseDetailAdapter(private val detailType: Int) : BaseDelegateMultiAdapter<DiseaseDetailEntity, BaseViewHolder>() {

    /**
     * The ids 0 to 3 must match the diseaseDetailType values the delegate returns, otherwise an
     * entity has no registered layout for its type.
     */
    init {
        setMultiTypeDelegate(DiseaseTypeDelegate())
        getMultiTypeDelegate()?.run {
            addItemType(0, R.layout.item_disease_image_text)
            addItemType(1, R.layout.item_disease_list)
            addItemType(2, R.layout.item_disease_related_science)
            addItemType(3, R.layout.item_disease_refer_material)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun convert(holder: BaseViewHolder, item: DiseaseDetailEntity) {

        when (holder.itemViewType) {

            0 -> {
                // getBinding binds the holder's view with the generated binding class for this
                // layout.
                val imageTextBinding = holder.getBinding(ItemDiseaseImageTextBinding::bind)
                imageTextBinding.diseaseDetailTitle.text = item.title
                imageTextBinding.diseaseDetailContent.text = item.content
                // images is a comma-separated string, so "a.jpg,b.jpg" becomes two picture items
                // after the split below; a blank value hides the picture list.
                if (item.images.isNullOrBlank()) {
                    imageTextBinding.diseaseDetailPicRv.gone()
                } else {
                    imageTextBinding.diseaseDetailPicRv.visible()
                    // A fresh nested adapter is built on every bind, so a recycled holder never
                    // keeps pictures from the item it showed before.
                    val adapter = DiseaseDetailPicAdapter()
                    imageTextBinding.diseaseDetailPicRv.linearLayoutVertical()
                        .bindItemDecoration(GridSpaceItemDecoration(
                            4.dp2pxToInt)
                        ).bindAdapter(adapter)
                        .setList(item.images.split(","))
                }
            }

            1 -> {

                val entryBinding = holder.getBinding(ItemDiseaseListBinding::bind)
                entryBinding.diseaseDetailTitle.text = item.title
                // Both the list and the placeholder text are toggled on every bind because holders
                // are recycled across items that may or may not have entries.
                if (item.entryBeans.isEmpty()) {
                    entryBinding.diseaseDetailTv.text = if (detailType == 1) "潜在疾病暂不明确" else "症状表现暂不明确"
                    entryBinding.diseaseDetailRv.gone()
                    entryBinding.diseaseDetailTv.visible()
                } else {
                    entryBinding.diseaseDetailRv.visible()
                    entryBinding.diseaseDetailTv.gone()
                    val adapter = DiseaseDetailListAdapter()
                    entryBinding.diseaseDetailRv.linearLayoutVertical()
                        .bindVerticalItemNormalDecoration()
                        .bindAdapter(adapter)
                        .addOnItemClickListener { _, _, position ->

                            ARouter.getInstance().build(if (detailType == 1) "/common/diseaseDetail" else "/common/symptomDetail")
                                .withString("diseaseDetailId", adapter.data[position].entryId)
                                .navigation()
                        }.setList(item.entryBeans)
                }
            }

            2 -> {

                // 查看相关科普
                val featureBinding = holder.getBinding(ItemDiseaseRelatedScienceBinding::bind)
                featureBinding.diseaseDetailTitle.text = item.title
                val adapter = FeatureListDetailAdapter()
                featureBinding.diseaseDetailRv.linearLayoutVertical()
                    .bindAdapter(adapter)
                    .addOnItemClickListener { _, _, position ->
                        val bean = adapter.data[position]
                        // The post's postType selects the detail route through PublishOp.typeOf,
                        // and postId is passed along. A click event carrying the id and type is
                        // then tracked.
                        ARouter.getInstance().build(PublishOp.typeOf(bean.postType).detailPath)
                            .withString("postId", bean.postId)
                            .navigation()
                        TrackManager.getInstance().clickEvent(
                            "14",
                            "14_4",
                            mutableMapOf("id" to bean.postId, "type" to bean.postType)
                        )
                    }
                    .setList(item.postDetailBeans)
            }

            3 -> {

                // 参考资料
                val referenceBinding = holder.getBinding(ItemDiseaseReferMaterialBinding::bind)
                referenceBinding.diseaseDetailTitle.text = item.title
                // JavaScript must be on for the script appended to the page to run.
                referenceBinding.diseaseDetailWeb.settings.javaScriptEnabled = true
                // Wraps entryReference in a styled HTML page with a null base URL. On load the
                // script gathers every img src into urls, stretches each image to full width, and
                // routes a tap to window.imageOnclick.openImage with the tapped src and all urls.
                referenceBinding.diseaseDetailWeb.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\">img { margin: 10px 0; } p,div { margin: 22px 0;} a:link {color: #0269c8;text-decoration: none;} a:visited {color: #0269c8;text-decoration: none;}</style></head><body><div style=\"color:#222;line-height:22px;\">" + item.entryReference + "</div></body></html>" + "<script type='text/javascript'>" +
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
                        "</script>", "text/html", "utf-8", null)
                // The bridge is registered as "imageOnclick", the name the injected script calls.
                referenceBinding.diseaseDetailWeb.addJavascriptInterface(object {

                    @JavascriptInterface
                    fun openImage(img: String, urls: Array<String>) {

                        // Methods marked @JavascriptInterface are called on a WebView thread
                        // rather than the main thread, so the preview is posted to the UI thread.
                        ThreadUtil.runOnUiThread { showPreview(urls, img) }
                    }

                    private fun showPreview(urls: Array<String>, img: String) {
                        // The tapped image's position in urls becomes the preview's starting page.
                        PreviewUtil.articlePreview(context, urls.toMutableList(), urls.indexOf(img)) {}
                    }
                }, "imageOnclick")
                referenceBinding.diseaseDetailWeb.webViewClient = object: WebViewClient() {
                    // Every link load returns true, so the WebView never navigates by itself. The
                    // URL goes to LinkToRouteMapUtil.routeMapper with a callback that opens the
                    // link it receives through goWebsite.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        LinkToRouteMapUtil.routeMapper(request.url.toString()) {
                            with(ActivityUtil) { context.goWebsite(it) }
                        }
                        return true
                    }
                }

            }
        }
    }

    class DiseaseTypeDelegate : BaseMultiTypeDelegate<DiseaseDetailEntity>() {

        /**
         * The view type comes straight from the entity's diseaseDetailType field.
         */
        override fun getItemType(data: List<DiseaseDetailEntity>, position: Int): Int {
            return data[position].diseaseDetailType
        }

    }

}
