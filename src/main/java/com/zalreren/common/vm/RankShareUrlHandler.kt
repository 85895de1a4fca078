/*
 * Callback that writes each RankShareUrlBean it receives into the given CommonViewModel's
 * rankShareUrl.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.RankShareUrlBean

class RankShareUrlHandler(private val model: CommonViewModel) : (RankShareUrlBean) -> Unit {
    override fun invoke(it: RankShareUrlBean) {
        model.rankShareUrl.value = it
    }
}
