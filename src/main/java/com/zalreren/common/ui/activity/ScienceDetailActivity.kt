/*
 * Loads one knowledge article by scienceId through loadKnowledgeById and draws it once cluGuide
 * emits. errorMessage switches to the no-network or API error view, and that view's retry calls
 * initData again. showGuide sets the title, renders the body and the reference text as HTML in two
 * WebViews, and builds the banner from a comma-separated list of images. It also turns the
 * optional tools router and the expansion list into the sections of one RecyclerView. Goods tapped
 * in those sections open the union goods detail screen.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityScienceDetailBinding
import com.zalreren.common.entity.CluGuideBean
import com.zalreren.common.entity.ScienceDetailEntity
import com.zalreren.common.ui.adapter.ScienceDetailAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadKnowledgeById
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.ScienceDetailTypeConstants
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zhpan.bannerview.BannerViewPager

/**
 * Description: 科普文章详情（育宠页指南、科普维度、科普搜索和链接打开，取 scienceId）：标题、正文、
 * 横幅、推荐工具、相关帖子和好物，以及参考资料
 */
@Route(path = "/common/scienceDetail")
class ScienceDetailActivity : BaseActivity<ActivityScienceDetailBinding, CommonViewModel>() {

    private val scienceId by lazy { intent.getStringExtra("scienceId") ?: "" }

    /**
     * The callback receives the tapped goods item and passes it whole, as a Serializable extra, to
     * the goods detail route.
     */
    private val recommendAdapter by lazy {
        ScienceDetailAdapter { goods ->
            ARouter.getInstance().build("/common/unionGoodsDetail")
                .withSerializable("unionGoodsEntity", goods)
                .navigation()
        }
    }

    /**
     * The cast gives the banner its BannerEntity item type. It is unchecked, so only BannerEntity
     * lists may be passed to create.
     */
    @Suppress("UNCHECKED_CAST")
    private val banner by lazy { binding.scienceBanner as BannerViewPager<BannerEntity> }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initView() {
        initLoadSir(binding.scienceRoot)
        banner.setAdapter(BannerNetAdapter())
        // Gives the banner this activity's lifecycle to follow.
        banner.setLifecycleRegistry(lifecycle)
        binding.scienceRecommendRv.linearLayoutVertical().bindAdapter(recommendAdapter)
        // The tag list is hidden, and nothing in this screen fills it.
        binding.scienceTagRv.gone()
    }

    override fun initData() {
        mViewModel.launch { mViewModel.loadKnowledgeById(scienceId) }
    }

    override fun loadErrorClick() {
        initData()
    }

    override fun startObserve() {
        mViewModel.cluGuide.observe(this) { showGuide(it) }
        mViewModel.errorMessage.observe(this) { if (isNoNetwork(it)) showNoNetwork() else showApiError(it) }
    }

    private fun showGuide(guide: CluGuideBean) = binding.run {
        scienceTb.title = guide.knowledgeName
        scienceTitle.text = guide.knowledgeName
        // A null base URL leaves any relative links in the content without a page to resolve
        // against.
        scienceWv.loadDataWithBaseURL(null, guide.knowledgeContent, "text/html", "utf-8", null)
        // The reference heading and its WebView show only when the reference text is not blank.
        // The HTML is loaded even when both are hidden.
        referenceLl.setVisible(guide.knowledgeReference.isNotBlank())
        referenceWv.setVisible(guide.knowledgeReference.isNotBlank())
        referenceWv.loadDataWithBaseURL(null, guide.knowledgeReference, "text/html", "utf-8", null)
        // Blank pieces are dropped. So "a.jpg,b.jpg" gives two pages, while a trailing comma adds
        // none.
        val images = guide.knowledgeBanner.split(",").filter { it.isNotBlank() }
        scienceBanner.setVisible(images.isNotEmpty())
        if (images.isNotEmpty()) {
            // Every page routes to the same knowledgeBannerRouter, whichever image was tapped.
            banner.setOnPageClickListener { _, _ -> RouteMapperUtil.routeMapper(guide.knowledgeBannerRouter) }
            banner.create(images.map { BannerEntity(it, guide.knowledgeBannerRouter) })
        }
        val sections = mutableListOf<ScienceDetailEntity>()
        // The tools section comes first when present. The expansions follow in the order the list
        // gives them.
        if (guide.knowledgeToolsRouter.isNotBlank()) {
            sections.add(ScienceDetailEntity(petsTools = guide.knowledgeToolsRouter, scienceDetailType = ScienceDetailTypeConstants.RECOMMEND_TOOLS))
        }
        guide.knowledgeExpansionList.forEach {
            // Expansion types other than post and shop are skipped.
            when (it.knowledgeExpansionType) {
                ScienceDetailTypeConstants.RECOMMEND_POST -> sections.add(ScienceDetailEntity(it.knowledgeExpansionTitle, it.knowledgeExpansionRouter,
                    postBeans = it.postList.toMutableList(), scienceDetailType = ScienceDetailTypeConstants.RECOMMEND_POST))
                ScienceDetailTypeConstants.RECOMMEND_SHOP -> sections.add(ScienceDetailEntity(it.knowledgeExpansionTitle, it.knowledgeExpansionRouter,
                    shopBeans = it.goodsList.toMutableList(), scienceDetailType = ScienceDetailTypeConstants.RECOMMEND_SHOP))
            }
        }
        // setList replaces the sections, so a retry does not add them twice.
        recommendAdapter.setList(sections)
        showApiSuccess()
    }
}
