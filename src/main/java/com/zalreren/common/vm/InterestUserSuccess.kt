/*
 * Success callback that sets interestUsers to the list it receives, replacing any earlier value.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.InterestUserBean

internal class InterestUserSuccess(private val model: CommonViewModel) :
    (List<InterestUserBean>) -> Unit {
    override fun invoke(users: List<InterestUserBean>) {
        model.interestUsers.value = users
    }
}
