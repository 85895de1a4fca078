/*
 * Passed by method reference as the retry condition in loadMinePraise; it delegates to
 * isTimeoutError.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.vm.isTimeoutError

internal class MinePraiseTimeoutPredicate {
    suspend operator fun invoke(throwable: Throwable): Boolean = isTimeoutError(throwable)
}
