/*
 * Loads a user's favorite breeds, tags each with its name's first pinyin letter, and publishes the
 * list to petBreeds or the error text to favoriteBreedMessage.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.ext.toPinYinFirst
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.getFavoriteBreed(userId: String) {
    RxHttp.postJson("v1/breed/get_favorite_breed_list")
        .add("userId", userId)
        .toParser(FavoriteBreedListParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult {
            // Tagging comes before publishing, so observers get beans with firstChar already set.
            it.forEach { bean ->
                bean.firstChar = bean.breedName.toPinYinFirst()
            }
            petBreeds.value = it
        }.onFailure {
            favoriteBreedMessage.value = it.errorMsg
        }
}
