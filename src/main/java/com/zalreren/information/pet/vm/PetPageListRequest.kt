/*
 * Extension that fetches one page of the signed-in user's pets inside the view model's launch
 * block.
 */
package com.zalreren.information.pet.vm

import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadPetList
import com.zalreren.pethelper.util.SPHelper

/**
 * 获取我的宠物列表，结果写入 petPage
 */
fun CommonViewModel.getPetPageList(page: Int = 1, limit: Int = 10) {
    launch {
        // The user id comes from SPHelper at call time; null is passed as the last argument.
        loadPetList(page, limit, SPHelper.getUserId(), null)
    }
}
