package com.zalreren.information.mine.vm

import com.zalreren.common.vm.isTimeoutError

/**
 * Only coroutine or socket timeouts count; every other throwable returns false.
 */
internal class MinePetInfoTimeoutPredicate {
    suspend operator fun invoke(throwable: Throwable): Boolean = isTimeoutError(throwable)
}
