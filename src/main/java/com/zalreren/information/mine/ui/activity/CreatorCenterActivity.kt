/*
 * Shows a creator-center screen that fires several view-model requests and renders each result as
 * its LiveData emits. The requests cover banners, draft counts, content and fan statistics,
 * publish counts, featured posts and hot topics. initView binds the banner and four RecyclerViews
 * to lazily created adapters, and onClick wires the header, draft and "more" entries to ARouter
 * routes. startObserve fills those same adapters, or hides a section when its data is empty or its
 * request fails. Each section succeeds or fails on its own, and only the creator-content result
 * calls showApiSuccess.
 */
package com.zalreren.information.mine.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.ui.adapter.CreatorCenterMainAdapter
import com.zalreren.common.ui.adapter.FeatureListDetailAdapter
import com.zalreren.common.ui.adapter.TopicAdapter
import com.zalreren.common.vm.getFeatureListByPosition
import com.zalreren.common.vm.loadBanners
import com.zalreren.common.vm.topicListRequest
import rxhttp.wrapper.cahce.CacheMode
import com.zalreren.information.mine.vm.getDraftCount
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityCreatorCenterBinding
import com.zalreren.information.mine.vm.CreatorCenterViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.FeaturePositionOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getTopicMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zhpan.bannerview.BannerViewPager

/**
 * @Description 创作中心
 */
@Route(path = "/information/creatorCenter")
class CreatorCenterActivity : BaseActivity<ActivityCreatorCenterBinding, CreatorCenterViewModel>() {

    /**
     * Casts the bound banner to the BannerEntity type the banner observer feeds it. The cast is
     * unchecked, so a type mismatch would only surface when pages are bound. Lazy access means
     * binding must already exist on first use.
     */
    private val banner: BannerViewPager<BannerEntity> by lazy {
        @Suppress("UNCHECKED_CAST")
        binding.banner as BannerViewPager<BannerEntity>
    }
    // 创作内容
    private val adapterContent: CreatorCenterMainAdapter by lazy { CreatorCenterMainAdapter() }
    // 粉丝分析
    private val adapterFans: CreatorCenterMainAdapter by lazy { CreatorCenterMainAdapter() }
    /**
     * Filled only from the first featured group, trimmed to two posts by the featured observer.
     */
    private val adapterFeature: FeatureListDetailAdapter by lazy { FeatureListDetailAdapter() }
    /**
     * Filled with at most ten topic records, trimmed by the topic observer.
     */
    private val adapterHot: TopicAdapter by lazy { TopicAdapter(true) }
    override fun providerVMClass(): Class<CreatorCenterViewModel> =
        CreatorCenterViewModel::class.java

    override fun getFlag(): String = "34"

    /**
     * The requests are independent and their results arrive through the LiveData observed in
     * startObserve. A slow or failed request therefore affects only its own section.
     */
    override fun initData() {
        mViewModel.loadBanners(BannerOp.CREATOR)
        mViewModel.getDraftCount()
        mViewModel.requestCreatorContent()
        mViewModel.requestCreatorFans()
        mViewModel.getMinePublishCount()
        mViewModel.getFeatureListByPosition(FeaturePositionOp.CREATE_CENTER)
        // Requests page 1 with page size 15 and both the hot and activity flags set to "1". The
        // topic observer later shows at most 10 of these records.
        val temp = getTopicMap(
            1,
            15,
            isHot = "1",
            isActivity = "1"
        )
        // ONLY_NETWORK skips the cache, so topics are fetched fresh on every initData. The request
        // runs through the view model's launch.
        mViewModel.launch { topicListRequest(CacheMode.ONLY_NETWORK, temp, mViewModel) }

    }

    override fun initView() {
        binding.run {
            // The load state set up on root is cleared by showApiSuccess, which only the
            // creator-content observer calls.
            initLoadSir(root)
            initBanner()
            // 内容与粉丝分析
            setupAnalysisRecyclers()
            // 精选集合
            initFeatureRv()
            // 热门活动
            initTopicRv()

            // Reads the day count from shared preferences under "userDays". It falls back to "1"
            // when nothing is stored, so a new user sees day 1.
            days.text = "我在喵汪创作的第${SPHelper.getSp("userDays", "1")}天"
        }
    }

