/*
 * Shows a science guide screen for one pet kind, breed and cycle. The lazy load asks the view
 * model for guide data, and the observer then fills three things: a list of labelled reference
 * rows, an HTML reference block in a WebView, and a tab pager with one dimension page per guide
 * entry. Arguments are set only through newInstance, and the lazy properties read them back with
 * defaults. Image taps in the WebView go to a native preview, and link taps go to app routes. The
 * WebView is destroyed before the base class teardown.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.FragmentScienceGuideBinding
import com.zalreren.common.entity.CluGuideBean
import com.zalreren.common.entity.CluReferenceBean
import com.zalreren.common.entity.PetReferenceEntity
import com.zalreren.common.ui.adapter.ScienceGuideReferenceAdapter
import com.zalreren.common.vm.CultivateViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.ScienceDimensionOp
import com.zalreren.pethelper.util.ActivityUtil
import com.zalreren.pethelper.util.LinkToRouteMapUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ThreadUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.visible

class ScienceGuideFragment : BaseFragment<FragmentScienceGuideBinding, CultivateViewModel>() {

    /**
     * Falls back to an empty string when there are no arguments or the key is absent. The value
     * goes both to the request and to every dimension page.
     */
    private val kindId: String by lazy {
        arguments?.getString(KIND_ID) ?: ""
    }

    /**
     * Used only for the science guide request.
     */
    private val breedId: String by lazy {
        arguments?.getString(BREED_ID) ?: ""
    }

    /**
     * Defaults to 1 both when the bundle lacks the key and when there are no arguments at all.
     */
    private val cycleType: Int by lazy {
        arguments?.getInt(CYCLE_TYPE, 1) ?: 1
    }

    /**
     * Created once and shared by initView, which attaches it, and by the observer, which replaces
     * its contents.
     */
    private val adapterRef by lazy { ScienceGuideReferenceAdapter() }

    /**
     * Adds one labelled row per non-blank field, in a fixed order, and skips blank ones. For
     * example, if only weight and sleep are filled, the result has two rows: weight first, then
     * sleep. When every field is blank the list is empty, and setReference hides the whole
     * section.
     */
    private fun dealReferenceData(bean : CluReferenceBean) : MutableList<PetReferenceEntity>{
        val list = mutableListOf<PetReferenceEntity>()
        if (bean.weightReference.isNotBlank()) {
            list.add(PetReferenceEntity("参考体重", bean.weightReference))
        }
        if (bean.heatReference.isNotBlank()) {
            list.add(PetReferenceEntity("每日热量", bean.heatReference))
        }
        if (bean.heartbeatReference.isNotBlank()) {
            list.add(PetReferenceEntity("心跳次数", bean.heartbeatReference))
        }
        if (bean.heightReference.isNotBlank()) {
            list.add(PetReferenceEntity("参考身高", bean.heightReference))
        }
        if (bean.bodyReference.isNotBlank()) {
            list.add(PetReferenceEntity("体型标准", bean.bodyReference))
        }
        if (bean.sleepReference.isNotBlank()) {
            list.add(PetReferenceEntity("睡眠时间", bean.sleepReference))
        }
        if (bean.dietReference.isNotBlank()) {
            list.add(PetReferenceEntity("每日饮食", bean.dietReference))
        }
        if (bean.urineReference.isNotBlank()) {
            list.add(PetReferenceEntity("排尿次数", bean.urineReference))
        }
        if (bean.defecationReference.isNotBlank()) {
            list.add(PetReferenceEntity("排便次数", bean.defecationReference))
        }
        if (bean.drinkReference.isNotBlank()) {
            list.add(PetReferenceEntity("每日饮水", bean.drinkReference))
        }
        if (bean.fatReference.isNotBlank()) {
            list.add(PetReferenceEntity("脂肪含量", bean.fatReference))
        }
        if (bean.muscleReference.isNotBlank()) {
            list.add(PetReferenceEntity("肌肉含量", bean.muscleReference))
        }
        return list
    }

    /**
     * Builds two parallel lists, so title i labels fragment i. The order follows cluGuideList.
     */
    private fun initVp(cluGuideList : MutableList<CluGuideBean>) {
        val fragments = mutableListOf<ScienceDimensionFragment>()
        val titles = mutableListOf<String>()
        binding.run {
            titles.clear()
            fragments.clear()
            cluGuideList.forEach {
                // The same knowledgeLatitude value chooses the tab title through typeOf and is
                // also passed to the page, which keeps each tab and its content paired.
                val type = ScienceDimensionOp.typeOf(it.knowledgeLatitude)
                titles.add(type.guideName)
                val fg = ScienceDimensionFragment.newInstance(kindId, cycleType, it.knowledgeLatitude)
                fragments.add(fg)
            }
            // Hands both lists to the helper that links the tab indicator to the pager.
            initClipTabAndVp2(this@ScienceGuideFragment, fragments, titles, scienceGuideTypeIndicator, scienceGuideTypePager)
        }
    }

    /**
     * Visibility rules: an empty list hides both the section and the web block, whatever the
     * reference holds. A non-empty list with a blank reference shows the section but hides the web
     * block. The HTML is loaded only when both are non-empty.
     */
    @SuppressLint("JavascriptInterface")
    private fun setReference(reference: String, list: MutableList<PetReferenceEntity>) {
        binding.run {
            if (list.isNotEmpty()) {
                scienceGuideLayout.visible()
                if (reference.isNotBlank()) {
                    scienceGuideReferenceWebRootLayout.visible()
                    // Wraps the reference HTML in a styled div. The onload script makes every
                    // image full width, collects all image sources into urls, and on a tap calls
                    // the bridge registered below with the tapped source and the whole list.
                    scienceGuideReferenceWebView.loadDataWithBaseURL(
                        null,
                        "<html><head>" +
                                "<style type=\"text/css\">" +
                                "img { margin: 10px 0; }" +
                                " p,div { margin: 22px 0;} " +
                                "a:link {color: #0269c8;text-decoration: none;} " +
                                "a:visited {color: #0269c8;text-decoration: none;}" +
                                "</style>" +
                                "</head>" +
                                "<body><div style=\"color:#222;line-height:22px;\">${reference}</div></body>" +
                                "</html>" +
                                "<script type='text/javascript'>" +
                                "window.onload = function(){var img = document.getElementsByTagName('img');var urls = [];for(var p in  img){" +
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
                        "text/html", "utf-8", null
                    )
                    // The bridge name "imageOnclick" must match window.imageOnclick in the script
                    // above. Bridge methods are called off the UI thread, so the preview is posted
                    // to it.
                    scienceGuideReferenceWebView.addJavascriptInterface(object :Any(){
                        @JavascriptInterface
                        fun openImage(img :String , urls :Array<String>){
                            ThreadUtil.runOnUiThread{
                                // The preview opens at the tapped image's index in urls. For
                                // example, tapping the second of three images starts the preview
                                // at index 1.
                                PreviewUtil.articlePreview(rootActivity,urls.toMutableList(),urls.indexOf(img)){

                                }
                            }
                        }
                    },"imageOnclick")
                    // Every navigation request inside the WebView goes to routeMapper. Returning
                    // true stops the WebView from loading the URL itself, and the callback opens
                    // whatever value it receives through goWebsite.
                    scienceGuideReferenceWebView.webViewClient = object : WebViewClient() {

                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            request: WebResourceRequest
                        ): Boolean {
                            LinkToRouteMapUtil.routeMapper(request.url.toString()){
                                with(ActivityUtil) { rootActivity.goWebsite(it) }
                            }
                            return true
                        }
                    }
                } else {
                    scienceGuideReferenceWebRootLayout.gone()
                }
            } else {
                scienceGuideLayout.gone()
                scienceGuideReferenceWebRootLayout.gone()
            }
        }
    }

    companion object {

        /**
         * The keys are private, so only newInstance writes these arguments and only the lazy
         * properties read them.
         */
        private const val KIND_ID = "ScienceGuideFragment_Kind_Id"
        private const val BREED_ID = "ScienceGuideFragment_Breed_Id"
        private const val CYCLE_TYPE = "ScienceGuideFragment_Cycle_Type"

        /**
         * Packs kind, breed and cycle into the arguments, which the lazy properties read the first
         * time they are used.
         */
        fun newInstance(kindId: String, breedId: String, cycleType: Int): ScienceGuideFragment {
            val fragment = ScienceGuideFragment()
            val bundle = bundleOf(
                KIND_ID to kindId,
                BREED_ID to breedId,
                CYCLE_TYPE to cycleType
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun providerVMClass() = CultivateViewModel::class.java

    /**
     * Gives the reference list a vertical layout and the shared adapter before any data arrives.
     */
    override fun initView() {
        binding.scienceGuideReferenceList.apply {
            linearLayoutVertical().bindAdapter(adapterRef)
        }
    }

    override fun initLazy() {
        // Registers the load-state host before the request is sent. The observer later calls
        // showApiSuccess once data has been applied.
        initLoadSir(binding.rootCoordinator)
        mViewModel.requestScienceGuide(kindId, breedId, cycleType)
    }

    override fun onClick() {
        // A tap on the health layout opens the "/information/allPet" route.
        binding.scienceGuideHealthLayout.invoke {
            ARouter.getInstance().build("/information/allPet").navigation()
        }
    }

    override fun startObserve() {
        // Each emission replaces the reference rows and reapplies the reference visibility rules.
        // The pager is rebuilt only when the guide list is non-empty; an empty list leaves the
        // indicator in whatever state it was already in.
        mViewModel.cultivateSecondLiveData.observe(this) { data ->
            adapterRef.setList(
                dealReferenceData(data.cluReferenceBean)
            )
            setReference(data.cluReferenceBean.growthValueReference,dealReferenceData(data.cluReferenceBean))
            if (data.cluGuideList.isNotEmpty()){
                binding.scienceGuideTypeIndicator.visible()
                initVp(data.cluGuideList.toMutableList())
            }
            showApiSuccess()
        }
    }

    override fun onDestroy() {
        // Releases the WebView before the base class teardown runs.
        binding.scienceGuideReferenceWebView.destroy()
        super.onDestroy()
    }

}
