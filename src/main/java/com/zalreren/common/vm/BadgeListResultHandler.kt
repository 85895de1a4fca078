/*
 * Receives the BadgeBean parsed by badgeListRequest and stores it in model.badgeBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.BadgeBean

//data result
class BadgeListResultHandler(private val model: CommonViewModel) :
    ((BadgeBean) -> Unit) {
    override fun invoke(it: BadgeBean) {
        model.badgeBean.value = it
    }

}