    private fun setupAnalysisRecyclers() {
        binding.run {
            // Both grids use two columns with 12dp spacing. Each grid has its own adapter
            // instance, so content and fan cards never share a list.
            anaContentRv.gridLayoutManager(2).bindItemDecoration(
                GridSpaceItemDecoration(
                    12.dp2pxToInt
                )
            ).bindAdapter(adapterContent)
            anaFansRv.gridLayoutManager(2).bindItemDecoration(
                GridSpaceItemDecoration(
                    12.dp2pxToInt
                )
            ).bindAdapter(adapterFans)
        }
    }

    /**
     * 创建Banner和订阅生命周期
     */
    private fun initBanner() {
        banner.run {
            // Registering the activity lifecycle lets the banner library follow the screen's
            // lifecycle.
            setAdapter(BannerNetAdapter())
            setLifecycleRegistry(lifecycle)
            setRoundCorner(5.dp2pxToInt)
        }
    }

    /**
     * 初始化精选集合列表
     */
    private fun initFeatureRv() {
        // Reads the clicked bean from the adapter's current data. PublishOp.typeOf maps its
        // postType to a detail route, so each post opens the detail page for its own type, keyed
        // by postId.
        binding.collageRv.linearLayoutVertical().bindAdapter(adapterFeature).addOnItemClickListener { _, _, position ->
            val bean = adapterFeature.data[position]
            val postPath = PublishOp.typeOf(bean.postType).detailPath
            ARouter.getInstance().build(postPath)
                .withString("postId", bean.postId)
                .navigation()
        }
    }

