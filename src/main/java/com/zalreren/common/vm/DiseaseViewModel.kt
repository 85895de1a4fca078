/*
 * Fetches disease encyclopedia data over HTTP with RxHttp and publishes it through LiveData
 * fields. Each private suspend helper builds one POST JSON request, parses the reply with its own
 * parser and turns any failure into an empty list, empty page or empty bean, so callers get a
 * value instead of an exception. Each public method runs inside launch, awaits one or more helpers
 * in turn, assembles the results and assigns one LiveData value at the end. detailList is written
 * by both detail methods, so whichever finishes last replaces the other's rows.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.DiseaseDetailEntity
import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.common.entity.DiseaseHomeEntity
import com.zalreren.common.entity.DiseaseKindBean
import com.zalreren.common.entity.DiseaseListEntryBean
import com.zalreren.common.entity.DiseaseSearchEntity
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.getCommonSearchMap
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.safeSubList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Each launch lambda's receiver is passed as the CoroutineScope to the helpers, so the requests
 * start in that scope.
 */
class DiseaseViewModel : CommonViewModel() {

    /**
     * 疾病详情列表
     * */
    val detailList = MutableLiveData<List<DiseaseDetailEntity>>()
    /**
     * 疾病类别列表
     * */
    val kindList = MutableLiveData<List<DiseaseKindBean>>()

    /**
     * Only getDiseaseKindType writes this, and it sends no request.
     */
    val categoryName = MutableLiveData<String>()
    /**
     * 疾病列表
     * */
    val entryList = MutableLiveData<List<DiseaseEntryBean>>()

    val entryListError = MutableLiveData<String>()

    /**
     * Filled by getDiseaseSearch; on a failed request observers receive an empty PageBean rather
     * than nothing.
     */
    val entryPage = MutableLiveData<PageBean<DiseaseEntryBean>>()

    val entrySearchError = MutableLiveData<String>()

    /**
     * Filled by search with whatever page the caller's map asked for.
     */
    val postPage = MutableLiveData<PageBean<PostDetailBean>>()



    val postSearchError = MutableLiveData<String>()

    /**
     * Assembled by requestDiseaseHome from the entry list and wiki posts.
     */
    val homeEntity = MutableLiveData<DiseaseHomeEntity>()

    /**
     * Assembled by requestDiseaseSearch from disease entries and matching posts.
     */
    val searchEntity = MutableLiveData<DiseaseSearchEntity>()


    /**
     * 疾病列表异步实现
     * */
    private suspend fun getDiseaseEntryListAsync(
        scope: CoroutineScope,
        isRecommended: String = "1",
        typeId: String = ""
    ): Deferred<List<DiseaseEntryBean>> {
        // Both keys are always sent, so an empty typeId still goes out as an empty value. The
        // retry predicate returns true, so every error is retried: up to three attempts about a
        // second apart, then an empty list.
        return RxHttp.postJson("v2/entry/list/params")
            .addAll(hashMapOf("entryIsRecommended" to isRecommended, "entryDiseaseTypeId" to typeId))
            .toParser(DiseaseEntryListParser())
            // 失败时最多重试2次，间隔1秒
            .retry(2, 1000) { true }
            .onErrorReturn { arrayListOf() }
            .async(scope)
    }

