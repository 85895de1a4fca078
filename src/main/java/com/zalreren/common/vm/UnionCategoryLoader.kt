/*
 * Fetches one category by id with a JSON POST, then hands the parsed result to the view model
 * through UnionCategorySetter.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UnionCategoryLoader(private val categoryId:String,private val model: UnionGoodsViewModel) {
    suspend fun load(){
        val request = RxHttp.postJson("v1/promotion_goods_group/get/${categoryId}")
        request.toParser(UnionCategoryParser()).awaitResult(
            UnionCategorySetter(model)
        ).onFailure {
            // On failure only the error text is set, and unionCategory keeps its earlier value.
            model.unionCategoryError.value = it.errorMsg
        }
    }
}
