// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpJsonParam, which no registry serves.
package rxhttp.wrapper.param

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.parse.Parser

/** A POST request with a JSON object body, built up by add/addAll/addHeader. */
class RxHttpJsonParam internal constructor(private val url: String) {
    private val params = LinkedHashMap<String, Any?>()
    private val headers = Headers.Builder()
    private var cacheMode: CacheMode? = null

    fun add(key: String, value: Any?): RxHttpJsonParam = apply { params[key] = value }

    fun addAll(map: Map<String, *>): RxHttpJsonParam = apply { params.putAll(map) }

    /** Adds each field of a JSON object string as a parameter. */
    fun addAll(jsonObject: String): RxHttpJsonParam = apply {
        JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { params[it.key] = plain(it.value) }
    }

    fun addHeader(key: String, value: String): RxHttpJsonParam = apply { headers.add(key, value) }

    fun removeAllHeader(key: String): RxHttpJsonParam = apply { headers.removeAll(key) }

    fun setCacheMode(mode: CacheMode): RxHttpJsonParam = apply { cacheMode = mode }

    fun buildRequest(): Request = Request.Builder()
        .url(RxHttp.absoluteUrl(url))
        .headers(headers.build())
        .post(RxHttpPlugins.converter.convert(params))
        .build()

    /** Sends the request on the calling thread. */
    fun execute(): Response = RxHttpPlugins.okClient.newCall(buildRequest()).execute()

    /** Answers from the network and/or the cache, as the cache mode says, through [parser]. */
    internal suspend fun <T> parse(parser: Parser<T>): T {
        val request = buildRequest()
        val mode = cacheMode ?: RxHttpPlugins.cacheMode
        val cache = RxHttpPlugins.cache?.takeIf { mode != CacheMode.ONLY_NETWORK }
        val key = cacheKey(request)
        if (cache != null && mode == CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK) {
            cache.read(key)?.let { cached -> runCatching { parser.onParse(cachedResponse(request, cached)) }.onSuccess { return it } }
        }
        try {
            val response = RxHttpPlugins.okClient.newCall(request).awaitResponse()
            RxHttpPlugins.log { "${request.url} $params -> ${response.code}" }
            val bytes = response.body?.use { it.bytes() } ?: ByteArray(0)
            val result = parser.onParse(response.newBuilder().body(bytes.toResponseBody(response.body?.contentType())).build())
            cache?.write(key, bytes)
            return result
        } catch (e: Exception) {
            if (cache != null && mode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE && e !is CancellationException) {
                cache.read(key)?.let { cached -> runCatching { parser.onParse(cachedResponse(request, cached)) }.onSuccess { return it } }
            }
            throw e
        }
    }

    private fun cacheKey(request: Request) =
        request.url.toString() + params.filterKeys { it !in RxHttpPlugins.excludeCacheKeys }.toSortedMap()

    private fun cachedResponse(request: Request, body: ByteArray) = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body(body.toResponseBody("application/json; charset=utf-8".toMediaType()))
        .build()

    /** Runs the blocking call on Dispatchers.IO; cancelling the coroutine cancels the call. */
    private suspend fun Call.awaitResponse(): Response = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { cancel() }
        Dispatchers.IO.dispatch(EmptyCoroutineContext, Runnable {
            try {
                cont.resume(execute())
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        })
    }

    private fun plain(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonArray -> e.asJsonArray.map(::plain)
        e.isJsonObject -> e.asJsonObject.entrySet().associate { it.key to plain(it.value) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asString.let { it.toLongOrNull() ?: it.toDouble() }
        else -> e.asString
    }
}
