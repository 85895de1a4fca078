package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetRecordHistoryBean

/**
 * Success handler that stores the page in petRecordHistory, not remindHistoryError.
 */
class RemindHistoryCallback(private val model: CommonViewModel) : (PageBean<PetRecordHistoryBean>) -> Unit {
    override fun invoke(result: PageBean<PetRecordHistoryBean>) {
        model.petRecordHistory.value = result
    }
}
