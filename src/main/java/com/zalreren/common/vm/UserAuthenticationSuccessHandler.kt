/*
 * Success callback that publishes each parsed UserAuthenticationBean to the view model's
 * userAuthentication.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UserAuthenticationBean

class UserAuthenticationSuccessHandler(private val viewModel: CommonViewModel) :
    ((UserAuthenticationBean) -> Unit) {
    override fun invoke(it: UserAuthenticationBean) {
        viewModel.userAuthentication.value = it
    }
}
