// Stand-in for RxHttp (rxhttp.wrapper.cahce.CacheMode), which no registry serves.
package rxhttp.wrapper.cahce

enum class CacheMode {
    /** Network only; nothing is read from or written to the cache. */
    ONLY_NETWORK,
    /** Network only; a successful result is written to the cache. */
    NETWORK_SUCCESS_WRITE_CACHE,
    /** A valid cached result answers; otherwise the network, whose success is cached. */
    READ_CACHE_FAILED_REQUEST_NETWORK,
    /** The network answers and its success is cached; if it fails, a valid cached result answers. */
    REQUEST_NETWORK_FAILED_READ_CACHE,
}
