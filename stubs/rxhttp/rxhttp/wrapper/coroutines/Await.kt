// Stand-in for RxHttp (rxhttp.wrapper.coroutines.Await), which no registry serves.
package rxhttp.wrapper.coroutines

/** A request (or a transformed request) that yields its value when awaited. */
interface Await<T> {
    suspend fun await(): T
}
