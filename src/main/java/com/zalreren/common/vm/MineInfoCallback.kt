/*
 * Takes a parsed MineInfoBean, copies its profile fields into SPHelper storage, then publishes the
 * bean on the view model's mineInfo.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.util.SPHelper

class MineInfoCallback(private val viewModel: CommonViewModel) : (MineInfoBean) -> Unit {

    override fun invoke(it: MineInfoBean) {
        SPHelper.putSp("hasPassword", it.isSettingPassword)
        SPHelper.putSp("publishPost", it.userPostStatus)
        SPHelper.putSp("userAvatar", it.userAvatar)
        // The ranking level is set through an SPHelper property rather than a putSp key.
        SPHelper.userRankinglevel = it.rankingLevel
        SPHelper.putSp("userId", it.userId)
        SPHelper.putSp("userGender", it.userGender)
        SPHelper.putSp("userNickname", it.userNickname)
        SPHelper.putSp("userPhone", it.userPhoneNumber)
        SPHelper.putSp("creator", it.isCreator)
        SPHelper.putSp("creatorType", it.subjectInformationCategoryType)
        SPHelper.putSp("userFosterStatus", it.userFosterStatus)
        // Stored as a boolean: an isReward of 1 becomes true, and any other value becomes false.
        SPHelper.putSp("isReward", it.isReward == 1) // 是否悬赏
        SPHelper.putSp(
            "userInviteUrl",
            it.invitationUrl.takeIf { s -> s.isNotEmpty() } ?: ""
        )
        // Set last, after every preference call has been made.
        viewModel.mineInfo.value = it
    }
}