    /**
     * 搜索疾病词条异步请求
     * @param scope
     * @param paramsMap
     * @return Deferred<PageBean<DiseaseEntryBean>>
     */
    private suspend fun getDiseaseSearchAsync(
        scope: CoroutineScope,
        paramsMap: Map<String, String>
    ): Deferred<PageBean<DiseaseEntryBean>> {
        // Unlike the entry list, this request has no retry, so a single failure yields an empty
        // PageBean.
        return RxHttp.postJson("v2/entry/page/list")
            .addAll(paramsMap)
            .toParser(DiseaseEntryPageParser())
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    /**
     * 查询疾病详情
     * @param scope
     * @param entryId
     * @return Deferred<DiseaseEntryBean>
     */
    private suspend fun getEntryAsync(
        scope: CoroutineScope,
        entryId: String
    ): Deferred<DiseaseEntryBean> {
        // The id is appended to the path. On failure callers get a default DiseaseEntryBean and
        // iterate its entryPropertyList.
        return RxHttp.postJson("v2/entry/get/" + entryId)
            .toParser(DiseaseEntryParser())
            .onErrorReturn { DiseaseEntryBean() }
            .async(scope)
    }

    /**
     * 获取关联词条列表
     * @param scope
     * @param entryId
     * @return Deferred<List<DiseaseListEntryBean>>
     */
    private suspend fun getListEntryAsync(
        scope: CoroutineScope,
        entryId: String
    ): Deferred<List<DiseaseListEntryBean>> {
        return RxHttp.postJson("v2/entry/list/entry")
            .add("entryId", entryId)
            .toParser(DiseaseListEntryListParser())
            .onErrorReturn { arrayListOf() }
            .async(scope)
    }

    /**
     * 获取关联帖子列表
     * @param scope
     * @param entryId
     * @return Deferred<PageBean<PostDetailBean>>
     */
    private suspend fun getListPostAsync(
        scope: CoroutineScope,
        entryId: String
    ): Deferred<PageBean<PostDetailBean>> {
        // Always asks for page 1 with a size of 5, so at most one short page of related posts is
        // shown.
        return RxHttp.postJson("v2/entry/post/list")
            .addAll(getListMap(1, 5, "entryId" to entryId))
            .toParser(PostDetailPageParser())
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    /**
     * 获得百科列表异步请求
     * @param scope
     * @return Deferred<PageBean<PostDetailBean>>
     */
    private suspend fun getWikiPostAsync(
        scope: CoroutineScope,
        paramsMap: Map<String, String>
    ): Deferred<PageBean<PostDetailBean>> {
        // The caller supplies the paging map, and requestDiseaseHome passes page 1.
        return RxHttp.postJson("v2/post/page/list/wiki")
            .addAll(paramsMap)
            .toParser(DiseasePostDetailPageParser())
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    /**
     * 根据关键词搜索相关帖子异步实现
     * */
    private suspend fun searchAsync(
        scope: CoroutineScope,
        paramsMap: Map<String, String>
    ): Deferred<PageBean<PostDetailBean>> {
        // Shares the page parser type with the wiki request but calls the v1 keyword endpoint.
        return RxHttp.postJson("v1/post/get_post_by_keyword")
            .addAll(paramsMap)
            .toParser(DiseaseRelatedPostPageParser())
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    fun getDiseaseKindType(categoryType: String) {
        // The value is set inside the coroutine rather than directly, so observers see it once
        // launch runs the block.
        launch {
            categoryName.value = categoryType
        }
    }

    fun getDiseaseSearch(paramsMap: Map<String, String>) {
        launch {
            // Publishes the page as-is, including the empty PageBean produced by a failed request.
            entryPage.value = getDiseaseSearchAsync(this, paramsMap).await()
        }
    }

    fun getSymptomDetail(entryId: String) {
        launch {
            val data = mutableListOf<DiseaseDetailEntity>()
            // Each helper is awaited before the next is called, so the three requests run one
            // after another and the wait is their sum.
            val entryResult = getEntryAsync(this, entryId).await()
            val listEntryResult = getListEntryAsync(this, entryId).await()
            val listPostResult = getListPostAsync(this, entryId).await()

            // Produces one row per property. Every row repeats the entry's name, web URL and image
            // so it can render alone.
            entryResult.entryPropertyList.forEach {
                data.add(
                    DiseaseDetailEntity(
                        xTitle = entryResult.entryName,
                        webUrl = entryResult.webUrl,
                        entryImage = entryResult.entryImage,
                        title = it.entryPropertyTitle,
                        content = it.entryPropertyContent,
                        images = it.entryPropertyImage
                    )
                )
            }
            // The related-disease row goes in at index 3. With 5 properties it sits between the
            // third and fourth. With exactly 3 the else branch appends it, which also lands at
            // index 3.
            if (data.size > 3) {
                data.add(
                    3,
                    DiseaseDetailEntity(
                        diseaseDetailType = 1,
                        title = "潜在疾病",
                        entryBeans = listEntryResult.toMutableList()
                    )
                )
            } else {
                // Added even when listEntryResult is empty. With no properties at all it becomes
                // the first row.
                data.add(
                    DiseaseDetailEntity(
                        diseaseDetailType = 1,
                        title = "潜在疾病",
                        entryBeans = listEntryResult.toMutableList()
                    )
                )
            }
            // Type 3 reference row, skipped when the entry has no reference text.
            if (entryResult.entryReference.isNullOrBlank().not()) {
                data.add(
                    DiseaseDetailEntity(
                        diseaseDetailType = 3,
                        title = "参考资料",
                        entryReference = entryResult.entryReference
                    )
                )
            }
            // Type 2 row, added only when the page of up to 5 posts has records.
            if (listPostResult.records.isNotEmpty()) {
                data.add(
                    DiseaseDetailEntity(
                        diseaseDetailType = 2,
                        title = "相关科普",
                        postDetailBeans = listPostResult.records.toMutableList()
                    )
                )
            }

            // One assignment at the end, so observers never see a partly built list.
            detailList.value = data
        }
    }

    fun requestDiseaseHome(
        isRecommended: String = "1",
        typeId: String = ""
    ) {
        launch {
            /// 封装疾病首页Entity
            val entity = DiseaseHomeEntity()
            // Uses the retrying helper. A final failure arrives as an empty list and leaves
            // diseaseList at its default.
            val diseaseResult = getDiseaseEntryListAsync(this, isRecommended, typeId).await()
            if (diseaseResult.isNotEmpty())
                // Requests a slice of the first 6 entries.
                entity.diseaseList = diseaseResult.safeSubList(0, 6)
            // Page 1 of the wiki posts, built with getListMap's other settings.
            val map = getListMap(1)
            // Starts only after the disease list has been awaited.
            val wikiResult = getWikiPostAsync(this, map).await()
            if (wikiResult.records.isNotEmpty())
                // Requests a slice of the first 5 wiki posts.
                entity.wikiList = wikiResult.records.safeSubList(0, 5)

            homeEntity.value = entity
        }
    }

    fun requestDiseaseSearch(page: Int, keyword: String) {
        launch {
            val entity = DiseaseSearchEntity()
            // The disease part is always page 1. The page argument affects only the post search
            // below.
            val map = getCommonSearchMap(1, keyword = keyword)
            val diseaseResult = getDiseaseSearchAsync(this, map).await()
            if (diseaseResult.records.isNotEmpty())
                // The whole record list is kept, with no slicing as on the home screen.
                entity.diseaseList = diseaseResult.records
            val postSearchMap = getCommonSearchMap(page, keyword = keyword)
            val postResult = searchAsync(this, postSearchMap).await()
            if (postResult.records.isNotEmpty())
                // Stores the whole PageBean, not just its records, only when it has at least one
                // record.
                entity.searchEntity = postResult

            searchEntity.value = entity
        }
    }

    fun search(paramsMap: Map<String, String>) {
        launch {
            // Unlike requestDiseaseSearch, this publishes the page even when records is empty.
            postPage.value = searchAsync(this, paramsMap).await()
        }
    }

    fun getDiseaseDetail(entryId: String) {
        launch {

            val data = mutableListOf<DiseaseDetailEntity>()
            // Fetches the entry and related entries only. No posts are requested, so no type 2 row
            // is built here.
            val entryResult = getEntryAsync(this, entryId).await()
            val listEntryResult = getListEntryAsync(this, entryId).await()

            entryResult.entryPropertyList.forEach {
                data.add(
                    DiseaseDetailEntity(
                        xTitle = entryResult.entryName,
                        webUrl = entryResult.webUrl,
                        entryImage = entryResult.entryImage,
                        title = it.entryPropertyTitle,
                        content = it.entryPropertyContent,
                        images = it.entryPropertyImage
                    )
                )
            }
            // The symptom row goes in at index 2. With 4 properties it comes after the second.
            // With 2 or fewer it is appended, so 2 properties also put it at index 2.
            if (data.size > 2) {
                data.add(
                    2,
                    DiseaseDetailEntity(
                        diseaseDetailType = 1,
                        title = "症状表现",
                        entryBeans = listEntryResult.toMutableList()
                    )
                )
            } else {
                data.add(
                    DiseaseDetailEntity(
                        diseaseDetailType = 1,
                        title = "症状表现",
                        entryBeans = listEntryResult.toMutableList()
                    )
                )
            }
            if (entryResult.entryReference.isNullOrBlank().not()) {
                data.add(
                    DiseaseDetailEntity(
                        diseaseDetailType = 3,
                        title = "参考资料",
                        entryReference = entryResult.entryReference
                    )
                )
            }

            // Replaces any list that getSymptomDetail published earlier.
            detailList.value = data
        }
    }

    fun getDiseaseEntryList(
        isRecommended: String = "1",
        typeId: String = ""
    ) {
        launch {
            // A failure that survives the retries publishes an empty list. entryListError is not
            // set here.
            entryList.value = getDiseaseEntryListAsync(this, isRecommended, typeId).await()
        }
    }
}
