/*
 * Callback passed to awaitResult by getUserRank; it replaces userRankPage with each parsed ranking
 * page.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UserRankBean

class UserRankPageConsumer(private val viewModel: CommonViewModel): (PageBean<UserRankBean>) -> Unit {
    override fun invoke(it: PageBean<UserRankBean>) {
        viewModel.userRankPage.value = it
    }
}