    /**
     * 初始化热门活动列表
     */
    private fun initTopicRv() {
        // A click opens the topic detail route with the topicId of the record at that position.
        binding.actRv.linearLayoutVertical().bindVerticalItemNormalDecoration().bindAdapter(adapterHot)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/discover/topicDetail")
                    .withString("topicId", adapterHot.data[position].topicId)
                    .navigation()
            }
    }

    override fun onClick() {
        binding.run {
            // 创作中心说明
            titleBar.rightView.invoke {
                // The protocol URL comes from stored tips under CREATOR_CENTER_PROTOCOL rather
                // than being fixed here.
                ARouter.getInstance().build("/common/web")
                    .withString("title", "创作中心说明")
                    .withString("protocolUrl", SPHelper.getTip(TipsConstants.CREATOR_CENTER_PROTOCOL))
                    .navigation()
            }
            // 不同类型草稿
            draftTweetRoot.invoke { ARouter.getInstance().build("/publish/draftBox").withString("publishType", PublishOp.TWEET.publishType).navigation()}
            // Every draft entry opens the same draft-box route and differs only in the publishType
            // passed.
            draftNoteRoot.invoke { ARouter.getInstance().build("/publish/draftBox").withString("publishType", PublishOp.NOTE.publishType).navigation() }
            draftQaRoot.invoke { ARouter.getInstance().build("/publish/draftBox").withString("publishType", PublishOp.QUESTION.publishType).navigation() }
            draftArticleRoot.invoke { ARouter.getInstance().build("/publish/draftBox").withString("publishType", PublishOp.ARTICLE.publishType).navigation() }
            // 更多入口
            anaContentMoreRoot.invoke { ARouterUtil.startActivity("/information/analysis") }
            // The "more" entries start their routes without extras through ARouterUtil.
            anaFansMoreRoot.invoke { ARouterUtil.startActivity("/information/fansAnalysis")}
            mineContentMoreRoot.invoke { ARouterUtil.startActivity("/information/myAnalysis")}
            collageMoreRoot.invoke { ARouterUtil.startActivity("/information/creatorCollege")}
            actMoreRoot.invoke { ARouterUtil.startActivity("/discover/topic")}

        }
    }

    override fun startObserve() {
        // Calling super first registers the base class's observers before this screen's.
        super.startObserve()
        mViewModel.run {
            // banner列表
            bannerList.observe(this@CreatorCenterActivity) { list ->
                if (list.isNotEmpty()) {
                    banner.visible()
                    // Each emission builds a new entity list, which both create and the click
                    // listener below use.
                    val bannerList = list.map {
                        BannerEntity(it.bannerUrl, it.bannerCopywritingUrl, it.bannerDescription)
                    }
                    banner.run {
                        // The listener captures this emission's bannerList. Because a later
                        // emission sets a new listener and new pages together, the position always
                        // indexes the list shown. A click routes by url and title, then tracks the
                        // banner title.
                        setOnPageClickListener { _, position ->
                            RouteMapperUtil.routeMapper(bannerList[position].url, bannerList[position].title)
                            TrackManager.getInstance().clickBanner(BannerOp.CREATOR, bannerList[position].title)
                        }
                        create(bannerList)
                    }
                } else {
                    // An empty list hides the banner, just as bannerError does.
                    banner.gone()
                }
            }
            bannerError.observe(this@CreatorCenterActivity) {
                banner.gone()
            }
            // 不同类型草稿
            draftCounts.observe(this@CreatorCenterActivity) {
                binding.run {
                    // Draft counts are assigned straight to the labels without added text.
                    draftTweet.text = it.tweetCount
                    draftNote.text = it.notesCount
                    draftQa.text = it.qaCount
                    draftArticle.text = it.articleCount
                }
            }
            // 创作内容
            creatorContent.observe(this@CreatorCenterActivity) {
                // Only this observer calls showApiSuccess. The page's success state therefore
                // depends on creator content alone, not on fans, drafts or topics.
                adapterContent.setList(it)
                showApiSuccess()
            }
            // 粉丝内容
            creatorFans.observe(this@CreatorCenterActivity) {
                adapterFans.setList(it)
            }
            // 创作数量
            publishCount.observe(this@CreatorCenterActivity) {
                binding.run {
                    // Each label joins the name and count, so tweet = 3 shows "说说 3".
                    mineTweet.text = "说说 ${it.tweet}"
                    mineNote.text = "笔记 ${it.notes}"
                    mineQa.text = "回答 ${it.qa}"
                    mineArticle.text = "文章 ${it.article}"
                }
            }
            publishCountError.observe(this@CreatorCenterActivity) {
                binding.run {
                    // On error the labels fall back to the bare names, replacing any counts shown
                    // earlier.
                    mineTweet.text = "说说"
                    mineNote.text = "笔记"
                    mineQa.text = "回答"
                    mineArticle.text = "文章"
                }
            }
            // 精选列表
            featureListByPositionBeans.observe(this@CreatorCenterActivity) {
                if (it.isNotEmpty()) {
                    // Only the first featured group is used. With five posts it shows posts 0 and
                    // 1. An empty group, like an empty list, hides the section.
                    if (it[0].postList.isNotEmpty()) {
                        binding.collageRoot.visible()
                        adapterFeature.setList(it[0].postList.safeSubList(0, 2))
                    }else {
                        binding.collageRoot.gone()
                    }
                } else {
                    binding.collageRoot.gone()
                }
            }
            // Any value posted to errorMessage hides the featured section, whichever request
            // produced it.
            errorMessage.observe(this@CreatorCenterActivity) {
                binding.collageRoot.gone()
            }
            //热门活动
            topicPage.observe(this@CreatorCenterActivity) {
                // Shows up to the first 10 records of the 15 requested, for example 12 records
                // leave 10 rows. An empty page hides the section.
                if (it.records.isNotEmpty()) {
                    binding.actRoot.visible()
                    adapterHot.setList(it.records.safeSubList(0, 10))
                } else {
                    binding.actRoot.gone()
                }
            }
            // A failed topic request hides the hot-activity section, even if an earlier page had
            // filled it.
            topicListError.observe(this@CreatorCenterActivity) {
                binding.actRoot.gone()
            }
        }
    }

}
