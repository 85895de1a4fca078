package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

/**
 * On success the loading state is set to true and the avatar itself is not stored. On failure the
 * message goes to the pet error.
 */
suspend fun CommonViewModel.changeUserAvatar(userAvatar: String) {
    RxHttp.postJson("v1/update/avatar").add("userAvatar", userAvatar).n(AvatarUpdateParser())
        .awaitResult {
            getLoadingState().setValue(true)
        }.onFailure {
            getPetError().value = it.errorMsg
        }
}

/**
 * Unlike the other updates, success publishes the URL that was sent and failure uses the profile
 * image error.
 */
suspend fun CommonViewModel.changeUserBanner(bannerUrl: String) {
    RxHttp.postJson("v1/update/profile/image").add("userProfileImage", bannerUrl)
        .n(ProfileImageUpdateParser())
        .awaitResult {
            // This publishes the argument, not a value from the response body.
            getBannerUrlState().setValue(bannerUrl)
        }.onFailure {
            getProfileImageError().value = it.errorMsg
        }
}

/**
 * Success and failure are handled the same way as the avatar update.
 */
suspend fun CommonViewModel.changeUserCity(userCity: String) {
    RxHttp.postJson("v1/update/city")
        .add("userCity", userCity).n(CityUpdateParser())
        .awaitResult {
            getLoadingState().setValue(true)
        }.onFailure {
            getPetError().value = it.errorMsg
        }
}

/**
 * 修改用户喜欢的宠物
 */
suspend fun CommonViewModel.changeUserFavoritePet(userFavoritePet: String) {
    RxHttp.postJson("v1/update/favorite/pet")
        .add("userFavoritePet", userFavoritePet)
        .n(FavoritePetUpdateParser())
        .awaitResult {
            getLoadingState().setValue(true)
        }.onFailure {
            getPetError().value = it.errorMsg
        }
}

/**
 * 修改用户性别
 */
suspend fun CommonViewModel.changeUserGender(userGender: String) {
    RxHttp.postJson("v1/update/gender").add("userGender", userGender)
        .n(GenderUpdateParser())
        .awaitResult {
            getLoadingState().setValue(true)
        }.onFailure {
            getPetError().value = it.errorMsg
        }
}
