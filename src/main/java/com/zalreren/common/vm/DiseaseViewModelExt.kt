/*
 * Extension functions on DiseaseViewModel send JSON POST requests for disease entries and disease
 * kinds, then write the parsed result or the failure's errorMsg into the view model's fields. Each
 * request parses with a dedicated ResponseParser subclass and retries at most twice, 1000 ms
 * apart, only while DiseaseEntryListAsyncTimeout reports a timeout.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

/**
 * 获取疾病词条页面数据
 */
suspend fun DiseaseViewModel.getDiseaseEntryList(
    isRecommended: String,
    typeId: String,
) {
    // Both arguments go out as JSON fields; on failure only entryListError is set, so entryList
    // keeps its previous value.
    RxHttp.postJson("v2/entry/list/params")
        .addAll(
            hashMapOf(
                "entryIsRecommended" to isRecommended,
                "entryDiseaseTypeId" to typeId
            )
        )
        .toParser(DiseaseEntryListResultParser())
        .retry(2, 1000, DiseaseEntryListAsyncTimeout)
        .awaitResult {
            // 成功时
            entryList.value = it
        }.onFailure {
            // 失败时
            entryListError.value = it.errorMsg
        }
}

/**
 * 基于接口的扩展方法，分类-类型接口
 */
suspend fun DiseaseViewModel.getDiseaseKindType(categoryType: String) {
    RxHttp.postJson("v2/disease_type/list/category")
        .add("diseaseTypeCategory", categoryType)
        .toParser(DiseaseKindListParser())
        .retry(2, 1000, DiseaseEntryListAsyncTimeout)
        .awaitResult {
            // The list from DiseaseKindListParser replaces kindList on success.
            kindList.value = it
        }.onFailure {
            // On failure, categoryName receives the error text in place of a category name.
            categoryName.value = it.errorMsg
        }
}
