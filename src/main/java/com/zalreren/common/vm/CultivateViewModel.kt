/*
 * Loads the pet-raising home page, its second-level page, its guide dimension page and paged guide
 * lists from the server, and publishes each result through its own LiveData. Each public request
 * method starts a coroutine with launch. It then calls private helpers that build an RxHttp JSON
 * POST, attach a parser and start it with async in that coroutine's scope. Each helper's Deferred
 * is awaited before the next helper is called, so the requests of one method run one after
 * another. Helpers swap a failed request for an empty bean or list, so a public method still
 * publishes a partly empty entity.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.CluGuideBean
import com.zalreren.common.entity.CluReferenceBean
import com.zalreren.common.entity.CultivateEntity
import com.zalreren.common.entity.CultivateSecondEntity
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.PetKindBean
import com.zalreren.common.entity.PetRankBean
import com.zalreren.common.entity.ScienceDimEntity
import com.zalreren.common.entity.ScienceIntroBean
import com.zalreren.common.entity.TopicBean
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.CulTabBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.SearchTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getHotPostListMap
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.getPetListMap
import com.zalreren.pethelper.util.getTopicMap
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.view.banner.BannerEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.onErrorReturn
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CultivateViewModel: CommonViewModel() {
    /**
     * Set only once requestCultivate has finished all three of its requests, so observers receive
     * one complete entity rather than partial updates.
     */
    val cultivateLiveData = MutableLiveData<CultivateEntity>()
    /**
     * Shared by requestCultivateSecond and requestScienceGuide, so an observer cannot tell which
     * of the two produced a given value.
     */
    val cultivateSecondLiveData = MutableLiveData<CultivateSecondEntity>()
    val scienceDimLiveData = MutableLiveData<ScienceDimEntity>()
    /**
     * Written by both getPetGuide and searchScience, which send the same request; the last one to
     * finish wins.
     */
    val cluGuideLiveData = MutableLiveData<PageBean<CluGuideBean>>()
    val messageLiveData = MutableLiveData<String>()

    /**
     * 请求魔幻养宠
     */
    fun requestCultivate() {
        // The coroutine's own scope is passed as `this` to each helper, so the helpers' async
        // calls run inside it.
        launch {
            val cultivateEntity = CultivateEntity()
            // Logged-out users skip the pet request entirely, which leaves petList as whatever
            // CultivateEntity starts with and so usually takes the else branch below.
            if (isLogin()) {
                val petListBean = getPetListAsync(this).await()
                // An empty record list also results when the request fails, because
                // getPetListAsync returns an empty PageBean on error.
                if (petListBean.records.isNotEmpty()) {
                    cultivateEntity.petList = petListBean.records
                }
            }
            if (cultivateEntity.petList.isNotEmpty()) {
                val petIdList = cultivateEntity.petList.map { it.petId }
                //未记录上次打开的宠物,或者列表中没有，初始化选中第一个
                if (!petIdList.contains(SPHelper.petsId)) {
                    SPHelper.petsId = cultivateEntity.petList[0].petId
                    SPHelper.petsKindType = cultivateEntity.petList[0].kindType
                }
            } else {
                //清空宠物id和类别
                SPHelper.petsId = ""
                SPHelper.petsKindType = ""
            }
            val bannerList = getCulBannerAsync(this).await()
            if (bannerList.isNotEmpty()) {
                // Each banner becomes a BannerEntity of image URL, copywriting URL and
                // description, in that argument order.
                cultivateEntity.bannerList = bannerList.map {
                    BannerEntity(
                        it.bannerUrl,
                        it.bannerCopywritingUrl, it.bannerDescription)
                }
            }
            // At most four tabs arrive, because getCulTabAsync asks for page 1 with limit 4.
            val culTabPage = getCulTabAsync(this).await()
            if (culTabPage.records.isNotEmpty()) {
                cultivateEntity.tabList = culTabPage.records
            }
            cultivateLiveData.value = cultivateEntity
        }
    }

    /**
     * 请求养宠二级页
     */
    fun requestCultivateSecond(
        petId: String,
        kindId: String,
        breedId: String,
        petCycle: Int
    ) {
        launch {
            val cultivateSecondEntity = CultivateSecondEntity()
            // The reference is looked up by breed and growth cycle, while the guide list below is
            // looked up by kind and pet, so the two requests do not share a key.
            val petReference = getPetReferenceAsync(this, breedId, petCycle).await()
            cultivateSecondEntity.cluReferenceBean = petReference

            val cluGuideList = getCulGuideListAsync(this, kindId, petId).await()
            cultivateSecondEntity.cluGuideList = cluGuideList

            cultivateSecondLiveData.value = cultivateSecondEntity
        }
    }

    /**
     * 请求养宠指南维度页
     */
    fun requestScienceDimension(kindId: String, petCycle: Int, dim: Int) {
        launch {
            val cultivateSecondEntity = ScienceDimEntity()
            // The dimension value goes to the intro request as knowledgeLatitudeValue and to the
            // guide request as knowledgeLatitude.
            val scienceIntro = getPetGuideIntroAsync(this, kindId, petCycle, dim).await()
            cultivateSecondEntity.scienceIntroBean = scienceIntro

            val scienceGuide = getPetGuideAsync(this, kindId, petCycle, dim).await()
            cultivateSecondEntity.scienceGuideBean = scienceGuide

            scienceDimLiveData.value = cultivateSecondEntity
        }
    }

    /**
     * 请求养宠指南
     */
    fun getPetGuide(paramsMap: Map<String, String>) {
        launch {
            // This request has no onErrorReturn, unlike the helpers, so a failure throws at await
            // and cluGuideLiveData is left unchanged.
            val guidePage = RxHttp.postJson("v2/knowledge/page/list")
                .addAll(paramsMap)
                .toParser(CluGuidePageParser())
                .await()
            cluGuideLiveData.value = guidePage
        }
    }

    /**
     * 请求养宠指南
     */
    fun requestScienceGuide(kindId: String, breedId: String, petCycle: Int) {
        launch {
            val scienceGuideEntity = CultivateSecondEntity()

            val petReference = getPetReferenceAsync(this, breedId, petCycle).await()
            scienceGuideEntity.cluReferenceBean = petReference

            // Unlike requestCultivateSecond, the list is filtered by growth cycle instead of pet
            // id and is parsed with PetGuideListParser.
            val scienceGuide = getPetGuideListAsync(this, kindId, petCycle).await()
            scienceGuideEntity.cluGuideList = scienceGuide

            cultivateSecondLiveData.value = scienceGuideEntity
        }
    }

    /**
     * 搜索养宠知识
     */
    fun searchScience(paramsMap: Map<String, String>) {
        launch {
            // Sends the same request and posts to the same LiveData as getPetGuide; the caller's
            // map supplies every filter and the paging.
            val guidePage = RxHttp.postJson("v2/knowledge/page/list")
                .addAll(paramsMap)
                .toParser(CluGuidePageParser())
                .await()
            cluGuideLiveData.value = guidePage
        }
    }

    /**
     * Only the first page of 100 pets is requested, so a user with more pets sees just those 100
     * in requestCultivate.
     */
    private suspend fun getPetListAsync(scope: CoroutineScope)
    : Deferred<PageBean<PetBean>> {
        val url = "v1/pet/page/list"
        val param = RxHttp.postJson(url)
            .addAll(getPetListMap(1, 100))
        val parser = PetPageParser()
        return param.toParser(parser)
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    //Banner列表
    private suspend fun getCulBannerAsync(scope: CoroutineScope)
    : Deferred<List<CommonBannerBean>> {
        val url = "v1/banner/position/list"
        val param = RxHttp.postJson(url)
            .add("bannerPosition", BannerOp.CUL.type)
        val parser = CommonBannerListParser()
        return param.toParser(parser)
            .onErrorReturn { arrayListOf() }
            .async(scope)
    }

    private suspend fun getCulTabAsync(scope: CoroutineScope)
    : Deferred<PageBean<CulTabBean>> {
        val url = "v1/menu_configuration/page/list/all"
        val param = RxHttp.postJson(url)
            .add("page", 1)
            .add("limit", 4)
        val parser = CulTabPageParser()
        return param.toParser(parser)
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    /**
     * On failure this yields an empty CluReferenceBean, so callers always receive a non-null
     * reference.
     */
    private suspend fun getPetReferenceAsync(
        scope: CoroutineScope,
        cluBreedId: String,
        cluCycleType: Int
    ): Deferred<CluReferenceBean> {
        val url = "v2/growth_value/get"
        val param = RxHttp.postJson(url)
            .add("growthValueBreedId", cluBreedId)
            .add("growthValueGrowthCycle", cluCycleType)
        val parser = PetReferenceParser()
        return param.toParser(parser)
            .onErrorReturn { CluReferenceBean() }
            .async(scope)
    }

    private suspend fun getCulGuideListAsync(
        scope: CoroutineScope,
        kindId: String,
        petId: String
    ): Deferred<List<CluGuideBean>> {
        // Shares its URL with getPetGuideListAsync, but sends petId instead of a growth cycle and
        // uses a different parser.
        val url = "v2/knowledge/home/list"
        val param = RxHttp.postJson(url)
            .add("knowledgeKindId", kindId)
            .add("petId", petId)
        val parser = CluGuideListParser()
        return param.toParser(parser)
            .onErrorReturn { arrayListOf() }
            .async(scope)
    }

    private suspend fun getPetGuideAsync(scope: CoroutineScope, kindId: String, cluCycleType: Int, dimensionValue: Int)
    : Deferred<PageBean<CluGuideBean>> {
        val url = "v2/knowledge/page/list"
        // Fixed to the first page of 15 items for the given kind, growth cycle and dimension.
        val param = RxHttp.postJson(url)
            .add("knowledgeKindId", kindId)
            .add("knowledgeGrowthCycle", cluCycleType)
            .add("knowledgeLatitude", dimensionValue)
            .add("page", 1)
            .add("limit", 15)
        val parser = CluGuidePageParser()
        return param.toParser(parser)
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    private suspend fun getPetGuideListAsync(scope: CoroutineScope, kindId: String, cluCycleType: Int)
    : Deferred<List<CluGuideBean>> {
        val url = "v2/knowledge/home/list"
        val param = RxHttp.postJson(url)
            .add("knowledgeKindId", kindId)
            .add("knowledgeGrowthCycle", cluCycleType)
        val parser = PetGuideListParser()
        return param.toParser(parser)
            .onErrorReturn { arrayListOf() }
            .async(scope)
    }

    private suspend fun getPetGuideIntroAsync(
        scope: CoroutineScope,
        kindId: String,
        cluCycleType: Int,
        dimensionValue: Int
    ): Deferred<ScienceIntroBean> {
        // Fetches the intro text for a single kind, cycle and dimension, using field names
        // prefixed with knowledgeLatitude.
        val url = "v2/knowledge_latitude/get"
        val param = RxHttp.postJson(url)
            .add("knowledgeLatitudeKindId", kindId)
            .add("knowledgeLatitudeGrowthCycle", cluCycleType)
            .add("knowledgeLatitudeValue", dimensionValue)
        val parser = ScienceIntroParser()
        return param.toParser(parser)
            .onErrorReturn { ScienceIntroBean() }
            .async(scope)
    }

    private suspend fun getHotQaAsync(scope: CoroutineScope): Deferred<PageBean<PostDetailBean>> {
        val url = "v1/post/get_post_by_hot"
        // Requests page 1 of hot posts, limited to the question post type taken from PublishOp.
        val param = RxHttp.postJson(url).addAll(getHotPostListMap(1,
            postType = PublishOp.QUESTION.publishType))
        val parser = PostDetailPageParser()
        return param.toParser(parser)
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    private suspend fun getHotTopicListAsync(scope: CoroutineScope): Deferred<PageBean<TopicBean>> {
        val url = "v1/topic/page/list"
        // Passes "1" as the isHot flag to getTopicMap, so the request asks for page 1 of hot
        // topics.
        val param = RxHttp.postJson(url).addAll(getTopicMap(1,
            isHot = "1"))
        val parser = TopicPageParser()
        return param.toParser(parser)
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    private suspend fun getPetRankListAsync(scope: CoroutineScope): Deferred<PageBean<PetRankBean>> {
        val url = "v1/archives/get_pet_upvote"
        val param = RxHttp.postJson(url)
            .addAll(getListMap(1, pairs = *arrayOf("searchType" to SearchTypeOp.DAY.type)))
        val parser = PetRankPageParser()
        return param.toParser(parser)
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    private suspend fun getPetKindAsync(scope: CoroutineScope): Deferred<PageBean<PetKindBean>> {
        val url = "v1/kind/get"
        // Sends a POST with no body parameters, so the server returns its full kind list.
        val param = RxHttp.postJson(url)
        val parser = PetKindPageParser()
        return param.toParser(parser)
            .onErrorReturn { PageBean() }
            .async(scope)
    }

}
