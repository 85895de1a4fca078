package com.zalreren.discover.vm

import l.b.u3

/**
 *
 * 描述　: 重试条件, 异常为 u3 时重试
 *
 */
class RankingRetryPredicate : suspend (Throwable) -> Boolean {
    /**
     * Retries only for u3; any other throwable fails the request at once.
     */
    override suspend fun invoke(t: Throwable): Boolean {
        return t is u3
    }
}
