/*
 * Wraps another Await of custom plans so that any thrown failure yields an empty list instead.
 */
package com.zalreren.information.pet.vm

import com.zalreren.information.pet.entity.PlanCustomBean
import rxhttp.wrapper.coroutines.Await

class EmptyListOnErrorAwait(
    private val await: Await<List<PlanCustomBean>>
) : Await<List<PlanCustomBean>> {
    override suspend fun await(): List<PlanCustomBean> {
        return runCatching { await.await() }.getOrElse { emptyList() }
    }
}
