/*
 * Exposes isTimeoutError as a callable object for use as a suspending retry test.
 */
package com.zalreren.common.vm

class VideoPostTimeoutCheck {
    suspend operator fun invoke(e: Throwable): Boolean = isTimeoutError(e)
}
