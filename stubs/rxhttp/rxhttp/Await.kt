// Stand-in for RxHttp's coroutine helpers (package rxhttp: toParser/toAwait and the Await
// operators), which no registry serves.
package rxhttp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttpJsonParam
import rxhttp.wrapper.parse.Parser

/** The request, sent on a background dispatcher when awaited, its response read by [parser]. */
fun <T> RxHttpJsonParam.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) { parse(parser) }
}

/** Same as [toParser]. */
fun <T> RxHttpJsonParam.toAwait(parser: Parser<T>): Await<T> = toParser(parser)

/**
 * On failure, tries again up to [times] more times, [period] ms apart, while [test] (if given)
 * accepts the error.
 */
fun <T> Await<T>.retry(
    times: Long = Long.MAX_VALUE,
    period: Long = 0,
    test: (suspend (Throwable) -> Boolean)? = null,
): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        var left = times
        while (true) {
            try {
                return this@retry.await()
            } catch (e: Throwable) {
                currentCoroutineContext().ensureActive()
                if (left-- <= 0 || (test != null && !test(e))) throw e
                delay(period)
            }
        }
    }
}

/** On failure, yields [map] of the error instead. */
fun <T> Await<T>.onErrorReturn(map: suspend (Throwable) -> T): Await<T> = object : Await<T> {
    override suspend fun await(): T = try {
        this@onErrorReturn.await()
    } catch (e: Throwable) {
        currentCoroutineContext().ensureActive()
        map(e)
    }
}

/** Awaits; success is passed to [onSuccess] and returned, failure is returned as a Result. */
suspend inline fun <T> Await<T>.awaitResult(onSuccess: (value: T) -> Unit): Result<T> {
    val result = try {
        Result.success(await())
    } catch (e: Throwable) {
        currentCoroutineContext().ensureActive()
        Result.failure(e)
    }
    return result.onSuccess(onSuccess)
}

/** Same as [Await.awaitResult], for a request already started with [async]. */
suspend inline fun <T> Deferred<T>.awaitResult(onSuccess: (value: T) -> Unit): Result<T> {
    val result = try {
        Result.success(await())
    } catch (e: Throwable) {
        currentCoroutineContext().ensureActive()
        Result.failure(e)
    }
    return result.onSuccess(onSuccess)
}

/** Starts awaiting at once in [scope]. */
fun <T> Await<T>.async(scope: CoroutineScope): Deferred<T> = scope.async { await() }
